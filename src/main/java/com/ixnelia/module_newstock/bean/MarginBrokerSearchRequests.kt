/*
 * Posts a JSON request to the main server plus the given sub-path and stores the returned
 * institutions, sorted by start letter, in the view model.
 */
package com.ixnelia.module_newstock.bean

import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.module_newstock.response.MarginBrokerSearchResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 *
 * @param path 子路径
 */
internal suspend fun CoroutineScope.loadSearchListData(mViewModel: MarginBrokerSearchViewModel, path: String) {
    try {
        val url = BaseService.mServerM.mainServer + path
        val res: MarginBrokerSearchResponse = Post<MarginBrokerSearchResponse>(url) {
            json()
            // Cached data is returned first and a network request follows.
            setCacheMode(CacheMode.READ_THEN_REQUEST)
            setCacheValidTime(1, TimeUnit.DAYS) // 缓存一天
        }.await()
        val receiveData = res.data
        // Lists with zero or one entry are left as they are.
        if(receiveData.institutionVos.size>1){
            // sortBy is stable, so entries with the same letter keep the server's order.
            receiveData.institutionVos.sortBy { it.startLetterCn }
        }
        // letterList and searchListData both get the same sorted list.
        mViewModel.letterList = receiveData.institutionVos
        mViewModel.searchListData.value = receiveData.institutionVos
    } catch (e: Exception) {
        mViewModel.allListData.value = null
    }
}
