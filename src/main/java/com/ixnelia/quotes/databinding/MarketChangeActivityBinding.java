/*
 * Gives the shareholding-change page typed, final handles on every view of its layout. These cover
 * the title bar, three tab text and indicator pairs, four more tab labels, three day-range radio
 * buttons and their group, the header, a refresh layout around the list and an empty-state frame.
 * Besides the views it keeps two values, the page's activity and a boxed night flag, which reach
 * the concrete binding through setActivity and setIsNight. inflate creates the views from the
 * layout; bind wraps a view tree that was already inflated.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.quotes.quotes.activity.MarketChangeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/market_change_activity: the connect shareholding changes page
 * (MarketChangeActivity): the three market tabs, the day ranges, the list's header with its sort
 * title and the date the figures stand at, the list in its refresh layout. Views named as the page
 * calls them.
 */
public abstract class MarketChangeActivityBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView updateDate;
    public final BaseEmptyFrameView statusView;
    public final RelativeLayout rlTop;
    public final LinearLayout firstTabLayout;
    public final LinearLayout contentView;
    public final LinearLayout llLayout;
    /**
     * These three radio buttons are distinct fields of the same type, so only the constructor's
     * argument order keeps each one tied to its own day range.
     */
    public final RadioButton tabTwentyDays;
    public final RadioButton tabFiveDays;
    public final RadioButton tabOneDay;
    public final SmartRefreshLayout refreshLayout;
    public final RadioGroup dayRangeGroup;
    public final TextView tvTab1;
    public final TopTitleView titleBar;
    public final TextView holdChangeTitle;
    public final TextView tvTab2;
    public final TextView firstTabText;
    public final View firstTabIndicator;
    public final TextView secondTabText;
    public final View secondTabIndicator;
    public final TextView tvTab3;
    public final TextView thirdTabText;
    public final View thirdTabIndicator;
    public final TextView tvTab4;
    /**
     * Both fields start null; anything reading activity or isNight before its setter runs gets
     * null.
     */
    protected Boolean isNight;
    protected MarketChangeActivity activity;

    /**
     * The view parameters are assigned in exactly this order. Several share a type, such as the
     * RadioButtons tabTwentyDays, tabFiveDays and tabOneDay, and tvTab2 and firstTabText side by
     * side. If the caller swaps two of them, the code still compiles but the wrong view ends up
     * behind a field.
     */
    protected MarketChangeActivityBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView updateDate, BaseEmptyFrameView statusView, RelativeLayout rlTop, LinearLayout firstTabLayout, LinearLayout contentView, LinearLayout llLayout, RadioButton tabTwentyDays, RadioButton tabFiveDays, RadioButton tabOneDay, SmartRefreshLayout refreshLayout, RadioGroup dayRangeGroup, TextView tvTab1, TopTitleView titleBar, TextView holdChangeTitle, TextView tvTab2, TextView firstTabText, View firstTabIndicator, TextView secondTabText, View secondTabIndicator, TextView tvTab3, TextView thirdTabText, View thirdTabIndicator, TextView tvTab4) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.updateDate = updateDate;
        this.statusView = statusView;
        this.rlTop = rlTop;
        this.firstTabLayout = firstTabLayout;
        this.contentView = contentView;
        this.llLayout = llLayout;
        this.tabTwentyDays = tabTwentyDays;
        this.tabFiveDays = tabFiveDays;
        this.tabOneDay = tabOneDay;
        this.refreshLayout = refreshLayout;
        this.dayRangeGroup = dayRangeGroup;
        this.tvTab1 = tvTab1;
        this.titleBar = titleBar;
        this.holdChangeTitle = holdChangeTitle;
        this.tvTab2 = tvTab2;
        this.firstTabText = firstTabText;
        this.firstTabIndicator = firstTabIndicator;
        this.secondTabText = secondTabText;
        this.secondTabIndicator = secondTabIndicator;
        this.tvTab3 = tvTab3;
        this.thirdTabText = thirdTabText;
        this.thirdTabIndicator = thirdTabIndicator;
        this.tvTab4 = tvTab4;
    }

    /**
     * Implemented by the concrete binding; the value is held in the protected isNight field.
     */
    public abstract void setIsNight(Boolean isNight);

    /**
     * Implemented by the concrete binding; the activity reference is held in the protected
     * activity field for as long as the binding lives.
     */
    public abstract void setActivity(MarketChangeActivity activity);

    public static MarketChangeActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the page's layout. With attachToRoot true the inflated tree is added to root at
        // once; with false, root only supplies layout params.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_change_activity, root, attachToRoot);
    }

    public static MarketChangeActivityBinding bind(View view) {
        // The generic result is inferred from the return type, so no cast is written here. A view
        // from another binding layout still fails, with a ClassCastException at this return.
        return DataBindingUtil.bind(view);
    }
}
