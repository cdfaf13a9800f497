/*
 * A ViewModel that loads share-holding concentration, disclosure-date, net-inflow and repurchase
 * data through network requests started with scopeNetLife. Each fetch method posts either the
 * parsed response or an empty default object into a private MutableLiveData, which callers read
 * through a matching getter returning read-only LiveData. Net-inflow results are kept per type,
 * and later calls reuse them without a request. Equity concentration rows pass through
 * exeCombineData, which scales volumes by 10000 and reverses their order before the chart data is
 * posted. The repurchase list is handed to a callback instead of LiveData.
 */
package com.ixnelia.quotes.stock.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope

import com.drake.net.Get

import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.service.newstockService.response.ResponseRepurchaseStockBean
import com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean
import com.ixnelia.quotes.stock.bean.OwnershipCRChartData
import com.ixnelia.quotes.stock.bean.OwnershipCRListData
import com.ixnelia.quotes.stock.bean.ShowOwnershipCRStockListData
import com.ixnelia.quotes.stock.bean.StockOwnershipBean
import com.ixnelia.quotes.stock.bean.StockPublishDate
import com.ixnelia.quotes.stock.utlis.HKAnalysisApiRequestAllShowGQJZDStockList
import com.ixnelia.quotes.stock.utlis.HKAnalysisApiRequestEquityConcentrationListData
import com.ixnelia.quotes.stock.utlis.HKAnalysisApiRequestNetFlowMoneyListData
import com.ixnelia.quotes.stock.utlis.HKAnalysisApiRequestOcOwnerListData
import com.ixnelia.quotes.stock.utlis.HKAnalysisApiRequestStockPublishDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

import java.math.BigDecimal

class HKAnalysisModel : BaseViewModel() {
    /**
     * 净流入金额
     */
    private val netFlowMoneyData by lazy { MutableLiveData<NetFlowMoneyListBean.Data>() }
    //保存
    private var saveNetFlowMoney: NetFlowMoneyListBean.Data? = null
    /**
     * Each cache slot is filled only by a successful getNetFlowMoneyList call for its type (2
     * here, 3 below, 1 above) and is never cleared here. Lookups check only the type, so a later
     * call with another stockCode gets the object stored first for that type.
     */
    private var saveNetFlowMoneyHu: NetFlowMoneyListBean.Data? = null
    private var saveNetFlowMoneyShen: NetFlowMoneyListBean.Data? = null

    /**
     * 显示是否港股+可获取持股集中度详情的股票代码列表
     */
    private val showOwnershipCRStockList by lazy { MutableLiveData<ShowOwnershipCRStockListData>() }

    /**
     * 披露日期列表
     */
    private val stockPublishList by lazy { MutableLiveData<StockPublishDate>() }

    /**
     * 持股集中度列表数据
     */
    private val ownershipCRListData by lazy { MutableLiveData<OwnershipCRListData>() }

    /**
     * 综合题目图数据
     */
    private val ownershipChartViewData1 by lazy { MutableLiveData<OwnershipCRChartData>() }

    /**
     * 转换为以万为单位的字符串，解析失败时原样返回
     */
    private fun formatTenThousand(v: String?): String {
        // Starting from v means a null input skips the let block and returns "".
        var valueReal = v
        try {
            // BigDecimal throws NumberFormatException on non-numeric text, so the catch returns
            // the original string unchanged.
            valueReal?.let { value ->
                val valueDecimal: BigDecimal =
                    BigDecimal(value)
                // Float division: "50000" becomes "5.0". Results of 10^7 or more print in exponent
                // form, so "1000000000000" becomes "1.0E8".
                valueReal = (valueDecimal.toFloat() / 10000).toString()
            }
            return valueReal ?: ""
        } catch (ex: Exception) {
            return v ?: ""
        }
    }

    /**
     * Builds every row in one pass, emits the whole list once, then suspends in awaitClose. A
     * collector therefore receives one value and does not finish until its scope is cancelled.
     */
    fun exeCombineData(topList: List<OwnershipCRListData.Top>): Flow<ArrayList<StockOwnershipBean>> =
        callbackFlow<ArrayList<StockOwnershipBean>> {
            val newdata = ArrayList<StockOwnershipBean>()
            for (index in topList.indices) {
                val item = topList[index]
                val bean = StockOwnershipBean()
                bean.date = JDate.getBackslashedDate(item.tradeDate)
                bean.aa = formatTenThousand(item.volumeTop5)
                bean.bb = formatTenThousand(item.tradeVolume)
                // participantTotal, closePrice and changePercent are copied without the
                // ten-thousand scaling applied to the volume fields.
                bean.cc = item.participantTotal
                bean.dd = item.closePrice
                bean.d10 = formatTenThousand(item.volumeTop10)
                bean.d20 = formatTenThousand(item.volumeTop20)
                bean.zdf = item.changePercent
                newdata.add( bean)
            }
            // Reverses the input order, so input [d1, d2, d3] is emitted as [d3, d2, d1].
            newdata.reverse()
            trySend(newdata)
            // callbackFlow throws IllegalStateException if the block ends without awaitClose. This
            // call keeps the channel open until the collector cancels.
            awaitClose { }
        }

    /**
     * 1.查询是否港股+可获取持股集中度详情的股票代码列表
     */
    fun getAllShowOwnerShipCRStockList() {
        scopeNetLife {
            try {
                val dataList =
                    HKAnalysisApiRequestAllShowGQJZDStockList(this).await()
                showOwnershipCRStockList.postValue(dataList)
            } catch (e: Exception) {
                // Any failure posts an empty object, so observers always get a value rather than
                // silence.
                showOwnershipCRStockList.postValue(ShowOwnershipCRStockListData())
            }
        }
    }

    /**
     * 2.分析图横向持股集中度数据
     */
    fun getConcentrationListData(stockCode: String, holdingDate: String) {
        scopeNetLife {
            try {
                val dataList =
                    HKAnalysisApiRequestOcOwnerListData(this, stockCode, holdingDate).await()
                ownershipCRListData.postValue(dataList)
            } catch (e: Exception) {
                ownershipCRListData.postValue(OwnershipCRListData())
            }
        }
    }

    /**
     * 3.综合走势图数据
     */
    fun getEquityConcentrationListData(stockCode: String, holdingDate: String) {
        scopeNetLife {
            try {
                val dataList =
                    HKAnalysisApiRequestEquityConcentrationListData(this, stockCode, holdingDate).await()!!
                // This coroutine runs apart from the try block, so exceptions inside it are not
                // caught there. Because exeCombineData never completes, it stays suspended until
                // viewModelScope is cancelled, and each call adds another one.
                viewModelScope.launch {
                    if (dataList.data != null) {
                        exeCombineData(dataList.data.topList).flowOn(Dispatchers.IO).collect {
                            // Pairs the reversed rows with the response-level tradeDate.
                            ownershipChartViewData1.postValue(OwnershipCRChartData(it, dataList.data.tradeDate))
                        }
                    } else {
                        ownershipChartViewData1.postValue(OwnershipCRChartData())
                    }
                }
            } catch (e: Exception) {
                ownershipChartViewData1.postValue(OwnershipCRChartData())
            }
        }
    }

    /**
     * 4.获取沪/深股通净流入金额
     */
    fun getNetFlowMoneyList(stockCode: String, type: Int) {
        // A cached hit posts the stored object and returns without any network request.
        if (type == 1 && saveNetFlowMoney != null) {
            netFlowMoneyData.postValue(saveNetFlowMoney)
            return
        }
        if (type == 2 && saveNetFlowMoneyHu != null) {
            netFlowMoneyData.postValue(saveNetFlowMoneyHu)
            return
        }
        if (type == 3 && saveNetFlowMoneyShen != null) {
            netFlowMoneyData.postValue(saveNetFlowMoneyShen)
            return
        }
        // Types other than 1, 2 and 3 always trigger a request and are never stored.
        scopeNetLife {
            try {
                val dataList =
                    HKAnalysisApiRequestNetFlowMoneyListData(this, stockCode, type).await()!!
                when (type) {
                    1 -> {
                        saveNetFlowMoney=dataList.data
                    }
                    2 -> {
                        saveNetFlowMoneyHu = dataList.data
                    }
                    3 -> {
                        saveNetFlowMoneyShen=dataList.data
                    }
                }
                // The cache slot holds the same object reference, so the marketType set here is
                // also present on later cached posts.
                dataList.data.marketType = type
                netFlowMoneyData.postValue(dataList.data)
            } catch (e: Exception) {
                // Failures post an empty Data and leave the cache untouched, so the next call for
                // that type retries the request.
                netFlowMoneyData.postValue(NetFlowMoneyListBean.Data())
            }
        }
    }

    /**
     * Exposed as LiveData so callers can observe but cannot post values.
     */
    fun getOwnershipChartViewData1(): LiveData<OwnershipCRChartData> {
        return ownershipChartViewData1
    }

    fun getPublishDateList(stockCode: String) {
        scopeNetLife {
            try {
                val dataList =
                    HKAnalysisApiRequestStockPublishDate(this, stockCode).await()
                stockPublishList.postValue(dataList)
            } catch (e: Exception) {
                // As with the other requests, a failure delivers an empty StockPublishDate.
                stockPublishList.postValue(StockPublishDate())
            }
        }
    }

    fun getShowOwnershipCRStockListData(): LiveData<ShowOwnershipCRStockListData> {
        return showOwnershipCRStockList
    }

    fun getStockPublishListData(): LiveData<StockPublishDate> {
        return stockPublishList
    }

    fun requestRepurchaseStockList(
        callBack: (datas: List<ResponseRepurchaseStockBean.Data.RepurchaseStockRtVOS>) -> Unit
    ) {
        scopeNetLife {
            try {
                val list =
                    Get<ResponseRepurchaseStockBean>(BaseService.mServerM.couldApiShareHolderServer + "/repurchase/repurchaseStockList").await().data.repurchaseStockListRtVOS
                callBack(list)
            } catch (e: Exception) {
                // If callBack itself throws inside the try, this catch calls it again with an
                // empty list.
                callBack(listOf())
            }
        }
    }

    fun getNetFlowMoneyData(): LiveData<NetFlowMoneyListBean.Data> {
        return netFlowMoneyData
    }

    fun getOwnershipCRListData(): LiveData<OwnershipCRListData> {
        return ownershipCRListData
    }
}
