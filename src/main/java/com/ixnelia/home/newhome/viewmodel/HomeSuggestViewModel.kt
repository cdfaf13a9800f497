/*
 * Loads the home screen's news list, function cards, info-flow feed with follow states, current
 * matches and broker transaction summary, and publishes each through a StateFlow or LiveData. Most
 * loaders run inside scopeNetLife and pair a main request with a preview block that repeats it
 * with its isAlive, isGetCache or cache flag set to true; errors in the preview block are dropped.
 * News comes either from a hand-parsed channel endpoint or from a suggest-news endpoint, and the
 * channel path falls back to suggest news on errors or missing data. Cards are built in two steps:
 * getHomeCardTypeData fills three private fields, then getJYQData merges them with trade-ring data
 * in parseJYQData. Info-flow pages get a broker card inserted and follow flags filled in before
 * publishing.
 */
package com.ixnelia.home.newhome.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.exception.NetworkingException
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.http.callback.BaseCallBack
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.newsService.RequestChannelNews
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.LogUtil
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.contest.response.ResponseCurrentMatchList
import com.velverio.market.service.home.HomeService
import com.velverio.market.service.home.response.ResponseHomeJYQ2ListBean
import com.velverio.market.service.home.response.ResponseHomeNews
import com.velverio.market.util.getGlobalContext
import com.ixnelia.home.bean.HomeCardTypeBean
import com.ixnelia.home.bean.HomeGetShowAppBrokerList
import com.ixnelia.home.bean.HomeGetShowAppEnterpriseList
import com.ixnelia.home.bean.HomeGetShowAppSort
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.bean.HomeInfoFlowFollowEntity
import com.ixnelia.home.bean.HomeInfoFlowFollowResponse
import com.ixnelia.module_home.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject
import unnamed.ResultCallback
import unnamed.TradeSupport
import unnamed.HttpClientManager
import unnamed.AppConfig
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects

class HomeSuggestViewModel : BaseViewModel() {

    /**
     * 经纪服务展示列表
     */
    private var homeGetShowAppBrokerList: HomeGetShowAppBrokerList?  = null
    /**
     * These fields, with the one above, are written by getHomeCardTypeData and read by
     * parseJYQData when the card list is rebuilt; all three are set to null when the user is not
     * logged in.
     */
    private var homeGetShowAppEnterpriseList: HomeGetShowAppEnterpriseList?  = null
    private var homeGetShowAppSort: HomeGetShowAppSort?  = null

    /**
     * newsList becomes null when the suggest-news main request fails, and an empty list when the
     * channel feed returns no items.
     */
    private val _hotNewsData = MutableStateFlow(HotNewsBeanUiState())
    val hotNewsDataState : StateFlow<HotNewsBeanUiState> = _hotNewsData.asStateFlow();

    private val _homeCardTypeListData = MutableLiveData<ArrayList<HomeCardTypeBean>>()
    val homeCardTypeListData: LiveData<ArrayList<HomeCardTypeBean>> = _homeCardTypeListData

    /**
     * One LiveData carries three kinds of state: Success pages of the feed, Empty when the network
     * page fails, and BrokerTransactionDataState from getBrokerTransactionData, so observers must
     * branch on the type.
     */
    private val _homeInfoFlowListData = MutableLiveData<HomeInfoFlowUIState>()
    val homeInfoFlowListData: LiveData<HomeInfoFlowUIState> = _homeInfoFlowListData

    /**
     * Exposed only through getFollowListState.
     */
    private val followListFlow = MutableStateFlow(HomeInfoFlowFollowResponse())
    private val followListState = followListFlow.asStateFlow()

    /**
     * Written by getCurrentMatchList, which sets the copied state's first property to null on
     * failure.
     */
    private val _homePlayingGameData = MutableStateFlow(HomePlayingGameUiState())
    val homePlayingGameState : StateFlow<HomePlayingGameUiState> = _homePlayingGameData.asStateFlow();

    /**
     * The main block clears the list to null on any failure, while the preview block repeats the
     * request with isAlive = true and ignores its errors, so only the main request can clear the
     * list.
     */
    private fun getHomeSuggestNews() {
        scopeNetLife {
            try {
                val suggestNews = HomeApi.sendSuggestNewsRequest(isAlive = false).await()
                setHomeNewsResponse(suggestNews)
            } catch (e: Exception) {
                _hotNewsData.update {
                    it.copy(newsList = null)
                }
            }
        }.preview(true) {
            try {
                val suggestNews = HomeApi.sendSuggestNewsRequest(isAlive = true).await()
                setHomeNewsResponse(suggestNews)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * setHomeNewsState receives the response and a callback; the callback gets the news items and
     * writes them into this model's hot news flow.
     */
    private fun setHomeNewsResponse(responseHomeNews: ResponseHomeNews) {
        HomeApiUtils.setHomeNewsState(responseHomeNews) {
            updateHotNewsList(this, it)
        }
    }

    // 获取首页卡片数据
    fun getHomeCardTypeData() {
        // Returns under the isIxneLia8 configuration, so the card LiveData is left untouched.
        if (BaseConfig.isIxneLia8()) return
        scopeNetLife {
            val sortApi = HomeApi.homeShowAppSortApi
            // Each Get starts its request here; the awaits below only collect results, so the
            // three requests run concurrently.
            val sortApiJob = Get<HomeGetShowAppSort>(sortApi)
            val brokerApi = HomeApi.homeShowAppBrokerList
            val brokerApiJob = Get<HomeGetShowAppBrokerList>(brokerApi)
            val enterpriseApi = HomeApi.homeAppEnterpriseList
            val enterPriseApiJob = Get<HomeGetShowAppEnterpriseList>(enterpriseApi)

            try {
                // Logged-out users get no sort, broker or enterprise data, and the requests
                // already started are not awaited. getJYQData runs after a failed await as well,
                // so cards are still built; fields assigned before the failing await keep their
                // new values and the rest keep what they held before.
                val isEnterprise = AccountUtils.isLogin(getGlobalContext())
                if (isEnterprise == false) {
                    homeGetShowAppSort = null
                    homeGetShowAppBrokerList = null
                    homeGetShowAppEnterpriseList = null
                } else {
                    homeGetShowAppSort = sortApiJob.await()
                    homeGetShowAppBrokerList = brokerApiJob.await()
                    homeGetShowAppEnterpriseList = enterPriseApiJob.await()
                }
                getJYQData()
            } catch (e: Exception){
                getJYQData()
            }
        }

    }

    private fun getCurrentMatchList() {
        HomeService.getInstance().getCurrentMatchList(
            AccountUtils.getRequestSmart(getGlobalContext()),
            object : BaseCallBack<ResponseCurrentMatchList>() {
                override fun onFailure(resultCode: Int, msg: String, errorMsg: String) {
                    _homePlayingGameData.update {
                        it.copy(null)
                    }
                }

                // A successful call with a null response leaves the match state as it was.
                override fun onSuccess(responseCurrentMatchList: ResponseCurrentMatchList?) {
                    if (responseCurrentMatchList != null) {
                        val data = responseCurrentMatchList.data
                        _homePlayingGameData.update {
                            it.copy(data)
                        }
                    }
                }
            })
    }

    private fun getHomeHKSchool(){
    }

    private fun getJYQData() {
        // Trade-ring data is fetched only for trade-book builds or when TradeSupport requires it;
        // otherwise cards are built at once without it.
        if (MarketApplication.isTradeBook() || TradeSupport.isTradeRingNeeded(getGlobalContext())) {
            scopeNetLife {
                try {
                    sendJYQRequest(false)
                } catch (e: Exception) {
                    // A NetworkingException skips the rebuild, so cards set by the cached preview,
                    // if any, stay; any other error rebuilds without trade-ring data.
                    if (e !is NetworkingException) {
                        parseJYQData(null)
                    }
                }
            }.preview(true) {
                try {
                    sendJYQRequest(true)
                } catch (e: Exception) {
                }
            }
        } else {
            parseJYQData(null)
        }
    }

    /**
     * Any exception while parsing, such as malformed JSON or a list element that is not an object,
     * is printed and replaced by a suggest-news request.
     */
    private fun getResponseChannelBean(resultData: String?) {
        try {
            parseChannelNews(resultData)

        } catch (e : Exception) {
            e.printStackTrace()
            getHomeSuggestNews()
        }
    }

    @Throws(JSONException::class)
    private fun parseChannelNews(resultData: String?) {
        val result = ResponseHomeNews()
        result.let {
            val jsonObject = JSONObject(resultData)
            val homeNewsBeans = ArrayList<ResponseHomeNews.DataBean.NewsBean>()
            val code: Int = jsonObject.optInt("result")
            val data = jsonObject.optJSONObject("data")
            if (data != null) {
                val list = data.optJSONArray("list")
                if (list != null) {
                    val length = list.length()
                    for (i in 0 until length) {
                        // optJSONObject returns null for a non-object element, and the optString
                        // call below then throws, which sends control to the fallback in
                        // getResponseChannelBean.
                        val `object` = list.optJSONObject(i)
                        val news = ResponseHomeNews.DataBean.NewsBean()
                        val nid = `object`.optString("nid")
                        news.nid = nid
                        news.title = (`object`.optString("title"))
                        news.time = (`object`.optString("time"))
                        news.views = (`object`.optString("views"))
                        news.reviews = (`object`.optInt("reviews"))
                        news.from = (`object`.optString("source"))
                        news.summary = (`object`.optString("summary"))
                        news.img = (`object`.optString("img"))
                        news.orginImg = (`object`.optString("orginImg"))
                        homeNewsBeans.add(news)
                    }
                    // The parsed list is published even when empty; suggest news is then requested
                    // only if is_need_recommands_news is set, and its result replaces this list.
                    _hotNewsData.update {
                        it.copy(newsList = homeNewsBeans)
                    }
                    if(homeNewsBeans.isEmpty() && getGlobalContext().resources.getBoolean(R.bool.is_need_recommands_news)){
                        getHomeSuggestNews()
                    }
                } else {
                    getHomeSuggestNews()
                }
            } else {
                getHomeSuggestNews()
            }
        }
    }


    /**
     * Rebuilds the whole card list from the three stored fields plus the trade-ring data, which is
     * null when it was not fetched or its request failed; the merging is done by
     * HomeApiUtils.getSortHomeCardTypeBeans.
     */
    private fun parseJYQData(jyqListBean: ResponseHomeJYQ2ListBean?) {
        val homeCardTypeBeans = HomeApiUtils.getSortHomeCardTypeBeans(
            homeGetShowAppSort,
            homeGetShowAppBrokerList,
            homeGetShowAppEnterpriseList,
            jyqListBean
        )

        _homeCardTypeListData.value = homeCardTypeBeans

    }

    /**
     * coroutineScope keeps the await in the caller's coroutine, so a failure propagates to the try
     * block in getJYQData.
     */
    private suspend fun sendJYQRequest(isGetCache: Boolean) {
        coroutineScope {
            val jyqListBean = HomeApi.sendJYQRequest(isGetCache).await()
            parseJYQData(jyqListBean)
        }
    }

    // 获取首页信息流数据
    fun getHomeInfoFlowData(pageSize: Int, pageNum: Int = 1, isCache: Boolean = true) {
        // pageSize comes first here but pageNum first in loadHomeInfoFlowData; the preview block
        // shows the cached page only when isCache is true.
        scopeNetLife {
            loadHomeInfoFlowData(pageNum, pageSize)
        }.preview(true) {
            loadHomeInfoFlow(isCache, pageNum, pageSize)
        }
    }

    /**
     * Any failure, from the request or thrown out of getFollowStateData (such as a null user id
     * rejected by requireNonNull), posts Empty. The page size is passed as getFollowStateData's
     * pageNum, so the second value of each Success is the page size, as in loadHomeInfoFlow.
     */
    private suspend fun loadHomeInfoFlowData(pageNum: Int, pageSize: Int) {
        try {
            val body = HomeApi.sendInfoFlowRequest(pageSize, pageNum, false).await()
            val records = body.data.list
            getFollowStateData(records, pageSize)
        } catch (e: Exception) {
            _homeInfoFlowListData.postValue(HomeInfoFlowUIState.Empty)
        }
    }

    /**
     * Returns without a request when caching is off, and drops errors so a missing cache leaves
     * the state untouched. The cached list is published as is, without the broker card or follow
     * flags.
     */
    private suspend fun loadHomeInfoFlow(isGetCache: Boolean, page: Int, limit: Int) {
        if (!isGetCache) return
        try {
            val homeInfoDeferred = HomeApi.sendInfoFlowRequest(limit, page, true)
            val data = homeInfoDeferred.await().data
            _homeInfoFlowListData.value = (HomeInfoFlowUIState.Success(data.list, limit))
        } catch (e: Exception) {
        }
    }


    // 官网资讯和经纪服务数据拼装
    private fun addBrokerDataList(
        itemCardList: ArrayList<HomeInfoFlowBean>,
        index: Int,
    ) {
        // Adds at most one broker-service card (infoType 100), none if one is present. With index
        // 1, [A, news, B] becomes [A, card, news, B]; index -1 means no news item, and the card is
        // appended.
        val cardDataInfoFlowBean = itemCardList.find { it.infoType == 100 }
        //信息流 经纪服务卡片数据对象
        if (cardDataInfoFlowBean == null) {
            val dataBean = HomeInfoFlowBean(infoType = 100)
            if (index != -1) {
                itemCardList.add(index, dataBean)
            } else {
                itemCardList.add(dataBean)
            }
        }

    }

    // 获取关注信息流接口数据
    fun getFollowListState() = followListState


    /**
     * Collects into a HashSet one follow query per broker id (type 2) and per enterprise code
     * (type 1), each carrying the current user id, which requireNonNull requires to be non-null.
     */
    private suspend fun getFollowStateData(
        itemCardList: ArrayList<HomeInfoFlowBean>,
        pageNum: Int
    ) {
        val followEntityList = HashSet<HomeInfoFlowFollowEntity>()
        itemCardList.forEach {
            if (!it.brokerId.isNullOrBlank()) {
                followEntityList.add(
                    HomeInfoFlowFollowEntity(
                        id = it.brokerId,
                        type = 2,
                        uid = Objects.requireNonNull(
                            AccountUtils.getUserId()
                        )
                    )
                )
            }
            if (!it.enterpriseCode.isNullOrBlank()) {
                followEntityList.add(
                    HomeInfoFlowFollowEntity(
                        id = it.enterpriseCode,
                        type = 1,
                        uid = Objects.requireNonNull(
                            AccountUtils.getUserId()
                        )
                    )
                )
            }
        }
        // The news index is taken before the insertion, so the card lands directly in front of the
        // first news item; under isIxneLia8 no card is added.
        val newsIndex = itemCardList.indexOfFirst { HomeInfoFlowBean.isNews(it.infoType) }
        if (!BaseConfig.isIxneLia8()) {
            addBrokerDataList(itemCardList = itemCardList, index = newsIndex)
        }
        // With nothing to query, the page is published straight away, broker card included.
        if (followEntityList.isEmpty()) {
            _homeInfoFlowListData.value = HomeInfoFlowUIState.Success(itemCardList, pageNum)
            return
        }
        try {
            val flowFollow =
                HomeApi.sendFollowStateRequest(followEntityList = followEntityList).await()
            val flowFollowData = flowFollow.data
            var list = ArrayList<HomeInfoFlowBean>()
            // Each bean takes isFollow from the first response entry whose id equals its broker id
            // or enterprise code; beans are changed in place and copied into a new list in the
            // same order.
            itemCardList.forEach { bean ->
                val find = flowFollowData.find {
                    TextUtils.equals(bean.brokerId, it.id) || TextUtils.equals(
                        bean.enterpriseCode,
                        it.id
                    )
                }
                find?.let {
                    bean.isFollow = it.focus
                }
                list.add(bean)
            }
            _homeInfoFlowListData.value = HomeInfoFlowUIState.Success(list, pageNum)
        } catch (e: Exception) {
            // A failed follow request still publishes the page, with isFollow values left as they
            // came from the feed.
            _homeInfoFlowListData.value = HomeInfoFlowUIState.Success(itemCardList, pageNum)
        }

    }


    // 关注or取关接口
    fun sendFollowAuthorData(
        clickItem: HomeInfoFlowBean,
        onSuccess: (Int) -> Unit
    ) {
        scopeNetLife {
            sendFollowAuthor(clickItem, onSuccess)
        }
    }


    // 点赞or取消点赞接口
    fun sendRelayLikeRequest(
        clickItem: HomeInfoFlowBean,
        onSuccess: () -> Unit,
    ) {
        // Calls the overload that takes the item's nid, not this method again.
        scopeNetLife {
            sendRelayLikeRequest(clickItem.nid, onSuccess)
        }
    }

    /**
     * Errors are not caught here and are left to scopeNetLife. Only the first three records are
     * kept, so five records become indices 0 to 2; the result goes to the info-flow LiveData as
     * its own state type.
     */
    fun getBrokerTransactionData(sortField: Int = 1, sortType: Int = 2) {
        scopeNetLife {
            val body = HomeApi.sendBrokerTransactionRequest(sortField, sortType).await()
            //  取前三条
            if (body.data.brokerTransactionRtVOS.size > 3) {
                body.data.brokerTransactionRtVOS = body.data.brokerTransactionRtVOS.subList(0, 3)
            }
            _homeInfoFlowListData.value = HomeInfoFlowUIState.BrokerTransactionDataState(body.data)
        }
    }

    companion object {

        /**
         * Lives in the companion but writes the given model's private hot news flow; used by the
         * setHomeNewsState callback.
         */
        private fun updateHotNewsList(
            model: HomeSuggestViewModel,
            items: ArrayList<ResponseHomeNews.DataBean.NewsBean>
        ) {
            model._hotNewsData.update {
                it.copy(newsList = items)
            }
        }
    }

    /**
     * Trade-book builds use suggest news; channel mode 0 uses it only when is_need_recommands_news
     * is set and otherwise returns early, which also skips the getHomeHKSchool check below; any
     * other mode uses the channel feed, which falls back to suggest news itself.
     */
    fun start() {

        if (MarketApplication.isTradeBook()) {
            getHomeSuggestNews()
        } else if (AppConfig.newsChannelMode == 0) {
            if (!getGlobalContext().resources.getBoolean(R.bool.is_need_recommands_news)) {
                return
            }
            getHomeSuggestNews()
        } else {
            execChannelNews()
        }
        if (VersionBConfig.isShowGGXT(BaseApplication.baseContext)) {
            getHomeHKSchool()
        }
    }

    // 首页新闻接口
    private fun execChannelNews() {
        // Requests page 1 of the broker_key channel; m_pageNumber is sent as num=3 and m_sumlen as
        // sumlen=20, with lastId fixed at 0.
        val requestChannel = RequestChannelNews().apply {
            m_cid = getGlobalContext().resources.getString(R.string.broker_key)
            m_page = 1
            m_sumlen = 20
            m_pageNumber = 3
        }
        // The putSession result is cast back to RequestChannelNews, and that request is also
        // appended to the URL after the explicit parameters.
        val requestSmart = JybApiUtils.putSession(getGlobalContext(), requestChannel) as RequestChannelNews
        JybApiUtils.setSnpNewsLanguage(requestSmart)
        val channelNewsUrl = UrlBuilder()
            .setHost(ServerManager.getInstance().newsServer3)
            .setPath("/jybapp/news/channel_news")
            .append("cid", requestSmart.m_cid)
            .append("page", requestSmart.m_page.toString())
            .append("num", requestSmart.m_pageNumber.toString())
            .append("sumlen", requestSmart.m_sumlen.toString())
            .append("lastId", "0")
            .append(requestSmart)
            .build()
        LogUtil.e("", "获取频道新闻列表@url:$channelNewsUrl")

        // A transport error falls back to suggest news; a response body goes through
        // getResponseChannelBean, which falls back on parse errors or missing data.
        HttpClientManager.get()
            .url(channelNewsUrl).build().execute(object : ResultCallback<String>() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    //获取推荐新闻
                    getHomeSuggestNews()
                }
                override fun onResponse(response: String, id: Int) {
                    getResponseChannelBean(response)
                }
            })
    }
}
