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
 * Binding of layout/market_money_chart_item: one stock of an industry's north/south-bound fund flow: name and code, net inflow, change.
 */
public abstract class MarketMoneyChartItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvChgPer;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNetInflow;

    @Nullable
    protected java.lang.Boolean mIsNight;

    protected MarketMoneyChartItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvChgPer, android.widget.TextView tvCode, android.widget.TextView tvName, android.widget.TextView tvNetInflow) {
        super(bindingComponent, root, localFieldCount);
        this.tvChgPer = tvChgPer;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.tvNetInflow = tvNetInflow;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketMoneyChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_money_chart_item, root, attachToRoot);
    }

    @NonNull
    public static MarketMoneyChartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.market_money_chart_item, null, false);
    }

    public static MarketMoneyChartItemBinding bind(@NonNull View view) {
        return (MarketMoneyChartItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_money_chart_item);
    }
}
