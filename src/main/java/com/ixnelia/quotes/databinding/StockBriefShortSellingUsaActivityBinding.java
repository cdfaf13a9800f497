package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_brief_short_selling_usa_activity: a US stock's short interest
 * (StockBriefShortSellingUSAActivity): title bar, price header, the floating column titles, the refreshable
 * list and its no-data text. isEmpty swaps the list for its text. Written with its Impl (the first commit has
 * none).
 */
public abstract class StockBriefShortSellingUsaActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView titleBar;
    public final com.velverio.market.module.quotes.view.StockTopPriceView topPriceView;
    public final android.widget.LinearLayout floatingHeader;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyText;
    protected boolean mIsNight;
    protected boolean mIsEmpty;

    protected StockBriefShortSellingUsaActivityBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.view.TopTitleView titleBar,
            com.velverio.market.module.quotes.view.StockTopPriceView topPriceView,
            android.widget.LinearLayout floatingHeader,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.topPriceView = topPriceView;
        this.floatingHeader = floatingHeader;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setIsNight(boolean isNight);

    public abstract void setIsEmpty(boolean isEmpty);
}
