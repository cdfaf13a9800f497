/*
 * Wraps RDS socket requests for stock quotes into plain callbacks, Kotlin Flows and one RxJava
 * pipeline, casting each generic BaseRDSResponse to the concrete type the request returns and
 * passing on only the part the caller needs. Several methods also write into shared state:
 * exchange rates on MarketQuoteHelper, the stock detail snapshot cache, the US market status in
 * StockUtil and the report OL cache in MyStockUtils. Callback methods stay silent when a request
 * fails or returns empty data, while the Flow methods end through close. getStockInfoAndOLData
 * runs two requests in parallel that both fill one caller-supplied ResponseReportAndOL.
 */
package com.velverio.market.service.stockSocket

import android.text.TextUtils
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol
import com.velverio.market.service.stockSocket.request.RequestRDSPkg100
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSMarketDynamicDataResponse
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import com.velverio.market.service.stockSocket.response.RDSStockIndexResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceInfoResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse
import com.velverio.market.service.stockSocket.response.ResponseItemSnapshotBA
import com.velverio.market.service.stockSocket.response.ResponseUSMarketOpenStatus
import com.velverio.market.service.stockSocket.response.RDSItemDynamicResponse
import com.velverio.market.util.trySendAndClose
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import unnamed.MarketQuoteHelper

object MarketRDSRequestUtils {

    /**
     * Does nothing when the code is null; otherwise calls back with only the first price entry,
     * and skips the callback when the array is null or empty.
     */
    fun requestSinglePriceByRDS(m_itemcode : String?, callBack : (data : RDSStockPriceResponse.Stextbean.DataArrbean)->Unit) {

        if(m_itemcode != null) {

            RDSRequestUtils.getInstance().requestMultiPrices(m_itemcode) {
                (it as RDSStockPriceResponse).stext.dataArr?.run {
                    if(this.size > 0) {
                        callBack(this[0])
                    }
                }
            }
        }
    }

    /**
     * The caller is notified only on success; onFailure is empty, so a failed request never
     * reaches the callback.
     */
    fun requestStockReportInfByRDS(m_itemcode : String?, callBack : (stockReport : RDSStockIndexResponse.StextBean)->Unit) {

        if(m_itemcode != null) {

            RDSRequestUtils.getInstance()
                .requestIndexDataByRDS(m_itemcode, object : OnRDSResponseSuccessErrorListener {
                    override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                        val stockReport = (baseRDSResponse as RDSStockIndexResponse).stext
                        callBack(stockReport)
                    }

                    override fun onFailure(msg: String) {

                    }
                })
        }
    }

    /**
     * 通过RDS请求汇率信息（美元/港币、人民币/港币）
     */
    fun requestMarketDynamicByRDS(m_itemcode : String?, callBack : (data : Unit)->Unit) {

        // Both rates are stored on MarketQuoteHelper before the callback runs, so the callback's
        // Unit argument only signals that fresh values are now readable there; missing data or
        // exchangerate means no callback at all.
        m_itemcode?.let {

            RDSRequestUtils.getInstance().requestMarketDynamicByRDS(it) {
                (it as RDSMarketDynamicDataResponse).stext.data?.let {
                    it.comm.exchangerate?.let {
                        MarketQuoteHelper.pendingPrice = it.usdhkd
                        MarketQuoteHelper.cnyHkdRate = it.cnyhkd

                        callBack(Unit)
                    }
                }
            }
        }
    }

    /**
     * Only the first list entry is used, and its ml0 and ml1 are rescaled before caching, so 0.125
     * becomes 12.5.
     */
    fun requestUSSnapshotBADataByRDS(stockCode : String, result: (data : ResponseItemSnapshotBA)->Unit) {

        RDSRequestUtils.getInstance().requestSnapshotBADataByRDSCallBack(stockCode) { response ->

            val snapshotBA = response as ResponseItemSnapshotBA
            snapshotBA.stext?.data?.list?.let {
                if (it.isNotEmpty()) {
                    val bean = it[0]
                    // 转为百分比
                    bean.setMl0(bean.getMl0() * 100f)
                    bean.setMl1(bean.getMl1() * 100f)
                    val code = bean.getCode()
                    // A response whose first entry is for a different code is dropped: it is
                    // neither cached nor reported, so only data for the requested stockCode ever
                    // reaches the cache.
                    if (stockCode == code) {
                        val cache = MarketQuoteHelper.getInstance().getStockDetailCache(code)
                        cache.snapshotItemBean = bean
                        MarketQuoteHelper.getInstance().cacheStockDetail(stockCode, cache)
                        result(snapshotBA)
                    }
                }
            }
        }
    }

    /**
     * The callback receives the code from the first list entry rather than the status, and only
     * when hqzt is non-empty; the status itself goes to StockUtil as a global side effect.
     */
    fun requestUSTradeStatusDataByRDS(m_itemcode : String?, result: (data : String)->Unit) {

        RDSRequestUtils.getInstance().requestUSTradeStatusDataByRDSCallBack(m_itemcode) {

            val status = it as ResponseUSMarketOpenStatus
            if (status.stext != null && status.stext.data != null && status.stext.data.list != null) {
                val hqzt = status.stext.data.list[0].hqzt
                val code = status.stext.data.list[0].code
                if (!TextUtils.isEmpty(hqzt)) {
                    StockUtil.setUSMarketStatus(hqzt)
                    result(code)
                }
            }
        }
    }

    /**
     * The codes are joined with commas, so listOf("A", "B") is sent as "A,B", together with a UUID
     * and the sort field and direction; the flow emits at most one list.
     */
    fun requestMultiStocksInfoByRDS(codesList: List<String>, sortid: Int, sort : Int): Flow<List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>> = callbackFlow<List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>> {
        val protocol = BaseRDSRequestProtocol(
            RequestRDSPkg100(
                codesList.joinToString(separator = ","), AppHelper.getUUID(), sortid, sort
            )
        )

        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(protocol, object : OnRDSResponseSuccessErrorListener {
            override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                 (baseRDSResponse as RDSStockPriceInfoResponse).let {

                     // Each level is checked for null because the response is a Java-style bean
                     // whose fields may be absent.
                     if(it.stextDTO != null && it.stextDTO.data != null && it.stextDTO.data.list != null) {
                         trySendAndClose(it.stextDTO.data.list)
                     }
                 }
            }
            override fun onFailure(msg: String) {
                close()
            }
        })

        // Suspends until the channel is closed. callbackFlow requires this call. If the list is
        // null, nothing is sent and the flow stays open until the collector cancels. A failure
        // closes the flow without a value.
        awaitClose {
        }
    }

    /**
     * Sends the same package as requestMultiStocksInfoByRDS but without sort arguments; the result
     * is called only when the list exists, and failures are ignored.
     */
    fun requestBasePriceInfoByRDS(codesList: List<String>, result : (data : List<RDSStockPriceInfoResponse.StextDTO.DataDTO.ListDTO>)->Unit){
        val protocol = BaseRDSRequestProtocol(
            RequestRDSPkg100(
                codesList.joinToString(separator = ","), AppHelper.getUUID()
            )
        )

        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(protocol, object : OnRDSResponseSuccessErrorListener {
            override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                (baseRDSResponse as RDSStockPriceInfoResponse).let {
                    it.stextDTO?.data?.list?.let(result)
                }
            }
            override fun onFailure(msg: String) {

            }

        })

    }

    /**
     * The caller's reportAndOL is filled in place and the same instance is emitted, so any other
     * holder of that object sees the parsed values too.
     */
    fun getStockDynamicData(reportAndOL : ResponseReportAndOL, stockCode: String?): Flow<ResponseReportAndOL> = callbackFlow<ResponseReportAndOL> {
        LogUtils.d("getStockDynamicData stockCode:$stockCode")

        RDSRequestUtils.getInstance().requestStockDynamicDataByRDS(stockCode, object : OnRDSResponseSuccessErrorListener {
            override fun onSuccess(baseRDSResponse: BaseRDSResponse) {

                // The parse and the send run in a coroutine in the callbackFlow's producer scope,
                // so they happen after onSuccess returns and are cancelled if the collector stops.
                launch {
                    RDSSocketParser.getInstance().parseRDSItemDynamicData(reportAndOL, baseRDSResponse as RDSItemDynamicResponse)
                    trySendAndClose(reportAndOL)
                }

            }

            override fun onFailure(msg: String) {
                LogUtils.d(" getStockDynamicData onFailure:$msg")
                // Closing with an exception makes the collector see the failure as a thrown
                // exception rather than a normal end.
                close(Exception(msg))
            }
        })
        awaitClose {
        }
    }

    /**
     * Makes the same dynamic data request as getStockDynamicData but keeps only hotRankUrls; the
     * log tags reuse that method's name.
     */
    fun getStockHotRankListData(stockCode: String?): Flow<List<String>> = callbackFlow<List<String>> {
        LogUtils.d("getStockDynamicData stockCode:$stockCode")

        RDSRequestUtils.getInstance().requestStockDynamicDataByRDS(stockCode, object : OnRDSResponseSuccessErrorListener {
            override fun onSuccess(baseRDSResponse: BaseRDSResponse) {

                (baseRDSResponse as? RDSItemDynamicResponse)?.hotRankUrls?.let { list ->
                    trySend(list)
                    LogUtils.d("trySend! update hotRankUrls")
                    close()
                } ?: let {
                    LogUtils.d(" getStockDynamicData hotRankUrls null")
                }
            }

            override fun onFailure(msg: String) {
                LogUtils.d(" getStockDynamicData onFailure:$msg")
                close(Exception(msg))
            }
        })
        awaitClose {
        }
    }

    /**
     * zip waits until both the OL request and the index request have emitted once, then delivers
     * reportAndOL on the main thread.
     */
    fun getStockInfoAndOLData(mStockCode : String?, reportAndOL : ResponseReportAndOL, result: (data: ResponseReportAndOL) -> Unit) {
        Observable.zip(
            Observable.create<ResponseReportAndOL> {

                RDSRequestUtils.getInstance().requestOlDataByRDS(mStockCode, object : OnRDSResponseSuccessErrorListener {
                    override fun onSuccess(baseRDSResponse: BaseRDSResponse) {

                        RDSSocketParser.getInstance().parseRDSOlTime(reportAndOL, baseRDSResponse as RDSOlTimeResponse)
                        // The cache is keyed by MyStockUtils.currentSnapIndexCode, not by
                        // mStockCode, so it follows whatever code that shared field holds at this
                        // moment.
                        MyStockUtils.saveReportOLCache(MyStockUtils.currentSnapIndexCode, reportAndOL)

                        it.onNext(reportAndOL)
                    }

                    override fun onFailure(msg: String) {
                        it.onError(Exception(msg))
                    }

                })
            }.subscribeOn(Schedulers.io()),

            Observable.create<ResponseReportAndOL> {
                // Copies fields from the index response into m_report of the same shared object
                // the OL request fills.
                RDSRequestUtils.getInstance().requestIndexDataByRDS(mStockCode, object : OnRDSResponseSuccessErrorListener {
                    override fun onSuccess(baseRDSResponse: BaseRDSResponse) {
                        val stockReport: RDSStockIndexResponse.StextBean = (baseRDSResponse as RDSStockIndexResponse).stext
                        val changePercent: String = RDSSocketParser.getInstance().removeChgPerPercent(stockReport.ChgPer)

                        reportAndOL.m_report.stockCode = stockReport._Code

                        // Each price field is overwritten only when the response string is
                        // non-empty, so earlier values in reportAndOL survive blanks.
                        if (!TextUtils.isEmpty(stockReport.Nominal)) {
                            reportAndOL.m_report.m_nominal = stockReport.Nominal.toFloat()
                        }

                        // Turnover is always assigned, unlike the guarded fields, with its value
                        // converted by JNumber.getCJEByUnit.
                        reportAndOL.m_report.m_turnover = JNumber.getCJEByUnit(stockReport.Turnover)

                        if (!TextUtils.isEmpty(stockReport.High)) {
                            reportAndOL.m_report.m_high = stockReport.High.toFloat()
                        }

                        if (!TextUtils.isEmpty(stockReport.Low)) {
                            reportAndOL.m_report.m_low = stockReport.Low.toFloat()
                        }

                        if (!TextUtils.isEmpty(stockReport.Open)) {
                            reportAndOL.m_report.m_open = stockReport.Open.toFloat()
                        }

                        if (!TextUtils.isEmpty(stockReport.PrvClose)) {
                            reportAndOL.m_report.m_prevclose = stockReport.PrvClose.toFloat()
                        }

                        if (!TextUtils.isEmpty(stockReport.Ch)) {
                            reportAndOL.m_report.m_chg = stockReport.Ch.toFloat()
                        }

                        if (!TextUtils.isEmpty(changePercent)) {
                            reportAndOL.m_report.m_chgPer = changePercent.toFloat()
                        }

                        // The requested code, not the _Code from the response, is stored as the
                        // item code.
                        reportAndOL.m_itemBaseInfo.m_itemcode = mStockCode

                        it.onNext(reportAndOL)
                    }

                    override fun onFailure(msg: String) {
                        it.onError(Exception(msg))
                    }

                })
            }.subscribeOn(Schedulers.io()), BiFunction<ResponseReportAndOL, ResponseReportAndOL, ResponseReportAndOL> { t1 : ResponseReportAndOL, t2 : ResponseReportAndOL ->

                reportAndOL

            }).onErrorReturn {
                // An error from either request still yields reportAndOL, so the caller receives
                // whatever fields were filled before the failure instead of an error.
                reportAndOL
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe{
            // Runs on the Android main thread because of observeOn, so result may touch views
            // directly.
            result(it)
        }
    }
}
