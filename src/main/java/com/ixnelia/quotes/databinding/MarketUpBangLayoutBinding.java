/*
 * Holds typed references to the change ranking card's views: share container, market tab strip,
 * and a header with a first title, two sortable titles and a last title. It also holds the
 * dividers, a content area with a state view and a list, and a "more" text.
 * MarketUpBangLayoutBindingImpl stores the night flag and the fragment, and routes taps on the two
 * sortable titles to that fragment.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.quotes.fragment.MarketUpBangFragment;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

/**
 * Binding of layout/market_up_bang_layout: the connect lists' change ranking card
 * (MarketUpBangFragment): the market tabs, the column titles with the two sortable ones, the ten
 * rows or the empty view, and "more" (the first commit has no Impl for it).
 */
public abstract class MarketUpBangLayoutBinding extends ViewDataBinding {
    public final LinearLayout shareLayout;
    public final MarketTopTabLayout topTabLayout;
    public final LinearLayout headerLayout;
    public final TextView firstTitleText;
    /**
     * sortFirstText and sortSecondText get click listeners in the Impl that pass 1 and 2,
     * respectively, to the fragment's selectSortColumn.
     */
    public final TextView sortFirstText;
    public final TextView sortSecondText;
    public final TextView lastTitleText;
    public final View topDivider;
    public final LinearLayout contentLayout;
    public final BaseEmptyFrameView stateView;
    public final RecyclerView recyclerView;
    public final View bottomDivider;
    public final TextView moreText;
    protected Boolean mIsNight;
    /**
     * The Impl's listeners read this at tap time, so while it is null, taps on the sort titles do
     * nothing.
     */
    protected MarketUpBangFragment mFragment;

    /**
     * Five TextViews and two plain Views share types among the arguments, so only argument order
     * decides each field.
     */
    protected MarketUpBangLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout shareLayout, MarketTopTabLayout topTabLayout, LinearLayout headerLayout, TextView firstTitleText, TextView sortFirstText, TextView sortSecondText, TextView lastTitleText, View topDivider, LinearLayout contentLayout, BaseEmptyFrameView stateView, RecyclerView recyclerView, View bottomDivider, TextView moreText) {
        super(bindingComponent, root, localFieldCount);
        this.shareLayout = shareLayout;
        this.topTabLayout = topTabLayout;
        this.headerLayout = headerLayout;
        this.firstTitleText = firstTitleText;
        this.sortFirstText = sortFirstText;
        this.sortSecondText = sortSecondText;
        this.lastTitleText = lastTitleText;
        this.topDivider = topDivider;
        this.contentLayout = contentLayout;
        this.stateView = stateView;
        this.recyclerView = recyclerView;
        this.bottomDivider = bottomDivider;
        this.moreText = moreText;
    }

    public abstract void setIsNight(Boolean isNight);

    public abstract void setFragment(MarketUpBangFragment fragment);
}
