/*
 * Declares the query stocks move page's binding: a date picker, the list with its refresh and
 * loading views, the root, and a header that comes from an included layout with its own binding.
 * The night flag is kept here for the subclass to apply. The static methods build or find the
 * binding through the library's default component.
 */
package com.fennoto.module.tradefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binding of btradefunction_query_stocks_move_activity: its views, in the order
 * BtradefunctionQueryStocksMoveActivityBindingImpl hands them over, and its variable isNight.
 */
public abstract class BtradefunctionQueryStocksMoveActivityBinding extends ViewDataBinding {
    public final com.fennoto.module.tradecomm.view.TradeDatePickerView datePicker;
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.LinearLayout llRoot;
    public final com.fennoto.module.tradecomm.view.BaseScrollRecyclerView recyclerView;
    /**
     * This is an included layout's binding, so the header's views are reached through this field
     * rather than listed here.
     */
    public final BtradeStocksMoveHeaderBinding stocksMoveHeader;

    /**
     * Boxed, so it stays null until setIsNight is first called.
     */
    protected Boolean mIsNight;

    /**
     * The parameter order must match the subclass's casts, with the include's binding last.
     */
    protected BtradefunctionQueryStocksMoveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.fennoto.module.tradecomm.view.TradeDatePickerView datePicker,
            com.evdevan.comm.base.BaseLoadingEmptyView loadingLayout,
            com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.LinearLayout llRoot,
            com.fennoto.module.tradecomm.view.BaseScrollRecyclerView recyclerView,
            BtradeStocksMoveHeaderBinding stocksMoveHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
        this.llRoot = llRoot;
        this.recyclerView = recyclerView;
        this.stocksMoveHeader = stocksMoveHeader;
    }

    public abstract void setIsNight(Boolean isNight);

    /**
     * inflateInternal inflates the layout through the library, which creates the matching
     * subclass; root serves only as the parent unless attachToRoot is true.
     */
    public static BtradefunctionQueryStocksMoveActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BtradefunctionQueryStocksMoveActivityBinding>inflateInternal(inflater, R.layout.btradefunction_query_stocks_move_activity, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the library mapping this layout id to this page's binding.
     */
    public static BtradefunctionQueryStocksMoveActivityBinding bind(View view) {
        return (BtradefunctionQueryStocksMoveActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btradefunction_query_stocks_move_activity);
    }
}
