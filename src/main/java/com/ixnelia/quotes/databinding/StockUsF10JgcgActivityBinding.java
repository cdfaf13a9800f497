/*
 * Holds the institutional holdings page's views and a nullable night flag. Each of the ten
 * constructor views is also copied into a second field under the page's own name. Because an alias
 * shares its object with the original, either name works; for example, setting text on tvHeader3
 * changes thirdColumnTitle. headerLayout, recyclerView and refreshLayout keep a single name.
 * getIsNight returns the flag exactly as setIsNight's implementation stored it.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_us_f10_jgcg_activity (a US stock's institutional holdings: title bar,
 * price bar, the four column titles, the refreshable list and its loading/empty view), as
 * StockUsF10JgcgActivityBindingImpl fills it; its page (StockF10JGCGActivity) names the same views
 * otherwise, carried as second fields.
 */
public abstract class StockUsF10JgcgActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyFrameView;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.velverio.market.module.quotes.view.StockTopPriceView stockpriceview;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView topTitleview;
    @NonNull
    public final android.widget.TextView firstColumnTitle;
    @NonNull
    public final android.widget.TextView secondColumnTitle;
    @NonNull
    public final android.widget.TextView thirdColumnTitle;
    @NonNull
    public final android.widget.TextView fourthColumnTitle;
    /** The page's names: the loading/empty view, the price bar, the title bar, the column titles. */
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout;
    public final com.velverio.market.module.quotes.view.StockTopPriceView topPriceView;
    public final com.evdevan.comm.view.TopTitleView titleBar;
    public final android.widget.TextView tvHeader1;
    public final android.widget.TextView tvHeader2;
    public final android.widget.TextView tvHeader3;
    public final android.widget.TextView tvHeader4;
    @Nullable
    protected Boolean isNight;

    /**
     * Six parameters have distinct types, but the four column titles are all TextViews. Their
     * order alone decides which header each name reaches, and a swap still compiles.
     */
    protected StockUsF10JgcgActivityBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView emptyFrameView, android.widget.LinearLayout headerLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.velverio.market.module.quotes.view.StockTopPriceView stockpriceview, com.evdevan.comm.view.TopTitleView topTitleview, android.widget.TextView firstColumnTitle, android.widget.TextView secondColumnTitle, android.widget.TextView thirdColumnTitle, android.widget.TextView fourthColumnTitle) {
        super(bindingComponent, root, localFieldCount);
        this.emptyFrameView = emptyFrameView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stockpriceview = stockpriceview;
        this.topTitleview = topTitleview;
        this.firstColumnTitle = firstColumnTitle;
        this.secondColumnTitle = secondColumnTitle;
        this.thirdColumnTitle = thirdColumnTitle;
        this.fourthColumnTitle = fourthColumnTitle;
        // loadingLayout, topPriceView and titleBar reuse the empty frame, price view and title
        // bar. tvHeader1 to tvHeader4 reuse the column titles in the same order.
        this.loadingLayout = emptyFrameView;
        this.topPriceView = stockpriceview;
        this.titleBar = topTitleview;
        this.tvHeader1 = firstColumnTitle;
        this.tvHeader2 = secondColumnTitle;
        this.tvHeader3 = thirdColumnTitle;
        this.tvHeader4 = fourthColumnTitle;
    }

    /**
     * isNight is boxed and may be null, and the getter returns it without defaulting it.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
