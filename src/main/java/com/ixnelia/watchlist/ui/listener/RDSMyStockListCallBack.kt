package com.ixnelia.watchlist.ui.listener

import com.evdevan.comm.service.reportService.stockdata.StockInList

/**
 * Receives the quotes of a watchlist request from the market socket (the "mkt_self" list).
 */
interface RDSMyStockListCallBack {
    fun onResult(result: ArrayList<StockInList>)
}
