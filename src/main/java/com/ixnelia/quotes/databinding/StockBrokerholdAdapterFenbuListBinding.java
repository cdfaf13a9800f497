/*
 * Typed binding for layout stock_brokerhold_adapter_fenbu_list, with the same two view fields and
 * isNight variable as the change-list binding. It can be built by inflating with or without a
 * parent, or by wrapping an existing tree with bind.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_brokerhold_adapter_fenbu_list (its views and variables, as StockBrokerholdAdapterFenbuListBindingImpl fills them). */
public abstract class StockBrokerholdAdapterFenbuListBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseLoadingEmptyView emptyLoadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Null until a subclass setter stores a value, since the field is a boxed Boolean.
     */
    protected java.lang.Boolean mIsNight;

    protected StockBrokerholdAdapterFenbuListBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView emptyLoadingView, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLoadingView = emptyLoadingView;
        this.recyclerView = recyclerView;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * attachToRoot true adds the tree under root; false uses root only for layout parameters.
     */
    public static StockBrokerholdAdapterFenbuListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_adapter_fenbu_list, root, attachToRoot);
    }

    /**
     * No parent means the root view gets no parent layout parameters at inflate time.
     */
    public static StockBrokerholdAdapterFenbuListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brokerhold_adapter_fenbu_list, null, false);
    }

    public static StockBrokerholdAdapterFenbuListBinding bind(View view) {
        return (StockBrokerholdAdapterFenbuListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_brokerhold_adapter_fenbu_list);
    }
}
