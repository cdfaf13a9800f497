/*
 * Rebuilds the HTTP watchlist group map from the given stocks, reading the stick-top codes and
 * swapping in the new map while holding the shared mutex.
 */
package com.ixnelia.watchlist.group.utils.map

import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.stockdata.StockInList
import kotlinx.coroutines.sync.withLock

/**
 * @Description     : 把传递过来的自选列表 放入缓存中
 */

suspend fun saveAllMyStockHttpInfoListToMap(myStocks: ArrayList<StockInList>) {
    WatchListGroupHttpMapUtils.mapMutex.withLock {
        val myStockStickTop = PortfolioLogic.getInstance(null).myStockStickTop
        // The whole map is replaced, not edited in place.
        WatchListGroupHttpMapUtils.myStockListHttpGroupsMap =
            WatchListGroupFullInfoMapUtils.initMyStockListGroupMap(myStocks, false, myStockStickTop)
    }
}
