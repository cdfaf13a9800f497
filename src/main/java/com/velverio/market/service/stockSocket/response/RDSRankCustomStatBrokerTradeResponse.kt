/*
 * Nested immutable data classes model a response whose stext carries a Data payload of date, time
 * and total strings plus a list of ItemData rows, each with four string fields. Stext also
 * inherits from BaseResponseBean.
 */
package com.velverio.market.service.stockSocket.response

import com.evdevan.comm.http.BaseResponseBean

import java.util.ArrayList

/**
 * stext is nullable, but it defaults to an empty Stext, so it is null only when null is passed in
 * explicitly.
 */
data class RDSRankCustomStatBrokerTradeResponse (
    val stext: Stext? = Stext()
) {

    data class Stext(
        val data: Data = Data()
    ) : BaseResponseBean() {

        data class Data(
            val date: String = "",
            val list: ArrayList<ItemData> = ArrayList(),
            val time: String = "",
            val total: String = ""
        )
        data class ItemData(
            val cje: String = "",
            val cjezb: String = "",
            val cjl: String = "",
            val jjsmc: String = ""
        )
    }
}
