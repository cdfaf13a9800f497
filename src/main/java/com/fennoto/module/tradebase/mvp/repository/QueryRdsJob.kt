package com.fennoto.module.tradebase.mvp.repository

import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import unnamed.AppLogger
import unnamed.QuoteListener
import kotlin.coroutines.cancellation.CancellationException

/**
 * RDS查询股票信息
 */
suspend fun queryRdsJob(from: String, stockCodeListRds: List<String>, callBack: QuoteListener) {
    // Exceptions other than cancellation from building or collecting the flow end in an empty result tagged "queryRDS".
    // This includes exceptions thrown by callBack inside emit.
    try {
        val flow = JYBQuoteRepository.requestMultiPrices_RDS(from, stockCodeListRds)
        flow.collect(RdsQueryCollector(stockCodeListRds, from, callBack))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.tag(JYBQuoteRepository.TAG)
            .e("$from ,RDS查询股票信息  catch ${e.message}")
        callBack.onResult("${from}queryRDS", ArrayList<StockQuotationInfo>())
    }
}
