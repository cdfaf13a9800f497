/*
 * Fetches stock quotes from RDS, ODS and a local code table, and turns the answers into
 * StockQuotationInfo objects. queryRDSQuotes sorts the input stocks into per-source lists. It then
 * cancels any still-running job stored under the same request key, launches a new combined query
 * on the main dispatcher, and records that Job in combineJobs. RDS's callback-style requests are
 * bridged into coroutines through suspendCoroutine and callbackFlow. setStockInfo_LocalDB and
 * setStockQuotation map code-table entries and RDS price entries onto StockQuotationInfo, applying
 * per-market rules for currency, lot size and blanking prices.
 */
package com.fennoto.module.tradebase.mvp.repository

import android.text.TextUtils

import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import com.velverio.market.service.stockSocket.response.ResponseItemSnapshotBA
import com.velverio.market.service.stockSocket.response.ResponseUSMarketOpenStatus
import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import com.fennoto.module.tradebase.mvp.base.BaseAnPanPresenter
import com.fennoto.module.tradebase.utils.USAOptionUtils

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

import java.util.concurrent.ConcurrentHashMap

import unnamed.BrokerAccountSession
import unnamed.AppLogger
import unnamed.BrokerTradeConfig
import unnamed.ChineseLocaleUtils
import unnamed.DataCallBack
import unnamed.LanguageUtils
import unnamed.MarketConstants
import unnamed.MarketUtils3
import unnamed.MarketCodeUtils
import unnamed.NumberUtils
import unnamed.TradeBasePresenterFactory
import unnamed.QuoteListener
import unnamed.ServerConfig

@Suppress("unused")
object JYBQuoteRepository {
    /**
     * Every log call in this object reads this tag. Because it is a var, reassigning it at runtime
     * changes the tag of all later logs.
     */
    var TAG:String = "HttpRds"
    const val TimeOut: Long = 10000
    const val REQUEST_KEY_ORDER = "order"
    const val REQUEST_KEY_HOLDING = "holding"

    /**
     * Holds the most recent combined-query Job for each request key, so that a new request with
     * the same key can cancel the previous one. Entries are replaced but never removed here. A
     * concurrent map is used because queryRDSQuotes may be called from any thread.
     */
    private val combineJobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap<String, Job>()

    /**
     * Shared by every scope launched here. None of these scopes has a parent, so without this
     * handler an uncaught exception would reach the thread's default handler instead of only being
     * logged.
     */
    val exceptionHandler by lazy { createExceptionHandler() }
    /**
     * The presenter is created by the factory on first access and then reused for the life of the
     * process.
     */
    internal val anPanPresenter by lazy { createAnPanPresenter() }

    private fun createAnPanPresenter(): BaseAnPanPresenter {
        return TradeBasePresenterFactory.createAnPanPresenter()
    }

    private fun createExceptionHandler(): CoroutineExceptionHandler {
        return CoroutineExceptionHandler { _, exception ->
            AppLogger.tag(TAG).e("JYBQuoteRep", exception)
        }
    }

    /**
     * Suspends until RdsQuoteListener resumes the continuation. suspendCoroutine is not
     * cancellable, so cancelling the caller does not end the wait. If the listener never resumes,
     * the coroutine stays suspended; if it resumes twice, the second resume throws
     * IllegalStateException.
     */
    internal suspend fun suspendAsyncOperation(from: String, stockCodes: String?): List<StockQuotationInfo> =
        suspendCoroutine { continuation ->
            val listener = RdsQuoteListener(from, continuation)
            RDSRequestUtils.getInstance().requestMultiPrices(stockCodes, listener)
        }

    /**
     * Emits the market-open status string for "NNASDAQ", or "-1" on any failure path. awaitClose
     * keeps the flow open after the answer arrives, so a collector must cancel it or take only the
     * first value. The inner IO scope is independent of the flow and is not cancelled with it.
     */
    internal fun exeMarketOpenStatus(): Flow<String> = callbackFlow {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val startTime = System.currentTimeMillis()
            RDSRequestUtils.getInstance().requestUSTradeStatusDataByRDSCallBack(
                "NNASDAQ",
                object :
                    OnRDSResponseSuccessErrorListener {
                    override fun onFailure(s: String?) {
                        trySend("-1")
                        AppLogger.tag(TAG).e("RDS查询开市状态 onFailure:$s")
                    }

                    override fun onSuccess(baseRDSResponse: BaseRDSResponse?) {
                        if (baseRDSResponse == null) {
                            trySend("-1")
                            AppLogger.tag(TAG).e("RDS查询开市状态 onSuccess: response = null")
                            return
                        }
                        val response = baseRDSResponse as ResponseUSMarketOpenStatus
                        if (!ResponseUSMarketOpenStatus.isNotNull(response)) {
                            trySend("-1")
                            AppLogger.tag(TAG).e("RDS查询开市状态 onSuccess: response is Null")
                            return
                        }
                        // Only the hqzt of the first list element is used.
                        val hqzt =
                            (response.stext.data.list[0] as ResponseUSMarketOpenStatus.StextBean.DataBean.ListBean).hqzt
                        AppLogger.tag(TAG).d(
                            "RDS查询开市状态 onSuccess: $hqzt" + " ,耗时" + (System.currentTimeMillis() - startTime)
                        )
                        // The result of trySend is ignored, so a value sent after the collector
                        // has gone is simply dropped.
                        trySend(hqzt)
                    }
                })
        }
        awaitClose { }
    }

    /**
     * The builder body runs on each collection, so every collector triggers its own snapshot
     * request.
     */
    internal fun execUSAStockProPostSnapshot(stockCode_USA: List<String>): Flow<ResponseItemSnapshotBA> =
        callbackFlow { execUsaStockProPostSnapshot(stockCode_USA) }

    /**
     * 根据股票号码 stockCode_USA 向RDS请求 ProPost field
     *
     * @param stockCode_USA 要查询的美股列表
     * @param callBack      查询结果回调
     */
    fun queryProPostPrice(
        from: String,
        stockCode_USA: List<String>,
        callBack: DataCallBack<String>
    ) {
        // A fresh unparented scope is created per call and is not stored, so the query cannot be
        // cancelled from outside. Failures go to exceptionHandler.
        val scope = CoroutineScope(SupervisorJob() + exceptionHandler)
        scope.launch(Dispatchers.Main) {
            // The qualified name selects the package-level function of the same name rather than
            // this member.
            com.fennoto.module.tradebase.mvp.repository.queryProPostPrice(stockCode_USA, callBack)
        }
    }

    /**
     * 通过RDS查询股票列表的行情数据
     */
    fun queryRDS(
        from: String, stockCodeListRds: List<String>, callBack: QuoteListener
    ) {
        val scope = CoroutineScope(SupervisorJob() + exceptionHandler)
        scope.launch(Dispatchers.Main) {
            queryRdsJob(from, stockCodeListRds, callBack)
        }
    }

    fun queryODS(
        from: String, stockCodeListOds: List<String>, callBack: QuoteListener
    ) {
        // OdsQueryCallback carries the from tag and adapts ODS results to the caller's
        // QuoteListener.
        ODSQuotesRepository.queryFields(stockCodeListOds, OdsQueryCallback(from, callBack))
    }

    fun queryRDSQuotes(
        requestKey: String,
        from: String,
        stockQuotes: List<StockQuotationInfo>,
        queryProPost: Boolean,
        queryDark: Boolean,
        callBack: QuoteListener
    ) {
        // The four lists are de-duplicated with contains, so each code appears at most once per
        // source. Every supported non-option code goes to RDS, and US and China codes also go to
        // their ODS lists. HK alt codes go to the futu list according to darkType.
        val RDSStockList: ArrayList<String> = ArrayList<String>()
        val ODSUSAStockList: ArrayList<String> = ArrayList<String>()
        val ODSChinaStockList: ArrayList<String> = ArrayList<String>()
        val futuStockList: ArrayList<String> = ArrayList<String>()
        for (stock in stockQuotes) {
            val market = stock.marketCode_cms
            val stockCode = stock.stockCode_cms
            val jybStockCode = MarketCodeUtils.buildFullCode(stockCode, market)
            // Stocks in unsupported markets, and stocks whose full code comes out empty, are
            // skipped entirely.
            if (!MarketCodeUtils.isSupportedMarket(market) || TextUtils.isEmpty(jybStockCode)) continue
            if (!USAOptionUtils.isUSAOption(market) && !RDSStockList.contains(jybStockCode)) RDSStockList.add(
                jybStockCode
            )
            // In the HK alt market, darkType "TGM" uses prefix96 and "FuTu" uses prefix98. Any
            // other darkType adds nothing to the futu list. The continue keeps these codes out of
            // both ODS lists.
            if (TextUtils.equals(market, MarketConstants.hkAlt)) {
                if (TextUtils.equals(stock.darkType, "TGM")) {
                    val futuStockCode = ServerConfig.prefix96(stockCode)
                    if (!futuStockList.contains(futuStockCode)) {
                        futuStockList.add(futuStockCode)
                    }
                } else if (TextUtils.equals(stock.darkType, "FuTu")) {
                    val futuStockCode = ServerConfig.prefix98(stockCode)
                    if (!futuStockList.contains(futuStockCode)) {
                        futuStockList.add(futuStockCode)
                    }
                }
                continue
            }
            if (TextUtils.equals(market, BrokerTradeConfig.marketUsa)) {
                if (!ODSUSAStockList.contains(jybStockCode)) ODSUSAStockList.add(jybStockCode)
            } else if (MarketCodeUtils.isAnyChinaMarket(market)) {
                if (!ODSChinaStockList.contains(jybStockCode)) ODSChinaStockList.add(jybStockCode)
            }
        }
        // The check covers both active jobs and jobs not yet completed, so a job that is still
        // starting or still cancelling is also cancelled. Cancellation is cooperative, so the old
        // job stops only at its next suspension point.
        val job = combineJobs.get(requestKey)
        if (job != null && (job.isActive || !job.isCompleted)) {
            AppLogger.tag(TAG).e("$from,RDS combine 取消同类请求 requestKey=$requestKey")
            job.cancel()
        }
        // Runs on Main and is named after from, which makes the coroutine identifiable in
        // coroutine debugging. Errors go to exceptionHandler.
        val queryCombineDataJob = CoroutineScope(SupervisorJob() + exceptionHandler)
            .launch(
                Dispatchers.Main + CoroutineName(from)
            ) {
                queryRdsQuotes(
                    from,
                    RDSStockList,
                    queryProPost,
                    ODSUSAStockList,
                    queryDark,
                    futuStockList,
                    requestKey,
                    callBack,
                    stockQuotes
                )
            }

        // Replaces the previous entry, so the map always points at the newest job for this key.
        combineJobs.put(requestKey, queryCombineDataJob)
    }

    /**
     * 本地纯码表的数据，无任何网络请求
     */
    internal fun requestMultiPrices_LocalDB(
        from: String,
        stockCodes_jyb: List<String>,
        callBack: QuoteListener
    ) {
        val stockQuotationInfos: ArrayList<StockQuotationInfo> =
            ArrayList<StockQuotationInfo>()
        AppLogger.tag(TAG).d("$from" + "RDS 查询股票信息 码表loading")
        // Unlike the other launches, this scope carries no exceptionHandler, and its Job is not
        // kept.
        CoroutineScope(Dispatchers.Main).launch {
            requestMultiPricesLocalDb(callBack, from, stockQuotationInfos, stockCodes_jyb)
        }
    }

    internal fun requestMultiPrices_RDS(
        from: String, stockCodes_jyb: List<String>
    ): Flow<List<StockQuotationInfo>> {
        // An empty code list skips the RDS request and instead produces a plain flow that runs
        // emitEmptyRds.
        if (stockCodes_jyb.isEmpty()) return flow { emitEmptyRds(from) }
        // Each collection of this flow sends a new multi-price request.
        return callbackFlow { requestMultiPricesRds(stockCodes_jyb, from) }
    }

    internal fun setStockInfo_LocalDB(item: ItemSearchInfo): StockQuotationInfo {
        // If m_itemcode is empty, the object is returned with none of the fields below set.
        val stockQuotationInfo = StockQuotationInfo()
        val jybCode = item.m_itemcode
        if (!TextUtils.isEmpty(jybCode)) {
            var currencyType: String? = null
            // For markets other than US, HK and A-shares, the name and currency stay null and the
            // lot size stays 0, but the stripped code is still set.
            var lotSize = 0
            var spreadTableCode: String? = null
            var stockName: String? = null
            // US stocks use USD and a lot size of 1. In "cht" the name is converted to traditional.
            if (ReportBase.isUS(jybCode)) { //美股股票
                stockName = if (LanguageUtils.getLanguage() == "cht") {
                    ChineseLocaleUtils.toTraditional(item.m_name)
                } else {
                    item.m_name
                }
                currencyType = BrokerTradeConfig.currencyUsd
                lotSize = 1
            } else if (ReportBase.isHK(jybCode)) { //港股
                // HK and A-share names use the item's own traditional-Chinese field instead of
                // converting the simplified name.
                stockName = if (LanguageUtils.getLanguage() == "cht") {
                    item.m_name_cht
                } else {
                    item.m_name
                }
                // The lot size is parsed through its string form. For example, 500 becomes "500"
                // and then 500.
                lotSize = NumberUtils.toInt(item.m_lLotSize.toString())
                currencyType = item.m_SzCurrencyCode
                spreadTableCode = item.m_szSpreadTableCode
            } else if (ReportBase.isAStock(jybCode)) { //A股
                stockName = if (LanguageUtils.getLanguage() == "cht") {
                    item.m_name_cht
                } else {
                    item.m_name
                }
                currencyType = BrokerTradeConfig.currencyCny
                lotSize = 100
            }
            // The market prefix is removed. marketCode_cms is not filled here.
            stockQuotationInfo.stockCode_cms = MarketCodeUtils.stripMarketPrefix(jybCode)
            stockQuotationInfo.stockName = stockName
            stockQuotationInfo.lotSize = lotSize
            stockQuotationInfo.currency = currencyType
            stockQuotationInfo.spreadtype = (spreadTableCode)
        }
        return stockQuotationInfo
    }

    /**
     * RDS应答转换 StockQuotationInfo
     */
    internal fun setStockQuotation(priceBean: RDSStockPriceResponse.Stextbean.DataArrbean): StockQuotationInfo {
        val stockQuotationInfo = StockQuotationInfo()
        stockQuotationInfo.stockName = priceBean.name
        // The market letter is first mapped to a market code. A US item whose itemType is "P" is
        // then reclassified as a US option.
        var marketCode = MarketCodeUtils.toMarketFromLetter(priceBean.market)
        stockQuotationInfo.itemType = priceBean.itemType
        if (TextUtils.equals(marketCode, BrokerTradeConfig.marketUsa)
            && TextUtils.equals(priceBean.itemType, "P")
        ) {
            marketCode = BrokerTradeConfig.marketUsaOption
        }
        stockQuotationInfo.marketCode_cms = marketCode
        stockQuotationInfo.stockCode_cms = priceBean.code
        stockQuotationInfo.currency = priceBean.currencyCode
        // spreadtype is only set when the HK block is present; otherwise it keeps its default.
        if (priceBean.hk != null) {
            stockQuotationInfo.spreadtype = priceBean.hk.spreadtype
        }
        var nowPrice = NumberUtils.toFloat(priceBean.price) //实时价格
        var preClosePrice = NumberUtils.toFloat(priceBean.close) //收盘价格

        //美股根据交易时间和用户配置清空价格
        if (MarketCodeUtils.isUsMarket(marketCode)) {
            // The special item type is blanked whenever its quotes are disabled; other US items
            // are blanked only while US quotes are disabled. In both cases the close price is kept
            // only if showClosePrice is set. For example, price "13.2" and close "12.5" outside
            // trading hours, with showClosePrice true, give nowPrice 0 and closePrice 12.5.
            if (!MarketUtils3.isSpecialTypeQuoteEnabled()
                && MarketUtils3.specialItemType == priceBean.itemType
            ) { //美股期权
                nowPrice = 0f
                if (!BrokerAccountSession.getInstance().showClosePrice) {
                    preClosePrice = 0f
                }
            } else if (!MarketUtils3.isUsQuoteEnabled()) { //非交易时间
                nowPrice = 0f
                if (!BrokerAccountSession.getInstance().showClosePrice) {
                    preClosePrice = 0f
                }
            }
        }
        stockQuotationInfo.setNowPrice(nowPrice)
        stockQuotationInfo.closePrice = preClosePrice
        // The bid, ask and lot size are parsed the same way whatever the market, and are never
        // blanked.
        stockQuotationInfo.sell_1 = NumberUtils.toFloat(priceBean.sell1) //卖1
        stockQuotationInfo.buy_1 = NumberUtils.toFloat(priceBean.buy1) //买1
        stockQuotationInfo.lotSize = NumberUtils.toInt(priceBean.lotSize)
        stockQuotationInfo.halt = (priceBean.halt)
        return stockQuotationInfo
    }
}
