/*
 * Holds the views of the institutions' option-holdings chart layout as final fields: the chart
 * view, the title and detail rows, the loading/empty view and three spacer views. A subclass finds
 * them and hands them in once through the constructor. The night flag sits in mIsNight, but
 * setIsNight is abstract, so storing and applying the skin is left to a subclass. The class has no
 * getter and no inflate or bind factory of its own.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_company_follow_hold_detial_option_chart (written from the first-commit
 * StockCompanyFollowHoldDetialOptionChartBindingImpl): the chart of the institutions' option holdings (calls
 * and puts), with its touch detail and its loading/empty view.
 */
public abstract class StockCompanyFollowHoldDetialOptionChartBinding extends ViewDataBinding {
    public final com.ixnelia.quotes.stock.view.StockLineBarView2 chartView;
    public final android.widget.RelativeLayout titleLayout;
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingEmptyView;
    public final android.widget.RelativeLayout detailLayout;
    public final android.widget.TextView headerText1;
    public final android.widget.TextView headerText2;
    public final android.widget.TextView headerText3;
    public final android.widget.TextView detailValue2;
    public final android.widget.TextView detailValue1;
    public final android.widget.TextView detailValue8;
    public final android.widget.TextView detailValue7;
    public final android.widget.TextView detailValue4;
    public final android.widget.TextView detailValue3;
    public final android.widget.TextView detailValue6;
    public final android.widget.TextView detailValue5;
    public final android.widget.TextView detailLabel;
    public final android.widget.TextView view1;
    public final android.view.View view2;
    public final android.view.View view3;
    /**
     * Starts false until a subclass stores a value.
     */
    protected boolean mIsNight;

    /**
     * The arguments are positional and the detail values come in the order 2, 1, 8, 7, 4, 3, 6, 5.
     * A subclass passing views in any other order compiles, because every one is a TextView, but
     * it puts each view under the wrong name, for example detailValue1 would receive the view
     * meant for detailValue2.
     */
    protected StockCompanyFollowHoldDetialOptionChartBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixnelia.quotes.stock.view.StockLineBarView2 chartView,
            android.widget.RelativeLayout titleLayout,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingEmptyView,
            android.widget.RelativeLayout detailLayout,
            android.widget.TextView headerText1,
            android.widget.TextView headerText2,
            android.widget.TextView headerText3,
            android.widget.TextView detailValue2,
            android.widget.TextView detailValue1,
            android.widget.TextView detailValue8,
            android.widget.TextView detailValue7,
            android.widget.TextView detailValue4,
            android.widget.TextView detailValue3,
            android.widget.TextView detailValue6,
            android.widget.TextView detailValue5,
            android.widget.TextView detailLabel,
            android.widget.TextView view1,
            android.view.View view2,
            android.view.View view3) {
        // The base class records the component, the root and the count of observed fields
        // (localFieldCount) before the view fields are filled.
        super(bindingComponent, root, localFieldCount);
        this.chartView = chartView;
        this.titleLayout = titleLayout;
        this.loadingEmptyView = loadingEmptyView;
        this.detailLayout = detailLayout;
        this.headerText1 = headerText1;
        this.headerText2 = headerText2;
        this.headerText3 = headerText3;
        this.detailValue2 = detailValue2;
        this.detailValue1 = detailValue1;
        this.detailValue8 = detailValue8;
        this.detailValue7 = detailValue7;
        this.detailValue4 = detailValue4;
        this.detailValue3 = detailValue3;
        this.detailValue6 = detailValue6;
        this.detailValue5 = detailValue5;
        this.detailLabel = detailLabel;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Abstract so that each implementation decides how the flag recolours the views; nothing in
     * this class calls it.
     */
    public abstract void setIsNight(boolean isNight);

}
