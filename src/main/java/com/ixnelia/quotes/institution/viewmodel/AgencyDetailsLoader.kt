/*
 * Posts a paged agency-details request to the 13F server at the given path and passes the decoded
 * list to the view model. load builds the body through buildAgencyDetailsBody inside the request
 * block, awaits the result and calls setAgencyDetails with false as the third argument. On any
 * exception it prints the trace and sets the agency list state to Empty.
 */
package com.ixnelia.quotes.institution.viewmodel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.institution.entity.InstitutionDetailListResponse
import com.ixnelia.quotes.institution.entity.InstitutionRequestState
import kotlinx.coroutines.CoroutineScope

/**
 * `InstitutionViewModel.getAgencyDetails` 的协程体，
 * 通过 [model] 调用 `setAgencyDetails` / 写 `_agencyListLiveData`。
 */
internal object AgencyDetailsLoader {

    /** 请求体：6 个字段，`selectAll`/`isFamous` 折叠为 0/1。 */
    internal fun buildAgencyDetailsBody(
        holdDate: String?,
        pageNo: Int,
        pageSize: Int,
        selectAll: Boolean,
        sortType: Int,
        isFamous: Boolean?,
        request: BodyRequest,
    ) {
        // sortType goes out under the key type. Both booleans become 0 or 1, and a null isFamous
        // counts as 0: selectAll=true with isFamous=null sends selectAll 1 and isFamous 0.
        request.json(
            "holdDate" to holdDate,
            "pageNo" to pageNo,
            "pageSize" to pageSize,
            "selectAll" to (if (selectAll) 1 else 0),
            "type" to sortType,
            "isFamous" to (if (isFamous == true) 1 else 0)
        )
    }

    suspend fun CoroutineScope.load(
        model: InstitutionViewModel,
        path: String,
        isSinglePage: Boolean,
        holdDate: String?,
        pageNo: Int,
        pageSize: Int,
        selectAll: Boolean,
        sortType: Int,
        isFamous: Boolean?,
    ) {
        try {
            val response =
                Post<InstitutionDetailListResponse>(BaseService.mServerM.getCouldApiUS13FServer() + path) {
                    buildAgencyDetailsBody(holdDate, pageNo, pageSize, selectAll, sortType, isFamous, this)
                }.await()
            model.setAgencyDetails(response, isSinglePage, false)
        } catch (e: Exception) {
            e.printStackTrace()
            model._agencyListLiveData.value = InstitutionRequestState.Empty
        }
    }
}
