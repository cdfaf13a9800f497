/*
 * Builds the full option feed for a watchlist group inside a producer scope. Three repository
 * flows run on Dispatchers.IO and are merged by combine, so a new value from any of them re-runs
 * combineOptionFields with the latest of all three. Each merged list then goes to
 * WatchListFullInfoCollector, which is given this scope and the group type.
 */
package com.ixnelia.watchlist.ui.data

import com.apkfuns.logutils.LogUtils
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.watchlist.ui.bean.WatchListFullInfoResult
import com.ixnelia.watchlist.ui.utils.WatchlistUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

internal suspend fun ProducerScope<WatchListFullInfoResult>.collectMyStockFullInfo(
    myStockList: ArrayList<String>,
    groupType: String,
    sortDir: Int,
    sortID: Int,
) {
    LogUtils.d(" getMyStockFullInfo   myStockList ${myStockList.size} $groupType $sortDir $sortID")
    // When getOptionSortDir returns null, the sort field is dropped too, so the request is sent
    // with no sort at all.
    val odsType = WatchlistUtils.getODSSortedFieldsType(sortID)
    val odsSort = WatchlistUtils.getOptionSortDir(sortDir)
    // 组合期权数据流：期权字段 + 市场同步时间 + 市场静态数据。
    val flowListOption = ODSDataApiRepository
        .getOptionFieldsDataFlowCallBack(myStockList, odsType.takeIf { odsSort != null }, odsSort)
        .flowOn(Dispatchers.IO)

    val marketSyncTimeFlow = ODSDataApiRepository
        .getMarketSyncTimeFlowCallBack()
        .flowOn(Dispatchers.IO)

    val marketStaticDataFlow = ODSDataApiRepository
        .getMarketStaticDataFlowCallBack()
        .flowOn(Dispatchers.IO)

    combine(flowListOption, marketSyncTimeFlow, marketStaticDataFlow) { listOption, marketSyncTime, marketStaticData ->
        combineOptionFields(listOption, marketSyncTime, marketStaticData)
    }
        .collect(WatchListFullInfoCollector(channelScope = this, groupType = groupType))
    // Runs only after the combined flow completes, and then holds the producer open until its
    // channel is closed.
    awaitClose {  }
}
