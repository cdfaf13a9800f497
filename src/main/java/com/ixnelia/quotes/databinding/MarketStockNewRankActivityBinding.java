package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView;

/**
 * Binding of layout/market_stock_new_rank_activity (MarketStockNewRankActivity): the title bar and the
 * rank table, in the order the first commit's Impl passes them; the page's names as second fields.
 */
public abstract class MarketStockNewRankActivityBinding extends ViewDataBinding {
    @NonNull
    public final BaseTableWithIconOrTextRecycleView recyclerView;
    @NonNull
    public final TopTitleView topTitleview;
    @NonNull
    public final BaseTableWithIconOrTextRecycleView tableView;
    @NonNull
    public final TopTitleView titleBar;

    @Nullable
    protected Boolean isNight;

    protected MarketStockNewRankActivityBinding(Object bindingComponent, View root, int localFieldCount,
            BaseTableWithIconOrTextRecycleView recyclerView, TopTitleView topTitleview) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.topTitleview = topTitleview;
        this.tableView = recyclerView;
        this.titleBar = topTitleview;
    }
}
