/*
 * Typed binding for the broker-holding change-list layout, exposing its loading/empty view and
 * recycler view as fields plus an isNight variable; an instance comes from inflate, which builds a
 * new tree through DataBindingUtil.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_brokerhold_adapter_change_list (its views and variables, as StockBrokerholdAdapterChangeListBindingImpl fills them). */
public abstract class StockBrokerholdAdapterChangeListBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyLoadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected java.lang.Boolean mIsNight;

    /**
     * Views arrive already found by the subclass; after the base class setup this constructor only
     * stores them.
     */
    protected StockBrokerholdAdapterChangeListBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView emptyLoadingView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLoadingView = emptyLoadingView;
        this.recyclerView = recyclerView;
    }

    /**
     * Implemented by the generated subclass, which stores the value in mIsNight and decides
     * whether any view changes.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static StockBrokerholdAdapterChangeListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_adapter_change_list, root, attachToRoot);
    }
}
