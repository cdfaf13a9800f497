/*
 * Keeps a user's watch-list stocks in step across three places: the group rows read and written
 * through WatchListDao, the in-memory list held by PortfolioLogic, and the server reached through
 * WatchListStockListApi. Adds run through addStock, a callbackFlow that checks size limits, writes
 * the local rows, emits success and then passes on the server's answer. Deletes change the rows
 * and report success at once, then send the request and drop its reply. Most results become a
 * Response in setResultResponseCallBack, which picks the success or failed callback from result ==
 * 1. Logged-out users skip the DAO and server and rely on PortfolioLogic and WatchListRouterUtils
 * instead.
 */
package com.ixnelia.core.data.watchlist.service

import android.text.TextUtils

import com.apkfuns.logutils.LogUtils
import com.drake.net.utils.scope
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.event.ChangeMyStockEvent
import com.evdevan.comm.moduleconfig.WatchListOperateService
import com.evdevan.comm.service.account.RequestMyStocks
import com.evdevan.comm.service.account.ResponseMyStocks
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.service.watchlist.WatchListRouterUtils
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.LogUtil
import com.velverio.market.R
import com.ixnelia.core.data.db.dao.WatchListDao
import com.ixnelia.core.data.watchlist.api.WatchListGroupApi
import com.ixnelia.core.data.watchlist.api.WatchListStockListApi
import com.ixnelia.core.data.watchlist.request.WatchListStockDeleteRequest
import com.ixnelia.core.data.watchlist.request.WatchListStockGetStockListRequest
import com.ixnelia.core.data.watchlist.response.WatchListBaseResponse
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import com.ixnelia.core.data.watchlist.utils.WatchListMemoryOperateUtils
import com.ixnelia.core.data.watchlist.utils.WatchListSerialNoManager

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

import org.greenrobot.eventbus.EventBus

/**
 * Holds no state beyond the DAO; group rows are looked up on each call by
 * AccountUtils.getUserId(), so every operation acts on whichever user is logged in at that moment.
 */
class WatchListOperateServiceImpl(val watchListDao: WatchListDao) :
    WatchListOperateService {

    /**
     * Returns a cold flow whose work starts on collection. Each early exit emits one response and
     * closes. The logged-in path first emits a success with no callbacks, then emits the server's
     * result with the caller's callbacks.
     */
    private fun addStock(
        stockList: List<StockInList>,
        groupList: List<String>? = null,
        isUSOption: Boolean = false,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    ): Flow<Response> = callbackFlow {
        // An empty request is answered with result -1, so the failed callback runs with that code
        // and nothing is recorded in PortfolioLogic.
        if (stockList.isEmpty()) {
            setResultCallBackResponse(
                WatchListStockBaseApiResultResponse().apply { result = -1 },
                false,
                ArrayList(),
                successCallBack,
                failedCallBack
            ).also {
                WatchListGroupApi.trySendAndClose(this, it)
            }
            // callbackFlow throws if its block finishes while the channel is still open, so each
            // exit waits here for the close.
            awaitClose { }
            return@callbackFlow
        }
        // An item counts as a US option when it has an expiration date, when ReportBase classifies
        // its code and type as one, or when its own isUSOption flag is set. This list holds the
        // non-options, the only items counted against the limits.
        val noSupportAddUsOptionStockList = stockList.filter {
            TextUtils.isEmpty(it.option_expiration) && !ReportBase.isUSOption(
                it.m_code, it.m_type
            ) && !it.isUSOption
        }
        // Same predicate through filterNot, so together the two lists hold every input item
        // exactly once.
        val addUsOptionStockList = stockList.filterNot {
            TextUtils.isEmpty(it.option_expiration) && !ReportBase.isUSOption(
                it.m_code, it.m_type
            ) && !it.isUSOption
        }
        // Falls back to 400 while the maximum held by WatchListStockListApi is null.
        val myStockMaxSize = WatchListStockListApi.max_stock_size ?: 400

        // Non-option stocks whose code is not yet in PortfolioLogic's list, so the group check
        // below counts only new entries.
        val currentNoAddStockList =
            noSupportAddUsOptionStockList.filter {
                PortfolioLogic.getInstance().myStock.contains(it.m_code).not()
            }

        // With no target group, every non-option input is counted. With groups (next check), only
        // the new ones are. groupList emptiness makes at most one of the two checks true.
        val isOverLimitWhenSupportAddUsOption =
            (PortfolioLogic.getInstance().isOverMyStockMaxSize(
                myStockMaxSize, noSupportAddUsOptionStockList.size
            ) && (groupList.isNullOrEmpty()))

        val isGroupOverLimitWhenSupportAddUsOption =
            (PortfolioLogic.getInstance().isOverMyStockMaxSize(
                myStockMaxSize,
                currentNoAddStockList.size
            ) && (groupList.isNullOrEmpty().not()))
        // Read only in the logged-in branch; logged-out adds apply their own limit of 25 below.
        var needLaterAddStockList = false
        // Over the limit with options present, the add goes on with only the options. With no
        // options it fails with -666 and a localized message carrying the maximum.
        if (isOverLimitWhenSupportAddUsOption || isGroupOverLimitWhenSupportAddUsOption) {
            if (addUsOptionStockList.isNotEmpty()) {
                needLaterAddStockList = true
            } else {
                setResultCallBackResponse(
                    WatchListStockBaseApiResultResponse().apply {
                        result = -666
                        msg = BaseApplication.context_language.getString(R.string.stock_limit_tip, myStockMaxSize)
                    },
                    false,
                    ArrayList(),
                    successCallBack,
                    failedCallBack
                ).also {
                    WatchListGroupApi.trySendAndClose(this, it)
                }
                awaitClose { }
                return@callbackFlow
            }
        }

        // Logged-out users may hold 25 non-option stocks, counted as the held list without options
        // plus the incoming non-options. Example: 20 held plus 6 new is 26, so only the options
        // are reported as added, or -666 with no message when there are none. 20 plus 5 is 25, so
        // the whole list is accepted.
        if (!AccountUtils.isLogin(BaseApplication.baseContext)) {
            val myStockList = WatchListBaseUtils.getMyStockListWithOutOption()
            val myStockOutOptionSize = if (myStockList != null && myStockList.isNotEmpty())
                myStockList.size else 0
            if ((myStockOutOptionSize + noSupportAddUsOptionStockList.size) > 25) {
                if (addUsOptionStockList.size > 0) {
                    setResultCallBackResponse(
                        WatchListStockBaseApiResultResponse()
                            .apply { this.result = 1 },
                        isUSOption,
                        addUsOptionStockList,
                        successCallBack,
                        failedCallBack
                    ).also {
                        WatchListGroupApi.trySendAndClose(this, it)
                    }
                } else {
                    setResultCallBackResponse(
                        WatchListStockBaseApiResultResponse().apply { result = -666 },
                        isUSOption,
                        ArrayList(),
                        successCallBack,
                        failedCallBack
                    ).also {
                        WatchListGroupApi.trySendAndClose(this, it)
                    }
                }
            } else {
                setResultCallBackResponse(
                    WatchListStockBaseApiResultResponse().apply { result = 1 },
                    isUSOption,
                    stockList,
                    successCallBack,
                    failedCallBack
                ).also {
                    WatchListGroupApi.trySendAndClose(this, it)
                }
            }
        } else {
            // finalList is only the options when the limit was hit and options exist, otherwise
            // the whole input. It feeds the rows, PortfolioLogic and the server request alike.
            val finalList =
                if (needLaterAddStockList) addUsOptionStockList else stockList
            // Records finalList in PortfolioLogic before any row is written, with the option flag
            // fixed to true.
            PortfolioLogic.getInstance().setAddStockOperateCallBack(true, ArrayList(finalList))
            val userId = AccountUtils.getUserId()
            // first() takes one snapshot of the user's rows. Each matching row gets the incoming
            // stocks appended, minus any whose m_code it already holds. Example: a row with A and
            // B, adding B and C, becomes A, B, C.
            watchListDao.getWatchListTableEntitiesByUserId(userId).first()?.forEach {
                val watchList = it.watchList
                val childValue = it.watchList?.toMutableList()
                // With target groups, only rows whose groupCode is listed change. Without them,
                // only the row coded GS0001 receives the stocks.
                if (groupList != null && groupList.isNotEmpty()) {
                    if (groupList.contains(it.groupCode)) {
                        LogUtil.v("addMyStockList", "addMyStockList:" + it.groupName)
                        val newAddList = finalList.filter {
                            // `it` is the incoming stock. A row with a null list keeps every
                            // candidate, but childValue is then null as well, so nothing is
                            // appended.
                            watchList?.any { oldData ->
                                oldData.m_code == it.m_code
                            }?.not() ?: true
                        }
                        newAddList.forEach {
                            LogUtil.v("addMyStockList", "addMyStockList:" + it)
                            childValue?.add(it)
                        }
                        it.watchList = childValue
                        watchListDao.updateWatchListTableEntity(it)
                    }
                } else {
                    LogUtil.v("addMyStockList", "全部")
                    if (it.groupCode == "GS0001") {
                        val newAddList = finalList.filter {
                            watchList?.any { oldData ->
                                oldData.m_code == it.m_code
                            }?.not() ?: true
                        }
                        newAddList.forEach {
                            LogUtil.v("addMyStockList", "addMyStockList:" + it)
                            childValue?.add(it)
                        }
                        it.watchList = childValue
                        watchListDao.updateWatchListTableEntity(it)
                    }
                }
            }
            // Listeners hear of the change after the row writes and before the server call.
            EventBus.getDefault().post(ChangeMyStockEvent(true))
            // Success is sent on the flow here, before the server call. The callbacks run only
            // with the server's answer below, so a caller never sees success and then a failure
            // for the same add.
            setResultCallBackResponse(
                WatchListStockBaseApiResultResponse().apply { result = 1 },
                isUSOption,
                finalList,
                null,
                null
            ).also {
                // trySend leaves the channel open so the server's answer can follow. Building this
                // response already recorded finalList in PortfolioLogic a second time, now flagged
                // with isUSOption.
                trySend(it)
            }
            // Each server response goes through addToMyStockAndGetResponse, which records
            // finalList again when result is 1 and runs the caller's callbacks, and is then sent
            // and the flow closed.
            val responseFlow = WatchListStockListApi.addStockApi(finalList, groupList)
            responseFlow.collect {
                addToMyStockAndGetResponse(
                    it,
                    isUSOption,
                    finalList,
                    successCallBack,
                    failedCallBack
                ).also {
                    WatchListGroupApi.trySendAndClose(this, it)
                }
            }
        }
        // Keeps the logged-in producer suspended until the close after the server response. If the
        // server flow emits nothing, it waits until the collector cancels.
        awaitClose { }
    }

    /**
     * 添加到我的自选组件并返回结果
     *
     * @param resultRep
     * WatchListStockBaseApiResultResponse
     * @param isOption
     * 是否是美股期权
     */
    protected fun addToMyStockAndGetResponse(
        resultRep: WatchListStockBaseApiResultResponse, isOption: Boolean,
        myAddList: List<StockInList>, successCallBack: SuccessCallBack?, failedCallBack: FailedCallBack?
    ): Response {
        // PortfolioLogic is updated first, so a success callback already sees the added stocks in
        // memory.
        addToMyStockList(resultRep, isOption, myAddList)
        return setResultResponseCallBack(resultRep, successCallBack, failedCallBack)
    }

    /**
     * 添加到我的自选组件
     *
     * @param resultRep
     * WatchListStockBaseApiResultResponse
     * @param isOption
     * 是否是美股期权
     */
    private fun addToMyStockList(
        resultRep: WatchListStockBaseApiResultResponse, isOption: Boolean,
        myAddList: List<StockInList>
    ) {
        // Failure codes such as -1 and -666 leave PortfolioLogic untouched.
        if (resultRep.result == 1) {
            PortfolioLogic.getInstance().setAddStockOperateCallBack(
                isOption,
                ArrayList(myAddList)
            )
        }
    }

    /**
     * 删除成功后更新我的自选
     *
     * @param resultRep
     * WatchListStockBaseApiResultResponse
     * @param isOption
     * 是否是美股期权
     */
    protected fun deleteFromMyStock(
        resultRep: WatchListStockBaseApiResultResponse, isOption: Boolean,
        deleteList: ArrayList<String>, successCallBack: SuccessCallBack?, failedCallBack: FailedCallBack?
    ) {
        // Only result 1 removes the codes from PortfolioLogic; the callbacks run either way.
        if (resultRep.result == 1) {
            PortfolioLogic.getInstance().setDeleteResultOperateCallBack(
                isOption, deleteList
            )
        }
        setResultResponseCallBack(resultRep, successCallBack, failedCallBack)
    }

    /**
     * 设置结果回调
     *
     * @param resultResponse
     * WatchListStockBaseApiResultResponse
     * @param isOption
     * 是否是美股期权
     */
    protected fun setResultCallBackResponse(
        resultResponse: WatchListStockBaseApiResultResponse,
        isOption: Boolean, myAddList: List<StockInList>, successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    ): Response {
        // Passes straight through to addToMyStockAndGetResponse, so building a result response
        // also updates PortfolioLogic when result is 1.
        return addToMyStockAndGetResponse(
            resultResponse, isOption, myAddList,
            successCallBack, failedCallBack
        )
    }

    /**
     * 设置结果回调
     *
     * @param resultRep
     * WatchListBaseResponse
     */
    protected fun setResultResponseCallBack(
        resultRep: WatchListBaseResponse,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    ): Response {
        // Only 1 counts as success. Any other value, including -1 and -666, copies msg into the
        // response and runs the failed callback. Null callbacks are skipped, but the response is
        // still returned so it can be emitted.
        val result = resultRep.result
        val response = Response()
        response.m_result = result
        LogUtils.d(" result " + result + "  msg" + resultRep.msg)
        if (result == 1) {
            successCallBack?.success(response)
        } else {
            response.m_msg = resultRep.msg
            failedCallBack?.failed(response)
        }
        return response
    }

    /**
     * 添加股票列表请求接口
     *
     * @param addList
     * @param groupsList
     * @param isUSOption
     * @param successCallBack
     * @param failedCallBack
     */
    override fun addMyStockListRequestApi(
        addList: List<StockInList>, groupsList: List<String>?, isUSOption: Boolean,
        successCallBack: SuccessCallBack?, failedCallBack: FailedCallBack?
    ): Flow<Response> = addStock(
        addList, groupsList, isUSOption, successCallBack, failedCallBack
    )


    /**
     * 删除股票列表请求接口 isDeleteAll true 从所有分组中删除 false 仅从指定分组删除
     *
     * @param deleteList
     * @param group_code
     * @param isUSOption
     * @param isDeleteAll
     * @param successCallBack
     * @param failedCallBack
     */
    override fun deleteMyStockList(
        deleteList: ArrayList<String>,
        group_code: String?,
        isUSOption: Boolean,
        isDeleteAll: Boolean,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    ) {
        // Logged-in deletes change the rows, report success and only then send the request. The
        // server's reply is collected and not passed to the callbacks.
        if (AccountUtils.isLogin(BaseApplication.baseContext)) {
            // The request flag is 1 to delete from all groups and 0 for one group; a null
            // group_code is sent as an empty string.
            val deleteRequest =
                WatchListStockDeleteRequest(if (isDeleteAll) 1 else 0)
            deleteRequest.group_code = group_code ?: ""
            // Locally, a null or empty group_code targets the GS0001 row.
            val deleteGroupCode = if (TextUtils.isEmpty(group_code)) {
                "GS0001"
            } else {
                group_code
            }
            val deleteStockList =
                deleteList.map {
                    WatchListStockDeleteRequest.Stocks(it)
                }
            deleteRequest.stock_list = deleteStockList
            // scope launches a coroutine, so this function returns before any row changes and the
            // callbacks run later.
            scope {
                if (isDeleteAll) {
                    val userId = AccountUtils.getUserId()
                    // Removes every listed code from each of the user's rows, taken from one
                    // snapshot; a row whose list is null stays null.
                    watchListDao.getWatchListTableEntitiesByUserId(userId).first()?.forEach {
                        val filterWatchList = it.watchList?.filterTo(ArrayList()) {
                            deleteList.contains(it.m_code).not()
                        }
                        LogUtil.v("deleteMyStockList", "deleteMyStockList:" + it.groupName)
                        it.watchList = filterWatchList
                        it.watchList?.forEach {
                            LogUtil.v(
                                "deleteMyStockList",
                                "deleteMyStockList:" + it.m_code + it.m_name
                            )
                        }
                        watchListDao.updateWatchListTableEntity(it)
                    }
                } else {
                    val userId = AccountUtils.getUserId()
                    // Only that group's row is filtered. If no row matches, nothing local changes,
                    // but success is still reported.
                    watchListDao.getWatchListTableEntityByGroupCode(
                        deleteGroupCode.toString(),
                        userId
                    )?.apply {
                        val filterWatchList = watchList?.filterTo(ArrayList()) {
                            deleteList.contains(it.m_code).not()
                        }
                        watchList = filterWatchList
                        watchListDao.updateWatchListTableEntity(this)
                    }
                }
                // Passes the codes and the delete-all flag to WatchListSerialNoManager, keyed by
                // the user id followed by group_code.
                WatchListSerialNoManager.deleteStock(
                    deleteList,
                    AccountUtils.getUserId() + group_code, isDeleteAll
                );
                EventBus.getDefault().post(ChangeMyStockEvent());
                LogUtil.v("onGetDBEvent", "onGetDBEventPostDelete");
                // Reports result 1 before the server request is sent; this also removes the codes
                // from PortfolioLogic.
                deleteFromMyStock(
                    WatchListStockBaseApiResultResponse().apply {
                        this.result = 1
                    }, isUSOption,
                    deleteList, successCallBack, failedCallBack
                );
                WatchListStockListApi.deleteStock(deleteRequest).collect { }
            }
        } else {
            // Logged out, only WatchListRouterUtils' list changes. Callbacks run before the change
            // event here, the reverse of the logged-in order.
            WatchListRouterUtils.deleteUnLoginStockList(deleteList)
            deleteFromMyStock(
                WatchListStockBaseApiResultResponse().apply {
                    this.result = 1
                }, isUSOption,
                deleteList, successCallBack, failedCallBack
            );
            EventBus.getDefault().post(ChangeMyStockEvent());
        }
    }


    /**
     * 获取数据库数据
     *
     * @param groupType
     */
    override fun getDBStockList(groupType: String) {
        scope {
            val userId = AccountUtils.getUserId()
            // apply runs even when no row or list is found, so the log shows null; the rest is
            // skipped by this?.let.
            watchListDao.getWatchListTableEntityByGroupCode(groupType, userId)?.watchList.apply {
                LogUtil.v(
                    "FlashqueryMyStock",
                    "dbAllMyStockList:" + this?.size
                )
                this?.let {
                    val instance = PortfolioLogic.getInstance(BaseApplication.context_language)
                    // casuallyBeans is filled from the table only while empty, so repeated loads
                    // add no duplicates. WatchListMemoryOperateUtils still gets its own copy on
                    // every call.
                    if (instance.casuallyBeans.isEmpty() && this.isNullOrEmpty()
                            .not()
                    ) {
                        instance.casuallyBeans.addAll(this)
                    }
                    WatchListMemoryOperateUtils.doDBAfterResult(ArrayList(it))

                }
            }
        }
    }

    /**
     * 获取我的自选上限
     */
    override fun getMyStockMaxSize() {
        // Only starts the config request; emitted values are discarded here, so any effect happens
        // inside WatchListStockListApi.
        scope {
            val flowData = WatchListStockListApi.getMyStockConfig()
            flowData.collect { }
        }
    }

    /**
     * 修改我的自选
     *
     * @param action
     * a 添加 d 删除
     * @param addList
     * 添加的数据
     * @param deleteCode
     * 删除的股票代码
     * @param coverList
     * @param successCallBack
     * @param failedCallBack
     */
    override fun modifyMyStocksPost(
        action: String,
        addList: ArrayList<StockInList>,
        deleteCode: String?,
        coverList: ArrayList<String>,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    ) {
        // Any action other than "a" or "d" does nothing and runs no callback.
        when (action) {
            "a" -> {
                scope {
                    // A group chosen on the search page becomes a one-item group list, otherwise
                    // null, so addStock writes to the GS0001 row. The option flag keeps its
                    // default of false.
                    val arrayList = WatchListRouterUtils.forSearchPageGroupTypeIntent?.let {
                        arrayListOf(it)
                    }
                    LogUtils.d("自定义 分组 groupList:${arrayList}")
                    // collect starts the flow; emitted values are ignored because the callbacks
                    // carry the result.
                    addStock(addList, arrayList, successCallBack = successCallBack, failedCallBack = failedCallBack)
                        .collect { }
                }
            }

            "d" -> {
                deleteCode?.let {
                    // Deletes the single code from every group, with isUSOption false; a null
                    // deleteCode does nothing.
                    deleteMyStockList(arrayListOf(deleteCode), null, false, true, successCallBack, failedCallBack)
                }
            }
        }
    }


    /**
     * 查询我的自选
     *
     * @param req
     * RequestMyStocks
     * @param successCallBack
     * SuccessCallBack
     * @param failedCallBack
     * FailedCallBack
     */
    override fun queryMyStocksGet(
        req: RequestMyStocks,
        successCallBack: SuccessCallBack?,
        failedCallBack: FailedCallBack?
    ) {
        val islogin = AccountUtils.isLogin(BaseApplication.baseContext)

        val aloneLogin = AccountUtils.isAloneLogin(BaseApplication.baseContext)
        // Logged-out and alone-login users get a copy of PortfolioLogic's list with result 1, and
        // no request is made. The failed callback never runs on this path.
        if (!islogin || aloneLogin) {
            val response = ResponseMyStocks()
            response.m_result = 1
            response.myStockList =
                ArrayList(PortfolioLogic.getInstance().myStock)
            successCallBack?.success(response)
            return
        }

        scope {
            val olderWatchListRequest = WatchListStockGetStockListRequest()
            // Each server response reaches the callbacks through setResultResponseCallBack, under
            // the same result-1 rule as adds.
            WatchListStockListApi.getMyStockListData(olderWatchListRequest).collect {
                setResultResponseCallBack(it, successCallBack, failedCallBack)
            }
        }

    }


}
