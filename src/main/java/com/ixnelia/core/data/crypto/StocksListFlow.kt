/*
 * Builds the list URL from the price server host, runs the POST on the IO dispatcher and emits the
 * parsed response. Any exception is logged and replaced by a new response whose result is -1, so a
 * failure reaches the collector as a value rather than an exception.
 */
package com.ixnelia.core.data.crypto

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.ixnelia.core.data.crypto.response.WatchListCryptoListResponse
import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class StocksListFlow(private val req: WatchListBaseApiRequest) {

    suspend operator fun invoke(collector: FlowCollector<WatchListCryptoListResponse?>) {
        val str = UrlBuilder()
            .setHost(ServerManager.getInstance().priceServer)
            .setPath("/jybapp/virtualcurrency/getList")
            .build()
        try {
            val result =
                withContext(Dispatchers.IO) { StocksListResponseDeferred(str, req).invoke(this) }
            collector.emit(result)
        } catch (e: Exception) {
            LogUtils.d("获取自选股失败：/jybapp/virtualcurrency/getList  $e")
            val result  = WatchListCryptoListResponse()
            // -1 marks the failure; the other fields keep whatever the no-argument constructor
            // sets.
            result.result = -1
            collector.emit(result)
        }

    }
}
