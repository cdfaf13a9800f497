/*
 * Declares the typed fields of the assets overview page and its nullable isNight variable. The
 * Impl pulls every view out of its mapBindings array and passes them to the constructor, which
 * only stores them. setIsNight is left to the Impl, so callers can set the variable through this
 * type without knowing the Impl.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.view.TradeHomeADView;
import com.fennoto.module.tradebase.view.MultipleAccountBarView;
import com.fennoto.module.tradecomm.databinding.TradecommNetworkNoconnectStateLayoutBinding;
import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of trade_assets_fragment_assets_overview, the assets overview page: the user icon and
 * account bar, the no-connection bar, and under a pull-to-refresh the totals card (currency,
 * eye, total assets, profit, exchange rates, tip), the function grid, the banners and the market
 * rows. Neither it nor its Impl is in the first commit: written from CommMktAssetsOverviewFragment.
 */
public abstract class TradeAssetsFragmentAssetsOverviewBinding extends ViewDataBinding {
    @NonNull
    public final MultipleAccountBarView accountBar;
    @NonNull
    public final TradeHomeADView adBannerView;
    @NonNull
    public final ImageView ivAssetsEye;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final LinearLayout layoutAssetsCard;
    /**
     * A binding rather than a view: it belongs to the included no-connection layout, so that
     * layout's views are reached through it, and the Impl passes isNight on to it.
     */
    @NonNull
    public final TradecommNetworkNoconnectStateLayoutBinding layoutNoConnect;
    /**
     * The SmartRefreshLayout library's pull-to-refresh container.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMarketAccount;
    @NonNull
    public final RecyclerView rvTradeFunc;
    @NonNull
    public final BrokerTradeEmptyView stateLayout;
    @NonNull
    public final TextView tvAssetsSubtitle;
    @NonNull
    public final TextView tvAssetsTip;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvProfit;
    @NonNull
    public final TextView tvTotalAssets;
    @NonNull
    public final View vAccountLine;
    @NonNull
    public final View vHeaderLine;

    /**
     * Holds the last value given to setIsNight; it is null until then, and null is also a value
     * callers may set.
     */
    protected Boolean isNight;

    /**
     * localFieldCount tells the base class how many observable fields to track; the Impl passes 0,
     * so nothing is observed.
     */
    protected TradeAssetsFragmentAssetsOverviewBinding(Object bindingComponent, View root, int localFieldCount,
            MultipleAccountBarView accountBar, TradeHomeADView adBannerView, ImageView ivAssetsEye, ImageView ivUserIcon,
            LinearLayout layoutAssetsCard, TradecommNetworkNoconnectStateLayoutBinding layoutNoConnect,
            SmartRefreshLayout refreshLayout, RecyclerView rvMarketAccount, RecyclerView rvTradeFunc,
            BrokerTradeEmptyView stateLayout, TextView tvAssetsSubtitle, TextView tvAssetsTip, TextView tvCurrency,
            TextView tvProfit, TextView tvTotalAssets, View vAccountLine, View vHeaderLine) {
        super(bindingComponent, root, localFieldCount);
        // Each argument is stored exactly as passed; the Impl's casts of its binding array decide
        // which view lands in which field.
        this.accountBar = accountBar;
        this.adBannerView = adBannerView;
        this.ivAssetsEye = ivAssetsEye;
        this.ivUserIcon = ivUserIcon;
        this.layoutAssetsCard = layoutAssetsCard;
        this.layoutNoConnect = layoutNoConnect;
        this.refreshLayout = refreshLayout;
        this.rvMarketAccount = rvMarketAccount;
        this.rvTradeFunc = rvTradeFunc;
        this.stateLayout = stateLayout;
        this.tvAssetsSubtitle = tvAssetsSubtitle;
        this.tvAssetsTip = tvAssetsTip;
        this.tvCurrency = tvCurrency;
        this.tvProfit = tvProfit;
        this.tvTotalAssets = tvTotalAssets;
        this.vAccountLine = vAccountLine;
        this.vHeaderLine = vHeaderLine;
    }

    /**
     * The Impl's version stores the value, marks it dirty, notifies observers and schedules a
     * rebind.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        // Returns whatever was last set, including null.
        return isNight;
    }
}
