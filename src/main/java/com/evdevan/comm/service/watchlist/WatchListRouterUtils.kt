package com.evdevan.comm.service.watchlist

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.WatchListOperateService
import com.evdevan.comm.service.account.RequestMyStocks
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.response.Response
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import unnamed.ServiceLocator

suspend fun addMyStockListRequestApi(
    addList: List<StockInList>,
    groupsList: MutableList<String>,
    isUSOption: Boolean,
    successCallBack: SuccessCallBack,
    failedCallBack: FailedCallBack
) {
    // The empty collect only drives the flow so the request runs, and results arrive through the
    // callbacks. With no service, nothing is sent and neither callback fires.
    WatchListRouterUtils.getWatchListOperateService()?.addMyStockListRequestApi(
        addList,
        groupsList,
        isUSOption,
        successCallBack,
        failedCallBack
    )?.collect { }
}

/**
 * Entry point of the common code into the watch-list module. The list operations go to the
 * module's WatchListOperateService, found through the ServiceLocator; while no module is
 * registered they report failure (or do nothing when they have no callback). The logged-out list
 * and the pinned order are kept here.
 */
object WatchListRouterUtils {

    /** Stocks added while logged out, kept for the module's usage report. */
    val unLoginAddedStocks: CopyOnWriteArrayList<StockInList> = CopyOnWriteArrayList()

    private fun noService(failedCallBack: FailedCallBack?) {
        failedCallBack?.failed(Response().apply {
            m_result = -1
            m_msg = "watch list service not registered"
        })
    }

    fun getWatchListOperateService(): WatchListOperateService? =
        ServiceLocator.getInstance().getService(WatchListOperateService::class.java) as? WatchListOperateService

    /** Shows the watch-list group sheet (adds the bundle's stocks to groups, or to a new one) over the page. */
    fun showWatchListAddNewGroupDialog(
        context: android.content.Context,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        fragmentManager: androidx.fragment.app.FragmentManager,
        bundle: android.os.Bundle,
        tag: String
    ) {
        com.ixnelia.watchlist.group.utils.WatchListGroupViewHelper.showGroupBottomDialog(context, lifecycleOwner, fragmentManager, bundle, tag)
    }

    /** Looks the module's service up once, so later calls find it ready. */
    fun initWatchList() {
        getWatchListOperateService()
    }

    /** Reads the watch-list configuration (group size limits) through the module. */
    fun getMyStockConfig() {
        getWatchListOperateService()?.getMyStockMaxSize()
    }

    fun getDBStockList(groupType: String) {
        getWatchListOperateService()?.getDBStockList(groupType)
    }

    fun queryMyStocksGet(req: RequestMyStocks, successCallBack: SuccessCallBack?, failedCallBack: FailedCallBack?) {
        val service = getWatchListOperateService()
        if (service == null) {
            noService(failedCallBack)
        } else {
            service.queryMyStocksGet(req, successCallBack, failedCallBack)
        }
    }

    fun modifyMyStocksPost(
        action: String,
        addList: ArrayList<StockInList>,
        deleteCode: String,
        coverList: ArrayList<String>,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    ) {
        val service = getWatchListOperateService()
        if (service == null) {
            noService(failedCallBack)
        } else {
            service.modifyMyStocksPost(action, addList, deleteCode, coverList, successCallBack, failedCallBack)
        }
    }

    fun deleteMyStockList(
        deleteList: ArrayList<String>,
        groupCode: String,
        isUSOption: Boolean,
        isDeleteAll: Boolean,
        successCallBack: SuccessCallBack,
        failedCallBack: FailedCallBack
    ) {
        val service = getWatchListOperateService()
        if (service == null) {
            noService(failedCallBack)
        } else {
            service.deleteMyStockList(deleteList, groupCode, isUSOption, isDeleteAll, successCallBack, failedCallBack)
        }
    }

    /**
     * Adds stocks to the watch list for Java callers (the stock page's bottom bar): [groupsList] null
     * adds to the default group; a US option's expiry is already on each item. [isTop] and
     * [optionExpiration] are not part of the module's request.
     */
    fun addMyStockListRequestApi(
        addList: List<StockInList>,
        groupsList: List<String>?,
        isTop: Boolean,
        isUSOption: Boolean,
        optionExpiration: String?,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    ) {
        val service = getWatchListOperateService()
        if (service == null) {
            noService(failedCallBack)
        } else {
            kotlinx.coroutines.MainScope().launch {
                service.addMyStockListRequestApi(addList, groupsList, isUSOption, successCallBack, failedCallBack).collect { }
            }
        }
    }

    fun getUnLoginStockList(): ArrayList<StockInList> = WatchListBaseUtils.getUnLoginStockList()

    /** Group the search page adds to; null adds to the default group. */
    var forSearchPageGroupTypeIntent: String? = null

    /** Removes the codes from the logged-out list. */
    fun deleteUnLoginStockList(deleteList: ArrayList<String>) {
        WatchListBaseUtils.removeMyStock(deleteList, false)
    }

    fun addUnLoginStockList(stock: StockInList) {
        unLoginAddedStocks.add(stock)
    }

    /** Drops the logged-out list and the report list, e.g. when the stored watch list is cleared. */
    fun watchListCacheClean() {
        WatchListBaseUtils.myStockUnLogin.clear()
        unLoginAddedStocks.clear()
    }

    /** The list with the pinned (stick-top) stocks first, in pinned order; the rest keep their order. */
    fun sortAllMyStockListByEQ(myStocks: ArrayList<StockInList>): ArrayList<StockInList> {
        val pinned = PortfolioLogic.getInstance(BaseApplication.baseContext).myStockStickTop
        val top = ArrayList<StockInList>()
        for (code in pinned) {
            myStocks.firstOrNull { it.m_code == code }?.let { top.add(it) }
        }
        val result = ArrayList<StockInList>(top)
        myStocks.filterTo(result) { !top.contains(it) }
        return result
    }
}
