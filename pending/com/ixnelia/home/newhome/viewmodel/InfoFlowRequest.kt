package com.ixnelia.home.newhome.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.evdevan.comm.http.net.cacheToLocal
import com.evdevan.comm.http.net.getCacheFromLocal
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.home.bean.HomeResponseDynamicSummary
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
internal fun CoroutineScope.sendInfoFlowRequest(
    isGetCache: Boolean,
    pageNum: Int,
    pageSize: Int
): NetDeferred<HomeResponseDynamicSummary> {
    val url = BaseService.mServerM.jybServer + "/jybapp/news/HomeDynamicSummaryNew"
    // The explicit SupervisorJob replaces the scope's Job as parent, so cancelling the receiver
    // scope does not cancel this call, and its failure does not cancel the scope.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        // Skips building and sending the request if already cancelled.
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(null)
        request.configureInfoFlowRequest(isGetCache, url, pageNum, pageSize)
        // Runs after configuration so the global interceptor sees the final body and cache
        // settings.
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<HomeResponseDynamicSummary>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            response.request.converter.onConvert<HomeResponseDynamicSummary>(
                typeOf<HomeResponseDynamicSummary>().javaType,
                response
            ) as HomeResponseDynamicSummary
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Only errors that are neither NetException nor cancellation get wrapped, keeping the
            // response attached.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
}

private fun BodyRequest.configureInfoFlowRequest(
    isGetCache: Boolean,
    url: String,
    pageNum: Int,
    pageSize: Int
) {
    // With isGetCache true no JSON body is set, so page and num are sent only on the non-cache
    // path.
    if (isGetCache) {
        getCacheFromLocal(url)
    } else {
        json("page" to pageNum, "num" to pageSize)
        cacheToLocal(url)
    }
}
