package com.ixnelia.home.viewmode

import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.home.bean.BrokerHoldRankData
import com.ixnelia.home.bean.BrokerTransactionData
import com.ixnelia.home.bean.HomeDynamicItemData
import kotlinx.coroutines.coroutineScope

/**
 * Each call reads getCloudServer() when it runs, so a server switch applies to the next request.
 */
object HomeInstitutionNumberApi {

    /**
     *
     * 券商机构持仓
     *
     */
    suspend fun getBrokerHoldRank(sortField: Int, sortType: Int) = coroutineScope {
        // coroutineScope waits for the request started by Post before returning, and the caller
        // gets its Deferred.
        Post<BrokerHoldRankData>("${BaseService.mServerM.getCloudServer()}/yellowpages/broker/GetBrokerHoldRank") {
            json(Pair("customDate", ""), Pair("sortField", sortField), Pair("sortType", sortType))
        }
    }

    /**
     *
     * 券商机构成交额
     *
     */
    suspend fun getBrokerTransaction(sortField: Int, sortType: Int) = coroutineScope {
        Post<BrokerTransactionData>("${BaseService.mServerM.getCloudServer()}/yellowpages/broker/BrokerTransaction") {
            json(Pair("sortField", sortField), Pair("sortType", sortType))
        }
    }

    /**
     *
     * 动态行情
     *
     */
    suspend fun getDynamicOperation(newIds: List<String>, uid: String) = coroutineScope {
        Post<HomeDynamicItemData>("${BaseService.mServerM.getCloudServer()}/enterprise/Enterprise/GetDynamicOperation") {
            // newIds is sent as a JSON array, in list order.
            json(Pair("newIds", newIds), Pair("uid", uid))
        }
    }
}
