/*
 * Loads new-stock data for a fragment from HTTP endpoints and one callback API, and publishes the
 * results to observers through LiveData fields. getNewstockList2 is the main path. It caches the
 * home-page response, fills the working list mListedstocks and the code list mSubStockList,
 * subscribes those codes over the socket, then merges a rank response into the same beans. Pushed
 * quotes passed to updatemListedstocksPrices edit those beans again and republish them.
 * creatStockSocketManager must run before getNewstockList2, or the subscription step does nothing.
 */
package com.ixnelia.module_newstock.mvvm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.drake.net.Post
import com.evdevan.comm.bean.ResponseHomeIconList
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JNumber
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.home.request.RequestHomeIconList
import com.velverio.market.service.newstockService.request.RequestNewStockHomePage
import com.velverio.market.service.newstockService.response.ResponseGangBian
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage.DataBean.ApplystocksBean
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage.DataBean.ListedstocksBean
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage.DataBean.ListingstocksBean
import com.velverio.market.service.newstockService.response.ResponseNewStockTable
import com.velverio.market.service.stockSocket.StockSocketManager
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.response.RDSNewStockListResponse
import com.ixnelia.module_newstock.request.RequestNewStockTable
import unnamed.NewStockApi
import unnamed.NewStockCache

class NewStockFragmentViewModel : BaseViewModel() {

    /**
     * Stays null until creatStockSocketManager runs, and subStock skips subscribing while it is
     * null.
     */
    var stockSocketManager: StockSocketManager? = null
    fun creatStockSocketManager(mContext: Context) {
        stockSocketManager = StockSocketManager.getInstance(mContext)
    }

    /**
     * Each LiveData is created lazily on first access; several fetchers below post null when their
     * request throws, so observers must accept null.
     */
    val mResponseHomeIconList: MutableLiveData<ResponseHomeIconList> by lazy { MutableLiveData<ResponseHomeIconList>() }
    val mResponseNewStockTable: MutableLiveData<ResponseNewStockTable> by lazy { MutableLiveData<ResponseNewStockTable>() }

    val mResponseGangBian: MutableLiveData<ResponseGangBian> by lazy { MutableLiveData<ResponseGangBian>() }
    /**申购 */
    val mApplystocksBeanList: MutableLiveData<List<ApplystocksBean>> by lazy {
        MutableLiveData<List<ApplystocksBean>>()
    }
    /**上市中 */
    val mListingstocksBeanList: MutableLiveData<List<ListingstocksBean>> by lazy {
        MutableLiveData<List<ListingstocksBean>>()
    }
    /**已上市 */
    val mListedstocksBeanList: MutableLiveData<List<ListedstocksBean>> by lazy {
        MutableLiveData<List<ListedstocksBean>>()
    }


    /**
     * Working copy of listed stocks that shares bean objects with what mListedstocksBeanList
     * publishes, so edits made here also show up in the posted list.
     */
    var mListedstocks: MutableList<ListedstocksBean> = mutableListOf()

    /*申请上市*/
    fun getApplicationListingList(context: Context) {
        LogUtils.tag("xingutong").d("getApplicationListingList")
        scopeNetLife {
            try {
                val srm = RequestNewStockTable("mkt_hk", "主板", 1, 5, "")
                val value = Post<ResponseNewStockTable>(BaseService.mServerM.jybServer + "/jybapp/F10Service/ApplicationListingList") {
                    json(NewStockApi.getInstance12().beanToJson(srm))
                }.await()
                // A null result leaves the previous value in place; only an exception posts null.
                if (value != null)
                    mResponseNewStockTable.postValue(value)
            } catch (e: Exception) {
                mResponseNewStockTable.postValue(null)
            }
        }
    }

    /*获取日历更新数*/
    fun getGangBian(){
        LogUtils.tag("xingutong").d("getGangBian")
        scopeNetLife {
            try {
                val value = Get<ResponseGangBian>(BaseService.mServerM.couldApiServer + "/QuestionnaireSurvey/calendar/calendarUpdateNum").await()
                if (value != null)
                    mResponseGangBian.postValue(value)
            } catch (e: Exception) {
                mResponseGangBian.postValue(null)
            }
        }
    }

    /*计算器url*/
    fun getHomeIconGetCalculatorURL(context: Context){
        scopeNetLife {
            try {
                val srm = RequestHomeIconList("android", "", 1)
                // Same request as getHomeIconList except for Location 12 instead of 1; the result
                // goes into BaseConfig instead of LiveData.
                srm.Location = 12
                val value = Post<ResponseHomeIconList>("${BaseService.mServerM.jybServer}/jybapp/Config/HomeIconList") {
                    json(NewStockApi.getInstance12().beanToJson(srm))
                }.await()
                if (value != null)
                    // When data or list is null, null is assigned. An empty list makes get(0)
                    // throw, the catch below swallows it, and the stored URL keeps its old value.
                    BaseConfig.New_Calculator_URL = value.data?.list?.get(0)?.RedirectLink
            } catch (e: Exception) {
                // 失败时保留原有地址
            }
        }
    }

    /*首页图标列表*/
    fun getHomeIconList(context: Context){
        LogUtils.tag("xingutong").d("getHomeIconList")
        scopeNetLife {
            try {
                val srm = RequestHomeIconList("android", "", 1)
                srm.Location = 1
                val value = Post<ResponseHomeIconList>(BaseService.mServerM.jybServer + "/jybapp/Config/HomeIconList") {
                    json(NewStockApi.getInstance12().beanToJson(srm))
                }.await()
                if (value != null)
                    mResponseHomeIconList.postValue(value)
            } catch (e: Exception) {
                mResponseHomeIconList.postValue(null)
            }
        }
    }

    /*获取新页面数据---刷新*/
    fun getNewStockList(context: Context) {
        LogUtils.tag("xingutong").d("请求新股通数据")
        // Callback-based variant of the home-page load that sends the request object from
        // AccountUtils.getRequestSmart.
        NewStockApi.getInstance12().getNewStocksHomeHk(AccountUtils.getRequestSmart(context), "mkt_hk", 0,
            object : BaseCacheCallBack<ResponseNewStockHomePage?>() {

                // fromCache is not read, so cached and network results are published the same way.
                override fun onFinish(responseNewStockList: ResponseNewStockHomePage?, fromCache: Boolean) {
                    LogUtils.tag("xingutong").d("请求新股通数据返回")
                    if (responseNewStockList != null) {
                        val data = responseNewStockList.getData()
                        if (data != null) {
                            mApplystocksBeanList.postValue(data.getApplystocks())
                            mListedstocksBeanList.postValue(data.getListedstocks())
                            mListingstocksBeanList.postValue(data.getListingstocks())
                            // Returning here skips the null posts below, which run only when the
                            // response or its data is null.
                            return
                        }
                    }
                    mApplystocksBeanList.postValue(null)
                    mListedstocksBeanList.postValue(null)
                    mListingstocksBeanList.postValue(null)
                }

                override fun onFailure(failure: String) {
                    LogUtils.tag("xingutong").d("请求新股通数据失败")
                    mApplystocksBeanList.postValue(null)
                    mListingstocksBeanList.postValue(null)
                    mListedstocksBeanList.postValue(null)
                }
            })

    }
    /**
     * Codes of the listed stocks, rebuilt on each getNewstockList2 success and sent to the socket
     * by subStock.
     */
    var mSubStockList: ArrayList<String> = ArrayList<String>()


    fun getNewstockList2(context: Context){
        scopeNetLife {
            try {
                LogUtils.tag("xingutong").d("请求新股通数据")
                val srm = RequestNewStockHomePage("mkt_hk", 0)
                var srmjson =
                    NewStockApi.getInstance12().beanToJson(srm)
                srmjson =
                    NewStockApi.getInstance12().getSecretParam(srmjson)
                val data = Post<ResponseNewStockHomePage>(BaseService.mServerM.jybServer + "/jybapp/F10Service/NewStocksHomeNew") {
                    json(srmjson)
                }.await()
                LogUtils.tag("xingutong").d("请求新股通数据返回")
                if (data != null) {
                    // The whole response is cached before data is checked, so setCache can
                    // republish it later.
                    NewStockCache.setHomePage(data)
                    val dd = data.data
                    if (dd == null)
                        // Null data ends the coroutine without posting, so observers keep their
                        // previous values.
                        return@scopeNetLife
                    mApplystocksBeanList.postValue(dd.applystocks)
                    mListingstocksBeanList.postValue(dd.listingstocks)
                    mListedstocks.clear()
                    mListedstocks.addAll(dd.listedstocks)
                    mListedstocksBeanList.postValue(dd.listedstocks)
                    mSubStockList.clear()
                    // Null beans and beans with a null code are skipped, so only real codes are
                    // subscribed.
                    for (bean in dd.listedstocks) {
                        bean?.let { bb ->
                            bb.code?.let { b ->
                                mSubStockList.add(b)
                            }
                        }
                    }
                    // Subscribes first, then requests rank data whose fields are merged into the
                    // beans just stored.
                    subStock(1)
                    getYiShangShiList()
                }
            }catch (e : Exception){
                LogUtils.tag("xingutong").d("请求新股通数据返回===" + e)
                // Only the apply and listing lists get null here; the listed list keeps its last
                // value.
                mApplystocksBeanList.postValue(null)
                mListingstocksBeanList.postValue(null)
            }
        }
    }

    fun getYiShangShiList() {
        // Only the success callback is overridden here, with fixed arguments.
        RDSRequestUtils.getInstance().requestSubnewStockRank(1, 53, 0, 0, 13,
            object : BaseRDSCallBack<RDSNewStockListResponse>() {
                override fun onSuccess(t: RDSNewStockListResponse) {
                    // A null anywhere in stext.data.list skips the merge. Otherwise the result
                    // keeps the size and order of mListedstocks, and each bean is updated from the
                    // first list item with the same code. Example: beans A and B with a response
                    // holding only B leave A unchanged and update B.
                    t.stext?.data?.list?.let { list ->
                        val result = mListedstocks.map { oldBean ->
                            // 在 list 中找到 code 相同的元素，如果找到则用它来更新，否则保持原样
                            list.find { it.code == oldBean.code }?.let { newBean ->
                                // 如果找到了，用新数据更新原有的 ListedstocksBean
                                createUpdatedBean(
                                    original = oldBean,
                                    newPrices = newBean.xj,
                                    newCumulativechg = newBean.ljzdf,
                                    newfxj = newBean.fxj,
                                    newzs = newBean.zs
                                )
                            } ?: oldBean // 如果找不到，直接返回原始的 oldBean
                        }.toMutableList()
                        // Clearing and refilling keeps mListedstocks the same list object, which
                        // updatemListedstocksPrices later reads.
                        mListedstocks.clear()
                        mListedstocks.addAll(result)
                        mListedstocksBeanList.postValue(result)
                    }
                }
            })
    }

    /**
     * Changes the given bean in place and returns that same instance, so the mapped result holds
     * the original objects. A null argument leaves its field unchanged. ipopricing is filled only
     * when it is empty, so an existing value survives a different fxj.
     */
    private fun createUpdatedBean(
        original: ListedstocksBean,
        newPrices: String?,
        newCumulativechg: String?,
        newfxj: String?,
        newzs: String?
    ): ListedstocksBean {
        // 在这里修改成员的逻辑
        if (newPrices != null)
            original.prices = newPrices
        if (newCumulativechg != null)
            original.cumulativechg = newCumulativechg
        if (newfxj != null &&  TextUtils.isEmpty(original.ipopricing))
            original.ipopricing = newfxj
        if (newzs != null)
            // The zs value from the rank response is stored as the previous close.
            original.prevclose = newzs

        return original
    }

    // 订阅已上市的资讯
    fun subStock(type: Int) {
        // Does nothing when there are no codes or no socket manager; type is passed through with
        // the snap index list channel.
        if (mSubStockList.isNotEmpty()&&stockSocketManager!=null) stockSocketManager?.requestItemChannel(mSubStockList, type, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST)
    }

    /*用推送行情更新已上市列表的价格和累计涨跌幅*/
    fun updatemListedstocksPrices(itemReport: ItemReport) {
        // Every bean whose code equals stockCode is updated, and m_nominal becomes its price as a
        // string.
        val itemCode = itemReport.stockCode
        val deteltPrice = itemReport.m_nominal
        val listedstocksBeans = mListedstocks
        for (listedstocksBean in listedstocksBeans) {
            if (listedstocksBean.code == itemCode) {
                LogUtils.tag("xingutong").d(itemCode)
                LogUtils.tag("xingutong").d(deteltPrice.toString())
                // The cumulative change is measured against ipopricing, not prevclose. Example:
                // ipopricing 10 and nominal 12.5 give (12.5 − 10) / 10 × 100 = 25, formatted by
                // keepTwoDecimalNumber.
                val close = JNumber.getFloat(listedstocksBean.ipopricing)
                listedstocksBean.prices = deteltPrice.toString()

                // A zero base would mean dividing by zero, so only the price is updated and the
                // old cumulative change is kept.
                if(close==0f)continue
                listedstocksBean.cumulativechg = JNumber.keepTwoDecimalNumber(((deteltPrice - close) / close * 100))
            }
        }
        // The list is posted after every push, even when no code matched.
        mListedstocksBeanList.postValue(listedstocksBeans)
    }

    /**
     * Republishes the cached home page without filling mListedstocks or mSubStockList, so pushed
     * quotes find nothing to match until a network load has run.
     */
    fun setCache() {
        val spret = NewStockCache.getHomePage()
        if(spret !=null) {
            val data = spret.data
            if (data != null) {
                mApplystocksBeanList.postValue(data.applystocks)
                mListingstocksBeanList.postValue(data.listingstocks)
                mListedstocksBeanList.postValue(data.listedstocks)
            }
        }
    }
}
