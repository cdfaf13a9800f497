package com.ixnelia.core.data.watchlist.api

import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest
import com.ixnelia.core.data.watchlist.request.WatchListGroupAddAndUpdateRequest
import com.ixnelia.core.data.watchlist.request.WatchListGroupDeleteAndSortRequest
import com.ixnelia.core.data.watchlist.request.WatchListGroupGetGroupsRequest
import com.ixnelia.core.data.watchlist.response.WatchListBaseGroupResultResponse
import com.ixnelia.core.data.watchlist.response.WatchListGroupListResponse
import com.ixnelia.core.data.watchlist.utils.WatchListSerialNoManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/**
 * The watchlist's group requests (/jybapp/mystock/…) on the price server, and the limit of groups
 * the server allows, known once the config has been loaded.
 */
object WatchListGroupApi : WatchListBaseApi() {

    /** Most groups a user may add; null until the config has been loaded. */
    var group_max_limit_add_size: Int? = null

    /** Set when a group was added, renamed, deleted or sorted, so the list is fetched again. */
    var needReGetAllGroupsData = false

    @JvmName("sendAndClose")
    fun <E> trySendAndClose(scope: ProducerScope<E>, any: E) {
        scope.trySendAndClose(any)
    }

    fun getAllGroups(req: WatchListBaseApiRequest): Flow<WatchListGroupListResponse> =
        flow { emitGroups("$API_MY_STOCK/getGroups", req) }

    /** The groups, answered from the cache when the server reports no change. */
    fun getAllGroupsWithSerialNo(req: WatchListGroupGetGroupsRequest): Flow<WatchListGroupListResponse> =
        callbackFlow { produceAllGroupsWithSerialNo(req) }

    fun addGroup(req: WatchListGroupAddAndUpdateRequest): Flow<WatchListBaseGroupResultResponse> =
        flow { requestGroupApiAction("$API_MY_STOCK/addGroup", req) }

    fun updateGroup(req: WatchListGroupAddAndUpdateRequest): Flow<WatchListBaseGroupResultResponse> =
        flow { requestGroupApiAction("$API_MY_STOCK/updateGroup", req) }

    fun deleteGroup(req: WatchListGroupDeleteAndSortRequest): Flow<WatchListBaseGroupResultResponse> =
        flow { requestGroupApiAction("$API_MY_STOCK/deleteGroup", req) }

    fun sortGroup(req: WatchListGroupDeleteAndSortRequest): Flow<WatchListBaseGroupResultResponse> =
        flow { requestGroupApiAction("$API_MY_STOCK/sortGroup", req) }

    /**
     * When the server answers with the serial number sent and no group was changed here since,
     * the cached list stands in for the answer.
     */
    fun isNeedGetResponseFromSerialNoCache(
        serialNoUID: String?,
        serialNo: String?,
        req: WatchListGroupGetGroupsRequest,
        response: WatchListGroupListResponse
    ): WatchListGroupListResponse {
        if (response.isSuccessful && !needReGetAllGroupsData && !serialNoUID.isNullOrEmpty() && serialNoUID == serialNo) {
            WatchListSerialNoManager.getGroupListResponse(req.user_id)?.let {
                return it
            }
        }
        needReGetAllGroupsData = false
        return response
    }

    /** Caches the group list under the user when it came with a new serial number. */
    fun saveSerialNoResponseToCache(
        serialNoUID: String?,
        serialNo: String?,
        userId: String,
        response: WatchListGroupListResponse
    ) {
        if (!serialNo.isNullOrEmpty() && serialNo != serialNoUID) {
            WatchListSerialNoManager.saveGroupListSerialNo(userId, serialNo, response)
        }
    }
}
