/*
 * Gives typed access to the industry section's title, more button, chart and empty view, plus a
 * night flag. Instances are created through DataBindingUtil for
 * R.layout.market_industry_view_holder_layout. The concrete subclass supplies setIsNight and fills
 * the four view fields, which stay fixed after construction.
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

/**
 * Binding of layout/market_industry_view_holder_layout: a market page's industry blocks: the section title with its "more" button, and the colour-block chart with its loading/empty state
 */
public abstract class MarketIndustryViewHolderLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView moreButton;
    @NonNull
    public final com.ixnelia.quotes.ark.view.ChartColorBlock2 chart;
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView emptyView;

    /**
     * Set only through setIsNight, and null until then.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * The four views are stored in argument order. localFieldCount goes to ViewDataBinding.
     */
    protected MarketIndustryViewHolderLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleText, android.widget.ImageView moreButton, com.ixnelia.quotes.ark.view.ChartColorBlock2 chart, com.evdevan.comm.base.BaseEmptyFrameView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.moreButton = moreButton;
        this.chart = chart;
        this.emptyView = emptyView;
    }

    /**
     * The subclass decides what a change does. getIsNight only returns the stored value.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketIndustryViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the row gets layout parameters from the parent but
        // is left for the caller to attach.
        return DataBindingUtil.inflate(inflater, R.layout.market_industry_view_holder_layout, root, attachToRoot);
    }

    @NonNull
    public static MarketIndustryViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not resolved until it is added
        // somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.market_industry_view_holder_layout, null, false);
    }

    public static MarketIndustryViewHolderLayoutBinding bind(@NonNull View view) {
        // Uses the default component and casts the result. The view must have been inflated from
        // this layout.
        return (MarketIndustryViewHolderLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_industry_view_holder_layout);
    }
}
