/*
 * Binds a title row of seven views to two flags, isNight and isWide. The row is a
 * StockHKMyCHScrollView root holding six TextViews. setIsNight, setIsWide and setVariable each
 * store the new value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits and updates only what they cover. Night mode picks one of two grey text
 * colours for all six text views, and wide mode picks 110 or 100 for the width call on the third
 * and fourth. The constructor ends with invalidateAll so the first pass applies both.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velverio.market.module.base.BindingUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.view.StockHKMyCHScrollView;

import unnamed.BindingPropertyIds;

public class IncludeStockBuyBcakTitleBindingImpl extends IncludeStockBuyBcakTitleBinding {

    /**
     * Both tables stay null, so this layout has no included layouts and no views found by id
     * alone, and mapBindings fills its seven slots from tagged views only.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IncludeStockBuyBcakTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's hierarchy and returns the seven tagged views in an array
        // indexed by tag number; slot 0 is the root scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public IncludeStockBuyBcakTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StockHKMyCHScrollView) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view, so
        // no layout tag is left on it.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // This replaces the all-ones initial flags with just 0x4, which lies inside both the 0x5
        // and 0x6 masks, so the first executeBindings applies colours and widths alike.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including invalidate-all, until executeBindings copies the flags and
            // zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The cast to Boolean followed by unboxing into the boolean parameter of setIsNight or
        // setIsWide means a null value throws NullPointerException and a non-Boolean value throws
        // ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.isWide == variableId) {
            setIsWide((Boolean) variable);
        }
        else {
            // An unknown id changes nothing and returns false, telling the caller this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // The value is written before the bit is set under the lock, and executeBindings reads it
        // after taking the same lock, so a pass that sees bit 0x1 also sees this value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setIsWide(boolean IsWide) {
        this.mIsWide = IsWide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isWide);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout, so it always reports that nothing needs
        // rebinding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under one lock, so a setter that runs during this
            // pass sets its bit again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean IsNight = mIsNight;
        boolean IsWide = mIsWide;
        float widthDp1 = 0f;
        int mboundView1TextColor;
        int mboundView6TextColor;
        int mboundView4TextColor;
        int mboundView5TextColor;
        int mboundView3TextColor;
        int mboundView2TextColor;

        // Mask 0x5 is isNight or invalidate-all. Example: after setIsWide alone the flags are 0x2,
        // and 0x2 & 0x5 is 0, so no colour is looked up or applied.
        if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= IsNight ? 86352L : 43176L;
                // Each colour resource is resolved against the view it will be set on:
                // color_666B74 at night, color_A6A9B6 by day.
                mboundView1TextColor = ViewDataBinding.getColorFromResource(mboundView1, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                mboundView6TextColor = ViewDataBinding.getColorFromResource(mboundView6, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                mboundView4TextColor = ViewDataBinding.getColorFromResource(mboundView4, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                mboundView5TextColor = ViewDataBinding.getColorFromResource(mboundView5, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                mboundView3TextColor = ViewDataBinding.getColorFromResource(mboundView3, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
                mboundView2TextColor = ViewDataBinding.getColorFromResource(mboundView2, IsNight ? R.color.color_666B74 : R.color.color_A6A9B6);
        } else {
                mboundView2TextColor = 0;
                mboundView1TextColor = 0;
                mboundView6TextColor = 0;
                mboundView4TextColor = 0;
                mboundView5TextColor = 0;
                mboundView3TextColor = 0;
        }
        // Mask 0x6 is isWide or invalidate-all. Example: setIsWide(true) leaves flags 0x2, so
        // widthDp1 becomes 110f, and with false it becomes 100f.
        if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= IsWide ? 1024L : 512L;
                widthDp1 = ((IsWide) ? (110f) : (100f));
        }

        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView1.setTextColor(mboundView1TextColor);
                this.mboundView2.setTextColor(mboundView2TextColor);
                this.mboundView3.setTextColor(mboundView3TextColor);
                this.mboundView4.setTextColor(mboundView4TextColor);
                this.mboundView5.setTextColor(mboundView5TextColor);
                this.mboundView6.setTextColor(mboundView6TextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Only the third and fourth text views get the width value; isWide does not touch
                // the other four.
                BindingUtils.setViewWidthDp(this.mboundView3, widthDp1);
                BindingUtils.setViewWidthDp(this.mboundView4, widthDp1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): isWide
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
