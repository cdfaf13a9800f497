package com.ixnelia.home.newhome.viewmodel

import com.ixnelia.home.bean.HomeResponseDynamicSummary

suspend fun HomeSuggestViewModel.loadHomeInfoFlow(isGetCache: Boolean, page: Int, limit: Int) {
    // Returns at once when isGetCache is false, so only cache-flagged calls load data.
    if (!isGetCache) return
    try {
        val homeInfoDeferred = HomeApi.sendInfoFlowRequest(page, limit, true)
        val data = homeInfoDeferred.await().data
        _homeInfoFlowListData.value = (HomeInfoFlowUIState.Success(data.list, limit))
    } catch (e: Exception) {
    }
}
