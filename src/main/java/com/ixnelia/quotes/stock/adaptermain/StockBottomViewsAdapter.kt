package com.ixnelia.quotes.stock.adaptermain

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.ixnelia.quotes.stock.view.StockF10MoneyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The quote tab's lower section when it is not an index's constituents (the sibling of
 * StockBottomContributionItemAdapter): StockTabHelper's other bottom type, 100, the stock's
 * capital flow, one row holding StockF10MoneyView, which polls the flow while it is attached. The
 * tab hands on its timers, its list's scroll state and a change of code (a night-session code).
 */
class StockBottomViewsAdapter(
    private val fragment: Fragment,
    private var stockCode: String,
    private val itemBaseInfo: ItemBaseInfo,
    private val bottomTypes: ArrayList<Int>,
    private val market_bottom_layout: LinearLayout?,
    private val smartRefreshLayout: SmartRefreshLayout?
) : BaseSingleLayoutDelegateAdapter<StockBottomViewsAdapter.ViewHolder>() {

    private var moneyView: StockF10MoneyView? = null

    override fun getItemViewType(position: Int): Int = bottomTypes[0]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = StockF10MoneyView(fragment, parent.context, market_bottom_layout, itemBaseInfo, itemBaseInfo.m_type)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.updateStockCode(stockCode)
        moneyView = view
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    /** The tab shows again: the flow is polled again. */
    fun startTimerTask() {
        moneyView?.startTimeTask()
    }

    /** The tab is left: the polling stops. */
    fun closeTimerTask() {
        moneyView?.closeRxTimer()
    }

    fun setScrollingState(scrolling: Boolean) {
        moneyView?.setRecyclerViewIsScrolling(scrolling)
    }

    /** The tab now shows another code: its flow is asked for at once and polled from then on. */
    fun requestMoneyData(code: String) {
        stockCode = code
        moneyView?.let {
            it.updateStockCode(code)
            it.startTimeTask()
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
