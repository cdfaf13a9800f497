/*
 * Sends a POST request on the current thread and returns its body converted to a String by the
 * configured converter. The caller's optional upload block fills in the body, and then the global
 * request interceptor, if any, sees the finished request. Cancellation and NetException errors are
 * rethrown as they are. Any other conversion error goes to ResponseExceptionThrower, and null is
 * returned if that call returns.
 */
package com.evdevan.comm.service.watchlist

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import unnamed.ResponseExceptionThrower

/**
 * Sends a POST request and returns the response converted to a string.
 */
@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.postStockRequest(
    path: String,
    tag: Any? = null,
    upload: (BodyRequest.() -> Unit)?
): String? {
    // Stops early with a cancellation if the scope is no longer active.
    coroutineContext.ensureActive()
    return BodyRequest().run request@{
        setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        this.tag(tag)
        // The upload block runs before the interceptor, so the interceptor sees the body that was
        // set.
        upload?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<String>())
        // execute() blocks the calling thread until the response arrives.
        val response = okHttpClient.newCall(buildRequest()).execute()
        try {
            response.request.converter().onConvert<Any>(typeOf<String>().javaType, response) as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            ResponseExceptionThrower.throwConvertException(response, "An unexpected error occurred in the converter", e, 0)
            null
        }
    }
}
