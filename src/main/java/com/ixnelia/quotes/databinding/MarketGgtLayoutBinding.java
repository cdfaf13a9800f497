package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_ggt_layout: the HK connect list (MarketListGGTFragment): the connect card, the fund flow chart's stub, the fund tabs and the five cards' pager.
 * Fields in the Impl's constructor order, named as the callers call them (a, b, ...).
 */
public abstract class MarketGgtLayoutBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout a; // slot 3
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout b; // slot 0
    public final androidx.coordinatorlayout.widget.CoordinatorLayout c; // slot 2
    public final com.flyco.tablayout.SlidingTabLayout d; // slot 6
    public final androidx.viewpager.widget.ViewPager e; // slot 7
    public final androidx.databinding.ViewStubProxy f; // slot 9
    public final android.widget.ImageView g; // slot 8
    public final android.widget.LinearLayout h; // slot 11
    public final android.widget.LinearLayout i; // slot 1
    public final com.ixnelia.quotes.databinding.MarketGgtZhtTopLayoutBinding j; // slot 5
    public final android.view.View k; // slot 10
    public final androidx.viewpager.widget.ViewPager l; // slot 13
    public final com.flyco.tablayout.SlidingTabLayout m; // slot 12
    protected Boolean mIsNight;

    protected MarketGgtLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout a, cn.bingoogolapple.refreshlayout.BGARefreshLayout b, androidx.coordinatorlayout.widget.CoordinatorLayout c, com.flyco.tablayout.SlidingTabLayout d, androidx.viewpager.widget.ViewPager e, androidx.databinding.ViewStubProxy f, android.widget.ImageView g, android.widget.LinearLayout h, android.widget.LinearLayout i, com.ixnelia.quotes.databinding.MarketGgtZhtTopLayoutBinding j, android.view.View k, androidx.viewpager.widget.ViewPager l, com.flyco.tablayout.SlidingTabLayout m) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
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
    }

    public abstract void setIsNight(Boolean isNight);
}
