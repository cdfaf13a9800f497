/*
 * Holds the views of the US short-interest chart row and two flags for its Impl to set. The
 * constructor only stores each view passed in, and setIsNight and setIsSelected are left abstract.
 * The tips have two label/value pairs plus a third and a fourth label that have no value views.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_brief_short_selling_usa_chart_item (written from the first-commit
 * StockBriefShortSellingUsaChartItemBindingImpl): a US stock's short-interest chart row (its bar-line chart,
 * the touch tips with two label/value pairs and the legend).
 */
public abstract class StockBriefShortSellingUsaChartItemBinding extends ViewDataBinding {
    public final com.velverio.market.view.BarLineChartView chart;
    public final android.widget.TextView tvSecondLabel;
    public final android.widget.TextView tvSecondValue;
    /**
     * gukongbilvyanse, gukongbilvyanse2, gukongshuliangyanse and gukongshuliangyanse2 are typed
     * only as View.
     */
    public final android.view.View gukongbilvyanse;
    public final android.view.View gukongbilvyanse2;
    public final android.widget.TextView tvFirstLabel;
    public final android.widget.TextView tvFirstValue;
    public final android.view.View gukongshuliangyanse;
    public final android.view.View gukongshuliangyanse2;
    /**
     * The tips box is a ConstraintLayout while chartLayout is a RelativeLayout, so code that sets
     * their layout params must use the matching type.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout tipsLayout;
    public final android.widget.RelativeLayout chartLayout;
    public final android.widget.TextView tvFourthLabel;
    public final android.widget.TextView tvThirdLabel;
    public final android.widget.TextView tvTipsTitle;
    /**
     * These flags are kept for the Impl; no getter is declared here, so subclasses read them
     * directly.
     */
    protected boolean mIsNight;
    protected boolean mIsSelected;

    /**
     * The arguments must come in this exact order, with the second pair before the first. Seven
     * are TextViews and four are plain Views, so two of the same type passed in swapped order
     * still compile but bind the wrong views.
     */
    protected StockBriefShortSellingUsaChartItemBinding(Object bindingComponent, View root, int localFieldCount,
            com.velverio.market.view.BarLineChartView chart,
            android.widget.TextView tvSecondLabel,
            android.widget.TextView tvSecondValue,
            android.view.View gukongbilvyanse,
            android.view.View gukongbilvyanse2,
            android.widget.TextView tvFirstLabel,
            android.widget.TextView tvFirstValue,
            android.view.View gukongshuliangyanse,
            android.view.View gukongshuliangyanse2,
            androidx.constraintlayout.widget.ConstraintLayout tipsLayout,
            android.widget.RelativeLayout chartLayout,
            android.widget.TextView tvFourthLabel,
            android.widget.TextView tvThirdLabel,
            android.widget.TextView tvTipsTitle) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.tvSecondLabel = tvSecondLabel;
        this.tvSecondValue = tvSecondValue;
        this.gukongbilvyanse = gukongbilvyanse;
        this.gukongbilvyanse2 = gukongbilvyanse2;
        this.tvFirstLabel = tvFirstLabel;
        this.tvFirstValue = tvFirstValue;
        this.gukongshuliangyanse = gukongshuliangyanse;
        this.gukongshuliangyanse2 = gukongshuliangyanse2;
        this.tipsLayout = tipsLayout;
        this.chartLayout = chartLayout;
        this.tvFourthLabel = tvFourthLabel;
        this.tvThirdLabel = tvThirdLabel;
        this.tvTipsTitle = tvTipsTitle;
    }

    public abstract void setIsNight(boolean isNight);

    public abstract void setIsSelected(boolean isSelected);

}
