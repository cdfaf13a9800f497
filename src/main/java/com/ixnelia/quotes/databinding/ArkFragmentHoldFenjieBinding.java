/*
 * Declares the views of a position tab as public final fields that a concrete subclass fills once
 * in its constructor. It also holds two nullable Boolean variables, isNight and showFenjie, whose
 * setters the subclass supplies and whose getters return what it stored. Instances are obtained
 * through the static inflate and bind methods, which pass this layout's id to DataBindingUtil so
 * that it picks the concrete class. Callers then reach every view straight from the fields,
 * including those inside the included header binding.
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
 * Binding of layout/ark_fragment_hold_fenjie: one ARK position tab: the position's share of the whole (pie and totals), its date and update time, and its stocks as a pie with a list and a sortable table.
 */
public abstract class ArkFragmentHoldFenjieBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * A binding of an included layout, not a view; its views are reached through its own fields.
     */
    @NonNull
    public final com.ixnelia.quotes.databinding.ArkIncludeHoldfenjieHeaderBinding stockListHeader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBackground;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout csContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shareContentLayout;
    /**
     * summaryStateView and detailStateView are separate instances of the same type, so each can
     * show its own state.
     */
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView summaryStateView;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView detailStateView;
    /**
     * A ConstraintLayout Guideline: it only positions other views and draws nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;
    @NonNull
    public final android.widget.ImageView ivIconTip;
    @NonNull
    public final android.widget.ImageView ivShareZhanbi;
    @NonNull
    public final android.widget.LinearLayout ll1;
    @NonNull
    public final android.widget.LinearLayout llFirstRow;
    @NonNull
    public final android.widget.LinearLayout llSecondRow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout chartInfoLayout;
    /**
     * An MPAndroidChart PieChart; stockPieChartWithList below is a different view type.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart;
    @NonNull
    public final com.velverio.market.view.piechart.PieChartWithListView stockPieChartWithList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * SmartRefreshLayout, the pull-to-refresh container from that library.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout rlPosition;
    @NonNull
    public final android.widget.TextView tvNote;
    @NonNull
    public final android.widget.TextView tvTotalValue;
    @NonNull
    public final android.widget.TextView tvSelectTime;
    @NonNull
    public final android.widget.TextView tvUpdateDate;
    @NonNull
    public final android.widget.TextView tvZhanbiTitle;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvTotalStockCount;
    @NonNull
    public final android.view.View viewDividerTop;
    @NonNull
    public final android.view.View viewDividerBottom;

    /**
     * Null until setIsNight runs, so getIsNight can return null; callers that unbox it must check
     * first.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Follows the same rule: null until setShowFenjie runs.
     */
    @Nullable
    protected java.lang.Boolean mShowFenjie;

    /**
     * Fields are set in parameter order, and many share a type: seven TextViews, four
     * ConstraintLayouts and three LinearLayouts. The subclass must therefore pass them in this
     * exact order, because a swap still compiles.
     */
    protected ArkFragmentHoldFenjieBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            com.ixnelia.quotes.databinding.ArkIncludeHoldfenjieHeaderBinding stockListHeader,
            androidx.constraintlayout.widget.ConstraintLayout clBackground,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
            androidx.constraintlayout.widget.ConstraintLayout csContent,
            androidx.constraintlayout.widget.ConstraintLayout shareContentLayout,
            com.evdevan.comm.base.BaseLoadingEmptyView summaryStateView,
            com.evdevan.comm.base.BaseLoadingEmptyView detailStateView,
            androidx.constraintlayout.widget.Guideline guideline1,
            android.widget.ImageView ivIconTip,
            android.widget.ImageView ivShareZhanbi,
            android.widget.LinearLayout ll1,
            android.widget.LinearLayout llFirstRow,
            android.widget.LinearLayout llSecondRow,
            androidx.constraintlayout.widget.ConstraintLayout chartInfoLayout,
            com.github.mikephil.charting.charts.PieChart pieChart,
            com.velverio.market.view.piechart.PieChartWithListView stockPieChartWithList,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.RelativeLayout rlPosition,
            android.widget.TextView tvNote,
            android.widget.TextView tvTotalValue,
            android.widget.TextView tvSelectTime,
            android.widget.TextView tvUpdateDate,
            android.widget.TextView tvZhanbiTitle,
            android.widget.TextView tvHint,
            android.widget.TextView tvTotalStockCount,
            android.view.View viewDividerTop,
            android.view.View viewDividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.stockListHeader = stockListHeader;
        this.clBackground = clBackground;
        this.coordinator = coordinator;
        this.csContent = csContent;
        this.shareContentLayout = shareContentLayout;
        this.summaryStateView = summaryStateView;
        this.detailStateView = detailStateView;
        this.guideline1 = guideline1;
        this.ivIconTip = ivIconTip;
        this.ivShareZhanbi = ivShareZhanbi;
        this.ll1 = ll1;
        this.llFirstRow = llFirstRow;
        this.llSecondRow = llSecondRow;
        this.chartInfoLayout = chartInfoLayout;
        this.pieChart = pieChart;
        this.stockPieChartWithList = stockPieChartWithList;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlPosition = rlPosition;
        this.tvNote = tvNote;
        this.tvTotalValue = tvTotalValue;
        this.tvSelectTime = tvSelectTime;
        this.tvUpdateDate = tvUpdateDate;
        this.tvZhanbiTitle = tvZhanbiTitle;
        this.tvHint = tvHint;
        this.tvTotalStockCount = tvTotalStockCount;
        this.viewDividerTop = viewDividerTop;
        this.viewDividerBottom = viewDividerBottom;
    }

    /**
     * The subclass decides what a new value changes and stores it in mIsNight.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        // Returns the last value the subclass stored, not a value read from any view.
        return mIsNight;
    }

    public abstract void setShowFenjie(@Nullable java.lang.Boolean showFenjie);

    @Nullable
    public java.lang.Boolean getShowFenjie() {
        return mShowFenjie;
    }

    /**
     * DataBindingUtil picks the concrete binding from the layout id. The parent supplies layout
     * params, and attachToRoot set to true adds the root to it.
     */
    @NonNull
    public static ArkFragmentHoldFenjieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ark_fragment_hold_fenjie, root, attachToRoot);
    }

    /**
     * With no parent, the root's layout_ attributes yield no layout params until it is added
     * somewhere.
     */
    @NonNull
    public static ArkFragmentHoldFenjieBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.ark_fragment_hold_fenjie, null, false);
    }

    /**
     * Works on a view already inflated from this layout, using the default component; the result
     * is cast to this type.
     */
    public static ArkFragmentHoldFenjieBinding bind(@NonNull View view) {
        return (ArkFragmentHoldFenjieBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ark_fragment_hold_fenjie);
    }
}
