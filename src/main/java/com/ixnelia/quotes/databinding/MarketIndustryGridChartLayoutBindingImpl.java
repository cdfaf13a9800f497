/*
 * Maps the grid chart layout's views into MarketIndustryGridChartLayoutBinding and records
 * night-flag changes as dirty bits. The root itself carries R.id.refreshLayout, so sViewsWithIds
 * puts it in slot 0, and that same view becomes field d. The other ids take slots 1 to 3.
 * setIsNight sets bit 1, invalidateAll sets bit 2, and executeBindings clears both without
 * changing any view.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** Fills MarketIndustryGridChartLayoutBinding from layout/market_industry_grid_chart_layout: the views by id, the night flag as a variable. */
public class MarketIndustryGridChartLayoutBindingImpl extends MarketIndustryGridChartLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings is told there are 4 slots, which matches slots 0 to 3 below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 0);
        sViewsWithIds.put(R.id.fl_chart, 1);
        sViewsWithIds.put(R.id.emptyFrameView, 2);
        sViewsWithIds.put(R.id.chart_color_block, 3);
    }

    public long mDirtyFlags = -1L;

    public MarketIndustryGridChartLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MarketIndustryGridChartLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse order: a gets slot 3 (R.id.chart_color_block), b gets slot
        // 2, c gets slot 1 and d gets slot 0, the root.
        super(bindingComponent, root, 0
                , (com.ixnelia.quotes.ark.view.ChartColorBlock2) bindings[3]
                , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
        // bindings[0] is the root here, so its tag is cleared before setRootTag stores this
        // binding on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For example, after setIsNight the flags are 1, and invalidateAll turns them into 2,
            // a full rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id. A value under this id that is not a Boolean throws
        // ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            // ORs in bit 1 so that a pending bit 2 is kept.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // requestRebind schedules executeBindings to run later rather than now, so several setter
        // calls made before that point lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is all the pass does, since no view here reads isNight.
            mDirtyFlags = 0L;
        }
    }
}
