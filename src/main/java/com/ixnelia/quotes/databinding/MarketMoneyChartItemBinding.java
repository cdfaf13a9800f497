/*
 * Holds one row of a fund-flow chart: the root layout, two containers and four text views. The
 * four text views are stored a second time under other names, so both sets of names reach the same
 * objects. A nullable night flag and a fragment reference are kept for the subclass. The static
 * methods inflate or bind the layout through DataBindingUtil.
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
 * Binding of layout/market_money_chart_item: one stock of an industry's north/south-bound fund flow: name and code, net inflow, change.
 * Fields in the order the first commit's Impl passes them.
 */
public abstract class MarketMoneyChartItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout llJlr;
    @NonNull
    public final android.widget.LinearLayout llZdf;
    @NonNull
    public final android.widget.TextView tvSecondaryText;
    @NonNull
    public final android.widget.TextView tvJlr;
    @NonNull
    public final android.widget.TextView tvPrimaryText;
    @NonNull
    public final android.widget.TextView tvZdf;
    // The adapter's names for the same views: name, code, net inflow, change.
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvNetInflow;
    @NonNull
    public final android.widget.TextView tvChgPer;

    /**
     * Here null means unset. getIsNight returns it unchanged, so callers must check it before
     * unboxing.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;
    /**
     * No setter is declared in this class, so the field holds whatever a subclass stores in it.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.fragment.MarketMoneyFlowFragment mFragment;

    /**
     * The code view precedes the name view in this order. For example, the fourth argument becomes
     * tvSecondaryText, which is tvCode, and the sixth becomes tvPrimaryText, which is tvName. A
     * subclass must follow this order and not the on-screen one.
     */
    protected MarketMoneyChartItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout rootLayout, android.widget.LinearLayout llJlr, android.widget.LinearLayout llZdf,
            android.widget.TextView tvSecondaryText, android.widget.TextView tvJlr, android.widget.TextView tvPrimaryText,
            android.widget.TextView tvZdf) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.llJlr = llJlr;
        this.llZdf = llZdf;
        this.tvSecondaryText = tvSecondaryText;
        this.tvJlr = tvJlr;
        this.tvPrimaryText = tvPrimaryText;
        this.tvZdf = tvZdf;
        // The aliases copy references and create no views, so text set through tvName replaces
        // text set through tvPrimaryText and the reverse.
        this.tvName = tvPrimaryText;
        this.tvCode = tvSecondaryText;
        this.tvNetInflow = tvJlr;
        this.tvChgPer = tvZdf;
    }

    /**
     * Implemented by the subclass, which decides how the flag reaches the views.
     */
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
        // Inflates detached with no parent, so the adapter or caller attaches the root itself.
        return DataBindingUtil.inflate(inflater, R.layout.market_money_chart_item, null, false);
    }

    public static MarketMoneyChartItemBinding bind(@NonNull View view) {
        // The cast assumes the view came from this layout.
        return (MarketMoneyChartItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_money_chart_item);
    }
}
