/*
 * Emits the given price report as is and suspends until the downstream collector finishes with it.
 */
package com.ixnelia.quotes.stock.data.report

import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseReportAndOL>.emitPriceFlow(it: ResponseReportAndOL) {
    emit(it)
}
