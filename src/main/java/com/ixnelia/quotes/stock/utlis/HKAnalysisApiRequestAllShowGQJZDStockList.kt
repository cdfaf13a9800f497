/*
 * Fetches the full stock list from the cloud server's getAllStockList path as a
 * ShowOwnershipCRStockListData, using a GET with no parameters. Calling the object with a scope
 * starts an IO coroutine that builds a Net UrlRequest, lets the global request interceptor adjust
 * it, records the result type for the converter, runs the call through OkHttp and converts the
 * response. The caller gets a NetDeferred at once and awaits it for the parsed data.
 */
package com.ixnelia.quotes.stock.utlis

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.stock.bean.ShowOwnershipCRStockListData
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

/**
 * Holds no fields, so each call builds its own request and concurrent calls share nothing held
 * here.
 */
internal object HKAnalysisApiRequestAllShowGQJZDStockList {
    /**
     * The opt-in is required because KType.javaType, used below, is an experimental stdlib API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    operator fun invoke(scope: CoroutineScope): NetDeferred<ShowOwnershipCRStockListData?> {
        // Read from getCloudServer() on the caller's thread each time invoke runs, before the
        // coroutine starts.
        val url: String = BaseService.mServerM.getCloudServer() + "/equityconcentration/EquityConcentration/getAllStockList"
        
        fun addParams(urlRequest: UrlRequest) {
        }
        // The empty parameter step still runs inside the coroutine, in the same place parameters
        // would go: before the interceptor.
        val function: (UrlRequest) -> Unit = { addParams(it) }
        // Dispatchers.IO carries the blocking execute() below, and the new SupervisorJob in the
        // context becomes this coroutine's parent instead of the scope's Job.
        return NetDeferred<ShowOwnershipCRStockListData?>(scope.async(Dispatchers.IO + SupervisorJob()) {
            // Stops with a cancellation before any request is built if the coroutine was cancelled
            // before its first run.
            coroutineContext.ensureActive()
            val urlRequest: UrlRequest = UrlRequest()
            urlRequest.setPath(url)
            urlRequest.method = Method.GET
            // Groups the request by the CoroutineExceptionHandler found in the coroutine context;
            // the lookup yields null when the context has none.
            urlRequest.setGroup(coroutineContext.get(CoroutineExceptionHandler.Key))
            urlRequest.tag(null)
            function(urlRequest)
            // Running here means the interceptor sees the final parameters, and its edits reach
            // the OkHttp request built next.
            val netRequestInterceptor: RequestInterceptor? = NetConfig.requestInterceptor;
            if (netRequestInterceptor != null) {
                netRequestInterceptor.interceptor(urlRequest)
            }
            val okHttpRequest: Request.Builder = urlRequest.okHttpRequest
            val typeKtClass: KType = ClassKeys.typeOf(ShowOwnershipCRStockListData::class.java)
            val tzz: Type = ClassKeys.typeOf(ShowOwnershipCRStockListData::class.java).javaType
            // The KType is stored on the builder before buildRequest, so the built request carries
            // it to the converter.
            okHttpRequest.setKType(typeKtClass)
            val realRequest: Request = urlRequest.buildRequest()
            val okHttpClient: OkHttpClient = urlRequest.okHttpClient
            val response: Response = okHttpClient.newCall(realRequest).execute()
            return@async try {
                // The converter comes from the request attached to the response. A null result
                // turns into a NullPointerException and a result of another type into a
                // ClassCastException; both land in the Throwable branch.
                response.request.converter().onConvert<Any>(tzz, response) as ShowOwnershipCRStockListData? ?: throw NullPointerException("null cannot be cast to non-null type com.ixnelia.quotes.stock.bean.ShowOwnershipCRStockListData")
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                // Any other error, such as the null result above, goes to throwConvertException
                // with the response, a message, the cause and 8. If that call returns, the
                // deferred completes with null.
                ResponseExceptionThrower.throwConvertException(response, "An unexpected error occurred in the converter", e, 8)
                return@async null
            }
        })
    }

}
