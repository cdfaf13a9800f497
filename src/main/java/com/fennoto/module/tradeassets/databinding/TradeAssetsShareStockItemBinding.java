package com.fennoto.module.tradeassets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/trade_assets_share_stock_item (a row of the holdings share page's stock list:
 * the stock's text). The first commit names its Impl in the module's mapper but holds
 * neither: written from the view its callers use.
 */
public abstract class TradeAssetsShareStockItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView stockText;

    protected TradeAssetsShareStockItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView stockText) {
        super(bindingComponent, root, localFieldCount);
        this.stockText = stockText;
    }
}
