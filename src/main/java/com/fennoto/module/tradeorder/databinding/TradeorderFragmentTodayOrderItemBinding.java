package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradeorder_fragment_today_order_item, one order row; its adapter looks its
 * views up by id, so the binding gives only the root.
 */
public abstract class TradeorderFragmentTodayOrderItemBinding extends ViewDataBinding {
    protected TradeorderFragmentTodayOrderItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
