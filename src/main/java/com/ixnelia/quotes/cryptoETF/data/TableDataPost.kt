/*
 * Executes the analysis-table POST in the calling coroutine. It builds a BodyRequest, applies the
 * caller's JSON body and then the global interceptor, sends it synchronously through OkHttp, and
 * converts the reply to CryptoETFAnalysisListResponse. Cancellation and NetException propagate
 * unchanged, and other converter errors go to ResponseExceptionThrower with the response.
 */
package com.ixnelia.quotes.cryptoETF.data

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisListResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.ResponseExceptionThrower

/*
 * 表格 - 核心请求逻辑
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postTableData(
    url: String?,
    tag: Any? = null,
    block: ((BodyRequest).() -> Unit)? = null
): CryptoETFAnalysisListResponse? {
    // If the scope is already cancelled, this throws CancellationException before any network work
    // starts.
    ensureActive()
    val request = BodyRequest().apply {
        setPath(url)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
        // The interceptor runs after block and therefore sees the completed body.
        NetConfig.requestInterceptor?.interceptor(this)
    }

    // Tags the request with the target type that the converter deserializes into.
    request.okHttpRequest.setKType(typeOf<CryptoETFAnalysisListResponse>())

    // execute() blocks until the server replies, so callers reach it on Dispatchers.IO.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    try {
        return response.request.converter()
            .onConvert<Any>(typeOf<CryptoETFAnalysisListResponse>().javaType, response) as CryptoETFAnalysisListResponse
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Wraps the unexpected converter error with the response, and the null below is returned
        // only if this call does not throw.
        ResponseExceptionThrower.throwConvertException(response, "An unexpected error occurred in the converter", e, 8)
        return null
    }
}
