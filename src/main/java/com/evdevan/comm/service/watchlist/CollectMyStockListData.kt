package com.evdevan.comm.service.watchlist

import com.evdevan.comm.service.account.RequestMyStocks
import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Requests the stock list and the stock option list on the IO dispatcher, combines both
 * responses and passes the result to the given callbacks.
 */
suspend fun collectMyStockListData(
    req: RequestMyStocks,
    successCallBack: SuccessCallBack? = null,
    failedCallBack: FailedCallBack? = null
) {
    // flowOn moves the request work upstream onto IO, while collection stays in the caller's
    // context.
    val myStockDataFlow = WatchListDataApiRepository.requestMyStockListApi(req, "/jybapp/stockpicks/list").flowOn(Dispatchers.IO)
    val myStockOptionFlow = WatchListDataApiRepository.requestMyStockListApi(req, "/jybapp/mystock/GetStockPicks").flowOn(Dispatchers.IO)
    // combine emits only after both flows have produced a value; each later value from either flow
    // produces another combined response.
    val combinedFlow = combine(myStockDataFlow, myStockOptionFlow) { myStockListResponse, responseStockOption ->
        combineMyStocks(myStockListResponse, responseStockOption)
    }
    combinedFlow.collect(MyStockListCollector(successCallBack, failedCallBack))
}
