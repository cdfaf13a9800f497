package com.ixnelia.watchlist.ui.utils

import com.evdevan.comm.service.reportService.stockdata.StockInList
import java.util.concurrent.ConcurrentHashMap

/**
 * The last stock list shown for each group (by group code), kept for the run: a group page whose
 * list request times out shows this list instead.
 */
object WatchListMyStockWithGroupCacheUtils {

    private val groupMap = ConcurrentHashMap<String, ArrayList<StockInList>>()

    fun addStockListToGroupMap(groupType: String, stockList: List<StockInList>) {
        groupMap[groupType] = ArrayList(stockList)
    }

    fun getStockListByGroupFromMap(groupType: String): ArrayList<StockInList> {
        return ArrayList(groupMap[groupType] ?: emptyList())
    }
}
