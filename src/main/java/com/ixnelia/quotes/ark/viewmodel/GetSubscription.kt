/*
 * Fetches a user's subscription list from the cloud server and hands its data to sortCompareList
 * with the sort settings; any failure posts null to arkSubscriptionsList.
 */
package com.ixnelia.quotes.ark.viewmodel

import com.drake.net.Get
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.ark.response.ARKSubscriptionsList
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.getSubscription(path: String, viewModel: ARKMySubscriptionsViewModel, sortType: Int, sortField: Int, uid: String) {
    try {
        // The path is prefixed with the cloud server base, so callers pass only the relative part.
        val url = BaseService.mServerM.cloudServer + path
        val result = Get<ARKSubscriptionsList>(url) {
            param("userId", uid)
        }.await()
        // sortType and sortField are never sent to the server.
        viewModel.sortCompareList(result.data, sortType, sortField)
    } catch (e: Exception) {
        e.message
        viewModel.arkSubscriptionsList.postValue(null)
    }
}
