/*
 * Fetches the institutions holding one stock by POSTing a JSON body with its stock code to the
 * given URL. Each institution becomes a selectable list item, and the items are sorted and
 * published through the view model's allBrokersListLiveData. A single suspend call, load, does the
 * whole round trip, and the view model is only written to, never read.
 */
package com.ixnelia.quotes.US13F.viewModel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evdevan.comm.bean.CommListItemSelectBean
import com.ixnelia.quotes.US13F.response.US13FInstitutionList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import unnamed.Logger4

class AllFundListDataHKLoader internal constructor(
    private val url: String,
    private val stockCode: String,
    private val model: US13FBrokerHoldViewModel
) {

    suspend fun load(scope: CoroutineScope) {
        try {
            val resp =
                scope.Post<US13FInstitutionList>(url) {
                    putStockCode(stockCode, this)
                }.await()

            // A missing data object or institution list ends the call without posting, so
            // observers keep their previous list. An empty list is still posted.
            val data: US13FInstitutionList.DataBean = resp.data ?: return

            val institutionVos: List<US13FInstitutionList.InstitutionVos> = data.institutionVos ?: return
            val list: ArrayList<CommListItemSelectBean> = ArrayList()
            for (vos in institutionVos) {
                val b =
                    CommListItemSelectBean(
                        vos.institutionId,
                        vos.nameCn,
                        vos.nameEn,
                        vos.nameEn.uppercase(Locale.getDefault())
                    )
                list.add(b)
            }

            list.sortBy { it.namePinYin }
            model.allBrokersListLiveData.postValue(list)

        } catch (e: Exception) {
            Logger4.loge("")
        }
    }

    private fun putStockCode(stockCode: String, request: BodyRequest) {
        request.json("stockCode" to stockCode)
    }
}
