/*
 * Typed binding for the broker-holding detail layout: its views are public final fields, set once
 * in the constructor, and isNight is its only variable. Callers get an instance from inflate,
 * which builds a fresh view tree, or from bind, which wraps a tree already inflated from this
 * layout. In both cases a generated subclass finds the views and decides what setIsNight changes.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_brokerhold_activity_detail (its views and variables, as StockBrokerholdActivityDetailBindingImpl fills them). */
public abstract class StockBrokerholdActivityDetailBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView stateLayout;
    /**
     * Binding of an included header layout; the header's own views are reached through it.
     */
    public final com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBinding brokerSelectLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final com.velverio.market.module.quotes.view.StockTopPriceView topPriceView;
    public final com.evdevan.comm.view.TopTitleView titleBar;
    protected java.lang.Boolean mIsNight;

    /**
     * Subclasses find the views and pass them in; localFieldCount is how many observable fields
     * the base class tracks for them.
     */
    protected StockBrokerholdActivityDetailBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView stateLayout, com.ixnelia.quotes.databinding.StockBrokerholdNameHeaderLayoutBinding brokerSelectLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.velverio.market.module.quotes.view.StockTopPriceView topPriceView, com.evdevan.comm.view.TopTitleView titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.stateLayout = stateLayout;
        this.brokerSelectLayout = brokerSelectLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topPriceView = topPriceView;
        this.titleBar = titleBar;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new tree is left
     * unattached.
     */
    public static StockBrokerholdActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_activity_detail, root, attachToRoot);
    }

    public static StockBrokerholdActivityDetailBinding bind(View view) {
        return (StockBrokerholdActivityDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_brokerhold_activity_detail);
    }
}
