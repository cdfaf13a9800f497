package com.ixnelia.home.newhome.viewmodel

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.AccountUtils
import com.ixnelia.home.bean.HomeBaseResponseEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

@Suppress("NAME_SHADOWING")
internal object HomeApiSendRelayLikeRequest2 {
    /**
     * Only uid depends on the signed-in account. The other three values are the same on every
     * call.
     */
    fun addLikeParams(request: UrlRequest) {
        request.param("newId", 1)
        request.param("reviewRecordId", 1)
        request.param("type", 2)
        request.param("uid", AccountUtils.getUserId())
    }

    suspend fun CoroutineScope.invokeSuspend(): Deferred<HomeBaseResponseEntity> {
        val urlRequestPath: String = BaseService.mServerM.couldApiEnterpriseServer + "/Enterprise/RetweetLikeRecord"
        val function = { request: UrlRequest ->
            addLikeParams(request)
        }

        // The request starts in this scope. Callers await the Deferred to get the response.
        return Get<HomeBaseResponseEntity>(urlRequestPath, block = function)
    }

}
