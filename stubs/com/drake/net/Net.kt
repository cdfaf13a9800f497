/*
 * Stand-in for the Net library's request functions (com.drake.net, served only by JitPack): the
 * coroutine builders Get/Post, which return deferreds running on the IO dispatcher, and the
 * synchronous Net.get/Net.post(...).execute<T>(). Requests go through NetConfig.okHttpClient and
 * are converted by the request's converter.
 */
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

object Net {
    fun get(path: String, tag: Any? = null, block: (UrlRequest.() -> Unit)? = null): UrlRequest =
        UrlRequest().apply { setPath(path); method = Method.GET; tag(tag); block?.invoke(this) }

    fun post(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): BodyRequest =
        BodyRequest().apply { setPath(path); method = Method.POST; tag(tag); block?.invoke(this) }
}

/** GET on the IO dispatcher; a child of this scope's job, so cancelling the scope cancels the call. */
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob(coroutineContext[Job])) {
    UrlRequest().run {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
        execute<M>(typeOf<M>(), coroutineContext[Job])
    }
})

/** POST on the IO dispatcher, like [Get]. */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob(coroutineContext[Job])) {
    BodyRequest().run {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
        execute<M>(typeOf<M>(), coroutineContext[Job])
    }
})

/** Sends the request on the calling thread and converts the response to M. */
inline fun <reified M> BaseRequest.execute(): M = execute(typeOf<M>(), null)

/**
 * Runs the global request interceptor, sends the request (cancelled with [job]) and converts the
 * response with the request's converter.
 */
@OptIn(ExperimentalStdlibApi::class)
@PublishedApi
internal fun <M> BaseRequest.execute(type: KType, job: Job?): M {
    NetConfig.requestInterceptor?.interceptor(this)
    okHttpRequest.setKType(type)
    val call = okHttpClient.newCall(buildRequest())
    val handle = job?.invokeOnCompletion { if (it != null) call.cancel() }
    val response = try {
        call.execute()
    } finally {
        handle?.dispose()
    }
    try {
        @Suppress("UNCHECKED_CAST")
        return response.request.converter().onConvert<M>(type.javaType, response) as M
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
