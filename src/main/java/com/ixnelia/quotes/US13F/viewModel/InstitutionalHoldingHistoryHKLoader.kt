/*
 * Fetches one institution's holding history for an HK stock from the shareholder server base plus
 * the given path, sending the stock code and institution id as a JSON POST body. Every returned
 * row is copied into a new item. The finished list goes to
 * institutionalHoldingHistoryListLiveData, which the US loader also fills, so whichever post comes
 * last is what observers see.
 */
package com.ixnelia.quotes.US13F.viewModel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.US13F.response.HKStockInstitutionShareHolderHistory
import com.ixnelia.quotes.US13F.response.US13FInstitutionalHoldingHistory
import kotlinx.coroutines.CoroutineScope
import unnamed.Logger4

/**
 * Loads the HK institutional holding history and maps it onto the 13F history items.
 */
class InstitutionalHoldingHistoryHKLoader internal constructor(
    private val path: String,
    private val stockCode: String,
    private val institutionId: String,
    private val model: US13FBrokerHoldViewModel
) {

    suspend fun load(scope: CoroutineScope) {
        try {
            val url = BaseService.mServerM.couldApiShareHolderServer + path
            val resp =
                scope.Post<HKStockInstitutionShareHolderHistory>(url) {
                    putStockCodeAndInstitutionId(stockCode, institutionId, this)
                }.await()

            val data = resp.data

            // A null history list ends the call with no post, leaving the previous value in place.
            val voOutList: Iterable<HKStockInstitutionShareHolderHistory.InstitutionalHoldingHistoryVoOutList> =
                data.institutionalHoldingHistoryVoOutList ?: return

            val newList:  ArrayList<US13FInstitutionalHoldingHistory.InstitutionalHoldingHistoryVoOutList> =ArrayList()

            for (ele in voOutList){
                val newItem=US13FInstitutionalHoldingHistory.InstitutionalHoldingHistoryVoOutList()
                // is13F is set to false to mark the row as HK data. volume goes into number and
                // publishMonth into holdDate, the other fields keep their names, and any field not
                // set here keeps the item's default.
                newItem.is13F=false
                newItem.number=ele.volume
                newItem.changeVolume=ele.changeVolume
                newItem.changeValue=ele.changeValue
                newItem.holdDate=ele.publishMonth
                newItem.holdPrice=ele.holdPrice
                newItem.percentStock=ele.percentStock

                newList.add(newItem)
            }
            model.institutionalHoldingHistoryListLiveData.postValue(newList)

        } catch (e: Exception) {
            Logger4.loge("")
        }
    }

    private fun putStockCodeAndInstitutionId(stockCode: String, institutionId: String, request: BodyRequest) {
        request.json("stockCode" to stockCode, "institutionId" to institutionId)
    }
}
