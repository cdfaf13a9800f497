/*
 * Keeps final references to the results-notice list page's views and its nullable isNight flag.
 * The Impl locates the price header, loading view, RecyclerView, SmartRefreshLayout and title bar,
 * and the constructor stores each one once. Writing isNight and rebinding are left to the
 * subclass.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_finance_activity_yeji_list: the results-notice list page (StockFinanceYeJiNoticeActivity). */
public abstract class StockFinanceActivityYejiListBinding extends ViewDataBinding {
    public final com.velverio.market.module.quotes.view.StockTopPriceView includePriceReportHeader;
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadedView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRecyclerView;
    public final com.evdevan.comm.view.TopTitleView titleView;
    /**
     * Null until setIsNight runs; the Impl unboxes null as false.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Each view is stored as given, with no null check. The Impl passes 0 for localFieldCount.
     */
    protected StockFinanceActivityYejiListBinding(Object bindingComponent, View root, int localFieldCount, com.velverio.market.module.quotes.view.StockTopPriceView includePriceReportHeader, com.evdevan.comm.base.BaseLoadingEmptyView loadedView, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRecyclerView, com.evdevan.comm.view.TopTitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.includePriceReportHeader = includePriceReportHeader;
        this.loadedView = loadedView;
        this.recyclerView = recyclerView;
        this.smartRecyclerView = smartRecyclerView;
        this.titleView = titleView;
    }

    /**
     * The Impl stores the value, flags it dirty and schedules a rebind.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    /**
     * Returns null if setIsNight has never been called.
     */
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }
}
