/*
 * Binds a header cell to a night-mode flag that recolors its title text. The root and the title
 * view are both found by tag, and their tags are cleared. setIsNight marks bit 0x1 and requests a
 * rebind, while invalidateAll marks 0x2. executeBindings clears the bits under the lock and
 * recolors the title when either bit is set.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

public class BaseWithheaderRecycleviewHeaderItemBindingImpl extends BaseWithheaderRecycleviewHeaderItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map is null because both views are located by their binding tags, in slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The root RelativeLayout in slot 0 is kept on this class.
     */
    public final android.widget.RelativeLayout mboundView0;

    public BaseWithheaderRecycleviewHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BaseWithheaderRecycleviewHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both tags are cleared once mapBindings has finished with them.
        this.mTvTitle.setTag(null);
        setRootTag(root);
        // The pass is scheduled last, after mTvTitle is assigned, because that pass writes to it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 replaces the all-ones initial value and marks a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the title still needs recoloring.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false, and a non-Boolean value throws ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // This bit passes the 0x3 mask, so each call recolors the title once.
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
            // Copying and zeroing under the lock keeps a mid-pass setIsNight from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean isNightUnBox = false;

        // For example, 0x2 & 0x3 = 2 after construction and 0x1 & 0x3 = 1 after a flag change, so
        // both cases repaint.
        if ((dirtyFlags & 0x3L) != 0) {



                // safeUnbox turns a null flag into false, so the title gets the day color until a
                // flag is set.
                isNightUnBox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setA6A9B6To666B74Color(this.mTvTitle, isNightUnBox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
