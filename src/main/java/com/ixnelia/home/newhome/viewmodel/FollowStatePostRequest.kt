/*
 * Runs a POST on the calling coroutine and returns its body converted to
 * HomeInfoFlowFollowResponse. The request is assembled first, then the expected type is attached,
 * and the call executes synchronously, so the caller must already be on a thread that may block.
 */
package com.ixnelia.home.newhome.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.ixnelia.home.bean.HomeInfoFlowFollowResponse
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postFollowStateRequest(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): HomeInfoFlowFollowResponse {
    // Cancellation is detected here, before any request object is built.
    coroutineContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        // The caller's block runs before the global interceptor, so the interceptor sees the
        // caller's parameters.
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }

    request.okHttpRequest.setKType(typeOf<HomeInfoFlowFollowResponse>())
    val okHttpRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okHttpRequest).execute()


    try {
        return response.request.converter()
            .onConvert<Any>(typeOf<HomeInfoFlowFollowResponse>().javaType, response) as HomeInfoFlowFollowResponse
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Cancellation and network errors pass through unchanged; any other failure from the
        // converter is wrapped together with the response.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
