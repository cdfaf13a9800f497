/*
 * Builds the watch-list config URL on the price server, posts to it and emits the parsed response
 * once; any exception yields a default-constructed response instead.
 */
package com.ixnelia.core.data.watchlist.api

import com.drake.net.Net
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.ixnelia.core.data.watchlist.response.WatchListConfigResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getMyStockConfig(): Flow<WatchListConfigResponse> = flow {
    val url = UrlBuilder()
        .setHost(ServerManager.getInstance().priceServer)
        .setPath("/jybapp/mystock/getConfig")
        .build()
    try {
        // Only the blocking call moves to the IO dispatcher, so emit still runs in the collector's
        // context.
        val response = withContext(Dispatchers.IO) {
            Net.post(url).execute<WatchListConfigResponse>()
        }
        emit(response)
    } catch (e: Exception) {
        //请求未成功,不读取缓存的,返回默认的数据会显示默认的状态
        emit(WatchListConfigResponse())
    }
}
