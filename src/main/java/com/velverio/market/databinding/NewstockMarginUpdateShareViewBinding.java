/*
 * Holds the seventeen views of the margin update share picture as public final fields, each set
 * once by the protected constructor and never changed. A subclass finds the views and passes them
 * in the same positional order as the parameters, so reordering either list silently swaps views
 * of the same type. There are no variables and no static inflate or bind helpers here, so
 * instances come only from a subclass constructor.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/newstock_margin_update_share_view (no first-commit Impl): the margin trend's share picture: the stock, its subscription and the trend chart. */
public abstract class NewstockMarginUpdateShareViewBinding extends ViewDataBinding {
    public final android.widget.TextView tvStockName;
    public final android.widget.TextView tvStockCode;
    public final android.widget.TextView tvUpdateTime;
    public final android.widget.TextView tvSubscribed;
    /**
     * One of five fire icons kept as separate fields rather than an array, so code that shows or
     * hides them must address each of ivFire1 to ivFire5.
     */
    public final android.widget.ImageView ivFire1;
    public final android.widget.ImageView ivFire2;
    public final android.widget.ImageView ivFire3;
    public final android.widget.ImageView ivFire4;
    public final android.widget.ImageView ivFire5;
    public final android.widget.TextView tvForecastHuibo;
    public final android.widget.TextView tvTotalMargin;
    public final android.widget.TextView tvRaiseMoney;
    public final android.widget.TextView tvUpdateCount;
    /**
     * The chart is an ImageView, so whatever fills it must supply a drawable or bitmap rather than
     * data points.
     */
    public final android.widget.ImageView ivMarginChart;
    public final android.widget.LinearLayout changeSummaryLayout;
    public final android.widget.TextView tvChangeSummary;
    public final android.widget.LinearLayout shareBottomContainer;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks; the shown subclass passes 0.
     */
    protected NewstockMarginUpdateShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvStockName,
            android.widget.TextView tvStockCode,
            android.widget.TextView tvUpdateTime,
            android.widget.TextView tvSubscribed,
            android.widget.ImageView ivFire1,
            android.widget.ImageView ivFire2,
            android.widget.ImageView ivFire3,
            android.widget.ImageView ivFire4,
            android.widget.ImageView ivFire5,
            android.widget.TextView tvForecastHuibo,
            android.widget.TextView tvTotalMargin,
            android.widget.TextView tvRaiseMoney,
            android.widget.TextView tvUpdateCount,
            android.widget.ImageView ivMarginChart,
            android.widget.LinearLayout changeSummaryLayout,
            android.widget.TextView tvChangeSummary,
            android.widget.LinearLayout shareBottomContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStockName = tvStockName;
        this.tvStockCode = tvStockCode;
        this.tvUpdateTime = tvUpdateTime;
        this.tvSubscribed = tvSubscribed;
        this.ivFire1 = ivFire1;
        this.ivFire2 = ivFire2;
        this.ivFire3 = ivFire3;
        this.ivFire4 = ivFire4;
        this.ivFire5 = ivFire5;
        this.tvForecastHuibo = tvForecastHuibo;
        this.tvTotalMargin = tvTotalMargin;
        this.tvRaiseMoney = tvRaiseMoney;
        this.tvUpdateCount = tvUpdateCount;
        this.ivMarginChart = ivMarginChart;
        this.changeSummaryLayout = changeSummaryLayout;
        this.tvChangeSummary = tvChangeSummary;
        this.shareBottomContainer = shareBottomContainer;
    }
}
