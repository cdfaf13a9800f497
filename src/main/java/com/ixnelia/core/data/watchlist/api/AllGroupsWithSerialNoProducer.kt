/*
 * Builds the group list response and sends it into the producer's channel. When the request asks
 * for all groups, the user's stored serial number is looked up first and written into the request.
 * Each fetched response may be replaced by a cached one, depending on the stored and returned
 * serial numbers. A successful full-list result is saved under its serial number on the IO
 * dispatcher, then handed to trySendAndClose.
 */
package com.ixnelia.core.data.watchlist.api

import com.ixnelia.core.data.watchlist.request.WatchListGroupGetGroupsRequest
import com.ixnelia.core.data.watchlist.response.WatchListGroupListResponse
import com.ixnelia.core.data.watchlist.utils.WatchListSerialNoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

internal suspend fun ProducerScope<WatchListGroupListResponse>.produceAllGroupsWithSerialNo(
    req: WatchListGroupGetGroupsRequest
) {
    // An is_self of 0 selects the full group list; any other value skips both the serial number
    // lookup and the caching step.
    val isAllGroup = req.is_self == 0
    var serialNoUID: String? = null
    if (isAllGroup) {
        (WatchListSerialNoManager.getGroupListSerialNo(req.user_id)).let {
            serialNoUID = it
            req.serial_no = it
        }
    }
    WatchListGroupApi.getAllGroups(req).collect {
        val serialNo = it.data.serial_no
        var finallyResponse = it
        // For requests that are not full-list requests, serialNoUID stays null here.
        finallyResponse = WatchListGroupApi.isNeedGetResponseFromSerialNoCache(
            serialNoUID,
            serialNo,
            req,
            it
        )
        if (finallyResponse.isSuccessful) {
            withContext(Dispatchers.IO) {
                // Only the full group list is cached by serial number
                if (isAllGroup) {
                    WatchListGroupApi.saveSerialNoResponseToCache(
                        serialNoUID,
                        serialNo,
                        req.user_id,
                        finallyResponse
                    )
                }
            }
        }
        WatchListGroupApi.trySendAndClose(this, finallyResponse)
    }

    // Keeps the producer suspended until the channel is closed or cancelled.
    awaitClose {}
}
