/*
 * Gives typed, non-null fields for every view with an id in market_us_public_no_scroll_layout,
 * plus two bound variables: a fragment and a night flag. The static inflate and bind methods go
 * through DataBindingUtil, which builds the concrete subclass for this layout. That subclass hands
 * the views to the constructor in its parameter order and implements the two setters. The getters
 * here only read back what it stored. A caller inflates or binds first, then passes the fragment
 * and the night flag through the setters.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_us_public_no_scroll_layout (MarketUSPublicMoreFragment), as its first-commit Impl hands the
 * views over: the column heads tvLow, tvTradeMount, tvVal, tvTurnover, tvCode, tvChangeRate, tvChangeVal, tvOpenQuote,
 * tvVal2, tvPreClose, tvHigh and tvTotal sort the page's columns 12, 1, 2 ... 11 (see the Impl's onItemClick).
 */
public abstract class MarketUsPublicNoScrollLayoutBinding extends ViewDataBinding {
    /**
     * Typed as BaseEmptyFrameView. In the Hong Kong panel's binding a field of the same name is a
     * BaseLoadingEmptyView, so code shared between the two cannot rely on one type.
     */
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView;
    @NonNull
    public final com.ixnelia.quotes.quotes.view.MarketHKCHScrollView hkScrollView;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout llShare;
    /**
     * It is a ListView, so it takes a ListAdapter, not a RecyclerView adapter.
     */
    @NonNull
    public final android.widget.ListView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlName;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.RelativeLayout rlXj;
    @NonNull
    public final android.view.View stockRanckDivider1;
    @NonNull
    public final android.view.View stockRanckDivider2;
    @NonNull
    public final android.widget.TextView tvChangeRate;
    @NonNull
    public final android.widget.TextView tvChangeVal;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvHigh;
    @NonNull
    public final android.widget.TextView tvLow;
    @NonNull
    public final android.widget.TextView tvOpenQuote;
    @NonNull
    public final android.widget.TextView tvPreClose;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvTradeMount;
    @NonNull
    public final android.widget.TextView tvTurnover;
    @NonNull
    public final android.widget.TextView tvVal;
    @NonNull
    public final android.widget.TextView tvVal2;
    @NonNull
    public final android.view.View vLine;
    /**
     * Read back by getFragment. Only a subclass writes it, so it stays null until that subclass
     * stores a value.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment mFragment;
    /**
     * Boxed, so it has three states: null until set, then true or false. getIsNight returns it as
     * is, so callers must handle null.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Stores each view as passed, with no null checks. Neighbouring parameters often share a type,
     * for example the twelve TextViews from tvChangeRate to tvVal2, so a caller that swaps two of
     * them still compiles but puts the wrong view in each field.
     */
    protected MarketUsPublicNoScrollLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView, com.ixnelia.quotes.quotes.view.MarketHKCHScrollView hkScrollView, android.widget.ImageView ivShare, android.widget.RelativeLayout rootLayout, android.widget.LinearLayout llShare, android.widget.ListView recyclerView, android.widget.RelativeLayout rlName, android.widget.RelativeLayout rlTitle, android.widget.RelativeLayout rlXj, android.view.View stockRanckDivider1, android.view.View stockRanckDivider2, android.widget.TextView tvChangeRate, android.widget.TextView tvChangeVal, android.widget.TextView tvCode, android.widget.TextView tvHigh, android.widget.TextView tvLow, android.widget.TextView tvOpenQuote, android.widget.TextView tvPreClose, android.widget.TextView tvTotal, android.widget.TextView tvTradeMount, android.widget.TextView tvTurnover, android.widget.TextView tvVal, android.widget.TextView tvVal2, android.view.View vLine) {
        super(bindingComponent, root, localFieldCount);
        this.emptyFrameView = emptyFrameView;
        this.hkScrollView = hkScrollView;
        this.ivShare = ivShare;
        this.rootLayout = rootLayout;
        this.llShare = llShare;
        this.recyclerView = recyclerView;
        this.rlName = rlName;
        this.rlTitle = rlTitle;
        this.rlXj = rlXj;
        this.stockRanckDivider1 = stockRanckDivider1;
        this.stockRanckDivider2 = stockRanckDivider2;
        this.tvChangeRate = tvChangeRate;
        this.tvChangeVal = tvChangeVal;
        this.tvCode = tvCode;
        this.tvHigh = tvHigh;
        this.tvLow = tvLow;
        this.tvOpenQuote = tvOpenQuote;
        this.tvPreClose = tvPreClose;
        this.tvTotal = tvTotal;
        this.tvTradeMount = tvTradeMount;
        this.tvTurnover = tvTurnover;
        this.tvVal = tvVal;
        this.tvVal2 = tvVal2;
        this.vLine = vLine;
    }

    /**
     * Left to the subclass, which decides how the value reaches mFragment and whether the views
     * rebind.
     */
    public abstract void setFragment(@Nullable com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment fragment);

    @Nullable
    public com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment getFragment() {
        return mFragment;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates with root's layout params. With attachToRoot true the new view is also added to
     * root. Either way the returned binding's getRoot is the layout's own root.
     */
    @NonNull
    public static MarketUsPublicNoScrollLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_us_public_no_scroll_layout, root, attachToRoot);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until it is
     * added to one.
     */
    @NonNull
    public static MarketUsPublicNoScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_us_public_no_scroll_layout, null, false);
    }

    /**
     * Wraps a view already inflated from this layout. The layout id is passed explicitly, so the
     * library maps the view as this layout rather than reading the id from the view's tag.
     */
    public static MarketUsPublicNoScrollLayoutBinding bind(@NonNull View view) {
        return (MarketUsPublicNoScrollLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.market_us_public_no_scroll_layout);
    }
}
