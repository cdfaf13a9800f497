/*
 * Handles a successful static data response. It parses the response into the caller's reportAndOL
 * object and passes that object to trySendAndClose on the producer scope.
 */
package com.ixnelia.quotes.stock.data.report

import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSItemStaticResponse
import com.velverio.market.util.trySendAndClose
import kotlinx.coroutines.channels.ProducerScope

internal fun stockStaticDataOnSuccess(
    response: BaseRDSResponse,
    reportAndOL: ResponseReportAndOL,
    scope: ProducerScope<ResponseReportAndOL>,
) {
    // This cast throws if the response is not an RDSItemStaticResponse, and otherwise smart-casts
    // it for the parser call.
    response as RDSItemStaticResponse
    // A new ResponseReportAndKLine is passed to the parser only to satisfy its parameter, and
    // nothing here reads it afterwards.
    RDSSocketParser.getInstance().parseRDSItemStaticData(reportAndOL, ResponseReportAndKLine(), response)
    scope.trySendAndClose(reportAndOL)
}
