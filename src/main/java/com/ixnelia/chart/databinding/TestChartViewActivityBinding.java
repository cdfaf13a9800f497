package com.ixnelia.chart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/test_chart_view_activity (the simple chart test page: title bar, the chart, buttons to switch the bottom chart and open the complex page), under the names its page (TestEasyChartViewActivity) uses. Written with its
 * Impl (the first commit has neither).
 */
public abstract class TestChartViewActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView titleBar;
    public final com.ixnelia.chart.EasyChartView chartView;
    public final android.widget.Button btnUpDownRect;
    public final android.widget.Button btnLine;
    public final android.widget.Button btnTwoRect;
    public final android.widget.Button btnComplex;
    protected Boolean mNightSkin;

    protected TestChartViewActivityBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.view.TopTitleView titleBar, com.ixnelia.chart.EasyChartView chartView, android.widget.Button btnUpDownRect, android.widget.Button btnLine, android.widget.Button btnTwoRect, android.widget.Button btnComplex) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.chartView = chartView;
        this.btnUpDownRect = btnUpDownRect;
        this.btnLine = btnLine;
        this.btnTwoRect = btnTwoRect;
        this.btnComplex = btnComplex;
    }

    public abstract void setNightSkin(Boolean nightSkin);

    public Boolean getNightSkin() {
        return mNightSkin;
    }
}
