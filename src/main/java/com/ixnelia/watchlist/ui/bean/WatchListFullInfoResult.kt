/*
 * Carries a group's stock list and type, plus an optional locally sorted list that defaults to
 * null.
 */
package com.ixnelia.watchlist.ui.bean

import com.evdevan.comm.service.reportService.stockdata.StockInList

import java.util.ArrayList

data class WatchListFullInfoResult(
    val myStockList: List<StockInList>,
    val groupType: String,
    val localSortedMyStockList: ArrayList<StockInList>? = null,
)
