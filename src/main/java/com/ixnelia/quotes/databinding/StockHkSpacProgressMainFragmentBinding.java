/*
 * Abstract binding for the SPAC progress tab's layout. It holds five views from the inflated
 * layout and declares no variables, so it has no setters or getters beyond its view fields. The
 * static factories inflate or bind the layout by its id and return the concrete binding
 * DataBindingUtil creates.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_hk_spac_progress_main_fragment, the SPAC progress tab (StockSpacProgressMainFragment): its load state, refresh layout, detail link, step strip and step pages. */
public abstract class StockHkSpacProgressMainFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView statusLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView detailView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView stepsRecyclerView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Takes only views; the local field count is passed through to ViewDataBinding, which sizes
     * its observable-field tracking from it.
     */
    protected StockHkSpacProgressMainFragmentBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView statusLayout, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.TextView detailView, androidx.recyclerview.widget.RecyclerView stepsRecyclerView, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.statusLayout = statusLayout;
        this.refreshLayout = refreshLayout;
        this.detailView = detailView;
        this.stepsRecyclerView = stepsRecyclerView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static StockHkSpacProgressMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tab's layout is added to root, and the returned binding
        // still wraps the layout's own root view.
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_progress_main_fragment, root, attachToRoot);
    }

    @NonNull
    public static StockHkSpacProgressMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not resolved until the
        // caller attaches the view.
        return DataBindingUtil.inflate(inflater, R.layout.stock_hk_spac_progress_main_fragment, null, false);
    }

    public static StockHkSpacProgressMainFragmentBinding bind(@NonNull View view) {
        // The view must be the root of an inflated stock_hk_spac_progress_main_fragment layout;
        // the default binding component is used.
        return (StockHkSpacProgressMainFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_hk_spac_progress_main_fragment);
    }
}
