package com.ixnelia.home.newhome.viewmodel

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.evdevan.comm.http.net.cacheToLocal
import com.evdevan.comm.http.net.getCacheFromLocal
import com.evdevan.comm.service.base.BaseService
import com.velverio.market.service.home.response.ResponseHomeJYQ2ListBean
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
internal fun CoroutineScope.sendJYQRequest(
    isGetCache: Boolean,
): NetDeferred<ResponseHomeJYQ2ListBean> {
    val url = BaseService.mServerM.cloudServer + "/tradingring/getHomeTop"
    // The fresh SupervisorJob detaches this call from the receiver scope's cancellation and keeps
    // its failure from cancelling that scope.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = UrlRequest()
        request.setPath(url)
        request.method = Method.GET
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(null)
        request.configureJYQRequest(isGetCache, url)
        NetConfig.requestInterceptor?.interceptor(request)
        // The type is attached before the call is built; the converter reads it back from
        // response.request.
        request.okHttpRequest.setKType(typeOf<ResponseHomeJYQ2ListBean>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            response.request.converter.onConvert<ResponseHomeJYQ2ListBean>(
                typeOf<ResponseHomeJYQ2ListBean>().javaType,
                response
            ) as ResponseHomeJYQ2ListBean
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged so it is not reported as a conversion failure.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
}

private fun UrlRequest.configureJYQRequest(
    isGetCache: Boolean,
    url: String,
) {
    // No parameters are added; isGetCache only chooses getCacheFromLocal or cacheToLocal for the
    // same url.
    if (isGetCache) {
        getCacheFromLocal(url)
    } else {
        cacheToLocal(url)
    }
}
