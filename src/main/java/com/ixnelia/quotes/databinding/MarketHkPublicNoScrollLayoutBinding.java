/*
 * Exposes the views of one Hong Kong table page as final fields, so the page's fragment reaches
 * the header, the list and the empty view without looking them up by id. It also declares the
 * fragment and night-flag variables, whose setters a concrete subclass implements. The type has no
 * inflate or bind factory of its own, so an instance comes from the data binding library's generic
 * calls for this layout id, such as DataBindingUtil.inflate.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_hk_public_no_scroll_layout: one page of the Hong Kong "more" table
 * (MarketHKPublicMoreFragment): the sortable header (name column, sideways-scrolling columns,
 * the volume sort row of the turnover lists), the list and its empty view. Fields in the order
 * that MarketHkPublicNoScrollLayoutBindingImpl passes them.
 */
public abstract class MarketHkPublicNoScrollLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView emptyView;
    @NonNull
    public final com.ixnelia.quotes.quotes.view.MarketHKCHScrollView headerScrollView;
    /** the arrow that says more columns lie to the right */
    @NonNull
    public final android.widget.ImageView rightTitleView;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /** the header's row of columns */
    @NonNull
    public final android.widget.LinearLayout headerContainer;
    /**
     * A plain ListView, so its rows come from a ListAdapter set on it, not from a RecyclerView
     * adapter as in the other rank layouts.
     */
    @NonNull
    public final android.widget.ListView listView;
    /** the name column's header */
    @NonNull
    public final android.widget.RelativeLayout rlName;
    /** the whole header */
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    /** the volume sort row (turnover lists only) */
    @NonNull
    public final android.widget.RelativeLayout sortHeaderLayout;
    @NonNull
    public final android.widget.RelativeLayout rlZe;
    @NonNull
    public final android.view.View stockRanckDivider1;
    @NonNull
    public final android.view.View stockRanckDivider2;
    @NonNull
    public final android.widget.TextView tvAmplitude;
    @NonNull
    public final android.widget.TextView tvChange;
    @NonNull
    public final android.widget.TextView tvHighPrice;
    @NonNull
    public final android.widget.TextView tvLowPrice;
    @NonNull
    public final android.widget.TextView tvOpenPrice;
    @NonNull
    public final android.widget.TextView tvPeRatio;
    @NonNull
    public final android.widget.TextView tvPreClose;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvStockCode;
    @NonNull
    public final android.widget.TextView tvStockName;
    @NonNull
    public final android.widget.TextView tvTurnover;
    @NonNull
    public final android.widget.TextView tvVolume;
    /** the volume column of the sort row */
    @NonNull
    public final android.widget.TextView tvSortHeader;
    /** the line under the header */
    @NonNull
    public final android.view.View vline2;
    /**
     * Typed to MarketHKPublicMoreFragment, so only that fragment can be given to this binding; it
     * stays null until a subclass assigns it.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment mFragment;
    /**
     * May be null as well as true or false; unboxing it without a null check throws
     * NullPointerException.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected MarketHkPublicNoScrollLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseEmptyFrameView emptyView,
            com.ixnelia.quotes.quotes.view.MarketHKCHScrollView headerScrollView,
            android.widget.ImageView rightTitleView, android.widget.RelativeLayout rootLayout,
            android.widget.LinearLayout headerContainer, android.widget.ListView listView,
            android.widget.RelativeLayout rlName, android.widget.RelativeLayout headerLayout,
            android.widget.RelativeLayout sortHeaderLayout, android.widget.RelativeLayout rlZe,
            android.view.View stockRanckDivider1, android.view.View stockRanckDivider2,
            android.widget.TextView tvAmplitude, android.widget.TextView tvChange, android.widget.TextView tvHighPrice,
            android.widget.TextView tvLowPrice, android.widget.TextView tvOpenPrice, android.widget.TextView tvPeRatio,
            android.widget.TextView tvPreClose, android.widget.TextView tvPrice, android.widget.TextView tvStockCode,
            android.widget.TextView tvStockName, android.widget.TextView tvTurnover, android.widget.TextView tvVolume,
            android.widget.TextView tvSortHeader, android.view.View vline2) {
        // The root view becomes the binding's getRoot(), and localFieldCount sizes the base
        // class's table of observed values.
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.headerScrollView = headerScrollView;
        this.rightTitleView = rightTitleView;
        this.rootLayout = rootLayout;
        this.headerContainer = headerContainer;
        this.listView = listView;
        this.rlName = rlName;
        this.headerLayout = headerLayout;
        this.sortHeaderLayout = sortHeaderLayout;
        this.rlZe = rlZe;
        this.stockRanckDivider1 = stockRanckDivider1;
        this.stockRanckDivider2 = stockRanckDivider2;
        this.tvAmplitude = tvAmplitude;
        this.tvChange = tvChange;
        this.tvHighPrice = tvHighPrice;
        this.tvLowPrice = tvLowPrice;
        this.tvOpenPrice = tvOpenPrice;
        this.tvPeRatio = tvPeRatio;
        this.tvPreClose = tvPreClose;
        this.tvPrice = tvPrice;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
        this.tvTurnover = tvTurnover;
        this.tvVolume = tvVolume;
        this.tvSortHeader = tvSortHeader;
        this.vline2 = vline2;
    }

    /**
     * Abstract, so the concrete binding decides what happens with the fragment; the annotation
     * permits null.
     */
    public abstract void setFragment(@Nullable com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment fragment);

    /**
     * Accepts null, true or false; what each value changes on screen is decided by the
     * implementing subclass and the layout's expressions.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);
}
