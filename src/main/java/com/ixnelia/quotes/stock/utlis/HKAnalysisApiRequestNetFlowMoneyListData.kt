/*
 * Posts a stock code and an integer type as a JSON body to the cloud server's stockNetFlowOfFunds
 * path and converts the reply into a NetFlowMoneyListBean. Invoking the object launches an IO
 * coroutine that builds a Net BodyRequest, fills its body, lets the global request interceptor
 * adjust it, tags it with the result type and executes it through OkHttp. The caller receives a
 * NetDeferred and awaits the converted bean; conversion errors go through
 * ResponseExceptionThrower.
 */
package com.ixnelia.quotes.stock.utlis

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean
import unnamed.ClassKeys
import unnamed.ResponseExceptionThrower
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal object HKAnalysisApiRequestNetFlowMoneyListData {
    /**
     * The opt-in covers KType.javaType, an experimental stdlib API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    operator fun invoke(scope: CoroutineScope, stockCode: String?, type: Int): NetDeferred<NetFlowMoneyListBean?> {
        // Built on the caller's thread at each call, before the coroutine starts.
        val url: String = (BaseService.mServerM.getCloudServer()
                + "/northSouthTrack/northSouth/stockNetFlowOfFunds")
        fun addParams(bodyRequest: BodyRequest) {
            // Both values go into one JSON body as the fields stockCode and type, for example
            // stockCode 00700 with type 1; stockCode may be null because the parameter is
            // nullable.
            bodyRequest.json("stockCode" to stockCode, "type" to type)
        }
        val function: (BodyRequest) -> Unit = { addParams(it) }
        return NetDeferred<NetFlowMoneyListBean?>(
            scope.async(Dispatchers.IO + SupervisorJob()) {
                // Bails out with a cancellation before building the request if the coroutine is
                // already cancelled.
                coroutineContext.ensureActive()
                val bodyRequest: BodyRequest = BodyRequest()
                bodyRequest.setPath(url)
                // POST is set explicitly because the payload travels in the body rather than in
                // query parameters.
                bodyRequest.method = Method.POST
                // The request's group is the context's CoroutineExceptionHandler, which is null
                // when none is installed.
                bodyRequest.setGroup(coroutineContext.get(CoroutineExceptionHandler.Key))
                bodyRequest.tag(null)
                function(bodyRequest)
                // Running the interceptor after the body is set and before buildRequest lets it
                // see the body, and its changes are sent.
                val netRequestInterceptor: RequestInterceptor? = NetConfig.requestInterceptor;
                if (netRequestInterceptor != null) {
                    netRequestInterceptor.interceptor(bodyRequest)
                }
                val okHttpRequest: Request.Builder = bodyRequest.okHttpRequest
                val typeKtClass: KType = ClassKeys.typeOf(NetFlowMoneyListBean::class.java)
                val tzz: Type = ClassKeys.typeOf(NetFlowMoneyListBean::class.java).javaType
                // Tagging the builder before buildRequest makes the KType travel with the request
                // to the converter.
                okHttpRequest.setKType(typeKtClass)
                val realRequest: Request = bodyRequest.buildRequest()
                val okHttpClient: OkHttpClient = bodyRequest.okHttpClient
                // Blocking call on the IO thread; reading the body is left to the converter.
                val response: Response = okHttpClient.newCall(realRequest).execute()
                return@async try {
                    // The converter is looked up from the request attached to the response. A null
                    // result raises a NullPointerException and a mismatched type a
                    // ClassCastException, both caught by the Throwable branch.
                    response.request.converter().onConvert<Any>(tzz, response)
                            as NetFlowMoneyListBean? ?: throw NullPointerException(
                        "null cannot be cast to non-null type com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean"
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    // Any other error reaches throwConvertException with the response, a message,
                    // the cause and 8.
                    ResponseExceptionThrower.throwConvertException(
                        response,
                        "An unexpected error occurred in the converter",
                        e,
                        8
                    )
                    // Reached only if throwConvertException returns, in which case the deferred
                    // yields null.
                    return@async null
                }
            })
    }

}
