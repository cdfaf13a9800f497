package com.ixnelia.watchlist.group.utils.map

import com.evdevan.comm.service.reportService.stockdata.StockInList
import kotlinx.coroutines.sync.Mutex

/**
 * The watchlist as the server last sent it, split by group type (see
 * [saveAllMyStockHttpInfoListToMap]); writers hold [mapMutex] and replace the whole map.
 */
object WatchListGroupHttpMapUtils {

    val mapMutex = Mutex()

    @Volatile
    var myStockListHttpGroupsMap: MutableMap<String, ArrayList<StockInList>> = linkedMapOf()

    fun getMyStockListFromGroupMap(groupType: String): ArrayList<StockInList>? = myStockListHttpGroupsMap[groupType]
}
