/*
 * Wraps the home screen's endpoints for brokers, institutions, feed follow status, follows and ads
 * as suspend calls on the Net request helpers. Each function builds its URL from a server base
 * held by BaseService.mServerM. It then starts a Post or Get inside coroutineScope and returns the
 * typed Deferred. Because coroutineScope waits for its child coroutines, each request has finished
 * before the function returns, so the caller's await only reads the result. The object keeps no
 * state of its own, so the calls can be made in any order.
 */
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
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.net.cacheToLocal
import com.evdevan.comm.http.net.getCacheFromLocal
import com.evdevan.comm.service.RequestAdList
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.utils.DensityUtil
import com.velverio.market.util.getGlobalContext
import com.ixnelia.home.bean.FollowStatusData
import com.ixnelia.home.bean.HomeInstitutionNumberEntity
import com.ixnelia.home.response.ResponseMyFollowData
import kotlinx.coroutines.Deferred

object HomeInstitutionNumberApi {

    /**
     *
     * 券商机构持仓
     *
     */
    suspend fun getBrokerHoldRank(sortField: Int, sortType: Int) = coroutineScope {
        // Post here is the Net helper that runs as an async child of this scope and yields a
        // Deferred holding the parsed response body.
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
            json(Pair("newIds", newIds), Pair("uid", uid))
        }
    }


    suspend fun getInformationStreamAttentionState(dynamicListNewIds: List<ListFollowStatusData.Data>) =
        coroutineScope {
            //特殊处理 id 为空的情况，给一个默认值
            dynamicListNewIds.forEach {
                // This changes the caller's items in place, so the list still holds the "0" ids
                // after the call. Ids that are already set are left as they are.
                if (it.id.isEmpty()) {
                    it.id = "0"
                }
            }
            // The whole list is serialized as the JSON body after the id patch, so the patch must
            // run before this request is built.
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

    /**
     * One action value is sent with the whole brokerId list in a single body, rather than one
     * request per broker.
     */
    suspend fun requestSetFollowStatusData(
        brokerId: List<Int>,
        uid: String,
        action: Int,
    ): Deferred<FollowStatusData> {
        // The base is read on every call, so each request uses whatever value cloudServer holds at
        // that moment.
        val baseUrl = BaseService.mServerM.cloudServer + "/eiio/broker/SetFollowStatus"
        return coroutineScope {
            Post<FollowStatusData>(baseUrl) {
                json(
                    "action" to action,
                    "brokerId" to brokerId,
                    "uid" to uid
                )
            }
        }
    }

    suspend fun requestWeetLikeRecord(
        enterpriseCode: String,
        newId: String,
        uid: String,
    ): Deferred<HomeInstitutionNumberEntity> {
        val baseUrl = BaseService.mServerM.cloudServer + "/enterprise/Enterprise/RetweetLikeRecord"
        return coroutineScope {
            Get<HomeInstitutionNumberEntity>(baseUrl) {
                param("enterpriseCode", enterpriseCode)
                param("newId", newId)
                // The type value is fixed for this call; only enterpriseCode, newId and uid come
                // from the caller.
                param("type", 2)
                param("uid", uid)
            }
        }
    }

    /** 我订阅的机构（未关注时的推荐） */
    suspend fun requestMySubscribedListData(uid: String, pageNum: Int, pageSize: Int) = coroutineScope {
        Get<ResponseMyFollowData>(BaseService.mServerM.cloudServer + "/yellowpages/broker/GetOrgAttentionList") {
            param("pageNum", pageNum)
            param("pageSize", pageSize)
            param("uid", uid)
        }
    }

    /** 机构推荐资讯列表: the flag only picks the endpoint; both share the paging parameters and the response type. */
    suspend fun requestOrgRecommendList(pageNum: Int, pageSize: Int, isResearchReport: Boolean) = coroutineScope {
        // For example, isResearchReport = true with pageNum 1 and pageSize 20 requests
        // GetPopularReport?pageNum=1&pageSize=20.
        Get<HomeInstitutionNumberEntity>(BaseService.mServerM.cloudServer + if (isResearchReport) "/yellowpages/broker/GetPopularReport" else "/yellowpages/broker/GetOrgRecommendList") {
            param("pageNum", pageNum)
            param("pageSize", pageSize)
        }
    }

    suspend fun sendADRequest(isGetCache: Boolean): Deferred<ResponseAdlist> {
        // The org/broker key and the ad width are computed before the branch below, so this runs
        // even when only the cache is read.
        val orgBroker = JybApiUtils.getRequestOrgBrokerKey()
        val mRequest = RequestAdList(
            61,
            DensityUtil.getADWidthByScreen(getGlobalContext()),
            orgBroker,
            "")
        val baseUrl = BaseService.mServerM.jybServer + "/jybapp/ConfigService/QueryAdvertisementList"
        return coroutineScope {
            Post<ResponseAdlist>(baseUrl) {
                // The request URL doubles as the local cache key
                if (isGetCache) {
                    // On the cache path, the stored response for this URL is read and no body is
                    // sent.
                    getCacheFromLocal(baseUrl)
                } else {
                    // On the network path, the request is posted and the result is stored under
                    // the same URL, so a later call with isGetCache can read it.
                    json(mRequest.getBeanToJson())
                    cacheToLocal(baseUrl)
                }
            }
        }
    }
}
