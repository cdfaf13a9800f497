/*
 * Copies the local report through MarketQuoteHelper, fills the copy from the second OL-time
 * response, and stores it in the shared parser cache under itemCode. The first response is
 * returned unchanged.
 */
package com.ixnelia.quotes.stock.data.report

import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import unnamed.MarketQuoteHelper

private suspend fun mergeStockOLData(
    reportAndOLLocal: ResponseReportAndOL,
    stockReportRepository: StockReportRepository,
    itemCode: String,
    it: RDSOlTimeResponse?,
    it1: RDSOlTimeResponse?
): RDSOlTimeResponse? {
    val info: ResponseReportAndOL = MarketQuoteHelper.copyOlReport(reportAndOLLocal)
    stockReportRepository.parseOlTimToReportOl(it1, info)
    RDSSocketParser.getInstance().setReportAndOLToCache(itemCode, info)
    // Only it1 feeds the cached report; it is passed through as the result, and null stays null.
    return it
}
