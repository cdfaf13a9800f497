/*
 * Turns the repository's RDS requests into pieces that a flow or LiveData can use. Listener
 * classes and object callbacks receive a reply, have RDSSocketParser or the repository write it
 * into the response object they were given, and then push the result into a ProducerScope or post
 * it. The factory functions only capture their arguments and return suspend lambdas, so nothing
 * runs until the flow builder, fallback or combiner that receives them invokes them. The extension
 * forms take the repository as receiver, so their blocks can call its functions and hand it on to
 * constructors.
 */
package com.ixnelia.quotes.stock.data.report

import com.evdevan.comm.service.reportService.request.RequestReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSKlineMinuteResponse
import com.velverio.market.service.stockSocket.response.RDSKlineTimeResponse
import com.velverio.market.service.stockSocket.response.RDSMarketSHZPResponse
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import com.velverio.market.util.trySendAndClose
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import com.ixnelia.quotes.stock.mvvm.uistate.StockReportAndOLUIState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicBoolean

/*
 * The callbacks and flow blocks that StockReportRepository hands to the RDS requests: each reply
 * is parsed into the report it belongs to and sent on (or posted to the repository's LiveData).
 */

/** Price reply of one stock: parsed into the report, sent, and the channel closed. */
class StockPriceCallback(
    private val scope: ProducerScope<ResponseReportAndOL>,
    private val reportAndOL: ResponseReportAndOL
) : OnRDSResponseListener {
    /**
     * The reply is nullable here and is passed on unchanged, with the reportAndOL this callback
     * was built with; what happens to a null reply is left to sendStockPriceOnSuccess.
     */
    override fun onSuccess(baseRDSResponse: BaseRDSResponse?) {
        sendStockPriceOnSuccess(baseRDSResponse, reportAndOL, scope)
    }
}

/** Static-data reply of one stock: parsed into the report, sent, and the channel closed. */
class StockStaticDataCallback(
    private val scope: ProducerScope<ResponseReportAndOL>,
    private val reportAndOL: ResponseReportAndOL
) : OnRDSResponseListener {
    /**
     * Unlike the price callback, this override takes a non-null reply.
     */
    override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
        stockStaticDataOnSuccess(baseRDSResponse, reportAndOL, scope)
    }
}

/** Short-selling rank of a whole market: the rows are sent once and the channel closed. */
class MarketSHZPRankCallback(
    private val repository: StockReportRepository,
    private val mShzpType: Int,
    private val scope: ProducerScope<ArrayList<MarketSHZPRankItem>>
) : BaseRDSCallBack<RDSMarketSHZPResponse>() {
    /**
     * false marks a market-wide rank, and SHZPRankCallback passes true for one stock. The lambda
     * receives the built rows and pushes them into the producer scope.
     */
    override fun onSuccess(response: RDSMarketSHZPResponse) {
        repository.setSHZPRankListData(response, mShzpType, false) { scope.trySendAndClose(it) }
    }
}

/** Short-selling rank of one stock's holders: the rows are sent once and the channel closed. */
class SHZPRankCallback(
    private val repository: StockReportRepository,
    private val mShzpType: Int,
    private val scope: ProducerScope<ArrayList<MarketSHZPRankItem>>
) : BaseRDSCallBack<RDSMarketSHZPResponse>() {
    override fun onSuccess(response: RDSMarketSHZPResponse) {
        repository.setSHZPRankListData(response, mShzpType, true) { scope.trySendAndClose(it) }
    }
}

/**
 * Each fallback runs only when the flow operator holding it invokes it, with that flow's collector
 * as receiver, so the emit helpers send into that same flow.
 */
internal fun fiveDayOLEmptyFallback(): suspend FlowCollector<Unit>.() -> Unit = { clearFiveDayOLData() }

internal fun stockDynamicFallback(reportAndOL: ResponseReportAndOL): suspend FlowCollector<ResponseReportAndOL>.() -> Unit =
    { emitDynamicFlow(reportAndOL) }

internal fun stockStaticFallback(reportAndOL: ResponseReportAndOL): suspend FlowCollector<ResponseReportAndOL>.() -> Unit =
    { emitStaticFlow(reportAndOL) }

internal fun stockPriceFallback(reportAndOL: ResponseReportAndOL): suspend FlowCollector<ResponseReportAndOL>.() -> Unit =
    { emitPriceFlow(reportAndOL) }

/**
 * All three parameters are ResponseReportAndOL, so only their position tells them apart: the
 * caller must pass dynamic, static and price in that order, or the parts are merged into the wrong
 * places of the full report.
 */
internal fun fullInfoCombiner(reportAndOL: ResponseReportAndOL):
        suspend (ResponseReportAndOL, ResponseReportAndOL, ResponseReportAndOL) -> ResponseReportAndOL =
    { dynamic, static, price -> stockReportFullInfoOf(reportAndOL, dynamic, static, price) }

/**
 * The body starts the request with the ProducerScope as receiver, so the callbacks it registers
 * can send into that scope.
 */
internal fun stockPriceCallbackBlock(stockCode: String, reportAndOL: ResponseReportAndOL):
        suspend ProducerScope<ResponseReportAndOL>.() -> Unit = { requestStockPrice(stockCode, reportAndOL) }

internal fun stockStaticCallbackBlock(stockCode: String, reportAndOL: ResponseReportAndOL):
        suspend ProducerScope<ResponseReportAndOL>.() -> Unit = { stockStaticDataFlow(stockCode, reportAndOL) }

internal fun requestOlDataByRDSCallbackBlock(m_itemcode: String):
        suspend ProducerScope<RDSOlTimeResponse>.() -> Unit = { olDataByRDSFlowCallBack(m_itemcode) }

/**
 * Inside the lambda, this is the ProducerScope, so the repository is passed explicitly as
 * this@marketSHZPRankCallbackBlock for the rank callback to call setSHZPRankListData on.
 */
internal fun StockReportRepository.marketSHZPRankCallbackBlock(
    mShzpType: Int, mSortType: Int, sort: Int, start: Int, count: Int
): suspend ProducerScope<ArrayList<MarketSHZPRankItem>>.() -> Unit =
    { marketSHZPRankFlow(mShzpType, mSortType, sort, start, count, this@marketSHZPRankCallbackBlock) }

/**
 * This follows the same pattern for one stock. code may be null and is forwarded unchecked, and
 * tongJiType is the extra argument the market version lacks.
 */
internal fun StockReportRepository.stockSHZPRankCallbackBlock(
    code: String?, mShzpType: Int, mSortType: Int, sort: Int, tongJiType: Int, start: Int, count: Int
): suspend ProducerScope<ArrayList<MarketSHZPRankItem>>.() -> Unit =
    { produceSHZPRank(code, mShzpType, mSortType, sort, tongJiType, start, count, this@stockSHZPRankCallbackBlock) }

/**
 * Builds a new subscribable on each call, carrying the reply, the type and isStock with the same
 * meaning as in the rank callbacks.
 */
internal fun shzpRankListOnSubscribe(response: RDSMarketSHZPResponse, mShzpType: Int, isStock: Boolean) =
    SHZPRankSubscribable<ArrayList<MarketSHZPRankItem>>(response, mShzpType, isStock)

internal fun shzpMoniDataOnSubscribe() = AddStockMainSHZPMoniDataSubscribable<RDSMarketSHZPResponse>()

/** History K-line reply: parsed into the K-line response and posted. */
internal fun StockReportRepository.stockHistoryKlineCallback(
    reportAndKLine: ResponseReportAndKLine,
    m_itemcode: String?
) = object : BaseRDSCallBack<RDSKlineTimeResponse>() {
    // Parsing comes first because the same reportAndKLine is filled in place and then posted;
    // posting before parsing would publish it without this reply's data.
    override fun onSuccess(response: RDSKlineTimeResponse) {
        RDSSocketParser.getInstance().parseKline(reportAndKLine, m_itemcode, response)
        postKlineDataLiveData(reportAndKLine)
    }
}

/** Minute K-line reply: parsed into the K-line response and posted. */
internal fun StockReportRepository.stockKlineMinuteIsReturnCallback(
    reportAndKLine: ResponseReportAndKLine
) = object : BaseRDSCallBack<RDSKlineMinuteResponse>() {
    override fun onSuccess(response: RDSKlineMinuteResponse) {
        RDSSocketParser.getInstance().parseKlineMinuteResponse(reportAndKLine, response)
        postKlineDataLiveData(reportAndKLine)
    }
}

/** Ten-level quote reply: the report takes it and the ten-level state is posted. */
internal fun StockReportRepository.stockTenDangReportInfoCallback(
    reportAndOL: ResponseReportAndOL
) = object : BaseRDSCallBack<ItemReport>() {
    // The reply replaces m_report on the caller's reportAndOL before the state wrapping that same
    // object is posted. postValue lets this run off the main thread, and when several replies
    // arrive before the main thread runs, observers may see only the last one.
    override fun onSuccess(response: ItemReport) {
        reportAndOL.m_report = response
        _reportAndOLUIStateLiveData.postValue(StockReportAndOLUIState.TenDangInfoReportState(reportAndOL))
    }
}

/**
 * The repository is inserted as the fourth constructor argument, between attemptIndex and
 * mStockInfo, so this parameter list and the constructor's order differ. Both AtomicBoolean flags
 * are passed by reference, so every callback built with the same instances reads and changes the
 * same done and retry-scheduled state.
 */
internal fun StockReportRepository.fiveDayMinuteCallback(
    isRequestDone: AtomicBoolean,
    requestCode: String,
    attemptIndex: Int,
    mStockInfo: ItemBaseInfo,
    retryCount: Int,
    isRetryScheduled: AtomicBoolean,
    request: RequestReportAndKLine
) = FiveDayMinuteAttemptCallBack(
    isRequestDone, requestCode, attemptIndex, this, mStockInfo, retryCount, isRetryScheduled, request
)
