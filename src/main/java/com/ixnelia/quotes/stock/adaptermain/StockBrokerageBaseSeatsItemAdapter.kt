/*
 * Holds the shared state and update logic for the Hong Kong brokerage seat list adapters, which
 * keep buy and sell broker lists and, by style, derived column lists. Data passed to updateAllData
 * or the public setData is copied, then applied on the main thread by the private setData, which
 * reports item counts before and after so the caller can pick its notifications. Refresh requests
 * go through a one-slot shared flow debounced while the fragment is resumed, so bursts of updates
 * end in a single notifyDataSetChanged. Row counts come from the sizes of both lists and the
 * teletext flag.
 */
package com.ixnelia.quotes.stock.adaptermain

import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.module.markets.teletext.bean.Broker
import com.velverio.market.module.markets.teletext.bean.BrokerList
import com.ixnelia.quotes.quotes.teletext.viewholder.BrokerageBaseItemViewHolder
import com.ixnelia.quotes.stock.listener.StockBrokerItemClickListener
import com.ixnelia.quotes.stock.utlis.BrokerageSeatsViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

/**
 * 港股经纪基类适配器，所有类型的经纪列表都从此继承而来
 * */
abstract class StockBrokerageBaseSeatsItemAdapter(private val fragment: Fragment, private val mStockInfo: ItemBaseInfo, private val context: Context, private val styleType: Int, private val isTeletext: Boolean = false) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private var isFuTuAnpan = false
    var itemClickListener: StockBrokerItemClickListener? = null
    private var mRecyclerViewIsScrolling = false
    /**
     * Set from the stock info, replaced on each data update, and emitted as the refresh signal
     * value.
     */
    private var m_itemcode: String? = mStockInfo.m_itemcode

    var buyDataList = ArrayList<Broker>()
    var sellDataList = ArrayList<Broker>()
    // 2列
    var buyDataListTwoColumOne = ArrayList<Broker>()
    var buyDataListTwoColumTwo = ArrayList<Broker>()
    var sellDataListTwoColumOne = ArrayList<Broker>()
    var sellDataListTwoColumTwo = ArrayList<Broker>()
    // 14个一列
    var addToColumListsBuy: List<ArrayList<Broker>> = ArrayList()
    var addToColumListsSell: List<ArrayList<Broker>> = ArrayList()

    /**
     * Fixed row counts that getItemCountByType returns per style.
     */
    private val itemCountOnlyCode = 28

    private val itemCountCodeName = 40

    private val itemCountCodeHotName = 40

    private val itemCountCodeHotNameLineTen = 10
    private val itemCountCodeHotNameLineTwenty = 20

    /**
     * Built with isFuTuAnpan still false; setData pushes the real value to it on each update.
     */
    val brokerageBaseItemViewHolder = BrokerageBaseItemViewHolder(context, mStockInfo, styleType, isFuTuAnpan)

    // 防抖动处理
    private val updateDataSharedFlow: MutableSharedFlow<String>
    /**
     * Debounce window in milliseconds: 50 on Android 13 (API 33) and above, 100 below.
     */
    private var debounceTime: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        50
    } else 100

    init {
        // No replay and one extra buffer slot with DROP_OLDEST, so emit never suspends and only
        // the newest pending signal is kept.
        updateDataSharedFlow = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
        // Collection pauses while the fragment is not resumed, so signals sent meanwhile are
        // dropped or held until it resumes.
        fragment.lifecycleScope.launchWhenResumed {
            // 防抖后统一刷新列表
            updateDataSharedFlow.debounce(debounceTime).collect {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 判断买卖列表是否都不超过指定行数
     */
    private fun getLineCountByListSize(lineSize: Int): Boolean {
        return buyDataList.size <= lineSize && sellDataList.size <= lineSize
    }

    /**
     * 确定行数
     */
    private fun getOptimalLineCount(): Int {
        // Both lists must fit. For example, buy 8 and sell 15 fail the 10 check and pass the 20
        // check, giving 20 rows. Over 20 on either side gives 40.
        if (getLineCountByListSize(10)) {
            return if (isTeletext) {
                // 图文模式下至少显示20行
                itemCountCodeHotNameLineTwenty
            } else {
                itemCountCodeHotNameLineTen
            }
        } else {
            if (getLineCountByListSize(20)) {
                return itemCountCodeHotNameLineTwenty
            }
        }
        return itemCountCodeHotName
    }

    /**
     * 在主线程更新买卖数据，并回调更新前后的条目数
     */
    private fun setData(
        buyBrokerList: BrokerList,
        sellBrokerList: BrokerList,
        isFuTuAnpan: Boolean,
        stockCode: String?,
        onApplied: (Int, Int) -> Unit
    ) {
        // 复制经纪列表
        val newBuyDataList = ArrayList(buyBrokerList.brokers)
        val newSellDataList = ArrayList(sellBrokerList.brokers)

        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Read before the lists are swapped so the callback gets the real before and after
            // counts.
            val oldSize = itemCount
            buyDataList = newBuyDataList
            sellDataList = newSellDataList
            this@StockBrokerageBaseSeatsItemAdapter.isFuTuAnpan = isFuTuAnpan
            m_itemcode = stockCode
            brokerageBaseItemViewHolder.isFuTuAnpan = isFuTuAnpan
            // Style 0 refills the two-column lists and style 1 rebuilds groups of 14. Other styles
            // leave these derived lists untouched.
            when (styleType) {
                0 -> {
                    BrokerageSeatsViewUtils.addToColumList(
                        buyDataListTwoColumOne,
                        buyDataListTwoColumTwo,
                        buyDataList
                    )
                    BrokerageSeatsViewUtils.addToColumList(
                        sellDataListTwoColumOne,
                        sellDataListTwoColumTwo,
                        sellDataList
                    )
                }

                1 -> {
                    addToColumListsBuy = BrokerageSeatsViewUtils.addToColumLists(buyDataList, 14)
                    addToColumListsSell = BrokerageSeatsViewUtils.addToColumLists(sellDataList, 14)
                }
            }
            var newSize = itemCount
            onApplied(oldSize, newSize)
        }
    }

    fun changeHighlight() {
        notifyDataHasChange()
    }

    fun getItemCountByType(styleType: Int): Int {
        val bestCount = getOptimalLineCount()
        return when (styleType) {
            0 -> itemCountCodeName
            1 -> itemCountOnlyCode
            // bestCount is at most 40, so this is the line count itself.
            2 -> minOf(bestCount, itemCountCodeHotName)
            else -> itemCountCodeHotName
        }
    }

    fun notifyDataHasChange() {
        fragment.lifecycleScope.launchWhenResumed {
            // A null item code is emitted as an empty string, and the value is ignored by the
            // collector anyway.
            updateDataSharedFlow.emit(m_itemcode ?: "")
        }
    }

    fun setHotBrokerList(hotBrokerList: List<String>, isNeedRefresh: Boolean) {
        // Stored on BrokerageSeatsViewUtils rather than on this adapter instance.
        BrokerageSeatsViewUtils.hotBrokerList = hotBrokerList
        if (isNeedRefresh) {
            notifyDataHasChange()
        }
    }

    /**
     * 点击事件
     */
    fun setOnItemOnClickListener(stockBrokerItemClickListener: StockBrokerItemClickListener) {
        itemClickListener = stockBrokerItemClickListener
    }

    /**
     * 全量更新数据
     */
    open fun updateAllData(
        stockCode: String?,
        buyBrokerList: BrokerList,
        sellBrokerList: BrokerList,
        isFuTuAnpan: Boolean
    ) {
        setData(buyBrokerList, sellBrokerList, isFuTuAnpan, stockCode) { oldSize, newSize ->
            notifyDataSetChanged()
        }
    }

    /**
     * 增量更新数据
     */
    open fun setData(
        stockCode: String?,
        buyBrokerList: BrokerList,
        sellBrokerList: BrokerList,
        isFuTuAnpan: Boolean,
        isNeedRefresh: Boolean = true
    ) {
        // When the count changes, only the tail difference is inserted or removed, then the shared
        // prefix is marked changed. For example, going from 20 to 40 items inserts 20 at position
        // 20 and changes positions 0 to 19.
        setData(buyBrokerList, sellBrokerList, isFuTuAnpan, stockCode) { oldSize, newSize ->
            if (oldSize != newSize) {
                if (newSize > oldSize) {
                    notifyItemRangeInserted(oldSize, newSize - oldSize)
                } else {
                    notifyItemRangeRemoved(newSize, oldSize - newSize)
                }
                notifyItemRangeChanged(0, minOf(oldSize, newSize))
            } else {
                // With an unchanged count, nothing is redrawn unless isNeedRefresh is true, and
                // then only through the debounced flow.
                if (isNeedRefresh) {
                    notifyDataHasChange()
                }
            }
        }
        // 全局缓存经纪数据
        stockCode?.let {
            BrokerageSeatsViewUtils.globalBuyBrokerListCacheHashMap[stockCode!!] = buyBrokerList
            BrokerageSeatsViewUtils.globalSellBrokerListCacheHashMap[stockCode!!] = sellBrokerList
        }
    }
}
