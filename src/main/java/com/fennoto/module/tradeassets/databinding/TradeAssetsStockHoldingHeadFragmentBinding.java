/*
 * Gives typed entry points to the holdings head layout, which exposes no views. inflate and bind
 * both go through the data binding library's mapper registered for that layout id.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

/**
 * Binding of trade_assets_stock_holding_head_fragment, the head that btrade_fragment_stock_holding
 * includes; none of its views is bound or looked up.
 */
public abstract class TradeAssetsStockHoldingHeadFragmentBinding extends ViewDataBinding {

    protected TradeAssetsStockHoldingHeadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static TradeAssetsStockHoldingHeadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The mapper's result is cast to this type, so the layout id has to map to a subclass of
        // this class, or the call fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.trade_assets_stock_holding_head_fragment, root, attachToRoot);
    }

    public static TradeAssetsStockHoldingHeadFragmentBinding bind(View view) {
        // Uses the default DataBindingComponent and the same layout id as inflate, so both paths
        // give the same binding type.
        return (TradeAssetsStockHoldingHeadFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.trade_assets_stock_holding_head_fragment);
    }
}
