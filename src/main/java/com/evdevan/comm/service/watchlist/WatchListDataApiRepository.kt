package com.evdevan.comm.service.watchlist

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JHttp
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.service.account.RequestMyStocks
import com.evdevan.comm.service.account.ResponseMyStocks
import com.evdevan.comm.service.account.impl.IJYB_Account_Perser
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack
import com.evdevan.comm.utils.shareprefe.ServerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Loads the logged-in user's watch list from the price server: the stock list and the option
 * list are requested side by side and combined (collectMyStockListData).
 */
object WatchListDataApiRepository {

    const val PATH_STOCK_LIST = "/jybapp/stockpicks/list"
    const val PATH_OPTION_LIST = "/jybapp/mystock/GetStockPicks"

    /** Starts the load; the callbacks run on the main thread. */
    fun getMyStockListData(req: RequestMyStocks, successCallBack: SuccessCallBack?, failedCallBack: FailedCallBack?) {
        CoroutineScope(Dispatchers.Main).launch {
            collectMyStockListData(req, successCallBack, failedCallBack)
        }
    }

    /**
     * One watch-list request (path is the stock or the option list). A failure yields a response
     * with m_result -1 instead of an exception, so the flow always emits once.
     */
    fun requestMyStockListApi(req: RequestMyStocks, path: String): Flow<ResponseMyStocks> = flow {
        val data = try {
            val url = UrlBuilder()
                .setHost(ServerManager.getInstance().priceServer)
                .setPath(path).append(req)
                .build() + "&chk_code=" + req.m_chkCode
            val params = JSONObject()
            params.put("uid", req.m_userId)
            val parsed = IJYB_Account_Perser.getInstance().parseMyStock(JHttp.postString(url, params.toString()))
            if (parsed.m_result == 1) {
                setMyStockStickTopAndPosition(parsed, path == PATH_OPTION_LIST)
            }
            parsed
        } catch (e: Exception) {
            ResponseMyStocks().apply { m_result = -1 }
        }
        emit(data)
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
