/*
 * Binds a list footer layout to the night-mode flag. setIsNight stores the Boolean, sets dirty bit
 * 0x1, notifies listeners and requests a rebind. executeBindings restyles the footer background
 * and text when bit 0x1 or the full-invalidate bit 0x2 is pending. With no id table, mapBindings
 * finds the two views through their layout tags alone.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingPropertyIds;

public class BaseWithheaderRecycleviewItemFootviewBindingImpl extends BaseWithheaderRecycleviewItemFootviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public BaseWithheaderRecycleviewItemFootviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the footer layout, 1 the footer text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BaseWithheaderRecycleviewItemFootviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass runs even with isNight
        // still null, which safeUnbox turns into false.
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
        // Unknown ids return false; a value that is not a Boolean fails the cast.
        boolean variableSet = true;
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
        // No observable fields are registered, so a field change never marks anything dirty here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared atomically; a setIsNight call during the pass sets its bit
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean safeIsNight = false;

        if((dirtyFlags & 0x3L) != 0) {
            safeIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Both helpers get the unboxed value, so null and false style the footer the same
                // way.
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.footerLayout, safeIsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.footerText, safeIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
