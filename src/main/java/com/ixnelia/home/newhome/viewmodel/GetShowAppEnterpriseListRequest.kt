/*
 * Fetches a HomeGetShowAppEnterpriseList from a path with one GET request. Caller settings and the
 * global NetConfig interceptor are applied, in that order, before the request is built and
 * executed synchronously. The response body is turned into the result by the converter attached to
 * the request, and conversion errors are sorted by type.
 */
package com.ixnelia.home.newhome.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.ixnelia.home.bean.HomeGetShowAppEnterpriseList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.ResponseExceptionThrower

@OptIn(ExperimentalStdlibApi::class)
public suspend fun CoroutineScope.getShowAppEnterpriseListRequest(path: String, tag: Any?, block: (UrlRequest.() -> Unit)?): HomeGetShowAppEnterpriseList? {
    this.coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    // Links the request to the caller's CoroutineExceptionHandler, or to null when the context has
    // none.
    request.group = this.coroutineContext[CoroutineExceptionHandler]
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<HomeGetShowAppEnterpriseList>())
    val okHttpRequest = request.buildRequest()
    // execute() blocks the current thread until the server answers; it does not suspend.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    return try {
        response.request.converter()
            .onConvert<HomeGetShowAppEnterpriseList>(typeOf<HomeGetShowAppEnterpriseList>().javaType, response) as HomeGetShowAppEnterpriseList
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        // Net library errors are rethrown as they are rather than being reported as converter
        // failures.
        throw e
    } catch (e: Throwable) {
        ResponseExceptionThrower.throwConvertException(response, "An unexpected error occurred in the converter", e, 8)
        null
    }
}
