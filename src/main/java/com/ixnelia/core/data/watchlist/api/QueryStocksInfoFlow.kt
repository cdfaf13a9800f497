/*
 * Builds a price-server URL with the request appended, posts the request's params as JSON on the
 * IO dispatcher, and emits the parsed response as the flow's single value. A thrown Exception is
 * turned into a response whose result is -1, so callers check the result instead of catching
 * errors.
 */
package com.ixnelia.core.data.watchlist.api

import com.drake.net.Post
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.service.reportService.request.RequestStocksInfo
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.ixnelia.core.data.watchlist.response.WatchListStockListInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun queryStocksInfoFlow(req: RequestStocksInfo): Flow<WatchListStockListInfoResponse> = flow {
    val url = UrlBuilder()
        .setHost(ServerManager.getInstance().priceServer)
        .setPath("/jybapp/price/stockpicks")
        .append(req)
        .build()
    try {
        // The flow is cold: the POST is sent only when a collector starts, and each new collection
        // sends it again.
        val infoResponse = withContext(Dispatchers.IO) {
            Post<WatchListStockListInfoResponse>(url) {
                json(req.toParams())
            }.await()
        }
        emit(infoResponse)
    } catch (e: Exception) {
        // Any failure is reported downstream as a response with result -1
        val failed = WatchListStockListInfoResponse().apply {
            result = -1
        }
        emit(failed)
    }
}
