/*
 * Loads a HomeGetShowAppBrokerList with a GET call through the Net library. It builds a
 * UrlRequest, lets the caller's block and then the global interceptor adjust it, and runs it on
 * the calling thread. It then decodes the response with the request's converter, passing
 * cancellation and NetException through unchanged.
 */
package com.ixnelia.home.newhome.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.ixnelia.home.bean.HomeGetShowAppBrokerList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.ResponseExceptionThrower

@OptIn(ExperimentalStdlibApi::class)
public suspend fun CoroutineScope.getShowAppBrokerListRequest(path: String, tag: Any?, block: (UrlRequest.() -> Unit)?): HomeGetShowAppBrokerList? {
    // Throws CancellationException if the scope is already cancelled, so no request is built or
    // sent.
    this.coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.group = this.coroutineContext[CoroutineExceptionHandler]
    request.tag(tag)
    // Runs after the defaults, so the block can override path, method or tag, and the interceptor
    // below sees its changes.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Set before buildRequest so that the built request carries the target type for the converter.
    request.okHttpRequest.setKType(typeOf<HomeGetShowAppBrokerList>())
    val okHttpRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        response.request.converter()
            .onConvert<HomeGetShowAppBrokerList>(typeOf<HomeGetShowAppBrokerList>().javaType, response) as HomeGetShowAppBrokerList
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        ResponseExceptionThrower.throwConvertException(response, "An unexpected error occurred in the converter", e, 8)
        null
    }
}
