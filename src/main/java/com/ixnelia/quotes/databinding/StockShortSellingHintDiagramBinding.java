package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_short_selling_daily_activity (no first-commit Impl): the chart block of the short-selling page (its hintDiagram), the part of the page's layout under ss_hint_diagram.
 */
public abstract class StockShortSellingHintDiagramBinding extends ViewDataBinding {
    public final com.ixnelia.quotes.stock.view.StockShortSellingChartView stockDiagramShortSellingChartView;

    protected Boolean mIsNight;

    protected StockShortSellingHintDiagramBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixnelia.quotes.stock.view.StockShortSellingChartView stockDiagramShortSellingChartView) {
        super(bindingComponent, root, localFieldCount);
        this.stockDiagramShortSellingChartView = stockDiagramShortSellingChartView;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
