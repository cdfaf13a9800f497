/*
 * Turns option field responses into watchlist rows, or returns null when no field list has arrived
 * yet.
 */
package com.ixnelia.watchlist.ui.data

import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.ixnelia.option.core.data.OptionDataUtils
import com.ixnelia.option.core.response.ODSFieldsResponse
import com.ixnelia.option.core.response.ODSMarketDynamicData
import com.ixnelia.option.core.response.ODSMarketStaticDataResponse
import com.ixnelia.watchlist.ui.utils.WatchlistUtils

/**
 * 期权字段组合器：把期权字段、市场同步时间、市场静态数据合并为 List<StockInList>。
 * 时间与静态数据仅参与合并，不使用其值。
 */
internal fun combineOptionFields(
    list: List<ODSFieldsResponse>?,
    data: ODSMarketDynamicData.Data,
    response: ODSMarketStaticDataResponse,
): List<StockInList>? {
    if (list == null) {
        return null
    }
    // Each response is mapped in order, so the list passed to sortOptionListWithExpiredState
    // matches the input order before it is reordered.
    val myStockList: List<StockInList> = list.map { OptionDataUtils.bridgeOptionDataToStockInList(it) }
    return WatchlistUtils.sortOptionListWithExpiredState(myStockList)
}
