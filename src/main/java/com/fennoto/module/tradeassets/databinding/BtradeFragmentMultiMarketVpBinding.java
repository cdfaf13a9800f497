package com.fennoto.module.tradeassets.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of btrade_fragment_multi_market_vp (the multi-market page: a status bar, a back arrow
 * beside the market tabs, the markets' pager), written from its first-commit Impl: the views in
 * the order the Impl passes them and its one variable, isNight.
 */
public abstract class BtradeFragmentMultiMarketVpBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TabLayout marketTabs;
    public final LinearLayout rootLayout;
    public final TextView tvStatusBar;
    public final ViewPager2 vpMarket;

    @Nullable
    public Boolean isNight;

    protected BtradeFragmentMultiMarketVpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, TabLayout marketTabs, LinearLayout rootLayout, TextView tvStatusBar, ViewPager2 vpMarket) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.marketTabs = marketTabs;
        this.rootLayout = rootLayout;
        this.tvStatusBar = tvStatusBar;
        this.vpMarket = vpMarket;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
