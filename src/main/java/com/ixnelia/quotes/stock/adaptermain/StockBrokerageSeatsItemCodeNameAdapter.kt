/*
 * Fills a vlayout grid with broker seats in code-and-name form, showing two broker columns per
 * row. Rows interleave: each even position shows buy brokers and each odd position shows sell
 * brokers, both at list index position / 2. The four broker lists, the row count for the style,
 * the item click listener and the brokerageBaseItemViewHolder helper come from
 * StockBrokerageBaseSeatsItemAdapter. This class maps positions to list entries and routes them to
 * that helper.
 */
package com.ixnelia.quotes.stock.adaptermain

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.velverio.market.module.markets.teletext.bean.Broker
import com.velverio.market.util.gone
import com.ixnelia.quotes.R
import com.ixnelia.quotes.stock.viewholder.StockBrokerageCodeNameViewHolder
import com.alibaba.android.vlayout.layout.GridLayoutHelper

open class StockBrokerageSeatsItemCodeNameAdapter(
        val fragment: Fragment,
        private val mStockInfo: ItemBaseInfo,
        private val context: Context,
        private val spanCount: Int,
        isTeletext: Boolean,
        private val styleType: Int
) : StockBrokerageBaseSeatsItemAdapter(fragment, mStockInfo, context, styleType, isTeletext) {


    /**
     * Holds the most recently created view holder.
     */
    private var holder: StockBrokerageCodeNameViewHolder? = null


    /**
     * The left column reads buyDataListTwoColumOne and the right column reads
     * buyDataListTwoColumTwo, both at the same index.
     */
    private fun setBuyData(viewHolder: StockBrokerageCodeNameViewHolder, position: Int) {

        setItemData(position,
                true,
                viewHolder.layout01,
                viewHolder.brokerName,
                viewHolder.brokerCode, viewHolder.brokerGear,
                viewHolder.hotBroker,
                viewHolder.volNum,
                buyDataListTwoColumOne
        )

        setItemData(position,
                true,
                viewHolder.layout02,
                viewHolder.brokerName2,
                viewHolder.brokerCode2,
                viewHolder.brokerGear2,
                viewHolder.hotBroker2,
                viewHolder.volNum2,
                buyDataListTwoColumTwo)


    }

    /**
     * Halving the position undoes the buy/sell interleave; for example, position 6 is a buy row at
     * index 3, and position 7 is the sell row at index 3. When a list is shorter than that index,
     * setEmptyBrokerCode blanks the cell, so uneven columns leave empty slots rather than
     * throwing.
     */
    private fun setItemData(position: Int, isBuy: Boolean, buySellLayout: LinearLayout, brokerName: TextView, brokerCode: TextView, brokerGear: TextView, hotBroker: TextView, volNum: TextView, brokersList: ArrayList<Broker>) {
        val index = position / 2
        if (index >= brokersList.size) {
            brokerageBaseItemViewHolder.setEmptyBrokerCode(buySellLayout, brokerGear, brokerName, brokerCode, volNum, hotBroker)
            return
        }
        val broker = brokersList.get(index)
        brokerageBaseItemViewHolder.setBrokerDataForCodeName(isBuy, broker, buySellLayout, brokerName, brokerCode, brokerGear, hotBroker, volNum, itemClickListener)

    }


    /**
     * Mirrors setBuyData using the two sell lists.
     */
    private fun setSellData(viewHolder: StockBrokerageCodeNameViewHolder, position: Int) {

        setItemData(position,
                false,
                viewHolder.layout01,
                viewHolder.brokerName,
                viewHolder.brokerCode, viewHolder.brokerGear,
                viewHolder.hotBroker,
                viewHolder.volNum,
                sellDataListTwoColumOne
        )


        setItemData(position, false, viewHolder.layout02,
                viewHolder.brokerName2,
                viewHolder.brokerCode2,
                viewHolder.brokerGear2,
                viewHolder.hotBroker2,
                viewHolder.volNum2,
                sellDataListTwoColumTwo)


    }


    /**
     * The row count comes from the base class for this adapter's styleType.
     */
    override fun getItemCount(): Int = getItemCountByType(this.styleType)

    override fun getItemViewType(position: Int): Int {

        // Always 150, so the check in onBindViewHolder always passes.
        return 150
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position) == 150) {

            val codeNameViewHolder = holder as StockBrokerageCodeNameViewHolder
            // Both volume fields are hidden on every bind, because this layout shows only code and
            // name.
            codeNameViewHolder.volNum.gone()
            codeNameViewHolder.volNum2.gone()


            // The skin for buy or sell is applied to both columns before the data is filled; an
            // even position means buy, and an odd position means sell.
            if (position % 2 == 0) {
                brokerageBaseItemViewHolder.changeSkinForCodeName(codeNameViewHolder.itemLayout01, true, codeNameViewHolder.brokerGear)
                brokerageBaseItemViewHolder.changeSkinForCodeName(codeNameViewHolder.itemLayout02, true, codeNameViewHolder.brokerGear2)

                setBuyData(codeNameViewHolder, position)
            } else {
                brokerageBaseItemViewHolder.changeSkinForCodeName(codeNameViewHolder.itemLayout01, false, codeNameViewHolder.brokerGear)
                brokerageBaseItemViewHolder.changeSkinForCodeName(codeNameViewHolder.itemLayout02, false, codeNameViewHolder.brokerGear2)

                setSellData(codeNameViewHolder, position)
            }

        }
    }


    override fun onCreateLayoutHelper(): LayoutHelper {
        // The grid uses spanCount columns.
        return GridLayoutHelper(spanCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.stock_brokerage_item_codehotname, parent, false)
        holder = StockBrokerageCodeNameViewHolder(itemView)

        return holder!!
    }
}
