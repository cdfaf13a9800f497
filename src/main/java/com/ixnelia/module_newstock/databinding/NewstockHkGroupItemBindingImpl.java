/*
 * Binds a group-header list item to a boolean night flag, which sets the background of its
 * LinearLayout root and the colour of the text view at slot 1. The constructor maps an 8-slot
 * array, passes seven views to the superclass, keeps the root, clears the slot-1 tag and calls
 * invalidateAll. setIsNight stores the flag and marks bit 0x1. executeBindings takes the bits
 * under the lock and restyles both views when any bit was set.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewstockHkGroupItemBindingImpl extends NewstockHkGroupItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 2 to 7. Only slot 1 comes from a layout tag, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newstock_rl, 2);
        sViewsWithIds.put(R.id.newstock_group_item_imageview, 3);
        sViewsWithIds.put(R.id.tv_apply_deadline_tips, 4);
        sViewsWithIds.put(R.id.newstock_group_item_more, 5);
        sViewsWithIds.put(R.id.newstock_calculator, 6);
        sViewsWithIds.put(R.id.newstock_divider, 7);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public NewstockHkGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 8 holds indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public NewstockHkGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two image buttons at slots 5 and 6 are found by id only and are not restyled by this
        // class.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root here is a LinearLayout. A different root type in the layout would fail this
        // cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the only tagged child, so it is the only child whose marker is cleared.
        this.e.setTag(null);
        setRootTag(root);
        // Runs last, so the scheduled pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2. executeBindings treats that the same as a flag
                // change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means the two styles still need to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the night flag id is accepted. The boolean cast throws if the value is null.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The previous value is not compared, so every call marks the flag dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, a change notification never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is cleared at once, under the lock, so later changes set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        // Both bits are in 0x3, so one pass restyles both views for either cause.
        if ((dirtyFlags & 0x3L) != 0) {

                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, IsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.e, IsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
