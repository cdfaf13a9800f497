package com.evdevan.comm.service.watchlist

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.account.RequestMyStocks
import com.evdevan.comm.service.account.ResponseMyStocks
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Loads the logged-in user's watch list from the price server: the stock list and the option
 * list are requested side by side and combined (collectMyStockListData).
 */
object WatchListDataApiRepository {

    /** Starts the load; the callbacks run on the main thread. */
    fun getMyStockListData(req: RequestMyStocks, successCallBack: SuccessCallBack?, failedCallBack: FailedCallBack?) {
        CoroutineScope(Dispatchers.Main).launch {
            collectMyStockListData(req, successCallBack, failedCallBack)
        }
    }

    /**
     * One watch-list request (path is the stock or the option list), made by requestMyStockList. A
     * failure yields a response with m_result -1 instead of an exception, so the flow always emits
     * once.
     */
    fun requestMyStockListApi(req: RequestMyStocks, path: String): Flow<ResponseMyStocks> = callbackFlow {
        requestMyStockList(path, req)
    }

    /**
     * Stores the pinned and held codes in PortfolioLogic: the stock list replaces them, the
     * option list (isOption) adds its own.
     */
    fun setMyStockStickTopAndPosition(data: ResponseMyStocks, isOption: Boolean) {
        val logic = PortfolioLogic.getInstance(BaseApplication.baseContext)
        if (!isOption) {
            logic.myStockStickTop.clear()
            logic.myStockPosition.clear()
        }
        logic.myStockStickTop.addAllAbsent(data.myStockStickTop)
        logic.myStockPosition.addAllAbsent(data.myStockPosition)
    }

    fun trySendAndClose(scope: ProducerScope<ResponseMyStocks>, data: ResponseMyStocks) {
        scope.trySend(data)
        scope.close()
    }
}
