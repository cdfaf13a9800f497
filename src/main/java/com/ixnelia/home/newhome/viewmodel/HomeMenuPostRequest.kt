/*
 * Performs a blocking POST inside a suspend call and converts the reply to ResponseHomeIconList.
 * It follows the same steps as the follow-state variant: a cancellation check, request setup,
 * typed conversion and error mapping. homeMenuRequest calls it on the IO dispatcher with a block
 * that builds the body.
 */
package com.ixnelia.home.newhome.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.evdevan.comm.bean.ResponseHomeIconList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.postHomeMenuRequest(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): ResponseHomeIconList {
    coroutineContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        // The scope's CoroutineExceptionHandler, or null if there is none, becomes the request
        // group.
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
    }

    // The expected type is stored on the OkHttp request before it is built, so the type stays with
    // the built request.
    request.okHttpRequest.setKType(typeOf<ResponseHomeIconList>())
    val okHttpRequest = request.buildRequest()
    // execute() blocks this thread until the response arrives.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()


    try {
        return response.request.converter()
            .onConvert<Any>(typeOf<ResponseHomeIconList>().javaType, response) as ResponseHomeIconList
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
