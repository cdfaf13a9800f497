/*
 * Holds the two view references of the sideways short-selling layout, the price bar and the chart,
 * which a subclass assigns once through the protected constructor. isNight is a nullable value
 * that the subclass stores, and getIsNight reads it back, returning null before any set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_short_selling_daily_activity_landscape (no first-commit Impl): the short-selling chart turned sideways, views under the names StockShortSellingLandscapeActivity calls them by.
 */
public abstract class StockShortSellingDailyActivityLandscapeBinding extends ViewDataBinding {
    public final com.velverio.market.module.quotes.view.StockTopPriceViewLandscape topPriceView;
    public final com.ixnelia.quotes.stock.view.StockShortSellingChartView chartView;

    /**
     * Null until set, and nothing in the binding reads it to style a view.
     */
    protected Boolean mIsNight;

    protected StockShortSellingDailyActivityLandscapeBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.module.quotes.view.StockTopPriceViewLandscape topPriceView,
            com.ixnelia.quotes.stock.view.StockShortSellingChartView chartView) {
        super(bindingComponent, root, localFieldCount);
        this.topPriceView = topPriceView;
        this.chartView = chartView;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
