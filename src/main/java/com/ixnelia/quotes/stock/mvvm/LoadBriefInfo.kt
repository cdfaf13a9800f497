/*
 * Loads a company overview for an id and publishes it to model.companyInfoData. When isHk is true,
 * it POSTs the id as JSON to the shareholder server. Otherwise it GETs with an id query parameter
 * from the US13F server. Missing data or any failure except cancellation posts an empty
 * OverviewVoResp, so observers still get a value.
 */
package com.ixnelia.quotes.stock.mvvm

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.ark.bean.BrieData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

/**
 * 获取基础信息
 */
suspend fun CoroutineScope.loadBriefInfo(isHk: Boolean, path: String, model: USMarketBriefModel, id: String) {
    try {
        val array = if (isHk) {
            val url = BaseService.mServerM.couldApiShareHolderServer + path
            // supervisorScope keeps a failing async child from cancelling the caller's scope, and
            // await rethrows that failure into this try.
            supervisorScope { NetDeferred(async(Dispatchers.IO) { postBriefInfo<BrieData>(url) {
                this.putInstitutionIdJson(id)
            } }).await() }
        } else {
            val url = BaseService.mServerM.couldApiUS13FServer + path
            supervisorScope { NetDeferred(async(Dispatchers.IO) { getBriefInfo<BrieData>(url) {
                this.putIdParam(id)
            } }).await() }
        }

        if (array.data != null) {
            model.companyInfoData.postValue(array.data.overviewVoResp)
        } else {
            model.companyInfoData.postValue(BrieData.OverviewVoResp())
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled caller stops instead of posting an empty
        // overview.
        if (e is CancellationException) throw e
        model.companyInfoData.postValue(BrieData.OverviewVoResp())
    }
}

/**
 * Adds the id as a URL query parameter for the GET branch.
 */
private fun UrlRequest.putIdParam(id: String) {
    this.param("id", id)
}

/**
 * Sends the id under the JSON key "institutionId" for the POST branch.
 */
private fun BodyRequest.putInstitutionIdJson(id: String) {
    this.json("institutionId" to id)
}
