/*
 * Binds a screen layout with a root RelativeLayout, a sliding tab strip, a title bar and a
 * scrollable pager. The night flag recolors the root, the tab strip and the pager through
 * ChangeSkinUtils. Unlike the other bindings here, the flag is handled as a primitive boolean, so
 * no unboxing step is needed in executeBindings. setIsNight sets bit 0x1L and invalidateAll sets
 * 0x2L. executeBindings restyles all three views whenever the 0x3L mask matches.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class PersonalReplyMeActivityNewBindingImpl extends PersonalReplyMeActivityNewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar, slot 3, is located by id. Slots 0 to 2 are found through layout
        // tags.
        sViewsWithIds.put(R.id.toptitleview, 3);
    }
    public final android.widget.RelativeLayout mboundView0;

    public PersonalReplyMeActivityNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PersonalReplyMeActivityNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tab strip in slot 1 and the pager in slot 2 are passed alongside the title bar. The
        // root in slot 0 stays in mboundView0.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
            , (com.evdevan.comm.view.TopTitleView) bindings[3]
            , (com.velverio.market.view.viewpager.ScrollViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags on the tag-located views once they are stored.
        this.slidingTabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit styles all three views on the first pass, even if
                // setIsNight is never called.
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
            // Casting Object to primitive boolean unboxes it. A null value throws
            // NullPointerException, and a non-Boolean value throws ClassCastException.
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
            // Sets bit 0x1L, which falls inside the 0x3L mask tested in executeBindings.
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
            // Copies and zeroes the mask under the lock, so a setter that runs during the pass
            // sets a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // Example: the value 0x1L after setIsNight, or 0x2L after invalidateAll, matches 0x3L, so
        // all three views are restyled together. Zero leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight);
                // The tab strip uses the item-click background helper, while the root and the
                // pager use the plain base background.
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.slidingTabLayout, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.viewPager, isNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
