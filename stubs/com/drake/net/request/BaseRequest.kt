/*
 * Stand-in for the Net library's request classes (com.drake.net, JitPack only). A request keeps an
 * OkHttp URL builder and request builder; buildRequest() turns them into the okhttp3.Request that
 * NetConfig.okHttpClient sends. Only the members the app calls.
 */
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.internal.CacheKey
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.CacheValidTime
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

abstract class BaseRequest {

    var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    var method: Method = Method.GET
    var okHttpRequest: Request.Builder = Request.Builder()
    val okHttpClient: OkHttpClient get() = NetConfig.okHttpClient

    /** Group of the request: the scope's exception handler. */
    @set:JvmName("assignGroup")
    var group: Any? = null
    var id: Any? = null
        private set

    /** A full URL, or a path joined to NetConfig.host. */
    var path: String? = null
        @JvmName("assignPath") set(value) {
            field = value
            val url = value.orEmpty()
            httpUrl = (if (url.startsWith("http://") || url.startsWith("https://")) url else NetConfig.host + url)
                .toHttpUrl().newBuilder()
        }

    fun setPath(path: String?) {
        this.path = path
    }

    fun setGroup(group: Any?) {
        this.group = group
    }

    fun setId(id: Any?) {
        this.id = id
    }

    fun tag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    fun setQuery(name: String, value: String?) {
        httpUrl.setQueryParameter(name, value)
    }

    fun setQuery(name: String, value: Number?) = setQuery(name, value?.toString())

    fun setQuery(name: String, value: Boolean?) = setQuery(name, value?.toString())

    abstract fun param(name: String, value: String?)

    fun param(name: String, value: Number?) = param(name, value?.toString())

    fun param(name: String, value: Boolean?) = param(name, value?.toString())

    fun setCacheMode(mode: CacheMode) {
        okHttpRequest.tag(CacheMode::class.java, mode)
    }

    /** Caches the answer under key instead of the request's method, address and body. */
    fun setCacheKey(key: String) {
        okHttpRequest.tag(CacheKey::class.java, CacheKey(key))
    }

    fun setCacheValidTime(duration: Long, unit: TimeUnit) {
        okHttpRequest.tag(CacheValidTime::class.java, CacheValidTime(unit.toMillis(duration)))
    }

    protected open fun requestBody(): RequestBody? = null

    /** Sends the request on the calling thread and converts the response to M. */
    inline fun <reified M> execute(): M = execute(typeOf<M>())

    @PublishedApi
    internal fun <M> execute(type: KType): M = convert(type, newCall(type).execute())

    /** Sends the request without blocking; cancelling the coroutine cancels the call. */
    @PublishedApi
    internal suspend fun <M> await(type: KType): M {
        val call = newCall(type)
        val response = suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)
                override fun onResponse(call: Call, response: Response) = cont.resume(response) { _, _, _ -> response.close() }
            })
        }
        return convert(type, response)
    }

    /** Runs the global request interceptor and builds the call, the response type attached. */
    private fun newCall(type: KType): Call {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(type)
        return okHttpClient.newCall(buildRequest())
    }

    /** Converts with the request's converter; its unexpected errors become ConvertException. */
    @OptIn(ExperimentalStdlibApi::class)
    private fun <M> convert(type: KType, response: Response): M {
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

    /** The request to send; carries the converter that Request.converter() gives back. */
    open fun buildRequest(): Request = okHttpRequest
        .method(method.name, requestBody())
        .url(httpUrl.build())
        .tag(NetConverter::class.java, NetConfig.converter)
        .build()
}

/** A request whose params go into the URL's query. */
open class UrlRequest : BaseRequest() {
    override fun param(name: String, value: String?) {
        httpUrl.setQueryParameter(name, value)
    }
}

/** A request with a body: a JSON body, or else the params as a form. */
open class BodyRequest : BaseRequest() {

    var body: RequestBody? = null
    private val form = FormBody.Builder()

    override fun param(name: String, value: String?) {
        if (value != null) form.add(name, value)
    }

    fun json(body: String?) {
        this.body = (body ?: "").toRequestBody(MediaConst.JSON)
    }

    fun json(body: JSONObject?) = json(body?.toString())

    fun json(vararg body: Pair<String, Any?>) = json(JSONObject(body.toMap()))

    override fun requestBody(): RequestBody = body ?: form.build()
}

/** Attaches the type that the response is converted to. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

/** The converter of this request, else the global one. */
fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter
