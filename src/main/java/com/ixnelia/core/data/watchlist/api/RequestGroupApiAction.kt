/*
 * Sends a group request to the given path on the price server host and emits the response. A
 * successful add, update, delete or sort call marks the cached full group list for refetching
 * through WatchListGroupApi.needReGetAllGroupsData. Failures become a response with result -1.
 */
package com.ixnelia.core.data.watchlist.api

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest
import com.ixnelia.core.data.watchlist.response.WatchListBaseGroupResultResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<WatchListBaseGroupResultResponse>.requestGroupApiAction(
    path: String,
    req: WatchListBaseApiRequest
) {
    val url =
        UrlBuilder().setHost(ServerManager.getInstance().priceServer).setPath(path).build()

    try {
        val response = WatchListGroupApi.sendApiRequest<WatchListBaseGroupResultResponse>(url, req).await()
        // Only a result of 1 on one of the four listed paths sets the flag. Other paths or results
        // leave it unchanged.
        if (response.result == 1)
            when (path) {
                "/jybapp/mystock/addGroup", "/jybapp/mystock/updateGroup", "/jybapp/mystock/deleteGroup", "/jybapp/mystock/sortGroup" -> {
                    WatchListGroupApi.needReGetAllGroupsData = true
                }
            }
        emit(response)
    } catch (e: Exception) {
        // The exception message becomes msg, so callers can tell this case from a server reply by
        // the -1.
        val response = WatchListBaseGroupResultResponse()
        response.result = -1
        response.msg = e.message
        LogUtils.e("获取新分组接口异常：$path： ${response.msg}")
        emit(response)
    }
}
