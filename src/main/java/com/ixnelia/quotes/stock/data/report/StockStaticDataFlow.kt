/*
 * Requests static data for a stock code. The StockStaticDataCallback gets this scope and the
 * reportAndOL object to fill and emit.
 */
package com.ixnelia.quotes.stock.data.report

import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<ResponseReportAndOL>.stockStaticDataFlow(
    stockCode: String,
    reportAndOL: ResponseReportAndOL,
) {
    RDSRequestUtils.getInstance()
        .requestStockStaticDataByRDS(
            stockCode,
            StockStaticDataCallback(this, reportAndOL),
        )
    // This keeps the producer open until the callback closes the channel.
    awaitClose { }
}
