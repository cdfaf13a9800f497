package com.ixnelia.quotes.stock.config;

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;

/**
 * The stock page's current security, its latest report and the market states, kept for the
 * pages and views opened from it (the stock page writes them, the detail pages read them).
 */
public class StockInfoCacheConfig {
    public static ItemBaseInfo globalItemBaseInfo;
    public static ItemReport globalIemReport;
    public static MarketStates globalMarketStates;
}
