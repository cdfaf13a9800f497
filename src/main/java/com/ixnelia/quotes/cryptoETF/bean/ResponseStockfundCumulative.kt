/*
 * Response wrapper whose data holds an ETF code, market and type, plus entries of three strings
 * each.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.evdevan.comm.http.BaseResponseBean

import java.util.ArrayList

data class ResponseStockfundCumulative(var data: DataBean) : BaseResponseBean() {
    data class DataBean(
        var etfCode: String = "",
        var list: ArrayList<ListBean> = arrayListOf(),
        var marketType: String = "",
        var etfType: Int
    )

    data class ListBean(var buySellNum: String = "", var buySellValue: String = "", var span: String = "")
}
