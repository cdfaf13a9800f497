/*
 * Carries a stock's code and fromType, plus optional expirationTime (empty by default), stockName
 * and StockInList.
 */
package com.ixnelia.watchlist.group.model

import com.evdevan.comm.service.reportService.stockdata.StockInList

data class WatchListStockAddToGroupIntentModel(
    val stockCode: String?,
    val fromType: Int?,
    val expirationTime: String? = "",
    val stockName: String? = null,
    val stockInList: StockInList? = null,
)
