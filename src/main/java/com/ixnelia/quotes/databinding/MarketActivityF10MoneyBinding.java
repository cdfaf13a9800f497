/*
 * Gives typed access to the fourteen views of the money-flow screen, plus one boxed night flag.
 * The views include a bar chart, a capital line chart and a pull-to-refresh scroll view. A
 * subclass fills the views through the constructor and implements setIsNight. getIsNight returns
 * the stored Boolean, which is null until set. The static helpers inflate the layout with or
 * without a parent, or bind an existing view, all through DataBindingUtil.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/market_activity_f10_money (its views and variables, as MarketActivityF10MoneyBindingImpl fills them). */
public abstract class MarketActivityF10MoneyBinding extends ViewDataBinding {
    /**
     * No nullness annotations here, but each field is assigned once, from the constructor.
     */
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView outflowIndicator;
    public final android.widget.ImageView inflowIndicator;
    public final android.widget.LinearLayout outflowLayout;
    public final com.github.mikephil.charting.charts.BarChart moneyBarChart;
    public final com.velverio.market.view.chart.MYCapitalChartView moneyLineChart;
    public final android.widget.LinearLayout inflowLayout;
    public final com.pulltorefresh.library.PullToRefreshMyScrollView pulltorefreshscrollview;
    public final com.evdevan.comm.view.TopTitleView topTitleview;
    public final android.widget.TextView valueText;
    public final android.widget.TextView emptyView;
    public final android.widget.TextView changeText;
    public final android.widget.TextView unitText;
    public final android.widget.TextView titleText;
    /**
     * Boxed and unannotated: it may hold null, true or false.
     */
    protected java.lang.Boolean mIsNight;

    protected MarketActivityF10MoneyBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout rootLayout, android.widget.ImageView outflowIndicator, android.widget.ImageView inflowIndicator, android.widget.LinearLayout outflowLayout, com.github.mikephil.charting.charts.BarChart moneyBarChart, com.velverio.market.view.chart.MYCapitalChartView moneyLineChart, android.widget.LinearLayout inflowLayout, com.pulltorefresh.library.PullToRefreshMyScrollView pulltorefreshscrollview, com.evdevan.comm.view.TopTitleView topTitleview, android.widget.TextView valueText, android.widget.TextView emptyView, android.widget.TextView changeText, android.widget.TextView unitText, android.widget.TextView titleText) {
        // The argument order is fixed: layouts and indicators first, then the charts, the scroll
        // view and the title view, then the five text views; a subclass must pass them in that
        // order.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.outflowIndicator = outflowIndicator;
        this.inflowIndicator = inflowIndicator;
        this.outflowLayout = outflowLayout;
        this.moneyBarChart = moneyBarChart;
        this.moneyLineChart = moneyLineChart;
        this.inflowLayout = inflowLayout;
        this.pulltorefreshscrollview = pulltorefreshscrollview;
        this.topTitleview = topTitleview;
        this.valueText = valueText;
        this.emptyView = emptyView;
        this.changeText = changeText;
        this.unitText = unitText;
        this.titleText = titleText;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static MarketActivityF10MoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root; the binding is returned either way.
        return DataBindingUtil.inflate(inflater, R.layout.market_activity_f10_money, root, attachToRoot);
    }

    public static MarketActivityF10MoneyBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no layout params until it is added.
        return DataBindingUtil.inflate(inflater, R.layout.market_activity_f10_money, null, false);
    }

    public static MarketActivityF10MoneyBinding bind(View view) {
        // Binds a view inflated from market_activity_f10_money, using the default component.
        return (MarketActivityF10MoneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_activity_f10_money);
    }
}
