package com.ixnelia.home.newhome.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.ixnelia.home.bean.HomeBaseResponseEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.getRelayLike(
    path: String,
    tag: Any? = null,
    block: (BaseRequest.() -> Unit)? = null
): HomeBaseResponseEntity {
    coroutineContext.ensureActive()
    val request: BaseRequest = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // block runs before the interceptor, so the interceptor sees whatever path, headers or
    // parameters block sets.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<HomeBaseResponseEntity>())
    // execute() blocks the calling thread; this function does not switch dispatcher itself.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    return try {
        response.request.converter.onConvert<HomeBaseResponseEntity>(
            typeOf<HomeBaseResponseEntity>().javaType,
            response
        ) as HomeBaseResponseEntity
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Only unexpected converter errors are wrapped; NetException subclasses and cancellation
        // pass through unchanged.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
