package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_brief_activity_splitmerge_list (a US stock's share splits and merges:
 * title bar, price bar, the refreshable list under its loading/empty view), under the names its
 * page (StockBriefUSSplitMergeActivity) uses. Written with its Impl (the first commit has none).
 */
public abstract class StockBriefActivitySplitmergeListBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView titleBar;
    public final com.velverio.market.module.quotes.view.StockTopPriceView topPriceView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.evdevan.comm.base.BaseEmptyFrameView statusLayout;
    protected Boolean mIsNight;

    protected StockBriefActivitySplitmergeListBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.view.TopTitleView titleBar, com.velverio.market.module.quotes.view.StockTopPriceView topPriceView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.evdevan.comm.base.BaseEmptyFrameView statusLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.topPriceView = topPriceView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
