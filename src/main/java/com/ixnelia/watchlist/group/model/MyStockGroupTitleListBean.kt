/*
 * Holds one header StockInList and the StockInList entries listed under it, empty by default.
 */
package com.ixnelia.watchlist.group.model

import com.evdevan.comm.service.reportService.stockdata.StockInList

data class MyStockGroupTitleListBean(
    val header:StockInList,
    val typeMyStockList:ArrayList<StockInList> = arrayListOf()
)
