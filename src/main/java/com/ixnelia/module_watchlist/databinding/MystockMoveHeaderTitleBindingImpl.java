/*
 * Binds a night flag to the header row's background. setIsNight stores the value and sets dirty
 * bit 0x1, and executeBindings passes the unboxed flag with headerLayout to
 * ChangeSkinUtils.setBaseBackgroundCl whenever bit 0x1 or bit 0x2 is set. The root is a
 * BaseTableScrollView in slot 0, headerLayout sits in slot 1, and the recycler view is resolved by
 * id into slot 2.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import com.ixnelia.module_watchlist.R;

import unnamed.BindingPropertyIds;

public class MystockMoveHeaderTitleBindingImpl extends MystockMoveHeaderTitleBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_header, 2);
    }

    public MystockMoveHeaderTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root, the tagged headerLayout and the id-mapped
        // recycler_view_header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MystockMoveHeaderTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) bindings[0]
            );
        this.headerLayout.setTag(null);
        this.headerScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; the 0x3 mask in executeBindings covers it together
                // with the isNight bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // isNight is the only variable this header accepts; any other id returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps a concurrent setIsNight from losing its
            // bit.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // Stays false unless a dirty bit is set. The view update below tests the same mask, so
        // this default never reaches the view.
        boolean isNight1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read isNight
                isNight1 = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null isNight arrives here as false because of safeUnbox.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.headerLayout, isNight1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
