/*
 * Models a response payload of report listings: a BaseResponseBean carrying one data object with
 * an integer list type and three lists of report entries. Every constructor parameter has a
 * default, so each class can be built with no arguments.
 */
package com.ixnelia.quotes.quotes.bean

import com.evdevan.comm.http.BaseResponseBean

data class ReportInfo(
    val data: ReportInfoData = ReportInfoData()
) : BaseResponseBean() {

    /**
     * reportListType is a var and the three lists are mutable, so code holding this object can
     * change its contents after construction.
     */
    data class ReportInfoData(
        var reportListType: Int = 0,
        val briefReport: MutableList<BriefReport> = arrayListOf(),
        val depthReport: MutableList<DepthReport> = arrayListOf(),
        val newReport: MutableList<NewReport> = arrayListOf(),
    )

    /**
     * BriefReport, DepthReport and NewReport declare the same nine String fields but are separate
     * types, so one cannot be passed where another is expected without copying fields.
     */
    data class BriefReport(
        val briefType: String = "",
        val id: String = "",
        val image: String = "",
        val isMonopoly: String = "",
        val leadleoStockCode: String = "",
        val pdfUrl: String = "",
        val price: String = "",
        val subTitle: String = "",
        val title: String = ""
    )

    data class DepthReport(
        val briefType: String = "",
        val id: String = "",
        val image: String = "",
        val isMonopoly: String = "",
        val leadleoStockCode: String = "",
        val pdfUrl: String = "",
        val price: String = "",
        val subTitle: String = "",
        val title: String = ""
    )

    data class NewReport(
        val briefType: String = "",
        val id: String = "",
        val image: String = "",
        val isMonopoly: String = "",
        val leadleoStockCode: String = "",
        val pdfUrl: String = "",
        val price: String = "",
        val subTitle: String = "",
        val title: String = ""
    )
}
