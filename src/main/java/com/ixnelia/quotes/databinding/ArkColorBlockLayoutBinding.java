/*
 * Holds the views of a tab head as public final fields that a subclass fills once in its
 * constructor, plus two nullable Boolean flags whose setters that subclass must supply. Callers
 * read the views straight from the fields after inflation, and nothing in this class reads the
 * flags.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnelia.quotes.ark.view.ChartColorBlock;

/**
 * Binding of layout/ark_color_block_layout (no first-commit Impl): the ARK main tab's head, with
 * the views as ARKHomeViewHolder names them.
 */
public abstract class ArkColorBlockLayoutBinding extends ViewDataBinding {
    public final ViewFlipper viewFlipper;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    public final RecyclerView rvFund;
    /** What the share picture takes: the share head and the chart. */
    public final View shareLayout;
    /**
     * A binding for an included layout rather than a view; its own views and flags are reached
     * through it.
     */
    public final ArkColorBlockShareHeaderBinding shareHeader;
    public final View chartLayout;
    public final ChartColorBlock chartColorBlock;
    public final View loadingView;
    public final View emptyLayout;
    public final ImageView ivEmpty;
    public final View chartBottomLayout;
    public final TextView tvDays;
    public final ImageView ivShare;
    public final TextView tvLookDetails;

    /**
     * Null until the subclass's setter runs. They are stored here for the subclass, which also
     * forwards them to shareHeader.
     */
    protected Boolean mIsNight;
    protected Boolean mIsEn;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields. The view arguments
     * must come in exactly this order, since several share a type and a swap would still compile.
     */
    protected ArkColorBlockLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ViewFlipper viewFlipper, SlidingTabLayout tabLayout, ViewPager viewPager, RecyclerView rvFund,
            View shareLayout, ArkColorBlockShareHeaderBinding shareHeader, View chartLayout,
            ChartColorBlock chartColorBlock, View loadingView, View emptyLayout, ImageView ivEmpty,
            View chartBottomLayout, TextView tvDays, ImageView ivShare, TextView tvLookDetails) {
        super(bindingComponent, root, localFieldCount);
        this.viewFlipper = viewFlipper;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.rvFund = rvFund;
        this.shareLayout = shareLayout;
        this.shareHeader = shareHeader;
        this.chartLayout = chartLayout;
        this.chartColorBlock = chartColorBlock;
        this.loadingView = loadingView;
        this.emptyLayout = emptyLayout;
        this.ivEmpty = ivEmpty;
        this.chartBottomLayout = chartBottomLayout;
        this.tvDays = tvDays;
        this.ivShare = ivShare;
        this.tvLookDetails = tvLookDetails;
    }

    /**
     * Abstract so the subclass decides what a change affects; this class only declares the hook.
     */
    public abstract void setIsNight(Boolean isNight);

    public abstract void setIsEn(Boolean isEn);
}
