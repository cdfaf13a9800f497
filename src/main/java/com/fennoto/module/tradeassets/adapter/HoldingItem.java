package com.fennoto.module.tradeassets.adapter;

/**
 * A row of the holdings list; its fixed head cell is a HoldingItemInfo. (The list itself,
 * HoldStockPresenter and StockHoldingAdapter, is not in the build yet: their members come with it.)
 */
public class HoldingItem {

    public static class HoldingItemInfo {
    }
}
