/*
 * Declares the typed view references of the daily short-selling page and a nullable isNight value.
 * A subclass fills the six view fields once through the protected constructor, and each field
 * stays final after that. The subclass also decides what setIsNight does, while getIsNight only
 * reads back the stored mIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_short_selling_daily_activity (no first-commit Impl): the daily short selling / short position page, views under the names StockShortSellingActivity calls them by.
 */
public abstract class StockShortSellingDailyActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView rlTitle;
    public final com.velverio.market.module.quotes.view.StockTopPriceView bottomView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * A nested binding rather than a view: it carries its own view field and its own isNight copy.
     */
    public final StockShortSellingHintDiagramBinding hintDiagram;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingEmptyView;

    /**
     * Null until setIsNight runs, and the Impl stores it without touching any view.
     */
    protected Boolean mIsNight;

    protected StockShortSellingDailyActivityBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.view.TopTitleView rlTitle,
            com.velverio.market.module.quotes.view.StockTopPriceView bottomView,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            StockShortSellingHintDiagramBinding hintDiagram,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingEmptyView) {
        super(bindingComponent, root, localFieldCount);
        this.rlTitle = rlTitle;
        this.bottomView = bottomView;
        this.refreshLayout = refreshLayout;
        this.hintDiagram = hintDiagram;
        this.recyclerView = recyclerView;
        this.loadingEmptyView = loadingEmptyView;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
