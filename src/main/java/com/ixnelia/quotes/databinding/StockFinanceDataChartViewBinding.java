/*
 * Holds the views of the finance chart block so FinanceDataChartView can drive them: the legend
 * labels and colour icons, the report-type text, the tip icon, the ScrollCombinedChart with its
 * scroll arrows, the year-on-year RecyclerView, and the loading and empty layers. Twelve of the
 * eighteen views are stored twice, once under the layout name and once under the chart view's
 * name. Each pair refers to one object, so state set through either name shows in both. A subclass
 * passes the views to the constructor and implements setIsNight, and inflate builds the tree from
 * R.layout.stock_finance_data_chart_view.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.finance.ui.view.ScrollCombinedChart;

/**
 * Binding of layout/stock_finance_data_chart_view (the finance tab's bar-and-line chart block:
 * legend, report-type picker, tip icon, chart with its arrows, year-on-year row under the bars,
 * empty states), with the views as StockFinanceDataChartViewBindingImpl fills them.
 * FinanceDataChartView names them otherwise; those names stand below for the same views.
 */
public abstract class StockFinanceDataChartViewBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ImageView ivArrowLeft;
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final ImageView ivGreen;
    @NonNull
    public final ImageView mTipIcon;
    @NonNull
    public final ImageView ivValueGreen;
    @NonNull
    public final ImageView ivValueYellow;
    @NonNull
    public final ImageView ivYellow;
    @NonNull
    public final LinearLayout llLeftZhishi;
    @NonNull
    public final BaseLoadingEmptyView loadingEmptyView;
    @NonNull
    public final ScrollCombinedChart mCombinedChart;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlChartContainer;
    @NonNull
    public final RelativeLayout rlRecycleContent;
    @NonNull
    public final RelativeLayout topInfo;
    @NonNull
    public final TextView mLabelLeft;
    @NonNull
    public final TextView mArrowText;
    @NonNull
    public final TextView mLabelRight;
    /** The chart view's names. */
    public final ComposeView emptyComposeView;
    /**
     * The same ImageView as ivArrowLeft, so hiding it under one name hides it under the other.
     */
    public final ImageView moveLeftArrow;
    public final ImageView moveRightArrow;
    public final ImageView tipView;
    /**
     * The same layer as loadingEmptyView; a state set here is what loadingEmptyView reports.
     */
    public final BaseLoadingEmptyView stateLayout;
    public final ScrollCombinedChart combinedChart;
    /**
     * The same list as recyclerView, so an adapter set here replaces the one seen through
     * recyclerView.
     */
    public final RecyclerView tongBiRecyclerView;
    public final RelativeLayout chartLayout;
    public final RelativeLayout tongBiLayout;
    public final TextView greenNameText;
    /**
     * The same TextView as mArrowText, which sits between the two legend labels in the argument
     * order.
     */
    public final TextView selectTypeText;
    public final TextView yellowNameText;
    @Nullable
    protected Boolean mIsNight;

    /**
     * Eighteen views arrive by position, with runs of one type: four ImageViews in a row, then
     * three TextViews at the end. A reordered argument list would compile and bind the wrong view,
     * and the aliases assigned below would follow it.
     */
    protected StockFinanceDataChartViewBinding(Object bindingComponent, View root, int localFieldCount, ComposeView composeView, ImageView ivArrowLeft, ImageView ivArrowRight, ImageView ivGreen, ImageView mTipIcon, ImageView ivValueGreen, ImageView ivValueYellow, ImageView ivYellow, LinearLayout llLeftZhishi, BaseLoadingEmptyView loadingEmptyView, ScrollCombinedChart mCombinedChart, RecyclerView recyclerView, RelativeLayout rlChartContainer, RelativeLayout rlRecycleContent, RelativeLayout topInfo, TextView mLabelLeft, TextView mArrowText, TextView mLabelRight) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.ivGreen = ivGreen;
        this.mTipIcon = mTipIcon;
        this.ivValueGreen = ivValueGreen;
        this.ivValueYellow = ivValueYellow;
        this.ivYellow = ivYellow;
        this.llLeftZhishi = llLeftZhishi;
        this.loadingEmptyView = loadingEmptyView;
        this.mCombinedChart = mCombinedChart;
        this.recyclerView = recyclerView;
        this.rlChartContainer = rlChartContainer;
        this.rlRecycleContent = rlRecycleContent;
        this.topInfo = topInfo;
        this.mLabelLeft = mLabelLeft;
        this.mArrowText = mArrowText;
        this.mLabelRight = mLabelRight;
        // The aliases copy the parameters, not the first fields, but both hold the same reference.
        // Six views have no chart-view name and are reached only through their layout names:
        // ivGreen, ivValueGreen, ivValueYellow, ivYellow, llLeftZhishi and topInfo.
        this.emptyComposeView = composeView;
        this.moveLeftArrow = ivArrowLeft;
        this.moveRightArrow = ivArrowRight;
        this.tipView = mTipIcon;
        this.stateLayout = loadingEmptyView;
        this.combinedChart = mCombinedChart;
        this.tongBiRecyclerView = recyclerView;
        this.chartLayout = rlChartContainer;
        this.tongBiLayout = rlRecycleContent;
        this.greenNameText = mLabelLeft;
        this.selectTypeText = mArrowText;
        this.yellowNameText = mLabelRight;
    }

    /**
     * Abstract; how the value reaches mIsNight and the views is up to the concrete binding.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        // Null until a value is stored, so unboxing it needs a null check.
        return mIsNight;
    }

    @NonNull
    public static StockFinanceDataChartViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the subclass built for this layout, typed as this class.
        return DataBindingUtil.inflate(inflater, R.layout.stock_finance_data_chart_view, root, attachToRoot);
    }
}
