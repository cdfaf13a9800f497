/*
 * Loads the hot-search stock list for an exchange type and publishes it to observers as
 * HotListUIState through hotDataList. getHotListData posts to the hot-search endpoint and cuts the
 * list to size. It then asks RDSRequestUtils for quotes on those codes through a callbackFlow,
 * writes price and change percent into the items, and posts Success. If that step throws, it posts
 * Empty. getHotSearchData returns the raw response as a flow instead and emits null on failure or
 * when nothing is emitted.
 */
package com.ixnelia.search.mvvm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import com.velverio.market.util.getDp
import com.velverio.market.util.getStr
import com.velverio.market.util.timeout
import com.velverio.market.util.trySendAndClose
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.defaultBaseTableViewHeaderItemData
import com.ixnelia.module_search.R
import com.ixnelia.search.bean.HotListRankItem
import com.ixnelia.search.reponse.SearchHotListResponse
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty

class SearchHotListViewModel : BaseViewModel() {

    private val _hotDataList = MutableLiveData<HotListUIState>()

    val hotDataList: LiveData<HotListUIState> = _hotDataList


    /**
     * Builds a new list on each read: two header columns, both 90dp wide.
     */
    val headerItemEntities: ArrayList<IBaseTableViewHeaderItemEntity>
        get() {
            val headerItemEntities = ArrayList<IBaseTableViewHeaderItemEntity>()
            val reWidth = getDp(90)//动态计算长度

            headerItemEntities.add(
                defaultBaseTableViewHeaderItemData(
                    getStr(R.string.zui_xin_jia), reWidth
                )
            )
            headerItemEntities.add(
                defaultBaseTableViewHeaderItemData(
                    getStr(R.string.zhang_die_fu), reWidth
                )
            )

            return headerItemEntities
        }

    /**
     * 本地mock数据
     */
    private fun addMoniData(listItems: ArrayList<HotListRankItem>) {

        val dataList = arrayListOf<HotListRankItem>()

        // After two seconds, appends ten identical items one at a time and posts the same growing
        // list after each append.
        viewModelScope.launch {
            delay(2.seconds)
            repeat(10) {
                dataList.add(HotListRankItem("E00700", "腾讯控股"))
                _hotDataList.value = HotListUIState.Success(dataList, "")
            }
        }
    }

    /**
     * 获取热搜数据
     */
    fun getHotListData(exchangeType: Int, size: Int = Int.MAX_VALUE) {
        val url = "/rdsHotSearch/rdsStockHeat/stockHotSearchList"

        scopeNetLife {
            try {
                val response = Post<SearchHotListResponse>(
                    "${BaseService.mServerM.getCloudServer()}${url}"
                ) {
                    json("exchangeType" to exchangeType)
                }.await()

                val dataList = response.data.stockHotSearchList

                // With the default size of Int.MAX_VALUE the whole list is kept; a size of 0 gives
                // an empty list and so an empty code string.
                val hotListRankItems =
                    dataList.take(size).map { HotListRankItem(code = (it.stockCode), name = (it.stockName)) }



                val codeList = hotListRankItems.map { it.code }

                // If the quote flow completes without a value, onEmpty emits null, and the
                // collector below posts the list without prices.
                val requestResult = getHotListStockInfos(codeList as ArrayList<String>)
                    .flowOn(Dispatchers.IO)
                    .timeout(5000)
                    .onEmpty { emit(null) }

                requestResult.collect {
                    // Null only arrives through onEmpty; the items are posted with their default
                    // price and zdf plus the server time.
                    if (it == null) {
                        _hotDataList.value = HotListUIState.Success(
                            hotListRankItems, response.data.time
                        )
                        return@collect
                    }

                    val priceIncrease = it.stext.dataArr ?: emptyList()

                    // A quote matches an item when market and code joined equal the item code. For
                    // example, market "E" and code "00700" match "E00700". Items without a quote
                    // keep their defaults.
                    priceIncrease.forEach { responseItem ->
                        val hotListRank =
                            hotListRankItems.find { responseItem.market + responseItem.code == it.code }
                        hotListRank?.apply {
                            this.price = JNumber.getFloat(responseItem.price)
                            //涨跌幅=（最新价-昨日收盘）/昨日收盘*100%
                            val divide = StringHelper.divide(
                                StringHelper.sub(responseItem.price, "" + responseItem.close),
                                responseItem.close, 8
                            )
                            // zdf is (price - close) / close * 100, with the division kept to 8
                            // places. For example, price 110 and close 100 give 0.1 and then 10.
                            val percent = StringHelper.multiply(
                                divide, "100"
                            )
                            // A zero price forces 0 rather than the computed value, which with a
                            // nonzero close would be -100.
                            this.zdf = if (this.price == 0f) 0f else JNumber.getFloat(percent)

                            // The name is only replaced when the item still holds the
                            // unknown-stock placeholder string.
                            if (TextUtils.equals(name, getStr(R.string.unknow_stock))) {
                                this.name = responseItem.name
                            }
                        }
                    }

                    // The list was changed in place, so the same object is posted again.
                    _hotDataList.value = HotListUIState.Success(
                        hotListRankItems, response.data.time
                    )
                }
            } catch (error: Exception) {
                // Any exception, such as a network or parse failure or a failed cast, ends in
                // Empty and not a partial list.
                _hotDataList.value = HotListUIState.Empty
            }

        }
    }

    /**
     * 热搜列表行情
     */
    private fun getHotListStockInfos(codeLists: ArrayList<String>): Flow<RDSStockPriceResponse?> = callbackFlow {

        // The codes are sent as a single comma-joined string in one multi-price request.
        val codes = getAppendStrings(codeLists)

        RDSRequestUtils.getInstance()
            .requestMultiPrices(codes) { rdsResponse ->
                val responseForUpdate = rdsResponse as RDSStockPriceResponse
                val stockDatas = responseForUpdate.stext.dataArr
                // The first callback response is handed to the flow through trySendAndClose.
                trySendAndClose(responseForUpdate)
            }

        // awaitClose suspends until the channel is closed; a callbackFlow block that returns
        // without it throws IllegalStateException.
        awaitClose {
        }
    }

    /**
     * Joins the codes with commas and drops the trailing one. For example, ["E00700", "E00005"]
     * gives "E00700,E00005", and an empty list gives an empty string.
     */
    private fun getAppendStrings(needAppendStrings: ArrayList<String>): String {
        val builder = StringBuilder()
        for (code in needAppendStrings) {
            builder.append(code)
            builder.append(",")
        }
        // The check stops deleteCharAt from running on an empty builder.
        if (builder.contains(",")) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString()
    }

    fun getHotSearchData(exchangeType: Int): Flow<SearchHotListResponse?> {
        return flow {
            // Exceptions are caught inside the flow, so collectors get null instead of an error.
            try {
                val response = doHotSearchApi(exchangeType)
                emit(response)
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(null)
            }
        }.flowOn(Dispatchers.IO)
            .timeout(5000)
            .onEmpty { emit(null) }
    }

    /**
     * Sends the same request as getHotListData, without trimming or quotes, and returns the parsed
     * response.
     */
    private suspend fun doHotSearchApi(exchangeType: Int): SearchHotListResponse? {
        return coroutineScope {
            val url = "/rdsHotSearch/rdsStockHeat/stockHotSearchList"
            val response = Post<SearchHotListResponse>(
                "${BaseService.mServerM.getCloudServer()}${url}"
            ) {
                json("exchangeType" to exchangeType)
            }.await()

            response
        }
    }
}
