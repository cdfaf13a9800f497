/*
 * Exposes the views of R.layout.institution_fragment_hold_fenjie as final typed fields, with two
 * flags, mIsNight and mIsEnglish, that only a subclass can store through the abstract setters.
 * Instances come from the inflate methods or from bind on a view already inflated from this
 * layout. All of them go through DataBindingUtil, which builds the concrete subclass and hands its
 * views to the protected constructor in declaration order. The two getters return the stored flags
 * unchanged, so each is null until its setter has run.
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
 * Binding of layout/institution_fragment_hold_fenjie: an institution's position tab: the position's share of its holdings (pie, legend, value, stock count, report date) and the position's stocks as a pie with a list and a sortable table.
 */
public abstract class InstitutionFragmentHoldFenjieBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * An included layout exposed as its own binding, so its views are reached through
     * layoutStockHeader's fields rather than through this class.
     */
    @NonNull
    public final com.ixnelia.quotes.databinding.ArkIncludeHoldfenjieHeaderBinding layoutStockHeader;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clListHeader;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout csContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShareContent;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayoutList;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayoutPie;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;
    @NonNull
    public final android.widget.ImageView ivIconTip;
    @NonNull
    public final android.widget.ImageView ivShareZhanbi;
    /**
     * Declared, and passed to the constructor, in the order 4, 1, 2, 3. Code that walks the legend
     * rows should go by name, since declaration order does not follow the numbers.
     */
    @NonNull
    public final android.widget.LinearLayout legendItem4;
    @NonNull
    public final android.widget.LinearLayout legendItem1;
    @NonNull
    public final android.widget.LinearLayout legendItem2;
    @NonNull
    public final android.widget.LinearLayout legendItem3;
    @NonNull
    public final android.widget.LinearLayout legendContainer;
    /**
     * MPAndroidChart's chart class, a different type from pieChartWithList below; each is
     * configured through its own API.
     */
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart;
    @NonNull
    public final com.velverio.market.view.piechart.PieChartWithListView pieChartWithList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStockList;
    /**
     * From the com.scwang.smartrefresh.layout package, not the com.scwang.smart.refresh.layout
     * type used in the analysis binding, so helpers must take the matching type.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout rlStockPie;
    @NonNull
    public final android.widget.TextView tvTotalValue;
    @NonNull
    public final android.widget.TextView tvStockCount;
    @NonNull
    public final android.widget.TextView tvUpdateTime;
    @NonNull
    public final android.widget.TextView tvSelectTime;
    @NonNull
    public final android.widget.TextView tvPieTitle;
    @NonNull
    public final android.widget.TextView tvValue;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.view.View v_start;
    @NonNull
    public final android.view.View v_end;

    /**
     * Null until setIsNight runs in a subclass. Callers reading getIsNight should test with
     * Boolean.TRUE.equals rather than unbox, because unboxing null throws.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Same rule as mIsNight: getIsEnglish() returns null before setIsEnglish is called, and if
     * (getIsEnglish()) then throws NullPointerException.
     */
    @Nullable
    protected java.lang.Boolean mIsEnglish;

    /**
     * Thirty arguments follow localFieldCount in field order. With five LinearLayouts, three
     * ConstraintLayouts and seven TextViews among them, a swapped argument compiles yet binds the
     * wrong view.
     */
    protected InstitutionFragmentHoldFenjieBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBar,
            com.ixnelia.quotes.databinding.ArkIncludeHoldfenjieHeaderBinding layoutStockHeader,
            androidx.constraintlayout.widget.ConstraintLayout clListHeader,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
            androidx.constraintlayout.widget.ConstraintLayout csContent,
            androidx.constraintlayout.widget.ConstraintLayout clShareContent,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingLayoutList,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingLayoutPie,
            androidx.constraintlayout.widget.Guideline guideline1,
            android.widget.ImageView ivIconTip,
            android.widget.ImageView ivShareZhanbi,
            android.widget.LinearLayout legendItem4,
            android.widget.LinearLayout legendItem1,
            android.widget.LinearLayout legendItem2,
            android.widget.LinearLayout legendItem3,
            android.widget.LinearLayout legendContainer,
            com.github.mikephil.charting.charts.PieChart pieChart,
            com.velverio.market.view.piechart.PieChartWithListView pieChartWithList,
            androidx.recyclerview.widget.RecyclerView rvStockList,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.RelativeLayout rlStockPie,
            android.widget.TextView tvTotalValue,
            android.widget.TextView tvStockCount,
            android.widget.TextView tvUpdateTime,
            android.widget.TextView tvSelectTime,
            android.widget.TextView tvPieTitle,
            android.widget.TextView tvValue,
            android.widget.TextView tvName,
            android.view.View v_start,
            android.view.View v_end) {
        // localFieldCount is the number of observable values the subclass will register, and the
        // base class allocates its listener slots from it.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.layoutStockHeader = layoutStockHeader;
        this.clListHeader = clListHeader;
        this.coordinator = coordinator;
        this.csContent = csContent;
        this.clShareContent = clShareContent;
        this.loadingLayoutList = loadingLayoutList;
        this.loadingLayoutPie = loadingLayoutPie;
        this.guideline1 = guideline1;
        this.ivIconTip = ivIconTip;
        this.ivShareZhanbi = ivShareZhanbi;
        this.legendItem4 = legendItem4;
        this.legendItem1 = legendItem1;
        this.legendItem2 = legendItem2;
        this.legendItem3 = legendItem3;
        this.legendContainer = legendContainer;
        this.pieChart = pieChart;
        this.pieChartWithList = pieChartWithList;
        this.rvStockList = rvStockList;
        this.refreshLayout = refreshLayout;
        this.rlStockPie = rlStockPie;
        this.tvTotalValue = tvTotalValue;
        this.tvStockCount = tvStockCount;
        this.tvUpdateTime = tvUpdateTime;
        this.tvSelectTime = tvSelectTime;
        this.tvPieTitle = tvPieTitle;
        this.tvValue = tvValue;
        this.tvName = tvName;
        this.v_start = v_start;
        this.v_end = v_end;
    }

    /**
     * Abstract, so whether storing the flag also triggers a rebind is up to the subclass.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsEnglish(@Nullable java.lang.Boolean isEnglish);

    @Nullable
    public java.lang.Boolean getIsEnglish() {
        return mIsEnglish;
    }

    /**
     * Inflates under root. With attachToRoot false, root only supplies layout parameters, and the
     * caller adds getRoot() to its container.
     */
    @NonNull
    public static InstitutionFragmentHoldFenjieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_fragment_hold_fenjie, root, attachToRoot);
    }

    /**
     * With no parent, the top view's layout_ attributes are ignored, so the container it is later
     * added to applies its own defaults.
     */
    @NonNull
    public static InstitutionFragmentHoldFenjieBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.institution_fragment_hold_fenjie, null, false);
    }

    /**
     * For a view already inflated from this layout; the cast is needed because the base bind
     * returns ViewDataBinding.
     */
    public static InstitutionFragmentHoldFenjieBinding bind(@NonNull View view) {
        return (InstitutionFragmentHoldFenjieBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.institution_fragment_hold_fenjie);
    }
}
