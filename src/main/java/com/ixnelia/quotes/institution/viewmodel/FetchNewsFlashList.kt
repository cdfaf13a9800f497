/*
 * Loads one page of news flash items and publishes it to institutionNewsFlashData. A GET request
 * is built from the server base address plus path, with paging and isFamous parameters. It runs on
 * the IO dispatcher inside an async block, its body is converted to InstitutionNewsFlashResponse,
 * and the result is awaited. The list goes to formatNewsFlashData, then becomes the LiveData
 * value. Any exception posts an empty list instead.
 */
package com.ixnelia.quotes.institution.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.institution.entity.InstitutionNewsFlashResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun InstitutionNewsFlashViewModel.fetchNewsFlashList(
    lifecycleScope: CoroutineScope,
    path: String,
    pageNo: Int,
    pageSize: Int,
    isFamous: Int
) {
    try {
        val url = BaseService.mServerM.couldApiUS13FServer + path
        // GET request executed on the IO dispatcher and converted to the response type
        val response = NetDeferred(
            lifecycleScope.async(Dispatchers.IO + SupervisorJob()) {
                // Throws at once if the scope is already cancelled, so no request is built or
                // sent.
                coroutineContext.ensureActive()
                val request = UrlRequest()
                request.setPath(url)
                request.method = Method.GET
                request.setGroup(coroutineContext[CoroutineExceptionHandler])
                request.tag(null)
                request.addPagingParams(pageNo, pageSize, isFamous)
                // Lets the globally configured interceptor, when one is set, change the request
                // before it is sent.
                NetConfig.requestInterceptor?.interceptor(request)
                // Records the target type on the OkHttp request so the converter can find it.
                request.okHttpRequest.setKType(typeOf<InstitutionNewsFlashResponse>())
                // Blocking call, kept off the caller's thread by the IO dispatcher.
                val httpResponse = request.okHttpClient.newCall(request.buildRequest()).execute()
                try {
                    httpResponse.request.converter().onConvert<InstitutionNewsFlashResponse>(
                        typeOf<InstitutionNewsFlashResponse>().javaType,
                        httpResponse
                    ) as InstitutionNewsFlashResponse
                } catch (e: CancellationException) {
                    // Cancellation and network errors pass through unchanged; any other converter
                    // failure is wrapped in ConvertException with the response attached.
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(httpResponse, "An unexpected error occurred in the converter", e)
                }
            }
        ).await()
        formatNewsFlashData(response.data.list)
        institutionNewsFlashData.value = response.data.list
    } catch (e: Exception) {
        // postValue can be called from any thread, so observers get an empty list on every failure
        // path.
        institutionNewsFlashData.postValue(arrayListOf())
        e.message
    }
}

private fun UrlRequest.addPagingParams(pageNo: Int, pageSize: Int, isFamous: Int) {
    param("pageNo", pageNo)
    param("pageSize", pageSize)
    param("isFamous", isFamous)
}
