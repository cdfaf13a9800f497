/*
 * Builds the data for the HK analysis ownership-concentration section and decides whether that tab
 * and the repurchase tab appear for a stock. Fragment extension functions start a request on
 * HKAnalysisModel, observe the matching model source with the fragment as owner, and hand each
 * result to fragment.ownershipCrViewHolder. Before the list data is shown, makeTopListData turns
 * the raw top rows into three title-labelled lists for top 5, 10 and 20. The two visibility checks
 * cache the eligible stock codes in top-level vars, so the model is only asked while a cache is
 * empty, and later checks answer at once.
 */
package com.ixnelia.quotes.stock.utlis

import android.text.TextUtils
import com.evdevan.comm.utils.JDate
import com.velverio.market.service.newstockService.response.ResponseRepurchaseStockBean
import com.velverio.market.util.getFilterCode
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.bean.OwnershipCRChartData
import com.ixnelia.quotes.stock.bean.OwnershipCRListData
import com.ixnelia.quotes.stock.bean.StockPublishDate
import com.ixnelia.quotes.stock.fragment.StockAnalysisFragment
import com.ixnelia.quotes.stock.mvvm.HKAnalysisModel

const val NETFLOWMONEYTYPE_GGT = 1
const val NETFLOWMONEYTYPE_GGT_HU = 2
const val NETFLOWMONEYTYPE_GGT_SHEN = 3

/**
 * Process-wide cache of codes eligible for the ownership tab; an empty list means not loaded yet,
 * and isShowOwnershipCRTab replaces it whole with the first non-empty response.
 */
var OwnershipList: List<String> = mutableListOf<String>()
var repurchaseStockList: List<String> = mutableListOf<String>()

/**
 * 按topType生成带标题的TopX条目列表
 */
private fun makeTopList(result: MutableList<OwnershipCRListData.Top>, topList: MutableList<OwnershipCRListData.Top>?,
                        topType: Int) {

    // 熔断判断数据是否为空
    if (topList != null && !topList.isEmpty()) {
        // The source index sets the title: index 0 is the latest entry, and indexes 1 to 4 fill
        // the qian_s_day format with 5, 10, 20 or 60. Past index 4 the number stays empty. Null
        // rows are skipped but still use up an index, so for [a, null, c] the titles are zuixin
        // and the "10" title.
        for (i in topList.indices) {
            val top = topList[i]
            var item = OwnershipCRListData.Top()

            if (top == null) {
                continue
            }

            // 以下赋值title
            var number = ""
            var title = ""
            if (i == 0) {
                title = toStr(R.string.zuixin)
            } else {
                when (i) {
                    1 -> number = "5"
                    2 -> number = "10"
                    3 -> number = "20"
                    4 -> number = "60"
                }

                title = String.format(toStr(R.string.qian_s_day), number)
            }

            // 进行赋值
            when(topType) {
                // topType chooses which field group is copied. Any other value leaves the item's
                // values at the Top() defaults, but the item is still added with its title.
                5 -> {
                    item.crPercentTop = top.crPercentTop5
                    item.percentTop = top.percentTop5
                    item.volume = top.volumeTop5
                }
                10 -> {
                    item.crPercentTop = top.crPercentTop10
                    item.percentTop = top.percentTop10
                    item.volume = top.volumeTop10
                }
                20 -> {
                    item.crPercentTop = top.crPercentTop20
                    item.percentTop = top.percentTop20
                    item.volume = top.volumeTop20
                }
            }

            item.topTitle = title

            result.add(item)
        }
    }
}

/**
 * 将top0～5列表刷选成TopX列表
 */
fun makeTopListData(data: OwnershipCRListData) : OwnershipCRListData {

    // All three lists come from the same topList. The passed object is changed in place and
    // returned, not copied.
    data.data.filteredTop5List = data.data.topList.makeTopListData(5)
    data.data.filteredTop10List = data.data.topList.makeTopListData(10)
    data.data.filteredTop20List = data.data.topList.makeTopListData(20)
    return data
}

/**
 * 获取TopX列表
 */
fun List<OwnershipCRListData.Top>.makeTopListData(topType: Int) : MutableList<OwnershipCRListData.Top> {

    val result = mutableListOf<OwnershipCRListData.Top>()

    // The receiver is copied into a mutable list to fit the helper's parameter type; the helper
    // only reads it and appends to result.
    makeTopList(result, this.toMutableList(), topType)

    return result
}

/**
 * If the cache is empty, this requests the full code list and reports through the observer; the
 * callback fires only when stockCode and the returned list are both non-empty, so otherwise it is
 * never called. The observer stays registered, so each later emission calls the callback again and
 * refreshes the cache. The callback always receives the filtered code.
 */
fun StockAnalysisFragment.isShowOwnershipCRTab(hkAnalysisModel: HKAnalysisModel,
                                               stockCode: String,
                                               isVisibleCallBack: (Boolean, String) -> Unit) {
    var isVisible = false
    var stockCodeFilter:String
    if (OwnershipList.isNullOrEmpty()) {
        hkAnalysisModel.getAllShowOwnerShipCRStockList()
        hkAnalysisModel.getShowOwnershipCRStockListData().observe(this) {
            val data = it.data
            if (!TextUtils.isEmpty(stockCode)) {
                if (!data.isNullOrEmpty()) {
                    OwnershipList = data
                    val filterCode = getFilterCode(stockCode)
                    isVisible = data.contains(filterCode)
                    isVisibleCallBack.invoke(isVisible, filterCode)
                }
            }
        }
    } else {
        if (!TextUtils.isEmpty(stockCode)){
            stockCodeFilter = getFilterCode(stockCode)
            isVisible = OwnershipList.contains(stockCodeFilter)
            isVisibleCallBack.invoke(isVisible, stockCodeFilter)
        }
    }
}

/**
 * 是否显示"公告回购"tab
 */
fun isShowGFHGTab(hkAnalysisModel: HKAnalysisModel, stockCode: String, isVisibleCallBack: (Boolean) -> Unit) {
    // Codes are compared after drop(1) removes the first character, so "A1234" is looked up as
    // "1234". In the cached path an empty stockCode gives no callback at all.
    if (repurchaseStockList.isNullOrEmpty()) {
        hkAnalysisModel.requestRepurchaseStockList({
            notifyRepurchaseTabVisible(stockCode, isVisibleCallBack, it)
        })
    } else {
        if (!TextUtils.isEmpty(stockCode)) {
            isVisibleCallBack.invoke(repurchaseStockList.contains(stockCode.drop(1)))
        }
    }
}

private fun notifyRepurchaseTabVisible(
        stockCode: String,
        isVisibleCallBack: (Boolean) -> Unit,
        it: List<ResponseRepurchaseStockBean.Data.RepurchaseStockRtVOS>
) {
    // Unlike the ownership check, an empty response or an empty code still calls back with false;
    // the cache is only filled from a non-empty response.
    if (!it.isNullOrEmpty() && !TextUtils.isEmpty(stockCode)) {
        val arrayList = it.map { it.stockCode }
        repurchaseStockList = arrayList
        isVisibleCallBack.invoke(arrayList.contains(stockCode.drop(1)))
    } else {
        isVisibleCallBack.invoke(false)
    }
}


/**
 * 刷新持仓集中度数据
 */
fun StockAnalysisFragment.getEquityConcentrationListData(hkAnalysisModel: HKAnalysisModel,
                                                         stockCode: String,
                                                         holdingDate: String) {
    // Two requests go out with the same code and date, and only the list and chart sources are
    // observed. Each call registers another pair of observers on them.
    hkAnalysisModel.getEquityConcentrationListData(stockCode,holdingDate)
    hkAnalysisModel.getConcentrationListData(stockCode, holdingDate)
    hkAnalysisModel.getOwnershipCRListData().observe(this) {
        updateOwnershipCRListData(this, it)
    }
    hkAnalysisModel.getOwnershipChartViewData1().observe(this){
        updateOwnershipChartData(this, it)
    }
}

/**
 * 刷新持仓集中度-集中度趋势图表数据
 */
fun updateOwnershipChartData(fragment: StockAnalysisFragment, ownershipCRChartData: OwnershipCRChartData) {
    fragment.ownershipCrViewHolder.setOwnershipChartViewData(ownershipCRChartData)
}

/**
 * 刷新持仓集中度-发布日期数据
 */
fun updatePublishDateList(fragment: StockAnalysisFragment, stockPublishDate: StockPublishDate){
    val data = stockPublishDate.data
    var publishDate: List<String> = emptyList()
    // Null or empty data gives an empty list, which is still passed on so the view holder gets an
    // update.
    if (!data.isNullOrEmpty()) {
        publishDate = data.map { JDate.getBackslashedDate(it) }
    }
    fragment.ownershipCrViewHolder.setPublishDate(publishDate)
}

/**
 * 获取持仓集中度-持仓集中度日期数据
 */
fun StockAnalysisFragment.getPublishDateList(hkAnalysisModel: HKAnalysisModel, stockCode: String){
    hkAnalysisModel.getPublishDateList(stockCode)
    hkAnalysisModel.getStockPublishListData().observe(this) {
        updatePublishDateList(this, it)
    }
}

/**
 * 刷新持仓集中度数据列表
 */
fun updateOwnershipCRListData(fragment: StockAnalysisFragment, ownershipCRListData: OwnershipCRListData) {
    fragment.ownershipCrViewHolder.setOwnershipCRListData(makeTopListData(ownershipCRListData))
}
