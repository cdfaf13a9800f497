/*
 * Implements the list pop-up binding. The constructor reorders the id slots into the base class's
 * view fields. setIsNight and invalidateAll set dirty bits and request a rebind. executeBindings
 * takes the bits under the lock and hands the list and the unboxed night flag to
 * ChangeSkinUtils.setBaseBackgroundCl.
 */
package com.fennoto.module.tradecomm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.R;

import unnamed.BindingPropertyIds;

/**
 * Binds the common list pop-up (tradecomm_popview) to its one variable, isNight: the list's
 * background follows the skin. Written for CommListPopup, whose first-commit Impl is missing.
 */
public class TradecommPopviewBindingImpl extends TradecommPopviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id slots are 1 for guideline, 2 for the list and 3 for guidelineBottom, which is not the
     * order of the base fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.lv_comm_list, 2);
        sViewsWithIds.put(R.id.guideline_bottom, 3);
    }

    public final android.widget.LinearLayout mboundView0;

    public TradecommPopviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TradecommPopviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 3, 2 so that each view lands in its own field: guideline, then
        // guidelineBottom, then lvCommList.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.ListView) bindings[2]
            );
        // Keeps the root LinearLayout from slot 0 and clears its binding tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BindingPropertyIds.isNight == variableId) {
            // Null is accepted and stored; it binds as false.
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null flag into false, so a flag that was never set is passed as
            // false.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.lvCommList, safeUnbox(mIsNight));
        }
    }

    /**
     * Declared last, but still initialised before the constructor body runs, so the invalidateAll
     * call there sets it to 0x2 after this all-ones start.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
