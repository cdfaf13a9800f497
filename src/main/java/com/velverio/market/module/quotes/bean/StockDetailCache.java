package com.velverio.market.module.quotes.bean;

/**
 * Per-stock cache entry of the stock detail page, kept by MarketQuoteHelper.
 */
public class StockDetailCache {
}
