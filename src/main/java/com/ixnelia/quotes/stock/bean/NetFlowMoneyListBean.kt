/*
 * Holds a response payload of per-period share counts, net inflows and net-inflow percentages. It
 * turns the 1-, 5- and 20-day figures into display rows labelled with localized strings, with each
 * percentage reduced to its magnitude.
 */
package com.ixnelia.quotes.stock.bean

import com.evdevan.comm.http.BaseResponseBean
import com.velverio.market.util.toFloatDefault
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import kotlin.math.abs

data class NetFlowMoneyListBean(val data: Data = Data()) : BaseResponseBean() {

    data class Data(
            val sharesD1: String = "",
            val sharesD5: String = "",
            val sharesD20: String = "",
            val sharesD60: String = "",

            val netInPercentD1: String = "",
            val netInPercentD5: String = "",
            val netInPercentD20: String = "",
            val netInPercentD60: String = "",

            val netInD1: String = "",
            val netInD5: String = "",
            val netInD20: String = "",
            val netInD60: String = ""
    ) {
        var marketType = 0

        /**
         * Parses the percentage through toFloatDefault with 0f as the default, then drops its
         * sign, so "-2" becomes "2.0" and a row carries no direction of flow.
         */
        private fun getChangedData(proportion: String): String {
            return abs(proportion.toFloatDefault(0f)).toString()
        }
        /**
         * Rows come in the order 1, 5, 20 days, and each one passes its share count and net inflow
         * through unchanged.
         */
        fun getListData(): ArrayList<NetFlowMoneyListItemData> = arrayListOf(
                NetFlowMoneyListItemData(toStr(R.string.jin1ri), sharesD1, netInD1, getChangedData(netInPercentD1)),
                NetFlowMoneyListItemData(toStr(R.string.jin5ri), sharesD5, netInD5, getChangedData(netInPercentD5)),
                NetFlowMoneyListItemData(toStr(R.string.jin20ri), sharesD20, netInD20, getChangedData(netInPercentD20)))
    }

    data class NetFlowMoneyListItemData(
            val time: String = "",
            val stockNumber: String = "",
            val flowInNumber: String = "",
            val proportion: String = "")

}
