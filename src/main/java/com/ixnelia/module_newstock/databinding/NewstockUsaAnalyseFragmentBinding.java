/*
 * Holds the views of the US new stock analysis page for the code that fills them. The views come
 * in three sets: income, balance and cash flow. Each set has a row of tab text views, a
 * NewStockFinancialBarView chart, a legend view and an empty-state view. A subclass looks the
 * views up and passes them to the protected constructor, which stores them in the public final
 * fields. inflate and bind both go through the data binding library with the default binding
 * component. mIsNight keeps the last night flag given to setIsNight, and getIsNight reads it.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_usa_analyse_fragment: a US new stock's analysis page: income, balance and cash-flow charts with their tab rows.
 */
public abstract class NewstockUsaAnalyseFragmentBinding extends ViewDataBinding {
    public final android.widget.TextView tabRevenue;

    public final android.widget.TextView tabGrossProfit;

    public final android.widget.TextView tabNetIncome;

    public final com.ixnelia.module_newstock.view.NewStockFinancialBarView incomeChart;

    public final android.view.View incomeLegend;

    public final android.view.View incomeEmpty;

    public final android.widget.TextView tabTotalAssets;

    public final android.widget.TextView tabTotalLiabilities;

    public final android.widget.TextView tabTotalEquity;

    public final com.ixnelia.module_newstock.view.NewStockFinancialBarView balanceChart;

    public final android.view.View balanceLegend;

    public final android.view.View balanceEmpty;

    public final android.widget.TextView tabOperating;

    public final android.widget.TextView tabInvesting;

    public final android.widget.TextView tabFinancing;

    public final android.widget.TextView tabNetCashFlow;

    public final com.ixnelia.module_newstock.view.NewStockFinancialBarView cashFlowChart;

    public final android.view.View cashFlowLegend;

    public final android.view.View cashFlowEmpty;

    /**
     * Only the subclass's setIsNight writes this, so it is false until that is first called.
     */
    protected boolean mIsNight;

    /**
     * Stores each view as passed. A view that findViewById did not find arrives as null and stays
     * null in its field, so callers cannot count on every field being set.
     */
    protected NewstockUsaAnalyseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tabRevenue, android.widget.TextView tabGrossProfit, android.widget.TextView tabNetIncome, com.ixnelia.module_newstock.view.NewStockFinancialBarView incomeChart, android.view.View incomeLegend, android.view.View incomeEmpty, android.widget.TextView tabTotalAssets, android.widget.TextView tabTotalLiabilities, android.widget.TextView tabTotalEquity, com.ixnelia.module_newstock.view.NewStockFinancialBarView balanceChart, android.view.View balanceLegend, android.view.View balanceEmpty, android.widget.TextView tabOperating, android.widget.TextView tabInvesting, android.widget.TextView tabFinancing, android.widget.TextView tabNetCashFlow, com.ixnelia.module_newstock.view.NewStockFinancialBarView cashFlowChart, android.view.View cashFlowLegend, android.view.View cashFlowEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabRevenue = tabRevenue;
        this.tabGrossProfit = tabGrossProfit;
        this.tabNetIncome = tabNetIncome;
        this.incomeChart = incomeChart;
        this.incomeLegend = incomeLegend;
        this.incomeEmpty = incomeEmpty;
        this.tabTotalAssets = tabTotalAssets;
        this.tabTotalLiabilities = tabTotalLiabilities;
        this.tabTotalEquity = tabTotalEquity;
        this.balanceChart = balanceChart;
        this.balanceLegend = balanceLegend;
        this.balanceEmpty = balanceEmpty;
        this.tabOperating = tabOperating;
        this.tabInvesting = tabInvesting;
        this.tabFinancing = tabFinancing;
        this.tabNetCashFlow = tabNetCashFlow;
        this.cashFlowChart = cashFlowChart;
        this.cashFlowLegend = cashFlowLegend;
        this.cashFlowEmpty = cashFlowEmpty;
    }

    /**
     * The Impl's override only stores the flag, so nothing is repainted when it changes.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates R.layout.newstock_usa_analyse_fragment with the default component. As with
     * LayoutInflater, when attachToRoot is false the root supplies only layout parameters, and the
     * caller adds the view itself.
     */
    public static NewstockUsaAnalyseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockUsaAnalyseFragmentBinding>inflateInternal(inflater, R.layout.newstock_usa_analyse_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from newstock_usa_analyse_fragment, looked up under that
     * layout id with the default component.
     */
    public static NewstockUsaAnalyseFragmentBinding bind(View view) {
        return (NewstockUsaAnalyseFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_usa_analyse_fragment);
    }
}
