/*
 * Helpers for the buy/sell panel. getSpaceBuyByBrokers pads a broker count inside parentheses so
 * that counts of different widths line up. For US stocks other than options, the two diff methods
 * recompute the change as price minus a previous close that MarketOpenState picks for the current
 * market state, rounded to four decimals. For every other item they return the diff passed in.
 */
package com.ixnelia.quotes.stock.utlis

import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JNumber
import com.velverio.market.service.marketSocketService.MarketOpenState

object StockBuySellPanUtils {
    /**
     * 经纪数前面空格
     *
     * @param num 经纪数
     * @return 空格
     */
    fun getSpaceBuyByBrokers(num: Int): String {
        // Padding shrinks as digits grow: 5 gives "   (   5)", 42 gives "  (  42)", 123 gives " (
        // 123)". Negative counts take the under-10 branch.
        if (num in 10..99) {
            return "  (  $num)"
        } else if (num < 10) {
            return "   (   $num)"
        } else if (num >= 100) {
            return " ( $num)"
        }

        return ""
    }

    /**
     * 处理美股盘前盘后的涨跌幅（四位小数）
     *
     * @param price  封装成LastPrices多的lastPrice，不同时间传递不同的lastPrice
     * @param diff       默认的涨跌幅
     */
    fun getUSMarketStateDiff(mStockInfo: ItemBaseInfo, price: Float, diff: Float): Float {
        if (ReportBase.isUS(mStockInfo.m_itemcode) && !ReportBase.isUSOption(mStockInfo)) {
            val preClose = MarketOpenState.getUSPreCloseByStateBuySell(mStockInfo.m_prevclose, mStockInfo.m_zxj, mStockInfo)
            // A NaN previous close is returned as NaN rather than computed, so the caller receives
            // no number.
            return if (preClose.isNaN()) {
                Float.NaN
            } else JNumber.keepFourDecimalF(price - preClose)
        }
        return diff
    }

    /**
     * 处理美股盘前盘后的涨跌幅（四位小数）
     *
     * @param price  封装成LastPrices多的lastPrice，不同时间传递不同的lastPrice
     * @param diff       默认的涨跌幅
     */
    fun getUSMarketStateDiffBuySell(mStockInfo: ItemBaseInfo, price: Float, diff: Float): Float {
        if (ReportBase.isUS(mStockInfo.m_itemcode) && !ReportBase.isUSOption(mStockInfo)) {
            val preClose = MarketOpenState.getUSPreCloseByStateBuySell(mStockInfo.m_prevclose, mStockInfo.m_zxj, mStockInfo)
            return if (preClose.isNaN()) {
                Float.NaN
            } else JNumber.keepFourDecimalF(price - preClose)
        }
        return diff
    }
}
