package com.ixnelia.quotes.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/ark_main_fragment_layout (the ARK page's main tab), written from its Impl;
 * the views under the shrunk letters the page calls them by, in the Impl's argument order.
 */
public abstract class ArkMainFragmentLayoutBinding extends ViewDataBinding {
    /** The collapsing head (colour-block chart). */
    public final AppBarLayout a;
    /** The holding tabs' strip. */
    public final SlidingTabLayout b;
    /** The colour-block chart with its fund filter, roll and share head. */
    public final ArkColorBlockLayoutBinding c;
    public final CoordinatorLayout d;
    /** The market-data authority prompt. */
    public final View e;
    /** The fund filter list. */
    public final RecyclerView f;
    public final SmartRefreshLayout g;
    /** The holding tabs' pager. */
    public final ViewPager h;

    protected Boolean mIsNight;

    protected ArkMainFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout a, SlidingTabLayout b, ArkColorBlockLayoutBinding c, CoordinatorLayout d, View e,
            RecyclerView f, SmartRefreshLayout g, ViewPager h) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    public static ArkMainFragmentLayoutBinding bind(View view) {
        return (ArkMainFragmentLayoutBinding) DataBindingUtil.bind(view);
    }
}
