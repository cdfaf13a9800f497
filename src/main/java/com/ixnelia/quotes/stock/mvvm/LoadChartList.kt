/*
 * Fetches one page of scale data by POSTing JSON and publishes it twice. The raw list goes to
 * scaleListData, and a line/bar conversion goes to chartList. Null data or any failure except
 * cancellation posts empty lists to both, so the two stay consistent.
 */
package com.ixnelia.quotes.stock.mvvm

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.ixnelia.quotes.ark.bean.ResponseF13Scale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

/**
 * 加载图表数据
 */
suspend fun CoroutineScope.loadChartList(path: String, model: USMarketBriefModel, isHk: Boolean, keyStr: String, id: String, pageNo: Int, pageSize: Int) {
    try {
        // Unlike loadBriefInfo, path is sent without a server prefix. Only the response's data
        // field is kept.
        val data = supervisorScope { NetDeferred(async(Dispatchers.IO) { postChart<ResponseF13Scale>(path) {
                this.putPagedJson(keyStr, id, pageNo, pageSize)
        } }).await() }.data

        if (data != null) {
            // The conversion takes isHk, so the same scale list can chart differently per market.
            model.chartList.postValue(model.changeToLineBarData(data.scaleVoOut, isHk))
            model.scaleListData.postValue(data.scaleVoOut)
        } else {
            model.chartList.postValue(ArrayList())
            model.scaleListData.postValue(ArrayList())
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        model.chartList.postValue(ArrayList())
        model.scaleListData.postValue(ArrayList())
    }
}

/**
 * For example, key "institutionId", value "7", pageNo 1 and pageSize 20 give a body holding those
 * three pairs. The key is chosen by the caller.
 */
private fun BodyRequest.putPagedJson(key: String, value: String, pageNo: Int, pageSize: Int) {
    this.json(key to value, "pageNo" to pageNo, "pageSize" to pageSize)
}
