/*
 * Each collection of the returned cold Flow builds the getStockGroup URL on the price server host,
 * posts the request serialized to JSON by Gson, and emits the parsed response; failures are only
 * logged.
 */
package com.ixnelia.core.data.watchlist.api

import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.google.gson.Gson
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.ixnelia.core.data.watchlist.request.WatchListStockGetGroupRequest
import com.ixnelia.core.data.watchlist.response.WatchListStockGetGroupResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getStockGroup(request: WatchListStockGetGroupRequest): Flow<WatchListStockGetGroupResponse> = flow {
    val s = UrlBuilder()
        .setHost(ServerManager.getInstance().priceServer)
        .setPath("/jybapp/mystock/getStockGroup")
        .build()
    try {
        val response = coroutineScope {
            Post<WatchListStockGetGroupResponse>(s) {
                json(Gson().toJson(request))
            }
        }.await()
        emit(response)
    } catch (e: Exception) {
        // Nothing is emitted on this path, so a failed call reaches collectors as a flow that
        // completes without a value.
        LogUtils.d("获取自选股所在分组失败：/jybapp/mystock/getStockGroup  " + e)
    }
}
