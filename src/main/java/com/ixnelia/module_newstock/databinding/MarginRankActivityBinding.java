/*
 * Holds the ranking screen's fifteen views twice over: once under the names matching the layout
 * and once, by reference, under the names the page reads. Both names for a view therefore point at
 * the same object. A subclass passes the views to the protected constructor, which fills the first
 * set of fields and then assigns the aliases from the same parameters. The activity and the night
 * flag are set only through the abstract setters, and c forwards to setActivity.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.module_newstock.activity.NewStockMarginRankActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/margin_rank_activity, the brokers' IPO margin ranking: the layout's views
 * under the names its first-commit Impl gives them and, beside them, under the names the page
 * reads (title bar, state layout, the three sortable column titles, the period drop-down, the
 * brokers' total, the header above the rows, the feedback link).
 */
public abstract class MarginRankActivityBinding extends ViewDataBinding {
    public final BaseLoadingEmptyView emptyFrameView;
    public final LinearLayout llSummary;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlCybl;
    public final TopTitleView topTitleview;
    public final TextView tvDropdown;
    public final TextView tvHeaderFirst;
    public final TextView tvHeaderSecond;
    public final TextView tvMore;
    public final TextView tvSortOne;
    public final TextView tvSortThree;
    public final TextView tvSortTwo;
    public final TextView tvSummaryFirst;
    public final TextView tvSummarySecond;

    // the page's names for the same views
    public final TopTitleView titleBar;
    /**
     * There are nine aliases; llSummary, recyclerView, refreshLayout, tvHeaderFirst,
     * tvHeaderSecond and tvSummaryFirst have no second name.
     */
    public final BaseLoadingEmptyView stateLayout;
    public final TextView tvBrokerRate;
    public final TextView tvBrokers;
    public final TextView tvMarginMoney;
    public final TextView tvDateType;
    public final TextView tvTotal;
    public final TextView feedbackView;
    public final RelativeLayout headerLayout;

    /**
     * Set only by the subclass's setActivity; this class never reads it.
     */
    protected NewStockMarginRankActivity mActivity;
    /**
     * Boxed, with no getter here; it stays null until setIsNight stores a value.
     */
    protected Boolean mIsNight;

    protected MarginRankActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseLoadingEmptyView emptyFrameView, LinearLayout llSummary, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, RelativeLayout rlCybl, TopTitleView topTitleview,
            TextView tvDropdown, TextView tvHeaderFirst, TextView tvHeaderSecond, TextView tvMore,
            TextView tvSortOne, TextView tvSortThree, TextView tvSortTwo, TextView tvSummaryFirst,
            TextView tvSummarySecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyFrameView = emptyFrameView;
        this.llSummary = llSummary;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlCybl = rlCybl;
        this.topTitleview = topTitleview;
        this.tvDropdown = tvDropdown;
        this.tvHeaderFirst = tvHeaderFirst;
        this.tvHeaderSecond = tvHeaderSecond;
        this.tvMore = tvMore;
        this.tvSortOne = tvSortOne;
        this.tvSortThree = tvSortThree;
        this.tvSortTwo = tvSortTwo;
        this.tvSummaryFirst = tvSummaryFirst;
        this.tvSummarySecond = tvSummarySecond;
        // These read the constructor's parameters, which shadow the fields, so each alias gets the
        // same object as its field above. For example, tvBrokerRate and tvSortOne are one view, so
        // text set through either shows in the first sort column.
        titleBar = topTitleview;
        stateLayout = emptyFrameView;
        tvBrokerRate = tvSortOne;
        tvBrokers = tvSortTwo;
        tvMarginMoney = tvSortThree;
        tvDateType = tvDropdown;
        // tvTotal aliases the second summary text; tvSummaryFirst is reachable only by its own
        // name.
        tvTotal = tvSummarySecond;
        feedbackView = tvMore;
        headerLayout = rlCybl;
    }

    /**
     * Abstract; the subclass supplies the storing and any rebinding.
     */
    public abstract void setActivity(NewStockMarginRankActivity activity);

    /** setActivity under the shrunk name the page calls. */
    public void c(NewStockMarginRankActivity activity) {
        // Forwards the argument unchanged, so c and setActivity behave identically.
        setActivity(activity);
    }

    /**
     * Abstract like setActivity; this class gives no getter for the flag.
     */
    public abstract void setIsNight(Boolean isNight);
}
