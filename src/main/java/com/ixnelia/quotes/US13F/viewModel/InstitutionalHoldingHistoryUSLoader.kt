/*
 * Fetches one institution's 13F holding history for a stock with a GET to the US 13F server base
 * plus the given path. The returned list is posted unchanged to the history LiveData that the HK
 * loader also writes.
 */
package com.ixnelia.quotes.US13F.viewModel

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.US13F.response.US13FInstitutionalHoldingHistory
import kotlinx.coroutines.CoroutineScope
import unnamed.Logger4

/**
 * Loads the US 13F institutional holding history.
 */
class InstitutionalHoldingHistoryUSLoader internal constructor(
    private val path: String,
    private val institutionId: String,
    private val stockId: String,
    private val model: US13FBrokerHoldViewModel
) {

    suspend fun load(scope: CoroutineScope) {
        try {
            val url = BaseService.mServerM.couldApiUS13FServer + path
            val resp = scope.Get<US13FInstitutionalHoldingHistory>(url) {
                // stockId is sent under the query parameter name stockCode, next to institutionId.
                putInstitutionIdAndStockCode(institutionId, stockId, this)

            }.await()

            val data = resp.data

            // A null list returns without posting. Otherwise the rows go out as the server sent
            // them, with no is13F or field mapping.
            val voOutList: ArrayList<US13FInstitutionalHoldingHistory.InstitutionalHoldingHistoryVoOutList> =
                data.institutionalHoldingHistoryVoOutList ?: return

            model.institutionalHoldingHistoryListLiveData.postValue(resp.data.institutionalHoldingHistoryVoOutList)

        } catch (e: Exception) {
            Logger4.loge("")
        }
    }

    private fun putInstitutionIdAndStockCode(
        institutionId: String,
        stockCode: String,
        request: UrlRequest
    ) {
        request.param("institutionId", institutionId)
        request.param("stockCode", stockCode)
    }
}
