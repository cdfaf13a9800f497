/*
 * Holds the 24 typed views of the ARK scale tab binding and its isNight variable. The subclass
 * passes the views to the constructor in a fixed order, and each is stored in a final field.
 * Callers then read the fields directly instead of looking views up. Setting isNight is left to
 * the abstract setter.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/ark_clloement_fragment (no first-commit Impl): the ARK page's scale tab, views
 * under the names MarketArkClloementFragment calls them by.
 */
public abstract class ArkClloementFragmentBinding extends ViewDataBinding {
    /**
     * Filled from slot 0 by the subclass, so this field is the layout's root view.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.LinearLayout shotLayout;
    /**
     * A plain RecyclerView; cashFlowListView below is a different list type,
     * BaseRefreshRecycleView.
     */
    public final androidx.recyclerview.widget.RecyclerView nameListView;
    public final android.widget.TextView nameEnText;
    public final android.widget.TextView nameCnText;
    public final android.widget.TextView registPlaceText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView addressText;
    public final android.widget.TextView fundUrlText;
    /**
     * The only ExpandableTextView; the other text fields are plain TextViews.
     */
    public final com.velverio.market.view.ExpandableTextView introText;
    public final android.widget.TextView latestScaleText;
    public final android.widget.TextView periodText;
    public final android.widget.ImageView shareView;
    public final android.widget.TextView statisticsText;
    /**
     * upColorView and downColorView are typed as plain View, so either position compiles with any
     * view; only the argument order keeps them apart.
     */
    public final android.view.View upColorView;
    public final android.view.View downColorView;
    /**
     * The only EasyChartView in the binding.
     */
    public final com.ixnelia.chart.EasyChartView chartView;
    /**
     * A LinearLayout; the five TextViews that follow it are the next five constructor arguments
     * after it.
     */
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.TextView dateText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView cashInOutLabel;
    public final android.widget.TextView cashInOutText;
    /**
     * The last of the 24 arguments and the last slot (23) in the subclass's mapped array.
     */
    public final com.velverio.market.view.tableview.BaseRefreshRecycleView cashFlowListView;

    /**
     * A Boolean, so it stays null until setIsNight is called.
     */
    protected Boolean mIsNight;

    protected ArkClloementFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.LinearLayout shotLayout,
            androidx.recyclerview.widget.RecyclerView nameListView,
            android.widget.TextView nameEnText,
            android.widget.TextView nameCnText,
            android.widget.TextView registPlaceText,
            android.widget.TextView phoneText,
            android.widget.TextView addressText,
            android.widget.TextView fundUrlText,
            com.velverio.market.view.ExpandableTextView introText,
            android.widget.TextView latestScaleText,
            android.widget.TextView periodText,
            android.widget.ImageView shareView,
            android.widget.TextView statisticsText,
            android.view.View upColorView,
            android.view.View downColorView,
            com.ixnelia.chart.EasyChartView chartView,
            android.widget.LinearLayout infoLayout,
            android.widget.TextView dateText,
            android.widget.TextView priceText,
            android.widget.TextView valueText,
            android.widget.TextView cashInOutLabel,
            android.widget.TextView cashInOutText,
            com.velverio.market.view.tableview.BaseRefreshRecycleView cashFlowListView) {
        // localFieldCount is the number of observable fields the library tracks; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        // Each assignment mirrors a parameter of the same name, so the parameter order is the
        // contract with the subclass.
        this.refreshLayout = refreshLayout;
        this.shotLayout = shotLayout;
        this.nameListView = nameListView;
        this.nameEnText = nameEnText;
        this.nameCnText = nameCnText;
        this.registPlaceText = registPlaceText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.fundUrlText = fundUrlText;
        this.introText = introText;
        this.latestScaleText = latestScaleText;
        this.periodText = periodText;
        this.shareView = shareView;
        this.statisticsText = statisticsText;
        this.upColorView = upColorView;
        this.downColorView = downColorView;
        this.chartView = chartView;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
        this.priceText = priceText;
        this.valueText = valueText;
        this.cashInOutLabel = cashInOutLabel;
        this.cashInOutText = cashInOutText;
        this.cashFlowListView = cashFlowListView;
    }

    /**
     * Abstract so the subclass decides how isNight is stored.
     */
    public abstract void setIsNight(Boolean isNight);
}
