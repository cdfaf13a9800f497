/*
 * Requests an IndividualStocksChangeResponse for one stock code from the couldApiUS13FServer base
 * URL and reports it through onFinish. The GET request is prepared and sent inside an async block
 * on the IO dispatcher, and its body is converted to the response type. The awaited result, or
 * null on failure, goes to the callback.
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
import com.ixnelia.quotes.quotes.bean.response.IndividualStocksChangeResponse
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
internal suspend fun CoroutineScope.fetchStockChangeInformation(
    path: String,
    onFinish: (IndividualStocksChangeResponse?) -> Unit,
    stockCode: String
) {
    try {
        val url = BaseService.mServerM.couldApiUS13FServer + path
        val result = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            // Checks for cancellation before any request object is built, so a block that is
            // already cancelled throws without touching the network.
            ensureActive()
            val request = UrlRequest()
            request.setPath(url)
            request.method = Method.GET
            // The group is taken from the CoroutineExceptionHandler element of the coroutine
            // context, which is null when the context has none.
            request.setGroup(coroutineContext[CoroutineExceptionHandler])
            request.tag(null)
            request.param("stockCode", stockCode)
            NetConfig.requestInterceptor?.interceptor(request)
            // Records the target Kotlin type on the OkHttp request builder, and the conversion
            // below also passes the Java form of the same type explicitly.
            request.okHttpRequest.setKType(typeOf<IndividualStocksChangeResponse>())
            val response = request.okHttpClient.newCall(request.buildRequest()).execute()
            try {
                response.request.converter().onConvert<IndividualStocksChangeResponse>(
                    typeOf<IndividualStocksChangeResponse>().javaType,
                    response
                ) as IndividualStocksChangeResponse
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
