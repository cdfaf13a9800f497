/*
 * Requests a short quote for each on-screen stock at the same time and merges the answers into one
 * result. The answers keep the order of the input list, and every stock adds an entry, even one
 * that times out or fails.
 */
package com.ixnelia.watchlist.ui.data

import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.seconds

/**
 * 多只标的简版行情 Flow：对每只分别请求（超时或出错时发出空 bean），再 combine 为一次结果。
 */
internal fun requestMyStockSimpleOlData(
    currentScreenStockList: List<StockInList>,
    repository: WatchListOptionMarketDataRepository,
): Flow<ArrayList<MyStockSimpleOlBean>> {
    return callbackFlow {
        val ordered = ArrayList<Flow<MyStockSimpleOlBean>>(currentScreenStockList.size)
        for (stockInList in currentScreenStockList) {
            ordered.add(
                repository
                    .getSingleStockSimpleOl(stockInList.m_code)
                    .flowOn(Dispatchers.IO)
                    .timeout(2.seconds)
                    .catch { emit(MyStockSimpleOlBean()) },
            )
        }
        // array keeps the order of ordered, and it is emitted again each time any single flow
        // emits.
        combine(ordered) { array -> array }.collect(MyStockSimpleOlCollector(this@callbackFlow))
        awaitClose {  }
    }
}
