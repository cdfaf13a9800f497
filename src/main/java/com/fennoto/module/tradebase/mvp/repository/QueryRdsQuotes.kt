/*
 * Fetches RDS quotes for the given codes alongside three companion sources: market-open status and
 * pre/post-market snapshots for US codes, and dark-pool prices. Each companion is a real
 * repository request only when its switch is on and its code list is non-empty; otherwise it is a
 * substitute flow, so combine always has four inputs. RdsQuoteCombiner merges them, upstream work
 * runs on Dispatchers.IO, and RdsQuoteCollector passes the results to the listener.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.AppLogger
import unnamed.QuoteListener
import java.util.ArrayList
import java.util.concurrent.CancellationException

internal suspend fun queryRdsQuotes(from: String,
                                                 stockCodeJybRds: ArrayList<String>,
                                                 queryProPost: Boolean,
                                                 stockCodeUsa: ArrayList<String>,
                                                 queryDark: Boolean,
                                                 jybDarkStocks: ArrayList<String>,
                                                 requestKey: String,
                                                 callBack: QuoteListener,
                                                 stockQuotes: List<StockQuotationInfo>) {
    try {
        // combine emits nothing until all four flows have emitted at least once, so a source that
        // never emits blocks every result; after that, each emission from any source calls the
        // combiner again with every flow's latest value.
        combine(
            JYBQuoteRepository.requestMultiPrices_RDS(from, stockCodeJybRds),
            if (queryProPost && stockCodeUsa.isNotEmpty()) {
                JYBQuoteRepository.exeMarketOpenStatus()
            } else {
                flow { RdsHqztFlow()(this) }
            },
            if (queryProPost && stockCodeUsa.isNotEmpty()) {
                JYBQuoteRepository.execUSAStockProPostSnapshot(stockCodeUsa)
            } else {
                flow { RdsProPostSnapshotFlow()(this) }
            },
            if (queryDark && jybDarkStocks.isNotEmpty()) {
                JYBQuoteRepository.requestMultiPrices_RDS("$from,暗盘现价", jybDarkStocks)
            } else {
                flow { RdsDarkFlow()(this) }
            },
            RdsQuoteCombiner(System.currentTimeMillis(), from, stockQuotes)::invoke
        ).flowOn(Dispatchers.IO)
            .collect(RdsQuoteCollector(from, callBack))
    } catch (e: CancellationException) {
        // Cancellation is only logged, and the listener receives no callback.
        AppLogger.tag(JYBQuoteRepository.TAG).i("$from,RDS combine 同类请求已取消 requestKey=${requestKey}")
    } catch (e: Exception) {
        AppLogger.tag(JYBQuoteRepository.TAG).e("$from ,combine 查询股票信息 Exception: ${e.message}")
        callBack.onResult("${from}, combine 查询失败", arrayListOf<StockQuotationInfo>())
    }
}
