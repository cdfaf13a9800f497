package com.ixnelia.quotes.quotes.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.ixnelia.quotes.quotes.bean.IndustryResearchEntity
import com.ixnelia.quotes.quotes.bean.ReportInfo
import com.ixnelia.quotes.quotes.bean.SelectReport

/**
 * Industry research reports: one page of the newest, depth and brief reports (type 0 gives all
 * three lists, a REPORTYPE_* gives the one list of that type), and the reports found by name.
 */
class IndustryResearchModel : ViewModel() {

    /** Report list types asked for (0: all three lists). */
    val REPORTYPE_NEWEST = 1
    val REPORTYPE_DEPTH = 2
    val REPORTYPE_BRIEFING = 3

    /** A report's briefType, as BackgroundRoundTextView colours its label. */
    val REPORTYPE_TYPE_SHORT = "0"
    val REPORTYPE_TYPE_DEPTH = "2"
    val REPORTYPE_TYPE_BRIEFING = "3"
    val REPORTYPE_TYPE_WHITE_PAPER = "4"

    val reportInfoData = MutableLiveData<ReportInfo.ReportInfoData>()
    val reportInfoData_2: LiveData<ReportInfo.ReportInfoData> get() = reportInfoData

    val selectReportData = MutableLiveData<List<SelectReport.SelectReportData>>()
    val selectReportData_2: LiveData<List<SelectReport.SelectReportData>> get() = selectReportData

    /** The hot industries' report counts (fetchHotIndustryStatistics): the bar chart's rows. */
    val lineBarData = MutableLiveData<List<IndustryResearchEntity.IndustryResearchLineBarData>>()

    fun getReportInfo(type: Int, page: Int, num: Int) {
        scopeNetLife { fetchReportInfo(PATH_REPORT_INFO, type, this@IndustryResearchModel, page, num) }
    }

    fun selectReportByName(name: String, page: Int, num: Int) {
        scopeNetLife { fetchSelectReport(PATH_SELECT_REPORT, name, this@IndustryResearchModel, page, num) }
    }

    companion object {
        const val PATH_REPORT_INFO = "/jybapp/industryResearch/getReportInfo"
        const val PATH_SELECT_REPORT = "/jybapp/industryResearch/selectReportByName"
    }
}
