package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_hk_f10_dsgg_activity (a stock's directors list: price bar, the header
 * row with its horizontal scroller and date title, the pay hint line, the anchor of the
 * scroll-tips pop-up, the refreshable list and its empty view), under the names its page
 * (StockF10DSGGActivity) uses. Written with its Impl (the first commit has none).
 */
public abstract class StockHkF10DsggActivityBinding extends ViewDataBinding {
    public final com.velverio.market.module.quotes.view.StockTopPriceView topPrice;
    public final com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView headerScrollView;
    public final android.widget.TextView tvDateTitle;
    public final android.view.View ixneLia8HiddenView;
    public final android.view.View scrollTipsAnchor;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.ListView listView;
    public final com.evdevan.comm.base.BaseEmptyFrameView stateLayout;
    protected Boolean mIsNight;

    protected StockHkF10DsggActivityBinding(Object bindingComponent, View root, int localFieldCount, com.velverio.market.module.quotes.view.StockTopPriceView topPrice, com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView headerScrollView, android.widget.TextView tvDateTitle, android.view.View ixneLia8HiddenView, android.view.View scrollTipsAnchor, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.ListView listView, com.evdevan.comm.base.BaseEmptyFrameView stateLayout) {
        super(bindingComponent, root, localFieldCount);
        this.topPrice = topPrice;
        this.headerScrollView = headerScrollView;
        this.tvDateTitle = tvDateTitle;
        this.ixneLia8HiddenView = ixneLia8HiddenView;
        this.scrollTipsAnchor = scrollTipsAnchor;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.stateLayout = stateLayout;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
