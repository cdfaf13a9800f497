/*
 * Fetches a BaseDataResponse for one stock code from the couldApiServer base URL and passes it to
 * onFinish. The request is built and executed on the IO dispatcher inside an async block that the
 * caller awaits. A null argument to the callback means the fetch, the conversion or the await
 * failed.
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
internal suspend fun CoroutineScope.fetchStockEquityChange(
    path: String,
    onFinish: (BaseDataResponse?) -> Unit,
    stockCode: String
) {
    try {
        val url = BaseService.mServerM.couldApiServer + path
        // NetDeferred wraps the Deferred returned by async, and await suspends this function until
        // the block returns the converted object or throws.
        val result = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            ensureActive()
            val request = UrlRequest()
            request.setPath(url)
            request.method = Method.GET
            request.setGroup(coroutineContext[CoroutineExceptionHandler])
            request.tag(null)
            request.param("stockCode", stockCode)
            // The global interceptor, when one is set, runs after the stockCode parameter is
            // added, so it sees and can change the complete request.
            NetConfig.requestInterceptor?.interceptor(request)
            request.okHttpRequest.setKType(typeOf<BaseDataResponse>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                // A null or wrongly typed converter result fails this cast inside the try, so it
                // is wrapped in a ConvertException below.
                response.request.converter().onConvert<BaseDataResponse>(
                    typeOf<BaseDataResponse>().javaType,
                    response
                ) as BaseDataResponse
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }).await()
        onFinish(result)
    } catch (e: Exception) {
        onFinish(null)
    }
}
