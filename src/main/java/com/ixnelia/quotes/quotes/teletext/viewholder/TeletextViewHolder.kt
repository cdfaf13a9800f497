/*
 * Merges bursts of price updates for one stock into refreshes of the fragment's price table, and
 * shows or hides d and p depending on canTrade(). Prices sent to sendUpdateTablePrice go into a
 * shared flow that init collects, debounced, while the fragment is at least started.
 */
package com.ixnelia.quotes.quotes.teletext.viewholder

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.module.markets.teletext.bean.StockPrice
import com.velverio.market.util.setVisible
import com.ixnelia.quotes.databinding.MarketFragmentTeletextBinding
import com.ixnelia.quotes.quotes.teletext.ui.TeletextFragment

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class TeletextViewHolder(private val teletextFragment: TeletextFragment,
                         val binding: MarketFragmentTeletextBinding,
                         val mStockInfo: ItemBaseInfo) {

    private var m_itemcode: String = mStockInfo.m_itemcode

    /**
     * With a buffer of one and DROP_OLDEST, emit never suspends and only the newest pending price
     * is kept; with replay 0, prices emitted while nothing collects are lost.
     */
    private val priceSharedFlow:
            MutableSharedFlow<StockPrice> =
            MutableSharedFlow(
                replay = 0,
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private fun setBuySellYangBanState(show: Boolean){
        setVisible(binding.d, show)
        setVisible(binding.p, show)
    }

    /**
     * Always hides t; d and p end up visible only when canTrade() is false.
     */
    fun showOrHideDemoPic(pt: Int){
        binding.t.visibility = View.GONE
        setBuySellYangBanState(false)
        if (!teletextFragment.canTrade()) {
            setBuySellYangBanState(true)
        }
    }

    /**
     *
     * 买卖档的遮罩: 支持交易且买卖档不显示。或者不支持交易且买卖档显示。
     *
     */
    fun hideShowYangBan(){
        if (teletextFragment.canTrade()){
            // Visibility of d stands in for both views, since setBuySellYangBanState always sets
            // them together.
            if(binding.d.visibility == View.VISIBLE)
                setBuySellYangBanState(false)
        }else {
            if(binding.d.visibility != View.VISIBLE)
                setBuySellYangBanState(true)
        }
    }

    /**
     * Declared above init so it already holds 100 ms when init builds the flow.
     */
    private var debounceTimePrice: Long = 100

    init {

        // Debounced price updates refresh the fragment while it is at least started
        teletextFragment.lifecycleScope.launch {

            // Prices at 0, 40 and 80 ms give one refresh near 180 ms; the price value itself is
            // ignored.
            priceSharedFlow.flowWithLifecycle(teletextFragment.lifecycle)
                    .debounce(debounceTimePrice)
                    .collect {
                        LogUtils.d( " $m_itemcode receive UpdateTablePrice ")
                        teletextFragment.refreshDarkPriceTable()
                    }

        }
    }

    fun sendUpdateTablePrice(m_itemcode: String, stockPrice: StockPrice){
        teletextFragment.lifecycleScope.launch {
            priceSharedFlow.emit(stockPrice)
        }
    }
}
