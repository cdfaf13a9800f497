/*
 * Stores the institution-count chart's twenty-five views as final fields. These are a
 * StockLineBarView2 chart, title and detail rows, a loading/empty view, five header texts, ten
 * detail values with a label, four plain views, and a TextView named view1. Each argument is
 * assigned to the field of the same name, so the constructor's parameter order, not the numbering,
 * fixes which view lands where.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_company_follow_hold_detial_bdjs_chart (written from the first-commit
 * StockCompanyFollowHoldDetialBdjsChartBindingImpl): the chart of how many institutions added, reduced,
 * opened and closed, with its touch detail and its loading/empty view.
 */
public abstract class StockCompanyFollowHoldDetialBdjsChartBinding extends ViewDataBinding {
    /**
     * The chart comes first in both the field list and the argument list; the loading/empty view
     * is third.
     */
    public final com.ixnelia.quotes.stock.view.StockLineBarView2 chartView;
    public final android.widget.RelativeLayout titleLayout;
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingEmptyView;
    public final android.widget.RelativeLayout detailLayout;
    public final android.widget.TextView headerText1;
    public final android.widget.TextView headerText2;
    public final android.widget.TextView headerText3;
    public final android.widget.TextView headerText4;
    public final android.widget.TextView headerText5;
    /**
     * The detail values are declared in pairs with the higher number first (6, 5, 2, 1, 8, 7, 10,
     * 9), then 4 and 3 after detailLabel. The constructor takes them in this same order.
     */
    public final android.widget.TextView detailValue6;
    public final android.widget.TextView detailValue5;
    public final android.widget.TextView detailValue2;
    public final android.widget.TextView detailValue1;
    public final android.widget.TextView detailValue8;
    public final android.widget.TextView detailValue7;
    public final android.widget.TextView detailValue10;
    public final android.widget.TextView detailValue9;
    public final android.widget.TextView detailLabel;
    public final android.widget.TextView detailValue4;
    public final android.widget.TextView detailValue3;
    /**
     * This is typed as TextView, unlike the other viewN fields, which are plain Views.
     */
    public final android.widget.TextView view1;
    public final android.view.View view2;
    /**
     * It sits between view2 and view4 in the order, and there is no view3 field.
     */
    public final android.view.View borderView;
    public final android.view.View view4;
    public final android.view.View view5;
    /**
     * Primitive, so it is false until setIsNight writes it.
     */
    protected boolean mIsNight;

    /**
     * The twenty-five arguments include twenty TextViews in a row apart from the layouts. Mixing
     * up two of them, such as two detail values, compiles but swaps those views.
     */
    protected StockCompanyFollowHoldDetialBdjsChartBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixnelia.quotes.stock.view.StockLineBarView2 chartView,
            android.widget.RelativeLayout titleLayout,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingEmptyView,
            android.widget.RelativeLayout detailLayout,
            android.widget.TextView headerText1,
            android.widget.TextView headerText2,
            android.widget.TextView headerText3,
            android.widget.TextView headerText4,
            android.widget.TextView headerText5,
            android.widget.TextView detailValue6,
            android.widget.TextView detailValue5,
            android.widget.TextView detailValue2,
            android.widget.TextView detailValue1,
            android.widget.TextView detailValue8,
            android.widget.TextView detailValue7,
            android.widget.TextView detailValue10,
            android.widget.TextView detailValue9,
            android.widget.TextView detailLabel,
            android.widget.TextView detailValue4,
            android.widget.TextView detailValue3,
            android.widget.TextView view1,
            android.view.View view2,
            android.view.View borderView,
            android.view.View view4,
            android.view.View view5) {
        // Assignments follow the declaration order of the fields, so detailValue6 is stored before
        // detailValue5 and detailValue4 after detailLabel.
        super(bindingComponent, root, localFieldCount);
        this.chartView = chartView;
        this.titleLayout = titleLayout;
        this.loadingEmptyView = loadingEmptyView;
        this.detailLayout = detailLayout;
        this.headerText1 = headerText1;
        this.headerText2 = headerText2;
        this.headerText3 = headerText3;
        this.headerText4 = headerText4;
        this.headerText5 = headerText5;
        this.detailValue6 = detailValue6;
        this.detailValue5 = detailValue5;
        this.detailValue2 = detailValue2;
        this.detailValue1 = detailValue1;
        this.detailValue8 = detailValue8;
        this.detailValue7 = detailValue7;
        this.detailValue10 = detailValue10;
        this.detailValue9 = detailValue9;
        this.detailLabel = detailLabel;
        this.detailValue4 = detailValue4;
        this.detailValue3 = detailValue3;
        this.view1 = view1;
        this.view2 = view2;
        this.borderView = borderView;
        this.view4 = view4;
        this.view5 = view5;
    }

    /**
     * This takes a primitive, so unboxing a null Boolean at the call site throws.
     */
    public abstract void setIsNight(boolean isNight);

}
