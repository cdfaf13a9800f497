/*
 * Builds the order fragment binding from an inflated root. mapBindings fills an eight-slot array
 * from seven registered ids. The private constructor casts slots 1 to 7 onto f, g, b, d, c, e and
 * a in that order, then tags the root and requests a rebind. The night flag reaches setIsNight
 * through either of two variable ids and is only stored; executeBindings is empty, so the views
 * are never changed from here.
 */
package com.solvanix.crypto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/crypto_order_fragment by id; the code sets the views itself.
 */
public class CryptoOrderFragmentBindingImpl extends CryptoOrderFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the parent constructor's parameter order, not the field names, so
        // slot 1 ends up in f and slot 7 in a.
        sViewsWithIds.put(R.id.v_buy_bar, 1);
        sViewsWithIds.put(R.id.v_sell_bar, 2);
        sViewsWithIds.put(R.id.ll_price_gap, 3);
        sViewsWithIds.put(R.id.tv_price_gap, 4);
        sViewsWithIds.put(R.id.ll_qty_gap, 5);
        sViewsWithIds.put(R.id.tv_qty_gap, 6);
        sViewsWithIds.put(R.id.rv_order, 7);
    }

    public CryptoOrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CryptoOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mismatch between a cast and the view type in the layout throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Tagging the root lets a later bind or getBinding on this view return this object.
        setRootTag(root);
        // Here this only calls requestRebind, which schedules a pass that finds nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both ids set the same flag. A non-Boolean value fails the cast, and other ids return
        // false so the caller knows they were ignored.
        if (BindingPropertyIds.isNight == variableId || BindingPropertyIds.nightSkin == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Stores the value only; no notification or rebind is triggered.
        this.mIsNight = isNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to invalidate.
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
