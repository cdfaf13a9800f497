package com.evdevan.comm.service.reportService.stockdata;

/**
 * A Hong Kong security from the local search table (SearchStockDBHelper.getHKStock).
 */
public class ItemSearchInfoHK extends ItemSearchInfo {
}
