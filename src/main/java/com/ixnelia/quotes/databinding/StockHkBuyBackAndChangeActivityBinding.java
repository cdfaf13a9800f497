package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_hk_buy_back_and_change_activity (a stock's equity changes or share
 * buy-backs: title, price bar, the header row (first column title, then the included change or
 * buy-back titles in their horizontal scroller), the scroll-tips anchor, the refreshable list
 * under its empty view), written from StockHkBuyBackAndChangeActivityBindingImpl. Its page
 * (StockF10BuyBackAndChangeActivity) names the same views by letter, in the Impl's order: a the
 * empty view, b the buy-back titles, c the change titles, d the first column's box, e the header
 * row, f the list, g the refresh layout, h the price bar, i the title, j the first column title,
 * k the scroll-tips anchor.
 */
public abstract class StockHkBuyBackAndChangeActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView;
    public final IncludeStockBuyBcakTitleBinding buyBackTitle;
    public final IncludeStockChageTitleBinding changeTitle;
    public final android.widget.LinearLayout llItitle;
    public final android.widget.LinearLayout llTitleLayer;
    public final android.widget.ListView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final com.velverio.market.module.quotes.view.StockTopPriceView stockpriceview;
    public final com.evdevan.comm.view.TopTitleView topTitleview;
    public final android.widget.TextView tvEmpty;
    public final android.view.View viewListItem;
    public final com.evdevan.comm.base.BaseEmptyFrameView a;
    public final IncludeStockBuyBcakTitleBinding b;
    public final IncludeStockChageTitleBinding c;
    public final android.widget.LinearLayout d;
    public final android.widget.LinearLayout e;
    public final android.widget.ListView f;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout g;
    public final com.velverio.market.module.quotes.view.StockTopPriceView h;
    public final com.evdevan.comm.view.TopTitleView i;
    public final android.widget.TextView j;
    public final android.view.View k;
    protected Boolean mIsNight;

    protected StockHkBuyBackAndChangeActivityBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView, IncludeStockBuyBcakTitleBinding buyBackTitle, IncludeStockChageTitleBinding changeTitle, android.widget.LinearLayout llItitle, android.widget.LinearLayout llTitleLayer, android.widget.ListView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.velverio.market.module.quotes.view.StockTopPriceView stockpriceview, com.evdevan.comm.view.TopTitleView topTitleview, android.widget.TextView tvEmpty, android.view.View viewListItem) {
        super(bindingComponent, root, localFieldCount);
        this.emptyFrameView = a = emptyFrameView;
        this.buyBackTitle = b = buyBackTitle;
        this.changeTitle = c = changeTitle;
        this.llItitle = d = llItitle;
        this.llTitleLayer = e = llTitleLayer;
        this.recyclerView = f = recyclerView;
        this.refreshLayout = g = refreshLayout;
        this.stockpriceview = h = stockpriceview;
        this.topTitleview = i = topTitleview;
        this.tvEmpty = j = tvEmpty;
        this.viewListItem = k = viewListItem;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
