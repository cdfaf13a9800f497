/*
 * Performs one synchronous OkHttp POST through the Net library's request pipeline and converts the
 * body into a group response. The caller's block configures the BodyRequest before the global
 * interceptor runs, so the interceptor sees the final parameters. The target type is recorded on
 * the OkHttp request before it is built, for the converter to read.
 */
package com.ixnelia.core.data.watchlist.api

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.ixnelia.core.data.watchlist.response.WatchListStockGetGroupResponse
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

/**
 * Sends a POST request and converts the response into [WatchListStockGetGroupResponse].
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun sendStockGroupRequest(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): WatchListStockGetGroupResponse {
    // Throws CancellationException at once if the coroutine is already cancelled, before any
    // network work.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    //POST
    request.method = Method.POST
    // The coroutine's exception handler, possibly null, becomes the request group.
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<WatchListStockGetGroupResponse>())
    val okHttpRequest = request.buildRequest()
    // execute blocks the current thread; network failures thrown here are outside the try below.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    // Cancellation and Net exceptions pass through unchanged; any other converter failure is
    // wrapped in a ConvertException carrying the response.
    try {
        return response.request.converter().onConvert<WatchListStockGetGroupResponse>(
            typeOf<WatchListStockGetGroupResponse>().javaType,
            response
        ) as WatchListStockGetGroupResponse
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
