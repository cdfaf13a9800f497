/*
 * Sealed UI states for a stock report screen; each of the four variants carries the same nullable
 * ResponseReportAndOL and passes it to the parent property, so consumers can read the data without
 * checking which variant they hold.
 */
package com.ixnelia.quotes.stock.mvvm.uistate

import com.evdevan.comm.service.reportService.response.ResponseReportAndOL

sealed class StockReportAndOLUIState(val responseReportAndOL: ResponseReportAndOL?) {

    data class FullInfoReportState(val reportAndOL: ResponseReportAndOL?) : StockReportAndOLUIState(reportAndOL)

    data class TenDangInfoReportState(val reportAndOL: ResponseReportAndOL?) : StockReportAndOLUIState(reportAndOL)

    data class OLTimeState(val reportAndOL: ResponseReportAndOL?) : StockReportAndOLUIState(reportAndOL)

    data class SnapIndexState(val reportAndOL: ResponseReportAndOL?) : StockReportAndOLUIState(reportAndOL)

}
