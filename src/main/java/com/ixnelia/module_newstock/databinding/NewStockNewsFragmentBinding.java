/*
 * Keeps the news page's loading view, root, list and refresh layout as final fields and builds the
 * binding from layout new_stock_news_fragment. inflate and bind call the ViewDataBinding helpers
 * directly with DataBindingUtil's default component, and no overload takes a custom component. The
 * night flag is boxed, exposed through getIsNight and written only by the subclass.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/new_stock_news_fragment: a new stock's news page (refresh layout, list and
 * loading/empty view), in the order NewStockNewsFragmentBindingImpl hands the views over.
 */
public abstract class NewStockNewsFragmentBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingView;

    public final android.widget.LinearLayout llRoot;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Null until setIsNight runs; getIsNight returns that null as is.
     */
    protected java.lang.Boolean mIsNight;

    protected NewStockNewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingView, android.widget.LinearLayout llRoot,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.llRoot = llRoot;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static NewStockNewsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always uses the default component; attachToRoot true adds the inflated page to root.
        return ViewDataBinding.<NewStockNewsFragmentBinding>inflateInternal(inflater, R.layout.new_stock_news_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewStockNewsFragmentBinding bind(View view) {
        // Uses the same default component; the view must come from new_stock_news_fragment.
        return (NewStockNewsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_stock_news_fragment);
    }
}
