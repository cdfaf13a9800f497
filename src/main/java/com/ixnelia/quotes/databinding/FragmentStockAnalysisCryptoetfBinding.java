/*
 * Abstract data-binding holder for layout fragment_stock_analysis_cryptoetf. The subclass
 * constructor hands in twenty views and nested bindings, which then stay fixed. The subclass also
 * implements the night and loading setters. The English flag is set and read here. Beyond these
 * fields the class keeps no state, and the getters read back the last stored flags, which are
 * false until set.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_stock_analysis_cryptoetf (written from its Impl): the analysis tab's
 * crypto ETF section, views under the names StockAnalysisFragmentCryptoETFViewHolder calls them by.
 */
public abstract class FragmentStockAnalysisCryptoetfBinding extends ViewDataBinding {
    /**
     * These fields carry no nullness annotation; whatever the subclass passes, null included, is
     * stored as is and never reassigned.
     */
    public final View dividerView;
    public final android.widget.TextView tvTip;
    /**
     * Typed as a binding class, not a View, as are the two list headers below, so their views are
     * reached through those objects' own fields.
     */
    public final StockAnalysisCryptoetfChartviewBinding chartView;
    public final com.evdevan.comm.base.BaseLoadingEmptyView totalEmptyView;
    public final com.evdevan.comm.base.BaseLoadingEmptyView chartEmptyView;
    public final android.widget.ImageView btnDetail;
    public final android.widget.ImageView btnShare;
    public final android.widget.ImageView btnTip;
    public final StockAnalysisTotalListHeaderBinding totalListHeader;
    public final StockAnalysisDataListHeaderBinding dataListHeader;
    /**
     * Both are RecyclerViews, so swapping rvTracking and rvTotal in the constructor call would
     * still compile; only argument order keeps them apart.
     */
    public final androidx.recyclerview.widget.RecyclerView rvTracking;
    public final androidx.recyclerview.widget.RecyclerView rvTotal;
    public final android.widget.RelativeLayout shareContent;
    public final android.widget.RelativeLayout rlETFTitle;
    public final android.widget.RelativeLayout rlLeijiTitle;
    public final android.widget.RelativeLayout layoutContent;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvSecondTitle;

    /**
     * Primitive flags, false until set; mLoading has no getter, and mIsEn alone is written by code
     * in this class.
     */
    protected boolean mIsNight;
    protected boolean mLoading;
    protected boolean mIsEn;

    /**
     * Each argument is stored in the field of the same name, in the order the fields are declared;
     * localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected FragmentStockAnalysisCryptoetfBinding(Object bindingComponent, View root, int localFieldCount,
            View dividerView,
            android.widget.TextView tvTip,
            StockAnalysisCryptoetfChartviewBinding chartView,
            com.evdevan.comm.base.BaseLoadingEmptyView totalEmptyView,
            com.evdevan.comm.base.BaseLoadingEmptyView chartEmptyView,
            android.widget.ImageView btnDetail,
            android.widget.ImageView btnShare,
            android.widget.ImageView btnTip,
            StockAnalysisTotalListHeaderBinding totalListHeader,
            StockAnalysisDataListHeaderBinding dataListHeader,
            androidx.recyclerview.widget.RecyclerView rvTracking,
            androidx.recyclerview.widget.RecyclerView rvTotal,
            android.widget.RelativeLayout shareContent,
            android.widget.RelativeLayout rlETFTitle,
            android.widget.RelativeLayout rlLeijiTitle,
            android.widget.RelativeLayout layoutContent,
            android.widget.TextView tvTime,
            android.widget.TextView tvTitle,
            android.widget.TextView tvSubtitle,
            android.widget.TextView tvSecondTitle) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.tvTip = tvTip;
        this.chartView = chartView;
        this.totalEmptyView = totalEmptyView;
        this.chartEmptyView = chartEmptyView;
        this.btnDetail = btnDetail;
        this.btnShare = btnShare;
        this.btnTip = btnTip;
        this.totalListHeader = totalListHeader;
        this.dataListHeader = dataListHeader;
        this.rvTracking = rvTracking;
        this.rvTotal = rvTotal;
        this.shareContent = shareContent;
        this.rlETFTitle = rlETFTitle;
        this.rlLeijiTitle = rlLeijiTitle;
        this.layoutContent = layoutContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvSecondTitle = tvSecondTitle;
    }

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Left to the subclass, which decides whether storing the flag also requests a rebind.
     */
    public abstract void setIsNight(boolean isNight);

    public abstract void setLoading(boolean loading);

    public boolean getIsEn() {
        return mIsEn;
    }

    /** The section sets it; the Impl binds nothing to it. */
    public void setIsEn(boolean isEn) {
        // A plain store with no rebind request, so a change has no visible effect unless code
        // calls getIsEn later.
        mIsEn = isEn;
    }
}
