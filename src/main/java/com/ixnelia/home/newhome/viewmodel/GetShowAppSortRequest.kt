/*
 * Requests a HomeGetShowAppSort from a path with a GET call. The UrlRequest takes its defaults,
 * then the optional block, then the global interceptor, and the type is attached before the call
 * is built. The call runs synchronously. The converter decodes the response, and errors other than
 * cancellation or NetException go to ResponseExceptionThrower.
 */
package com.ixnelia.home.newhome.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.ixnelia.home.bean.HomeGetShowAppSort
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.ResponseExceptionThrower

@OptIn(ExperimentalStdlibApi::class)
public suspend fun CoroutineScope.getShowAppSortRequest(path: String, tag: Any?, block: (UrlRequest.() -> Unit)?): HomeGetShowAppSort? {
    this.coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    // Uses the caller's CoroutineExceptionHandler as the request group, or null if none is
    // installed.
    request.group = this.coroutineContext[CoroutineExceptionHandler]
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<HomeGetShowAppSort>())
    val okHttpRequest = request.buildRequest()
    // execute() blocks the calling thread until a response arrives, so it is not cancelled by
    // suspension.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        response.request.converter()
            .onConvert<HomeGetShowAppSort>(typeOf<HomeGetShowAppSort>().javaType, response) as HomeGetShowAppSort
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Hands the response, a message and the cause to ResponseExceptionThrower.
        ResponseExceptionThrower.throwConvertException(response, "An unexpected error occurred in the converter", e, 8)
        null
    }
}
