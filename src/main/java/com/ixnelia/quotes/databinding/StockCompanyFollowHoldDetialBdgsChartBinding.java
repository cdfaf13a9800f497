/*
 * Stores the shares-changed chart's eleven views as final fields. These are a StockLineBarView2
 * chart, a title row, a loading/empty view, a detail row with a label, two values and two headers,
 * and two plain views. The night flag is a primitive that the subclass writes through setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_company_follow_hold_detial_bdgs_chart (written from the first-commit
 * StockCompanyFollowHoldDetialBdgsChartBindingImpl): the chart of the shares the institutions changed, with
 * its touch detail and its loading/empty view.
 */
public abstract class StockCompanyFollowHoldDetialBdgsChartBinding extends ViewDataBinding {
    public final com.ixnelia.quotes.stock.view.StockLineBarView2 chartView;
    public final android.widget.RelativeLayout titleLayout;
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingEmptyView;
    public final android.widget.RelativeLayout detailLayout;
    public final android.widget.TextView headerText1;
    public final android.widget.TextView headerText2;
    public final android.widget.TextView detailValue2;
    public final android.widget.TextView detailValue1;
    public final android.widget.TextView detailLabel;
    public final android.view.View view1;
    public final android.view.View view2;
    /**
     * Primitive, so it is false until setIsNight writes it.
     */
    protected boolean mIsNight;

    /**
     * In the argument order, detailValue2 comes before detailValue1. Each is assigned by name, so
     * callers must pass them in this order; swapping two TextViews still compiles but exchanges
     * the views.
     */
    protected StockCompanyFollowHoldDetialBdgsChartBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixnelia.quotes.stock.view.StockLineBarView2 chartView,
            android.widget.RelativeLayout titleLayout,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingEmptyView,
            android.widget.RelativeLayout detailLayout,
            android.widget.TextView headerText1,
            android.widget.TextView headerText2,
            android.widget.TextView detailValue2,
            android.widget.TextView detailValue1,
            android.widget.TextView detailLabel,
            android.view.View view1,
            android.view.View view2) {
        super(bindingComponent, root, localFieldCount);
        this.chartView = chartView;
        this.titleLayout = titleLayout;
        this.loadingEmptyView = loadingEmptyView;
        this.detailLayout = detailLayout;
        this.headerText1 = headerText1;
        this.headerText2 = headerText2;
        this.detailValue2 = detailValue2;
        this.detailValue1 = detailValue1;
        this.detailLabel = detailLabel;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * A null Boolean passed here throws when it is unboxed.
     */
    public abstract void setIsNight(boolean isNight);

}
