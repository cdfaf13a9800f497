/*
 * Models a response whose data wraps an ETF code, market type, update date and a list of rows, one
 * per trade date.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.evdevan.comm.http.BaseResponseBean
import java.util.ArrayList

data class ResponseStockfundTracking(
    var `data`: DataBean
) : BaseResponseBean() {
    data class DataBean(
        var etfCode: String = "",
        var list: ArrayList<ListBean> = arrayListOf(),
        var marketType: String = "",
        var updateDate: String = ""
    )

    /**
     * Amounts and values are kept as strings, with an empty string as the default.
     */
    data class ListBean(
        var tradeDate: String = "",
        var netBuySellValue: String = "",
        var turnover: String = "",
        var value: String = ""
    )
}
