/*
 * Closed set of info-flow screen states: empty, broker transaction data that may be null, or one
 * loaded page of feed items.
 */
package com.ixnelia.home.newhome.viewmodel

import com.ixnelia.home.bean.BrokerTransactionData
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.bean.HomeInfoFlowFollowResponse

sealed class HomeInfoFlowUIState {

    object Empty: HomeInfoFlowUIState()

    class BrokerTransactionDataState(
        val brokerData: BrokerTransactionData.Data?
    ) : HomeInfoFlowUIState()

    /**
     * Without a page argument, currentPage is 1.
     */
    class Success(
        val data: ArrayList<HomeInfoFlowBean>,
        val currentPageSize: Int,
        val currentPage: Int = 1
    ) : HomeInfoFlowUIState()

    val followList: ArrayList<HomeInfoFlowFollowResponse>? = null
}
