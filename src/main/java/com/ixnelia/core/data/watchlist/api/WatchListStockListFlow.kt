/*
 * Each collection builds the getStockList URL on the price server host, posts the request as Gson
 * JSON on the IO dispatcher, then logs and emits the parsed response; an exception instead leads
 * to a response whose result is -1, so collectors receive a value on success and on failure.
 */
package com.ixnelia.core.data.watchlist.api

import com.apkfuns.logutils.LogUtils
import com.drake.net.Post
import com.google.gson.Gson
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.ixnelia.core.data.watchlist.request.WatchListStockGetStockListRequest
import com.ixnelia.core.data.watchlist.response.WatchListStockListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun getStocksList(request: WatchListStockGetStockListRequest): Flow<WatchListStockListResponse> = flow {
    val s = UrlBuilder()
        .setHost(ServerManager.getInstance().priceServer)
        .setPath("/jybapp/mystock/getStockList")
        .build()
    try {
        val response = withContext(Dispatchers.IO) {
            Post<WatchListStockListResponse>(s) {
                json(Gson().toJson(request))
            }.await().run {
                LogUtils.d("获取自选股结果/jybapp/mystock/getStockList： " + this)
                this
            }
        }
        emit(response)
    } catch (e: Exception) {
        LogUtils.d("获取自选股失败：/jybapp/mystock/getStockList  " + e)
        // On failure, emit an empty response flagged with result -1.
        emit(
            WatchListStockListResponse().apply {
                result = -1
            }
        )
    }
}
