/*
 * Collapses bursts of asset-refresh requests into one, then fetches exchange rates, total cash,
 * per-currency cash and holdings in parallel, stores them in the current TradeUserSession and
 * tells a FlowReceiver the outcome. request records the receiver and pushes a RequestInfo into an
 * RxJava stream built in init; debounce keeps only the last value within 300 ms and hands it to
 * requestAssetsHold. That method checks the login connection, cancels any earlier job, and
 * launches a Main-dispatched coroutine running four IO async calls under a 16-second timeout. The
 * singleton shares job, flowReceiver and the emitter across all callers, so the newest request and
 * receiver win.
 */
package com.fennoto.module.tradebase.mvp.repository

import android.text.TextUtils
import com.drake.net.utils.withMain
import com.fennoto.module.dataservice.socket.request.CashRequestParams
import com.fennoto.module.dataservice.socket.request.CurrencyRequestParams
import com.fennoto.module.dataservice.socket.request.ExRateRequestParams
import com.fennoto.module.dataservice.socket.request.HoldingStockRequestParams
import com.fennoto.module.dataservice.socket.response.AccountCurrencyInfo
import com.fennoto.module.dataservice.socket.response.ExchangeRateInfos
import com.fennoto.module.dataservice.socket.response.TradeHoldStockInfo
import com.fennoto.module.tradecomm.bean.PageLoadingBean
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import unnamed.BrokerAccountSession
import unnamed.AppLogger
import unnamed.BrokerTradeConfig
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import unnamed.ResponseHandler
import unnamed.StringPair
import unnamed.TradeConfig
import unnamed.TradeServiceRouter
import unnamed.TradeUserSession

object AssetsDebounceRequest {

    /**
     * enableCurrencyRequest defaults to TradeConfig's isNeedCurrency, read each time a RequestInfo
     * is constructed without that argument; when false, no per-currency request is sent.
     */
    data class RequestInfo(var loadingBean: PageLoadingBean,var enableCurrencyRequest:Boolean = TradeConfig.getInstance().isNeedCurrency)

    data class ResponseValue(var requestInfo: RequestInfo, var response: ResponseInfo)

    /**
     * result follows the server convention used throughout this object: "1" means success, and a
     * value containing "local_error" marks a network failure.
     */
    data class ResponseInfo(var result: String, var msg: String?)

    interface FlowReceiver {
        fun onReceive(value: ResponseValue)
    }

    /**
     * The one coroutine for the request in flight; requestAssetsHold cancels it before starting a
     * replacement, so only the newest request writes to the session.
     */
    var job: Job? = null
    /**
     * Overwritten by every request call, including calls whose values debounce later drops, so
     * results go to the receiver of the most recent call.
     */
    var flowReceiver: FlowReceiver? = null
    /**
     * Assigned when init subscribes, because Observable.create runs its lambda at subscription;
     * request is a no-op while this is null.
     */
    private var requestEmitter: ObservableEmitter<RequestInfo>? = null;
    /**
     * Logs exceptions that escape the launched coroutine; ordinary exceptions are already caught
     * inside it, so this mainly covers anything thrown outside that try.
     */
    private val exceptionHandler: CoroutineExceptionHandler by lazy {
        CoroutineExceptionHandler { _, exception ->
            AppLogger.error("AssetsDebounceRequest:${exception.message}")
        }
    }

    /**
     * debounce with a time unit uses RxJava's computation scheduler, so onNext and
     * requestAssetsHold run off the main thread; the coroutine later switches to Main itself.
     * Example: calls at 0, 100 and 250 ms produce one request at about 550 ms carrying the third
     * RequestInfo.
     */
    init {
        // 创建请求信号源，对请求做防抖
        Observable.create<RequestInfo> {
            requestEmitter = it
        }.debounce(300, TimeUnit.MILLISECONDS)  //只获取300毫秒内最后一个值
            .subscribe(object : Observer<RequestInfo> {
                override fun onComplete() {
                    AppLogger.info("发送请求,onComplete")
                }

                override fun onError(e: Throwable) {
                    AppLogger.error("资金持仓 请求,onError:${e.message}")
                }

                override fun onNext(requestParam: RequestInfo) {
                    val loadingBean = requestParam.loadingBean
                    AppLogger.info("资金持仓 请求,debounce onNext:${loadingBean.from},${loadingBean.mktType}")
                    requestAssetsHold(requestParam)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    private fun requestAssetsHold(requestInfo: RequestInfo) {
        val loadingBean = requestInfo.loadingBean;
        // With no login connection nothing is fetched and the receiver is not called; instead a
        // StringPair of the current account key and "requestAssetsHold" is posted to the default
        // EventBus.
        val connectResult = ResponseHandler.checkLoginConnect()
        if (!connectResult.result) {
            AppLogger.error("资金持仓${loadingBean.from},${connectResult.errMsg}")
            EventBus.getDefault().post(
                StringPair(
                    BrokerAccountSession.getCurrentKey(),
                    "requestAssetsHold"
                )
            )
            return
        }
        // A job that is still running or not yet completed is cancelled so its four requests
        // cannot write stale data after the new ones.
        if (null != job && (job?.isActive == true || job?.isCompleted == false)) {
            val from = loadingBean.from;
            AppLogger.error("$from, 资金持仓 取消job isActive = ${job?.isActive},isCompleted = ${job?.isCompleted},isCancelled = ${job?.isCancelled}")
            job?.cancel()
        }

        // A fresh scope with its own SupervisorJob is built per request; the four async children
        // belong to this launch coroutine, so cancelling job cancels all of them.
        job = CoroutineScope(SupervisorJob() + exceptionHandler).launch(Dispatchers.Main) {
            try {
                val from = loadingBean.from
                val respRateDeferred = async(Dispatchers.IO) {
                    AppLogger.info("资金持仓 汇率请求 来自 $from")
                    rateRequest(loadingBean)
                }
                val respCashDeferred = async(Dispatchers.IO) {
                    AppLogger.info("资金持仓 汇总资金请求 来自  $from")
                    val cashRequestParams = CashRequestParams()
                    //当刷新时显示loading 使用force_data_fetch
                    if (requestInfo.loadingBean.isShowLoading) {
                        cashRequestParams.extra.force_data_fetch = "1"
                    }
                    // A blocking call, which is why it runs on Dispatchers.IO.
                    var cashInfos = TradeServiceRouter.getInstance()
                        .getFundsInfo("", cashRequestParams)
                    //若返回结果为1，直接返回
                    if (TextUtils.equals(cashInfos.result, "1")) {
                        return@async cashInfos
                    }else if(cashInfos.result.contains("local_error")){
                        //网络错误
                        return@async cashInfos
                    }
                    // Reached only when the result is neither "1" nor a local_error. The unusual
                    // result is still stored, sent to the receiver on Main, and the whole job is
                    // cancelled; awaitAll then throws CancellationException, which the outer catch
                    // logs, so the final "1" notification is skipped.
                    if (job?.isActive == true) {
                        TradeUserSession.getCurrent().setAccountCash(cashInfos)
                        AppLogger.error("资金持仓 任务取消 来自 汇总 result=${cashInfos.result}: $from")
                        withMain {
                            flowReceiver?.onReceive(
                                ResponseValue(requestInfo, ResponseInfo(Objects.requireNonNull(cashInfos.result), "")))
                        }
                        job?.cancel()
                        return@async cashInfos;
                    }
                    cashInfos
                }
                val respCurryDeferred = async(Dispatchers.IO) {
                    AppLogger.info("资金持仓 分币种真实资金请求 来自  $from")
                    val cashRequestParams = CurrencyRequestParams()
                    //当刷新时显示loading 使用force_data_fetch
                    if (requestInfo.loadingBean.isShowLoading) {
                        cashRequestParams.extra.force_data_fetch = "1"
                    }
                    // When per-currency funds are disabled, a synthetic result "1" with an empty
                    // row list is produced, so the success branch below returns it as if the
                    // server had answered.
                    var accountCurrencyInfo = if(requestInfo.enableCurrencyRequest) TradeServiceRouter.getInstance().getCurrencyInfo("",
                        cashRequestParams) else{
                        // 不请求分币种资金时使用空的成功结果
                        AccountCurrencyInfo().apply {
                            result = "1"
                            records = AccountCurrencyInfo.records().apply {
                                row = ArrayList()
                            }
                        }
                    }
                    //若返回结果为1，直接返回
                    if (TextUtils.equals(accountCurrencyInfo.result, "1")) {
                        return@async accountCurrencyInfo
                    }else if(accountCurrencyInfo.result.contains("local_error")){
                        //网络错误
                        return@async accountCurrencyInfo
                    }
                    // Same handling as the cash branch: store the unusual result, report it on
                    // Main, then cancel the whole request.
                    if (job?.isActive == true) {
                        // 存储请求数据
                        TradeUserSession.getCurrent().setCurrencyInfo(accountCurrencyInfo)
                        AppLogger.error("资金持仓 任务取消 来自 分币种 result=${accountCurrencyInfo.result}: $from")
                        withMain {
                            flowReceiver?.onReceive(ResponseValue(requestInfo,
                                ResponseInfo(Objects.requireNonNull(accountCurrencyInfo.result),"")))
                        }
                        job?.cancel()
                        return@async accountCurrencyInfo;
                    }
                    accountCurrencyInfo
                }
                val respHoldDeferred = async(Dispatchers.IO) {
                    AppLogger.info("资金持仓 持仓请求 来自  $from")
                    val stockRequestParams = HoldingStockRequestParams()
                    //当刷新时显示loading 使用force_data_fetch
                    if (requestInfo.loadingBean.isShowLoading) {
                        stockRequestParams.extra.force_data_fetch = "1"
                    }
                    //网络请求
                    val holdingStock = TradeServiceRouter.getInstance()
                        .getHoldingStockInfo("", stockRequestParams)
                    //有持仓数据时补充缓存的行情
                    if (TradeHoldStockInfo.isNotNull(holdingStock)) {
                        val rows = holdingStock.records.row
                        for (item in rows) {
                            val mktCode = item.market_code
                            val stkCode = item.stock_code
                            val netQuoteInfo = QuoteCacheMap.getQuoteInfo(mktCode, stkCode)
                            if (null != netQuoteInfo) {
                                item.quotationInfo = netQuoteInfo
                            }
                        }
                    }
                    //若返回结果为1，直接返回
                    if (TextUtils.equals(holdingStock.result, "1")) {
                        return@async holdingStock
                    }else if(holdingStock.result.contains("local_error")){
                        //网络错误
                        return@async holdingStock
                    }
                    // Same handling as the cash branch: store, report on Main, cancel.
                    if (job?.isActive == true) {
                        TradeUserSession.getCurrent().setHoldStockInfo(holdingStock)
                        AppLogger.error("资金持仓 任务取消 来自 持仓 result=${holdingStock.result}: $from")
                        withMain {
                            flowReceiver?.onReceive(ResponseValue(requestInfo,
                                ResponseInfo(Objects.requireNonNull(holdingStock.result), "")))
                        }
                        job?.cancel()
                        return@async holdingStock;
                    }
                    holdingStock
                }
                val timeoutOrNull: List<Any>?
                timeoutOrNull = withTimeoutOrNull(16000) {
                    awaitAll(respRateDeferred, respCashDeferred, respCurryDeferred, respHoldDeferred)
                }
                // The session is updated only when all four finished in time; awaiting again here
                // just reads the completed values. The rate list is stored through setOrderList,
                // the same slot rateRequest reads as its cache.
                if (null != timeoutOrNull) {
                    TradeUserSession.getCurrent().setOrderList(respRateDeferred.await())
                    TradeUserSession.getCurrent().setAccountCash(respCashDeferred.await())
                    TradeUserSession.getCurrent().setCurrencyInfo(respCurryDeferred.await())
                    TradeUserSession.getCurrent().setHoldStockInfo(respHoldDeferred.await())
                }
                if (null == timeoutOrNull) {
                    AppLogger.error("资金持仓 任务取消 超时15s 来自: $from")
                    // This cancels the current coroutine, but the next notification still runs
                    // because it does not suspend, so a timeout is also reported to the receiver
                    // as "1".
                    job?.cancel()
                }else{
                    AppLogger.info("资金持仓 任务完成 来自: $from")
                }
                // Runs on Main because the coroutine was launched there.
                flowReceiver?.onReceive(ResponseValue(requestInfo, ResponseInfo("1","")))
            }catch (e: Exception) {
                AppLogger.error("资金持仓 requestScope catch:${e.message}")
            }
        }
    }

    /**
     * Returns the exchange-rate rows to store, preferring the session cache and falling back to a
     * single HKD row at "1.00" whenever the result would be empty. When isNeedForeignAsset is off,
     * the early return inside try skips that fallback and yields an empty list.
     */
    suspend fun rateRequest(loadingBean: PageLoadingBean):ArrayList<ExchangeRateInfos.Exrate.Row>{
        var userfulRates = ArrayList<ExchangeRateInfos.Exrate.Row>();
        try{
            if(!TradeConfig.getInstance().isNeedForeignAsset){
                return userfulRates;
            }
            val rates = TradeUserSession.getCurrent().orderList
            // Cached rates are reused unless they are only the default HKD row or the request comes
            // from a refresh whose from contains "onRefresh".
            if (!rates.isNullOrEmpty() && !isDefaultRates(rates) && !loadingBean.from.contains("onRefresh")) {
                //内存中有直接获取
                userfulRates = rates as ArrayList<ExchangeRateInfos.Exrate.Row>
            } else {
                // Without default rates, one request with default parameters supplies all rows; if
                // it fails the isNotNull check the list stays empty.
                if(!TradeConfig.getInstance().isUseDefaultExchangeRates){
                    val rateParams = ExRateRequestParams()
                    val exInfo = TradeServiceRouter.getInstance().getRate("",rateParams)
                    if(ExchangeRateInfos.isNotNull(exInfo))
                        userfulRates = exInfo.exrate.row as ArrayList<ExchangeRateInfos.Exrate.Row>

                }  else{
                    // With default rates, CNY→HKD and USD→HKD are fetched concurrently in a
                    // separate scope, and the rows are appended CNY first, then USD; either
                    // failing check leaves just the other's rows.
                    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                    val deferredCNY = scope.async {
                        val params1 = ExRateRequestParams().apply {
                            extra.from_ccy_id = "CNY"
                            extra.to_ccy_id = "HKD"
                        }
                        TradeServiceRouter.getInstance().getRate("", params1)
                    }

                    val deferredUSD = scope.async {
                        val params2 = ExRateRequestParams().apply {
                            extra.from_ccy_id = "USD"
                            extra.to_ccy_id = "HKD"
                        }
                        TradeServiceRouter.getInstance().getRate("", params2)
                    }
                    val cnyHkdRate = deferredCNY.await()
                    val usdHkdRate = deferredUSD.await()
                    if (ExchangeRateInfos.isNotNull(cnyHkdRate))
                        userfulRates.addAll(cnyHkdRate.exrate.row as ArrayList<ExchangeRateInfos.Exrate.Row>);
                    if (ExchangeRateInfos.isNotNull(usdHkdRate))
                        userfulRates.addAll(usdHkdRate.exrate.row as ArrayList<ExchangeRateInfos.Exrate.Row>);
                }
            }
        }catch (e:Exception){
            // Any exception here, including a failed cast of the cached list, leaves userfulRates
            // as it was, usually empty, so the HKD fallback below applies.
            AppLogger.error("资金持仓 汇率请求, Exception:${e.message}")
        }

        // The fallback row is exactly what isDefaultRates recognises, so a cache holding only this
        // row is fetched again on the next request.
        if (userfulRates.isEmpty()) {
            val item = ExchangeRateInfos.Exrate.Row()
            item.rate = "1.00"
            item.ccy_code = BrokerTradeConfig.currencyHkd
            item.base_ccy = BrokerTradeConfig.currencyHkd
            userfulRates.add(item)
        }
        return userfulRates;
    }

    /**
     * True only for a collection of exactly one Row with rate "1.00" and HKD as both currency and
     * base; an empty list, two or more items, or a non-Row item gives false.
     */
    private fun isDefaultRates(rates: Collection<*>): Boolean {
        val row = rates.singleOrNull() as? ExchangeRateInfos.Exrate.Row ?: return false
        return row.rate == "1.00" && row.ccy_code == BrokerTradeConfig.currencyHkd &&
            row.base_ccy == BrokerTradeConfig.currencyHkd
    }

    /**
     * The receiver is set immediately, but the RequestInfo is processed only if no newer one
     * arrives within 300 ms.
     */
    fun request(requestParam: RequestInfo, flowReceiver: FlowReceiver) {
        this.flowReceiver = flowReceiver
        requestEmitter?.onNext(requestParam)
    }

}
