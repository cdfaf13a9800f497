/*
 * Loads the list of short-sell stock codes from the couldApiUS13FServer base URL, stores it in
 * MarketApiRepository.shortSellStockCodeList and passes that list to onFinish. The GET request has
 * no query parameters and uses the network library's cache, so repeated calls can be served from a
 * stored copy. The request runs in an awaited async block on the IO dispatcher, and any failure
 * yields onFinish(null).
 */
package com.ixnelia.quotes.quotes.utils

import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.quotes.bean.response.StockShortSellStockCodeResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.fetchShortSellStockCode(
    path: String,
    onFinish: (List<String>?) -> Unit
) {
    try {
        val url = BaseService.mServerM.couldApiUS13FServer + path
        val result = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            ensureActive()
            val request = UrlRequest()
            request.setPath(url)
            request.method = Method.GET
            request.setGroup(coroutineContext[CoroutineExceptionHandler])
            request.tag(null)
            // Cached responses are tried before the network, and the next setting keeps them valid
            // for two days.
            request.setCacheMode(CacheMode.READ_THEN_REQUEST)
            request.setCacheValidTime(2, TimeUnit.DAYS)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<StockShortSellStockCodeResponse>())
            // execute() blocks the thread until the response arrives, which is why the block runs
            // on Dispatchers.IO.
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                response.request.converter().onConvert<StockShortSellStockCodeResponse>(
                    typeOf<StockShortSellStockCodeResponse>().javaType,
                    response
                ) as StockShortSellStockCodeResponse
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()
        // The shared repository field is written before the callback runs, so onFinish and later
        // readers of the field get the same list.
        MarketApiRepository.shortSellStockCodeList = result.data
        onFinish(MarketApiRepository.shortSellStockCodeList)
    } catch (e: Exception) {
        // On failure the repository field keeps whatever list it held before, and only the
        // callback is told null.
        onFinish(null)
    }
}
