/*
 * Abstract base for the holdings list page. A subclass hands over the views in order, and the
 * static factories build one by layout id. Use inflate to build a new view tree and bind to wrap
 * an existing one.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

/**
 * Binding of btrade_fragment_stock_holding: the holdings list, its empty view and the included
 * head, in the order BtradeFragmentStockHoldingBindingImpl hands them over, and its variables.
 */
public abstract class BtradeFragmentStockHoldingBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView elvStockHolding;
    public final com.fennoto.module.tradecomm.view.BrokerTradeEmptyView emptyFrameView;
    /**
     * A nested binding of the included head, not a view.
     */
    public final TradeAssetsStockHoldingHeadFragmentBinding headBinding;

    protected java.lang.Boolean isNight;

    protected BtradeFragmentStockHoldingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView elvStockHolding,
            com.fennoto.module.tradecomm.view.BrokerTradeEmptyView emptyFrameView,
            TradeAssetsStockHoldingHeadFragmentBinding headBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.elvStockHolding = elvStockHolding;
        this.emptyFrameView = emptyFrameView;
        this.headBinding = headBinding;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    /**
     * When attachToRoot is false, root only supplies layout parameters and the view is not added
     * to it.
     */
    public static BtradeFragmentStockHoldingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.btrade_fragment_stock_holding, root, attachToRoot);
    }

    /**
     * The view must be a root inflated from btrade_fragment_stock_holding, because that layout id
     * decides which binding is built.
     */
    public static BtradeFragmentStockHoldingBinding bind(View view) {
        return (BtradeFragmentStockHoldingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.btrade_fragment_stock_holding);
    }
}
