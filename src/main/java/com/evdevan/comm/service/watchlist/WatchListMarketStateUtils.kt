/*
 * Reduces a MarketStates snapshot to booleans by testing the first character of each market's
 * state string: getMarketIsClose and getMarketStateHKIsClose look for "c", and getMarketStateBean
 * looks for "o". In getMarketIsClose the stock code, through the ReportBase tests, picks the one
 * field consulted. A null snapshot gives false in both close checks.
 */
package com.evdevan.comm.service.watchlist

import android.text.TextUtils
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.MarketStates
import com.evdevan.comm.service.watchlist.bean.MarketStateBean
import com.evdevan.comm.utils.JDate

object WatchListMarketStateUtils {

    /**
     * 判断当前交易市场是否休市
     */
    fun getMarketIsClose(mStockInfo: ItemBaseInfo, m_marketStates: MarketStates?): Boolean {
        // Branches are tried in order and the first hit returns true; a code that none of the four
        // ReportBase tests accepts, or a matched field not starting with "c", falls through to
        // false.
        m_marketStates?.let {
            if (it.B.startsWith("c") && ReportBase.isSH(mStockInfo.m_itemcode)) {
                return true
            } else if (it.A.startsWith("c") && ReportBase.isSZ(mStockInfo.m_itemcode)) {
                return true
            } else if (it.N.startsWith("c") && ReportBase.isUS(mStockInfo.m_itemcode)) {
                return true
            } else if (it.E.startsWith("c") && ReportBase.isHK(mStockInfo.m_itemcode)) {
                return true
            }
        }
        return false
    }

    /**
     * 获取各市场是否处于交易状态
     */
    fun getMarketStateBean(it: MarketStates): MarketStateBean {
        val isHKTrading: Boolean
        var isCNTrading = false
        val isUSTrading: Boolean
        // An N starting with "o" settles the result alone: A, B, C and E are not read, and only
        // the US flag can be true.
        if (!TextUtils.isEmpty(it.N) && it.N.subSequence(0, 1) == "o") {
            //美股交易中，处于盘前时需再按时间判断
            isUSTrading = if (it.N.contains("盘后") || it.N.contains("盤後")) {
                true
            } else if (it.N.contains("盘前") || it.N.contains("盤前")) {
                JDate.isUSPanqianSortTime()
            } else {
                true
            }
            isHKTrading = false
        }else{
            // A, B and C are ORed: any one starting with "o" sets the CN flag, e.g. A "c…" with C
            // "o…" still gives true.
            isCNTrading = !TextUtils.isEmpty(it.A) && it.A.subSequence(0, 1) == "o"

            if (!TextUtils.isEmpty(it.B) && it.B.subSequence(0, 1) == "o") {
                isCNTrading = true
            }
            if (!TextUtils.isEmpty(it.C) && it.C.subSequence(0, 1) == "o") {
                isCNTrading = true
            }

            isHKTrading = !TextUtils.isEmpty(it.E) && it.E.subSequence(0, 1) == "o"
            isUSTrading = false
        }

        return MarketStateBean(isHKTrading, isCNTrading, isUSTrading)
    }


    /**
     * 获取港股市场的状态
     */
    fun getMarketStateHKIsClose(marketStates: MarketStates?): Boolean = marketStates?.E?.startsWith("c") ?: false

}
