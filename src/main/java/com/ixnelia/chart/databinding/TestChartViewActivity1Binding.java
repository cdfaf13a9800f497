package com.ixnelia.chart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/test_chart_view_activity1 (the complex chart test page: title bar, the chart, buttons to switch its lines or bars and show or hide each line), under the names its page (TestComplexChartViewActivity) uses. Written with its
 * Impl (the first commit has neither).
 */
public abstract class TestChartViewActivity1Binding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView titleBar;
    public final com.ixnelia.chart.EasyChartView chartView;
    public final android.widget.Button btnShowThreeLine;
    public final android.widget.Button btnShowThreeRect;
    public final android.widget.Button btnToggleLine;
    public final android.widget.Button btnToggleLine1;
    public final android.widget.Button btnToggleLine2;
    protected Boolean mNightSkin;

    protected TestChartViewActivity1Binding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.view.TopTitleView titleBar, com.ixnelia.chart.EasyChartView chartView, android.widget.Button btnShowThreeLine, android.widget.Button btnShowThreeRect, android.widget.Button btnToggleLine, android.widget.Button btnToggleLine1, android.widget.Button btnToggleLine2) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.chartView = chartView;
        this.btnShowThreeLine = btnShowThreeLine;
        this.btnShowThreeRect = btnShowThreeRect;
        this.btnToggleLine = btnToggleLine;
        this.btnToggleLine1 = btnToggleLine1;
        this.btnToggleLine2 = btnToggleLine2;
    }

    public abstract void setNightSkin(Boolean nightSkin);

    public Boolean getNightSkin() {
        return mNightSkin;
    }
}
