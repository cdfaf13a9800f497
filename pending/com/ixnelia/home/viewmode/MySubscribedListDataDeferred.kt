package com.ixnelia.home.viewmode

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.home.response.ResponseMyFollowData
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import unnamed.ResponseExceptionThrower

@OptIn(ExperimentalStdlibApi::class)
internal fun CoroutineScope.mySubscribedListDataDeferred(
    pageNum: Int, pageSize: Int, uid: String
): NetDeferred<ResponseMyFollowData?> {
    val url = BaseService.mServerM.cloudServer + "/yellowpages/broker/GetOrgAttentionList"
    val block : UrlRequest.()->Unit ={
        addListParams(pageNum, pageSize, uid)
    }
    // The fresh SupervisorJob() becomes the parent, so cancelling the calling scope does not
    // cancel this request, and its failure does not cancel the scope.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        ensureActive()
        val request = UrlRequest()
        request.setPath(url)
        request.method = Method.GET
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(null)
        block(request)
        NetConfig.requestInterceptor?.interceptor(request)
        request.okHttpRequest.setKType(typeOf<ResponseMyFollowData>())
        val okRequest = request.buildRequest()
        // execute() blocks the thread, which is why this block runs on Dispatchers.IO.
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            // A result of any other type throws ClassCastException here and goes to the Throwable
            // branch.
            response.request.converter()
                .onConvert<Any>(typeOf<ResponseMyFollowData>().javaType, response) as ResponseMyFollowData
        } catch (e: CancellationException) {
            // Cancellation and NetException pass through unchanged, so these catches must stay
            // ahead of the Throwable one.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // any other converter failure is reported against the response
            ResponseExceptionThrower.throwConvertError(response, "An unexpected error occurred in the converter", e, 8)
            // Reached only if throwConvertError returns instead of throwing.
            null
        }
    })
}
private fun UrlRequest.addListParams(pageNum: Int, pageSize: Int, uid: String) {
    param("pageNum",  pageNum)
    param("pageSize",  pageSize)
    param("uid",  uid)
}
