/*
 * Holds the LiveData streams that a search screen observes for stock matches, search history,
 * news, announcements, channels, hot news and real-time quote changes, and starts the requests
 * behind them. Five of the request methods launch a coroutine through scopeLife and pass the
 * request on to a coroutine helper, usually with a server path. Stock search and quotes instead
 * use callbacks and post into stockList and map directly. Each stream is built lazily on first
 * access and read through a getter typed as read-only LiveData. Quote updates only rewrite entries
 * that stockMap already holds, so it must be filled before requestRdsData is called.
 */
package com.ixnelia.search.mvvm

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import androidx.lifecycle.viewModelScope
import com.evdevan.comm.db.database.SearchStockDBHelper
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.base.ReqCallBack
import com.evdevan.comm.service.newsService.impl.StocksBean
import com.evdevan.comm.service.reportService.request.RequestSearchStocks
import com.evdevan.comm.service.reportService.response.ResponseSearchStocks
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.service.response.ResponseSearchNews
import com.evdevan.comm.utils.ACache
import com.evdevan.comm.utils.ScreenUtils
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import com.ixnelia.search.reponse.ResponseSearchHistory
import com.ixnelia.search.reponse.ResponseSearchStock
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.NewsSearchRequest
import unnamed.ObjectRef

class MainSearchViewModel  constructor() : BaseViewModel() {
    /**
     * Stock search results; the lazy delegate creates the LiveData on first read, and
     * requestSearchDataList posts into it from both its success and its failure branch.
     */
    val stockList: MutableLiveData<ResponseSearchStock>? by lazy { createStockList() }
    fun requestChannelData(context: Context, hotSearchBean: NewsSearchRequest) {     //全局搜索--频道数据[栏目、频道]
        scopeLife {
            requestChannelDataCoroutine("/jybapp/news/search_channel", this@MainSearchViewModel,hotSearchBean)
        }
    }

    fun requestAnnouncementData(context: Context, hotSearchBean: NewsSearchRequest) {     //上市公司公告
        scopeLife {
            requestAnnouncementDataCoroutine("/jybapp/news/search_announcement", this@MainSearchViewModel,hotSearchBean)
        }
    }

    fun requestNewsData(context: Context, hotSearchBean: NewsSearchRequest) {     //新闻搜索
        scopeLife {
            this@MainSearchViewModel.loadNewsData(this, "/jybapp/news/search_news", hotSearchBean)
        }
    }
    /**
     * Defaults request page 0 with five items per page; org and cid have no defaults and are
     * passed through unchanged with the channel news path.
     */
    fun requestHotNewsData(
        page: Int = 0, pageNumber: Int =5,org: String,cid: String) {     //搜索热点新闻
        scopeLife {
            // This resolves to a different overload whose first argument is the path (a String),
            // so it does not call this method again; the argument order there is path, cid, page,
            // pageNumber, org.
            requestHotNewsData("/jybapp/news/channel_news", cid, page,pageNumber, org)
        }
    }
    fun requestHistoryStockDataList(context: Context ,fromType: Int){     //获取用户的搜索历史

        scopeLife {
            historyStockSearch(context,fromType)
        }
    }
    fun requestHistoryNewsDataList(context: Context ){     //获取用户的新闻搜索历史

        // History is read from the "searchStockHistory" cache under the key
        // "SearchNewsHistoryArray"; the stored object is cast to ArrayList, so any other stored
        // type throws here.
        val aCache = ACache.get(context, "searchStockHistory")
        val listHis = aCache.getAsObject("SearchNewsHistoryArray")
//        如果有历史新闻数据，则请求网络
        if (listHis != null) {
            // The list and a fresh ResponseSearchHistory are each wrapped in an ObjectRef before
            // both are handed to the coroutine helper.
            val hisList = ObjectRef()
            val list = listHis as ArrayList<*>
            hisList.value = list
            // An empty stored list is treated like a missing one: observers receive null instead
            // of an empty response, and no request starts.
            if(list.size!=0){
                val result= ObjectRef()
                result.value = ResponseSearchHistory()
                // The history search runs on the IO dispatcher in the view model's scope, not in
                // scopeLife like the other requests.
                viewModelScope.launch(Dispatchers.IO) {
                    requestHistoryNewsDataListCoroutine(result,hisList,this@MainSearchViewModel,context)
                }
            }else{
                this@MainSearchViewModel.historyNewsDataList?.postValue(null)
            }
        } else {
            this@MainSearchViewModel.historyNewsDataList?.postValue(null)
        }

    }

    fun requestSearchDataList(context: Context, onlySearchHKTemp: Boolean, req: RequestSearchStocks) {     //搜索股票，失败时查询本地数据库
        // The result arrives through a callback, and both branches use postValue, which can be
        // called from any thread.
        PortfolioLogic.getInstance(context).searchStocksGet(req, object : ReqCallBack<ResponseSearchStocks> {
            override fun fail(r: Response) {
                // On network failure the local database is searched with the same key and HK-only
                // flag; if it returns null, an empty ResponseSearchStock with no key or items is
                // still posted.
                val stocks = SearchStockDBHelper.queryStockResult(req.m_key, onlySearchHKTemp)
                val stock = ResponseSearchStock()
                if (stocks != null) {
                    stock.m_searchKey = stocks.m_searchKey
                    if (!stocks.m_items.isNullOrEmpty()) {
                        val list = ArrayList<SarchHistoryBean>()
                        for (info in stocks.m_items as Iterable<ItemSearchInfo>) {
                            // Each item's code, name, type and tmp must be non-null, because the
                            // !! operators throw otherwise and nothing is posted; every converted
                            // item gets false as its last argument.
                            list.add(SarchHistoryBean(info.m_itemcode!!, info.m_name!!, info.m_type!!,
                                info.isTempCode, info.tmp!!, false))
                        }
                        stock.m_items = list
                    }
                }
                stockList?.postValue(stock)
            }

            override fun success(t: ResponseSearchStocks) {
                val stock = ResponseSearchStock()
                stock.m_searchKey = t.m_searchKey
                // When the server returns no items, m_items is left as ResponseSearchStock
                // constructs it and only the search key is carried over.
                if (!t.m_items.isNullOrEmpty()) {
                    val list = ArrayList<SarchHistoryBean>()
                    for (info in t.m_items as Iterable<ItemSearchInfo>) {
                        list.add(SarchHistoryBean(info.m_itemcode!!, info.m_name!!, info.m_type!!,
                            info.isTempCode, info.tmp!!, false))
                    }
                    stock.m_items = list
                }
                stockList?.postValue(stock)
            }
        })
    }
    private fun createStockList(): MutableLiveData<ResponseSearchStock> {
        return MutableLiveData<ResponseSearchStock>()
    }
    /**
     * Returns the same object as stockList, only typed as read-only, so observers see every value
     * posted above.
     */
    fun getStockDataList(): LiveData<ResponseSearchStock>? {
        return stockList
    }

    val historyStockDataList: MutableLiveData<ResponseSearchHistory>? by lazy { createHistoryStockDataList() }
    private fun createHistoryStockDataList(): MutableLiveData<ResponseSearchHistory> {
        return MutableLiveData<ResponseSearchHistory>()
    }
    fun getHistoryStockDataList(): LiveData<ResponseSearchHistory>? {
        return historyStockDataList
    }

    val newsList: MutableLiveData<ResponseSearchNews>? by lazy { createNewsList() }
    private fun createNewsList(): MutableLiveData<ResponseSearchNews> {
        return MutableLiveData<ResponseSearchNews>()
    }
    fun getNewsListDataList(): LiveData<ResponseSearchNews>? {
        return newsList
    }

    val announcementList: MutableLiveData<ResponseSearchNews>? by lazy { createAnnouncementList() }
    private fun createAnnouncementList(): MutableLiveData<ResponseSearchNews> {
        return MutableLiveData<ResponseSearchNews>()
    }
    fun getAnnouncementListDataList(): LiveData<ResponseSearchNews>? {
        return announcementList
    }
    val channelList: MutableLiveData<SearchChannelBean>? by lazy { createChannelList() }
    private fun createChannelList(): MutableLiveData<SearchChannelBean> {
        return MutableLiveData<SearchChannelBean>()
    }
    fun getchannelListDataList(): LiveData<SearchChannelBean>? {
        return channelList
    }

    val historyNewsDataList: MutableLiveData<ResponseSearchHistory>? by lazy { createHistoryNewsDataList() }

    fun getHistoryNewsDataList(): LiveData<ResponseSearchHistory>? {
        return historyNewsDataList
    }

    private fun createHistoryNewsDataList(): MutableLiveData<ResponseSearchHistory> {
        return MutableLiveData<ResponseSearchHistory>()
    }

    /**
     * Splits the hot-search items into display rows and returns, per row, the indices of its
     * items, measuring each name with a 14dp text paint against the screen width less a 12dp left
     * margin. A name at least half the usable width is capped at half minus the spacing; others
     * take text width plus spacing plus twice the margin. On the third row an item also wraps if
     * it would leave no 32dp gap for the show-more control, unless it is the last item.
     */
    fun executeWidth(context: Context, realHotNewsVoList: ArrayList<SarchHistoryBean>): ArrayList<ArrayList<Int>> {
        val space = ScreenUtils.dip2px(10f)   //item的间距
        val leftMargin = ScreenUtils.dip2px(12f) //左侧初始距离 外边距
        val width = (ScreenUtils.getScreenWidth() - leftMargin).toFloat()
        // Example: with a usable width of 1000px, space 30px and leftMargin 36px, oneLineWidth is
        // 500, a 100px name takes 100+30+72=202px, and a 600px name is capped at 470px.
        val oneLineWidth = width / 2
        val mPaint = Paint()
        mPaint.textSize = ScreenUtils.dip2px(14f).toFloat()
        val result = ArrayList<ArrayList<Int>>()
        var itemLineIndexList = ArrayList<Int>()
        var lineCount = 1 //行数
        var itemMarginleft = 0f //当前行已占用的宽度
        val padding = ScreenUtils.dip2px(32f) //文字和item之间的距离
        val len = realHotNewsVoList.size
        // For an empty input the loop never runs and the result is one empty row; isAdd is cleared
        // on every item as a side effect.
        realHotNewsVoList.forEachIndexed { index, item3 ->
            val textWidth = mPaint.measureText(item3.name)
            val itemSingleWidth =
                if (textWidth >= oneLineWidth) {  //一行内显示不了整个item
                    oneLineWidth - space   //注意减去间距
                } else {
                    textWidth + (space + leftMargin * 2)
                }
            // lineWidth is the row's used width if this item joins it; the item fits when that
            // stays within width.
            val lineWidth = itemMarginleft + itemSingleWidth

            //第三行时需要给显示更多留出位置，此时第三行最后一个item放不下则换行
            if (lineWidth <= width) {
                // Example: width 1000, padding 64, row three already uses 700; a 250px item fits
                // (950 ≤ 1000), but 64+250 ≥ 300, so unless it is the last item it starts row
                // four.
                if (lineCount == 3 && padding + itemSingleWidth >= width - itemMarginleft) {
                    if (len - 1 != index) {           //非最后一个item
                        result.add(itemLineIndexList)
                        itemLineIndexList = ArrayList<Int>()
                        itemLineIndexList.add(index)
                        lineCount++
                        itemMarginleft = itemSingleWidth
                    } else {                                           //最后一个item
                        itemLineIndexList.add(index)
                        itemMarginleft = lineWidth
                    }
                } else {
                    itemLineIndexList.add(index)
                    itemMarginleft = lineWidth
                }
            } else {
                // A wrap closes the current row and opens a new one holding this item, so the used
                // width restarts at this item's width, not at zero.
                result.add(itemLineIndexList)
                itemLineIndexList = ArrayList<Int>()
                itemLineIndexList.add(index)
                lineCount++
                itemMarginleft = itemSingleWidth
            }
            item3.isAdd = false
        }
        // The last open row is only added here after the loop, so the final items are not lost.
        result.add(itemLineIndexList)
        return result
    }
    var listCode: ArrayList<String> = ArrayList()
    /**
     * stockMap is keyed by market followed by code, the same key getRDSResponse builds from each
     * quote; map republishes this same HashMap instance on every update.
     */
    var stockMap: HashMap<String, StocksBean> = HashMap()
    var map = MutableLiveData<HashMap<String, StocksBean>>() //按市场+代码存储的行情数据
    fun getRdsDataList(): MutableLiveData<HashMap<String, StocksBean>> {
        if (map == null) {
            map = MutableLiveData<HashMap<String, StocksBean>>()
        }
        return map
    }

    /**
     * 查询实时报价-多股
     *
     * @param codeLists 实时报价的股票列表，请求时用逗号进行拼接
     */
    internal fun requestRdsData(codeLists: List<String>) {
        // Non-empty codes are each followed by a comma, so the codes A, empty, B give "A,B," with
        // a trailing comma; an empty list sends an empty string.
        var param = ""
        codeLists.indices.forEach{
            val stockCode = codeLists[it]
            if (!TextUtils.isEmpty(stockCode)) {
                param += stockCode + ","
            }
        }
        // Responses go to getRDSResponse, which assumes they are RDSStockPriceResponse instances.
        RDSRequestUtils.getInstance().requestMultiPrices(param) { t -> getRDSResponse(t) }
    }
    private fun getRDSResponse(t: BaseRDSResponse) {
        // The cast throws if a different BaseRDSResponse subtype arrives.
        val rdsResponse = t as RDSStockPriceResponse
        val dataArr = rdsResponse.stext.dataArr
        if (dataArr != null && dataArr.size > 0) {
            for (j in dataArr.indices) {
                val mRDSArrBean = dataArr[j]
                // Quotes are matched to stockMap by market plus code; entries not already in the
                // map are ignored and nothing is added.
                val marketAndCode = mRDSArrBean.market + mRDSArrBean.code
                val price = mRDSArrBean.price
                val close = mRDSArrBean.close
                // zdf subtracts close from price, divides by close (passing 8 as the scale
                // argument) and multiplies by 100; for price 11 and close 10 it goes 1, then 0.1,
                // then 10.
                var zdf = StringHelper.sub(price, "" + close)
                zdf = StringHelper.divide(zdf, close, 8)
                zdf = StringHelper.multiply(zdf, "100")
                val stockModel = stockMap.get(marketAndCode)
                if (stockModel != null) {
                    stockModel.zdf = zdf
                    stockMap[marketAndCode] = stockModel
                }
            }
            // The whole map is posted once per non-empty response, even when no entry matched; a
            // null or empty dataArr posts nothing.
            map.postValue(stockMap)
        }
    }
    /**
     * Unlike newsList and announcementList, this stream holds a single DataDTO rather than a full
     * ResponseSearchNews.
     */
    val hotNewsList: MutableLiveData<ResponseSearchNews.DataDTO>? by lazy { createHotNewsList() } //搜索热点新闻
    private fun createHotNewsList(): MutableLiveData<ResponseSearchNews.DataDTO> {
        return MutableLiveData<ResponseSearchNews.DataDTO>()
    }
    fun getHotNewsDataList(): LiveData<ResponseSearchNews.DataDTO>? {
        return hotNewsList

    }
}
