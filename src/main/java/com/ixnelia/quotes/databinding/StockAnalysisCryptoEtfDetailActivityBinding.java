/*
 * Declares the abstract binding for the crypto ETF detail page layout. It holds title, price,
 * refresh, list and empty-state views plus two nested bindings for included layouts, each stored
 * once from the subclass's constructor. A boxed night flag is read through getIsNight and written
 * by the subclass's setIsNight. No inflate or bind factory is declared here.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.view.TopTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverio.market.module.quotes.view.StockTopPriceView;

/**
 * Binding of layout/stock_analysis_crypto_etf_detail_activity (no first-commit Impl): the crypto ETF
 * fund tracking detail page, under the names StockAnalysisCryptoETFDetailActivity reads; its chart and
 * the totals' head are the section's (StockAnalysisFragmentCryptoETFViewHolder) included layouts.
 */
public abstract class StockAnalysisCryptoEtfDetailActivityBinding extends ViewDataBinding {
    public final TopTitleView titleBar;
    public final StockTopPriceView topPriceView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * chartBinding and totalHeader are bindings of included layouts rather than views, so the
     * views inside them are reached through their own fields.
     */
    public final StockAnalysisCryptoetfChartviewBinding chartBinding;
    public final BaseLoadingEmptyView chartEmptyView;
    public final androidx.recyclerview.widget.RecyclerView trackingList;
    public final StockAnalysisTotalListHeaderBinding totalHeader;
    public final androidx.recyclerview.widget.RecyclerView totalList;
    public final BaseLoadingEmptyView totalEmptyView;

    /**
     * Unannotated and boxed, it starts null, so unboxing getIsNight() before setIsNight runs
     * throws NullPointerException.
     */
    protected Boolean mIsNight;

    protected StockAnalysisCryptoEtfDetailActivityBinding(Object bindingComponent, View root, int localFieldCount,
            TopTitleView titleBar, StockTopPriceView topPriceView, SmartRefreshLayout refreshLayout,
            StockAnalysisCryptoetfChartviewBinding chartBinding, BaseLoadingEmptyView chartEmptyView,
            androidx.recyclerview.widget.RecyclerView trackingList, StockAnalysisTotalListHeaderBinding totalHeader,
            androidx.recyclerview.widget.RecyclerView totalList, BaseLoadingEmptyView totalEmptyView) {
        // Arguments map one to one onto the fields of the same name. The two RecyclerViews and the
        // two empty views share types, so swapping either pair compiles but misbinds.
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.topPriceView = topPriceView;
        this.refreshLayout = refreshLayout;
        this.chartBinding = chartBinding;
        this.chartEmptyView = chartEmptyView;
        this.trackingList = trackingList;
        this.totalHeader = totalHeader;
        this.totalList = totalList;
        this.totalEmptyView = totalEmptyView;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
