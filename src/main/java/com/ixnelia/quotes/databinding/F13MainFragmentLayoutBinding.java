package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/f13_main_fragment_layout (the 13F page's main tab), written from its Impl;
 * the views under the shrunk letters US13FMainFragment calls them by, in the Impl's argument order.
 */
public abstract class F13MainFragmentLayoutBinding extends ViewDataBinding {
    /** The collapsing head (colour-block chart). */
    public final AppBarLayout a;
    /** The holder tabs' strip. */
    public final SlidingTabLayout b;
    public final CoordinatorLayout c;
    /** The colour-block head with the top figures. */
    public final F13ColorBlockLayoutBinding d;
    /** The market-data authority prompt. */
    public final View e;
    public final SmartRefreshLayout f;
    /** The holder tabs' pager. */
    public final ViewPager g;

    protected Boolean isNight;

    protected F13MainFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout a, SlidingTabLayout b, CoordinatorLayout c, F13ColorBlockLayoutBinding d, View e,
            SmartRefreshLayout f, ViewPager g) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public abstract void setIsNight(Boolean isNight);
}
