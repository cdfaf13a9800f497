/*
 * Holds the views of the holding-moves layout as final fields, plus three protected flags for a
 * subclass to apply: a night flag and one empty flag per tab. Each tab has a refresh layout around
 * a recycler view, and a text shown instead when that tab's list is empty. The subclass's setters
 * decide how the flags reach those views.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_brief_share_holding_activity: a stock's holding moves
 * (StockBriefShareHoldingActivity): title bar, price header, the two tabs (moves within a broker, transfers
 * between brokers), each tab's refreshable list with its no-data text, and the entry to the brokers' holding
 * changes. isInStoreEmpty and isTransferEmpty swap a list for its text. Written with its Impl (the first
 * commit has none).
 */
public abstract class StockBriefShareHoldingActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView titleBar;
    public final com.velverio.market.module.quotes.view.StockTopPriceView topPriceView;
    /**
     * Parent of rbLeft and rbRight, the two tab buttons.
     */
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.RadioButton rbLeft;
    public final android.widget.RadioButton rbRight;
    public final android.widget.LinearLayout leftContentLayout;
    public final android.widget.LinearLayout rightContentLayout;
    /**
     * Grouped with cunCangRecyclerView and cunCangEmpty. The subclass hides this layout and shows
     * cunCangEmpty when isInStoreEmpty is true.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout firstRefreshLayout;
    /**
     * Grouped with zhuangCangRecyclerView and zhuangCangEmpty, and swapped the same way by
     * isTransferEmpty.
     */
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout secondRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView cunCangRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView zhuangCangRecyclerView;
    public final android.widget.TextView cunCangEmpty;
    public final android.widget.TextView zhuangCangEmpty;
    public final android.widget.TextView brokerChangeEntry;
    /**
     * All three flags default to false, so before any setter runs, both lists count as non-empty.
     */
    protected boolean mIsNight;
    protected boolean mIsInStoreEmpty;
    protected boolean mIsTransferEmpty;

    /**
     * Views arrive in this fixed parameter order and go into the fields of the same name. Several
     * share a type (two refresh layouts, two recyclers, three texts), so swapped arguments still
     * compile but bind to the wrong tab.
     */
    protected StockBriefShareHoldingActivityBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.view.TopTitleView titleBar,
            com.velverio.market.module.quotes.view.StockTopPriceView topPriceView,
            android.widget.RadioGroup radioGroup,
            android.widget.RadioButton rbLeft,
            android.widget.RadioButton rbRight,
            android.widget.LinearLayout leftContentLayout,
            android.widget.LinearLayout rightContentLayout,
            com.scwang.smartrefresh.layout.SmartRefreshLayout firstRefreshLayout,
            com.scwang.smartrefresh.layout.SmartRefreshLayout secondRefreshLayout,
            androidx.recyclerview.widget.RecyclerView cunCangRecyclerView,
            androidx.recyclerview.widget.RecyclerView zhuangCangRecyclerView,
            android.widget.TextView cunCangEmpty,
            android.widget.TextView zhuangCangEmpty,
            android.widget.TextView brokerChangeEntry) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.topPriceView = topPriceView;
        this.radioGroup = radioGroup;
        this.rbLeft = rbLeft;
        this.rbRight = rbRight;
        this.leftContentLayout = leftContentLayout;
        this.rightContentLayout = rightContentLayout;
        this.firstRefreshLayout = firstRefreshLayout;
        this.secondRefreshLayout = secondRefreshLayout;
        this.cunCangRecyclerView = cunCangRecyclerView;
        this.zhuangCangRecyclerView = zhuangCangRecyclerView;
        this.cunCangEmpty = cunCangEmpty;
        this.zhuangCangEmpty = zhuangCangEmpty;
        this.brokerChangeEntry = brokerChangeEntry;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Abstract, like its two siblings, so the effect on the views is defined by the subclass.
     */
    public abstract void setIsInStoreEmpty(boolean isInStoreEmpty);

    public abstract void setIsTransferEmpty(boolean isTransferEmpty);
}
