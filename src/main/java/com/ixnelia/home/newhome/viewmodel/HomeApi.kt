/*
 * HomeApi builds the network requests behind the home screen: banner, ads, menu and custom icons,
 * follows and likes, the trading ring, the info flow, recommended news and follow states. Most
 * functions wrap a Get or Post in coroutineScope and return the resulting Deferred, with base URLs
 * read from BaseService.mServerM on each call. Functions with an isGetCache flag (or isAlive) use
 * one URL for two paths: load the locally cached response, or send the request and store the
 * response under that URL. The icon functions choose server, path and body by
 * BaseApplication.isTradeBook() and first replace the global NetConfig.converter.
 */
package com.ixnelia.home.newhome.viewmodel

import com.drake.net.Get
import com.drake.net.Post
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.net.cacheToLocal
import com.evdevan.comm.http.net.getCacheFromLocal
import com.evdevan.comm.service.RequestAdList
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.language.LanguageUtil
import com.velverio.market.util.getBeanToJson
import com.velverio.market.util.getGlobalContext
import com.ixnelia.home.bean.HomeBaseResponseEntity
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.drake.net.NetConfig
import com.drake.net.request.UrlRequest
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.bean.ResponseHomeIconList
import com.evdevan.comm.http.net.converter.HomeIconConverter
import com.ixnelia.module_home.R
import com.velverio.market.service.home.request.RequestHomeIconList
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import com.ixnelia.home.bean.BackMsgNotifyCountResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ixnelia.home.bean.HomeInfoFlowFollowEntity
import com.ixnelia.home.bean.HomeInfoFlowFollowResponse
import com.ixnelia.home.bean.HomeResponseDynamicSummary
import com.ixnelia.home.viewmode.HomeInstitutionNumberApi
import com.velverio.market.service.home.response.ResponseHomeJYQ2ListBean
import com.velverio.market.service.home.response.ResponseHomeNews

/**
 * A stateless singleton: the only shared state it writes is NetConfig.converter, which the two
 * icon functions assign.
 */
object HomeApi {

    //查询首页banner
    suspend fun getHomeCarouselRequest() = coroutineScope {
        // The path is rebuilt on every call, so a change to couldApiServer applies to the next
        // request.
        val API_PATH =
            BaseService.mServerM.couldApiServer + "/northSouthTrack/northSouth/getHomeCarousel"
        Get<HomeBaseResponseEntity>(API_PATH) {
            param("lang", LanguageUtil.getLang())
        }
    }

    /**
     * 关注/取消关注企业 oldFollow 关注状态，0未关注
     */
    suspend fun senEnterpriseFollowRequest(
        clickItem: HomeInfoFlowBean,
        oldFollow: Int
    ) = coroutineScope {
        val API_PATH =
            BaseService.mServerM.couldApiEnterpriseServer + "/Enterprise/FocusOnEnterprise"
        Get<HomeBaseResponseEntity>(API_PATH) {
            param("enterpriseCode", clickItem.enterpriseCode)
            // The server gets the action, not the old state: oldFollow 0 sends type 1, and any
            // other value, for example 1, sends type 2.
            param("type", if (oldFollow == 0) 1 else 2)
            param("uid", AccountUtils.getUserId())
        }
    }

    //首页广告
    suspend fun sendADRequest(
        isGetCache: Boolean
    ) = coroutineScope {
        // The request bean is built before the branch, even on the cache path where its JSON is
        // never sent.
        val requestOrgBrokerKey = JybApiUtils.getRequestOrgBrokerKey()
        // The ad size string comes from the screen width, so devices with different widths send
        // different size values.
        val size: String = DensityUtil.getADWidthByScreen(getGlobalContext())
        val requestAdList = RequestAdList(6, size, requestOrgBrokerKey, "")
        val API_PATH =
            BaseService.mServerM.jybServer + "/jybapp/ConfigService/QueryAdvertisementList"
        Post<ResponseAdlist>(API_PATH) {
            if (isGetCache) {
                getCacheFromLocal(API_PATH)
            } else {
                // On the cache path no body is set, so the fixed RequestAdList values are sent
                // only here.
                json(requestAdList.getBeanToJson())
                cacheToLocal(API_PATH)
            }
        }
    }

    /**
     * 获取所有菜单
     */
    suspend fun sendAllHomeMenuRequest(isGetCache: Boolean = false): Deferred<ResponseHomeIconList> =
        coroutineScope {
            // This flag chooses both the path and the server, so the two builds hit different
            // endpoints.
            val isJyb = BaseApplication.isTradeBook()
            val url = if (isJyb) {
                "/jybapp/Config/HomeIconList"
            } else {
                "/News/Notice/ConfigApp/getHomeIconTradeAppList"
            }
            val param = RequestHomeIconList("android", "App")

            // The cache key is also the request URL.
            val cacheKey =
                (if (isJyb) BaseService.mServerM.jybServer else BaseService.mServerM.couldApiServer) + url;
            // This sets the library-wide converter, and it stays set after this call for any later
            // request that relies on NetConfig.converter.
            NetConfig.converter = HomeIconConverter()

            Post<ResponseHomeIconList>(cacheKey) {
                if (isGetCache) {
                    getCacheFromLocal(cacheKey)
                } else {
                    // The build flags are read only on the network path.
                    val isYitihua = BaseApplication.baseContext.resources.getBoolean(R.bool.is_yitihua_App)
                    val isIaisa = BaseApplication.baseContext.resources.getBoolean(R.bool.is_iaisa_App)
                    val paramMap = mapOf(
                        "isTradeIcon" to 0,
                        "location" to 0,
                        "source" to 1,
                        "mode" to 1,
                        "applicableCountersType" to if (isYitihua) 1 else (if (isIaisa) 2 else 0),
                        "org" to BaseApplication.baseContext
                            .getString(R.string.org_broker_key),
                        "resourcetype" to ""
                    )
                    // The trade-book build sends only RequestHomeIconList("android", "App"), and
                    // the map built above is ignored; other builds send the map.
                    json(if (isJyb) getBeanToJson(param) else getBeanToJson(paramMap))

                    // Unlike the custom-icon request below, this cacheToLocal call passes a second
                    // argument, 3.
                    cacheToLocal(cacheKey, 3)
                }
            }
        }

    /**
     * 获取自定义图标
     */
    suspend fun sendCustomIconRequest(isGetCache: Boolean): Deferred<ResponseHomeIconList> =
        coroutineScope {
            // The same build check as the full menu request chooses between the jyb server and
            // couldApiServer.
            val isJyb: Boolean = BaseApplication.isTradeBook()
            val uri =
                if (isJyb) "/jybapp/Config/GetCustomIcons" else "/News/Notice/ConfigApp/getCustomIconsApp"
            val param: RequestHomeIconList = RequestHomeIconList("android", "App")
            val url: String =
                if (isJyb) BaseService.mServerM.jybServer + uri else BaseService.mServerM.couldApiServer + uri;
            NetConfig.converter = HomeIconConverter()
            Post<ResponseHomeIconList>(url) {
                if (isGetCache) {
                    getCacheFromLocal(url)
                } else {
                    getBeanToJson(param)
                    val isYitihua = BaseApplication.baseContext.resources.getBoolean(R.bool.is_yitihua_App)
                    val isIaisa = BaseApplication.baseContext.resources.getBoolean(R.bool.is_iaisa_App)
                    val paramMap = mapOf(
                        "isTradeIcon" to 0,
                        "location" to 0,
                        "source" to 1,
                        "mode" to 1,
                        "applicableCountersType" to if (isYitihua) 1 else (if (isIaisa) 2 else 0),
                        "org" to BaseApplication.baseContext
                            .getString(R.string.org_broker_key),
                        "resourcetype" to ""
                    )
                    // As with the full menu, only the non-trade-book build sends paramMap.
                    json(if (isJyb) getBeanToJson(param) else getBeanToJson(paramMap))
                    // The URL is the cache key, so the cache path above reads what this branch
                    // stored.
                    cacheToLocal(url)
                }
            }
        }

    suspend fun sendFollowBrokerRequest(
        path: String,
        block: (UrlRequest.() -> Unit)? = null
    ): Deferred<HomeBaseResponseEntity> = coroutineScope {
        // The caller supplies the whole path and any parameters through block; with a null block
        // the request is sent with no extra setup.
        Get<HomeBaseResponseEntity>(path, block = block)
    }

    // 首页卡片: 展示排序、经纪服务、企业 (paths inferred from the beans' names)
    val homeShowAppSortApi: String
        get() = BaseService.mServerM.couldApiServer + "/News/Notice/ConfigApp/getShowAppSort"
    /**
     * Like homeShowAppSortApi, this getter rebuilds the string on each read, so it follows the
     * current server settings.
     */
    val homeShowAppBrokerList: String
        get() = BaseService.mServerM.couldApiServer + "/yellowpages/broker/getShowAppBrokerList"
    /**
     * This one uses couldApiEnterpriseServer rather than couldApiServer.
     */
    val homeAppEnterpriseList: String
        get() = BaseService.mServerM.couldApiEnterpriseServer + "/Enterprise/getShowAppEnterpriseList"

    /**
     * 交易圈: no parameters; isGetCache only chooses getCacheFromLocal or cacheToLocal for the
     * same url.
     */
    suspend fun sendJYQRequest(isGetCache: Boolean): Deferred<ResponseHomeJYQ2ListBean> = coroutineScope {
        // This URL is built on cloudServer, a different property from the couldApiServer used
        // elsewhere.
        val url = BaseService.mServerM.cloudServer + "/tradingring/getHomeTop"
        Get<ResponseHomeJYQ2ListBean>(url) {
            if (isGetCache) {
                getCacheFromLocal(url)
            } else {
                cacheToLocal(url)
            }
        }
    }

    /**
     * 信息流: with isGetCache true no JSON body is set, so page and num are sent only on the
     * non-cache path.
     */
    suspend fun sendInfoFlowRequest(
        pageSize: Int,
        pageNum: Int,
        isGetCache: Boolean
    ): Deferred<HomeResponseDynamicSummary> = coroutineScope {
        val url = BaseService.mServerM.jybServer + "/jybapp/news/HomeDynamicSummaryNew"
        Post<HomeResponseDynamicSummary>(url) {
            if (isGetCache) {
                getCacheFromLocal(url)
            } else {
                // For example, pageNum 2 and pageSize 20 send {"page": 2, "num": 20}. The cache
                // key is the URL alone, so every page is stored under one key and the last page
                // fetched replaces the earlier ones.
                json("page" to pageNum, "num" to pageSize)
                cacheToLocal(url)
            }
        }
    }

    /**
     * 推荐新闻: both branches key the cache by the same request URL.
     */
    suspend fun sendSuggestNewsRequest(isAlive: Boolean): Deferred<ResponseHomeNews> = coroutineScope {
        val url = BaseService.mServerM.newsCollection + "/jybapp/match/news/recommands"
        Post<ResponseHomeNews>(url) {
            // A true isAlive reads the cached response, and a false one sends the request and
            // caches it; neither branch sets a body.
            if (isAlive) {
                getCacheFromLocal(url)
            } else {
                cacheToLocal(url)
            }
        }
    }

    /**
     * 信息流关注状态: the body is the whole set as JSON.
     */
    suspend fun sendFollowStateRequest(
        followEntityList: HashSet<HomeInfoFlowFollowEntity>
    ): Deferred<HomeInfoFlowFollowResponse> = coroutineScope {
        val path = BaseService.mServerM.getCouldApiEnterpriseServer() + "/Enterprise/GetInformationStreamAttentionState"
        Post<HomeInfoFlowFollowResponse>(path) {
            // The entries are deduplicated by the HashSet's equality before being sent, and no
            // order is set for them.
            json(getBeanToJson(followEntityList))
        }
    }

    /**
     * 点赞: only uid depends on the signed-in account.
     */
    suspend fun sendRelayLikeRequest(newId: String): Deferred<HomeBaseResponseEntity> = coroutineScope {
        val path = BaseService.mServerM.couldApiEnterpriseServer + "/Enterprise/RetweetLikeRecord"
        Get<HomeBaseResponseEntity>(path) {
            param("newId", newId)
            // newId comes from the caller, while reviewRecordId and type are the same on every
            // call.
            param("reviewRecordId", 1)
            param("type", 2)
            param("uid", AccountUtils.getUserId())
        }
    }

    /** 关注/取消关注经纪人 oldFollow 关注状态，0未关注 */
    suspend fun sendFollowBrokerRequest(oldFollow: Int, clickItem: HomeInfoFlowBean) = coroutineScope {
        // This delegates to followBrokerRequest, with the same meaning of oldFollow as the
        // enterprise follow above.
        followBrokerRequest(oldFollow, clickItem)
    }

    /** 券商交易榜 */
    suspend fun sendBrokerTransactionRequest(sortField: Int, sortType: Int) =
        HomeInstitutionNumberApi.getBrokerTransaction(sortField, sortType)

    /** The unread count of the back-office messages of the trade account; callbacks on the main thread. */
    fun getBackMsgNotifyCountResponse(
        orgCode: String,
        tradeAccount: String,
        onSuccess: ((BackMsgNotifyCountResponse) -> Unit),
        onError: ((Throwable) -> Unit)? = null,
    ) = CoroutineScope(Dispatchers.IO).launch {
        // The work runs in a new IO scope that is not tied to the caller, and the function returns
        // the Job at once. Here this is the new CoroutineScope, so the call resolves to a function
        // with a CoroutineScope receiver, not to this member of HomeApi.
        this.getBackMsgNotifyCountResponse(orgCode, tradeAccount, onSuccess, onError)
    }
}
