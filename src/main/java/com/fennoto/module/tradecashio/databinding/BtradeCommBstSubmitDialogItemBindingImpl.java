/*
 * Applies a day or night scheme to a layout with a root and three text views. For each of them,
 * the nullable Boolean flag is passed straight to ChangeSkinUtils, and no colors are resolved
 * here. setIsNight stores the flag and marks bit 0x1, while invalidateAll marks bit 0x2.
 * executeBindings clears the bits under the lock and restyles all four views only when one of them
 * was set.
 */
package com.fennoto.module.tradecashio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingPropertyIds;

public class BtradeCommBstSubmitDialogItemBindingImpl extends BtradeCommBstSubmitDialogItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id, so every slot holds a view styled here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView;

    public BtradeCommBstSubmitDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BtradeCommBstSubmitDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched. Slots 3 and 1 go to the base class's text views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The base class's views can be used here because its constructor has already assigned
        // them.
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // Bit 0x2 forces the first pass, so all four views get day styling at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the all-ones start value to a single bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the flag as it was.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Stored before bit 0x1 so the scheduled pass reads it.
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never triggers a pass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        // A null isNight leaves this false, which gives day styling.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        // Only the unboxed flag is computed, so no higher branch bits are marked.
        if ((dirtyFlags & 0x3L) != 0) {


                if (isNight != null) {
                    // read isNight.booleanValue()
                    androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
        }
        // Either the set bit 0x1 or the invalidate bit 0x2 lets all four views be restyled.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.firstTextView, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.secondTextView, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.textView, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): invalidateAll
      flag mapping end*/
}
