/*
 * Posts orgCode and tradeAccount as JSON to the cloud server's back-message notify-count endpoint
 * on the IO dispatcher, then passes the parsed response to onSuccess, or any exception to onError,
 * on the main thread.
 */
package com.ixnelia.home.newhome.viewmodel

import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.home.bean.BackMsgNotifyCountResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.getBackMsgNotifyCountResponse(
    orgCode: String,
    tradeAccount: String,
    onSuccess: ((BackMsgNotifyCountResponse) -> Unit),
    onError: ((Throwable) -> Unit)? = null,
) = withContext(Dispatchers.IO) {
    try {
        val deferred =
            coroutineScope {
                val getLastRecommendPath = BaseService.mServerM.cloudServer +
                        "/News/Notice/ConfigApp/getBackMsgNotifyCount"
                val urlRequest = Post<BackMsgNotifyCountResponse>(getLastRecommendPath) {
                    json(
                        "orgCode" to orgCode,
                        "tradeAccount" to tradeAccount
                    )
                }
                urlRequest
            }
        val response = deferred.await()
        withContext(Dispatchers.Main) {
            onSuccess(response)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            // With no onError supplied, the exception is dropped here without any callback.
            onError?.invoke(e)
        }
    }
}
