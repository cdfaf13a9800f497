/*
 * Holds the views of the street goods tab as public final fields, set once in the protected
 * constructor in the order the subclass passes them. It also holds a nullable isNight value whose
 * setter the subclass supplies. inflate names the layout from the quotes module's R class, while
 * bind leaves it to DataBindingUtil to work out which binding the view belongs to.
 */
package com.velverio.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_streetgoods_fragment: a warrant's street goods tab: the period buttons, the street stock/price chart with its touch pop-up, the street volume bars, the last five days (StockStreetGoodFragment); the bars are a second StreetGoodsView. */
public abstract class StockStreetgoodsFragmentBinding extends ViewDataBinding {
    public final android.widget.TextView tvTitle;
    public final android.view.View dividerTop;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton rbFiveDays;
    public final android.widget.RadioButton rbTenDays;
    public final android.widget.RadioButton rbTwentyDays;
    public final android.widget.RadioButton rbSixtyDays;
    public final android.widget.TextView tvChartTitle;
    public final android.view.View viewGreenLegend;
    public final android.view.View viewRedLegend;
    public final com.velverio.market.view.StreetGoodsView streetGoodsView;
    public final android.widget.LinearLayout popupLayout;
    public final android.widget.TextView tvPopupDate;
    public final android.widget.TextView tvPopupPrice;
    public final android.widget.TextView tvPopupRatio;
    public final android.widget.TextView tvPopupStreetVolume;
    public final android.widget.TextView tvPopupVolume;
    public final android.widget.TextView tvPopupTurnover;
    /**
     * A nested binding of an included layout rather than a View, so code reaches the included
     * views through it; noDataBar below is the same kind.
     */
    public final com.evdevan.comm.databinding.BaseEmptyTextViewBinding noDataChart;
    public final android.view.View dividerChart;
    /**
     * Same type as streetGoodsView, so the two are told apart only by their position in the
     * constructor; swapping them compiles without complaint.
     */
    public final com.velverio.market.view.StreetGoodsView streetGoodsBarView;
    public final com.evdevan.comm.databinding.BaseEmptyTextViewBinding noDataBar;
    public final android.view.View dividerList;
    public final android.widget.LinearLayout summaryLayout;
    public final android.widget.TextView tvSummaryTitle;
    public final android.widget.TextView tvMore;
    public final android.widget.TextView tvIssueVolume;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View dividerBottom;
    /**
     * Boxed, so it is null until setIsNight runs, and readers of getIsNight must allow for null.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * localFieldCount goes straight to ViewDataBinding. The twenty-nine parameters after it must
     * line up one-to-one with the subclass's argument list, since several share a type.
     */
    protected StockStreetgoodsFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvTitle, android.view.View dividerTop, android.widget.RadioGroup radioGroup, android.widget.RadioButton rbFiveDays, android.widget.RadioButton rbTenDays, android.widget.RadioButton rbTwentyDays, android.widget.RadioButton rbSixtyDays, android.widget.TextView tvChartTitle, android.view.View viewGreenLegend, android.view.View viewRedLegend, com.velverio.market.view.StreetGoodsView streetGoodsView, android.widget.LinearLayout popupLayout, android.widget.TextView tvPopupDate, android.widget.TextView tvPopupPrice, android.widget.TextView tvPopupRatio, android.widget.TextView tvPopupStreetVolume, android.widget.TextView tvPopupVolume, android.widget.TextView tvPopupTurnover, com.evdevan.comm.databinding.BaseEmptyTextViewBinding noDataChart, android.view.View dividerChart, com.velverio.market.view.StreetGoodsView streetGoodsBarView, com.evdevan.comm.databinding.BaseEmptyTextViewBinding noDataBar, android.view.View dividerList, android.widget.LinearLayout summaryLayout, android.widget.TextView tvSummaryTitle, android.widget.TextView tvMore, android.widget.TextView tvIssueVolume, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View dividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.dividerTop = dividerTop;
        this.radioGroup = radioGroup;
        this.rbFiveDays = rbFiveDays;
        this.rbTenDays = rbTenDays;
        this.rbTwentyDays = rbTwentyDays;
        this.rbSixtyDays = rbSixtyDays;
        this.tvChartTitle = tvChartTitle;
        this.viewGreenLegend = viewGreenLegend;
        this.viewRedLegend = viewRedLegend;
        this.streetGoodsView = streetGoodsView;
        this.popupLayout = popupLayout;
        this.tvPopupDate = tvPopupDate;
        this.tvPopupPrice = tvPopupPrice;
        this.tvPopupRatio = tvPopupRatio;
        this.tvPopupStreetVolume = tvPopupStreetVolume;
        this.tvPopupVolume = tvPopupVolume;
        this.tvPopupTurnover = tvPopupTurnover;
        this.noDataChart = noDataChart;
        this.dividerChart = dividerChart;
        this.streetGoodsBarView = streetGoodsBarView;
        this.noDataBar = noDataBar;
        this.dividerList = dividerList;
        this.summaryLayout = summaryLayout;
        this.tvSummaryTitle = tvSummaryTitle;
        this.tvMore = tvMore;
        this.tvIssueVolume = tvIssueVolume;
        this.recyclerView = recyclerView;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Abstract so that the subclass can mark itself dirty and request a rebind when the value
     * changes.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static StockStreetgoodsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout id comes from com.ixnelia.quotes.R, not from this package's R; the binding
        // type is inferred from the return type.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_streetgoods_fragment, root, attachToRoot);
    }

    public static StockStreetgoodsFragmentBinding bind(View view) {
        // Unlike inflate, no layout id is named here. DataBindingUtil decides from the view which
        // binding to return, and the result is taken as this type without an explicit cast.
        return DataBindingUtil.bind(view);
    }
}
