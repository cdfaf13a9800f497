/*
 * Runs the list POST as an async job on the IO dispatcher, wrapped in NetDeferred, with the
 * request serialized to JSON as its body. It then awaits, logs and returns the parsed response.
 */
package com.ixnelia.core.data.crypto

import com.apkfuns.logutils.LogUtils
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.google.gson.Gson
import com.ixnelia.core.data.crypto.response.WatchListCryptoListResponse
import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal class StocksListResponseDeferred(
    private val url: String,
    private val req: WatchListBaseApiRequest
) {
    suspend operator fun invoke(scope: CoroutineScope): WatchListCryptoListResponse? {
        val block: (BodyRequest) -> Unit = {
            applyJsonBody(req, it)
        }
        val netDeferred = NetDeferred(
            scope.async(Dispatchers.IO + SupervisorJob()) {
                StocksListPostCall(url, null, block)(this)
            }
        )
        val result = netDeferred.await()
        LogUtils.d("获取自选股结果/jybapp/virtualcurrency/getList： $result")
        return result
    }


    companion object {
        /**
         * Serializes the request with a new Gson instance and sets the result as the JSON body.
         */
        private fun applyJsonBody(req: WatchListBaseApiRequest, it: BodyRequest) {
            it.json(Gson().toJson(req))
        }
    }
}
