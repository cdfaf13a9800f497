/*
 * Holds a final reference to each view that the holdings fragment layout exposes, plus two
 * nullable flags, night and en, whose setters are left to a subclass. Callers get an instance from
 * the static inflate or bind methods, which return the binding DataBindingUtil makes for this
 * layout, cast to this type. Callers then use the fields in place of findViewById, and they reach
 * the sort header's views through its own nested binding.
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
 * Binding of layout/market_northsouth_fragment_hold_position: one tab (core, main or observe position) of the connect holdings page: the positions' shares as a pie with the tab's value and stock count, the date picker and update time, the tab's five biggest stocks as a pie with a legend, and the sortable stock table. The fields stand in the order of the first commit's Impl; the names are its callers'.
 */
public abstract class MarketNorthsouthFragmentHoldPositionBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;
    /**
     * Inside a CoordinatorLayout, an AppBarLayout collapses as the content scrolls only for those
     * of its children that declare scroll flags.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shareContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHeaderBar;
    /**
     * A ConstraintLayout Guideline draws nothing and only positions the views constrained to it,
     * so moving it moves them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHalf;
    /**
     * Binding of the included header layout; its views and its night and hold flags are reached
     * through this object, not through fields here.
     */
    @NonNull
    public final com.ixnelia.quotes.databinding.MarketNorthsouthIncludePositionHeaderBinding sortHeader;
    @NonNull
    public final android.widget.ImageView ivShareTip;
    @NonNull
    public final android.widget.ImageView ivShareZhanbi;
    @NonNull
    public final android.widget.ImageView ivShareZhanbiGegu;
    @NonNull
    public final android.widget.LinearLayout ll1;
    @NonNull
    public final android.widget.LinearLayout llCol1;
    @NonNull
    public final android.widget.LinearLayout llCol2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBody;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChartPosition;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChartTotal;
    /**
     * A RecyclerView shows no rows until a layout manager and an adapter are set on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStockZhanbi;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvStockDetail;
    /**
     * Wraps the content for pull-to-refresh; a refresh the user starts stays in progress until the
     * caller finishes it on this layout.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout rlHolderDetail;
    @NonNull
    public final android.widget.TextView tvZhanbiTitle;
    @NonNull
    public final android.widget.TextView tvGeguZhanbiTitle;
    @NonNull
    public final android.widget.TextView tvStockUnit;
    @NonNull
    public final android.widget.TextView tvSelectTime;
    @NonNull
    public final android.widget.TextView tvValue2;
    @NonNull
    public final android.widget.TextView tvUpdateTime;
    @NonNull
    public final android.widget.TextView tvValue23;
    @NonNull
    public final android.widget.TextView tvTotalValue;
    @NonNull
    public final android.widget.TextView tvTotalStockCount;
    @NonNull
    public final android.view.View viewDivider11;
    @NonNull
    public final android.view.View viewDivider12;

    /**
     * Holds the last value given to setIsNight, which the subclass stores; it is null before any
     * call, so readers must treat null as unset.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Follows the same pattern for setIsEn: the subclass stores the value here, and getIsEn
     * returns it unchanged, null included.
     */
    @Nullable
    protected java.lang.Boolean mIsEn;

    /**
     * The base class sizes its table of observed fields from localFieldCount; the view arguments
     * come in the same order as the fields they fill.
     */
    protected MarketNorthsouthFragmentHoldPositionBinding(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            androidx.constraintlayout.widget.ConstraintLayout clTop,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
            androidx.constraintlayout.widget.ConstraintLayout shareContainer,
            androidx.constraintlayout.widget.ConstraintLayout clHeaderBar,
            androidx.constraintlayout.widget.Guideline guidelineHalf,
            com.ixnelia.quotes.databinding.MarketNorthsouthIncludePositionHeaderBinding sortHeader,
            android.widget.ImageView ivShareTip,
            android.widget.ImageView ivShareZhanbi,
            android.widget.ImageView ivShareZhanbiGegu,
            android.widget.LinearLayout ll1,
            android.widget.LinearLayout llCol1,
            android.widget.LinearLayout llCol2,
            androidx.constraintlayout.widget.ConstraintLayout clBody,
            com.github.mikephil.charting.charts.PieChart pieChartPosition,
            com.github.mikephil.charting.charts.PieChart pieChartTotal,
            androidx.recyclerview.widget.RecyclerView rvStockZhanbi,
            androidx.recyclerview.widget.RecyclerView rvStockDetail,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.RelativeLayout rlHolderDetail,
            android.widget.TextView tvZhanbiTitle,
            android.widget.TextView tvGeguZhanbiTitle,
            android.widget.TextView tvStockUnit,
            android.widget.TextView tvSelectTime,
            android.widget.TextView tvValue2,
            android.widget.TextView tvUpdateTime,
            android.widget.TextView tvValue23,
            android.widget.TextView tvTotalValue,
            android.widget.TextView tvTotalStockCount,
            android.view.View viewDivider11,
            android.view.View viewDivider12) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.clTop = clTop;
        this.coordinator = coordinator;
        this.shareContainer = shareContainer;
        this.clHeaderBar = clHeaderBar;
        this.guidelineHalf = guidelineHalf;
        this.sortHeader = sortHeader;
        this.ivShareTip = ivShareTip;
        this.ivShareZhanbi = ivShareZhanbi;
        this.ivShareZhanbiGegu = ivShareZhanbiGegu;
        this.ll1 = ll1;
        this.llCol1 = llCol1;
        this.llCol2 = llCol2;
        this.clBody = clBody;
        this.pieChartPosition = pieChartPosition;
        this.pieChartTotal = pieChartTotal;
        this.rvStockZhanbi = rvStockZhanbi;
        this.rvStockDetail = rvStockDetail;
        this.refreshLayout = refreshLayout;
        this.rlHolderDetail = rlHolderDetail;
        this.tvZhanbiTitle = tvZhanbiTitle;
        this.tvGeguZhanbiTitle = tvGeguZhanbiTitle;
        this.tvStockUnit = tvStockUnit;
        this.tvSelectTime = tvSelectTime;
        this.tvValue2 = tvValue2;
        this.tvUpdateTime = tvUpdateTime;
        this.tvValue23 = tvValue23;
        this.tvTotalValue = tvTotalValue;
        this.tvTotalStockCount = tvTotalStockCount;
        this.viewDivider11 = viewDivider11;
        this.viewDivider12 = viewDivider12;
    }

    /**
     * Abstract so the subclass decides what a new value changes and when the views are rebound.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsEn(@Nullable java.lang.Boolean isEn);

    @Nullable
    public java.lang.Boolean getIsEn() {
        return mIsEn;
    }

    /**
     * With attachToRoot false, the parent only supplies layout params for the root; with true, the
     * inflated root is also added to the parent.
     */
    @NonNull
    public static MarketNorthsouthFragmentHoldPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_northsouth_fragment_hold_position, root, attachToRoot);
    }

    @NonNull
    public static MarketNorthsouthFragmentHoldPositionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout_ attributes on the layout's root have nothing to resolve
        // against, and the caller attaches the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.market_northsouth_fragment_hold_position, null, false);
    }

    public static MarketNorthsouthFragmentHoldPositionBinding bind(@NonNull View view) {
        // Meant for a view already inflated from this layout; it uses the app-wide default
        // DataBindingComponent, and the cast assumes this layout's binding is this type.
        return (MarketNorthsouthFragmentHoldPositionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_northsouth_fragment_hold_position);
    }
}
