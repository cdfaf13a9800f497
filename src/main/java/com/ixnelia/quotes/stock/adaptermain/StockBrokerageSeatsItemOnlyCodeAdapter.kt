/*
 * Binds a grid of broker-code cells for the brokerage seats detail, where the cells alternate
 * between the buy side and the sell side. The grid width comes from spanCount and the cell count
 * from the base class's getItemCountByType, and every cell uses view type 151. Each cell holds
 * three column slots: setBuySellItemData splits the base class's buy or sell column lists into
 * three lists through BrokerageSeatsViewUtils.getColumListData. setItemData then fills each slot
 * with the broker at position / 2, or with an empty view. A tap on a filled code view passes the
 * broker code and the base class's itemClickListener on to BrokerageSeatsViewUtils.
 */
package com.ixnelia.quotes.stock.adaptermain

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.module.markets.teletext.bean.Broker
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.listener.StockBrokerItemClickListener
import com.ixnelia.quotes.stock.utlis.BrokerageSeatsViewUtils
import com.ixnelia.quotes.stock.viewholder.StockBrokerageOnlyCodeViewHolder
import com.alibaba.android.vlayout.layout.GridLayoutHelper

/**
 * 经纪席位-图文详情-只展示经纪编码Item适配器
 *
 */
open class StockBrokerageSeatsItemOnlyCodeAdapter : StockBrokerageBaseSeatsItemAdapter {
    private var holder: StockBrokerageOnlyCodeViewHolder? = null
    /**
     * Stored for getItemCount; the same value also goes to the base constructor.
     */
    private val styleType: Int//类型
    /**
     * Column count of the GridLayoutHelper built in onCreateLayoutHelper.
     */
    private val spanCount: Int
    private val mStockInfo: ItemBaseInfo
    private val context: Context

    /**
     * 获取数据的个数
     */
    override fun getItemCount(): Int {
        return  getItemCountByType(styleType)
    }

    override fun getItemViewType(position: Int): Int {
        return 151
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return GridLayoutHelper(spanCount)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.stock_brokerage_item_onlycode, parent, false)
        holder = StockBrokerageOnlyCodeViewHolder(view)
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        if (itemType == 151) {
            val onlyCodeHolder = holder as StockBrokerageOnlyCodeViewHolder
            // Even positions are buy cells and odd positions are sell cells, so each buy/sell pair
            // shares one row index: positions 4 and 5 both map to index 2.
            if (position % 2 == 0) {
                setBuyData(onlyCodeHolder, position)
            } else {
                setSellData(onlyCodeHolder, position)
            }
        }
    }

    /**
     * 设置买进经济人数据
     *
     * @param position
     */
    private fun setBuyData(codeNameHolder: StockBrokerageOnlyCodeViewHolder, position: Int) {
        brokerageBaseItemViewHolder.changeSkinForOnlyCode(codeNameHolder, true)
        setBuySellItemData(position, codeNameHolder, addToColumListsBuy, true)


    }

    /**
     * 设置卖出经济人数据
     *
     * @param position
     */
    private fun setSellData(codeNameHolder: StockBrokerageOnlyCodeViewHolder, position: Int) {
        brokerageBaseItemViewHolder.changeSkinForOnlyCode(codeNameHolder, false)
        setBuySellItemData(position, codeNameHolder, addToColumListsSell, false)
    }

    /***
     * 设置买入卖出单元格数据
     * @param position    当前postion 索引
     * *
     * @param codeNameHolder  viewHolder
     * *
     * @param addToColumLists    列集合数据源
     * *
     * @param isBuy   是否买入 true:买入 事件：买入, false 事件：卖出
     */
    private fun setBuySellItemData(position: Int, codeNameHolder: StockBrokerageOnlyCodeViewHolder, addToColumLists: List<ArrayList<Broker>>, isBuy: Boolean) {
        // The first, second and third lists of the triple fill the first, second and third code
        // and gears views of the holder, in that order.
        val columListData = BrokerageSeatsViewUtils.getColumListData(addToColumLists)
        //设置第一列数据
        setItemData(position, isBuy, codeNameHolder.brokerCode, codeNameHolder.gearsNum, columListData.first)
        //设置第二次列数据
        setItemData(position, isBuy, codeNameHolder.brokerCode2, codeNameHolder.gearsNum2, columListData.second)
        //设置第三列数据
        setItemData(position, isBuy, codeNameHolder.brokerCode3, codeNameHolder.gearsNum3, columListData.third)


    }

    /**
     * 设置Cltween  数据
     *
     * @param position
     * @param isBuy
     * @param brokerCode
     * @param gearsNum
     * @param brokerList
     */
    private fun setItemData(position: Int, isBuy: Boolean, brokerCode: TextView, gearsNum: TextView, brokerList: ArrayList<Broker>) {
        // Halving the position undoes the buy/sell interleaving. For example, position 5 is a sell
        // cell and reads index 2, the third broker of each sell column; a column holding only two
        // brokers shows the empty view instead.
        val index = position / 2
        if (index < brokerList.size) {
            val brokerage: Broker = brokerList[index]
            setItemClickData(brokerCode, brokerage.brokerCode)
            brokerageBaseItemViewHolder.setBrokerDataForOnlyCode(isBuy, brokerage, brokerCode, gearsNum)
        } else {
            brokerageBaseItemViewHolder.setEmptyViewForOnlyCode(brokerCode, gearsNum)
        }

    }

    /**
     * 设置点击数据
     *
     * @param
     * @param brokerCode
     */
    private fun setItemClickData(codeNameView: View, brokerCode: Int) {
        // If the base class has no listener set, the method returns without attaching a click
        // handler.
        val stockBrokerItemClickListener = itemClickListener ?: return
        codeNameView.setOnClickListener { v ->
            onBrokerItemClick(brokerCode, stockBrokerItemClickListener, v)
        }
    }

    companion object {

        /**
         * Forwards the tapped broker code and the listener to
         * BrokerageSeatsViewUtils.setStockBrokerItemClickListener.
         */
        internal fun onBrokerItemClick(brokerCode: Int, stockBrokerItemClickListener: StockBrokerItemClickListener, v: View) {
            BrokerageSeatsViewUtils.setStockBrokerItemClickListener(brokerCode, stockBrokerItemClickListener)
        }
    }

    /**
     * The only constructor: it passes the shared values to the base class and keeps private copies
     * of the stock info, context, span count and style type.
     */
    constructor(fragment: Fragment, mStockInfo: ItemBaseInfo, context: Context, spanCount: Int, styleType: Int) : super(fragment, mStockInfo, context,
            styleType) {
        this.mStockInfo = mStockInfo
        this.context = context
        this.spanCount = spanCount
        this.styleType = styleType
    }
}
