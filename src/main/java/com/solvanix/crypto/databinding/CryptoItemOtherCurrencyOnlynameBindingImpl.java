/*
 * Builds the binding in two steps. The public constructor has mapBindings walk the inflated tree
 * into a three-slot array. The private constructor then casts the slots into the parent's fields,
 * tags the root and requests a rebind. The night flag arrives through setVariable under either of
 * two variable ids and is only stored; executeBindings is empty, so changing the flag changes no
 * view.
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
 * Finds the views of layout/crypto_item_other_currency_onlyname by id; the code sets the views itself.
 */
public class CryptoItemOtherCurrencyOnlynameBindingImpl extends CryptoItemOtherCurrencyOnlynameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the casts in the private constructor; slot 0 is taken by
        // the root RelativeLayout, which becomes rlContainer.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    public CryptoItemOtherCurrencyOnlynameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CryptoItemOtherCurrencyOnlynameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tagging the root lets a later DataBindingUtil.bind or getBinding on the same view return
        // this object instead of building a second binding.
        setRootTag(root);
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
        // Both ids go to the same setter. A non-Boolean value fails the cast and null is stored as
        // null. Any other id returns false, so the caller knows it was not handled.
        if (BindingPropertyIds.isNight == variableId || BindingPropertyIds.nightSkin == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Only stores the value; nothing here notifies or rebinds, and getIsNight simply reads it
        // back.
        this.mIsNight = isNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is never a change
        // to mark dirty.
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
