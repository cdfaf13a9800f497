/*
 * Runs the trend-line GET inside the calling coroutine. It builds a UrlRequest, applies the
 * caller's parameters and then the global interceptor, executes the call through OkHttp, and
 * converts the reply to CryptoETFAnalysisLineResponse. Cancellation and NetException are rethrown
 * unchanged, and any other converter error is wrapped together with the response.
 */
package com.ixnelia.quotes.cryptoETF.data

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisLineResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.ResponseExceptionThrower

/*
 * 走势线 - GET 请求
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.getLineData(
    url: String?,
    tag: Any? = null,
    block: ((UrlRequest).() -> Unit)? = null
): CryptoETFAnalysisLineResponse? {
    // Stops with CancellationException before building anything if the scope is already cancelled.
    ensureActive()
    val request = UrlRequest().apply {
        setPath(url)
        this.method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
        // Because the interceptor runs after block, it can see or adjust the parameters that block
        // added.
        NetConfig.requestInterceptor?.interceptor(this)
    }

    // Stores the expected result type on the request so the converter knows what to produce.
    request.okHttpRequest.setKType(typeOf<CryptoETFAnalysisLineResponse>())
    // This is a blocking call, so callers run it on Dispatchers.IO.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()

    try {
        return response.request.converter()
            .onConvert<Any>(typeOf<CryptoETFAnalysisLineResponse>().javaType, response) as CryptoETFAnalysisLineResponse
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Other converter failures are reported with the response, and the null below is reached
        // only if this call returns normally.
        ResponseExceptionThrower.throwConvertException(response, "An unexpected error occurred in the converter", e, 8)
        return null
    }
}
