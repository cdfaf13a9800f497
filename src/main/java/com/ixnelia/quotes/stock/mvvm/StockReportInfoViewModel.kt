/*
 * Backs a stock quote screen: it forwards requests to an IStockReportRepository, to RDS socket
 * request helpers and to HTTP services, and exposes their results as LiveData. Repository calls
 * are launched in viewModelScope, and their results surface through LiveData objects that the
 * repository owns and this class re-exposes. Socket and HTTP callbacks post into LiveData held
 * here. Several methods act only when the repository is a particular concrete class. Otherwise
 * they do nothing. ResponseReportAndOL objects passed in are changed in place and then reposted
 * whole through itemReportData.
 */
package com.ixnelia.quotes.stock.mvvm

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evdevan.comm.base.SingleLiveEvent
import com.evdevan.comm.http.callback.BaseCacheCallBack
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.request.RequestReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.evdevan.comm.service.reportService.response.SnapIndex
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.utils.JNumber
import com.velverio.market.service.MarketBaseService
import com.velverio.market.service.home.HomeService
import com.velverio.market.service.marketSocketService.MarketOpenState
import com.velverio.market.service.newstockService.response.ResponseStockStatusBean
import com.velverio.market.service.stockSocket.MarketRDSRequestUtils
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSItemStaticResponse
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.stock.data.report.BaseReportRepository
import com.ixnelia.quotes.stock.data.report.IStockReportRepository
import com.ixnelia.quotes.stock.data.report.StockReportRepository
import com.ixnelia.quotes.stock.utlis.StockReportRDSRequestUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The default is StockReportRepository. An injected implementation that is neither
 * StockReportRepository nor BaseReportRepository makes the type-checked methods below, such as the
 * rank, index-list and snapshot requests, silently do nothing.
 */
open class StockReportInfoViewModel(val reportRepository: IStockReportRepository = StockReportRepository()) :
    ViewModel() {

    /*美股交易状态*/
    val usPanHouStateLiveData = SingleLiveEvent<String>()
    /*美股快照*/
    val usSnapshotLiveData = SingleLiveEvent<String>()

    /*指数*/
    val jybIndexListLiveData = SingleLiveEvent<ArrayList<SnapIndex>>()
    /**
     * Both rank request methods write here, so whichever collection emits last decides what
     * observers see.
     */
    val marketSHZPLiveData = SingleLiveEvent<ArrayList<IBaseTableViewItemEntity>>()

    /**
     * These three are the repository's own LiveData instances, so anything the repository posts
     * reaches observers of this view model directly.
     */
    val stockHistoryKlineLiveData = reportRepository.stockHistoryKlineLiveData
    val reportAndOLResponseStateLiveData = reportRepository.stockReportAndOLUIStateLiveData
    val itemFiveDayOLTimeLiveData = reportRepository.itemFiveDayOLTimeLiveData

    /**
     * These two are plain MutableLiveData, so they keep their last value and hand it to observers
     * that subscribe later.
     */
    val aiTradeSeekData = MutableLiveData<ResponseAdlist>()
    val ahStockStatusData = MutableLiveData<ResponseStockStatusBean.DataBean?>()

    /**
     * Posted by getItemStaticDataOnly and requestAIndexData, each time with the caller's own
     * ResponseReportAndOL after it was filled in.
     */
    val itemReportData = SingleLiveEvent<ResponseReportAndOL>()


    /**
     * 获取AH股状态
     *
     * @param stockCode
     */
    @SuppressLint("CheckResult")
    fun getAHStockStatusData(stockCode: String) {
        // Only A-share codes send a request; any other code returns without touching
        // ahStockStatusData.
        if (ReportBase.isAStock(stockCode)) {
            MarketBaseService.getInstance()
                .getStockInfo(stockCode, "", "2", object : BaseCacheCallBack<ResponseStockStatusBean?>() {
                    // Failures are ignored, so ahStockStatusData keeps whatever value it had
                    // before.
                    override fun onFailure(failure: String) {

                    }

                    override fun onFinish(responseStockStatusBean: ResponseStockStatusBean?, isFromCache: Boolean) {
                        // A response without data, or whose data has no stockStatus, is dropped,
                        // so null is never posted even though the LiveData type allows it.
                        if (responseStockStatusBean?.data == null || responseStockStatusBean.data.stockStatus == null) {
                            return
                        }
                        // postValue is used because it is accepted from any thread the callback
                        // runs on.
                        ahStockStatusData.postValue(responseStockStatusBean.data)
                    }

                })
        }
    }

    /**
     * ai寻股入口
     */
    @SuppressLint("CheckResult")
    fun getAiTradeSeekData(context: Context) {
        // isFromCache is ignored in onFinish, so a cached list and a fresh one are posted alike.
        HomeService.getInstance()
            .queryAdvertisementList(
                context,
                64,
                "aiAnswering",
                "",
                object : BaseCacheCallBack<ResponseAdlist>() {
                    override fun onFailure(failure: String) {

                    }

                    override fun onFinish(responseAdlist: ResponseAdlist, isFromCache: Boolean) {
                        aiTradeSeekData.postValue(responseAdlist)
                    }
                })
    }

    /*五日分时数据*/
    fun execReqReportAppointFS(mStockInfo: ItemBaseInfo, m_itemcode: String, end: String?, endMin: String?) {
        // The repository call's return value is not used, so results can reach the UI only through
        // the repository's own LiveData. The coroutine is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            reportRepository.getStockFiveDayOLData(
                mStockInfo,
                m_itemcode,
                end,
                endMin
            )
        }
    }

    /**
     * 请求历史K线数据
     */
    fun getHistoryKlineDataByRDS(
        responseReportAndKLine: ResponseReportAndKLine,
        m_itemcode: String?,
        mCurKLineType: String,
        mCurFuQuanType: Int,
        startTime: String,
        endTime: String,
        klineLeftScrollEnd: Boolean
    ) {

        // klineLeftScrollEnd and the time range are passed through unchanged; this method adds no
        // checks of its own.
        viewModelScope.launch {
            reportRepository.getStockHistoryKlineData(
                responseReportAndKLine,
                m_itemcode,
                mCurKLineType,
                mCurFuQuanType,
                startTime,
                endTime,
                klineLeftScrollEnd
            )
        }
    }

    /**
     * 获取股票基础静态数据
     */
    fun getItemStaticDataOnly(responseReportAndOL: ResponseReportAndOL, m_itemcode: String?) {
        // A null response, or one that fails isNotNullData, is dropped without posting anything.
        RDSRequestUtils.getInstance()
            .requestStockStaticDataByRDS(m_itemcode) { response ->
                if (null != response) {
                    val staticResponse = response as RDSItemStaticResponse
                    if (RDSItemStaticResponse.isNotNullData(staticResponse)) {
                        // A throwaway ResponseReportAndKLine is passed in, so only what the parser
                        // writes into responseReportAndOL is kept and posted.
                        RDSSocketParser.getInstance()
                            .parseRDSItemStaticData(responseReportAndOL, ResponseReportAndKLine(), staticResponse)
                        itemReportData.postValue(responseReportAndOL)
                    }
                }
            }
    }


    /**
     * 请求快照走势数据，美股期权使用关联正股代码。
     */
    fun getSnapIndexDataByRDS(
        responseReportAndOL: ResponseReportAndOL,
        mStockAndMarketType: Int,
        m_itemcode: String
    ) {
        // For a US option with a non-empty linked code, the linked code is requested. For example,
        // link code "ABC" with item code "XYZ" sends "ABC". An empty or null link falls back to
        // m_itemcode.
        val usOptionLinkStockCode = responseReportAndOL.m_report.usOptionLinkStockCode
        val requestCode = if (ReportBase.isUSOption(mStockAndMarketType) && !TextUtils.isEmpty(
                usOptionLinkStockCode
            )
        ) usOptionLinkStockCode else m_itemcode
        // requestCode comes either from a link that passed the isEmpty check or from the non-null
        // m_itemcode, so the !! below holds.
        if (reportRepository is BaseReportRepository) {
            reportRepository.getSnapIndexDataByRDS(
                responseReportAndOL,
                requestCode!!
            )
        }
    }

    /**
     * 获取分钟K线数据
     *
     * @param isAdd ：是否为左滑加载更多
     */
    fun getStockKlineMinuteData(
        requestReportAndKLine: RequestReportAndKLine, isAdd: Boolean,
        reportAndKLine: ResponseReportAndKLine
    ) {
        // isAdd is passed through so the repository can tell a left-scroll load-more from a fresh
        // load.
        viewModelScope.launch {
            reportRepository.getStockKlineMinuteData(requestReportAndKLine, isAdd, reportAndKLine)
        }
    }

    /**
     * rds拉取股票分时数据
     */
    fun getStockOLData(
        responseReportAndOL: ResponseReportAndOL, m_itemcode: String, mStockInfo: ItemBaseInfo
    ) {

        viewModelScope.launch {
            reportRepository.getStockOLData(responseReportAndOL, m_itemcode, mStockInfo)
        }
    }

    /**
     * 报价接口(实时)
     *
     */
    fun getStockReportFullInfo(reportAndOL: ResponseReportAndOL, stockCode: String?) {
        // A null stockCode launches nothing.
        stockCode?.let {
            viewModelScope.launch {
                reportRepository.getStockReportFullInfo(reportAndOL, stockCode)
            }
        }

    }


    /**
     * 获取十档报价数据
     */
    fun getStockTenDangReportByRDS(responseReportAndOL: ResponseReportAndOL, stockCode: String?) {

        // Unlike getStockReportFullInfo, a null stockCode is passed on to the repository
        // unchanged.
        viewModelScope.launch {
            reportRepository.getStockTenDangReportInfo(responseReportAndOL, stockCode)
        }

    }


    /**
     * 注册行情
     */
    fun registerStockInfo(
        lifecycleOwner: LifecycleOwner,
        mStockInfo: ItemBaseInfo,
        isHasSnapIndex: Boolean,
        from: String = "",
    ) {
        // Registration is delegated synchronously and tied to lifecycleOwner, so the repository
        // can follow that owner's lifecycle.
        reportRepository.registerStockInfo(lifecycleOwner, mStockInfo, isHasSnapIndex, from)
    }


    fun unRegisterStockInfo(m_itemcode: String) {
    }

    fun requestAIndexData(responseReportAndOL: ResponseReportAndOL?, m_itemcode: String) {
        // Only the two average-price fields, zsljj and zsljs, are copied into m_report. The same
        // object is then reposted, so other report fields keep their current values.
        StockReportRDSRequestUtils.requestOlDataByRDS(m_itemcode) { response ->
            val avePriceResponse = response as RDSOlTimeResponse
            if (RDSOlTimeResponse.isNotNullAvePrice(avePriceResponse) && null != responseReportAndOL) {
                val m_report: ItemReport? = responseReportAndOL.m_report
                if (null != m_report) {
                    m_report.zsljj = JNumber.getDouble(avePriceResponse.stext.data.avgprice.zsljj)
                    m_report.zsljs = JNumber.getDouble(avePriceResponse.stext.data.avgprice.zsljs)
                    itemReportData.postValue(responseReportAndOL)
                }

            }
        }
    }

    /**
     * 获取指定Index信息
     */
    private fun requestJybIndexList(responseReportAndOL: ResponseReportAndOL?) {
        // Nothing happens when the report or its jybindexlist is null. Each list the call emits is
        // posted to jybIndexListLiveData.
        responseReportAndOL?.m_report?.jybindexlist?.let {
            if (reportRepository is StockReportRepository) {
                reportRepository.getJybIndexListData(it).subscribe(jybIndexListLiveData::postValue)
            }
        }
    }


    /**
     * Here sort is taken before mSortType in the same order the repository expects. Contrast
     * requestMarketSHZPRank, whose parameter order differs.
     */
    fun requestItemSHZPRank(
        code: String?, mShzpType: Int, mSortType: Int, sort: Int, tongJiType: Int, start: Int, count: Int
    ) {
        if (reportRepository is StockReportRepository) {
            // flowOn(Dispatchers.IO) moves the upstream work onto IO. Collection stays in
            // viewModelScope (the main thread), which sets each result.
            viewModelScope.launch {
                reportRepository.requestStockSHZPRankData(
                    code, mShzpType, mSortType, sort, tongJiType, start, count
                ).flowOn(Dispatchers.IO).collect { marketSHZPLiveData.value = ArrayList(it) }
            }
        }
    }

    /**
     * Callers pass sort before mSortType, but the repository call receives mSortType first.
     */
    fun requestMarketSHZPRank(
        mShzpType: Int, sort: Int, mSortType: Int, start: Int, count: Int
    ) {
        if (reportRepository is StockReportRepository) {
            viewModelScope.launch {
                reportRepository.requestMarketSHZPRankFlow(mShzpType, mSortType, sort, start, count)
                    .flowOn(Dispatchers.IO).collect { marketSHZPLiveData.value = ArrayList(it) }
            }
        }
    }

    /**
     * For now the only one-time request is the index list, which needs a report with a
     * jybindexlist.
     */
    fun requestOneTimeData(responseReportAndOL: ResponseReportAndOL?) {
        requestJybIndexList(responseReportAndOL)
    }

    /**
     * 美股专用，交易状态
     *
     * @param m_itemcode
     */
    @SuppressLint("CheckResult")
    fun requestUSTradeStatusDataByRDS(m_itemcode: String?) {
        // Uses value assignment, which LiveData accepts only on the main thread, so the callback
        // must be delivered there.
        MarketRDSRequestUtils.requestUSTradeStatusDataByRDS(m_itemcode) { s -> usPanHouStateLiveData.value = s }
    }

    /**
     * 美股专用，快照买卖盘数据
     */
    @SuppressLint("CheckResult")
    fun requestSnapshotBADataByRDS(stockCode: String) {
        // The requested stockCode is posted, not the callback's string s, so observers learn which
        // code was refreshed rather than the snapshot content.
        MarketRDSRequestUtils.requestUSSnapshotBADataByRDS(stockCode) { s -> usSnapshotLiveData.postValue(stockCode) }
    }


    /**
     * 请求美股分时交易时段数据，已有数据时不再请求
     */
    fun requestUsOLAllTime() {
        // MarketOpenState.tsList is shared state; once any call has filled it, later calls return
        // at once.
        if (null != MarketOpenState.tsList) return
        RDSRequestUtils.getInstance().requestUSOlDataByRDS(
            "N--", "101",
            object : OnRDSResponseListener {
                override fun onSuccess(baseRDSResponse: BaseRDSResponse?) {
                    val stext =
                        (baseRDSResponse as RDSOlTimeResponse?)!!.stext
                    if (stext?.data != null) {
                        val ts = stext.data.ts
                        // A null ts leaves tsList null, so the next call requests again.
                        if (null != ts) {
                            MarketOpenState.tsList = ts
                        }
                    }
                }
            })
    }
}
