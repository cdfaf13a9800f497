/*
 * Exposes the views of the A-share more table page as final fields, including twelve numbered
 * header TextViews. It also declares the activity and night-flag variables, each with a getter
 * that returns the stored field. Instances come from either inflate overload or from bind, which
 * looks the view up against market_hs_more_activity with the default binding component. The header
 * numbers do not follow declaration or constructor order, so each header field must be matched by
 * name, never by its position.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/market_hs_more_activity (its views and variables, as MarketHsMoreActivityBindingImpl fills them). */
public abstract class MarketHsMoreActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView loadingLayout;
    /**
     * Despite the m prefix, this field, like mFirstContainer, mHeaderContainer, mScrollContainer
     * and mDivider2, is a public final view. Only mActivity and mIsNight are binding variables.
     */
    @NonNull
    public final android.widget.RelativeLayout mDivider1;
    @NonNull
    public final android.widget.TextView hkPromptText;
    @NonNull
    public final com.ixnelia.quotes.quotes.view.MarketHKCHScrollView headerScrollView;
    @NonNull
    public final android.widget.ImageView scrollHintView;
    @NonNull
    public final android.widget.RelativeLayout mFirstContainer;
    @NonNull
    public final android.widget.LinearLayout mHeaderContainer;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final android.widget.RelativeLayout rlName;
    @NonNull
    public final android.widget.RelativeLayout mScrollContainer;
    @NonNull
    public final android.widget.RelativeLayout rlXj;
    @NonNull
    public final android.view.View stockRanckDivider1;
    @NonNull
    public final android.view.View stockRanckDivider2;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView topTitleview;
    /**
     * The twelve tvHeader fields are declared in the order 5, 6, 4, 10, 12, 7, 9, 11, 1, 3, 2, 8,
     * the same order as the constructor's parameters, so positional wiring follows this sequence
     * and not the numbers.
     */
    @NonNull
    public final android.widget.TextView tvHeader5;
    @NonNull
    public final android.widget.TextView tvHeader6;
    @NonNull
    public final android.widget.TextView tvHeader4;
    @NonNull
    public final android.widget.TextView tvHeader10;
    @NonNull
    public final android.widget.TextView tvHeader12;
    @NonNull
    public final android.widget.TextView tvHeader7;
    @NonNull
    public final android.widget.TextView tvHeader9;
    @NonNull
    public final android.widget.TextView tvHeader11;
    @NonNull
    public final android.widget.TextView tvHeader1;
    @NonNull
    public final android.widget.TextView tvHeader3;
    @NonNull
    public final android.widget.TextView tvHeader2;
    @NonNull
    public final android.widget.TextView tvHeader8;
    @NonNull
    public final android.view.View mDivider2;
    /**
     * Null until a subclass assigns it; getActivity returns it unchanged.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.activity.MarketHSMoreActivity mActivity;
    @Nullable
    protected Boolean mIsNight;

    /**
     * Assigns 27 view arguments. Thirteen of them are TextViews (hkPromptText and the twelve
     * headers) and five are RelativeLayouts, so argument position alone decides which view each
     * field gets; a swap compiles without complaint.
     */
    protected MarketHsMoreActivityBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseEmptyFrameView loadingLayout, android.widget.RelativeLayout mDivider1, android.widget.TextView hkPromptText, com.ixnelia.quotes.quotes.view.MarketHKCHScrollView headerScrollView, android.widget.ImageView scrollHintView, android.widget.RelativeLayout mFirstContainer, android.widget.LinearLayout mHeaderContainer, android.widget.ListView listView, android.widget.RelativeLayout rlName, android.widget.RelativeLayout mScrollContainer, android.widget.RelativeLayout rlXj, android.view.View stockRanckDivider1, android.view.View stockRanckDivider2, com.evdevan.comm.view.TopTitleView topTitleview, android.widget.TextView tvHeader5, android.widget.TextView tvHeader6, android.widget.TextView tvHeader4, android.widget.TextView tvHeader10, android.widget.TextView tvHeader12, android.widget.TextView tvHeader7, android.widget.TextView tvHeader9, android.widget.TextView tvHeader11, android.widget.TextView tvHeader1, android.widget.TextView tvHeader3, android.widget.TextView tvHeader2, android.widget.TextView tvHeader8, android.view.View mDivider2) {
        super(bindingComponent, root, localFieldCount);
        this.loadingLayout = loadingLayout;
        this.mDivider1 = mDivider1;
        this.hkPromptText = hkPromptText;
        this.headerScrollView = headerScrollView;
        this.scrollHintView = scrollHintView;
        this.mFirstContainer = mFirstContainer;
        this.mHeaderContainer = mHeaderContainer;
        this.listView = listView;
        this.rlName = rlName;
        this.mScrollContainer = mScrollContainer;
        this.rlXj = rlXj;
        this.stockRanckDivider1 = stockRanckDivider1;
        this.stockRanckDivider2 = stockRanckDivider2;
        this.topTitleview = topTitleview;
        this.tvHeader5 = tvHeader5;
        this.tvHeader6 = tvHeader6;
        this.tvHeader4 = tvHeader4;
        this.tvHeader10 = tvHeader10;
        this.tvHeader12 = tvHeader12;
        this.tvHeader7 = tvHeader7;
        this.tvHeader9 = tvHeader9;
        this.tvHeader11 = tvHeader11;
        this.tvHeader1 = tvHeader1;
        this.tvHeader3 = tvHeader3;
        this.tvHeader2 = tvHeader2;
        this.tvHeader8 = tvHeader8;
        this.mDivider2 = mDivider2;
    }

    public abstract void setActivity(@Nullable com.ixnelia.quotes.quotes.activity.MarketHSMoreActivity activity);

    /**
     * Returns the stored field, null before any assignment, so callers must check it before use.
     */
    @Nullable
    public com.ixnelia.quotes.quotes.activity.MarketHSMoreActivity getActivity() {
        return mActivity;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Returns null, true or false; unboxing a null result throws NullPointerException.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketHsMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the page's tree is returned unattached; otherwise attachToRoot decides
        // whether it is added to root at once.
        return DataBindingUtil.inflate(inflater, R.layout.market_hs_more_activity, root, attachToRoot);
    }

    @NonNull
    public static MarketHsMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent. The root's layout_ attributes then have no parent
        // to resolve against, and the tree is returned unattached for the caller to place, for
        // example with setContentView(binding.getRoot()).
        return DataBindingUtil.inflate(inflater, R.layout.market_hs_more_activity, null, false);
    }

    public static MarketHsMoreActivityBinding bind(@NonNull View view) {
        // Looks the view up against market_hs_more_activity with the default binding component,
        // which is null unless one was set through DataBindingUtil.
        return (MarketHsMoreActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_hs_more_activity);
    }
}
