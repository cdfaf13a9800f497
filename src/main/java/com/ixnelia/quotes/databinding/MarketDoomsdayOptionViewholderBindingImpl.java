/*
 * Applies a night flag to the backgrounds and colours of the four bound views of a holder layout.
 * The pager, menu and other id-only views are just exposed. setIsNight marks bit 0 and
 * invalidateAll marks bit 1. executeBindings clears both bits under the lock and restyles all four
 * views whenever either bit was set.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketDoomsdayOptionViewholderBindingImpl extends MarketDoomsdayOptionViewholderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are reached by id and receive no binding; the array has 6 slots in all.
        sViewsWithIds.put(R.id.recylerview, 4);
        sViewsWithIds.put(R.id.ll_menu_point, 5);
    }
    /**
     * The root layout from slot 0, kept here because executeBindings sets its background.
     */
    public final android.widget.RelativeLayout mboundView0;

    // bit 0: isNight changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public MarketDoomsdayOptionViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MarketDoomsdayOptionViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapping tag on each bound view once it is stored.
        this.a.setTag(null);
        this.b.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.e.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2, which executeBindings treats the same as a
                // flag change.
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
        // Any id other than isNight returns false. A null value throws when the cast unboxes it.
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
            // Set under the lock shared with executeBindings, so this bit cannot be lost to a
            // concurrent clear.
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
            // Copies and clears the flags in one locked step, so later changes start a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        // Both bits share one branch, so the first bind and every later flag change restyle all
        // four views.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.a, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setQusIconBgBG(this.b, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.e, IsNight);
        }
    }
}
