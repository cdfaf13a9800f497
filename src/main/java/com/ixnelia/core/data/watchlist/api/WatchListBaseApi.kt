/*
 * Sends a POST request for watch-list stock data to the price server and exposes the result as a
 * cold Flow that runs on the IO dispatcher. requestStockApi builds the URL from the ServerManager
 * host and the given path, awaits sendApiRequest and emits the converted response. Any exception
 * becomes a response with result -1 and the exception message instead of reaching the collector.
 */
package com.ixnelia.core.data.watchlist.api

import com.apkfuns.logutils.LogUtils
import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.converter
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.throwConvertException
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlin.reflect.javaType

open class WatchListBaseApi {

    companion object {
        /**
         * Path of the my-stock endpoint, meant to be passed as path to requestStockApi.
         */
        const val API_MY_STOCK = "/jybapp/mystock"
    }



    /**
     * 我的自选接口
     */
     fun requestStockApi(
        path: String,
        req: WatchListBaseApiRequest

    ): Flow<WatchListStockBaseApiResultResponse> =
        flow {

            // The host is read on each collection, so a changed price server applies to the next
            // collect.
            val url = UrlBuilder().setHost(ServerManager.getInstance().priceServer).setPath(path).build()

            try {
                emit(sendApiRequest<WatchListStockBaseApiResultResponse>(url, req).await())
            } catch (e: Exception) {

                // On failure, collectors get a response with result -1 rather than an exception,
                // so they must check result.
                WatchListStockBaseApiResultResponse().apply {
                    msg = e.message
                    result = -1
                }.let {
                    emit(it)
                    LogUtils.e("获取新自选接口异常：$path： ${it.msg}")
                }
            }
        }.flowOn(Dispatchers.IO)


    @OptIn(ExperimentalStdlibApi::class)
    suspend inline fun <reified T> sendApiRequest(url: String, json: Any?): Deferred<T> {
        val bodyBlock = json.bodyBlock()

        return coroutineScope {
            NetDeferred(
                async(Dispatchers.IO + SupervisorJob()) {
                    coroutineContext.ensureActive()
                    BodyRequest().apply {
                        setPath(url)
                        method = Method.POST
                        group = coroutineContext[CoroutineExceptionHandler]
                        tag(null)
                        bodyBlock(this)
                        NetConfig.requestInterceptor?.interceptor(this)
                    }.let {
                        // Records the target type T on the request so that the converter can
                        // produce it.
                        it.okHttpRequest.setKType(typeOf<T>())
                        val request = it.buildRequest()
                        // execute blocks the thread, which is why the block runs on
                        // Dispatchers.IO.
                        val response = it.okHttpClient.newCall(request).execute()
                        try {
                            val converter = response.request.converter()

                            val value = converter.onConvert<T>(typeOf<T>().javaType, response)
                            return@async value as T
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: NetException) {
                            throw e
                        } catch (e: Throwable) {
                            throwConvertException(response, "An unexpected error occurred in the converter", e)
                        }
                    }
                }
            )
        }
    }

    /**
     * 发送数据后关闭通道
     */
    fun <E> ProducerScope<E>.trySendAndClose(any: E) {
        // The result of trySend is ignored, and the channel is closed either way.
        trySend(any)
        close()
    }


}
