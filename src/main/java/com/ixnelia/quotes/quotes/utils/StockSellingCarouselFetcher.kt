/*
 * Fetches a BaseDataResponse for one stock code from the couldApiServer base URL and gives it to
 * onFinish. Request setup, the blocking OkHttp call and body conversion run in an async block on
 * the IO dispatcher. The caller suspends until that block finishes, then gets the result, or null
 * if anything failed.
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
internal suspend fun CoroutineScope.fetchStockSellingCarousel(
    path: String,
    onFinish: (BaseDataResponse?) -> Unit,
    stockCode: String
) {
    try {
        val url = BaseService.mServerM.couldApiServer + path
        val result = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            ensureActive()
            val request = UrlRequest()
            request.setPath(url)
            request.method = Method.GET
            request.setGroup(coroutineContext[CoroutineExceptionHandler])
            request.tag(null)
            request.param("stockCode", stockCode)
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<BaseDataResponse>())
            // buildRequest turns the configured UrlRequest into an OkHttp request, and execute()
            // blocks this IO thread until the response is received.
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                response.request.converter().onConvert<BaseDataResponse>(
                    typeOf<BaseDataResponse>().javaType,
                    response
                ) as BaseDataResponse
            } catch (e: CancellationException) {
                // Cancellation is rethrown as it is, so the async ends cancelled rather than
                // failing with a ConvertException.
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()
        onFinish(result)
    } catch (e: Exception) {
        // Because CancellationException is an Exception, a cancelled caller also gets
        // onFinish(null) instead of the cancellation propagating.
        onFinish(null)
    }
}
