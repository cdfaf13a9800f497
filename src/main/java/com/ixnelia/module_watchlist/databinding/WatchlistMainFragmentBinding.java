package com.ixnelia.module_watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of watchlist_main_fragment: the watchlist tab: title bar with the stock/crypto titles, the ad bar and the page container.
 */
public abstract class WatchlistMainFragmentBinding extends ViewDataBinding {
    public final android.widget.FrameLayout flContainer;
    public final android.widget.ImageView ibCenter;
    public final android.widget.ImageButton ibKf;
    public final android.widget.ImageButton ibMystockSearch;
    public final android.widget.ImageButton ibYStockRisk;
    public final android.widget.ImageView ivWatchListLeftButton;
    public final android.widget.RelativeLayout rlTitleBar;
    public final android.widget.RelativeLayout topADViewBar;
    public final android.widget.TextView tvMarketType;
    public final android.widget.TextView tvTitleCrypto;
    public final android.widget.TextView tvTitleStock;
    public final android.widget.LinearLayout watchListRootContainer;

    protected Boolean mIsNight;

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    protected com.evdevan.comm.skin.AppTheme mSkinConfig;

    public abstract void setSkinConfig(com.evdevan.comm.skin.AppTheme skinConfig);

    public com.evdevan.comm.skin.AppTheme getSkinConfig() {
        return mSkinConfig;
    }

    protected WatchlistMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flContainer, android.widget.ImageView ibCenter, android.widget.ImageButton ibKf, android.widget.ImageButton ibMystockSearch, android.widget.ImageButton ibYStockRisk, android.widget.ImageView ivWatchListLeftButton, android.widget.RelativeLayout rlTitleBar, android.widget.RelativeLayout topADViewBar, android.widget.TextView tvMarketType, android.widget.TextView tvTitleCrypto, android.widget.TextView tvTitleStock, android.widget.LinearLayout watchListRootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ibCenter = ibCenter;
        this.ibKf = ibKf;
        this.ibMystockSearch = ibMystockSearch;
        this.ibYStockRisk = ibYStockRisk;
        this.ivWatchListLeftButton = ivWatchListLeftButton;
        this.rlTitleBar = rlTitleBar;
        this.topADViewBar = topADViewBar;
        this.tvMarketType = tvMarketType;
        this.tvTitleCrypto = tvTitleCrypto;
        this.tvTitleStock = tvTitleStock;
        this.watchListRootContainer = watchListRootContainer;
    }

    public static WatchlistMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WatchlistMainFragmentBinding>inflateInternal(inflater, R.layout.watchlist_main_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static WatchlistMainFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WatchlistMainFragmentBinding bind(View view) {
        return (WatchlistMainFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.watchlist_main_fragment);
    }
}
