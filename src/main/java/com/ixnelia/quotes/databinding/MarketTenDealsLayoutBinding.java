/*
 * Keeps typed references to the ten deals card's views: list, empty-state frame, market tab strip,
 * date texts, column titles, hint and dividers. It also holds a night flag and the owning
 * fragment, which a generated subclass stores through the two abstract setters. The subclass
 * passes the views to the constructor by position, and the card's code then reads the fields
 * directly.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.quotes.fragment.MarketTenDealsFragment;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

/**
 * Binding of layout/market_ten_deals_layout: the connect lists' ten biggest deals card
 * (MarketTenDealsFragment): the market tabs, the trading day to pick and the day the figures
 * stand at, the column titles, the rows or the empty view. Views named as the card calls them.
 */
public abstract class MarketTenDealsLayoutBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final BaseEmptyFrameView statusLayout;
    public final LinearLayout rootLayout;
    public final LinearLayout headerLayout;
    public final MarketTopTabLayout topTabLayout;
    public final TextView tvNameTitle;
    public final TextView tvSelectDate;
    /**
     * tvThirdTitle, tvSecondTitle and tvFirstTitle are adjacent TextView parameters in the
     * constructor, so only their order keeps each title on its own field.
     */
    public final TextView tvThirdTitle;
    public final TextView tvSecondTitle;
    public final TextView tvFirstTitle;
    public final TextView tvHint;
    public final TextView tvUpdateDate;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Both variables stay null until the subclass's setters run; this class only declares them.
     */
    protected Boolean isNight;
    protected MarketTenDealsFragment fragment;

    /**
     * Eight of the arguments are TextViews and two are plain Views, so a reordered call still
     * compiles but binds views to the wrong fields.
     */
    protected MarketTenDealsLayoutBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, BaseEmptyFrameView statusLayout, LinearLayout rootLayout, LinearLayout headerLayout, MarketTopTabLayout topTabLayout, TextView tvNameTitle, TextView tvSelectDate, TextView tvThirdTitle, TextView tvSecondTitle, TextView tvFirstTitle, TextView tvHint, TextView tvUpdateDate, View dividerTop, View dividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.topTabLayout = topTabLayout;
        this.tvNameTitle = tvNameTitle;
        this.tvSelectDate = tvSelectDate;
        this.tvThirdTitle = tvThirdTitle;
        this.tvSecondTitle = tvSecondTitle;
        this.tvFirstTitle = tvFirstTitle;
        this.tvHint = tvHint;
        this.tvUpdateDate = tvUpdateDate;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * Abstract: storing the fragment, and any rebind that follows, belongs to the subclass.
     */
    public abstract void setFragment(MarketTenDealsFragment fragment);
}
