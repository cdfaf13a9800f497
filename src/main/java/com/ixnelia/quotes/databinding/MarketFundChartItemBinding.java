/*
 * Abstract data-binding class for the fund chart item layout. The subclass receives five TextViews
 * through the constructor and implements setIsNight. Callers get an instance through inflate or
 * bind and fill the texts through the public fields.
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
 * Binding of layout/market_fund_chart_item: one industry of the north/south-bound fund flow list: name and code, net inflow, change, leading stock.
 */
public abstract class MarketFundChartItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvChangePercent;
    @NonNull
    public final android.widget.TextView tvIndustryCode;
    @NonNull
    public final android.widget.TextView tvIndustryName;
    @NonNull
    public final android.widget.TextView tvLeadStock;
    @NonNull
    public final android.widget.TextView tvNetInflow;

    /**
     * A boxed Boolean, so it can be null. getIsNight returns null until setIsNight stores a value,
     * and a caller that unboxes the result must check for null first.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * The five TextViews arrive in alphabetical order of their field names. The subclass follows
     * that order when casting its slots 1 to 5.
     */
    protected MarketFundChartItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvChangePercent, android.widget.TextView tvIndustryCode, android.widget.TextView tvIndustryName, android.widget.TextView tvLeadStock, android.widget.TextView tvNetInflow) {
        super(bindingComponent, root, localFieldCount);
        this.tvChangePercent = tvChangePercent;
        this.tvIndustryCode = tvIndustryCode;
        this.tvIndustryName = tvIndustryName;
        this.tvLeadStock = tvLeadStock;
        this.tvNetInflow = tvNetInflow;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketFundChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_fund_chart_item, root, attachToRoot);
    }

    @NonNull
    public static MarketFundChartItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent; the caller adds the root to its list container.
        return DataBindingUtil.inflate(inflater, R.layout.market_fund_chart_item, null, false);
    }

    public static MarketFundChartItemBinding bind(@NonNull View view) {
        return (MarketFundChartItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_fund_chart_item);
    }
}
