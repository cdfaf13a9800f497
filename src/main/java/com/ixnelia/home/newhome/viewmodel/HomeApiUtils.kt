/*
 * Turns home-page responses into lists the UI shows and marks which news items the user has
 * already read. getSortHomeCardTypeBeans walks the server's module order and builds
 * HomeCardTypeBean cards; for the trading-circle module it goes through setJYQData and
 * pareJyqData, which turn topics and chat rooms into ChatRoomInfo entries. setHomeIconListResponse
 * filters crypto icons with setCryptoCanShow, fills empty H5UrlBuilder link caches, then publishes
 * the list to LiveData and HomeMenuHelper. setHomeNewsState and setInfoFlowReadedState load the
 * locally stored read-news ids, flag matching items in place, and hand the same list to a
 * callback.
 */
package com.ixnelia.home.newhome.viewmodel

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.drake.net.utils.withIO
import com.evdevan.comm.bean.ResponseHomeIconList
import com.evdevan.comm.db.service.NewsDBService
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.velverio.market.service.home.response.ResponseHomeJYQ2ListBean
import com.velverio.market.service.home.response.ResponseHomeNews
import com.velverio.market.util.getGlobalContext
import com.velverio.market.util.rxComMain
import com.ixnelia.home.bean.HomeCardTypeBean
import com.ixnelia.home.bean.HomeGetShowAppBrokerList
import com.ixnelia.home.bean.HomeGetShowAppEnterpriseList
import com.ixnelia.home.bean.HomeGetShowAppSort
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.bean.HomeResponseDynamicSummary
import com.ixnelia.home.utils.HomeViewUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch
import unnamed.ChatRoomInfo
import unnamed.H5UrlBuilder
import unnamed.HomeMenuHelper
import unnamed.Subscribable

object HomeApiUtils {
    const val PageSize = 10

    const val BrokerPage_Activity = 0 // 创新活动
    const val BrokerPage_YanBao = 4 //研报中心
    const val BrokerPage_Live = 5 //直播课堂

    const val Home_Sort_broker = "broker" //经纪商
    const val Home_Sort_tradingCircle = "tradingCircle" //交易圈
    const val Home_Sort_Enterprise = "Enterprise" //企业

    /**
     * Merges two sources into one list: each topic becomes an ITEM_CONTENT_TOP room and each
     * entrance chat room becomes an ITEM_CONTENT_CHATROOM room. Returns null only when the
     * response has no data.
     */
    private fun pareJyqData(jyqListBean: ResponseHomeJYQ2ListBean): ArrayList<ChatRoomInfo>? {
        val data = jyqListBean.data
        if (data != null) {
            val list = arrayListOf<ChatRoomInfo>()
            data.topicHomeVos.forEachIndexed { index, bean ->
                val room = ChatRoomInfo()
                room.id = bean.id
                val code = bean.symbol
                room.symbol = code
                room.stockId = bean.stockId
                if (!TextUtils.isEmpty(code)) {
                    code.contains("E")
                }
                room.code = code
                room.shortName = bean.shortName
                room.title = bean.title
                room.content = bean.content
                room.setAgree(bean.agree)
                room.setDisagree(bean.disagree)
                room.priorityLevel = bean.priorityLevel
                room.numPeo = bean.numPeo
                room.replyDate = bean.replyDate
                room.itemType = HomeViewUtils.ITEM_CONTENT_TOP
                room.stage = bean.stage
                list.add(room)
            }

            data.homePageEntranceChatrooms.forEachIndexed { index, bean ->
                val room = ChatRoomInfo()
                room.stockId = bean.stockId
                val stockCode = bean.stockCode
                if (!TextUtils.isEmpty(stockCode)) {
                    stockCode.contains("E")
                }
                room.code = stockCode
                room.name = bean.name
                room.stockCode = bean.stockCode
                room.roomNum = bean.roomNum
                room.mMainContent = bean.mainContent
                room.setStockCodeStatus(bean.stockCodeStatus)
                room.messageRecord = bean.messageRecord
                room.priorityLevel = bean.priorityLevel
                room.itemType = HomeViewUtils.ITEM_CONTENT_CHATROOM
                list.add(room)
            }
            // sortBy is stable and ascending, so equal priorityLevel values keep topics ahead of
            // chat rooms. For example, topic(2) and chatroom(1) end up as chatroom, topic.
            list.sortBy {
                it.priorityLevel
            }
            return list
        }
        return null
    }

    /**
     * Wraps each room as a card of type 1 that carries the module's sort value. A null response,
     * or one that pareJyqData rejects, adds nothing to the list.
     */
    private fun setJYQData(
        jyqListBean: ResponseHomeJYQ2ListBean?,
        sort: String,
        homeCardTypeBeans: ArrayList<HomeCardTypeBean>
    ) {
        jyqListBean?.let {
            pareJyqData(it)?.forEach {
                val homeCardTypeBean = HomeCardTypeBean(1, sort)
                homeCardTypeBean.chatRoom = it
                homeCardTypeBeans.add(homeCardTypeBean)
            }
        }
    }

    /**
     * 获取当前显示项目顺序
     */
    fun getSortHomeCardTypeBeans(
        homeGetShowAppSort: HomeGetShowAppSort?,
        homeGetShowAppBrokerList: HomeGetShowAppBrokerList?,
        homeGetShowAppEnterpriseList: HomeGetShowAppEnterpriseList?,
        jyqListBean: ResponseHomeJYQ2ListBean?
    ): ArrayList<HomeCardTypeBean> {
        val homeAllCardTypeBeans = arrayListOf<HomeCardTypeBean>()
        homeGetShowAppSort?.let {
            val sortList = it.data.sortList
            // Each entry selects a module by name and produces card type 1 (trading circle), 2
            // (one card per broker, titled) or 3 (one card per enterprise, titled). Every card
            // takes its entry's sort. Module names that match none of the three constants add
            // nothing.
            sortList.forEach {
                //交易圈
                if (TextUtils.equals(Home_Sort_tradingCircle, it.module)) {
                    setJYQData(jyqListBean, it.sort, homeAllCardTypeBeans)
                } else if (TextUtils.equals(Home_Sort_broker, it.module)) {
                    //经纪商
                    homeGetShowAppBrokerList?.data?.forEach { m ->
                        val homeCardTypeBean = HomeCardTypeBean(2, it.sort, m.title)
                        homeCardTypeBean.homeBroker = m
                        homeAllCardTypeBeans.add(homeCardTypeBean)
                    }
                } else if (TextUtils.equals(Home_Sort_Enterprise, it.module)) {
                    //企业
                    homeGetShowAppEnterpriseList?.data?.forEach { m ->
                        val homeCardTypeBean = HomeCardTypeBean(3, it.sort, m.title)
                        homeCardTypeBean.homeEnterprise = m
                        homeAllCardTypeBeans.add(homeCardTypeBean)
                    }
                }
            }
        }

        // With no sort response, the trading-circle cards are the only ones built, each with an
        // empty sort.
        if (homeGetShowAppSort == null) {
            //获取失败时直接显示交易圈
            setJYQData(jyqListBean, "", homeAllCardTypeBeans)
        }

        // The stable sort keeps cards that share a sort value in the order they were built, so
        // broker or enterprise cards stay in server order.
        if (homeAllCardTypeBeans.size > 1) {
            //根据模块内部分显示顺序
            homeAllCardTypeBeans.sortBy { it.sort }
        }
        return homeAllCardTypeBeans
    }

    fun addMoniInfoFlow(homeInfoFlowBeans: ArrayList<HomeInfoFlowBean>) {
    }

    fun setCryptoCanShow(homeIconList: MutableList<ResponseHomeIconList.DataBean.ListBean>) {
        if (!MarketDataAuthorityControl.isCanShowCryptoMarket()) {
            // removeIf needs API 24 (N) and drops every entry whose ResourceType is
            // "Cryptocurrency"; older devices take the iterator loop below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                homeIconList.removeIf { it.ResourceType == "Cryptocurrency" }
            } else {
                // Removes the first crypto entry only
                val it = homeIconList.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    if ("Cryptocurrency" == next.ResourceType) {
                        it.remove()
                        return
                    }
                }
            }
        }
    }


    /**
     * 处理主页菜单数据和固定配置项的菜单数据
     */
    fun setHomeIconListResponse(
        responseHomeIconList: ResponseHomeIconList,
        allMenuListData: MutableLiveData<List<ResponseHomeIconList.DataBean.ListBean>>
    ) {
        // Any exception is only printed. Caches already written before the failure stay set, while
        // allMenuListData may be left untouched.
        try {
            responseHomeIconList.data?.let { data ->
                val listBeans = data.list

                //根据市场权限过滤数字货币资源
                setCryptoCanShow(listBeans)

                (0 until listBeans.size).forEach {
                    if (listBeans[it].ResourceType == "MemeberService"
                            && TextUtils.isEmpty(H5UrlBuilder.forecastUrlCache)
                    ) {
                        //保存会员URL
                        H5UrlBuilder.forecastUrlCache = listBeans[it].RedirectLink
                    }
                    if (listBeans[it].ResourceType == "BallotPrediction"
                            && TextUtils.isEmpty(H5UrlBuilder.helpUrlCache)
                    ) {
                        //保存投票URL
                        H5UrlBuilder.helpUrlCache = listBeans[it].RedirectLink
                    }
                    if (listBeans[it].ResourceType == "BigV"
                            && TextUtils.isEmpty(H5UrlBuilder.convertUrlCache)
                    ) {
                        H5UrlBuilder.convertUrlCache = listBeans[it].RedirectLink
                    }
                    if (listBeans[it].ResourceType == "MarginReserved"
                            && TextUtils.isEmpty(H5UrlBuilder.remarkUrlCache)
                    ) {
                        H5UrlBuilder.remarkUrlCache = listBeans[it].RedirectLink
                    }
                    if (listBeans[it].ResourceType == "Sowmis"
                            && TextUtils.isEmpty(H5UrlBuilder.rulesUrlCache)
                    ) {
                        H5UrlBuilder.rulesUrlCache = listBeans[it].RedirectLink
                    }

                }
                // This is a LiveData setValue, so the method must be called on the main thread.
                // The published list has already gone through the crypto filter.
                allMenuListData.value = listBeans

                //处理主页菜单
                HomeMenuHelper.applyHomeIconConfig(listBeans)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 读取本地已读新闻，更新其"已读"状态
     * @param onResult 结果回调
     */
    fun setHomeNewsState(
        responseHomeNews: ResponseHomeNews,
        onResult: (homeNewsList: ArrayList<ResponseHomeNews.DataBean.NewsBean>) -> Unit
    ) {
        // Videos are added before news, and a null group is skipped, so the callback list follows
        // that order.
        val data = responseHomeNews.data
        val videos = data.videos
        val news = data.news

        val all = ArrayList<ResponseHomeNews.DataBean.NewsBean>()
        videos?.also { all.addAll(it) }
        news?.also { all.addAll(it) }

        val readedNewsIds = ArrayList<String>()
        // The database read and the flagging happen inside the Observable. The result is delivered
        // through rxComMain, and the subscriber only forwards the list.
        Observable.create(Subscribable<Unit> { subscriber ->
            NewsDBService.getInstance().getAllReadedNewsByUID(getGlobalContext())
                ?.also { list ->
                    list.forEach { readedNewsIds.add(it.newsid) }
                }

            all.forEach {
                // Stored ids are strings, so nid is converted with toString before the lookup.
                // Each lookup scans the whole id list.
                if (readedNewsIds.contains(it.nid.toString())) {
                    it.isReaded = true
                }
            }
            // A single Unit is emitted. onResult then receives the same `all` list, whose items
            // were changed in place.
            subscriber.onNext(Unit)
        }).rxComMain().subscribe(Consumer<Unit> {
            onResult(all)
        })
    }

    /**
     * 读取本地的已读信息流，更新其"已读"状态
     * @param lifeScope 活动周期作用域
     * @param infoFlowResponse 信息流响应值
     * @param onResult 结果回调
     */
    fun setInfoFlowReadedState(
        lifeScope: CoroutineScope,
        infoFlowResponse: HomeResponseDynamicSummary,
        onResult: (homeItemList: ArrayList<HomeInfoFlowBean>) -> Unit
    ) {

        // The read-state pass runs inside withIO on the IO dispatcher, and onResult is invoked
        // there too, not on the caller's thread.
        val data = infoFlowResponse.data
        lifeScope.launch {
            withIO {
                //更新新闻已读未读
                val readNewsIds: ArrayList<Any> = ArrayList()
                NewsDBService.getInstance().getAllReadedNewsByUID(getGlobalContext())
                    ?.forEach { readNewsIds.add(it.newsid) }

                // The flow only walks the list in order; the index is not used.
                data.list.asFlow().collectIndexed { index, it ->
                    if (readNewsIds.contains(it.nid)) {
                        it.isRead = true
                    }
                }

                // data.list is the response's own list, flagged in place, not a copy.
                onResult(data.list)
            }
        }
    }
}
