/*
 * Fetches the star holding list with a GET. When isHK is true it uses the shareholder server plus
 * pathHk, otherwise the 13F server plus path. The response then goes to setStarListData. Any
 * exception prints the trace and sets the star list state to null.
 */
package com.ixnelia.quotes.institution.viewmodel

import com.drake.net.Get
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.institution.entity.InstitutionStarListResponse
import kotlinx.coroutines.CoroutineScope

/**
 * `InstitutionViewModel.getStarHoldList` 的协程体，
 * 通过 [model] 调用 `setStarListData` / 写 `_starHoldListLiveData`。
 */
internal object StarHoldListLoader {

    suspend fun CoroutineScope.load(
        isHK: Boolean,
        pathHk: String,
        model: InstitutionViewModel,
        path: String,
    ) {
        try {
            if (isHK) {
                val response =
                    Get<InstitutionStarListResponse>(BaseService.mServerM.getCouldApiShareHolderServer() + pathHk)
                        .await()
                // Only this branch passes true as the second argument. The other branch relies on
                // the default of setStarListData.
                model.setStarListData(response, true)
            } else {
                val response =
                    Get<InstitutionStarListResponse>(BaseService.mServerM.getCouldApiUS13FServer() + path)
                        .await()
                model.setStarListData(response)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            model._starHoldListLiveData.value = null
        }
    }
}
