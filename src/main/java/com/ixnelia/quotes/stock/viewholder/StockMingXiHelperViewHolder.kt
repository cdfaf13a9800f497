/*
 * Forwards incoming trade ticks to MarketDataUtils for recording, tagging each tick with the
 * owning fragment's klineDayIndex.
 */
package com.ixnelia.quotes.stock.viewholder

import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick
import com.evdevan.comm.service.reportService.stockdata.TradeTick
import com.velverio.market.util.MarketDataUtils
import com.ixnelia.quotes.stock.StockMainFragment

class StockMingXiHelperViewHolder constructor(private val stockMainFragment: StockMainFragment, private val mStockInfo: ItemBaseInfo) {

    /**
     * The day index is read from the fragment on every call, so each tick is recorded under the
     * day selected when it arrives.
     */
    fun recordFullTick(stockCode: String, tradeTick: StPushTradeTick) {
        MarketDataUtils.recordFullTick(stockCode, stockMainFragment.klineDayIndex, tradeTick)
    }

    fun recordTradeTick(stockCode: String, tradeTick: TradeTick) {
        MarketDataUtils.recordTradeTick(stockCode, stockMainFragment.klineDayIndex, tradeTick)
    }
}
