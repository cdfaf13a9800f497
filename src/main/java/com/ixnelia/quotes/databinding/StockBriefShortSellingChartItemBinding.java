package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_brief_short_selling_chart_item: the short-selling chart row
 * (StockBriefShortSellingActivityListAdapter): the bar-line chart and the touch window with the day, the
 * shares sold short and their part of the turnover. Written with its Impl (the first commit has none).
 */
public abstract class StockBriefShortSellingChartItemBinding extends ViewDataBinding {
    public final com.velverio.market.view.BarLineChartView chartView;
    public final android.widget.RelativeLayout touchInfoLayout;
    public final android.widget.TextView touchDate;
    public final android.widget.TextView touchShares;
    public final android.widget.TextView touchRatio;
    protected boolean mIsNight;
    protected boolean mIsEn;

    protected StockBriefShortSellingChartItemBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.view.BarLineChartView chartView,
            android.widget.RelativeLayout touchInfoLayout,
            android.widget.TextView touchDate,
            android.widget.TextView touchShares,
            android.widget.TextView touchRatio) {
        super(bindingComponent, root, localFieldCount);
        this.chartView = chartView;
        this.touchInfoLayout = touchInfoLayout;
        this.touchDate = touchDate;
        this.touchShares = touchShares;
        this.touchRatio = touchRatio;
    }

    public abstract void setIsNight(boolean isNight);

    public abstract void setIsEn(boolean isEn);
}
