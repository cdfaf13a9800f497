/*
 * Supplies a stock detail screen with data fetched over RDS requests and socket subscriptions,
 * mostly by wrapping callback-style request APIs in Kotlin Flows (callbackFlow, combine,
 * collectLatest) or RxJava Observables. The data covers five-day minute charts, K-line history and
 * minutes, order-book quotes, merged full report info, ten-level report info, rank lists, demo
 * broker lists and index snapshots. Most overrides start one request and pass a result builder
 * such as stockHistoryKlineCallback or a callback block that turns the reply into a value. For US
 * codes, the five-day path first stores trade sessions in RDSSocketParser and then requests
 * minutes, with one delayed hedge attempt coordinated through shared AtomicBoolean flags.
 * registerStockInfo fills stockSocketManager, which doRegisterStock then uses on an IO thread to
 * subscribe item channels.
 */
package com.ixnelia.quotes.stock.data.report

import androidx.lifecycle.LifecycleOwner
import com.apkfuns.logutils.LogUtils
import com.google.gson.Gson
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.request.RequestReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.evdevan.comm.service.reportService.response.SnapIndex
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.JybIndexListBean
import com.evdevan.comm.service.reportService.stockdata.MarketStates
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.service.stockSocket.MarketRDSRequestUtils
import com.velverio.market.service.stockSocket.StockSocketManager
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.response.RDSMarketSHZPResponse
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import com.velverio.market.service.stockSocket.response.RDSStockIndexResponse
import com.velverio.market.service.stockSocket.response.RDSponseBrokersList
import com.velverio.market.util.rxComMain
import com.velverio.market.util.timeout
import com.velverio.market.util.trySendAndClose
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import com.ixnelia.quotes.stock.mvvm.uistate.StockReportAndOLUIState
import com.ixnelia.quotes.stock.utlis.BrokerageDataUtils
import com.ixnelia.quotes.stock.utlis.StockReportRDSRequestUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import unnamed.BrokerListPair
import unnamed.MarketQuoteHelper
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean

class StockReportRepository (): BaseReportRepository() {
    //todo 订阅sockt
    var stockSocketManager: StockSocketManager? = null
    /**
     * 获取有服务器推送的五日分时图数据.
     * @param mStockInfo 股票信息
     * @param m_itemcode 股票码
     */
    override suspend fun getStockFiveDayOLData(
        mStockInfo: ItemBaseInfo,
        m_itemcode: String,
        end: String?,
        endMin: String?
    ) {
        // The request is built once before the branch, so the US and non-US paths send identical
        // parameters.
        val request = requestReportAndKLine(m_itemcode, mStockInfo, end, endMin)
        // For US codes the minute request waits on the session flow. That flow emits a single Unit
        // and closes, so the collectLatest body normally runs once. The timeout extension gets
        // 8000 ms and a logging block, and onEmpty installs fiveDayOLEmptyFallback for a flow that
        // completes without emitting.
        if (ReportBase.isUS(m_itemcode)) {
            requestUSFiveDayTradeSessions()
                .flowOn(Dispatchers.IO)
                .timeout(8000L, block = {
                    LogUtils.d("[DEBUG-USNIGHT-5DAY] request five day sessions timeout code=N__")
                })
                .onEmpty(fiveDayOLEmptyFallback())
                .collectLatest {
                    requestFiveDayMinute(mStockInfo, m_itemcode, request)
                }
        } else {
            requestFiveDayMinute(mStockInfo, m_itemcode, request)
        }
    }

    override suspend fun getStockHistoryKlineData(
        responseReportAndKLine: ResponseReportAndKLine,
        m_itemcode: String?,
        mCurKLineType: String,
        mCurFuQuanType: Int,
        startTime: String,
        endTime: String,
        klineLeftScrollEnd: Boolean
    ) {
        // When klineLeftScrollEnd is false the supplied endTime is ignored and "0" is sent
        // instead. For example, endTime "T" with false sends "0", and with true it sends "T".
        var et = endTime
        if (!klineLeftScrollEnd) et = "0"
        RDSRequestUtils.getInstance().requestKlineByRDS(m_itemcode,  mCurKLineType, mCurFuQuanType, et, stockHistoryKlineCallback(responseReportAndKLine, m_itemcode))

    }

    override suspend fun getStockKlineMinuteData(
        requestReportAndKLine: RequestReportAndKLine,
        isAdd: Boolean,
        reportAndKLine: ResponseReportAndKLine
    ) {
        // Fields are forwarded from the request object as they are; only m_count is converted to a
        // String for the RDS call.
        RDSRequestUtils.getInstance().requestKlineMinuteCallBack(requestReportAndKLine.m_itemcode,
            requestReportAndKLine.min,
            requestReportAndKLine.m_start,
            requestReportAndKLine.endMin,
            requestReportAndKLine.m_count.toString(),
            stockKlineMinuteIsReturnCallback(reportAndKLine)
        )
    }

    override suspend fun getStockOLData(
        responseReportAndOL: ResponseReportAndOL,
        m_itemcode: String,
        mStockInfo: ItemBaseInfo
    ) {
        //五档、十档调用接口
        val requestOlFlow = requestOlDataByRDSFlowCallBack(m_itemcode)
        // Only codes passing isUSZhengGuCode branch on the current pan-hou type, and both US paths
        // pass false as the last postOLDataLiveData argument. The non-US path uses that
        // parameter's default.
        if (ReportBase.isUSZhengGuCode(mStockInfo)){
            val panHouType = StockUtil.getCurrentPanHouType()
            LogUtils.d("[DEBUG-USNIGHT] getStockOLData code=$m_itemcode period=$panHouType")
            when(panHouType){
                101 -> {
                    // combine emits only after both flows have produced a first value, and then on
                    // every later value from either. A non-null second response takes owner and
                    // package_id from the OL response and is posted instead of it; a null one
                    // falls back to the OL response.
                    requestOlFlow.combine(StockReportRDSRequestUtils.getUsOlRDSPanZhongDataFlowCallBack(m_itemcode)) { olTimeResponse, usPanZhongAfterResponse ->
                        usPanZhongAfterResponse?.owner = olTimeResponse.owner
                        usPanZhongAfterResponse?.package_id = olTimeResponse.package_id
                        val response = usPanZhongAfterResponse ?: olTimeResponse
                        LogUtils.d("[美股盘盘后五档]盘后行情[SETTLED-DATA][RDS][RESULT][quotes]: \n$m_itemcode\n$response")
                        return@combine response
                    }.collectLatest {
                        postOLDataLiveData(it, responseReportAndOL, m_itemcode, false)
                    }
                }
                else ->{
                    requestOlFlow.collectLatest {
                        postOLDataLiveData(it, responseReportAndOL, m_itemcode, false)
                    }
                }
            }
        } else {
            requestOlFlow.collectLatest {
                postOLDataLiveData(it, responseReportAndOL, m_itemcode)
            }
        }
    }




    /**
     * 拿到动态、静态和价格数据并合并
     */
    override suspend fun getStockReportFullInfo(
        reportAndOL: ResponseReportAndOL,
        stockCode: String
    ) {
        // Each of the three sources runs on IO with an 8000 ms timeout and an onEmpty fallback
        // built from reportAndOL. combine still needs a first value from every source before
        // fullInfoCombiner can merge them. flowOn moves only the upstream work, so the collect
        // block below runs in the caller's coroutine context.
        combine(
            MarketRDSRequestUtils.getStockDynamicData(reportAndOL, stockCode)
                .flowOn(Dispatchers.IO)
                .timeout(8000L, block = {
                })
                .onEmpty(stockDynamicFallback(reportAndOL)),

            getStockStaticData(reportAndOL, stockCode)
                .flowOn(Dispatchers.IO)
                .timeout(8000L, block = {
                })
                .onEmpty(stockStaticFallback(reportAndOL)),

            getStockPriceData(reportAndOL, stockCode)
                .flowOn(Dispatchers.IO)
                .timeout(8000L, block = {
                })
                .onEmpty(stockPriceFallback(reportAndOL)),
            fullInfoCombiner(reportAndOL)
        )
            .flowOn(Dispatchers.IO)
            .collectLatest {
                _reportAndOLUIStateLiveData.value =
                    StockReportAndOLUIState.FullInfoReportState(it)
            }

    }

    private fun getStockPriceData(
        reportAndOL: ResponseReportAndOL,
        stockCode: String
    ): Flow<ResponseReportAndOL> {
        // The callback block runs on each collection, so every collector triggers its own price
        // request.
        return callbackFlow(stockPriceCallbackBlock(stockCode, reportAndOL))
    }

    /**
     * Get static data.
     * @param reportAndOL report and OL data
     * @param stockCode stock code
     */
    private fun getStockStaticData(
        reportAndOL: ResponseReportAndOL,
        stockCode: String
    ): Flow<ResponseReportAndOL> {
        // Like the price flow, this is cold: the static request is issued per collection of the
        // returned flow.
        return callbackFlow(stockStaticCallbackBlock(stockCode, reportAndOL))
    }

    override suspend fun getStockTenDangReportInfo(reportAndOL: ResponseReportAndOL, stockCode: String?) {
        // A null stockCode is passed straight through to the RDS request.
        RDSRequestUtils.getInstance().requestTenReportInfoByRDS(
            stockCode,
            stockTenDangReportInfoCallback(reportAndOL)
        )
    }

    /**
     * Register stock subscriptions.
     */
    override fun registerStockInfo(
        lifecycleOwner: LifecycleOwner,
        mStockInfo: ItemBaseInfo,
        isHasSnapIndex: Boolean,
        from: String
    ) {
        // The RDS authority check gates only the socket subscriptions below; the pan-hou request
        // is sent whenever isNeedRequestPanHouData is true, even if the manager is null.
        val isRequestRds: Boolean = MarketDataAuthorityControl.isSubscribeRDS(mStockInfo)
        val m_itemcode = mStockInfo.m_itemcode
        stockSocketManager = StockSocketManager.getInstance(null)
        if (ReportBase.isNeedRequestPanHouData(m_itemcode)){
            RDSRequestUtils.getInstance().requestKCBPanHou(stockSocketManager, m_itemcode)
        }
        if (stockSocketManager != null && isRequestRds) {
            // The detail cache is read on the calling thread, and only its mStates value is handed
            // to the IO thread.
            val stockDetailCache = MarketQuoteHelper
                .getInstance()
                .getStockDetailCache(m_itemcode)

            // Subscriptions are issued off the caller's thread, so registerStockInfo returns
            // before any channel request is sent.
            RxJavaUtils.doOnIOThread {
                doRegisterStock(stockDetailCache.mStates, m_itemcode, isHasSnapIndex, from)
            }
        }

    }

    fun doRegisterStock(
        mStates: MarketStates?,
        m_itemcode: String?,
        isHasSnapIndex: Boolean,
        from: String
    ) {
        // Requests go out in a fixed order: US-after, L10 snapshot, snap index, full tick, then
        // brokers. An exception stops the remaining requests and is printed rather than rethrown.
        try {
            if (mStates != null) {
                // ITEM_CHANNEL_STOCK_US_AFTER is requested only when market states are known and the US-closed
                // check passes for this code.
                if (MarketQuoteHelper.isUsMarketClosed(m_itemcode, mStates)) {
                    stockSocketManager?.requestItemChannel(m_itemcode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_STOCK_US_AFTER)
                }
            }
            stockSocketManager?.requestItemChannel(m_itemcode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_REPORT_SNAPSHOT_INTERNET_L10)

            // Passes the flag through unchanged; whether anything is subscribed here is decided by
            // subscribeSnapIndex.
            subscribeSnapIndex(isHasSnapIndex)

            // The full-tick channels are requested only when full tick is on. Only
            // ITEM_CHANNEL_SNAPSHOT_FULL_TICK_HK_ALL_QUOTE receives the from value.
            if (FullTickConfig.isFullTick()) {
                stockSocketManager?.requestItemChannel(
                    m_itemcode,
                    StockSocketManager.SUBSCRIBE_TYPE_REGISTER,
                    StockSocketManager.ITEM_CHANNEL_SNAPSHOT_FULL_TICK_HK_ALL_QUOTE,
                    from
                )
                stockSocketManager?.requestItemChannel(m_itemcode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_FULL_TICK_HK_ORDERS)
            }
            // ITEM_CHANNEL_BROKERS_LIST is requested only for HK codes.
            if (ReportBase.isHK(m_itemcode)){
                stockSocketManager?.requestItemChannel(m_itemcode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_BROKERS_LIST)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun unRegisterStockInfo(lifecycleOwner: LifecycleOwner, mStockInfo: ItemBaseInfo) {

    }

    /**
     * 请求五日分时数据，首次请求会同时安排一次延迟重试。
     */
    private fun requestFiveDayMinute(
        mStockInfo: ItemBaseInfo,
        m_itemcode: String,
        request: RequestReportAndKLine,
        retryCount: Int = 1
    ) {
        // Each call creates fresh flags, so separate five-day requests never share done or retry
        // state. Attempt 0 is the only one that can schedule the hedge.
        requestFiveDayMinuteAttempt(
            mStockInfo = mStockInfo,
            m_itemcode = m_itemcode,
            request = request,
            retryCount = retryCount,
            isRequestDone = AtomicBoolean(false),
            isRetryScheduled = AtomicBoolean(false),
            attemptIndex = 0
        )
    }

    /**
     * Sends one five-day minute request and, on attempt 0 with retryCount above 0, schedules a
     * second attempt after FIVE_DAY_HEDGE_RETRY_DELAY_MILLIS. That attempt runs only if
     * isRequestDone is still false, and the getAndSet on isRetryScheduled allows at most one. The
     * retry carries attemptIndex 1, so it never schedules another. Both attempts hand the same
     * flags to fiveDayMinuteCallback. Example: if the first reply has not set the done flag by
     * 1800 ms, a second request goes out and two are in flight.
     */
    internal fun requestFiveDayMinuteAttempt(
        mStockInfo: ItemBaseInfo,
        m_itemcode: String,
        request: RequestReportAndKLine,
        retryCount: Int,
        isRequestDone: AtomicBoolean,
        isRetryScheduled: AtomicBoolean,
        attemptIndex: Int
    ) {
        LogUtils.d(
            "[DEBUG-USNIGHT-5DAY-REQ] request real five day" +
                    " code=$m_itemcode" +
                    " requestCode=${request.m_itemcode}" +
                    " selectedPeriod=${StockUtil.getCurrentPanHouType()}" +
                    " min=${request.min}" +
                    " end=${request.m_start}" +
                    " endMin=${request.endMin}" +
                    " count=${request.m_count}" +
                    " retryCount=$retryCount" +
                    " attempt=$attemptIndex"
        )
        // 首次请求时在主线程延迟发起下一次尝试
        if (attemptIndex == 0 && retryCount > 0) {
            // The scope is created here and not tied to the caller, so cancelling the calling
            // coroutine does not cancel the pending delayed attempt.
            CoroutineScope(Dispatchers.Main).launch {
                delay(FIVE_DAY_HEDGE_RETRY_DELAY_MILLIS)
                if (!isRequestDone.get() && !isRetryScheduled.getAndSet(true)) {
                    requestFiveDayMinuteAttempt(
                        mStockInfo = mStockInfo,
                        m_itemcode = m_itemcode,
                        request = request,
                        retryCount = retryCount,
                        isRequestDone = isRequestDone,
                        isRetryScheduled = isRetryScheduled,
                        attemptIndex = attemptIndex + 1
                    )
                }
            }
        }
        // The request is sent immediately on every attempt, regardless of whether a hedge was just
        // scheduled.
        RDSRequestUtils.getInstance().requestFiveMinute(
            request.m_itemcode,
            request.min,
            request.m_start,
            request.endMin,
            request.m_count.toString(),
            fiveDayMinuteCallback(
                isRequestDone = isRequestDone,
                requestCode = m_itemcode,
                attemptIndex = attemptIndex,
                mStockInfo = mStockInfo,
                retryCount = retryCount,
                isRetryScheduled = isRetryScheduled,
                request = request
            )
        )
    }

    /**
     * 五档、十档
     */
    private fun requestOlDataByRDSFlowCallBack(m_itemcode: String): Flow<RDSOlTimeResponse> {
        // Cold flow: each collection issues a new OL request through the callback block.
        return callbackFlow(requestOlDataByRDSCallbackBlock(m_itemcode))
    }

    /**
     * 美股进入 K 线前需要先获取五日交易时段结构。
     */
    private fun requestUSFiveDayTradeSessions(): Flow<Unit> {
        // Stored sessions are cleared first, so a failed or skipped request cannot leave the
        // previous sessions in RDSSocketParser.
        return callbackFlow {
            RDSSocketParser.getInstance().clearUSFiveDayTradeSessions()
            var isActive = true
            val openPanqianStatus = JPreferences.getInstance(BaseApplication.baseContext)
                .getBoolean("flag_select_kline_uspanqian_5fs_status", false)
            // The stored preference picks the begin value sent as a string: "101" when the flag is
            // true, otherwise "0".
            val begin = if (openPanqianStatus) 101 else 0
            val skipped = RDSRequestUtils.getInstance().requestUSOlDataByRDS(
                "N__",
                begin.toString()
            ) {
                // After the flow closes, awaitClose sets isActive to false, so a late reply
                // neither touches the stored sessions nor sends.
                if (!isActive) {
                    return@requestUSOlDataByRDS
                }
                val olResponse = ResponseReportAndOL()
                // The safe cast means a reply of another type reaches the parser as null rather
                // than throwing.
                parseOlTimToReportOl(it as? RDSOlTimeResponse, olResponse)
                val tses = olResponse.m_ol?.m_tses
                // A null or empty session list clears the stored sessions instead of storing an
                // empty list.
                if (tses.isNullOrEmpty()) {
                    RDSSocketParser.getInstance().clearUSFiveDayTradeSessions()
                } else {
                    RDSSocketParser.getInstance().setUSFiveDayTradeSessions(tses)
                }
                LogUtils.d(
                    "[DEBUG-USNIGHT-5DAY] five day session response" +
                            " code=N__" +
                            " period=$begin" +
                            " openPanqianStatus=$openPanqianStatus" +
                            " tsSize=${tses?.size ?: -1}"
                )
                trySendAndClose(Unit)
            }
            LogUtils.d(
                "[DEBUG-USNIGHT-5DAY] request five day sessions" +
                        " code=N__" +
                        " period=$begin" +
                        " openPanqianStatus=$openPanqianStatus" +
                        " skipped=$skipped"
            )
            // When the request is skipped, no reply is awaited: sessions are cleared and the flow
            // emits its single Unit and closes at once.
            if (skipped) {
                RDSSocketParser.getInstance().clearUSFiveDayTradeSessions()
                trySendAndClose(Unit)
            }
            awaitClose {
                isActive = false
            }
        }
    }

    internal fun setSHZPRankListData(
        response: RDSMarketSHZPResponse,
        mShzpType: Int,
        isStock: Boolean,
        onFinish: (ArrayList<MarketSHZPRankItem>) -> Unit
    ) {
        // The list is built in the on-subscribe block from shzpRankListOnSubscribe, and rxComMain
        // applies that helper's schedulers before onFinish receives the list.
        Observable.create(shzpRankListOnSubscribe(response, mShzpType, isStock))
            .rxComMain()
            .subscribe { onFinish(it) }
    }

    /**
     * Returns true when the market is already closed. Otherwise it reads the current pan-hou type,
     * falling back to the local one when the current is -1. Example: current -1 and local 2 gives
     * true; current 0 gives false.
     */
    private fun shouldSubscribeUSAfter(isUSHasClose: Boolean): Boolean {
        if (isUSHasClose) {
            return true
        }
        var panHouType = StockUtil.getCurrentPanHouType()
        if (panHouType == -1) {
            panHouType = StockUtil.getLocalPanHouType()
        }
        return panHouType == 1 || panHouType == 2 || panHouType == 3 || panHouType == 101
    }

    fun addStockMainSHZPMoniData(onFinish: (ArrayList<MarketSHZPRankItem>) -> Unit) {
        // Each moni response is converted with type 1 and isStock true before reaching onFinish.
        Observable.create(shzpMoniDataOnSubscribe())
            .rxComMain()
            .subscribe { response: RDSMarketSHZPResponse ->
                setSHZPRankListData(response, 1, true, onFinish)
            }
    }

    /**
     * 根据 num 的奇偶读取不同的演示经纪商数据
     */
    fun getBrokerListDemo(num: Long, currentBidAsk: Int, onFinish: (BrokerListPair) -> Unit) {
        RxJavaUtils.doOnIOThread {
            // Parity selects the asset: num 4 reads brokerlistdemo1.json, and 7 or -3 reads
            // brokerlistdemo2.json, because -3 % 2 is -1, not 0.
            val brokersList = if (num % 2L == 0L) {
                Gson().fromJson(
                    AppHelper.readFromAssets(BaseApplication.baseContext, "brokerlistdemo1.json"),
                    RDSponseBrokersList::class.java
                )
            } else {
                Gson().fromJson(
                    AppHelper.readFromAssets(BaseApplication.baseContext, "brokerlistdemo2.json"),
                    RDSponseBrokersList::class.java
                )
            }
            // onFinish is not called when parsing yields null, when stext is null, or when
            // getDemoBrokersList returns null.
            if (brokersList != null) {
                val stext = brokersList.stext
                if (stext != null) {
                    BrokerageDataUtils.getDemoBrokersList(stext.brokers)?.let { onFinish(it) }
                }
            }
        }
    }

    fun getJybIndexListData(jybIndexListBeans: ArrayList<JybIndexListBean>): Observable<ArrayList<SnapIndex>> {
        val indexRequests = ArrayList<Observable<RDSStockIndexResponse>>()
        val snapIndexList = ArrayList<SnapIndex>()
        // The shared jybIndexCodeList is cleared and refilled in bean order, so it always reflects
        // the latest call.
        MarketQuoteHelper.jybIndexCodeList.clear()
        for (i in 0 until jybIndexListBeans.size) {
            val bean = jybIndexListBeans[i]
            val snapIndex = SnapIndex()
            snapIndex.code = bean.code
            snapIndex.type = bean.type
            snapIndexList.add(snapIndex)
            MarketQuoteHelper.jybIndexCodeList.add(bean.code)
            // The request list, the SnapIndex list and the shared code list are filled in the same
            // loop, so all three keep the beans' order.
            indexRequests.add(getIndexDataByRDS(bean.code))
        }
        // 所有指数请求返回后统一解析到 snapIndexList
        return Observable.zip(indexRequests) { responses ->
            for (response in responses) {
                RDSSocketParser.getInstance()
                    .parseRDSStockIndexInfoDataForMyStock(snapIndexList, response as RDSStockIndexResponse)
            }
            snapIndexList
        }
    }

    fun requestMarketSHZPRankFlow(
        mShzpType: Int,
        mSortType: Int,
        sort: Int,
        start: Int,
        count: Int
    ): Flow<ArrayList<MarketSHZPRankItem>> {
        // Cold flow: each collection sends its own rank request with these sort and paging values.
        return callbackFlow(marketSHZPRankCallbackBlock(mShzpType, mSortType, sort, start, count))
    }

    fun requestStockSHZPRankData(
        code: String?,
        mShzpType: Int,
        mSortType: Int,
        sort: Int,
        tongJiType: Int,
        start: Int,
        count: Int
    ): Flow<ArrayList<MarketSHZPRankItem>> {
        // Like the market rank flow, but also passes a code, which may be null, and a tongJiType
        // value through to the callback block.
        return callbackFlow(stockSHZPRankCallbackBlock(code, mShzpType, mSortType, sort, tongJiType, start, count))
    }

    companion object {
        /**
         * Delay before the single hedge attempt of the five-day minute request.
         */
        private const val FIVE_DAY_HEDGE_RETRY_DELAY_MILLIS = 1800L
    }
}
