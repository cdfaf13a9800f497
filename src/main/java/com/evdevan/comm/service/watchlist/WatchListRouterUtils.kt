package com.evdevan.comm.service.watchlist

import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack
import com.evdevan.comm.service.reportService.stockdata.StockInList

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
