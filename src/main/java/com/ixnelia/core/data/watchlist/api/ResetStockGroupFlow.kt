/*
 * Wraps the reset-group request in a callbackFlow, passing each result from requestStockApi to
 * trySendAndClose with this producer scope.
 */
package com.ixnelia.core.data.watchlist.api

import com.ixnelia.core.data.watchlist.request.WatchListStockResetGroupRequest
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun resetStockGroupFlow(req: WatchListStockResetGroupRequest): Flow<WatchListStockBaseApiResultResponse> =
    callbackFlow<WatchListStockBaseApiResultResponse> {
        WatchListStockListApi.requestStockApi("/jybapp/mystock/resetStockGroup", req).collect {
            WatchListStockListApi.trySendAndClose(this, it)
        }
        // callbackFlow throws if the block returns without awaitClose, so this suspends until the
        // channel closes or collection is cancelled.
        awaitClose {}
    }
