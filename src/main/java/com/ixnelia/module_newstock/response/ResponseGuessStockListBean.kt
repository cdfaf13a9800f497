/*
 * Carries a page of stock entries, each with a code, name, two URLs and a browser-way value, plus
 * a total count, on top of the shared base response fields.
 */
package com.ixnelia.module_newstock.response

import com.evdevan.comm.http.BaseResponseBean

data class ResponseGuessStockListBean(
    val data: DataBean = DataBean()
) : BaseResponseBean() {

    data class DataBean(
        val stockListRtVOS: List<StockListRtVOSBean> = emptyList(),
        val total: Int = 0
    ) {
        data class StockListRtVOSBean(
            val stockCode: String = "",
            val stockName: String = "",
            val url: String = "",
            val bannerUrl: String = "",
            val BrowserWay: String = "0"
        )
    }
}
