package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ixnelia.quotes.stock.finance.ui.yejicalendar.FinanceYeJiCalendarComposeView;

/**
 * Binding of layout/market_us_layout: the US market page (MarketListUSFragment1): pull to refresh,
 * the collapsing header (menu, top indices, ETF cards, industry chart, block panel, earnings
 * calendar), the rank title row with its "more", the rank tabs and their pager. The fields carry
 * the letters that the page reads (the first commit has no Impl for this layout).
 */
public abstract class MarketUsLayoutBinding extends ViewDataBinding {
    /** the collapsing header */
    @NonNull
    public final AppBarLayout a;
    /** pull to refresh */
    @NonNull
    public final BGARefreshLayout b;
    /** the rank tabs */
    @NonNull
    public final SlidingTabLayout d;
    /** the rank row's "more" */
    @NonNull
    public final ImageView e;
    /** the menu (market_hk_menu_layout's root) */
    @NonNull
    public final View f;
    /** the industry chart */
    @NonNull
    public final MarketIndustryViewHolderLayoutBinding g;
    /** the block panel */
    @NonNull
    public final MarketViewHotPlateUsBinding h;
    /** the top indices (market_top_index_layout) */
    @NonNull
    public final View i;
    /** the ETF cards (market_view_us_etf_index) */
    @NonNull
    public final ViewStubProxy j;
    /** the header's background */
    @NonNull
    public final View k;
    /** the tabs' background */
    @NonNull
    public final View l;
    /** the rank title row (opens the "more" table) */
    @NonNull
    public final View m;
    /** the rank title */
    @NonNull
    public final TextView n;
    /** the rank pages */
    @NonNull
    public final ViewPager o;
    /** the earnings calendar */
    @NonNull
    public final FinanceYeJiCalendarComposeView p;
    @Nullable
    protected Boolean mIsNight;

    protected MarketUsLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout a,
            BGARefreshLayout b, SlidingTabLayout d, ImageView e, View f, MarketIndustryViewHolderLayoutBinding g,
            MarketViewHotPlateUsBinding h, View i, ViewStubProxy j, View k, View l, View m, TextView n, ViewPager o,
            FinanceYeJiCalendarComposeView p) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
