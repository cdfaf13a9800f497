/*
 * Sends a POST request from a coroutine and converts the response into FollowStatusData. It builds
 * a BodyRequest, lets the caller's block and then the global interceptor adjust it, and records
 * the target type before building the call. The call then runs on the calling thread, and the
 * request's converter turns the response into the result. Cancellation and network exceptions
 * propagate unchanged, while any other converter error goes to ResponseExceptionThrower.
 */
package com.ixnelia.home.viewmode

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.ixnelia.home.bean.FollowStatusData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.ResponseExceptionThrower

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postFollowStatusData(
    path: String, tag: Any?, block: (BodyRequest.() -> Unit)?
): FollowStatusData? {
    // Throws at once if the scope is already cancelled; nothing checks again later.
    ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    // The scope's exception handler is used as the request group and may be null.
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // The caller's block runs before the interceptor, so the interceptor sees its settings and can
    // override them.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // This must come before buildRequest so the built request carries the type the converter
    // reads.
    request.okHttpRequest.setKType(typeOf<FollowStatusData>())
    val okRequest = request.buildRequest()
    // execute() blocks the current thread until the response arrives.
    val response = request.okHttpClient.newCall(okRequest).execute()
    return try {
        response.request.converter()
            .onConvert<Any>(typeOf<FollowStatusData>().javaType, response) as FollowStatusData
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // any other converter failure is reported against the response
        ResponseExceptionThrower.throwConvertException(response, "An unexpected error occurred in the converter", e, 8)
        // Null only if throwConvertException returns without throwing.
        null
    }
}
