/*
 * Pairs the editable watchlist items with a separate list of StockInList entries.
 */
package com.ixnelia.watchlist.edit

import com.evdevan.comm.service.reportService.stockdata.StockInList

import unnamed.FlexibleEditItem

data class MyStockListState(
    val myStockItems: ArrayList<FlexibleEditItem>,
    val coverCodes: ArrayList<StockInList>,
)
