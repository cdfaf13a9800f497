package com.ixnelia.watchlist.data

import com.evdevan.comm.service.reportService.stockdata.StockInList

/**
 * Hands the stocks of the group being edited from the list page to the edit page: the list page
 * puts the group's stocks in before it opens the edit page, the edit page reads and then clears
 * them.
 */
object WatchListGroupTypeStockListCache {

    private val groups = HashMap<String, ArrayList<StockInList>>()

    fun cleanGroup() {
        groups.clear()
    }

    fun addStocksToGroup(groupType: String, stocks: List<StockInList>) {
        groups.getOrPut(groupType) { ArrayList() }.addAll(stocks)
    }

    fun getStocksInGroup(groupType: String): ArrayList<StockInList> {
        return ArrayList(groups[groupType] ?: emptyList())
    }
}
