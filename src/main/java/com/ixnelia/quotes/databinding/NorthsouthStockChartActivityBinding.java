/*
 * Abstract holder for the landscape holdings chart's views: the constructor stores each view once
 * in a public final field, in the order the generated subclass resolves them, slots 1 to 21. The
 * static inflate methods create the view tree and its binding from
 * layout/northsouth_stock_chart_activity, and bind attaches a binding to a tree already inflated
 * from it. The night flag is held in mIsNight and read back through getIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/northsouth_stock_chart_activity (no first-commit Impl): the landscape Stock Connect holdings chart (NorthSouthStockAnalysisChartActivity): the price head, the update time, the close/cost price tabs with their texts and lines, the rise/fall marks, the chart with its long-press box and the detail link; views under the page's names.
 */
public abstract class NorthsouthStockChartActivityBinding extends ViewDataBinding {
    public final com.velverio.market.module.quotes.view.StockTopPriceViewLandscape topPrice;
    public final android.widget.TextView updateText;
    /**
     * Its text and underline are title2 and divider2, not title and divider1: the names run
     * crosswise to the tabs.
     */
    public final android.widget.LinearLayout tab1Button;
    public final android.widget.TextView title2;
    public final android.view.View divider2;
    /**
     * Its text is title and its underline divider1.
     */
    public final android.widget.LinearLayout tab2Button;
    public final android.widget.TextView title;
    public final android.view.View divider1;
    public final android.view.View upBar;
    public final android.view.View downBar;
    public final android.widget.TextView detailButton;
    public final android.widget.ImageView detailIcon;
    public final com.ixnelia.quotes.stock.view.StockLineBarView2 chart;
    /**
     * The seven tooltip text views after it sit in slots 15 to 21, in field order.
     */
    public final android.widget.LinearLayout tooltip;
    public final android.widget.TextView tooltipDate;
    public final android.widget.TextView tooltipRate;
    public final android.widget.TextView tooltipShares;
    public final android.widget.TextView tooltipNetIn;
    public final android.widget.TextView tooltipPrice;
    public final android.widget.TextView tooltipChange;
    public final android.widget.TextView tooltipCost;

    /**
     * Null until the subclass's setIsNight stores a value.
     */
    protected Boolean mIsNight;

    /**
     * Argument order is slot order, so two of the many TextView arguments can be swapped without a
     * compile error while binding the wrong views.
     */
    protected NorthsouthStockChartActivityBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.module.quotes.view.StockTopPriceViewLandscape topPrice,
            android.widget.TextView updateText,
            android.widget.LinearLayout tab1Button,
            android.widget.TextView title2,
            android.view.View divider2,
            android.widget.LinearLayout tab2Button,
            android.widget.TextView title,
            android.view.View divider1,
            android.view.View upBar,
            android.view.View downBar,
            android.widget.TextView detailButton,
            android.widget.ImageView detailIcon,
            com.ixnelia.quotes.stock.view.StockLineBarView2 chart,
            android.widget.LinearLayout tooltip,
            android.widget.TextView tooltipDate,
            android.widget.TextView tooltipRate,
            android.widget.TextView tooltipShares,
            android.widget.TextView tooltipNetIn,
            android.widget.TextView tooltipPrice,
            android.widget.TextView tooltipChange,
            android.widget.TextView tooltipCost) {
        super(bindingComponent, root, localFieldCount);
        this.topPrice = topPrice;
        this.updateText = updateText;
        this.tab1Button = tab1Button;
        this.title2 = title2;
        this.divider2 = divider2;
        this.tab2Button = tab2Button;
        this.title = title;
        this.divider1 = divider1;
        this.upBar = upBar;
        this.downBar = downBar;
        this.detailButton = detailButton;
        this.detailIcon = detailIcon;
        this.chart = chart;
        this.tooltip = tooltip;
        this.tooltipDate = tooltipDate;
        this.tooltipRate = tooltipRate;
        this.tooltipShares = tooltipShares;
        this.tooltipNetIn = tooltipNetIn;
        this.tooltipPrice = tooltipPrice;
        this.tooltipChange = tooltipChange;
        this.tooltipCost = tooltipCost;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    @NonNull
    public static NorthsouthStockChartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned tree is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.northsouth_stock_chart_activity, root, attachToRoot);
    }

    @NonNull
    public static NorthsouthStockChartActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the layout_ attributes on the root element of the XML are dropped.
        return DataBindingUtil.inflate(inflater, R.layout.northsouth_stock_chart_activity, null, false);
    }

    public static NorthsouthStockChartActivityBinding bind(@NonNull View view) {
        // Returns the binding already attached to the view if there is one, otherwise builds it
        // from the layout the view's tag names; the cast fails if that layout is a different one.
        return (NorthsouthStockChartActivityBinding) DataBindingUtil.bind(view);
    }
}
