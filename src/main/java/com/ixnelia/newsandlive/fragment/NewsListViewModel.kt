/*
 * Fetches news lists over HTTP for a channel, for hot recommendations or for a tag, publishes them
 * through LiveData holders, and loads read news IDs from the local DB service. Each list that
 * comes back is scanned for the first stock on each news item. New codes are gathered in listCode
 * and stockMap, then one multi-price request fills each stock's zdf with its percent change from
 * the last close and posts the whole map. The nullable holders are created only by their getters,
 * so results posted before the matching getter runs are silently dropped. On an exception, the
 * three remote fetches post null to their holder.
 */
package com.ixnelia.newsandlive.fragment

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.apkfuns.logutils.LogUtils
import com.drake.net.Get
import com.evdevan.comm.db.service.NewsDBService
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.newsService.NewsInList
import com.evdevan.comm.service.newsService.RequestChannelNews
import com.evdevan.comm.service.newsService.RequstLabelNews
import com.evdevan.comm.service.newsService.ResponseChannelNews1
import com.evdevan.comm.service.newsService.ResponseHotRecommendNews
import com.evdevan.comm.service.newsService.ResponseLabelNews1
import com.evdevan.comm.service.newsService.impl.StocksBean
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import unnamed.MarketSpreadCache

class NewsListViewModel : BaseViewModel() {
    /**
     * Shared by the hot and the plain channel requests, so observers cannot tell which endpoint a
     * value came from.
     */
    var channelList: MutableLiveData<ResponseChannelNews1.DataDTO>? = null
    var newsIdList: MutableLiveData<List<String>>? = null
    var tagNewsList: MutableLiveData<ResponseLabelNews1.DataDTO>? = null

    /**
     * Nothing here clears this list, so each price request asks for every code gathered since the
     * view model was created.
     */
    var listCode: ArrayList<String> = ArrayList()
    /**
     * Keyed by the stock bean's code, while the price callback looks entries up by market followed
     * by code, so an entry is updated only when those two strings match.
     */
    var stockMap: HashMap<String, StocksBean> = HashMap()
    var map: MutableLiveData<HashMap<String, StocksBean>> = MutableLiveData()

    /**
     * Joins the non-empty codes with a trailing comma; for example "A", "" and "B" become "A,B,".
     */
    private fun requestRdsData(codeLists: MutableList<String>) {
        var codes = ""
        for (i in codeLists.indices){
            val codeStr = codeLists[i]
            if (!TextUtils.isEmpty(codeStr)){
                codes += "$codeStr,"
            }
        }

        // An empty or null dataArr in the response posts nothing.
        RDSRequestUtils.getInstance().requestMultiPrices(codes) { response ->
            var dataArr =
                (response as RDSStockPriceResponse).stext.dataArr
            if (dataArr != null && dataArr.size > 0) {
                for (i in dataArr.indices) {
                    val arrbean: RDSStockPriceResponse.Stextbean.DataArrbean = dataArr[i]
                    val key = "${arrbean.market}${arrbean.code}"
                    val price = arrbean.price
                    val lastClose = arrbean.close
                    // Percent change is (price − lastClose) / lastClose, with 8 passed as the
                    // precision, then multiplied by 100; for example, price 10.5 and close 10 give
                    // 0.05 and then 5.
                    val temp = StringHelper.divide(
                        StringHelper.sub(
                            price,
                            lastClose.toString() + ""
                        ), lastClose, 8
                    )
                    var progressRates = StringHelper.multiply(temp, "100")

                    // Only keys already in stockMap are updated, and the put stores the same bean
                    // again.
                    stockMap[key]?.zdf = progressRates
                    stockMap[key]?.let { stockMap.put(key, it) }
                }
                // The same HashMap instance is posted each time, so observers receive the map
                // already mutated in place.
                map.postValue(stockMap)
            }
        }
    }

    /**
     * Only the first stock of each news item is considered, and `from` is used only in the log
     * message. The price request runs even when this call added no new code.
     */
    fun selectCodeList(list: MutableList<NewsInList>?, from: String) {
        try {
            list?.let {
                for (i in it.indices) {
                    val newslist = it[i].stocks
                    // A null stocks list gives null == true, which is false, so it is not skipped
                    // here; the later get(0) is reached through ?. and yields null, which the let
                    // skips.
                    if (newslist?.isNullOrEmpty() == true) continue
                    val twoNews = newslist?.get(0)
                    twoNews?.let { newsBean ->
                        val code = newsBean.code

                        val firstCode = stockMap[code]
                        if (firstCode == null) {
                            // Codes flagged by MarketSpreadCache.isNewStockCode are neither stored
                            // nor priced.
                            if (!MarketSpreadCache.isNewStockCode(code)) {
                                stockMap.put(code, newsBean)
                                if (!listCode.contains(code)) {
                                    listCode.add(code)
                                }
                            }
                        }
                    }
                }
            }

            requestRdsData(listCode)
        } catch (e: Exception) {
            LogUtils.tag("news").e("selectCodeList $from ==~~~~\n $e")
        }
    }

    /**
     * Calling this getter is what makes channel results observable at all, because requests post
     * through channelList?.
     */
    fun getChannelListDataList(): LiveData<ResponseChannelNews1.DataDTO> {
        if (channelList == null) {
            channelList = MutableLiveData()
        }
        return channelList!!
    }

    /**
     * map is created when the view model is constructed, so this returns that same instance.
     */
    fun getRdsDataList(): MutableLiveData<HashMap<String, StocksBean>> {
        if (map == null) {
            map = MutableLiveData()
        }
        return map
    }

    fun getReadNewsIdListDataList(): LiveData<List<String>> {
        if (newsIdList == null) {
            newsIdList = MutableLiveData()
        }
        return newsIdList!!
    }

    fun getTagNewsListDataList(): LiveData<ResponseLabelNews1.DataDTO> {
        if (tagNewsList == null) {
            tagNewsList = MutableLiveData()
        }
        return tagNewsList!!
    }

    /**
     * Both branches post to channelList; the one-argument call resolves to the private overload
     * below, not back to this method.
     */
    fun requestChannelNews(req: RequestChannelNews, isHot: Boolean = false) {
        if (isHot) {
            requestHotRecommendNews(req)
        } else
            requestChannelNews(req)
    }

    fun requestHotRecommendNews(req: RequestChannelNews) {
        scopeNetLife {
            try {
                // In English mode with broker key "snp", the language is switched to "cht" on the
                // caller's own request object before the URL is built.
                if (BaseConfig.isEn()) {
                    if ("snp" == AccountUtils.getBrokerKey()) {
                        req.m_lang = "cht"
                    }
                }
                val url = UrlBuilder()
                    .setHost(BaseService.mServerM.newsServer3)
                    .setPath("/jybapp/news/hotrecommend_news")
                    .append(req)
                    .build()

                // The URL already carries req through append, and these params are added on top of
                // it.
                Get<ResponseHotRecommendNews>(url) {
                    param("cid", req.m_cid)
                    param("page", req.m_page)
                    param("num", req.m_pageNumber)
                    param("lastId", req.lastid)
                }.await().let {
                    val dataValue = ResponseChannelNews1.DataDTO()
                    val list = mutableListOf<NewsInList>()
                    val bannerList = mutableListOf<NewsInList>()
                    // Only the first element of data.list is used; its newslist and bannerlist are
                    // copied out, and only the news items are scanned for stock codes. A null data
                    // posts null.
                    it.data?.let { data ->
                        if (data.list.isNotEmpty()) {
                            val item = data.list.first()
                            list.addAll(item.newslist)
                            bannerList.addAll(item.bannerlist)
                            selectCodeList(list, "requestHotRecommendNew=$url}")
                        }

                        // Paging fields are copied even when the list is empty, so an empty page
                        // still posts a DataDTO with empty lists.
                        dataValue.m_totalNum = it.data.total_num
                        dataValue.m_page = it.data.page
                        dataValue.lastId = it.data.lastId
                        dataValue.list = list
                        dataValue.bannerList = bannerList
                        channelList?.postValue(dataValue)
                    } ?: channelList?.postValue(null)
                }
            } catch (e: Exception) {
                LogUtils.tag("news").e("requestChannelNews = $e")
                channelList?.postValue(null)
            }
        }
    }

    /**
     * Has no try block, and a null result from the DB service posts null.
     */
    fun requestReadNews(context: Context) {
        scopeNetLife {
            val dbReadNewsBeanList =
                NewsDBService.getInstance().getAllReadedNewsByUID(context)
            // Reduces each stored read-news record to its newsid.
            var res = dbReadNewsBeanList?.map {
                return@map it.newsid
            }
            newsIdList?.postValue(res)
        }
    }

    fun requestTagNews(req: RequstLabelNews) {
        scopeNetLife {
            try {
                if (BaseConfig.isEn()) {
                    if ("snp" == AccountUtils.getBrokerKey()) {
                        req.m_lang = "cht"
                    }
                }
                val url = UrlBuilder()
                    .setHost(BaseService.mServerM.newsServer3)
                    .setPath("/jybapp/news/tag_news")
                    .append(req)
                    .build()

                Get<ResponseLabelNews1>(url) {
                    param("uid", req.m_userId)
                    param("tid", req.m_tid)
                    param("page", req.m_page)
                    param("num", req.m_pageNumber)
                    param("sumlen", req.m_sumlen)
                }.await().let {

                    //替换为rds数据
                    it.data?.let { data ->
                        if (data?.list?.isNotEmpty() == true) {
                            selectCodeList(data.list, "requestTagNews=$url}")
                        }
                    }

                    tagNewsList?.postValue(it.data)
                }
            } catch (e: Exception) {
                LogUtils.tag("news").e("requestTagNews = $e")
                tagNewsList?.postValue(null)
            }
        }
    }

    /**
     * The response type is nullable, so a null body posts null data rather than throwing.
     */
    private fun requestChannelNews(req: RequestChannelNews) {
        scopeNetLife {
            try {
                if (BaseConfig.isEn()) {
                    if ("snp" == AccountUtils.getBrokerKey()) {
                        req.m_lang = "cht"
                    }
                }
                val url = UrlBuilder()
                    .setHost(BaseService.mServerM.newsServer3)
                    .setPath("/jybapp/news/channel_news")
                    .append(req)
                    .build()

                Get<ResponseChannelNews1?>(url) {
                    param("cid", req.m_cid)
                    param("page", req.m_page)
                    param("num", req.m_pageNumber)
                    param("sumlen", req.m_sumlen)
                    param("lastId", req.lastid)
                }.await().let {

                    //替换为rds数据
                    if (it?.data?.list?.isNotEmpty() == true) {
                        selectCodeList(it.data.list, "requestChannelNews =$url}")
                    }

                    // Posts the data even when its list is empty.
                    channelList?.postValue(it?.data)
                }
            } catch (e: java.lang.Exception) {
                LogUtils.tag("news").e(e.toString())
                channelList?.postValue(null)
            }
        }
    }
}
