/*
 * Maps the row's two id'd views to slots 1 and 2, accepts the isNight variable through setVariable
 * and records changes in two dirty bits. executeBindings clears the bits without touching any
 * view, so the flag reaches callers only through getIsNight.
 */
package com.fennoto.module.tradebase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import com.fennoto.module.tradebase.view.MultipleAccountBarView;

import com.fennoto.module.tradebase.R;

import unnamed.BindingPropertyIds;

/**
 * Binds layout/tradecomm_account_list_item; its views are found by id, the night flag is kept for the callers.
 */
public class TradecommAccountListItemBindingImpl extends TradecommAccountListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        // Slot 0 is the root, so two ids need a binding count of 3.
        sViewsWithIds.put(R.id.account_view, 2);
    }

    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public TradecommAccountListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TradecommAccountListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (MultipleAccountBarView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a changed night flag; after construction the flags
            // read 2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable is not declared here; a
        // non-Boolean value would fail the cast.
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
            // The OR keeps a pending full-rebind bit: right after construction, 0x2 | 0x1 gives 3.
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
