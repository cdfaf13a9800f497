/*
 * Sends a price request for itemCode with a StockPriceCallback that holds this producer and the
 * report, then suspends until the channel closes.
 */
package com.ixnelia.quotes.stock.data.report

import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<ResponseReportAndOL>.requestStockPrice(
        itemCode: String,
        reportAndOLLocal: ResponseReportAndOL
) {
        RDSRequestUtils.getInstance()
                .requestStockPriceByRDSCallBack(itemCode, StockPriceCallback(this, reportAndOLLocal))

        // Suspending here keeps the channel open for the asynchronous callback, and the empty
        // block releases nothing on close.
        awaitClose {

        }
}
