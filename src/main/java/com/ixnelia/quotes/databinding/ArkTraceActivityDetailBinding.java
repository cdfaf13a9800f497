package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.quotes.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverio.market.module.quotes.view.StockTopPriceView;
import com.velverio.market.view.tableview.BaseTableCustomRecycleView;

/**
 * Binding of layout/ark_trace_activity_detail (the ARK trace detail page; no first-commit Impl), under the
 * one-letter names the page reads: b the trace chart block, i the table's title row (shown for the shared
 * picture), j the table, k the pull-to-refresh, l the price head, m the title bar.
 */
public abstract class ArkTraceActivityDetailBinding extends ViewDataBinding {
    @NonNull
    public final ArkChartViewLayoutBinding b;
    @NonNull
    public final View i;
    @NonNull
    public final BaseTableCustomRecycleView j;
    @NonNull
    public final SmartRefreshLayout k;
    @NonNull
    public final StockTopPriceView l;
    @NonNull
    public final TopTitleView m;
    protected boolean mIsNight;

    protected ArkTraceActivityDetailBinding(Object bindingComponent, View root, int localFieldCount, ArkChartViewLayoutBinding b,
                                            View i, BaseTableCustomRecycleView j, SmartRefreshLayout k, StockTopPriceView l, TopTitleView m) {
        super(bindingComponent, root, localFieldCount);
        this.b = b;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static ArkTraceActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ark_trace_activity_detail, root, attachToRoot);
    }

    public static ArkTraceActivityDetailBinding bind(@NonNull View view) {
        return (ArkTraceActivityDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ark_trace_activity_detail);
    }
}
