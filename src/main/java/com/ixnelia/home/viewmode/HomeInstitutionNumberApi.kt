package com.ixnelia.home.viewmode

import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.home.bean.BrokerHoldRankData
import com.ixnelia.home.bean.BrokerTransactionData
import com.ixnelia.home.bean.HomeDynamicItemData
import kotlinx.coroutines.coroutineScope
import com.drake.net.Get
import com.velverio.market.util.getBeanToJson
import com.ixnelia.home.bean.DynamicBarData
import com.ixnelia.home.bean.ListFollowStatusData
import com.ixnelia.home.bean.ResponseMyFocusList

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


    suspend fun getInformationStreamAttentionState(dynamicListNewIds: List<ListFollowStatusData.Data>) =
        coroutineScope {
            //特殊处理 id 为空的情况，给一个默认值
            dynamicListNewIds.forEach {
                // This rewrites the caller's objects in place, so an empty id stays "0" after the
                // call, not only in the sent JSON.
                if (it.id.isEmpty()) {
                    it.id = "0"
                }
            }
            // coroutineScope returns only after coroutines started inside it finish, so the
            // request is done before this returns.
            Post<ListFollowStatusData>(
                BaseService.mServerM.cloudServer + "/enterprise/Enterprise/GetInformationStreamAttentionState"
            ) {
                //添加入参
                json(dynamicListNewIds.getBeanToJson())
            }
        }

    suspend fun requestDynamicBarData() = coroutineScope {
        Get<DynamicBarData>(BaseService.mServerM.cloudServer + "/yellowpages/broker/GetDynamicBar")
    }

    suspend fun requestMyFocusListData(uid: String) = coroutineScope {
        Get<ResponseMyFocusList>(BaseService.mServerM.cloudServer + "/enterprise/Enterprise/GetMyFocusList") {
            //添加入参
            param("uid", uid)
        }
    }
}
