/*
 * Turns the US market status code from StockUtil into a session label and into the previous-close
 * price that quote screens use, and reads Hong Kong open and closed flags from the portfolio
 * market states. The price helpers combine that status with a session type from StockUtil and the
 * cached snapshot from MarketQuoteHelper. Each method reads global state on every call, so results
 * can change between calls.
 */
package com.velverio.market.service.marketSocketService

import android.content.Context
import android.text.TextUtils

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.watchlist.WatchListMarketStateUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.R

import unnamed.MarketQuoteHelper

object MarketOpenState {
    const val B = "B"
    const val C = "C"
    const val D = "D"
    const val E = "E"
    const val EXPIRED = -101
    const val H = "H"
    const val MARKET_EXPIRED = "EXPIRED"
    const val P = "P"
    const val Q = "Q"
    const val S = "S"
    const val T = "T"
    const val U = "U"
    const val W = "W"
    const val Y = "Y"

    var tsList: List<List<Int>>? = null

    /**
     * Returns an empty string for T, the before-market or night-market string for Q or Y, and the
     * after-market string for every other code, unknown ones included.
     */
    fun getUsMarketStatus(context: Context): String {
        val usMarketStatus = StockUtil.getUSMarketStatus()
        return when (usMarketStatus) {
            T -> {
                ""
            }

            Q -> {
                context.getString(R.string.before_market)
            }

            Y -> {
                context.getString(R.string.night_market)
            }

            else -> {
                context.getString(R.string.after_market)
            }
        }
    }

    //处理盘前盘后取值问题 预收盘
    fun getUSPreCloseByState(m_prevclose: Float, xj: Float, mStockInfo: ItemBaseInfo): Float {
        // Options and non-US items skip all session logic and keep the given previous close.
        if (ReportBase.isUS(mStockInfo.m_itemcode) && !ReportBase.isUSOption(mStockInfo)) {
            val usMarketStatus = StockUtil.getUSMarketStatus()
            var panHouType = StockUtil.getCurrentPanHouType()
            val snapshotItemBean = MarketQuoteHelper.getInstance()
                .getStockDetailCache(mStockInfo.m_itemcode).snapshotItemBean
            // A session type of -1 falls back to the locally computed one.
            if (panHouType == -1) {
                panHouType = StockUtil.getLocalPanHouType()
            }
            // With no snapshot this equals m_prevclose, so the branches below then differ only
            // where they return xj.
            val preclose = snapshotItemBean?.zs ?: m_prevclose
            // Example: status Q with session type 2 returns xj, type 1 or 3 returns the snapshot
            // zs, and any other type returns m_prevclose.
            return when (usMarketStatus) {
                B, H, E -> {
                    if (panHouType == 2 || panHouType == 101) {
                        preclose
                    } else {
                        m_prevclose
                    }
                }

                Q -> {
                    when (panHouType) {
                        1 -> {
                            preclose
                        }

                        2 -> {
                            xj
                        }

                        3, 101 -> {
                            preclose
                        }

                        else -> {
                            m_prevclose
                        }
                    }
                }

                T -> {
                    m_prevclose
                }

                // Y matches Q except that type 1 falls through to m_prevclose.
                Y -> {
                    when (panHouType) {
                        2 -> {
                            xj
                        }

                        3, 101 -> {
                            preclose
                        }

                        else -> {
                            m_prevclose
                        }
                    }
                }

                else -> {
                    m_prevclose
                }
            }
        }
        return m_prevclose
    }

    //处理盘前盘后取值问题 预收盘
    fun getUSPreCloseByStateBuySell(m_prevclose: Float, xj: Float, mStockInfo: ItemBaseInfo): Float {
        // Unlike getUSPreCloseByState, this ignores the session type and item kind: for B, H, E, Q
        // and Y it takes snapshot zs, or NaN without a snapshot.
        val usMarketStatus = StockUtil.getUSMarketStatus()
        var preclose = m_prevclose
        when (usMarketStatus) {
            B, H, E, Q, Y -> {
                preclose = MarketQuoteHelper.getInstance()
                    .getStockDetailCache(mStockInfo.m_itemcode).snapshotItemBean?.zs ?: Float.NaN

            }

            else -> {

            }
        }

        // Any unusable value falls back to xj; status T with m_prevclose 0, or status Q with no
        // snapshot, both return xj.
        return if (preclose.isNaN() || preclose.isInfinite() || preclose <= 0) xj else preclose
    }

    fun isOpenMarketHK(): Boolean {
        val marketService = PortfolioLogic.getInstance(BaseApplication.baseContext)
        val marketStates = marketService.states
        return WatchListMarketStateUtils.getMarketStateBean(marketStates).isHKOpen
    }

    fun isMarketHKClose(): Boolean {
        val marketService = PortfolioLogic.getInstance(BaseApplication.baseContext)
        val marketStates = marketService.states
        return WatchListMarketStateUtils.getMarketStateHKIsClose(marketStates)
    }

    fun isMarketStatusAscBottom(status: Int): Boolean {
        return status == 0 || status == EXPIRED
    }

    fun isMarketStatusClose(status: String?): Boolean {
        // A null status is not equal to E, so it returns false.
        return TextUtils.equals(status, E)
    }

    fun isUSMarketOpen(): Boolean {
        return T == StockUtil.getUSMarketStatus()
    }
}
