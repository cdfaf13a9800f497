/*
 * Searches reports by name one page at a time by posting name, page and num as JSON. It puts the
 * response's data into selectReportData, or an empty list when the result is null or the call
 * throws.
 */
package com.ixnelia.quotes.quotes.mvvm

import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.quotes.bean.SelectReport
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchSelectReport(
    path: String,
    name: String,
    model: IndustryResearchModel,
    page: Int,
    num: Int
) {
    try {
        val result = Post<SelectReport>(BaseService.mServerM.jybServer + path) {
            json("name" to name, "page" to page, "num" to num)
        }.await()
        if (result != null) {
            model.selectReportData.value = result.data
        } else {
            model.selectReportData.postValue(ArrayList())
        }
    } catch (e: Exception) {
        model.selectReportData.postValue(ArrayList())
    }
}
