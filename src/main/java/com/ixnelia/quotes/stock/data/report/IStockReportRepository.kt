/*
 * Sets out what a stock report repository must provide: registering and unregistering a stock
 * against a lifecycle owner, suspend functions that request full report, ten-level, intraday,
 * five-day and K-line data, and three LiveData properties that observers read. Every request
 * function returns Unit, so callers get results by observing the LiveData, not from return values.
 */
package com.ixnelia.quotes.stock.data.report

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.evdevan.comm.service.reportService.request.RequestReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.evdevan.comm.service.reportService.response.ResponseStockNDayOLData
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.ixnelia.quotes.stock.mvvm.uistate.StockReportAndOLUIState

/**
 * 仓储层接口 - 抽象数据获取逻辑
 */
interface IStockReportRepository {
    /**
     * from is optional and defaults to an empty string, so callers may leave it out.
     */
    fun registerStockInfo(
        lifecycleOwner: LifecycleOwner,
        mStockInfo: ItemBaseInfo,
        isHasSnapIndex: Boolean, from: String = ""
    )
    /**
     * Takes the same owner and stock info as registerStockInfo but has no snapshot-index flag or
     * from argument.
     */
    fun unRegisterStockInfo(lifecycleOwner: LifecycleOwner, mStockInfo: ItemBaseInfo)

    /**
     * 详情数据：RDS请求
     */
    suspend fun getStockReportFullInfo(reportAndOL: ResponseReportAndOL, stockCode: String)

    /**
     * 详情数据：RDS十档
     */
    suspend fun getStockTenDangReportInfo(reportAndOL: ResponseReportAndOL, stockCode: String?)

    /**
     * 分时数据：RDS请求分时基础数据
     */
    suspend fun getStockOLData(responseReportAndOL: ResponseReportAndOL, m_itemcode: String, mStockInfo: ItemBaseInfo)

    /***
     * 五日分时：RDS请求
     */
    suspend fun getStockFiveDayOLData(mStockInfo: ItemBaseInfo, m_itemcode: String, end: String?, endMin: String?)


    /***
     * K线图：RDS请求
     */
    suspend fun getStockKlineMinuteData(
        requestReportAndKLine: RequestReportAndKLine,
        isAdd: Boolean,
        reportAndKLine: ResponseReportAndKLine
    )

    /***
     * K线图：历史K线数据
     */
    suspend fun getStockHistoryKlineData(
        responseReportAndKLine: ResponseReportAndKLine,
        m_itemcode: String?,
        mCurKLineType: String,
        mCurFuQuanType: Int,
        startTime: String,
        endTime: String,
        klineLeftScrollEnd: Boolean
    )

    /***
     * UI状态
     */
    val stockReportAndOLUIStateLiveData: LiveData<StockReportAndOLUIState>

    /***
     * 价格图数据
     */
    val stockHistoryKlineLiveData: LiveData<ResponseReportAndKLine>

    /***
     * 五日走势图数据
     */
    val itemFiveDayOLTimeLiveData: LiveData<ResponseStockNDayOLData>

}
