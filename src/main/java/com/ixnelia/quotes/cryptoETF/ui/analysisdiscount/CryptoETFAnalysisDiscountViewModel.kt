/*
 * Backs a screen that shows a table of ETFs and a premium/discount line chart. The current request
 * and a refresh counter are combined, and each change restarts two flows through transformLatest.
 * One flow loads table rows from the API repository and writes them into the table state. The
 * other loads chart points, either for line type 1 or for the day line, and falls back to cached
 * sets when loading fails. A timer started through startTimeTask bumps the counter every minute,
 * and updateRequestState changes the parameters that both flows read.
 */
package com.ixnelia.quotes.cryptoETF.ui.analysisdiscount

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.service.marketSocketService.MarketOpenState
import com.velverio.market.util.getCJLValue
import com.velverio.market.util.getTotalValue
import com.ixnelia.compose.ui.canvas.data.LineDataSet
import com.ixnelia.compose.ui.canvas.data.LinePointData
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.compose.ui.tableview.data.TabViewItemsEntity
import com.ixnelia.compose.ui.tableview.data.TableViewChildItemEntity
import com.ixnelia.compose.ui.tableview.data.TableViewDataSet
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisLineResponse
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisResponse
import com.ixnelia.quotes.cryptoETF.data.CryptoETFAnalysisApiRepository
import com.ixnelia.quotes.cryptoETF.data.CryptoETFAnalysisLineRepository
import com.ixnelia.quotes.cryptoETF.data.CryptoETFAnalysisRDSRepository
import com.ixnelia.quotes.cryptoETF.data.initBaseLineDay
import com.ixnelia.quotes.cryptoETF.data.initBaseLineOl
import com.ixnelia.quotes.cryptoETF.data.initDiscountTableData
import com.ixnelia.quotes.cryptoETF.ui.analysisdiscount.state.CryptoETFAnalysisDiscountViewRequest
import com.ixnelia.quotes.cryptoETF.utils.CryptoETFLineDataCalculator
import com.ixnelia.quotes.cryptoETF.viewmodel.BaseCryptoETFViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class CryptoETFAnalysisDiscountViewModel : BaseCryptoETFViewModel() {
    var repositoryApi: CryptoETFAnalysisApiRepository = CryptoETFAnalysisApiRepository()
    private var repositoryLine: CryptoETFAnalysisLineRepository = CryptoETFAnalysisLineRepository()

    var repositoryRds: CryptoETFAnalysisRDSRepository = CryptoETFAnalysisRDSRepository()

    private var doRequestLineLaunch: Job? = null                                   // 请求数据的 协程 (折溢价折线图)
    private val timeTaskDelay = 60 * 1000L                                        // 间隔1分钟
    private var timeTaskJob: Job? = null                                          // 定时 协程

    /**
     * Starts from the initDiscountTableData template, and setCryptoTableData only swaps its items,
     * so a null state stays null.
     */
    private val _discountAnalysisTableDataState =
        MutableStateFlow<TableViewDataSet?>(initDiscountTableData())                          // MutableStateFlow (自动去重)
    val discountAnalysisTableDataState: StateFlow<TableViewDataSet?> =
        _discountAnalysisTableDataState.asStateFlow()

    /**
     * Every distinct value placed here restarts both uiLineState and uiTableState.
     */
    private val _analysisDiscountViewRequestState =
        MutableStateFlow(CryptoETFAnalysisDiscountViewRequest())
    val analysisDiscountViewRequestState: StateFlow<CryptoETFAnalysisDiscountViewRequest> =
        _analysisDiscountViewRequestState

    // 刷新触发器
    private val _refreshTrigger = kotlinx.coroutines.flow.MutableStateFlow(0)

    // 线图 缓存
    var olLineCacheMap: MutableMap<Int, LineDataSet> = mutableMapOf()

    var cacheDayLineResult: LineDataSet = initBaseLineDay()  // 日K 线图 缓存

    /**
     * Used for line type 1 when olLineCacheMap has no entry for the currency, both for the first
     * emission and for the error fallback.
     */
    var defaultOlLineSet: LineDataSet = initBaseLineOl()

    /**
     * The combine lambda drops the counter's value, so a refresh re-emits the same request, and
     * transformLatest cancels the running line flow before starting a new one. With
     * WhileSubscribed(5000), the upstream survives five seconds after the last collector leaves.
     */
    val uiLineState: StateFlow<BaseViewModelUiState> = combine(
        _analysisDiscountViewRequestState, _refreshTrigger
    ) { request, _ ->
        request
    }.transformLatest { request ->
        emitAll(lineDataToUiState(request))
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = BaseViewModelUiState.Loading
    )

    /**
     * The map step updates the table state as a side effect before wrapping the response. The
     * catch turns a failure into Error, which ends only this inner flow, and the next request or
     * refresh starts a fresh one.
     */
    val uiTableState: StateFlow<BaseViewModelUiState> = combine(
        _analysisDiscountViewRequestState, _refreshTrigger
    ) { request, _ ->
        request
    }.transformLatest { request ->
        emitAll(
            getCryptoETFAnalysisDiscountTableData(request)
                .map { response ->
                    // 处理表格数据
                    setCryptoTableData(response)
                    // 将处理后的数据包装为 BaseViewModelUiState 返回
                    BaseViewModelUiState.Success(response)
                }.catch {
                    // 捕获异常并包装为 Error 状态
                    emit(BaseViewModelUiState.Error(it))
                }
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = BaseViewModelUiState.Loading
    )

    /**
     * Bridges the repository flow into a channel. Because of awaitClose, the returned flow never
     * completes by itself and ends only when the collector cancels it, here through
     * transformLatest.
     */
    fun getCryptoETFAnalysisDiscountTableData(params: CryptoETFAnalysisDiscountViewRequest): Flow<CryptoETFAnalysisResponse> =
        callbackFlow {
            // 调用ApiRepository获取数据
            val tableDataFlow = repositoryApi.getCryptoETFAnalysisDiscountTableData(
                params.currencyType, params.sortField, params.sortType, params.tradeDate
            )

            // Closing with the exception makes it surface to the downstream collector, where
            // uiTableState's catch turns it into Error.
            tableDataFlow.catch {
                close(it)
            }.collect { response ->
                trySend(response)
            }

            // callbackFlow throws IllegalStateException if its block returns without awaitClose.
            // It also keeps the channel open after the repository flow finishes.
            awaitClose()
        }

    /**
     * For line type 1 the cached or default points go out first, so the chart has data at once.
     * API results then replace them. Any other line type is computed directly from the response.
     */
    private fun getLineDataFlow(params: CryptoETFAnalysisDiscountViewRequest): Flow<List<LinePointData>> =
        callbackFlow {
            // 这是初始数据流 (立即获取)
            if (params.lineType == 1) {
                // 第1次显示 从内存里面取值
                val set = olLineCacheMap[params.currencyType]
                // On the first visit to currency 2, no entry exists, so the default lines are
                // sent, and lineDataToUiState then stores them as olLineCacheMap[2].
                val olLines = set?.linesData ?: defaultOlLineSet.linesData

                trySend(olLines)
            }

            // 这是后续数据流
            val lineDataFlow =
                repositoryApi.getCryptoETFAnalysisLineData(params.currencyType, params.lineType)

            lineDataFlow.catch { close(it) }.collect { response ->
                // 计算线图数据后发送 (the day line straight from the reply's premiums)
                if (params.lineType == 1) {
                    // These sends come from the coroutine that setOlLineData launches, not from
                    // this producer. They reach the collector only while awaitClose holds the
                    // channel open.
                    setOlLineData(response.data) { linePointDataList ->
                        trySend(linePointDataList)
                    }
                } else {
                    trySend(CryptoETFLineDataCalculator.setDayLineData(response.data))
                }
            }

            awaitClose()
        }

    /**
     * Each list is wrapped in a fresh copy of the matching template and cached per currency for
     * line type 1, or in cacheDayLineResult otherwise. On failure the last cached set is emitted
     * as Success, so this flow never produces Error.
     */
    fun lineDataToUiState(params: CryptoETFAnalysisDiscountViewRequest) = getLineDataFlow(params)
        .map { list ->
            if (params.lineType == 1) {
                val set = initBaseLineOl().copy(linesData = list)

                olLineCacheMap[params.currencyType] = set
                BaseViewModelUiState.Success(set)
            } else {
                cacheDayLineResult = initBaseLineDay().copy(linesData = list)
                BaseViewModelUiState.Success(cacheDayLineResult)
            }
        }.catch { e ->
            // 出错时回退到缓存数据
            val set = if (params.lineType == 1) {
                olLineCacheMap[params.currencyType] ?: defaultOlLineSet
            } else {
                cacheDayLineResult
            }
            emit(
                BaseViewModelUiState.Success(
                    set
                )
            )
        }

    /**
     * Builds one row per item with six cells: price, change percent, change amount, nav, turnover
     * and volume. The first two cells are colored from chgper. The change amount is colored from
     * its own value, with null treated as 0f.
     */
    fun setCryptoTableData(cryptoETFAnalysisResponse: CryptoETFAnalysisResponse) {
        val arrayList = cryptoETFAnalysisResponse.data.list.map { data ->
            TabViewItemsEntity(
                firstColumName = data.etfName,
                stockCode = data.etfCode,
                market = StockUnitUtils.getStockCodeWithMarket(data.etfCode),
                childItems = arrayListOf(
                    TableViewChildItemEntity(
                        value = StockUnitUtils.getStockPriceUnit(data.etfCode, data.price),
                        color = Color(StockUnitUtils.getColorByPrice(data.chgper))
                    ),
                    TableViewChildItemEntity(
                        value = StockUnitUtils.getStockZDFUnit(data.chgper),
                        color = Color(StockUnitUtils.getColorByPrice(data.chgper))
                    ),
                    TableViewChildItemEntity(
                        value = StockUnitUtils.keepDecimalEndFillZeroRatio(data.changePrice),
                        color = Color(StockUnitUtils.getColorByPrice(data.changePrice ?: 0f))
                    ),
                    TableViewChildItemEntity(
                        value = data.nav.toString()
                    ),
                    TableViewChildItemEntity(
                        value = data.turnover.getTotalValue()
                    ),
                    TableViewChildItemEntity(
                        value = getCJLValue(data.volume, data.etfCode)
                    )
                )
            )
        }

        // 使用 update 方法更新 StateFlow
        _discountAnalysisTableDataState.update { currentState ->
            currentState?.copy(items = arrayList)
        }
    }

    /**
     * The codes come from every item, but the pair code comes only from the first item's first
     * list entry. If any link in that chain is null, nothing is launched and no points are sent
     * beyond the cached first emission.
     */
    private fun setOlLineData(
        data: List<CryptoETFAnalysisLineResponse.Data>,
        callback: (ArrayList<LinePointData>) -> Unit
    ) {
        val codeList = data.map { it.etfCode }

        data.firstOrNull()?.list?.firstOrNull()?.transactionPairCode?.let { transactionPairCode ->
            doRequestLineLaunch?.cancel()
            doRequestLineLaunch = viewModelScope.launch {
                repositoryLine.getRDSAndCDSOLCombineData(
                    stocks = codeList, cdsCode = transactionPairCode, tradeDate = ""
                ).flowOn(Dispatchers.IO)
                    .collect { combinedDataList ->
                        val linePointDataList = withContext(Dispatchers.IO) {

                            // 计算溢价数据
                            CryptoETFLineDataCalculator.calculateOLPremium(
                                data, combinedDataList
                            )

                            // 设置 线图 显示数据
                            CryptoETFLineDataCalculator.setOLLinesViewStateData(
                                data, combinedDataList
                            )
                        }

                        // The value passed here is whatever setOLLinesViewStateData returned,
                        // since that call is the last expression in the withContext block.
                        callback(linePointDataList)
                    }
            }
        }
    }

    /**
     * 添加/启动定时器
     */
    fun startTimeTask() {
        // 港股未开盘时 不启动定时器
        if (!MarketOpenState.isOpenMarketHK()) {
            return
        }

        // Cancelling first stops repeated calls from stacking several timers.
        timeTaskJob?.cancel()

        timeTaskJob = viewModelScope.launch {
            // The first tick waits a full minute, because the flows already load when they are
            // first collected.
            delay(timeTaskDelay)
            // The market-open check runs only at start. The loop keeps ticking until
            // cancelTimeTask or viewModelScope ends it.
            while (true) {
                LogUtils.d("定时器 更新数据")

                refreshData()
                delay(timeTaskDelay)
            }
        }
    }

    /**
     * A null argument keeps the current field, so no field can be cleared through this method. For
     * example, updateRequestState(lineType = 2) changes only lineType. If the copy equals the
     * current request, StateFlow emits nothing and nothing reloads.
     */
    fun updateRequestState(
        mCurrentCurrencyType: Int? = null,
        lineType: Int? = null,
        tradeDate: String? = null,
        sortField: Int? = null,
        sortType: Int? = null
    ) {
        _analysisDiscountViewRequestState.update { currentState ->
            currentState.copy(
                currencyType = mCurrentCurrencyType ?: currentState.currencyType,
                lineType = lineType ?: currentState.lineType,
                tradeDate = tradeDate ?: currentState.tradeDate,
                sortField = sortField ?: currentState.sortField,
                sortType = sortType ?: currentState.sortType
            )
        }
    }

    /**
     * 取消定时器
     */
    fun cancelTimeTask() {
        // The cancelled job stays referenced, and the next startTimeTask call replaces it.
        timeTaskJob?.cancel()

        LogUtils.d("取消 定时器 更新数据")
    }

    /**
     * 触发刷新
     */
    fun refreshData() {
        // Each increment is a new value, so combine re-emits the unchanged request and both flows
        // reload even when the parameters are the same.
        _refreshTrigger.value += 1
    }
}
