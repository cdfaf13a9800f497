/*
 * Sends a set-top request for a stock code in a group and passes each result on through a
 * callbackFlow. On a successful result with isTop false, the code is also removed from the
 * PortfolioLogic singleton's myStockStickTop cache so local state follows the server. When isTop
 * is true or null, the cache is left unchanged.
 */
package com.ixnelia.core.data.watchlist.api

import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.ixnelia.core.data.watchlist.request.WatchListStockSetTopRequest
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun setTopAndMoveToTopFlow(
    code: String,
    groupCode: String,
    isTop: Boolean?
): Flow<WatchListStockBaseApiResultResponse> = callbackFlow<WatchListStockBaseApiResultResponse> {
    WatchListStockListApi.setTopAndMoveToTop(
        WatchListStockSetTopRequest(
            code,
            groupCode,
            isTop?.let {
                if (it) {
                    1
                } else {
                    0
                }
            })
    ).collect {
        if (it.isSuccessful) {
            with(PortfolioLogic.getInstance()) {
                // Un-pinning: drop the code from the locally cached top list
                if (isTop == false && myStockStickTop.contains(code)) {
                    myStockStickTop.remove(code)
                }
            }
        }
        WatchListStockListApi.trySendAndClose(this, it)
    }
    awaitClose {}
}
