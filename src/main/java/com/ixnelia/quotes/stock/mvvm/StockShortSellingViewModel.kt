/*
 * Loads short-selling and short-position tables for a stock and publishes both through one
 * LiveData of ShortSellingUIState. The public entry points choose the Hong Kong or US path with
 * ReportBase.isUS. Each path launches a network coroutine that fetches records, maps each one into
 * a StockShortSellingEntity with its date reformatted, and sets either Success or Empty. Both tabs
 * share the same LiveData, so Success carries isShortPosition and pageIndex to let the observer
 * route each result. The header builder supplies the matching table columns, and
 * isExistSellShortData reports through a callback whether any short data exists.
 */
package com.ixnelia.quotes.stock.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.newstock.mvvm.BaseViewModel
import com.velverio.market.util.getDp
import com.velverio.market.util.getStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.tableHeaderItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.bean.response.StockShortSellingResponse
import com.ixnelia.quotes.quotes.bean.response.StockShortSellingUSResponse
import com.ixnelia.quotes.quotes.utils.MarketApiRepository
import com.ixnelia.quotes.stock.bean.StockShortSellingEntity

class StockShortSellingViewModel : BaseViewModel() {

    /**
     * This is a single stream for both tabs. When requestAllData starts two requests, which value
     * is seen last depends on which response arrives later.
     */
    private val _shortSellingList = MutableLiveData<ShortSellingUIState>()
    val shortSellingList: LiveData<ShortSellingUIState> = _shortSellingList

    private fun moniData(isShortPosition: Boolean) {
        val list = ArrayList<StockShortSellingEntity>()
        for (i in 0 until 30) {
            list.add(StockShortSellingEntity("E00700", "2023/07/03", "13627752697.0000", i.toFloat()+50.66f, "3016282000.0000", "3016282000.0000", i.toFloat()+175.16f, 1.2f ))
        }
    }

    /**
     * 获取卖空数据
     */
    private fun getShortSellingData(pageIndex: Int, pageSize: Int, stockCode: String, isShortPosition: Boolean) {
        // The endpoint is chosen by tab: daily short selling by default, or short position when
        // isShortPosition is true. Both use the same request body and response shape.
        var urlPostFix = "/stockselling/stockSellingDaily"   //卖空
        if (isShortPosition) urlPostFix = "/stockselling/bearPosition"  //空头持仓
        // The coroutine is tied to this ViewModel's lifecycle. Values are assigned with .value
        // rather than postValue, which requires this block to run on the main thread.
        scopeNetLife {
            try {
                val url = "${BaseService.mServerM.couldApiShareHolderServer}${urlPostFix}"
                val result = Post<StockShortSellingResponse>(url) {
                    json(
                        "pageIndex" to pageIndex,
                        "pageSize" to pageSize,
                        "stockCode" to stockCode
                    )
                }.await()
                val updateDate = result.data.updateDate
                // An empty record list yields Empty, the same state the catch below sets on any
                // exception.
                if (result.data.stockSellingShortRtVOS.isNotEmpty()){
                    val list = ArrayList<StockShortSellingEntity>()
                    result.data.stockSellingShortRtVOS.forEach {
                        // The argument order must match the entity's constructor. For example, an
                        // issuerDate of "2023-07-03" becomes "2023/07/03".
                        val stockShortSellingEntity = StockShortSellingEntity(
                            it.stockCode,
                            // 发行日期格式化
                            JDate.getFormatDate(it.issuerDate, "yyyy-MM-dd", "yyyy/MM/dd"),
                            it.shares,
                            it.amountRatio,
                            it.amount,
                            it.volume,
                            it.closePrice,
                            it.changePercent
                        )
                        list.add(stockShortSellingEntity)
                    }
                    val uiState = ShortSellingUIState.Success(list, isShortPosition, updateDate, pageIndex)
                    _shortSellingList.value = uiState
                }else{
                    _shortSellingList.value = ShortSellingUIState.Empty
                }
            }catch (e: Exception){
                _shortSellingList.value = ShortSellingUIState.Empty
            }
        }
    }

    /**
     * 获取卖空数据：美股
     */
    private fun getShortSellingDataUS(stockCode: String, pageIndex: Int, pageSize: Int, isShortPosition: Boolean) {
        // These are the US paths. The GET sends only stockCode, so pageIndex is only echoed back
        // in the Success state.
        var urlPostFix = "/SellShort/dailyShortSell"   //卖空
        if (isShortPosition) urlPostFix = "/SellShort/shortPositions"  //空头持仓
        scopeNetLife {
            try {
                val url = "${BaseService.mServerM.couldApiUS13FServer}${urlPostFix}"
                val result = Get<StockShortSellingUSResponse>(url) {
                    param("stockCode", stockCode)
                }.await()
                if (result.data.isNotEmpty()){
                    val list = ArrayList<StockShortSellingEntity>()
                    result.data.forEach {
                        // Unlike the Hong Kong mapping, this fills two extra fields,
                        // shortSellingVolume and replenishmentDays. The sixth argument takes
                        // shortPositionAmount in short-position mode and turnover otherwise.
                        val stockShortSellingEntity = StockShortSellingEntity(
                            it.stockCode,
                            // 日期格式化
                            JDate.getFormatDate(it.publishDate, "yyyy-MM-dd", "yyyy/MM/dd"),
                            it.shortPositions,
                            it.shortPositionRatio,
                            it.shortPositionAmount,
                            if (isShortPosition) it.shortPositionAmount else it.turnover,
                            it.close,
                            it.changePercent,
                            it.shortSellingVolume,
                            it.replenishmentDays
                        )
                        list.add(stockShortSellingEntity)
                    }
                    // The update time comes from the first record's modifyTime. first() cannot
                    // throw here because the list was checked as non-empty above.
                    val uiState = ShortSellingUIState.Success(list, isShortPosition, result.data.first().modifyTime, pageIndex)
                    _shortSellingList.value = uiState
                }else{
                    _shortSellingList.value = ShortSellingUIState.Empty
                }
            }catch (e: Exception){
                _shortSellingList.value = ShortSellingUIState.Empty
            }
        }
    }

    /**
     * 获取卖空数据
     */
    fun getShortSellDataByType(stockCode: String, pageIndex: Int, pageSize: Int, isShortPosition: Boolean){
        // The market is decided only from the code via ReportBase.isUS. The Hong Kong branch goes
        // through the public overload below, which reorders the arguments.
        if (ReportBase.isUS(stockCode)){ //美股

            getShortSellingDataUS(stockCode, pageIndex, pageSize, isShortPosition)
        }else{ // 港股
            getShortSellingData(stockCode, pageIndex, pageSize, isShortPosition)

        }
    }

    /**
     * 表格头信息实体转换
     */
    fun getShortSellingDailyHeaderItemEntities(isShortPosition: Boolean, isUSStock :Boolean = false): ArrayList<IBaseTableViewHeaderItemEntity>?{
        // The column set depends on both flags. Daily selling gives six columns: three amounts,
        // volume, close and change. Hong Kong short position gives five, and US short position
        // gives seven by adding the two US-only columns before close and change.
        val shortSellingDailyHeaderItemEntities: ArrayList<IBaseTableViewHeaderItemEntity> = ArrayList()
        // The second column uses 94dp and every other column uses 92dp.
        val width1 = getDp(92)
        val width2 = getDp(94)

        shortSellingDailyHeaderItemEntities.add(tableHeaderItemEntity(getStr(if (isShortPosition) R.string.kongtoutoucun else R.string.gukongzongliang), width1))
        shortSellingDailyHeaderItemEntities.add(tableHeaderItemEntity(getStr(if (isShortPosition) R.string.kongtoubilv else R.string.gukongbilv), width2))
        shortSellingDailyHeaderItemEntities.add(tableHeaderItemEntity(getStr(if (isShortPosition) R.string.kongtoujine else R.string.gukongjine), width1))
        if (!isShortPosition) shortSellingDailyHeaderItemEntities.add(tableHeaderItemEntity(getStr(R.string.stock_cjl), width1))
        if (isShortPosition && isUSStock){
            shortSellingDailyHeaderItemEntities.add(tableHeaderItemEntity(getStr(R.string.huibutianshu), width1))
            shortSellingDailyHeaderItemEntities.add(tableHeaderItemEntity(getStr(R.string.rijungukongliang), width1))
        }
        shortSellingDailyHeaderItemEntities.add(tableHeaderItemEntity(getStr(R.string.shoupanjia), width1))
        shortSellingDailyHeaderItemEntities.add(tableHeaderItemEntity(getStr(R.string.zhang_die_fu), width1))
        shortSellingDailyHeaderItemEntities.forEach {
        }
        return shortSellingDailyHeaderItemEntities
    }

    /**
     * 判断是否有卖空数据
     */
    public fun isExistSellShortData(stockCode: String, isExistData: (Boolean)->Unit){
        if (ReportBase.isUS(stockCode)){
            // For US stocks, existence means stockCode is in the code list from
            // MarketApiRepository. A null list counts as absent.
            MarketApiRepository.getShortSellStockCode {
                // 判断列表是否包含这只票
                if (it?.contains(stockCode) == true){
                    isExistData(true)
                }else{
                    isExistData(false)
                }
            }
        }else{
            scopeNetLife {
                try {
                    val url = "${BaseService.mServerM.couldApiShareHolderServer}/stockselling/existSell"
                    val result = Get<BaseResultResponse>(url) {
                        param("stockCode", stockCode)
                    }.await()
                    // The server marks existence with data == 1. Any other value, or an exception,
                    // reports false.
                    isExistData(result.data == 1)
                }catch (e: Exception){
                    isExistData(false)
                }
            }
        }
    }

    /**
     * 请求两个tab的数据：卖空、空头持仓
     */
    fun requestAllData(stockCode: String, pageIndex: Int, pageSize: Int){
        // This starts both tab requests at once. Each result arrives on shortSellingList tagged by
        // isShortPosition, in whatever order the responses return.
        getShortSellingData(stockCode, pageIndex, pageSize, false)
        getShortSellingData(stockCode, pageIndex, pageSize, true)
    }

    /**
     * 请求两个tab的数据：卖空、空头持仓
     */
    fun requestAllDataUS(stockCode: String, pageIndex: Int, pageSize: Int){
        // These are the same two concurrent requests against the US endpoints, which share the
        // same LiveData.
        getShortSellingDataUS(stockCode, pageIndex, pageSize, false)
        getShortSellingDataUS(stockCode, pageIndex, pageSize, true)
    }

    /**
     * 获取卖空数据
     */
    fun getShortSellingData(stockCode: String, pageIndex: Int, pageSize: Int, isShortPosition: Boolean){
        // This public overload forwards to the private one. Here stockCode comes first, while
        // there pageIndex does, so the call resolves by the first argument's type.
        getShortSellingData(pageIndex, pageSize, stockCode, isShortPosition)
    }

}
