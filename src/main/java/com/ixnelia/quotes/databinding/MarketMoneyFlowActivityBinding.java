/*
 * Holds the fund flows page: 26 view references, which are the tabs, periods, sort headers, list,
 * refresh layout and title bar. It also keeps an activity and a night flag, which the subclass
 * receives through its setters. The constructor copies each argument into the field of the same
 * name, so a subclass must pass views in the declared parameter order. inflate uses the layout id,
 * while bind lets DataBindingUtil work out the layout from the view.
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
import com.ixnelia.quotes.quotes.activity.MarketMoneyFlowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/market_money_flow_activity: the connect fund flows page (MarketMoneyFlowActivity):
 * the three market tabs, the periods, the list's header with its two sort titles and the date the
 * figures stand at, the list in its refresh layout. Views named as the page calls them.
 */
public abstract class MarketMoneyFlowActivityBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final BaseEmptyFrameView blankView;
    public final RelativeLayout topLayout;
    public final LinearLayout firstTabLayout;
    public final RelativeLayout sortFirstLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout sortSecondLayout;
    public final RadioButton twentyDayTab;
    public final RadioButton fiveDayTab;
    public final RadioButton oneDayTab;
    public final SmartRefreshLayout refreshLayout;
    public final RadioGroup periodGroup;
    public final TextView updateDateText;
    public final TextView tvLabelFirst;
    public final TextView tvHeaderName;
    public final TopTitleView titleBar;
    public final TextView tvLabelSecond;
    public final TextView firstTabText;
    public final View firstTabIndicator;
    public final TextView secondTabText;
    public final View secondTabIndicator;
    public final TextView firstSortTitle;
    public final TextView thirdTabText;
    public final View thirdTabIndicator;
    public final TextView tvLabelThird;
    public final TextView secondSortTitle;
    /**
     * Neither field has a getter here. They are set only through the abstract setters below and
     * are read by subclasses.
     */
    protected MarketMoneyFlowActivity mActivity;
    protected Boolean mIsNight;

    /**
     * Many neighbouring parameters share a type, such as the TextViews, RadioButtons and indicator
     * Views. Passing two of them in the wrong order still compiles but wires the wrong view, so a
     * subclass must keep this exact order.
     */
    protected MarketMoneyFlowActivityBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, BaseEmptyFrameView blankView, RelativeLayout topLayout, LinearLayout firstTabLayout, RelativeLayout sortFirstLayout, LinearLayout contentLayout, LinearLayout sortSecondLayout, RadioButton twentyDayTab, RadioButton fiveDayTab, RadioButton oneDayTab, SmartRefreshLayout refreshLayout, RadioGroup periodGroup, TextView updateDateText, TextView tvLabelFirst, TextView tvHeaderName, TopTitleView titleBar, TextView tvLabelSecond, TextView firstTabText, View firstTabIndicator, TextView secondTabText, View secondTabIndicator, TextView firstSortTitle, TextView thirdTabText, View thirdTabIndicator, TextView tvLabelThird, TextView secondSortTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.blankView = blankView;
        this.topLayout = topLayout;
        this.firstTabLayout = firstTabLayout;
        this.sortFirstLayout = sortFirstLayout;
        this.contentLayout = contentLayout;
        this.sortSecondLayout = sortSecondLayout;
        this.twentyDayTab = twentyDayTab;
        this.fiveDayTab = fiveDayTab;
        this.oneDayTab = oneDayTab;
        this.refreshLayout = refreshLayout;
        this.periodGroup = periodGroup;
        this.updateDateText = updateDateText;
        this.tvLabelFirst = tvLabelFirst;
        this.tvHeaderName = tvHeaderName;
        this.titleBar = titleBar;
        this.tvLabelSecond = tvLabelSecond;
        this.firstTabText = firstTabText;
        this.firstTabIndicator = firstTabIndicator;
        this.secondTabText = secondTabText;
        this.secondTabIndicator = secondTabIndicator;
        this.firstSortTitle = firstSortTitle;
        this.thirdTabText = thirdTabText;
        this.thirdTabIndicator = thirdTabIndicator;
        this.tvLabelThird = tvLabelThird;
        this.secondSortTitle = secondSortTitle;
    }

    /**
     * Each subclass decides how the activity is held and used by its bindings.
     */
    public abstract void setActivity(MarketMoneyFlowActivity activity);

    /**
     * Takes a boxed Boolean, so null is a possible value that the subclass must handle.
     */
    public abstract void setIsNight(Boolean isNight);

    public static MarketMoneyFlowActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated page to root at once. With false, the caller
        // attaches it.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_money_flow_activity, root, attachToRoot);
    }

    public static MarketMoneyFlowActivityBinding bind(View view) {
        // DataBindingUtil finds the binding for the view's layout, and the result is cast to this
        // type. A view from another data-binding layout therefore throws ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
