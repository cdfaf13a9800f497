/*
 * Loads three data sets for an options market list screen and publishes each through LiveData. The
 * top-N unusual-activity list is fetched over ODSSocketClientManager and then given time values
 * from field "f302" data. News comes from an HTTP GET. The rank list is fetched over the socket
 * only when the US option market permission check passes. Socket calls pass connect a lambda that
 * receives a client and sends the request, plus a failure lambda. The failure, empty and
 * permission-denied cases post or emit null, so observers treat null as no data.
 */
package com.ixnelia.quotes.option.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Get
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.trySendAndClose
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.option.core.response.DoomsdayOptionTopNResponse
import com.ixnelia.option.core.response.OptionRankResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils
import com.ixnelia.quotes.quotes.bean.response.MarketOptionNewsResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import unnamed.BaseOdsCallBack

class MarketListOptionFragmentViewModel : BaseViewModel() {


    //新闻
    val mNewsList: MutableLiveData<MarketOptionNewsResponse?> by lazy {
        MutableLiveData()
    }

    //异动列表数据
    val mOptionDoomsdayOptionList: MutableLiveData<ArrayList<DoomsdayOptionTopNResponse.ItemData>?> by lazy {
        MutableLiveData()
    }


    /**
     * 获取异动列表前N条数据
     */
    fun getOptionDoomsdayOption(count: Int = 3): Flow<ArrayList<DoomsdayOptionTopNResponse.ItemData>?> = callbackFlow {
        // Each collection of this cold callbackFlow runs a new socket request. It emits the list
        // on success, and null when the response has no list, the request fails or the connection
        // fails. awaitClose keeps the producer suspended until the channel is closed, which
        // callbackFlow requires.
        val protocol = ODSRequestUtils.getDoomsdayOptionProtocol(count)
        ODSSocketClientManager.connect({
            it.sendRequestCallBack(
                protocol,
                object : BaseOdsCallBack<DoomsdayOptionTopNResponse>() {
                    override fun onFailure(content: String?) {
                        super.onFailure(content)
                        it.trySendAndClose(this@callbackFlow, null)
                    }

                    override fun onSuccess(result: DoomsdayOptionTopNResponse?) {
                        // A null list and an empty list both become null, so collectors cannot
                        // tell an empty result from a failure.
                        if (result?.stext?.data?.list.isNullOrEmpty()) {
                            it.trySendAndClose(this@callbackFlow, null)
                        } else {
                            it.trySendAndClose(this@callbackFlow, result?.stext?.data?.list)
                        }
                    }
                })
        }, {
            trySendAndClose(null)
        })
        awaitClose { }
    }

    /**
     * 获取异动期权列表数据,默认获取前3条
     * @param count 获取前N个数据
     */
    fun getOptionDoomsdayOptionList(count: Int = 3) {
        viewModelScope.launch {
            // This flow is collected twice, at the loop below and inside combine, so the socket
            // request runs twice.
            val doomsdayOptionList = getOptionDoomsdayOption(count)
            //异动期权代码
            val mCodeLis = ArrayList<String>()
            // collect suspends until the flow completes, so mCodeLis holds every call code before
            // the field request is built from it.
            doomsdayOptionList.collect { list ->
                list?.forEach { mCodeLis.add(it.call.code) }
            }
            //异动行情
            val mLinkFields = ODSDataApiRepository.getOptionFieldsDataFlowCallBack(mCodeLis, "f302")
            // For each item, the field entry whose stockCode equals call.code is found and its ts
            // is split on ":". The second piece becomes dqsj. For example, "123:456" gives "456"
            // and "a:b:c" gives "b". A ts with no ":" or a blank second piece leaves dqsj
            // unchanged.
            doomsdayOptionList.combine(mLinkFields) { optionDoomsdayOption, mLinkFields ->
                //循环数据赋值时间
                optionDoomsdayOption?.forEach {
                    val mApply =
                        mLinkFields?.firstOrNull { mTemp -> mTemp.stockCode == it.call.code }
                    mApply?.ts?.split(":")
                        ?.let { list ->
                            if (list.size > 1 && list[1].isNotBlank()) {
                                it.dqsj = list[1]
                            }
                        }
                }
                optionDoomsdayOption
            }.collect {
                // combine emits again whenever the field flow emits, so the list can be posted
                // more than once.
                mOptionDoomsdayOptionList.postValue(it)
            }
        }
    }

    /**
     * 美股期权新闻
     */
    fun getOptionNews() {
        this.scopeNetLife {
            // The URL is built from the main server address read when this block runs.
            val getNews = "${BaseService.mServerM.mainServer}/jybapp/news/getnews"
            val newsList = Get<MarketOptionNewsResponse>(getNews).await()
            this@MarketListOptionFragmentViewModel.mNewsList.postValue(newsList)
        }
    }

    /**
     *  排行榜
     */
    val mOptionRankList: MutableLiveData<List<OptionRankResponse.ItemData>?> by lazy {
        MutableLiveData()
    }

    /**
     * 获取排行列表数据
     * @param sortid 排序字段
     * @param asc 升序降序
     * @param start 排行榜起始 （默认0）
     * @param count 排行榜返回个数（默认5个）
     */
    fun getOptionRankList(
        sortid: Int = 9,
        asc: Int = 0,
        start: Int = 0,
        count: Int = 5,
    ) {
        // Without permission, null is posted right away and no socket connection is made.
        if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
            mOptionRankList.postValue(null)
            return
        }
        viewModelScope.launch {
            val optionRankProtocol = ODSRequestUtils.getOptionRankProtocol(sortid, asc, start, count)
            ODSSocketClientManager.connect({
                //获取排行列表数据
                it.sendRequestCallBack(optionRankProtocol,
                    object : BaseOdsCallBack<OptionRankResponse>() {
                        override fun onFailure(content: String?) {
                            super.onFailure(content)
                            mOptionRankList.postValue(null)
                        }

                        override fun onSuccess(result: OptionRankResponse?) {
                            // A null response, missing data, or a null or empty list all post
                            // null.
                            if (result == null || result.stext?.data == null || result.stext?.data?.list.isNullOrEmpty()) {
                                mOptionRankList.postValue(null)
                            } else {
                                mOptionRankList.postValue(result.stext?.data?.list)
                            }
                        }
                    })
            }, {
                // A failed connection also posts null, so the rank list observer always receives a
                // value.
                mOptionRankList.postValue(null)
            })
        }
    }

}
