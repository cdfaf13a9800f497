/*
 * Concrete binding for the account list pop-up that tracks pending work in a bit mask. setIsNight
 * ORs in one bit and invalidateAll assigns another, and each then calls requestRebind.
 * executeBindings only clears the mask, so the night flag changes no view here and is only stored
 * for getIsNight.
 */
package com.fennoto.module.tradebase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fennoto.module.tradebase.R;

import unnamed.BindingPropertyIds;

/**
 * Binds layout/tradecomm_account_list_popview; its views are found by id, the night flag is kept for the callers.
 */
public class TradecommAccountListPopviewBindingImpl extends TradecommAccountListPopviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty, so mapBindings records no child views and only the root fills the array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    public long mDirtyFlags = -1L;

    public TradecommAccountListPopviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps into a one-slot array holding the root before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public TradecommAccountListPopviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so a later bind on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any bit setIsNight left is replaced.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until executeBindings resets the mask to zero.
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
            // Same lock as every other access to the mask.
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
            mDirtyFlags = 0;
        }
    }
}
