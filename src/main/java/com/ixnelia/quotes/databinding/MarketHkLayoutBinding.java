package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of layout/market_hk_layout: the Hong Kong market page (MarketListHKFragment1): the
 * pull-to-refresh frame, the collapsing header with the top indices and the hot panel, the rank
 * title row with its "more", the rank tabs and their pager. The fields carry the letters that the
 * page reads.
 */
public abstract class MarketHkLayoutBinding extends ViewDataBinding {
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
    /** the hot panel */
    @NonNull
    public final MarketViewHotPlateHkBinding g;
    /** the top indices (market_top_index_layout) */
    @NonNull
    public final View h;
    /** the header's background */
    @NonNull
    public final View i;
    /** the rank title row (opens the "more" table) */
    @NonNull
    public final View j;
    /** the rank title */
    @NonNull
    public final TextView k;
    /** the rank pages */
    @NonNull
    public final ViewPager l;
    @Nullable
    protected Boolean mIsNight;

    protected MarketHkLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout a,
            BGARefreshLayout b, SlidingTabLayout d, ImageView e, MarketViewHotPlateHkBinding g, View h, View i, View j,
            TextView k, ViewPager l) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
