/*
 * Applies a night flag to the background of the root layout, the only view this binding changes.
 * The tab strip, title and pager views are only located by id and exposed. The flag is a Boolean
 * that may be null, and executeBindings unboxes it so that null gives the day background.
 * setIsNight marks bit 0 and invalidateAll marks bit 1, and either one causes a restyle.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketFaxianActivityMainBindingImpl extends MarketFaxianActivityMainBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All three views are reached by id and receive no binding; slot 0 is the root, which
        // gives 4 slots.
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.tab_viewpager, 2);
        sViewsWithIds.put(R.id.vp_stockmain, 3);
    }
    public final android.widget.LinearLayout mboundView0;

    // bit 0: isNight changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public MarketFaxianActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MarketFaxianActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The root LinearLayout, kept because executeBindings restyles it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bit 0 with 0x2; both values pass the 0x3 test, so the
                // restyle still happens.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Accepts only the isNight id. The value is cast to Boolean without unboxing, so null
            // is stored here and read as false later.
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
            // Set under the lock that executeBindings takes, so a change made mid-bind is not
            // cleared away.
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
            // Copies and clears the flags together; any later setIsNight schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean IsNightSafeUnbox = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag gives the day
            // background.
            IsNightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, IsNightSafeUnbox);
        }
    }
}
