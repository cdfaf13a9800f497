/*
 * Abstract holder of the chart section's view references and its two flags, filled once by the
 * StockAnalysisCryptoetfChartviewBindingImpl constructor from the slots that class's id table
 * assigns. The flags are plain booleans kept here, and the setters are left to that subclass,
 * which only stores them.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_analysis_cryptoetf_chartview (no first-commit Impl): the crypto ETF section's fund tracking chart (included by fragment_stock_analysis_cryptoetf), views under
 * the names StockAnalysisFragmentCryptoETFViewHolder calls them by.
 */
public abstract class StockAnalysisCryptoetfChartviewBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 (cetf_chart_update); the fields after it take slots 2 to 12 in
     * declaration order, matching the constructor parameters.
     */
    public final android.widget.TextView tvUpdateDate;
    public final android.view.View upIndicator;
    public final android.view.View downIndicator;
    public final android.widget.RelativeLayout chartContainer;
    public final com.ixnelia.quotes.stock.view.StockLineBarView2 lineBarView;
    public final android.widget.LinearLayout tipLayout;
    public final android.widget.TextView tvTipDate;
    public final android.widget.TextView tvTipNetValue;
    public final android.widget.TextView tvTipValue;
    public final android.widget.TextView tvTipTurnover;
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyView;
    /** The line under the chart (the detail page hides it with the chart's empty state). */
    public final android.view.View divider;

    /**
     * Both flags start false and change only through the setters; the shown subclass never reads
     * them, so setting them alters no view.
     */
    protected boolean mIsNight;
    protected boolean mLoading;

    /**
     * localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected StockAnalysisCryptoetfChartviewBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvUpdateDate,
            android.view.View upIndicator,
            android.view.View downIndicator,
            android.widget.RelativeLayout chartContainer,
            com.ixnelia.quotes.stock.view.StockLineBarView2 lineBarView,
            android.widget.LinearLayout tipLayout,
            android.widget.TextView tvTipDate,
            android.widget.TextView tvTipNetValue,
            android.widget.TextView tvTipValue,
            android.widget.TextView tvTipTurnover,
            com.evdevan.comm.base.BaseLoadingEmptyView emptyView,
            android.view.View divider) {
        super(bindingComponent, root, localFieldCount);
        this.tvUpdateDate = tvUpdateDate;
        this.upIndicator = upIndicator;
        this.downIndicator = downIndicator;
        this.chartContainer = chartContainer;
        this.lineBarView = lineBarView;
        this.tipLayout = tipLayout;
        this.tvTipDate = tvTipDate;
        this.tvTipNetValue = tvTipNetValue;
        this.tvTipValue = tvTipValue;
        this.tvTipTurnover = tvTipTurnover;
        this.emptyView = emptyView;
        this.divider = divider;
    }

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Takes a primitive, so a caller that goes through setVariable must pass a non-null Boolean.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the stored loading flag, which stays false until setLoading is called.
     */
    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setLoading(boolean loading);
}
