package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/item_market_view_stock_sellbuy: one level of an order-book side (its index or,
 * for US stocks, its exchange; the price; the volume with its broker count). No Impl in the first
 * commit; the row's holder also calls the index text levelLabel (the same view).
 */
public abstract class ItemMarketViewStockSellbuyBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout levelLayout;
    public final android.widget.TextView indexText;
    public final android.widget.TextView exchangeText;
    public final android.widget.TextView priceText;
    public final android.widget.RelativeLayout volumeLayout;
    public final android.widget.TextView volumeText;
    public final android.widget.TextView levelLabel;
    protected java.lang.Boolean mIsNight;

    protected ItemMarketViewStockSellbuyBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout levelLayout, android.widget.TextView indexText, android.widget.TextView exchangeText, android.widget.TextView priceText, android.widget.RelativeLayout volumeLayout, android.widget.TextView volumeText) {
        super(bindingComponent, root, localFieldCount);
        this.levelLayout = levelLayout;
        this.indexText = indexText;
        this.exchangeText = exchangeText;
        this.priceText = priceText;
        this.volumeLayout = volumeLayout;
        this.volumeText = volumeText;
        this.levelLabel = indexText;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);
}
