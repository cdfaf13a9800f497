/*
 * Response bean holding report entries; the list defaults to empty rather than null.
 */
package com.ixnelia.quotes.quotes.bean

import com.evdevan.comm.http.BaseResponseBean
import java.io.Serializable

data class SelectReport(
    val `data`: List<SelectReportData> = ArrayList()
) : BaseResponseBean() {
    /**
     * One report entry with a stock code, PDF link and title, each empty by default.
     */
    data class SelectReportData(
        val leadleoStockCode: String = "",
        val pdfUrl: String = "",
        val title: String = ""
    ) : Serializable
}
