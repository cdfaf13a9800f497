/*
 * Builds the binding from an inflated crypto_stock_bottom_layout root, with mapBindings placing
 * the four id'd views in slots 1–4. Neither variable goes through dirty flags: setIsNight only
 * stores its value. setClickListener stores the listener and at once installs it on rlShare,
 * tvMystockAdd, tvDeleteMystock and tvGotrade. Because executeBindings is empty, the listener
 * takes effect immediately and isNight changes no view here.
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
 * Finds the views of layout/crypto_stock_bottom_layout by id; the code sets the views itself.
 */
public class CryptoStockBottomLayoutBindingImpl extends CryptoStockBottomLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's slot decides which constructor argument it becomes; for example,
        // R.id.tv_gotrade → 4 is cast to TextView and stored as tvGotrade.
        sViewsWithIds.put(R.id.rl_share, 1);
        sViewsWithIds.put(R.id.tv_mystock_add, 2);
        sViewsWithIds.put(R.id.tv_delete_mystock, 3);
        sViewsWithIds.put(R.id.tv_gotrade, 4);
    }

    public CryptoStockBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped views at 1–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CryptoStockBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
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
        // nightSkin is handled the same as isNight; a non-Boolean value throws ClassCastException
        // in the cast.
        if (BindingPropertyIds.isNight == variableId || BindingPropertyIds.nightSkin == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // Each view gets a lambda that forwards the clicked view, so one listener can tell the
        // four apart by id; a null listener clears the listener on all four.
        this.rlShare.setOnClickListener(clickListener == null ? null : view -> clickListener.onClick(view));
        this.tvMystockAdd.setOnClickListener(clickListener == null ? null : view -> clickListener.onClick(view));
        this.tvDeleteMystock.setOnClickListener(clickListener == null ? null : view -> clickListener.onClick(view));
        this.tvGotrade.setOnClickListener(clickListener == null ? null : view -> clickListener.onClick(view));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
