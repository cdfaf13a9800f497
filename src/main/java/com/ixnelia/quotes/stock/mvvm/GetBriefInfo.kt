/*
 * Sends a blocking GET within a coroutine scope and decodes the response into the reified type R
 * using the converter attached to the request. Settings are applied in a fixed order: path,
 * method, exception-handler group, tag, caller block, global interceptor, then R's type.
 * Cancellation and NetException from the converter pass through unchanged, and any other converter
 * error goes to ResponseExceptionThrower.
 */
package com.ixnelia.quotes.stock.mvvm

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import unnamed.ResponseExceptionThrower

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <reified R> CoroutineScope.getBriefInfo(
    path: String? = null,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): R {
    // Throws at once if the scope is already cancelled, so no request is built for a dead caller.
    this.coroutineContext.ensureActive()
    return UrlRequest().run {
        this.path = path
        method = Method.GET
        group = this@getBriefInfo.coroutineContext[CoroutineExceptionHandler]
        tag(tag)
        block?.invoke(this)
        // The interceptor runs after the caller's block, so it sees every parameter the caller
        // set.
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<R>())
        val request = buildRequest()
        // execute() blocks the current thread, so callers dispatch this to Dispatchers.IO, as
        // loadBriefInfo does.
        val response = okHttpClient.newCall(request).execute()
        try {
            response.request.converter().onConvert<R>(typeOf<R>().javaType, response) as R
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Wraps any other converter failure and throws it
            ResponseExceptionThrower.throwConverterError(response, "An unexpected error occurred in the converter", e, 8)
        }
    }
}
