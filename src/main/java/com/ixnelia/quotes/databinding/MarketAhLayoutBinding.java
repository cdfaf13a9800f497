/*
 * Groups the views of the market_ah_layout page for data binding: header titles, a RecyclerView,
 * an empty frame view, a closing text row and a divider, twelve views in all. The layout takes two
 * variables, a night flag and a MarketAHFragment, both set through abstract setters. The static
 * inflate and bind methods build the binding from a LayoutInflater or from an existing view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_ah_layout: the A+H list page of the Hong Kong market page: column header,
 * list with its empty state and the "view all" row.
 */
public abstract class MarketAhLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView;
    /**
     * A TextView despite its divider-line name, so treat it as text, not as a plain View.
     */
    @NonNull
    public final android.widget.TextView hgtBarDividerLine3;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlAhTitle;
    /**
     * This class stores the reference only and attaches no listener. Any reaction to taps is wired
     * by other code.
     */
    @NonNull
    public final android.widget.TextView sortTextView;
    @NonNull
    public final android.widget.TextView tvPriceATitle;
    @NonNull
    public final android.widget.TextView tvPriceHTitle;
    @NonNull
    public final android.widget.TextView tvStockNameTitle;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.view.View dividerView;
    @Nullable
    protected java.lang.Boolean mIsNight;
    /**
     * Typed to the concrete fragment class, so this binding accepts only a MarketAHFragment. It
     * stays null until the subclass's setFragment stores one.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.fragment.MarketAHFragment mFragment;

    /**
     * Parameters are assigned in order to the twelve view fields. Several neighbours share the
     * type TextView, so swapping two would still compile but would bind the wrong views.
     */
    protected MarketAhLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView,
            android.widget.TextView hgtBarDividerLine3,
            android.widget.RelativeLayout rootLayout,
            android.widget.LinearLayout llShare,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.RelativeLayout rlAhTitle,
            android.widget.TextView sortTextView,
            android.widget.TextView tvPriceATitle,
            android.widget.TextView tvPriceHTitle,
            android.widget.TextView tvStockNameTitle,
            android.widget.TextView titleTextView,
            android.view.View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyFrameView = emptyFrameView;
        this.hgtBarDividerLine3 = hgtBarDividerLine3;
        this.rootLayout = rootLayout;
        this.llShare = llShare;
        this.recyclerView = recyclerView;
        this.rlAhTitle = rlAhTitle;
        this.sortTextView = sortTextView;
        this.tvPriceATitle = tvPriceATitle;
        this.tvPriceHTitle = tvPriceHTitle;
        this.tvStockNameTitle = tvStockNameTitle;
        this.titleTextView = titleTextView;
        this.dividerView = dividerView;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Implemented by the concrete subclass, and accepts null.
     */
    public abstract void setFragment(@Nullable com.ixnelia.quotes.quotes.fragment.MarketAHFragment fragment);

    /**
     * Inflates market_ah_layout. attachToRoot decides whether the result is added to root, or root
     * only supplies layout parameters.
     */
    @NonNull
    public static MarketAhLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_ah_layout, root, attachToRoot);
    }

    /**
     * Reuses a binding already attached to view, otherwise binds using the layout tag on view.
     */
    public static MarketAhLayoutBinding bind(@NonNull View view) {
        return (MarketAhLayoutBinding) androidx.databinding.DataBindingUtil.bind(view);
    }
}
