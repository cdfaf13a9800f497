/*
 * Stand-in for the Net library's request functions (com.drake.net, served only by JitPack): the
 * coroutine builders Get/Post, which return deferreds running on the IO dispatcher, and the
 * synchronous Net.get/Net.post(...).execute<T>(). Requests go through NetConfig.okHttpClient and
 * are converted by the request's converter (BaseRequest.execute/await).
 */
package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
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
): Deferred<M> = netAsync {
    UrlRequest().run {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
        await<M>(typeOf<M>())
    }
}

/** POST on the IO dispatcher, like [Get]. */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = netAsync {
    BodyRequest().run {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
        await<M>(typeOf<M>())
    }
}

/**
 * Runs [block] on the IO dispatcher under a supervisor that is a child of this scope: cancelling
 * the scope cancels the request, and a failed request fails only its deferred.
 */
@PublishedApi
internal fun <M> CoroutineScope.netAsync(block: suspend CoroutineScope.() -> M): Deferred<M> {
    val supervisor = SupervisorJob(coroutineContext[Job])
    val deferred = async(Dispatchers.IO + supervisor, block = block)
    deferred.invokeOnCompletion { supervisor.complete() }
    return NetDeferred(deferred)
}
