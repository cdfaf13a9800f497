/*
 * Fetches the hold-date list for one institution and publishes it as display strings. isHk picks
 * the route. When it is true, institutionId goes as a JSON body in a POST to the shareholder
 * server at pathHK, and each date is formatted with JDate.formatDateAddWordM. When it is false,
 * institutionId goes as a URL parameter in a GET to the 13F server at path, and dates are
 * formatted with InstitutionConstant.getShowDate(…, false).
 */
package com.ixnelia.quotes.institution.viewmodel

import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.JDate
import com.ixnelia.quotes.institution.entity.AnalysisHoldDateListResponse
import com.ixnelia.quotes.institution.utils.InstitutionConstant
import kotlinx.coroutines.CoroutineScope

/**
 * `InstitutionViewModel.getInstitutionHoldDateList` 的协程体，
 * 港股走 POST（`.json`），美股走 GET（`param`）。
 * 通过 [model] 写 `holdDateListLiveData`。
 */
internal object InstitutionHoldDateListLoader {

    /** GET 请求参数 */
    internal fun buildInstitutionIdParam(institutionId: String?, request: UrlRequest) {
        request.param("institutionId", institutionId)
    }

    /** POST 请求体 */
    internal fun buildInstitutionIdBody(institutionId: String?, request: BodyRequest) {
        request.json("institutionId" to institutionId)
    }

    suspend fun CoroutineScope.load(
        isHk: Boolean,
        pathHK: String,
        path: String,
        model: InstitutionViewModel,
        institutionId: String?,
    ) {
        try {
            if (isHk) {
                val response =
                    Post<AnalysisHoldDateListResponse>(BaseService.mServerM.getCouldApiShareHolderServer() + pathHK) {
                        buildInstitutionIdBody(institutionId, this)
                    }.await()
                // The new list keeps the response order, with one formatted string per date. An
                // empty holdDateList publishes an empty list, not null.
                val holdAate = ArrayList<String>()
                response.data.holdDateList.forEach {
                    holdAate.add(JDate.formatDateAddWordM(it))
                }
                model.holdDateListLiveData.value = holdAate
            } else {
                val response =
                    Get<AnalysisHoldDateListResponse>(BaseService.mServerM.getCouldApiUS13FServer() + path) {
                        buildInstitutionIdParam(institutionId, this)
                    }.await()
                val holdAate = ArrayList<String>()
                response.data.holdDateList.forEach {

                    holdAate.add(InstitutionConstant.getShowDate(it, false))
                }
                model.holdDateListLiveData.value = holdAate
            }

        } catch (e: Exception) {
            // The error is not printed here. Observers get null, which differs from the empty list
            // of a successful call that returned no dates.
            model.holdDateListLiveData.value = null
        }
    }
}
