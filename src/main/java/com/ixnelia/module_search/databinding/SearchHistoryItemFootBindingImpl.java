/*
 * Binds the search-history footer layout to the isNight Boolean, setting the text colour of tvFoot
 * and passing the root RelativeLayout to ChangeSkinUtils.setBaseBackgroundCl. Setting isNight ORs
 * 0x1 into mDirtyFlags and invalidateAll sets 0x2; each requests a rebind. executeBindings swaps
 * the flags to zero under the lock and reapplies both views when either bit is present. Every
 * bound view is tagged, so sViewsWithIds stays null and the bindings array has two slots: the root
 * and tvFoot.
 */
package com.ixnelia.module_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class SearchHistoryItemFootBindingImpl extends SearchHistoryItemFootBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final android.widget.RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SearchHistoryItemFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SearchHistoryItemFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFoot.setTag(null);
        setRootTag(root);
        // Marks all state dirty, so the first executeBindings pass applies the colours even if
        // isNight is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.mIsNight;
        // Defaults to false, but it is only read inside the same 0x3 condition, where it has just
        // been recomputed.
        boolean isNightValue = false;
        int footTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            isNightValue = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isNightValue ? 0x8L : 0x4L;
            }
            footTextColor = ViewDataBinding.getColorFromResource(this.tvFoot,
                    isNightValue ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightValue);
            this.tvFoot.setTextColor(footTextColor);
        }
    }
}
