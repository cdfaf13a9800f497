/*
 * A BarChart that adds nothing of its own; both constructors pass straight to the chart library's,
 * so it behaves exactly as BarChart.
 */
package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/** A statements section's bar chart (StockFinanceAdapterDataBinding's chart views). */
public class ScrollBarChart extends BarChart {

    public ScrollBarChart(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so without it the chart could not be
     * declared in XML.
     */
    public ScrollBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
