/*
 * Holds final references to the views of the holdings card, so MarketHoldFragment can fill the
 * tabs, date, sort columns and list directly. It also declares the fragment and night-flag
 * variables, which a concrete subclass implements. inflate creates the card's view tree together
 * with its binding, and bind recovers the binding for a tree already inflated from
 * market_hold_layout.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.quotes.fragment.MarketHoldFragment;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

/**
 * Binding of layout/market_hold_layout: the connect lists' holdings card (MarketHoldFragment): the
 * market tabs, the trade day (tapping picks another) with its tips, the list's header with its two
 * sortable columns, the list, the update time and "more". Views named as the fragment calls them.
 */
public abstract class MarketHoldLayoutBinding extends ViewDataBinding {
    public final RecyclerView holdRecyclerView;
    public final BaseEmptyFrameView blankView;
    public final ImageView tipsIcon;
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout shareContentLayout;
    public final LinearLayout llZdf;
    public final RelativeLayout tipsLayout;
    /**
     * Here the market tabs are a single MarketTopTabLayout, whereas the full holdings page binds
     * each tab as a TextView with its own indicator view.
     */
    public final MarketTopTabLayout marketTabLayout;
    public final TextView fourthLabel;
    public final TextView moreButton;
    public final TextView firstLabel;
    /**
     * Typed AppCompatTextView, while secondSortTab is a plain TextView, so code that handles both
     * sort tabs alike has to use the TextView type.
     */
    public final AppCompatTextView firstSortTab;
    public final TextView secondSortTab;
    public final TextView dateText;
    public final TextView thirdLabel;
    public final TextView secondLabel;
    public final TextView updateTimeText;
    public final View firstDivider;
    public final View secondDivider;
    /**
     * Keeps a reference to the fragment while the binding is held; null until assigned.
     */
    protected MarketHoldFragment mFragment;
    protected Boolean mIsNight;

    /**
     * Takes 20 views by position. The labels arrive as fourthLabel, firstLabel, thirdLabel and
     * secondLabel, not in number order, and four LinearLayouts come in a row, so a caller must
     * follow this exact sequence or fields get the wrong views without a compile error.
     */
    protected MarketHoldLayoutBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView holdRecyclerView, BaseEmptyFrameView blankView, ImageView tipsIcon, LinearLayout rootLayout, LinearLayout contentLayout, LinearLayout shareContentLayout, LinearLayout llZdf, RelativeLayout tipsLayout, MarketTopTabLayout marketTabLayout, TextView fourthLabel, TextView moreButton, TextView firstLabel, AppCompatTextView firstSortTab, TextView secondSortTab, TextView dateText, TextView thirdLabel, TextView secondLabel, TextView updateTimeText, View firstDivider, View secondDivider) {
        super(bindingComponent, root, localFieldCount);
        this.holdRecyclerView = holdRecyclerView;
        this.blankView = blankView;
        this.tipsIcon = tipsIcon;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.shareContentLayout = shareContentLayout;
        this.llZdf = llZdf;
        this.tipsLayout = tipsLayout;
        this.marketTabLayout = marketTabLayout;
        this.fourthLabel = fourthLabel;
        this.moreButton = moreButton;
        this.firstLabel = firstLabel;
        this.firstSortTab = firstSortTab;
        this.secondSortTab = secondSortTab;
        this.dateText = dateText;
        this.thirdLabel = thirdLabel;
        this.secondLabel = secondLabel;
        this.updateTimeText = updateTimeText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public abstract void setFragment(MarketHoldFragment fragment);

    public abstract void setIsNight(Boolean isNight);

    public static MarketHoldLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a null root the card is returned unattached; otherwise attachToRoot decides whether
        // it is added to root at once.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_hold_layout, root, attachToRoot);
    }

    public static MarketHoldLayoutBinding bind(View view) {
        // The compiler casts the inferred result, so a view inflated from another layout fails
        // here with ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
