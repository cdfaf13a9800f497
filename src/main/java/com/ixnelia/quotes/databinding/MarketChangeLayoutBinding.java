/*
 * Typed, final handles on the holding-changes card that MarketChangeFragment shows. The card has a
 * MarketTopTabLayout of markets, a period RadioGroup with three buttons, title and header rows,
 * the list inside an empty-state frame, the update date and a "more" text. The fragment reference
 * and a boxed night flag are passed in through setFragment and setIsNight, whose bodies live in
 * the concrete binding. The card is created with inflate or wrapped over an existing view with
 * bind.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.quotes.fragment.MarketChangeFragment;
import com.ixnelia.quotes.quotes.view.MarketTopTabLayout;

/**
 * Binding of layout/market_change_layout: the connect lists' holding changes card
 * (MarketChangeFragment): the market tabs, the day ranges, the list's header with its sortable
 * change title, the list, the date the figures stand at and "more". Views named as the fragment
 * calls them.
 */
public abstract class MarketChangeLayoutBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final BaseEmptyFrameView statusLayout;
    public final LinearLayout llRoot;
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final RadioButton rbEsr;
    public final RadioButton rbWr;
    public final RadioButton rbYr;
    /**
     * A RadioGroup keeps at most one of its RadioButton children checked, and
     * getCheckedRadioButtonId returns -1 while none is checked.
     */
    public final RadioGroup rgPeriod;
    public final MarketTopTabLayout topTabLayout;
    public final TextView tvCardTitle;
    public final TextView tvUpdateDate;
    public final TextView tvMore;
    public final TextView tvChangeTitle;
    public final TextView tvDateLabel;
    public final TextView tvNameTitle;
    public final TextView tvPercentTitle;
    public final View dividerBottom;
    public final View dividerTop;
    /**
     * Both fields are null until their setters run.
     */
    protected Boolean isNight;
    protected MarketChangeFragment fragment;

    /**
     * tvCardTitle through tvPercentTitle come as seven consecutive TextViews, and dividerBottom
     * and dividerTop as two Views. For example, swapping the two dividers still compiles but makes
     * each field point at the other line.
     */
    protected MarketChangeLayoutBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, BaseEmptyFrameView statusLayout, LinearLayout llRoot, LinearLayout contentLayout, LinearLayout headerLayout, RadioButton rbEsr, RadioButton rbWr, RadioButton rbYr, RadioGroup rgPeriod, MarketTopTabLayout topTabLayout, TextView tvCardTitle, TextView tvUpdateDate, TextView tvMore, TextView tvChangeTitle, TextView tvDateLabel, TextView tvNameTitle, TextView tvPercentTitle, View dividerBottom, View dividerTop) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
        this.llRoot = llRoot;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.rbEsr = rbEsr;
        this.rbWr = rbWr;
        this.rbYr = rbYr;
        this.rgPeriod = rgPeriod;
        this.topTabLayout = topTabLayout;
        this.tvCardTitle = tvCardTitle;
        this.tvUpdateDate = tvUpdateDate;
        this.tvMore = tvMore;
        this.tvChangeTitle = tvChangeTitle;
        this.tvDateLabel = tvDateLabel;
        this.tvNameTitle = tvNameTitle;
        this.tvPercentTitle = tvPercentTitle;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
    }

    /**
     * Implemented by the concrete binding, which keeps the value in isNight.
     */
    public abstract void setIsNight(Boolean isNight);

    /**
     * Implemented by the concrete binding, which keeps the reference in fragment.
     */
    public abstract void setFragment(MarketChangeFragment fragment);

    public static MarketChangeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the card is not added to root; root only supplies its layout
        // params.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_change_layout, root, attachToRoot);
    }

    public static MarketChangeLayoutBinding bind(View view) {
        // The generic return type is inferred; a view from another binding layout fails with
        // ClassCastException here.
        return DataBindingUtil.bind(view);
    }
}
