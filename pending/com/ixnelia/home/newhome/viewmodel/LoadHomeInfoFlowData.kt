package com.ixnelia.home.newhome.viewmodel

private suspend fun HomeSuggestViewModel.loadHomeInfoFlowData(pageNum: Int, pageSize: Int) {
    try {
        val body = HomeApi.sendInfoFlowRequest(pageNum, pageSize, false).await()
        val records = body.data.list
        getFollowStateData(records, pageSize)
    } catch (e: Exception) {
        // Any failure in fetching or follow-state handling shows the empty state.
        _homeInfoFlowListData.postValue(HomeInfoFlowUIState.Empty)
    }
}
