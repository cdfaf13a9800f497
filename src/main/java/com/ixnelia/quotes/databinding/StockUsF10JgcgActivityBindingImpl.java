/*
 * Recolors one screen's layout for night or day mode: the root LinearLayout, a header and four
 * column titles inside it. The constructor resolves views into an 11-slot array and hands the
 * views without expressions to the superclass untouched. invalidateAll sets flag 0x2, while
 * setIsNight (or setVariable with the isNight id) sets flag 0x1. Each of these requests a rebind.
 * executeBindings snapshots and clears mDirtyFlags under the lock, then computes and applies all
 * six colors whenever either bit is set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockUsF10JgcgActivityBindingImpl extends StockUsF10JgcgActivityBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression take slots 6 to 10, after the root and the
        // five tagged views in slots 0 to 5, which is why mapBindings below needs 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 6);
        sViewsWithIds.put(R.id.stockpriceview, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.emptyFrameView, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public StockUsF10JgcgActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public StockUsF10JgcgActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; there are none, which is why onFieldChange
        // has no cases and returns false.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[7]
            , (com.evdevan.comm.view.TopTitleView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, and
        // setRootTag then links this binding to root.
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstColumnTitle.setTag(null);
        this.secondColumnTitle.setTag(null);
        this.thirdColumnTitle.setTag(null);
        this.fourthColumnTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass so colors are applied even if isNight is never set; a null isNight
        // then yields the day colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 alone already makes executeBindings recompute
                // everything that 0x1 would.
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
        // Unknown ids leave variableSet false so the caller learns this layout has no such
        // variable; a non-Boolean value for isNight throws ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.isNight = IsNight;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings is
            // snapshotting and clearing flags on another thread.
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
            // Snapshot then clear: a setter that runs during this pass sets a fresh bit and
            // schedules another pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        // Mask 0x3 covers isNight (0x1) and the full refresh (0x2); right after construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so every color is computed.
        long dirtyFlagsAndIsNight = dirtyFlags & 0x3L;
        int headerLayoutBackgroundColor;
        int secondColumnTitleTextColor;
        int fourthColumnTitleTextColor;
        int mboundView0BackgroundColor;
        int firstColumnTitleTextColor;
        int thirdColumnTitleTextColor;

        if (dirtyFlagsAndIsNight != 0) {
            // safeUnbox maps a null isNight to false, selecting the day resources.
            boolean isNightValue = ViewDataBinding.safeUnbox(isNight);
            if (dirtyFlagsAndIsNight != 0) {
                // Both constants are multiples of 4 (10920 & 3 = 0, 5460 & 3 = 0), so the bits
                // added to this local copy never change the 0x3 test below, and mDirtyFlags itself
                // is untouched.
                dirtyFlags |= isNightValue ? 10920L : 5460L;
            }
            headerLayoutBackgroundColor = getColorFromResource(this.headerLayout,
                    isNightValue ? R.color.color_night_bg : R.color.jyb_base_white);
            secondColumnTitleTextColor = getColorFromResource(this.secondColumnTitle,
                    isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            fourthColumnTitleTextColor = getColorFromResource(this.fourthColumnTitle,
                    isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            mboundView0BackgroundColor = getColorFromResource(this.mboundView0,
                    isNightValue ? R.color.color_night_bg : R.color.jyb_base_white);
            firstColumnTitleTextColor = getColorFromResource(this.firstColumnTitle,
                    isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
            thirdColumnTitleTextColor = getColorFromResource(this.thirdColumnTitle,
                    isNightValue ? R.color.color_666B74 : R.color.color_A6A9B6);
        }
        else {
            // These zeros never reach a view, because the apply block below tests the same 0x3
            // mask as this branch.
            headerLayoutBackgroundColor = 0;
            thirdColumnTitleTextColor = 0;
            secondColumnTitleTextColor = 0;
            fourthColumnTitleTextColor = 0;
            mboundView0BackgroundColor = 0;
            firstColumnTitleTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The color int is wrapped as a drawable because setBackground takes a Drawable, not a
            // color.
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(headerLayoutBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0BackgroundColor));
            this.firstColumnTitle.setTextColor(firstColumnTitleTextColor);
            this.secondColumnTitle.setTextColor(secondColumnTitleTextColor);
            this.thirdColumnTitle.setTextColor(thirdColumnTitleTextColor);
            this.fourthColumnTitle.setTextColor(fourthColumnTitleTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
