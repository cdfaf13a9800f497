/*
 * Adapts a callback-style RDS listener to a coroutine by resuming the given continuation with a
 * list of quotes. Failures and null responses resume with an empty list instead of an exception,
 * so the awaiting coroutine gets a value either way. A continuation may be resumed only once, so
 * each listener must see a single reply.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.evdevan.comm.utils.JToast
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import kotlin.coroutines.Continuation
import unnamed.AppLogger
import unnamed.MarketStatus

class RdsQuoteListener(
    private val from: String,
    private val continuation: Continuation<List<StockQuotationInfo>>
) : OnRDSResponseSuccessErrorListener {

    override fun onFailure(msg: String?) {
        AppLogger.tag(JYBQuoteRepository.TAG).e("$from,RDS查询股票信息 onFailure:$msg")
        continuation.resumeWith(Result.success(emptyList()))
    }

    override fun onSuccess(baseRDSResponse: BaseRDSResponse?) {
        if (baseRDSResponse == null) {
            // Routing a null response through onFailure keeps the continuation from being left
            // suspended.
            onFailure("$from,RDS查询股票信息  result is null")
            return
        }

        var result = baseRDSResponse as RDSStockPriceResponse
        // When this flag is set, the received data is discarded and a freshly built, empty
        // RDSStockPriceResponse is checked instead.
        if (MarketStatus.isCmspEnabled()) {
            JToast.toastCenter("test,不查询RDS,查碼表")
            result = RDSStockPriceResponse()
        }
        val rawDataLists = ArrayList<StockQuotationInfo>()

        if (RDSStockPriceResponse.isDataNotNull(result)) {
            val size = result.stext.dataArr.size
            // Null array entries are skipped. Each remaining entry is converted by
            // JYBQuoteRepository.setStockQuotation, keeping the server's order.
            for (i in 0 until size) {
                val dataArrBean = result.stext.dataArr.get(i)
                if (dataArrBean != null) {
                    val stockQuotationInfo: StockQuotationInfo =
                        JYBQuoteRepository.setStockQuotation(dataArrBean)
                    rawDataLists.add(stockQuotationInfo)
                }
            }

        }

        // 在协程中恢复协程的执行
        continuation.resumeWith(Result.success(rawDataLists))
    }
}
