/*
 * Collects RDS quote lists and forwards non-empty results to the listener, tagged with from plus
 * "queryRDS".
 */
package com.fennoto.module.tradebase.mvp.repository

import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import kotlinx.coroutines.flow.FlowCollector
import unnamed.QuoteListener

class RdsQueryCollector( private val stockCodeListRds: List<String>, private val from: String,private val callBack: QuoteListener) : FlowCollector<List<StockQuotationInfo>> {
    override suspend fun emit(quotationList: List<StockQuotationInfo>) {
        // An empty list for a non-empty request falls back to the local DB query, which reports to
        // callBack itself; for an empty request the empty list is passed straight through.
        if (quotationList.isNullOrEmpty() && stockCodeListRds.isNotEmpty()) {
            //RDS查询无结果，则走本地查询
            JYBQuoteRepository.requestMultiPrices_LocalDB(from, stockCodeListRds, callBack)
            return

        }
        callBack.onResult("${from}queryRDS",quotationList)

    }
}
