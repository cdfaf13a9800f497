/*
 * Builds watch-list HTTP requests and exposes their replies as Kotlin flows, with a callback-based
 * delete that returns nothing. The callbackFlow builders hand their ProducerScope to collector
 * helpers, which feed results into the flow, and then suspend in awaitClose until the flow is
 * closed. Sort, list and delete requests first turn the group type into a request group code with
 * getRequestDefaultGroupCode. When the user is not logged in, the list and set-top methods work on
 * local watch-list data instead of calling the API.
 */
package com.ixnelia.watchlist.ui.data

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.request.RequestStocksInfo
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.service.watchlist.WatchListRouterUtils
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.LogUtil
import com.velverio.market.util.trySendAndClose
import com.ixnelia.core.data.watchlist.api.WatchListStockListApi
import com.ixnelia.core.data.watchlist.request.WatchListAddSortStockModel
import com.ixnelia.core.data.watchlist.request.WatchListStockGetStockListRequest
import com.ixnelia.core.data.watchlist.request.WatchListStockSortStockRequest
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import com.ixnelia.watchlist.group.utils.getRequestDefaultGroupCode
import com.ixnelia.watchlist.group.utils.isGroupCodeInDefaultGroup
import com.ixnelia.watchlist.ui.bean.WatchListFullInfoResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import unnamed.MarketType

class WatchListHttpApiDataRepository {

    /**
     * 更新自选股Post with 置顶
     * @return 更新结果
     */
    fun updateMyStockPostWithStickTop(
        groupType: String,
        stickTopList: ArrayList<StockInList>,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    ): Flow<WatchListStockBaseApiResultResponse> =
        callbackFlow {

            // The sort request's result is collected by a helper that receives the callbacks and
            // this producer scope, so it can both notify the caller and send into this flow.
            sortStock(groupType, stickTopList)
                .collect(updateMyStockPostWithStickTopCollector(
                    successCallBack,
                    failedCallBack,
                    this
                ))
            // callbackFlow requires the block to suspend here; if the block returned without the
            // channel being closed, the flow would fail with an IllegalStateException.
            awaitClose {}
        }

    /**
     * Turns the ordered stock list into a sort request for the mapped group code; the order of
     * stickTopList becomes the order of stock_list.
     */
    private fun sortStock(groupType: String, stickTopList: ArrayList<StockInList>): Flow<WatchListStockBaseApiResultResponse> {
        val request = WatchListStockSortStockRequest()
        request.group_code = getRequestDefaultGroupCode(groupType)
        // Default groups use a shorter model with no name. Other groups send the name and compute
        // the fifth flag here: a held stock with isPosition true and isStickTop false maps to
        // (code, name, 1, expiration, 1, 0, 0).
        request.stock_list = if (isGroupCodeInDefaultGroup(groupType)) {
            dealWithDefaultGroupStockList(stickTopList, groupType)
        } else {
            stickTopList.map {
                WatchListAddSortStockModel(
                    it.m_code,
                    it.m_name,
                    if (it.isPosition) 1 else 0,
                    it.option_expiration,
                    if (it.isPosition || !TextUtils.isEmpty(it.option_expiration) || ReportBase.isUSOption(it.m_code, it.m_type)) 1 else 0,
                    0,
                    if (it.isStickTop) 1 else 0
                )
            }
        }
        LogUtils.d("sortStock $stickTopList")
        return WatchListStockListApi.sortStock(request)
    }

    fun getMyStockListApi(
        groupType: String
    ): Flow<ArrayList<StockInList>?> =
        callbackFlow {
            // Logged-out users get a new ArrayList copied from the local logged-out list, so the
            // receiver does not share that list.
            if (!AccountUtils.isLogin()) {
                trySendAndClose(ArrayList<StockInList>(WatchListBaseUtils.myStockUnLogin))
            } else {
                LogUtil.v("startGetAllData", "getMyStockListApi")
                requestMyStockListApi(groupType)
            }
            awaitClose {}
        }

    private fun dealWithDefaultGroupStockList(
        stickTopList: List<StockInList>,
        groupType: String
    ): List<WatchListAddSortStockModel> {
        // Sized to the input because exactly one model is added per stock, keeping input order;
        // the sixth argument is always 1 here, against 0 in the non-default branch.
        val list = ArrayList<WatchListAddSortStockModel>(stickTopList.size)
        stickTopList.forEach {
            list.add(
                WatchListAddSortStockModel(
                    it.m_code,
                    null,
                    if (it.isPosition) 1 else 0,
                    it.option_expiration,
                    if (WatchListBaseUtils.isUSOption(it)) 1 else 0,
                    1,
                    if (it.isStickTop) 1 else 0
                )
            )
        }
        LogUtils.d("Final stock list size: ${list.size}")
        return list
    }

    /**
     * Declared on ProducerScope so the collector can send the fetched list into the caller's
     * callbackFlow.
     */
    private suspend fun ProducerScope<in ArrayList<StockInList>>.requestMyStockListApi(
        groupType: String
    ) {
        val requestDefaultGroupCode = getRequestDefaultGroupCode(groupType)
        val request = WatchListStockGetStockListRequest(
            requestDefaultGroupCode,
            if (groupType == MarketType.USOption.code) 1 else 0
        )

        LogUtils.d("requestMyStockListApi start api groupType $groupType request $request")
        WatchListStockListApi.getMyStockListData(request)
            .collect(requestMyStockListCollector(groupType, this))
    }


    fun getMyStockInfoHttpApiFlow(
        groupType: String,
        myStockList: ArrayList<String>
    ): Flow<WatchListFullInfoResult> =
        callbackFlow {
            // The request object goes through putSession first, and its result is cast back to
            // RequestStocksInfo before the codes are added to m_items.
            val info = JybApiUtils.putSession(
                BaseApplication.baseContext,
                RequestStocksInfo()
            ) as RequestStocksInfo
            info.m_items.addAll(myStockList)
            if (myStockList.isEmpty()) {
                trySendAndClose(WatchListFullInfoResult(ArrayList(), groupType))
            }
            WatchListStockListApi.queryStocksInfo(info).collect(
                getMyStockInfoCollector(this, groupType)
            )
            awaitClose {}
        }

    /**
     * Logged out, the stock is moved to the front of the local portfolio and a result of 1 is
     * emitted. Logged in, the call goes to the API with groupCode and isTop passed through
     * unchanged.
     */
    fun setTopAndMoveToTop(
        stockInList: StockInList,
        groupCode: String="",
        isTop: Boolean?
    ): Flow<WatchListStockBaseApiResultResponse> {
        val requestCode = stockInList.m_code
        if (!AccountUtils.isLogin()) {
            return flow {
                // The portfolio singleton is the lock, so other code that locks it cannot see the
                // list mid-update. Removing before inserting at index 0 keeps a single entry for
                // the code.
                synchronized(PortfolioLogic.getInstance()) {
                    val myStock = PortfolioLogic.getInstance().myStock
                    myStock.remove(requestCode)
                    myStock.add(0, requestCode)
                }
                WatchListBaseUtils.setTopAndMoveToTop(stockInList)
                emit(WatchListStockBaseApiResultResponse().also { it.result = 1 })
            }
        }
        return WatchListStockListApi.setTopAndMoveToTop(
            requestCode, groupCode,
            isTop
        )
    }

    /**
     * Only the group type is changed here, into the request group code. The codes, flags and
     * callbacks go to the router unchanged, and the result arrives only through the callbacks.
     */
    fun delete(
        codes: ArrayList<String>, groupType: String?, isOption: Boolean,
        isDeleteAll: Boolean, successCallBack: SuccessCallBack,
        failedCallBack: FailedCallBack
    ) {
        val requestDefaultGroupCode = getRequestDefaultGroupCode(groupType)
        WatchListRouterUtils.deleteMyStockList(
            codes,
            requestDefaultGroupCode,
            isOption,
            isDeleteAll,
            successCallBack,
            failedCallBack
        )

    }
}
