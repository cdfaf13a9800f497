/*
 * Holds final references to the scroll fragment layout's eleven views and nothing else. With no
 * bound variables or setters, the fragment gets an instance from inflate or bind and drives every
 * view itself.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_shzp_rank_scroll_fragment: one market sweep/dump rank (MarketSHZPRankMarketFragment): the update time, the sortable column titles in a horizontal scroller, the pull-to-refresh rows and their loading/empty state.
 */
public abstract class MarketShzpRankScrollFragmentBinding extends ViewDataBinding {
    /**
     * This is a different type from the refresh layout in the holdings fragment binding, despite
     * the same simple name, so code using it must import this package's classes.
     */
    @NonNull public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Shows no rows until the caller sets a layout manager and an adapter on it.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final com.evdevan.comm.base.BaseLoadingEmptyView stateLayout;
    /**
     * Same view type as the hScrollView in the rank row binding.
     */
    @NonNull public final com.ixnelia.quotes.quotes.view.MarketSHZPRankHScrollView headerScrollView;
    @NonNull public final android.widget.TextView tvUpdateTime;
    @NonNull public final android.widget.TextView tvTitleGushu;
    @NonNull public final android.widget.TextView tvAmount;
    @NonNull public final android.widget.TextView tvTitleCount;
    @NonNull public final android.widget.TextView tvAvgprice;
    @NonNull public final android.widget.TextView tvPrice;
    @NonNull public final android.widget.TextView tvZdf;

    /**
     * localFieldCount sizes the base class's table of observed fields; the eleven views arrive in
     * field order.
     */
    protected MarketShzpRankScrollFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.evdevan.comm.base.BaseLoadingEmptyView stateLayout, com.ixnelia.quotes.quotes.view.MarketSHZPRankHScrollView headerScrollView, android.widget.TextView tvUpdateTime, android.widget.TextView tvTitleGushu, android.widget.TextView tvAmount, android.widget.TextView tvTitleCount, android.widget.TextView tvAvgprice, android.widget.TextView tvPrice, android.widget.TextView tvZdf) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.headerScrollView = headerScrollView;
        this.tvUpdateTime = tvUpdateTime;
        this.tvTitleGushu = tvTitleGushu;
        this.tvAmount = tvAmount;
        this.tvTitleCount = tvTitleCount;
        this.tvAvgprice = tvAvgprice;
        this.tvPrice = tvPrice;
        this.tvZdf = tvZdf;
    }

    @NonNull
    public static MarketShzpRankScrollFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the container only lends layout params; a fragment returning
        // this root from onCreateView passes false because the fragment manager attaches the view.
        return DataBindingUtil.inflate(inflater, R.layout.market_shzp_rank_scroll_fragment, root, attachToRoot);
    }

    @NonNull
    public static MarketShzpRankScrollFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the root have nothing to resolve against.
        return DataBindingUtil.inflate(inflater, R.layout.market_shzp_rank_scroll_fragment, null, false);
    }

    public static MarketShzpRankScrollFragmentBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent; the cast assumes this layout's binding
        // is this type.
        return (MarketShzpRankScrollFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_shzp_rank_scroll_fragment);
    }
}
