/*
 * Gathers the data for the home screen and exposes it as LiveData: marquee notices, a new-stock
 * IPO summary, ads, menu icons, guess lists, margin lists and a message count. Each public request
 * method starts a network call, either through a service singleton with a callback or inside a
 * scopeNetLife coroutine, and the result is written to a private MutableLiveData that the screen
 * reads through a getter or a read-only property. The marquee is built in one shared list,
 * homeNoticesList. requestMarqueeNoticesData clears that list, then starts several independent
 * requests, and each one appends its items and posts the whole list again. The new-stock responses
 * also write into process-wide state in NewStockCache, NewStockUtils, BaseConfig, TradeAConfig,
 * MarketNewStockService and HomeMenuHelper.
 */
package com.ixnelia.home.newhome.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.bean.ResponseHomeIconList
import com.evdevan.comm.bean.StockSearchItem
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.http.callback.BaseCallBack
import com.evdevan.comm.http.callback.MyBaseCallBack
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.service.response.ResponseCylinderEdgeData
import com.evdevan.comm.trade.TradeAConfig
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUtil
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.home.bean.HomeIpoWeatherCountBean
import com.velverio.market.module.newstock.NewStockUtils
import com.velverio.market.module.newstock.model.NewStockHomeInfo
import com.velverio.market.service.MarketBaseService
import com.velverio.market.service.home.HomeService
import com.velverio.market.service.home.response.ResponseHomeGuessList
import com.velverio.market.service.home.response.ResponseHomeMarginListCodes
import com.velverio.market.service.home.response.ResponseIpoWeather
import com.velverio.market.service.home.response.ResponseIpoWeatherMarginList
import com.velverio.market.service.newsStockService.response.ResponseNewsLiveHighlights
import com.velverio.market.service.newstockService.MarketNewStockService
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage
import com.velverio.market.service.newstockService.response.ResponseNewStockNum
import com.ixnelia.home.bean.BackMsgNotifyCountResponse
import com.ixnelia.module_home.R
import unnamed.HomeMarqueeBean
import unnamed.HomeMenuHelper
import unnamed.NewStockCache
import java.util.Locale

/**
 * Nearly every onFailure here is empty, so a failed request leaves its LiveData holding its last
 * value. The exceptions are getHomeADData, which posts null, and getBackMsgNotifyCountResponse,
 * which only prints the error.
 */
@Suppress("DEPRECATION")
class HomeViewModel : ViewModel() {
    /**
     * Each post passes homeNoticesList itself, not a copy, so every observer receives the same
     * mutable list instance, and it keeps growing as later callbacks arrive.
     */
    private val marqueeNoticesData = MutableLiveData<List<HomeMarqueeBean>>()
    private val guessListData = MutableLiveData<List<ResponseHomeGuessList.DataBean>>()
    private val ipoWeatherData = MutableLiveData<ResponseIpoWeather>()
    private val ipoWeatherMarginListData = MutableLiveData<ResponseIpoWeatherMarginList>()
    /**
     * Set by setNewStockResponse on every successful response, even one whose data is null; in
     * that case observers get an empty HomeIpoWeatherCountBean.
     */
    private val newStockData = MutableLiveData<HomeIpoWeatherCountBean>()
    private val floatADData = MutableLiveData<ResponseAdlist>()

    /**
     * The shared marquee accumulator. Only requestMarqueeNoticesData clears it. Items appear in
     * the order their callbacks complete, not the order the requests were started.
     */
    val homeNoticesList: MutableList<HomeMarqueeBean> = mutableListOf()

    /**
     * Nullable because getHomeADData posts null when the main ad request throws.
     */
    private val _homeADListData = MutableLiveData<ResponseAdlist?>()
    val homeADListData: LiveData<ResponseAdlist?> = _homeADListData


    /**
     * Filled through HomeApiUtils.setHomeIconListResponse rather than assigned directly.
     */
    private val _allMenuListData = MutableLiveData<List<ResponseHomeIconList.DataBean.ListBean>>()
    val allMenuListData: LiveData<List<ResponseHomeIconList.DataBean.ListBean>> = _allMenuListData

    /**
     * Reset to an empty BackMsgNotifyCountResponse when there is no trade account, so the screen
     * never keeps a count from a previous account.
     */
    private val _BackMsgNotifyCountResponse = MutableLiveData<com.ixnelia.home.bean.BackMsgNotifyCountResponse>()
    val backMsgNotifyCountResponse: LiveData<com.ixnelia.home.bean.BackMsgNotifyCountResponse> = _BackMsgNotifyCountResponse

    // AI 问答
    val aiTradeSeekData = MutableLiveData<ResponseAdlist>()

    /**
     * 添加模拟暗盘搜索股票
     */
    private fun addMoniAnpan() {
        val stockSearch1 = StockSearchItem("中电", "E00002")
        val stockSearch2 = StockSearchItem("极兔速递-W", "E01519")
        TradeAConfig.anPanSearchStocks.add(stockSearch1)
        TradeAConfig.anPanSearchStocks.add(stockSearch2)
    }

    /**
     * 处理申购
     */
    private fun arrangeMentData(
        data: ResponseNewStockHomePage.DataBean,
        homeIpoWeatherCountBean: HomeIpoWeatherCountBean
    ): ArrayList<NewStockHomeInfo> {
        // Builds at most one NewStockHomeInfo group, with flag 0, holding one DataBean for each
        // apply stock. It also writes those codes into homeIpoWeatherCountBean as a side effect.
        // For example, three apply stocks give a returned list of one group with three DataBeans,
        // and todayApplyCodeList gets three codes. A null or empty applystocks gives an empty
        // list.
        val applystocksBeans = data.applystocks
        NewStockHomeInfo.DataBean()
        val todayApplyCodeList = ArrayList<String>()
        val newStockHomeInfos = ArrayList<NewStockHomeInfo>()
        // 如果有申购的标的
        if (applystocksBeans != null && applystocksBeans.size > 0) {
            val stocks = ArrayList<NewStockHomeInfo.DataBean>()
            val newStockHomeInfo = NewStockHomeInfo()
            newStockHomeInfo.flag = 0
            for (i in applystocksBeans.indices) {
                val code = applystocksBeans[i].code
                val homeInfo = NewStockHomeInfo.DataBean()
                homeInfo.code = code
                todayApplyCodeList.add(code)
                homeInfo.resultdate = applystocksBeans[i].resultdate
                homeInfo.name = applystocksBeans[i].name
                homeInfo.minimumcapital = applystocksBeans[i].minimumcapital
                homeInfo.setIsdarkpools(applystocksBeans[i].isIsdarkpools)
                homeInfo.leftdays = applystocksBeans[i].leftdays
                // A missing price range becomes empty strings for both ceiling and floor, so later
                // code never reads null from these fields.
                if (applystocksBeans[i].ipoprice != null) {
                    homeInfo.ceiling = applystocksBeans[i].ipoprice.ceiling
                    homeInfo.floor = applystocksBeans[i].ipoprice.floor
                } else {
                    homeInfo.ceiling = ""
                    homeInfo.floor = ""
                }
                // Works the same way: a missing ipopricing is stored as an empty string.
                if (applystocksBeans[i].ipopricing != null) {
                    homeInfo.ipopricing = applystocksBeans[i].ipopricing
                } else {
                    homeInfo.ipopricing = ""
                }
                homeInfo.flag1 = 0
                stocks.add(homeInfo)
            }
            newStockHomeInfo.stocksList = stocks
            newStockHomeInfos.add(newStockHomeInfo)
        }
        // This runs even when there are no apply stocks, so the bean always ends with a list,
        // which may be empty.
        homeIpoWeatherCountBean.todayApplyCodeList = todayApplyCodeList
        return newStockHomeInfos
    }


    /**
     * Adds one marquee item only when updateNum is greater than 0. The title is the number
     * followed by a localized string from context_language; for example, an updateNum of 3 gives
     * "3" plus that string. A null response or null data adds nothing.
     */
    private fun getCylinderEdgeData() {
        HomeService.getInstance().calendarUpdateNum(object : BaseCallBack<ResponseCylinderEdgeData>() {
            override fun onSuccess(responseCylinderEdgeData: ResponseCylinderEdgeData?) {
                responseCylinderEdgeData?.let {
                    it.data?.let {
                        if (it.updateNum > 0) {
                            val bean = HomeMarqueeBean()
                            bean.title = it.updateNum.toString() + BaseApplication.context_language.getString(R.string.jiagongsiyigengxin)
                            bean.type = 5
                            homeNoticesList.add(bean)
                            marqueeNoticesData.postValue(homeNoticesList)
                        }
                    }
                }
            }

            // Failures are ignored, and the marquee simply lacks this item.
            override fun onFailure(resultCode: Int, msg: String?, errorMsg: String?) {
            }

        })
    }

    private fun getHKCNoticeData() {
        // Runs as a coroutine tied to this ViewModel. The title is the response data's toString().
        // Null data adds nothing, and any exception is printed and swallowed, so the other marquee
        // sources are not affected.
        scopeNetLife {
            try {
                HomeApi.getHomeCarouselRequest().await().apply {
                    val content = data?.toString()
                    if (content != null) {
                        val bean = HomeMarqueeBean()
                        bean.title = content
                        bean.type = 6
                        homeNoticesList.add(bean)
                        marqueeNoticesData.postValue(homeNoticesList)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 处理首页公告数据
     */
    private fun getHomeNoticesData() {
        // These sources are only started here, never awaited. Their items therefore reach
        // homeNoticesList in whatever order the responses arrive.
        getTouTiaoAndNewsNoticesData()
        getLiveHighlightNoticeData()
        // The calendar-update item is requested only when VersionBConfig enables it.
        if (VersionBConfig.isNeedNewStockMainHKGBRL()) {
            getCylinderEdgeData()
        }
        getHKCNoticeData()
    }

    private fun getLiveHighlightNoticeData() {
        // The broker key comes from resources and is upper-cased with the default locale before it
        // is sent.
        val requestOrgBrokerKey = BaseApplication.baseContext.resources.getString(R.string.org_broker_key)
        MarketBaseService.getInstance().getLiveHighlightsList(requestOrgBrokerKey.uppercase(Locale.getDefault()), 10, 0, object : BaseCacheCallBack<ResponseNewsLiveHighlights>() {
            override fun onFinish(responseNewsLiveHighlights: ResponseNewsLiveHighlights, isFromCache: Boolean) {
                // Only list is null-checked; data is read directly.
                val list = responseNewsLiveHighlights.data.list
                if (list != null) {
                    val noticesList = arrayListOf<HomeMarqueeBean>()
                    for (index in list.indices) {
                        val dto = list[index]
                        val endTime = dto.endTime
                        // Dashes in endTime are turned into slashes so it fits the "yyyy/MM/dd
                        // HH:mm:ss" pattern. The current time is formatted by getCurrentDate1 and
                        // parsed with the same pattern, so both values are compared as
                        // milliseconds.
                        val endTimeLong = JDate.dateTimeToMillis(endTime.replace("-", "/"), "yyyy/MM/dd HH:mm:ss")
                        val localTimeLong = JDate.dateTimeToMillis(JDate.getCurrentDate1(), "yyyy/MM/dd HH:mm:ss")
                        // A highlight is kept only while its end time has not passed. An end time
                        // equal to the current time is still kept.
                        if (localTimeLong <= endTimeLong) {
                            val bean = HomeMarqueeBean()
                            bean.title = dto.title
                            bean.resourceType = "Live"
                            bean.browserWay = "Live"
                            bean.url = ""
                            bean.type = 4
                            bean.item = dto
                            noticesList.add(bean)
                        }
                    }
                    // The filtered items are added in one batch, followed by a single post. If
                    // every item has expired, an unchanged list is still posted.
                    homeNoticesList.addAll(noticesList)
                    marqueeNoticesData.postValue(homeNoticesList)
                }
            }

            override fun onFailure(failure: String) {

            }
        })
    }

    /**
     * 获取有没有暗盘新股
     */
    private fun getNewStockCountData() {
        // The dark-pool request is chained behind this count. getAnpanData runs only when data is
        // present and graycount is non-zero, so dark-pool marquee items appear only through this
        // path.
        MarketNewStockService.getInstance().getApplyNewStocksCount(AccountUtils.getRequestSmart(BaseApplication.baseContext), marketNo, object : BaseCallBack<ResponseNewStockNum>() {
            override fun onSuccess(responseNewStockNum: ResponseNewStockNum) {
                val data = responseNewStockNum.data
                if (data != null && data.graycount != 0) {
                    getAnpanData()
                }
            }

            override fun onFailure(resultCode: Int, msg: String, errorMsg: String) {

            }
        })
    }

    /**
     * 获取头条和新闻数据
     */
    private fun getTouTiaoAndNewsNoticesData() {
        // 头条...
        HomeService.getInstance().queryAdvertisementListBlank(BaseApplication.baseContext, 24, "", AccountUtils.getRequestSmart(BaseApplication.baseContext), JybApiUtils.getRequestOrgBrokerKey(), object : BaseCallBack<ResponseAdlist>() {
            override fun onFailure(resultCode: Int, msg: String, errorMsg: String) {

            }

            // Every ad entry becomes a marquee item of type 1, copying its title, resource type,
            // browsing mode and url. A null data list adds nothing.
            override fun onSuccess(responseAdlist: ResponseAdlist) {
                responseAdlist.data?.let { adlistDataBeans ->
                    val noticesList = arrayListOf<HomeMarqueeBean>()
                    adlistDataBeans.forEach { dataBean ->
                        val bean = HomeMarqueeBean()
                        bean.title = dataBean.title
                        bean.resourceType = dataBean.resourcetype
                        bean.browserWay = dataBean.BrowserWay
                        bean.url = dataBean.url
                        bean.type = 1
                        noticesList.add(bean)
                    }
                    homeNoticesList.addAll(noticesList)
                    marqueeNoticesData.postValue(homeNoticesList)
                }
            }
        })
        // 新闻...
        HomeService.getInstance().queryAdvertisementListBlank(BaseApplication.baseContext, 25, "", AccountUtils.getRequestSmart(BaseApplication.baseContext), JybApiUtils.getRequestOrgBrokerKey(), object : BaseCallBack<ResponseAdlist>() {
            // This second request is identical except for its position argument; its failures are
            // ignored.
            override fun onFailure(resultCode: Int, msg: String, errorMsg: String) {

            }

            // Entries from this request are tagged type 2, which lets the marquee tell them apart
            // from the type 1 items above.
            override fun onSuccess(responseAdlist: ResponseAdlist) {
                responseAdlist.data?.let { adlistDataBeans ->
                    val noticesList = arrayListOf<HomeMarqueeBean>()
                    adlistDataBeans.forEach { dataBean ->
                        val bean = HomeMarqueeBean()
                        bean.title = dataBean.title
                        bean.resourceType = dataBean.resourcetype
                        bean.browserWay = dataBean.BrowserWay
                        bean.url = dataBean.url
                        bean.type = 2
                        noticesList.add(bean)
                    }
                    homeNoticesList.addAll(noticesList)
                    marqueeNoticesData.postValue(homeNoticesList)
                }
            }
        })
    }

    /**
     * 设置新股IPO信息.
     */
    private fun setNewStockResponse(responseNewStockHomePage: ResponseNewStockHomePage) {
        // Converts a new-stock home page into the counts and code lists of
        // HomeIpoWeatherCountBean, and updates NewStockCache, BaseConfig and NewStockUtils along
        // the way.
        val data = responseNewStockHomePage.data
        val homeIpoWeatherCountBean = HomeIpoWeatherCountBean()
        if (data != null) {
            // The raw response is cached before any processing, so other screens can read it even
            // if a later step throws.
            NewStockCache.setHomePage(responseNewStockHomePage)
            val applyItems = arrangeMentData(data, homeIpoWeatherCountBean)
            homeIpoWeatherCountBean.newStockHomeInfos = applyItems
            // 设置标志位
            BaseConfig.isHasTodayApply = applyItems.isNotEmpty()
            val listingstocksBeans = data.listingstocks
            if (data.applystocks != null) {
                val applystocksBeans = data.applystocks as ArrayList<ResponseNewStockHomePage.DataBean.ApplystocksBean>
                // Counts are stored as strings; two apply stocks give "2".
                homeIpoWeatherCountBean.todayApplyCount = ("" + applystocksBeans.size)
                homeIpoWeatherCountBean.applystocksBeans = applystocksBeans
            }
            val listedstocksBeans = data.listedstocks
            if (listingstocksBeans != null) {
                // daiShangShiCount counts every listing stock, and dark-pool stocks are counted
                // separately as well. For example, five listing stocks with two in dark pools give
                // "5" and "2", a five-code list and a two-code list.
                homeIpoWeatherCountBean.daiShangShiCount = ("" + listingstocksBeans.size)
                var anpanCount = 0
                val daiShangShiCodeList = ArrayList<String>()
                val anPanCodeList = ArrayList<String>()
                for (bean in listingstocksBeans) {
                    if (bean.isIsdarkpools) {
                        anpanCount++
                        anPanCodeList.add(bean.code)
                    }
                    daiShangShiCodeList.add(bean.code)
                }
                homeIpoWeatherCountBean.daiShangShiCodeList = daiShangShiCodeList
                homeIpoWeatherCountBean.todayAnpanCount = ("" + anpanCount)
                // resultCount receives the same value as todayAnpanCount.
                homeIpoWeatherCountBean.resultCount = ("" + anpanCount)
                homeIpoWeatherCountBean.anPanCodeList = anPanCodeList
            }
            if (listedstocksBeans != null) {
                var todayListCount = 0
                val todayMarketCodeList = ArrayList<String>()
                for (bean in listedstocksBeans) {
                    // listeddate goes through getBackslashedDate before it is checked against
                    // "yyyy/MM/dd". If parsing throws, the error is printed and the stock is
                    // treated as not listed today.
                    val listingDate = JDate.getBackslashedDate(bean.listeddate)
                    var isToday = false
                    try {
                        isToday = JDate.isToday(listingDate, "yyyy/MM/dd")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (isToday) {
                        todayListCount++
                        todayMarketCodeList.add(bean.code)
                    }
                }
                homeIpoWeatherCountBean.todayListCount = ("" + todayListCount)
                homeIpoWeatherCountBean.todayMarketCodeList = todayMarketCodeList
                // The same list is also published to NewStockUtils.todayMarketCodeList, so other
                // modules see today's listings.
                NewStockUtils.todayMarketCodeList = todayMarketCodeList
            }
            // 设置NewStockCache.selectedIndex的值...
            if (data.applystocks != null && !data.applystocks.isEmpty()) {
                // The selected index is 1 when there are apply stocks, and those stocks are
                // cached; otherwise it is 0. getAnpanData applies the same rule.
                NewStockCache.setSelectedIndex(1)
                NewStockCache.setCachedStocks(data.applystocks)
            } else {
                NewStockCache.setSelectedIndex(0)
            }
        }
        // This is posted even when the response had no data, so observers always receive a bean
        // after a successful call.
        newStockData.postValue(homeIpoWeatherCountBean)
    }

    /**
     * 获取暗盘交易
     */
    fun getAnpanData() {
        // Requests the same page as requestNewStockData, but uses it to rebuild the dark-pool
        // caches and add dark-pool marquee items.
        MarketNewStockService.getInstance().getNewStockHomePage(AccountUtils.getRequestSmart(BaseApplication.baseContext), marketNo, NEWSSTOCK_ALL, object : BaseCallBack<ResponseNewStockHomePage>() {
            override fun onSuccess(responseNewStockHomePage: ResponseNewStockHomePage) {
                val data = responseNewStockHomePage.data
                if (data != null) {
                    // The page and the selected-index rule are refreshed here too, so whichever of
                    // the two requests finishes last decides what NewStockCache holds.
                    NewStockCache.setHomePage(responseNewStockHomePage)
                    val listingstocks = responseNewStockHomePage.data.listingstocks
                    val applystocks = responseNewStockHomePage.data.applystocks
                    // 设置NewStockCache.selectedIndex的值...
                    if (applystocks != null && !responseNewStockHomePage.data.applystocks.isEmpty()) {
                        NewStockCache.setSelectedIndex(1)
                        NewStockCache.setCachedStocks(responseNewStockHomePage.data.applystocks)
                    } else {
                        NewStockCache.setSelectedIndex(0)
                    }
                    // The dark-pool caches are rebuilt only when listingstocks is non-empty. A
                    // null or empty list leaves the previous caches as they were.
                    if (listingstocks != null && !listingstocks.isEmpty()) {
                        //置空暗盘缓存数据
                        MarketNewStockService.anPanStocks.clear()
                        // The dark-pool codes in MarketNewStockService, TradeAConfig and
                        // NewStockUtils are emptied before the refill, so only codes from this
                        // response remain in them.
                        TradeAConfig.anPanSearchStocks.clear()
                        //暗盘交易更新时置空NewStockUtils
                        NewStockUtils.clear()
                        // Only listing stocks flagged as dark-pool are used. Each one updates
                        // every cache and becomes a type 3 marquee item that carries its code and
                        // name.
                        val noticesList = arrayListOf<HomeMarqueeBean>()
                        listingstocks.forEach { dataBean ->
                            if (dataBean.isIsdarkpools) {
                                val dataBeanStock = NewStockHomeInfo.DataBean()
                                dataBeanStock.code = dataBean.code
                                NewStockUtils.addDataBean(dataBeanStock)
                                val code = dataBean.code
                                val name = dataBean.name
                                MarketNewStockService.anPanStocks.add(code)
                                val anpanStock = StockSearchItem(name, code)
                                TradeAConfig.anPanSearchStocks.add(anpanStock)
                                // HomeMenuHelper.menuBeanList is appended to here but not cleared
                                // with the other caches.
                                HomeMenuHelper.menuBeanList.add(dataBean.code) //过滤出暗盘标的缓存起来
                                //处理出跑马灯数据
                                val title = name + "  (" + StockUtil.getStockCode(code) + ")"
                                val bean = HomeMarqueeBean()
                                bean.title = title
                                bean.code = code
                                bean.name = dataBean.name
                                bean.type = 3
                                noticesList.add(bean)
                            }
                        }
                        homeNoticesList.addAll(noticesList)
                        marqueeNoticesData.postValue(homeNoticesList)
                    }
                }
            }

            override fun onFailure(resultCode: Int, msg: String, errorMsg: String) {

            }
        })

    }

    // 获取后台消息数量数据
    fun getBackMsgNotifyCountResponse(orgCode: String, tradeAccount: String) {
        // An empty account skips the request. An empty response is set synchronously, and the
        // method returns.
        if (TextUtils.isEmpty(tradeAccount)) {
            _BackMsgNotifyCountResponse.value = BackMsgNotifyCountResponse()
            return
        }
        HomeApi.getBackMsgNotifyCountResponse(orgCode, tradeAccount,
            {
                // On success, the result is set directly. On error, it is only printed, and the
                // previous count stays.
                _BackMsgNotifyCountResponse.value = it
            }, {
                it.printStackTrace()
            })
    }

    fun getFloatAD(context: Context) {
        // Requests ads for position 62. isFromCache is ignored, so a cached result and a fresh one
        // are posted the same way.
        HomeService.getInstance().queryAdvertisementLis(context, AccountUtils.getRequestSmart(context), 62, "", JybApiUtils.getRequestOrgBrokerKey(), object : BaseCacheCallBack<ResponseAdlist>() {
            override fun onFailure(failure: String) {

            }

            override fun onFinish(responseAdlist: ResponseAdlist, isFromCache: Boolean) {
                floatADData.postValue(responseAdlist)
            }
        })
    }

    fun getFloatADLiveData(): LiveData<ResponseAdlist> {
        return floatADData
    }

    fun getHomeADData() {
        // The main request is sent with false. If it throws, null is posted so the screen can
        // treat the ads as absent.
        scopeNetLife {
            try {
                val result = HomeApi.sendADRequest(false).await()
                _homeADListData.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                _homeADListData.value = null
            }
        }.preview(true) {
            try {
                val result = HomeApi.sendADRequest(true).await()
                _homeADListData.value = result
            } catch (e: Exception) {
                // 预览数据失败时忽略
            }
        }
    }

    fun getHomeAiTradeSeekData(context: Context) {
        // The result for position 65 with key "aiAnswering" goes to the public aiTradeSeekData,
        // whether it came from cache or not.
        HomeService.getInstance().queryAdvertisementList(context, 65, "aiAnswering", "", object : BaseCacheCallBack<ResponseAdlist>() {
            override fun onFailure(failure: String) {

            }

            override fun onFinish(responseAdlist: ResponseAdlist, isFromCache: Boolean) {
                aiTradeSeekData.postValue(responseAdlist)
            }

        })
    }

    fun getIndexGuessLiveData(): LiveData<List<ResponseHomeGuessList.DataBean>> {
        return guessListData
    }

    fun getIpoMarginLiveData(): LiveData<ResponseIpoWeatherMarginList> {
        return ipoWeatherMarginListData
    }

    /**
     * 获取新股行情数据
     */
    fun getIpoWeatherLiveData(): LiveData<ResponseIpoWeather> {
        return ipoWeatherData
    }

    /**
     * 获取跑马灯数据
     */
    fun getMarqueeNoticesLiveData(): LiveData<List<HomeMarqueeBean>> {
        return marqueeNoticesData
    }

    /**
     * 获取首页新股天气数据
     */
    fun getNewStockLiveData(): LiveData<HomeIpoWeatherCountBean> {
        return newStockData
    }

    fun requestAllHomeMenuData() {
        // Works like getHomeADData, but a failure in either the main request or the preview
        // request leaves the menu LiveData unchanged.
        scopeNetLife {
            try {
                val listBaseResponseEntity = HomeApi.sendAllHomeMenuRequest(false).await()
                HomeApiUtils.setHomeIconListResponse(listBaseResponseEntity, _allMenuListData)
            } catch (e: Exception) {
                // 请求失败时忽略
            }
        }.preview(true) {
            try {
                val listBaseResponseEntity = HomeApi.sendAllHomeMenuRequest(true).await()
                HomeApiUtils.setHomeIconListResponse(listBaseResponseEntity, _allMenuListData)
            } catch (e: Exception) {
                // 预览数据失败时忽略
            }
        }
    }

    fun requestIndexGuessLists() {
        // Posts the response's data as-is, so observers can receive null.
        HomeService.getInstance().queryIndexGuessLists(AccountUtils.getRequestSmart(BaseApplication.baseContext), object : BaseCacheCallBack<ResponseHomeGuessList>() {
            override fun onFailure(failure: String) {

            }

            override fun onFinish(responseHomeGuessList: ResponseHomeGuessList, isFromCache: Boolean) {
                val data = responseHomeGuessList.data
                guessListData.postValue(data)
            }
        })
    }

    /**
     * 请求新股孖展列表
     */
    fun requestIpoMarginList() {
        // This is a two-step chain. It first fetches the margin stock codes, then the margin list
        // for those codes. A null code list stops the chain, and a failure in either step posts
        // nothing.
        HomeService.getInstance().queryHomeMarginCodeList(AccountUtils.getRequestSmart(BaseApplication.baseContext), object : MyBaseCallBack<ResponseHomeMarginListCodes>() {
            override fun onDataSuccess(responseHomeMarginListCodes: ResponseHomeMarginListCodes) {
                val marginList = responseHomeMarginListCodes.data
                if (marginList != null) {
                    val codes = marginList as ArrayList<String>
                    HomeService.getInstance().queryIpoMarginList(AccountUtils.getRequestSmart(BaseApplication.baseContext), codes, object : MyBaseCallBack<ResponseIpoWeatherMarginList>() {
                        override fun onDataSuccess(responseIpoWeatherMarginList: ResponseIpoWeatherMarginList) {
                            ipoWeatherMarginListData.postValue(responseIpoWeatherMarginList)
                        }

                        override fun onFailure(failure: String) {

                        }
                    })
                }
            }

            override fun onFailure(failure: String) {

            }
        })
    }

    @Deprecated("")
    fun requestIpoWeatherData() {
        // Posts every result from cache or network into ipoWeatherData without filtering it.
        HomeService.getInstance().queryIpoWeather(AccountUtils.getRequestSmart(BaseApplication.baseContext), object : BaseCacheCallBack<ResponseIpoWeather>() {
            override fun onFailure(failure: String) {

            }

            override fun onFinish(responseIpoWeather: ResponseIpoWeather, isFromCache: Boolean) {
                ipoWeatherData.postValue(responseIpoWeather)
            }
        })
    }

    fun requestMarqueeNoticesData() {
        // The shared list is cleared before any request starts, so notices from an earlier refresh
        // are not carried over. Each source then appends as it completes.
        homeNoticesList.clear()
        // Starts the dark-pool chain (count, then getAnpanData) alongside the other marquee
        // sources.
        getNewStockCountData()
        getHomeNoticesData()
    }

    fun requestNewStockData() {
        // Unlike getAnpanData, this passes the page to setNewStockResponse, which fills
        // newStockData.
        MarketNewStockService.getInstance().getNewStockHomePage(AccountUtils.getRequestSmart(BaseApplication.baseContext), marketNo, NEWSSTOCK_ALL, object : BaseCallBack<ResponseNewStockHomePage>() {
            override fun onSuccess(responseNewStockHomePage: ResponseNewStockHomePage) {
                setNewStockResponse(responseNewStockHomePage)
            }

            override fun onFailure(resultCode: Int, msg: String, errorMsg: String) {

            }
        })
    }

    companion object {
        /**
         * Passed as the third argument of both getNewStockHomePage calls.
         */
        private const val NEWSSTOCK_ALL = 0
        /**
         * The market identifier passed to the new-stock count request and to both page requests.
         */
        private const val marketNo = "mkt_hk"
    }
}
