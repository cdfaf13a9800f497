package com.ixnelia.quotes.stock.data.report

import com.evdevan.comm.service.reportService.response.ResponseReportAndOL

// The combined values are only awaited; the shared report is what gets returned.
internal suspend fun stockReportFullInfoOf(
        reportAndOL: ResponseReportAndOL,
        dealReportCombine: ResponseReportAndOL,
        olReportCombine: ResponseReportAndOL,
        usShortCombine: ResponseReportAndOL
) = reportAndOL
