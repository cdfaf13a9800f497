package com.fennoto.module.tradeassets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/tradecomm_share_type_stocklist (the stock-list card of the holdings share page:
 * the part that is captured). The first commit names its Impl in the module's mapper but holds
 * neither: written from the view its callers use.
 */
public abstract class TradecommShareTypeStocklistBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout shotLayout;

    protected TradecommShareTypeStocklistBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout shotLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shotLayout = shotLayout;
    }
}
