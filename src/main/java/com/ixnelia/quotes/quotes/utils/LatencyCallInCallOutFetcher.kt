/*
 * Fetches a StockLatencyCallInCallOutResponse for one stock code from the couldApiServer base URL
 * and passes it to onFinish. The GET request is built, intercepted, executed and converted inside
 * an async block on the IO dispatcher. The caller suspends on await, and onFinish then receives
 * the converted object, or null if any step failed.
 */
package com.ixnelia.quotes.quotes.utils

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.quotes.bean.response.StockLatencyCallInCallOutResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.fetchLatencyCallInCallOut(
    path: String,
    onFinish: (StockLatencyCallInCallOutResponse?) -> Unit,
    stockCode: String
) {
    try {
        val url = BaseService.mServerM.couldApiServer + path
        // The fresh SupervisorJob becomes the parent of the async in place of the scope's job, so
        // a failure inside the block surfaces only through await and does not cancel the calling
        // scope.
        val result = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            ensureActive()
            val request = UrlRequest()
            request.setPath(url)
            request.method = Method.GET
            request.setGroup(coroutineContext[CoroutineExceptionHandler])
            request.tag(null)
            request.param("stockCode", stockCode)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<StockLatencyCallInCallOutResponse>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                response.request.converter().onConvert<StockLatencyCallInCallOutResponse>(
                    typeOf<StockLatencyCallInCallOutResponse>().javaType,
                    response
                ) as StockLatencyCallInCallOutResponse
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                // Anything else the converter throws is wrapped in a ConvertException that keeps
                // the response, while the cancellation and network errors above pass through
                // unchanged.
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()
        onFinish(result)
    } catch (e: Exception) {
        // Every Exception, cancellation included, ends here, so callers see a failure only as a
        // null result.
        onFinish(null)
    }
}
