/*
 * Splits a watchlist group's stocks into US options and other stocks, and builds the Kotlin flows
 * that register them for market data, fetch their quotes, held positions and group code lists.
 * Network flows run on Dispatchers.IO under a timeout. When a request fails or yields nothing,
 * rows from the caller's own list stand in for the missing result. The callbackFlow methods close
 * after their first value, so each collection yields one answer.
 */
package com.ixnelia.watchlist.ui.data

import androidx.lifecycle.LifecycleOwner
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.listener.CallBack
import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.watchlist.WatchListBaseUtils
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.applaction.MarketApplication
import com.ixnelia.watchlist.group.utils.WatchListGroupDataUtils
import com.ixnelia.watchlist.group.utils.map.WatchListGroupFullInfoMapUtils
import com.ixnelia.watchlist.ui.bean.WatchListFullInfoResult
import com.ixnelia.watchlist.ui.utils.WatchListDataCombineUtils
import com.ixnelia.watchlist.ui.utils.WatchlistUtils
import com.ixnelia.watchlist.ui.viewmodel.MyStockListUISate
import com.solvanix.crypto.core.utils.timeout
import com.solvanix.crypto.core.utils.trySendAndClose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlin.time.Duration.Companion.seconds
import unnamed.ServiceLocator

/**
 * Keeps no state beyond the three repositories, and each method builds a new flow per call;
 * getHoldStockList does write the shared WatchlistUtils.holdList.
 */
class MyStockListViewModelDataCoordinator(
    val watchListHttpRepository: WatchListHttpApiDataRepository,
    val watchlistStockRepository: WatchListStockMarketDataRepository,
    val watchListOptionRepository: WatchListOptionMarketDataRepository
) {

    fun registerStock(viewLifecycleOwner: LifecycleOwner, currentScreenStockList: ArrayList<StockInList>) {
        // partition puts matches first: for three stocks of which one is a US option, optionList
        // holds one and normalStockList two, so each stock reaches exactly one repository.
        val (optionList, normalStockList) = currentScreenStockList.partition {
            WatchListBaseUtils.isUSOption(it)
        }

        // Empty groups are skipped so neither repository is called with an empty code list.
        if (normalStockList.isNotEmpty()) {
            watchlistStockRepository.registerStock(viewLifecycleOwner, ArrayList(normalStockList.map { it.m_code }))
        }

        if (optionList.isNotEmpty()) {
            watchListOptionRepository.registerStock(viewLifecycleOwner, ArrayList(optionList.map { it.m_code }))
        }
    }

    /**
     * With no option codes it emits one empty result at once and never calls the option
     * repository.
     */
    internal fun getODSMarketDataFlow(
        myStockUSOptionList: ArrayList<String>,
        groupType: String,
        sortDir: Int,
        sortID: Int
    ) = if (myStockUSOptionList.isEmpty()) flowOf(
        WatchListFullInfoResult(
            emptyList(),
            groupType
        )
    )
    else watchListOptionRepository.getMyStockMarketFields(myStockUSOptionList, groupType, sortDir, sortID)
        .flowOn(Dispatchers.IO)
        .timeout(3.seconds)
        .catch {
            // Any failure upstream of this catch replaces the live quotes with the rows in
            // WatchListGroupFullInfoMapUtils.myNewStockListUSOption.
            emit(WatchListFullInfoResult(WatchListGroupFullInfoMapUtils.myNewStockListUSOption, groupType))
        }

    fun getRDSMarketDataFlow(
        myStockListRDS: ArrayList<StockInList>,
        groupType: String,
        sortDir: Int,
        sortID: Int
    ): Flow<WatchListFullInfoResult?> {
        val normalList = myStockListRDS.map { it.m_code }
        // A null emission, unlike the option method's empty result, signals that there were no
        // normal stocks to request.
        return if (myStockListRDS.isEmpty()) flowOf(null)
        else watchlistStockRepository.getMyStockMarketFields(ArrayList(normalList), groupType, sortDir, sortID)

    }

    /**
     * Hands the repository a copy of stockList; the request runs on IO and is bounded to 5
     * seconds.
     */
    fun getHttpInfoFlow(groupType: String, stockList: MutableList<String>) =
        watchListHttpRepository.getMyStockInfoHttpApiFlow(groupType, ArrayList(stockList)).flowOn(Dispatchers.IO)
            .timeout(5.seconds)

    fun getHoldStockList(): Flow<Boolean> = callbackFlow {
        // Trade-book mode queries the last-used broker; otherwise the current broker key is used.
        val accountKey: String = if (MarketApplication.isTradeBook()) {
            AccountUtils.getLastBroker()
        } else AccountUtils.getBrokerKey()
        val trService = ServiceLocator.getInstance().getService(IBTradeRouter::class.java)
        LogUtils.d(" getHoldStockList $accountKey")
        // Without a trade router the flow answers false and closes, and the safe call below does
        // nothing.
        if (trService == null) trySendAndClose(false)
        trService?.queryStockHolding(accountKey, object : CallBack<List<String>> {
            override fun onSuccess(holdCodes: List<String>?) {
                // The held codes mark the rows' position flags.
                WatchlistUtils.holdList = holdCodes
                // Null and empty code lists both yield false.
                trySendAndClose(!holdCodes.isNullOrEmpty())
            }

            // Errors are reported as no holdings rather than as a flow failure.
            override fun onError(errorCode: String?, errorMsg: String?) {
                trySendAndClose(false)
            }
        })
        // Suspends until trySendAndClose closes the channel from the callback; without it the flow
        // would end before the asynchronous answer arrives.
        awaitClose {
        }
    }

    /**
     * Requests the watchlist from the http api and emits the stocks of the given group once,
     * or null when nothing arrives.
     */
    fun getMyStockCodeListByType(groupType: String, reRequest: Boolean): Flow<ArrayList<StockInList>?> = callbackFlow {
        // onEmpty turns a request that completes without a value into null, so the channel is
        // closed rather than left waiting in awaitClose.
        watchListHttpRepository.getMyStockListApi(groupType).flowOn(Dispatchers.IO)
            .timeout(5.seconds)
            .onEmpty { emit(null) }
            .collectLatest { list ->
                if (list == null ) {
                    trySendAndClose(null)
                } else {
                    // Narrows the full watchlist to the stocks of groupType before sending.
                    val stockList = WatchListGroupDataUtils.getStockInListByGroup(list, groupType)
                    LogUtils.d("getMyStockCodeListData  requestStockListByGroup ${stockList.size}" + "  $groupType  ")
                    trySendAndClose(stockList)
                }
            }

        awaitClose {

        }
    }

    fun getStockListRDSAndODSAllInfo(
        myStockList: ArrayList<StockInList>,
        groupType: String,
        sortDir: Int,
        sortID: Int
    ): Flow<MyStockListUISate.FinalAllInfoListState> =callbackFlow {
        LogUtils.d("start getRDSFlowCallBack   myStockList ${myStockList.size} $groupType")
        // Two splits of the same input: code strings for the two requests, and StockInList rows
        // kept as fallbacks when a request yields nothing.
        val (stockODSList, stockRDSList) = WatchListDataCombineUtils.filterOptionAndNormalList(myStockList)
        val (myShowOptionListBase, mystockListBase) =
            WatchListDataCombineUtils.filterOptionAndNormalStockInListList(myStockList)
        val RDSFlow =
            watchlistStockRepository.requestMultiStocksInfoByRDS(stockRDSList, groupType, sortDir, sortID)
                .flowOn(Dispatchers.IO)
                .timeout(5.seconds)
                .onEmpty {
                    MyStockListUISate.FinalAllInfoListState(false, null)
                    // If the RDS request completes without a value, the state is marked
                    // unsuccessful but still carries the caller's normal rows.
                    emit(MyStockListUISate.FinalAllInfoListState(false, mystockListBase))
                }
        val odsFlow =
            getODSMarketDataFlow(stockODSList, groupType, sortDir, sortID).catch {
                emit(
                    WatchListFullInfoResult(
                        myShowOptionListBase,
                        groupType
                    )
                )
            }.onEmpty {
                // Options fall back to the caller's rows both on failure and on an empty flow.
                emit(
                    WatchListFullInfoResult(
                        myShowOptionListBase,
                        groupType
                    )
                )
            }

        // combine emits only after both flows have produced a value.
        combine(
            RDSFlow,
            odsFlow
        ) { stockState, myOptionList ->
            // 如果请求的RDS为空 用之前请求过来的数据
            val rdsDatas = if (stockState.myStockList.isNullOrEmpty() && mystockListBase.isNotEmpty()) {
                mystockListBase
            } else stockState.myStockList

            // With 4 normal rows and 2 option rows, the 6 rows go through doAddStockExtraInfo with
            // the normal rows first; with no normal rows the option rows are returned without that
            // step.
            val result = if (!rdsDatas.isNullOrEmpty()) {
                val list = rdsDatas.toMutableList()
                list.addAll(myOptionList.myStockList)
                WatchlistUtils.doAddStockExtraInfo(list, groupType)
            } else myOptionList.myStockList
            // Copies the caller's expiration, stick-top and company-event values onto result rows
            // by code; with duplicate input codes the last row's values win, and rows with unknown
            // codes keep their own.
            val mapList = myStockList.associateBy { it.m_code }
            result.forEach { stock ->
                mapList[stock.m_code]?.let { myStock ->
                    stock.option_expiration = myStock.option_expiration
                    stock.isStickTop = myStock.isStickTop
                    stock.hasCompanyEvent = myStock.hasCompanyEvent
                }
            }
            MyStockListUISate.FinalAllInfoListState(true, ArrayList(result))
        }.collectLatest {
            // Sends the first combined state and closes, so later updates from either flow are not
            // delivered.
            trySendAndClose(it)
        }
        awaitClose {

        }
    }
}
