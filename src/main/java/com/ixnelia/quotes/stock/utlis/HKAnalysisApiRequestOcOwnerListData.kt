/*
 * Requests the OC owner list for a stock and holding date from the cloud server's getOcOwnerList
 * path and converts it into an OwnershipCRListData. The object's invoke starts an IO coroutine
 * that builds a GET UrlRequest with both values as query parameters, runs the global request
 * interceptor, stores the result type on the request and executes it through OkHttp. A NetDeferred
 * is returned at once; awaiting it gives the converted data, and converter failures go to
 * ResponseExceptionThrower.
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
import com.ixnelia.quotes.stock.bean.OwnershipCRListData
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

internal object HKAnalysisApiRequestOcOwnerListData {
    /**
     * Needed for the experimental KType.javaType call below.
     */
    @OptIn(ExperimentalStdlibApi::class)
    operator fun invoke(scope: CoroutineScope, stockCode: String, holdingDate: String): NetDeferred<OwnershipCRListData?> {
        // Computed on the caller's thread for each call, ahead of the coroutine.
        val url: String = BaseService.mServerM.getCloudServer() + "/equityconcentration/EquityConcentration/getOcOwnerList"
        
        // Adds stockCode and holdingDate as named GET parameters, passed unchanged and unchecked.
        fun addParams(urlRequest: UrlRequest) {
            urlRequest.param("stockCode", stockCode)
            urlRequest.param("holdingDate", holdingDate)
        }
        val function: (UrlRequest) -> Unit = { addParams(it) }
        // The SupervisorJob in the context, not the scope's Job, becomes this coroutine's parent;
        // IO holds the blocking call.
        return NetDeferred<OwnershipCRListData?>(scope.async(Dispatchers.IO + SupervisorJob()) {
            // Throws at once if the coroutine is already cancelled, so nothing is sent.
            coroutineContext.ensureActive()
            val urlRequest: UrlRequest = UrlRequest()
            urlRequest.setPath(url)
            urlRequest.method = Method.GET
            // Uses the context's CoroutineExceptionHandler as the request group; that is null if
            // the context lacks one.
            urlRequest.setGroup(coroutineContext.get(CoroutineExceptionHandler.Key))
            urlRequest.tag(null)
            function(urlRequest)
            // Placed after the parameters and before the OkHttp build, so the interceptor can
            // inspect and change the final request.
            val netRequestInterceptor: RequestInterceptor? = NetConfig.requestInterceptor;
            if (netRequestInterceptor != null) {
                netRequestInterceptor.interceptor(urlRequest)
            }
            val okHttpRequest: Request.Builder = urlRequest.okHttpRequest
            val typeKtClass: KType = ClassKeys.typeOf(OwnershipCRListData::class.java)
            // One class yields two forms: a KType for the request tag and a Java Type for
            // onConvert.
            val tzz: Type = ClassKeys.typeOf(OwnershipCRListData::class.java).javaType
            okHttpRequest.setKType(typeKtClass)
            val realRequest: Request = urlRequest.buildRequest()
            val okHttpClient: OkHttpClient = urlRequest.okHttpClient
            // Synchronous execution on the IO thread; the converter reads the body afterward.
            val response: Response = okHttpClient.newCall(realRequest).execute()
            return@async try {
                // A null conversion result is raised as a NullPointerException and a wrong type as
                // a ClassCastException, both left to the Throwable branch.
                response.request.converter().onConvert<Any>(tzz, response) as OwnershipCRListData? ?: throw NullPointerException("null cannot be cast to non-null type com.ixnelia.quotes.stock.bean.OwnershipCRListData")
            } catch (e: CancellationException) {
                throw e
            } catch (e: NetException) {
                throw e
            } catch (e: Throwable) {
                // Remaining errors go to throwConvertException with the response, message, cause
                // and 8; should it return, null becomes the result.
                ResponseExceptionThrower.throwConvertException(response, "An unexpected error occurred in the converter", e, 8)
                return@async null
            }
        })
    }

}
