/*
 * Holds the views of market_ah_no_scroll_layout for data binding: a prompt area and its text, a
 * header with a sortable column, a RecyclerView with an empty frame view, a closing row and a
 * divider, fourteen views in all. Two variables, a night flag and a MarketAHMoreFragment, are
 * declared here. Both are set through abstract setters that the concrete subclass implements.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_ah_no_scroll_layout: the A/H premium page of the Hong Kong "more"
 * table (MarketAHMoreFragment): its market-data prompt, the header with the sortable premium
 * column, the list, its empty view and the "view all" row. Fields in the order that
 * MarketAhNoScrollLayoutBindingImpl passes them.
 */
public abstract class MarketAhNoScrollLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView;
    /**
     * A TextView despite the divider-line name.
     */
    @NonNull
    public final android.widget.TextView hgtBarDividerLine3;
    /** the market-data prompt */
    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final android.widget.TextView hkPromptText;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /** the header */
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlAhTitle;
    /** the premium column's header (sorts the list) */
    @NonNull
    public final android.widget.TextView sortTextView;
    @NonNull
    public final android.widget.TextView tvPriceATitle;
    @NonNull
    public final android.widget.TextView tvPriceHTitle;
    @NonNull
    public final android.widget.TextView tvStockNameTitle;
    /** "view all" */
    @NonNull
    public final android.widget.TextView textViewPrimary;
    @NonNull
    public final android.view.View dividerView;
    @Nullable
    protected java.lang.Boolean mIsNight;
    /**
     * Typed to MarketAHMoreFragment, unlike the MarketAHFragment variable in
     * MarketAhLayoutBinding. The two bindings are therefore not interchangeable, even though most
     * of their view fields match by name and type.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.fragment.MarketAHMoreFragment mFragment;

    /**
     * Parameters are written two per line but assigned one-to-one in the same order. Callers must
     * pass exactly this sequence: many neighbours share a type, so a swap such as tvPriceATitle
     * with tvPriceHTitle still compiles but shows data under the wrong title.
     */
    protected MarketAhNoScrollLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView, android.widget.TextView hgtBarDividerLine3,
            android.widget.RelativeLayout rlContainer, android.widget.TextView hkPromptText,
            android.widget.RelativeLayout rootLayout, android.widget.LinearLayout llShare,
            androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlAhTitle,
            android.widget.TextView sortTextView, android.widget.TextView tvPriceATitle,
            android.widget.TextView tvPriceHTitle, android.widget.TextView tvStockNameTitle,
            android.widget.TextView textViewPrimary, android.view.View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyFrameView = emptyFrameView;
        this.hgtBarDividerLine3 = hgtBarDividerLine3;
        this.rlContainer = rlContainer;
        this.hkPromptText = hkPromptText;
        this.rootLayout = rootLayout;
        this.llShare = llShare;
        this.recyclerView = recyclerView;
        this.rlAhTitle = rlAhTitle;
        this.sortTextView = sortTextView;
        this.tvPriceATitle = tvPriceATitle;
        this.tvPriceHTitle = tvPriceHTitle;
        this.tvStockNameTitle = tvStockNameTitle;
        this.textViewPrimary = textViewPrimary;
        this.dividerView = dividerView;
    }

    /**
     * Abstract; mIsNight stays null until the subclass's implementation stores a value.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Abstract and accepts null. What the layout does with a null fragment depends on the
     * subclass.
     */
    public abstract void setFragment(@Nullable com.ixnelia.quotes.quotes.fragment.MarketAHMoreFragment fragment);
}
