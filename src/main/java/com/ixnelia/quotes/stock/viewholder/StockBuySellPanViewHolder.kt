package com.ixnelia.quotes.stock.viewholder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.module.quotes.bean.BuySellLevelBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import unnamed.BuySellPanHolder

/**
 * Throttles buy/sell level refreshes on baojiaViewHolder and sends either one full refresh or
 * per-row notifications.
 */
class StockBuySellPanViewHolder(private val lifecycleOwner: LifecycleOwner, internal val baojiaViewHolder: BuySellPanHolder, val mStockInfo: ItemBaseInfo) {

    internal lateinit var buycurrentLeveList: List<BuySellLevelBean>
    internal lateinit var sellcurrentLeveList: List<BuySellLevelBean>

    private var m_itemcode: String?
    private val baojiaSharedFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    private var debounceTime = 20L
    private var isAllRefresh = false

    init {
        val isUs = ReportBase.isUS(mStockInfo.m_itemcode)
        m_itemcode = mStockInfo.m_itemcode

        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least STARTED. Updates that arrive
            // within 20 ms of each other collapse into one refresh.
            baojiaSharedFlow.flowWithLifecycle(lifecycleOwner.lifecycle).debounce(debounceTime).collect {
                // isAllRefresh stays set until a collected refresh uses it, so a full refresh asked
                // for by any call within the window is kept.
                // The book's two lists (BuySellPanHolder.updateAdapters): a full refresh swaps both
                // sides' rows; otherwise only the rows whose level changed are redrawn.
                val fullRefresh = isAllRefresh
                isAllRefresh = false
                baojiaViewHolder.updateAdapters(fullRefresh, buycurrentLeveList, sellcurrentLeveList)
            }
        }
    }

    fun notifyDataHasChange(isAllRefresh: Boolean, buycurrentLeveList: List<BuySellLevelBean>, sellcurrentLeveList: List<BuySellLevelBean>) {
        this.isAllRefresh = this.isAllRefresh || isAllRefresh
        this.buycurrentLeveList = buycurrentLeveList
        this.sellcurrentLeveList = sellcurrentLeveList
        // The emit waits until the owner is resumed; the fields above are already replaced by
        // then.
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            baojiaSharedFlow.emit(isAllRefresh)
        }
    }
}
