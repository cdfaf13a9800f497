/*
 * Posts a paged, sorted agency-details request to the shareholder server at the given path and
 * hands the decoded list to the view model. load builds the body by calling
 * buildAgencyDetailsHkBody inside the request block, awaits the response, then calls
 * setAgencyDetails with true as the third argument. Any exception leaves the agency list state at
 * Empty instead.
 */
package com.ixnelia.quotes.institution.viewmodel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.institution.entity.InstitutionDetailListResponse
import com.ixnelia.quotes.institution.entity.InstitutionRequestState
import kotlinx.coroutines.CoroutineScope

/**
 * `InstitutionViewModel.getAgencyDetailsHK` 的协程体，
 * 通过 [model] 调用 `setAgencyDetails` / 写 `_agencyListLiveData`。
 */
internal object AgencyDetailsHkLoader {

    /** 请求体：6 个字段，`isFamous` 折叠为 0/1。 */
    internal fun buildAgencyDetailsHkBody(
        pageNo: Int,
        pageSize: Int,
        publishMonth: String?,
        isFamous: Boolean?,
        sortFiled: Int,
        sortType: Int,
        request: BodyRequest,
    ) {
        // isFamous can be null in the signature but is sent as only two values: true gives 1,
        // while false and null both give 0.
        request.json(
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "publishMonth" to publishMonth,
            "isFamous" to (if (isFamous == true) 1 else 0),
            "sortFiled" to sortFiled,
            "sortType" to sortType,
        )
    }

    suspend fun CoroutineScope.load(
        path: String,
        model: InstitutionViewModel,
        isSinglePage: Boolean,
        pageNo: Int,
        pageSize: Int,
        publishMonth: String?,
        isFamous: Boolean?,
        sortFiled: Int,
        sortType: Int,
    ) {
        try {
            val response =
                Post<InstitutionDetailListResponse>(BaseService.mServerM.getCouldApiShareHolderServer() + path) {
                    buildAgencyDetailsHkBody(pageNo, pageSize, publishMonth, isFamous, sortFiled, sortType, this)
                }.await()
            model.setAgencyDetails(response, isSinglePage, true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures in the request, the decoding or setAgencyDetails all land here, so the list
            // observer receives Empty rather than no update at all.
            model._agencyListLiveData.value = InstitutionRequestState.Empty
        }
    }
}
