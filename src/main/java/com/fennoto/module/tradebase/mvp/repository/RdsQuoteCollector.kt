/*
 * Acts as a flow collector for quotation lists: each emitted list is handled on the main thread,
 * which logs its size and passes it on to the listener.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.drake.net.utils.withMain
import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppLogger
import unnamed.QuoteListener

class RdsQuoteCollector(private val from: String,private val callBack: QuoteListener) :
    FlowCollector<List<StockQuotationInfo>> {

    override suspend fun emit(value: List<StockQuotationInfo>) {
        withMain {
            AppLogger.tag(JYBQuoteRepository.TAG).d(
                "$from ,combine 查询股票信息 result :${value.size}"
            )

            // The label is the source string followed by a fixed suffix; for a source of "home"
            // the label is "home, combine queryRDS".
            callBack.onResult(from + ", combine queryRDS", value)
        }
    }
}
