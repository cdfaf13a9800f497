package com.ixnelia.home.viewmode

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.internal.NetDeferred
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.home.bean.HomeInstitutionNumberEntity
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
internal fun CoroutineScope.orgRecommendListDeferred(
    isResearchReport :Boolean,pageNum: Int, pageSize: Int
): NetDeferred<HomeInstitutionNumberEntity?> {
    // The flag only picks the endpoint; both paths share the paging parameters and the response
    // type.
    val url = BaseService.mServerM.cloudServer+if (isResearchReport) "/yellowpages/broker/GetPopularReport" else "/yellowpages/broker/GetOrgRecommendList"
    val block : UrlRequest.()->Unit ={
        addPagingParams(pageNum, pageSize)
    }
    // With a fresh SupervisorJob as parent, the request outlives cancellation of the calling
    // scope, and its failure stays in the returned deferred.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        ensureActive()
        val request = UrlRequest()
        request.setPath(url)
        request.method = Method.GET
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(null)
        block(request)
        // The interceptor runs after the paging parameters are added, so it sees them, and before
        // the request is built.
        NetConfig.requestInterceptor?.interceptor(request)
        // Set before buildRequest so the target type is carried on the built request to the
        // converter.
        request.okHttpRequest.setKType(typeOf<HomeInstitutionNumberEntity>())
        val okRequest = request.buildRequest()
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            response.request.converter()
                .onConvert<Any>(typeOf<HomeInstitutionNumberEntity>().javaType, response) as HomeInstitutionNumberEntity
        } catch (e: CancellationException) {
            // Rethrown as is so that cancellation and network errors are not reported as converter
            // errors.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // any other converter failure is reported against the response
            ResponseExceptionThrower.throwConvertError(response, "An unexpected error occurred in the converter", e, 8)
            null
        }
    })
}
private fun UrlRequest.addPagingParams(pageNum: Int, pageSize: Int) {
    param("pageNum", pageNum)
    param("pageSize", pageSize)
}
