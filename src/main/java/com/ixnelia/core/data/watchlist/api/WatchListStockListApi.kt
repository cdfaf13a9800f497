/*
 * Builds the price server's watchlist stock requests as flows. Most are sent through
 * requestStockApi; the rest are handed to same-named top-level functions in this package.
 * getMyStockConfig stores the stock and group limits while its flow is collected, so they stay
 * null until some caller collects it. The two serial-number helpers work around a stock-list
 * request: one keeps a response that arrived with a new serial number, and the other returns that
 * kept response when the two serial numbers match.
 */
package com.ixnelia.core.data.watchlist.api

import com.evdevan.comm.service.reportService.request.RequestStocksInfo
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.ixnelia.core.data.watchlist.request.WatchListAddSortStockModel
import com.ixnelia.core.data.watchlist.request.WatchListStockAddRequest
import com.ixnelia.core.data.watchlist.request.WatchListStockDeleteRequest
import com.ixnelia.core.data.watchlist.request.WatchListStockGetGroupRequest
import com.ixnelia.core.data.watchlist.request.WatchListStockGetStockListRequest
import com.ixnelia.core.data.watchlist.request.WatchListStockResetGroupRequest
import com.ixnelia.core.data.watchlist.request.WatchListStockSetTopRequest
import com.ixnelia.core.data.watchlist.request.WatchListStockSortStockRequest
import com.ixnelia.core.data.watchlist.response.WatchListConfigResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockGetGroupResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockListInfoResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockListResponse
import com.ixnelia.core.data.watchlist.utils.WatchListSerialNoManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * The watchlist's stock requests (/jybapp/mystock/…) on the price server, and the limit of stocks
 * the server allows, known once getMyStockConfig has answered.
 */
object WatchListStockListApi : WatchListBaseApi() {

    /** Most stocks a user may keep; null until the config has been loaded. */
    var max_stock_size: Int? = null

    /**
     * Java callers see this as sendAndClose. It sends one value into a callbackFlow's channel and
     * closes the channel.
     */
    @JvmName("sendAndClose")
    fun <E> trySendAndClose(scope: ProducerScope<E>, any: E) {
        // This call does not recurse: with scope as receiver and one argument it resolves to a
        // ProducerScope extension, not to this two-argument member.
        scope.trySendAndClose(any)
    }

    fun addStockApi(
        stockList: List<StockInList>,
        groupList: List<String>?
    ): Flow<WatchListStockBaseApiResultResponse> {
        val req = WatchListStockAddRequest()
        // A null groupList is sent as an empty list, not omitted.
        req.group_list = groupList ?: emptyList()
        // Each StockInList becomes one entry, in the same order. Both flags become 1 or 0; for
        // example, a held US option is sent with is_position 1 and stock_type 1.
        req.stock_list = stockList.map {
            WatchListAddSortStockModel(
                stock_code = it.m_code,
                stock_name = it.m_name,
                is_position = if (it.isPosition) 1 else 0,
                option_expiration = it.option_expiration,
                stock_type = if (it.isUSOption) 1 else 0
            )
        }
        return requestStockApi("$API_MY_STOCK/addStock", req)
    }

    fun deleteStock(req: WatchListStockDeleteRequest): Flow<WatchListStockBaseApiResultResponse> =
        requestStockApi("$API_MY_STOCK/deleteStock", req)

    fun sortStock(req: WatchListStockSortStockRequest): Flow<WatchListStockBaseApiResultResponse> =
        requestStockApi("$API_MY_STOCK/sortStock", req)

    fun setTopAndMoveToTop(req: WatchListStockSetTopRequest): Flow<WatchListStockBaseApiResultResponse> =
        requestStockApi("$API_MY_STOCK/setTop", req)

    /**
     * This overload takes the code, group and a nullable top state instead of a request object,
     * and setTopAndMoveToTopFlow builds the request.
     */
    fun setTopAndMoveToTop(
        code: String,
        groupCode: String,
        isTop: Boolean?
    ): Flow<WatchListStockBaseApiResultResponse> = setTopAndMoveToTopFlow(code, groupCode, isTop)

    fun resetStockGroup(req: WatchListStockResetGroupRequest): Flow<WatchListStockBaseApiResultResponse> =
        resetStockGroupFlow(req)

    /**
     * The call is qualified with the package so it reaches the top-level function of the same
     * name. Unqualified, it would resolve to this member and call itself forever; the same holds
     * for the next two.
     */
    fun getStockGroup(req: WatchListStockGetGroupRequest): Flow<WatchListStockGetGroupResponse> =
        com.ixnelia.core.data.watchlist.api.getStockGroup(req)

    fun getStocksList(req: WatchListStockGetStockListRequest): Flow<WatchListStockListResponse> =
        com.ixnelia.core.data.watchlist.api.getStocksList(req)

    fun getMyStockListData(req: WatchListStockGetStockListRequest): Flow<WatchListStockListResponse> =
        com.ixnelia.core.data.watchlist.api.getMyStockListData(req)

    fun queryStocksInfo(req: RequestStocksInfo): Flow<WatchListStockListInfoResponse> =
        queryStocksInfoFlow(req)

    /** The codes of the stocks that have company events; an empty list when the request fails. */
    fun geEventStockListData(): Flow<List<String>> =
        flow { EventStockListFlow.invoke(this) }.catch { EventStockListCatch.invoke(this, it) }

    /** Loads the server's limits and keeps them for the add checks. */
    fun getMyStockConfig(): Flow<WatchListConfigResponse> =
        com.ixnelia.core.data.watchlist.api.getMyStockConfig().onEach {
            // Only a successful answer sets the limits. A failed one leaves the earlier values, or
            // null, in place.
            if (it.isSuccessful) {
                max_stock_size = it.data.max_stock_limit
                // The group limit lives on WatchListGroupApi, so loading this config also fills
                // that object's limit.
                WatchListGroupApi.group_max_limit_add_size = it.data.max_group_limit
            }
        }

    /**
     * When the server answers with the serial number sent, the list has not changed since it was
     * cached, and the cached response stands in for the answer.
     */
    fun isNeedGetResponseFromSerialNoCache(
        serialNoUID: String?,
        serialNo: String?,
        req: WatchListStockGetStockListRequest,
        response: WatchListStockListResponse
    ): WatchListStockListResponse {
        // A failed response is passed through even when the serial numbers match. The match needs
        // a non-empty serialNoUID equal to serialNo.
        if (response.isSuccessful && !serialNoUID.isNullOrEmpty() && serialNoUID == serialNo) {
            // Lists with stock_type 1 are looked up under a fixed code whatever group_code holds.
            // For example, user "u1" with stock_type 1 looks up "u1GS0006", and with type 0 and
            // group "G1" it looks up "u1G1".
            val groupCode = if (req.stock_type == 1) "GS0006" else req.group_code
            // If the cache has no entry for the key, the server's own response is returned
            // instead.
            WatchListSerialNoManager.getStockListResponse(req.user_id + groupCode)?.let {
                return it
            }
        }
        return response
    }

    /** Caches a response under its key when it came with a new serial number. */
    fun saveSerialNoResponseToCache(
        serialNoUID: String?,
        serialNo: String?,
        key: String,
        response: WatchListStockListResponse
    ) {
        // Nothing is cached when the server sent no serial number or the same one as before, so an
        // unchanged list keeps its earlier cached response.
        if (!serialNo.isNullOrEmpty() && serialNo != serialNoUID) {
            WatchListSerialNoManager.saveStockListSerialNo(key, serialNo, response)
        }
    }
}
