package com.ixnelia.home.newhome.viewmodel

import com.ixnelia.home.viewmode.HomeInstitutionNumberApi

/**
 * Requests broker transactions with the given sort and shows at most three of them.
 */
private suspend fun HomeSuggestViewModel.loadBrokerTransactionData(sortField: Int, sortType: Int) {
    try {
        val body =
            HomeInstitutionNumberApi.getBrokerTransaction(sortField, sortType)
                .await()
        //  取前三条
        if (body.data.brokerTransactionRtVOS.size > 3) {
            // Keeps only the first three entries; a list of three or fewer is left as returned.
            body.data.brokerTransactionRtVOS = body.data.brokerTransactionRtVOS.subList(0, 3)
        }
        var data = HomeInfoFlowUIState.BrokerTransactionDataState(body.data)
        _homeInfoFlowListData.value = data
    } catch (e: Exception) {
    }
}
