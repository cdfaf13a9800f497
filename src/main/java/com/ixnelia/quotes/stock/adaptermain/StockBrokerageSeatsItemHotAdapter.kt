/*
 * Binds the hot broker rows of the brokerage seats detail. Each row pairs the buy-side broker and
 * the sell-side broker found at the same position. The row count comes from the base class's
 * getItemCountByType for the stored styleType, and every row uses view type 150 with the
 * code-and-name holder. onBindViewHolder reads buyDataList and sellDataList from the base class
 * and falls back to an empty layout on whichever side has run out of brokers.
 */
package com.ixnelia.quotes.stock.adaptermain

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.module.markets.teletext.bean.Broker
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.viewholder.StockBrokerageCodeNameViewHolder
import unnamed.OffsetLayoutHelper

/**
 * 经纪席位-图文详情-热门Item适配器
 *
 */
class StockBrokerageSeatsItemHotAdapter(fragment: Fragment, private val mStockInfo: ItemBaseInfo, private val context: Context, isTeletext: Boolean, styleType: Int) : StockBrokerageBaseSeatsItemAdapter(fragment, mStockInfo, context, styleType, isTeletext) {
    /**
     * Kept here as well as passed to the base constructor, because getItemCount needs it; it is
     * assigned in the init block at the end of the class.
     */
    private val styleType: Int//类型
    private var holder: StockBrokerageCodeNameViewHolder? = null


    /**
     * 获取数据的个数
     */
    override fun getItemCount(): Int {
        return getItemCountByType(styleType)
    }

    override fun getItemViewType(position: Int): Int {
        return 150
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return OffsetLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.stock_brokerage_item_codehotname, parent, false)
        // Only the most recently created holder stays in this field; binding always uses the
        // holder that RecyclerView passes to onBindViewHolder.
        holder = StockBrokerageCodeNameViewHolder(view)
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every position reports type 150, so this check always passes.
        val itemType = getItemViewType(position)
        if (itemType == 150) {
            val codeNameHolder = holder as StockBrokerageCodeNameViewHolder
            visible(codeNameHolder.volNum)
            visible(codeNameHolder.volNum2)
            brokerageBaseItemViewHolder.changeSkinForHotCodeName(codeNameHolder)
            setBuyData(codeNameHolder, position)
            setSellData(codeNameHolder, position)
        }
    }

    /**
     * 设置买进经济人数据
     *
     * @param position
     */
    private fun setBuyData(codeNameHolder: StockBrokerageCodeNameViewHolder, position: Int) {
        // The two lists can differ in length: with 5 buyers and 3 sellers, row 4 shows a buyer
        // beside an empty sell side.
        if (position < buyDataList.size) {
            val brokerage: Broker = buyDataList[position]
            brokerageBaseItemViewHolder.setBrokerDataForHot(brokerage, codeNameHolder, true, itemClickListener)
        } else {
            brokerageBaseItemViewHolder.setEmptyLayout(codeNameHolder, true)
        }
    }

    /**
     * 设置卖出经济人数据
     *
     * @param position
     */
    private fun setSellData(codeNameHolder: StockBrokerageCodeNameViewHolder, position: Int) {
        if (position < sellDataList.size) {
            val brokerage: Broker = sellDataList[position]
            brokerageBaseItemViewHolder.setBrokerDataForHot(brokerage, codeNameHolder, false, itemClickListener)
        } else {
            brokerageBaseItemViewHolder.setEmptyLayout(codeNameHolder, false)
        }
    }

    init {
        this.styleType = styleType
    }
}
