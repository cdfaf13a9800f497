/*
 * Performs one blocking POST through the Net library's request builder and converts the body into
 * a WatchListCryptoListResponse. The caller's block configures the request before the global
 * interceptor runs. Converter failures other than cancellation or NetException are wrapped in
 * ConvertException with the response attached.
 */
package com.ixnelia.core.data.crypto

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.ixnelia.core.data.crypto.response.WatchListCryptoListResponse

import java.util.concurrent.CancellationException

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

@Suppress("DEPRECATION")
internal class StocksListPostCall(private val path: String, private val tag: Any?, private val block: (BodyRequest.() -> Unit)?) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): WatchListCryptoListResponse? {
        // Throws if the scope is already cancelled, so no request is built or sent.
        scope.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.method = Method.POST
        // The scope's exception handler, if it has one, becomes the request group.
        request.setGroup(scope.coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)


        // The block runs before the interceptor, so the interceptor sees the body and headers the
        // block set.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // Records the target type on the OkHttp request so the converter can read it.
        request.okHttpRequest.setKType(typeOf<WatchListCryptoListResponse>())
        val okHttpRequest = request.buildRequest()
        // execute() blocks the thread, and failures here propagate unwrapped because they occur
        // outside the try.
        val response = request.okHttpClient.newCall(okHttpRequest).execute()
        return try {
            val convertResult = response.request.converter().onConvert<WatchListCryptoListResponse>(
                typeOf<WatchListCryptoListResponse>().javaType,
                response
            ) as WatchListCryptoListResponse
            return convertResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(
                response,
                "An unexpected error occurred in the converter",
                e
            )
        }
    }
}
