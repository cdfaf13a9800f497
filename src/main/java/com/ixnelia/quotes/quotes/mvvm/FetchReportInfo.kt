/*
 * Fetches one page of reports of a given type by posting type, page and num as JSON. It publishes
 * the data to reportInfoData, or an empty ReportInfoData when the result is null or the call
 * throws.
 */
package com.ixnelia.quotes.quotes.mvvm

import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.quotes.bean.ReportInfo
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchReportInfo(
    path: String,
    type: Int,
    model: IndustryResearchModel,
    page: Int,
    num: Int
) {
    try {
        val result = Post<ReportInfo>(BaseService.mServerM.jybServer + path) {
            json("type" to type, "page" to page, "num" to num)
        }.await()
        if (result != null) {
            // The requested type is stamped on the data; both fallbacks stamp it too, so every
            // value in reportInfoData names its type.
            result.data.reportListType = type
            model.reportInfoData.value = result.data
        } else {
            model.reportInfoData.postValue(ReportInfo.ReportInfoData().apply { reportListType = type })
        }
    } catch (e: Exception) {
        model.reportInfoData.postValue(ReportInfo.ReportInfoData().apply { reportListType = type })
    }
}
