/*
 * Sets out the share list header binding: sixteen views kept as final fields, set once from
 * constructor arguments in a fixed order, plus an isNight flag that a subclass writes and
 * getIsNight reads. The only static entry point inflates a fresh header from
 * newstock_history_sponsor_share_list_header through the default binding component. It offers no
 * bind for an existing view.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/newstock_history_sponsor_share_list_header: the list header drawn into a sponsor's
 * history share picture (name title, then the grey-market, first-day, listing-date, last-price,
 * cumulative and subscription-part titles), in the order its first-commit Impl hands the views over.
 */
public abstract class NewstockHistorySponsorShareListHeaderBinding extends ViewDataBinding {
    /**
     * The first six fields, llRengouzanbishare through llSponsorHeadZxjshare, are all
     * LinearLayouts, and the constructor takes them in the same order.
     */
    public final android.widget.LinearLayout llRengouzanbishare;
    public final android.widget.LinearLayout llSponsorHeadDarkZdfshare;
    public final android.widget.LinearLayout llSponsorHeadLjzdfshare;
    public final android.widget.LinearLayout llSponsorHeadSrZdfshare;
    public final android.widget.LinearLayout llSponsorHeadSsrshare;
    public final android.widget.LinearLayout llSponsorHeadZxjshare;
    /**
     * aaMy and relsshare are further LinearLayouts, which gives eight LinearLayouts in all,
     * alongside seven TextViews and one scroller.
     */
    public final android.widget.LinearLayout aaMy;
    /**
     * The same MyCHScrollView3 type as the history row's tvSellerpurchaser field.
     */
    public final com.ixnelia.module_newstock.view.MyCHScrollView3 newstockHistoryHeadCHScrollshare;
    public final android.widget.TextView tvHeadLabel;
    public final android.widget.LinearLayout relsshare;
    public final android.widget.TextView tvptxshare;
    /**
     * tvshujinequ comes before tvshujine in both field and parameter order. The two names differ
     * only by a suffix, so confirm which one is meant before editing.
     */
    public final android.widget.TextView tvshujinequ;
    public final android.widget.TextView tvshujine;
    public final android.widget.TextView tvzdfxone;
    public final android.widget.TextView tvzdfxtwo;
    public final android.widget.TextView tvzdfxthree;

    protected boolean mIsNight;

    /**
     * Sixteen views arrive by position. With eight LinearLayouts and seven TextViews sharing
     * types, a reordered argument list compiles but binds the wrong views.
     */
    protected NewstockHistorySponsorShareListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout llRengouzanbishare,
            android.widget.LinearLayout llSponsorHeadDarkZdfshare,
            android.widget.LinearLayout llSponsorHeadLjzdfshare,
            android.widget.LinearLayout llSponsorHeadSrZdfshare,
            android.widget.LinearLayout llSponsorHeadSsrshare,
            android.widget.LinearLayout llSponsorHeadZxjshare,
            android.widget.LinearLayout aaMy,
            com.ixnelia.module_newstock.view.MyCHScrollView3 newstockHistoryHeadCHScrollshare,
            android.widget.TextView tvHeadLabel,
            android.widget.LinearLayout relsshare,
            android.widget.TextView tvptxshare,
            android.widget.TextView tvshujinequ,
            android.widget.TextView tvshujine,
            android.widget.TextView tvzdfxone,
            android.widget.TextView tvzdfxtwo,
            android.widget.TextView tvzdfxthree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRengouzanbishare = llRengouzanbishare;
        this.llSponsorHeadDarkZdfshare = llSponsorHeadDarkZdfshare;
        this.llSponsorHeadLjzdfshare = llSponsorHeadLjzdfshare;
        this.llSponsorHeadSrZdfshare = llSponsorHeadSrZdfshare;
        this.llSponsorHeadSsrshare = llSponsorHeadSsrshare;
        this.llSponsorHeadZxjshare = llSponsorHeadZxjshare;
        this.aaMy = aaMy;
        this.newstockHistoryHeadCHScrollshare = newstockHistoryHeadCHScrollshare;
        this.tvHeadLabel = tvHeadLabel;
        this.relsshare = relsshare;
        this.tvptxshare = tvptxshare;
        this.tvshujinequ = tvshujinequ;
        this.tvshujine = tvshujine;
        this.tvzdfxone = tvzdfxone;
        this.tvzdfxtwo = tvzdfxtwo;
        this.tvzdfxthree = tvzdfxthree;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * There is no bind counterpart here. To attach to an existing header view, use
     * DataBindingUtil.bind, which resolves the layout from the view's tag.
     */
    public static NewstockHistorySponsorShareListHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockHistorySponsorShareListHeaderBinding>inflateInternal(inflater, com.ixnelia.module_newstock.R.layout.newstock_history_sponsor_share_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
