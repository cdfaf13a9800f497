/*
 * Posts type, startTime and endTime as JSON to a path on the jyb server. It puts the response's
 * data into lineBarData, or an empty list when the result is null or the call throws.
 */
package com.ixnelia.quotes.quotes.mvvm

import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.quotes.bean.IndustryResearchEntity
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchHotIndustryStatistics(
    path: String,
    model: IndustryResearchModel,
    type: Int,
    startTime: String,
    endTime: String
) {
    try {
        val result = Post<IndustryResearchEntity>(BaseService.mServerM.jybServer + path) {
            json("type" to type, "startTime" to startTime, "endTime" to endTime)
        }.await()
        if (result != null) {
            // setValue delivers to observers at once, while the empty fallbacks go through
            // postValue.
            model.lineBarData.value = result.data
        } else {
            model.lineBarData.postValue(ArrayList())
        }
    } catch (e: Exception) {
        model.lineBarData.postValue(ArrayList())
    }
}
