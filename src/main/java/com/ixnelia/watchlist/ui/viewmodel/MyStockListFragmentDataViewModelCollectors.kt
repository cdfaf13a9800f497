/*
 * Flow collectors used by the view model. The hold and remark collectors call onFinish once per
 * emission, and the remark collector first stores the remarks in StockRemarkService's cache. The
 * three simple-data collectors merge the received beans into the view model's sortMyStockList and
 * then post a re-sort.
 */
package com.ixnelia.watchlist.ui.viewmodel

import com.evdevan.comm.bean.StockRemark
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import com.velverio.market.service.remark.StockRemarkService
import com.ixnelia.watchlist.ui.utils.WatchListDataCombineUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自选股列表 ViewModel 中收集各数据流所用的 collector
 */
internal class HoldStockListCollector<T>(private val onFinish: () -> Unit) : FlowCollector<T> {
    /**
     * The emitted value is ignored.
     */
    override suspend fun emit(value: T) {
        onFinish.invoke()
    }

}

internal class RemarkListCollector(
    private val onFinish: () -> Unit,
) : FlowCollector<List<StockRemark>> {
    override suspend fun emit(value: List<StockRemark>) {
        // The remarks are stored before onFinish, so the callback sees the new remarks.
        StockRemarkService.stockRemarkCache = value
        onFinish.invoke()
    }

}

internal class MyStockSimpleOlDataCollector4(
    private val fragmentDataViewModel: MyStockListFragmentDataViewModel,

    ) : FlowCollector<ArrayList<MyStockSimpleOlBean>> {
    /**
     * With sortDir 0, the posted order is the stored default when one exists, not the user's
     * chosen sort. The group type passed to dealWithMyStockListBySort is empty, and a null
     * sortMyStockList posts nothing.
     */
    override suspend fun emit(value: ArrayList<MyStockSimpleOlBean>) {
        WatchListDataCombineUtils.setSimpleOlData(
            fragmentDataViewModel.sortMyStockList,
            value
        )
        fragmentDataViewModel.sortMyStockListAndPostUIState(
            0,
            0, "",
            fragmentDataViewModel.sortMyStockList
        )
    }

}

internal class MyStockSimpleOlDataCollector3(
    private val fragmentDataViewModel: MyStockListFragmentDataViewModel
) : FlowCollector<ArrayList<MyStockSimpleOlBean>> {

    /**
     * Used when only US options are on screen, and behaves the same as the other simple-data
     * collectors.
     */
    override suspend fun emit(simpleOlBeans: ArrayList<MyStockSimpleOlBean>) {
        // 拼接入基底表
        WatchListDataCombineUtils.setSimpleOlData(fragmentDataViewModel.sortMyStockList, simpleOlBeans)
        fragmentDataViewModel.sortMyStockListAndPostUIState(0, 0, "", fragmentDataViewModel.sortMyStockList)
    }

}

internal class MyStockSimpleOlDataCollector2(
    private val fragmentDataViewModel: MyStockListFragmentDataViewModel
) : FlowCollector<ArrayList<MyStockSimpleOlBean>> {

    /**
     * Receives the merged non-option and option beans as one list.
     */
    override suspend fun emit(value: ArrayList<MyStockSimpleOlBean>) {
        WatchListDataCombineUtils.setSimpleOlData(
            fragmentDataViewModel.sortMyStockList,
            value
        )
        fragmentDataViewModel.sortMyStockListAndPostUIState(
            0, 0, "",
            fragmentDataViewModel.sortMyStockList
        )
    }

}
