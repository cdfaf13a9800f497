package com.velverio.market.util

import com.evdevan.comm.utils.StockUnitUtils

/*
 * Figures in the app's units, in the forms the crypto ETF discount table calls them. Not in the
 * first commit: written from that caller over StockUnitUtils.
 */

/** An amount (turnover, market value) in the app's 万/亿 units. */
fun Double.getTotalValue(): String = StockUnitUtils.getTotalValueUnit(this)

/** A traded volume of the stock [code] in the app's units ("--" when there is none). */
fun getCJLValue(volume: Double, code: String?): String = StockUnitUtils.getCJL(volume, code, null)
