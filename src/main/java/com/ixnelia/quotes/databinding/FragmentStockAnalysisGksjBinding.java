/*
 * Abstract data-binding holder for layout fragment_stock_analysis_gksj: five views set once by the
 * subclass constructor, and a boxed night flag whose setter the subclass implements.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_stock_analysis_gksj (no first-commit Impl): the analysis tab's
 * short-selling section, views under the names StockAnalysisFragmentGKSJViewHolder calls them by.
 */
public abstract class FragmentStockAnalysisGksjBinding extends ViewDataBinding {
    public final android.widget.ImageView ivHelp;
    public final android.widget.ImageView ivShare;
    public final android.widget.LinearLayout mhsslvDaily;
    public final com.ixnelia.quotes.stock.view.StockShortSellingChartView mhsslvDailyMhsslv;
    public final com.ixnelia.quotes.stock.view.StockShortSellingChartView mhsslvPosition;

    /**
     * Boxed, so null until set; unboxing getIsNight() before then throws a NullPointerException.
     */
    protected Boolean mIsNight;

    /**
     * The two StockShortSellingChartView arguments share a type, so swapping them still compiles;
     * order alone decides which field gets which chart.
     */
    protected FragmentStockAnalysisGksjBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivHelp,
            android.widget.ImageView ivShare,
            android.widget.LinearLayout mhsslvDaily,
            com.ixnelia.quotes.stock.view.StockShortSellingChartView mhsslvDailyMhsslv,
            com.ixnelia.quotes.stock.view.StockShortSellingChartView mhsslvPosition) {
        super(bindingComponent, root, localFieldCount);
        this.ivHelp = ivHelp;
        this.ivShare = ivShare;
        this.mhsslvDaily = mhsslvDaily;
        this.mhsslvDailyMhsslv = mhsslvDailyMhsslv;
        this.mhsslvPosition = mhsslvPosition;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
