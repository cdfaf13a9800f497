/*
 * Collects stateless helpers for the stock detail page. They copy quote fields between report
 * objects, size the title text, decide whether the trade button shows, and check US market state
 * before detail updates are applied. They also build K-line requests, cache their responses per
 * K-line type, and convert pushed tick and snapshot data into the report types. Most of the
 * decisions read global state from MarketApplication, VersionBConfig, StockUtil and HomeMenuHelper
 * instead of keeping state of their own.
 */
package com.ixnelia.quotes.stock.utlis

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.request.RequestReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick
import com.evdevan.comm.service.reportService.stockdata.TradeTick
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent
import com.evdevan.comm.trade.BaseTradeAgent
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.StockUtil
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.quotes.bean.StockDetailCache
import com.velverio.market.service.stockSocket.StockSocketManager
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean
import com.ixnelia.option.core.data.OptionCacheDataManager
import com.ixnelia.quotes.R
import unnamed.BaseStockBottomViewHolder
import unnamed.HomeMenuHelper
import unnamed.TradeSupport

object StockMainPageHelper {

    private fun unSubscribeNotThisStockRDS(event: StockInfoSocketReceiveEvent) {
        val instance = StockSocketManager.getInstance(null)
        instance.requestItemChannel(event.itemReport.stockCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_REPORT_SNAPSHOT_INTERNET_L10)
        instance.requestItemChannel(event.itemReport.stockCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST)
    }

    /**
     * Copies the price, change, change percent and previous close. The name is overwritten only
     * when the report carries a non-empty one, so an empty name never blanks the stored one.
     */
    fun setStockInfoByItemReport(mStockInfo: ItemBaseInfo, currentItemReport: ItemReport) {
        mStockInfo.m_zxj = currentItemReport.m_nominal
        mStockInfo.zdf = currentItemReport.m_chgPer
        mStockInfo.m_chg = currentItemReport.m_chg
        mStockInfo.m_prevclose = currentItemReport.m_prevclose
        mStockInfo.m_name = if (!TextUtils.isEmpty(currentItemReport.stockName)) currentItemReport.stockName else mStockInfo.m_name
    }

    /**
     * Picks one size for both views from the name length and its digit count. For example, a
     * 13-character name with 5 digits falls in 7..13 with fewer than 6 digits and gets 14f. A name
     * of 6 or fewer characters keeps 16f.
     */
    fun setTextStockNameTextSize(tvTitleStockName: TextView, tvTitleStockCode: TextView) {
        val stName = tvTitleStockName.text.toString()
        val rawX = stName.length
        val rawY = stName.filter { it.isDigit() }.count()
        var textSize = 16f
        if (rawX in 7..13) {
            textSize = if (rawY >= 6) 16f else 14f
        } else if (rawX in 14..20) {
            textSize = if (rawY >= 6) 15f else 12f
        } else if (rawX > 20) {
            textSize = if (rawY >= 6) 14f else 11f
        }
        tvTitleStockName.textSize = textSize
        tvTitleStockCode.textSize = textSize
    }

    /**
     * Runs the scroll through RxJavaUtils after a 100 ms delay. A null layout manager makes the
     * call a no-op.
     */
    fun scrollToTop(layoutManager: VirtualLayoutManager?) {
        RxJavaUtils.delayTime(100L) { layoutManager?.scrollToPositionWithOffset(0, 0) }
    }

    /**
     * Sums each button's current width. A null list returns 0, and buttons not yet laid out count
     * as 0.
     */
    fun getRadioButtonWidth(list: MutableList<out RadioButton>?): Float {
        var value = 0f
        if (list != null)
            for (item in list) {
                value += item.width
            }
        return value
    }

    /**
     * Rules are checked in order. An index hides the button (GONE). Trade-book mode always shows
     * it. When VersionBConfig.isNeedTrade is false, visibility is left as it was. An empty code
     * makes it INVISIBLE and clears the bottom holder. Otherwise the decision depends on whether
     * the code's first character is in the broker's tradable markets.
     */
    fun isShowTradeView(context: Context, tv_gotrade: View, m_itemcode: String, mStockAndMarketType: Int, isAnpan: Boolean, detailBottomViewHolder: BaseStockBottomViewHolder) {
        if (ReportBase.isStockIndex(mStockAndMarketType)) {
            tv_gotrade.visibility = View.GONE
            return
        }
        if (!MarketApplication.isTradeBook()) {
            if (VersionBConfig.isNeedTrade()) {
                if (TextUtils.isEmpty(m_itemcode)) {
                    tv_gotrade.visibility = View.INVISIBLE
                    detailBottomViewHolder.clearData()
                    return
                }
                // The code is known to be non-empty at this point, so taking its first character
                // cannot throw.
                val m_itemcode_head = m_itemcode.substring(0, 1)
                val tradableMarket = BaseTradeAgent.getSupportMarket(context, context.resources.getString(R.string.broker_key))
                if (tradableMarket.contains(m_itemcode_head)) {
                    if (ReportBase.isAStock(m_itemcode)) {
                        tv_gotrade.visibility = View.VISIBLE
                    } else {
                        // A non-A-share code that is in the home menu list, or that is shown in
                        // anpan mode, shows the button only when anpan trading is enabled.
                        if (HomeMenuHelper.menuBeanList.contains(m_itemcode) || isAnpan) {
                            if (VersionBConfig.isAnpanNeedTrade()) {
                                tv_gotrade.visibility = View.VISIBLE
                            } else {
                                tv_gotrade.visibility = View.GONE
                            }

                        } else {
                            tv_gotrade.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // A market the broker does not support hides the button but keeps its space
                    // (INVISIBLE) and clears the bottom holder's data.
                    tv_gotrade.visibility = View.INVISIBLE
                    detailBottomViewHolder.clearData()
                }
            }
        } else {
            tv_gotrade.visibility = View.VISIBLE
        }
    }


    /**
     * Acts only outside trade-book mode and only for A-share codes. In every other case the button
     * keeps its visibility. The stock type and the m_hgt and m_sgt report flags decide the result
     * through TradeSupport.canTrade.
     */
    fun isShowTradeViewByAStock(tv_gotrade: TextView, m_itemcode: String?, t: ResponseReportAndOL, detailBottomViewHolder: BaseStockBottomViewHolder) {
        if (!MarketApplication.isTradeBook() && ReportBase.isAStock(m_itemcode)) {
            val stockType = t.m_itemBaseInfo.m_type
            if (TradeSupport.canTrade(m_itemcode, stockType, t.m_report.m_hgt, t.m_report.m_sgt)) {
                tv_gotrade.visibility = View.VISIBLE
            } else {
                tv_gotrade.visibility = View.GONE
                detailBottomViewHolder.clearData()
            }
        }
    }

    /**
     * Returns true only for a US code when the pan-hou type is non-zero or the US market status
     * equals "E". It returns false for every other code.
     */
    fun isUSMarketStateNotRight(mStockInfo: ItemBaseInfo): Boolean {
        if (ReportBase.isUSZhengGuCode(mStockInfo)) {
            val currentPanHouType = StockUtil.getMarketPanHouType()
            val usMarketStatus = StockUtil.getUSMarketStatus()
            if (currentPanHouType != 0 || usMarketStatus == "E") {
                return true
            }
        }
        return false
    }

    /**
     * Returns true for a US code when the market-wide pan-hou type differs from the type currently
     * shown, unless the shown type is 101. Callers use true to skip updating the detail list.
     */
    fun isUSCurrentMarketStateNotRight(mStockInfo: ItemBaseInfo): Boolean {
        if (ReportBase.isUSZhengGuCode(mStockInfo)) {
            val currentPanHouType = StockUtil.getMarketPanHouType()
            val stockPanHouType = StockUtil.getCurrentPanHouType()
            //美股盘类型切换时，明细界面不更新
            if (currentPanHouType != stockPanHouType && stockPanHouType != 101) {
                LogUtils.e("\u5e02\u573a\u72b6\u6001\u548c\u5f53\u524d\u663e\u793a\u72b6\u6001\u4e0d\u4e00\u81f4 ,\u660e\u7ec6\u4e0d\u66f4\u65b0")
                return true
            }
        }
        return false
    }

    /**
     * A report for a different code than m_itemcode is always rejected. For a matching US code the
     * same pan-hou and "E" checks as isUSMarketStateNotRight apply. Any other matching report is
     * accepted.
     */
    fun currentItemReportIsIllegal(m_report: ItemReport, m_itemcode: String, itemBaseInfo: ItemBaseInfo): Boolean {
        if (!TextUtils.equals(m_report.stockCode, m_itemcode)) {
            return true
        } else {
            if (ReportBase.isUSZhengGuCode(itemBaseInfo)) {
                if (StockUtil.getMarketPanHouType() != 0) {
                    return true
                }
                return StockUtil.getUSMarketStatus() == "E"
            }
        }
        return false
    }

    fun saveLinkCodeNominal(m_itemcode: String, zxj: Float) {
        OptionCacheDataManager.setOptionLinkCodeNominalCache(m_itemcode, zxj)
    }

    //有可能是历史K线而不是点击底下Tab传过来的type,所以要做一下特殊处理
    fun isKlineType(mCurKLineType: String): Boolean {
        // Any value other than these two, including an empty string, counts as a K-line type.
        return mCurKLineType != "ol" && mCurKLineType != "5_ol"
    }

    /**
     * The request always asks for 200 items and carries session data from JybApiUtils. The start
     * time is sent only while paging left into older data; otherwise an empty start is sent.
     * endMin is sent only for the "minute" type while paging.
     */
    fun getRequestReportAndKLineMinute(m_itemcode: String, mCurKLineType: String, mCurFuQuanType: Int, min: Int, klineLeftScrollEnd: Boolean, starttime: String, endMin: String?): RequestReportAndKLine {
        var hqReqReportKline = RequestReportAndKLine()
        JybApiUtils.putSession(BaseApplication.baseContext, hqReqReportKline)
        hqReqReportKline.m_itemcode = m_itemcode
        hqReqReportKline.m_type = mCurKLineType
        hqReqReportKline.m_count = 200
        if (TextUtils.equals(mCurKLineType, "minute")) {
            hqReqReportKline.m_count = 200
        }
        hqReqReportKline.m_fq = mCurFuQuanType
        hqReqReportKline.min = min
        if (klineLeftScrollEnd) {
            hqReqReportKline.m_start = starttime
        } else {
            hqReqReportKline.m_start = ""
        }
        if (klineLeftScrollEnd && TextUtils.equals(mCurKLineType, "minute")) {
            hqReqReportKline.endMin = endMin
        }
        return hqReqReportKline
    }

    /**
     * Only a response that was not loaded by left-scroll paging is cached. The entry for klineType
     * is replaced, so each type keeps one response.
     */
    fun saveKlineCache(t: ResponseReportAndKLine, klineType: String, klineLeftScrollEnd: Boolean, stockDetailCache: StockDetailCache?) {
        if (!klineLeftScrollEnd && stockDetailCache != null && stockDetailCache.mReportAndKLine != null) {
            stockDetailCache.mReportAndKLine?.remove(klineType)
            stockDetailCache.mReportAndKLine.put(klineType, t)
        }
    }

    /**
     * Returns null when there is no cache, no map, or no entry for the type. Any exception from
     * the lookup is printed and also yields null.
     */
    fun getCacheResponseReportAndKLine(stockDetailCache: StockDetailCache?, mCurKLineType: String): ResponseReportAndKLine? {
        var responseReportAndKLineTemp: ResponseReportAndKLine? = null
        try {
            if (stockDetailCache != null && stockDetailCache.mReportAndKLine != null) {
                responseReportAndKLineTemp = stockDetailCache.mReportAndKLine.get(mCurKLineType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return responseReportAndKLineTemp
    }

    /**
     * Turnover is computed as price times volume, for example 10.5 × 200 = 2100. Only the first
     * character of cType becomes the trade type, and an empty cType leaves the trade type unset.
     */
    fun getTradeTick(tradeTick: StPushTradeTick): TradeTick {
        val tick = TradeTick()
        tick.m_price = tradeTick.fPrice
        val m_price = tick.m_price
        tick.m_time = tradeTick.time
        tick.m_vol = tradeTick.nShare
        tick.turnover = m_price * tick.m_vol
        tick.m_lastpos = tradeTick.nTickID
        if (!TextUtils.isEmpty(tradeTick.cType)) {
            val strings_cType = tradeTick.cType.toCharArray()
            if (strings_cType.isNotEmpty())
                tick.m_tradeType = strings_cType[0]
        }
        return tick
    }

    /**
     * 实体类转换
     */
    fun getUSPanHouItemReport(snapshotItemBean: USPanHouSnapshotItemBean): ItemReport {
        // Maps only the current price, high, time, date, code, previous close and volume. Every
        // other ItemReport field keeps its default value.
        val itemReport = ItemReport()
        itemReport.m_nominal = snapshotItemBean.xj
        itemReport.m_high = snapshotItemBean.hi
        itemReport.m_time = snapshotItemBean.time
        itemReport.m_date = snapshotItemBean.date
        itemReport.stockCode = snapshotItemBean.code
        itemReport.m_prevclose = snapshotItemBean.zs
        itemReport.m_shares = snapshotItemBean.zl
        return itemReport

    }


    fun isRecycleViewScrollingState(newState: Int): Boolean {
        // any state other than idle counts as scrolling
        return newState != RecyclerView.SCROLL_STATE_IDLE
    }


}
