/*
 * Models a response holding a ranked list of items and a total count, which default to an empty
 * list and zero.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.evdevan.comm.http.BaseResponseBean
import java.util.ArrayList

// 美股涨跌幅榜
data class USChangeRankListData(
    val data: Data = Data()
) : BaseResponseBean() {
    data class Data(
        val list: ArrayList<ItemData> = arrayListOf(),
        val total: Int = 0
    )

    /**
     * One ranked entry, where every value, including the numeric ones, is kept as a string.
     */
    data class ItemData(
        val chgper: String = "",
        val eftCode: String = "",
        val eftName: String = "",
        val prices: String = "",
        val tradeDate: String = "",
        val turnover: String = "",
        val volume: String = ""
    )
}
