/*
 * Binds one funds card with no views mapped and no bindings written. A bit mask records whether
 * the night flag changed or all bindings were invalidated. Each change requests a rebind, and
 * executeBindings only clears the mask.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennoto.module.tradeassets.R;

import unnamed.BindingPropertyIds;

/**
 * Binds layout/trade_assets_account_funds_item; its views are found by id, the night flag is kept for the callers.
 */
public class TradeAssetsAccountFundsItemBindingImpl extends TradeAssetsAccountFundsItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty and with no includes, so the single slot from mapBindings holds only the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Bit 0x1 means the night flag changed and 0x2 means invalidateAll was called. The
     * constructor's invalidateAll replaces the -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    public TradeAssetsAccountFundsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public TradeAssetsAccountFundsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending 0x1 with 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, or from setIsNight, until executeBindings clears the
            // mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            // Synchronized so that this OR and the clear in executeBindings never interleave.
            // Example: with 0x2 pending, the mask becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask is all a rebind does here, because no view is bound to a variable.
            mDirtyFlags = 0;
        }
    }
}
