/*
 * Declares typed, final handles to eight views of a radar list layout, each assigned once in the
 * constructor, and a nullable night flag that the subclass's setIsNight stores and getIsNight
 * returns.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_yidong_radar_list_fragment: one move radar list (MarketYiDongRadarListFragment): the market or stock mode headers, the help entry, the pull-to-refresh list and its loading/empty state.
 */
public abstract class MarketYidongRadarListFragmentBinding extends ViewDataBinding {
    /**
     * The five fields from here to nonStockView are plain View, so only View members such as
     * visibility are reachable without a cast.
     */
    @NonNull
    public final View helpView;
    @NonNull
    public final View marketModeView;
    @NonNull
    public final View marketModeExtraView;
    @NonNull
    public final View stockModeView;
    @NonNull
    public final View nonStockView;
    /**
     * refreshLayout, recyclerView and stateLayout carry their library types, so callers use those
     * APIs directly.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView stateLayout;
    @Nullable
    protected Boolean mIsNight;

    /**
     * Arguments are positional; five consecutive View parameters mean a swapped pair still
     * compiles but binds the wrong views.
     */
    protected MarketYidongRadarListFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            View helpView, View marketModeView, View marketModeExtraView, View stockModeView, View nonStockView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.evdevan.comm.base.BaseLoadingEmptyView stateLayout) {
        super(bindingComponent, root, localFieldCount);
        this.helpView = helpView;
        this.marketModeView = marketModeView;
        this.marketModeExtraView = marketModeExtraView;
        this.stockModeView = stockModeView;
        this.nonStockView = nonStockView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Implementations decide whether a new value schedules a rebind; getIsNight returns null until
     * one is set.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);
}
