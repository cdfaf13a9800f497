/*
 * Sends a blocking POST with a BodyRequest and decodes the response into the reified R. The
 * caller's block fills the body before the global interceptor runs and before R's type is
 * recorded. Converter errors other than cancellation or NetException are passed to
 * ResponseExceptionThrower, while those two propagate as thrown.
 */
package com.ixnelia.quotes.stock.mvvm

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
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
suspend inline fun <reified R> CoroutineScope.postBriefInfo(
    path: String? = null,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): R {
    // A scope already cancelled throws here before any network work.
    this.coroutineContext.ensureActive()
    return BodyRequest().run {
        this.path = path
        method = Method.POST
        group = this@postBriefInfo.coroutineContext[CoroutineExceptionHandler]
        tag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        // R's type is recorded on the request before buildRequest, so it travels with the built
        // request.
        okHttpRequest.setKType(typeOf<R>())
        val request = buildRequest()
        // Blocking call; run it off the main thread.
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
