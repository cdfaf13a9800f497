/*
 * Holds the shared output state of a stock detail repository: three LiveData streams (report and
 * intraday UI state, history K-line, five-day intraday) and a StateFlow of pushed reports, which
 * the post helpers fill once socket replies arrive. Parsing goes through the RDSSocketParser
 * singleton. The parser writes into the response objects it is given, and intraday data is also
 * cached per item code. The snapshot-index path runs two request layers: a market static snapshot
 * reply supplies the index list, then one Observable per index is zipped so the UI state is posted
 * once, after every index reply has been parsed. Building a minute K-line request also resets
 * flags on RDSSocketParser that every user of the parser shares, and subscribeSnapIndex rewrites
 * MarketQuoteHelper's shared lists before it registers a socket channel.
 */
package com.ixnelia.quotes.stock.data.report

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.base.MarketsConstants
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.request.RequestReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.evdevan.comm.service.reportService.response.ResponseStockNDayOLData
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.service.stockSocket.StockSocketManager
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSKlineMinuteResponse
import com.velverio.market.service.stockSocket.response.RDSMarketStaticDataResponse
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import com.velverio.market.service.stockSocket.response.RDSStockIndexResponse
import com.ixnelia.quotes.stock.mvvm.uistate.StockReportAndOLUIState

import java.util.ArrayList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import io.reactivex.schedulers.Schedulers
import unnamed.MarketQuoteHelper
import io.reactivex.Observable
import unnamed.RequestHandle
import unnamed.Subscribable

/**
 * 仓储层基类 - 封装数据刷新的核心逻辑
 */
abstract class BaseReportRepository : IStockReportRepository {
    /**
     * Unlike the other holders, this one is public and mutable, so code outside this class can set
     * the UI state directly; observers read it through stockReportAndOLUIStateLiveData.
     */
    val _reportAndOLUIStateLiveData =
        MutableLiveData<StockReportAndOLUIState>()
    private val _stockHistoryKlineLiveData = MutableLiveData<ResponseReportAndKLine>()
    private val _itemFiveDayOLTimeLiveData = MutableLiveData<ResponseStockNDayOLData>()
    /**
     * Starts with an empty ItemReport, so a collector of pushItemReport gets a value as soon as it
     * starts collecting.
     */
    private val _pushItemReport = MutableStateFlow(ItemReport())
    val pushItemReport = _pushItemReport.asStateFlow()

    override val stockReportAndOLUIStateLiveData: LiveData<StockReportAndOLUIState>
        get() = _reportAndOLUIStateLiveData
    override val stockHistoryKlineLiveData: LiveData<ResponseReportAndKLine>
        get() = _stockHistoryKlineLiveData
    override val itemFiveDayOLTimeLiveData: LiveData<ResponseStockNDayOLData>
        get() = _itemFiveDayOLTimeLiveData

    /**
     * Does nothing here, so a subclass that does not override it never posts ten-level data.
     */
    override suspend fun getStockTenDangReportInfo(
        reportAndOL: ResponseReportAndOL,
        stockCode: String?
    ) {
    }

    /**
     * Falls back to the locally stored type only when the current type is -1; for example, current
     * -1 and local 2 gives 2, while any other current value is returned unchanged.
     */
    private fun getSelectedUSPeriod(): Int {
        val panHouType = StockUtil.getCurrentPanHouType()
        return if (panHouType == -1) StockUtil.getLocalPanHouType() else panHouType
    }

    /**
     * Parses, then caches, then publishes. Publishing uses the value setter, so this must run on
     * the main thread, unlike the five-day and K-line helpers, which use postValue.
     */
    fun postOLDataLiveData(
        baseRDSResponse: BaseRDSResponse?,
        responseReportAndOL: ResponseReportAndOL,
        m_itemcode: String,
        isSaveToCache :Boolean = true
    ) {
        parseOlTimToReportOl(baseRDSResponse, responseReportAndOL)
        if (isSaveToCache) {
            RDSSocketParser.getInstance().setReportAndOLToCache(m_itemcode, responseReportAndOL)
        } else if (ReportBase.isUS(m_itemcode)) {
            RDSSocketParser.getInstance().setReportAndOLToCache(m_itemcode, responseReportAndOL, getSelectedUSPeriod())
        }
        _reportAndOLUIStateLiveData.value =
            StockReportAndOLUIState.OLTimeState(responseReportAndOL)
    }

    /**
     * The cast throws if the response is null or is another RDS response type. Nothing is
     * returned, so callers read the parsed result from responseReportAndOL afterwards.
     */
    fun parseOlTimToReportOl(
        baseRDSResponse: BaseRDSResponse?,
        responseReportAndOL: ResponseReportAndOL
    ) {
        RDSSocketParser.getInstance().parseRDSOlTime(
            responseReportAndOL,
            baseRDSResponse as RDSOlTimeResponse
        )
    }

    /**
     * Parsing runs on the calling thread, and postValue lets that thread be a background one. The
     * market type given to the parser is derived from mStockInfo.
     */
    fun postFiveDayOLLiveData(
        mStockInfo: ItemBaseInfo?,
        m_itemcode: String?,
        t: RDSKlineMinuteResponse?
    ) {
        // 解析数据
        val nDay_OL_Data = RDSSocketParser.getInstance()
            .parseFiveDayOlData(m_itemcode, MarketsConstants.getStockAndMarketType(mStockInfo), t)
        // ol is null when the parsed data has no n-day report; the log then shows -1 for each
        // size, as it does for any missing list.
        val ol = nDay_OL_Data.getnDaysResponseReportAndOL()?.m_ol
        LogUtils.d(
            "[DEBUG-USNIGHT] five day parsed code=$m_itemcode period=${getSelectedUSPeriod()} tsSize=${ol?.m_tses?.size ?: -1} unitSize=${ol?.m_units?.size ?: -1} allUnitSize=${ol?.m_allUnitsArr?.size ?: -1}"
        )
        _itemFiveDayOLTimeLiveData.postValue(nDay_OL_Data)
    }

    fun postKlineDataLiveData(reportAndKLine: ResponseReportAndKLine) {
        _stockHistoryKlineLiveData.postValue(reportAndKLine)
    }

    /**
     * isOver and needLoadMoreDays are static on RDSSocketParser, so building a request clears that
     * state for every user of the parser, not only for this item.
     */
    fun requestReportAndKLine(
        m_itemcode: String?,
        mStockInfo: ItemBaseInfo?,
        end: String?,
        endMin: String?
    ): RequestReportAndKLine {
        RDSSocketParser.isOver = false
        RDSSocketParser.needLoadMoreDays = 0

        val request = RequestReportAndKLine()
        // Checks are tried in order: isAStock by code, isHKStock and isHKF by stock info, then
        // isUS by code, where a stored preference picks 7200 over 2000; anything else gets 6000.
        // For example, a US code with the preference unset gets 2000.
        val size = if (ReportBase.isAStock(m_itemcode)) {
            1300
        } else if (ReportBase.isHKStock(mStockInfo)) {
            1700
        } else if (ReportBase.isHKF(mStockInfo)) {
            4300
        } else if (ReportBase.isUS(m_itemcode)) {
            if (JPreferences.getInstance(BaseApplication.baseContext)
                    .getBoolean(
                        "flag_select_kline_uspanqian_5fs_status",
                        false
                    )
            ) 7200 else 2000
        } else {
            6000
        }
        LogUtils.d(
            "m_itemcode  execReqReportAppointFS " + m_itemcode
        )

        request.m_itemcode = m_itemcode
        request.m_count = size
        // Every request built here has type minute, min 1 and m_fq -1; end becomes m_start, and
        // endMin is copied unchanged.
        request.m_type = "minute"
        request.m_fq = -1
        request.min = 1
        request.m_start = end
        request.endMin = endMin
        return request
    }

    /***
     * 指数快照
     */
    fun getSnapIndexDataByRDS(
        res: ResponseReportAndOL,
        code: String?
    ) {
        val snap = res.snap
        // For isWLNX items, nothing is requested or posted.
        if (StockUtil.isWLNX(res.m_itemBaseInfo)) {
            return
        }
        RDSRequestUtils.getInstance().requestSnapIndexByRDS(code) { data ->
            // 快照处理
            RDSSocketParser.getInstance()
                .parseRDSMarketStaticData(res, data as RDSMarketStaticDataResponse)
            val snapIndexs = res.snapIndexs
            // Nothing is posted if parsing the snapshot left snapIndexs null or empty.
            if (snapIndexs == null || snapIndexs.isEmpty()) {
                return@requestSnapIndexByRDS
            }
            // One Observable per index code, in the same order as snapIndexs.
            val sni = ArrayList<Observable<RDSStockIndexResponse>>()
            val mSnapIndexArrSize = snapIndexs.size
            for (i in 0 until mSnapIndexArrSize) {
                val snapIndex = snapIndexs[i]
                val m_itemcode_ = snapIndex.code
                val observable: Observable<RDSStockIndexResponse> = getIndexDataByRDS(m_itemcode_)
                sni.add(observable)
            }
            // zip fires only after every source has emitted, so all the index replies are parsed
            // into the same res before it is posted. postValue keeps the update valid on whatever
            // thread the zip runs on.
            Observable.zip(sni) { results: Array<Any> ->
                // 解析指数
                for (result in results) {
                    RDSSocketParser.getInstance().parseRDSStockIndexInfoData(res, result as RDSStockIndexResponse)
                }
                res
            }.subscribe { result: ResponseReportAndOL ->
                _reportAndOLUIStateLiveData.postValue(
                    StockReportAndOLUIState.SnapIndexState(result)
                )
            }
        }
    }

    /**
     * 请求指数数据
     */
    fun getIndexDataByRDS(code: String): Observable<RDSStockIndexResponse> {
        // Each reply is passed on with onNext; no onComplete or onError is ever signalled here.
        // subscribeOn starts the request on an io thread.
        return Observable.create(Subscribable { t: RequestHandle<RDSStockIndexResponse> ->
            RDSRequestUtils.getInstance().requestIndexDataByRDS(code) { data ->
                t.onNext(
                    data as RDSStockIndexResponse
                )
            }
        }).subscribeOn(Schedulers.io())
    }

    /**
     * Does nothing when isHasSnapIndex is false or pendingSnapList is null or empty.
     */
    fun subscribeSnapIndex(isHasSnapIndex: Boolean) {
        if (isHasSnapIndex) {
            val mSnapIndexArr = MarketQuoteHelper.pendingSnapList
            if (mSnapIndexArr == null || mSnapIndexArr.isEmpty()) {
                return
            }
            // Both shared collections are cleared first, so only entries from this call get
            // registered.
            MarketQuoteHelper.alertList.clear()
            MarketQuoteHelper.codeMap.clear()
            val mSnapIndexArrSize = MarketQuoteHelper.pendingSnapList.size
            for (i in 0 until mSnapIndexArrSize) {
                val snapIndex = MarketQuoteHelper.pendingSnapList[i]
                val code = snapIndex.code
                // Entries with an empty now or zdf are skipped. Otherwise close = now / (1 + zdf /
                // 100); for example, now 110 and zdf 10 give 100. toFloat throws on text that is
                // not numeric.
                if (!TextUtils.isEmpty(snapIndex.now) && !TextUtils.isEmpty(snapIndex.zdf)) {
                    val close =
                        snapIndex.now.toFloat() / (1f + snapIndex.zdf.toFloat() / 100f)
                    MarketQuoteHelper.codeMap.put(snapIndex.code, close)
                    MarketQuoteHelper.alertList.add(code)
                    MarketQuoteHelper.getInstance().cacheSnapIndex(code, snapIndex)
                }
            }
            // If getInstance returns null, the safe call skips the subscription. The call still
            // runs when every entry was skipped, and then it passes an empty alertList.
            StockSocketManager.getInstance(null)
                ?.requestItemChannel(MarketQuoteHelper.alertList, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST)
        }
    }

}
