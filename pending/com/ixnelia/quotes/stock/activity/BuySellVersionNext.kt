package com.ixnelia.quotes.stock.activity

import com.evdevan.comm.utils.RxJavaUtils
import com.velverio.market.util.gone

class BuySellVersionNext(private val version: Long, private val activity: StockBigChartActivity) :
    RxJavaUtils.IRxNext {
    override fun doNext(number: Long) {
        // Hides the bar only if no newer buy/sell version replaced this one.
        if (this.version == activity.buySellInfoVersion) {
            activity.binding!!.buySellBar.gone()
        }
    }
}
