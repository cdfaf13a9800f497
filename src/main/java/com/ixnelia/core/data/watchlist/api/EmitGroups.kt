/*
 * Posts the request, serialized with Gson as JSON, to the given path on the price server host, and
 * emits the parsed group list to the collector. The network call and logging run on the IO
 * dispatcher.
 */
package com.ixnelia.core.data.watchlist.api

import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.google.gson.Gson
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest
import com.ixnelia.core.data.watchlist.response.WatchListGroupListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<WatchListGroupListResponse>.emitGroups(
    path: String,
    req: WatchListBaseApiRequest
) {
    val url =
        UrlBuilder().setHost(ServerManager.getInstance().priceServer).setPath(path).build()
    try {
        val result = withContext(Dispatchers.IO) {
            val response = Post<WatchListGroupListResponse>(url) {
                json(Gson().toJson(req))
            }.await()
            LogUtils.d("获取分组结果：$url： $response")
            response
        }
        // The emit sits outside withContext because a Flow may only emit in its collector's
        // context.
        emit(result)
    } catch (e: Exception) {
        LogUtils.d("获取分组异常： ${e.message}")
        // On any exception, a default-constructed response is emitted instead, so the collector
        // still receives a value.
        emit(WatchListGroupListResponse())
    }

}
