package com.fennoto.module.tradebase.mvp.repository

import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppLogger

/**
 * Logs and emits an empty RDS quote list.
 */
internal suspend fun FlowCollector<List<StockQuotationInfo>>.emitEmptyRds(from: String) {
    // An empty list still counts as a value, so a collector waiting for one gets a result.
    AppLogger.tag(JYBQuoteRepository.TAG).e("$from,RDS查询股票信息 emit:Empty ")
    (emit(arrayListOf()))
}
