/*
 * Fills reportAndOLLocal from a successful price reply through the shared parser, then passes that
 * same report to trySendAndClose on the producer channel.
 */
package com.ixnelia.quotes.stock.data.report

import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockRPResponse
import com.velverio.market.util.trySendAndClose
import kotlinx.coroutines.channels.ProducerScope

internal fun sendStockPriceOnSuccess(
    it: BaseRDSResponse?,
    reportAndOLLocal: ResponseReportAndOL,
    channel: ProducerScope<ResponseReportAndOL>
) {
    // The cast throws unless it is a non-null RDSStockRPResponse, and in that case nothing is
    // sent.
    RDSSocketParser.getInstance().parseRDSPRData(reportAndOLLocal, it as RDSStockRPResponse)
    channel.trySendAndClose(reportAndOLLocal)
}
