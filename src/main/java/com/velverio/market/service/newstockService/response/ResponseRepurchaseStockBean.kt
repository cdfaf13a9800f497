/*
 * Models a response whose data nests a list of stock entries beside a total count, both empty or
 * zero by default.
 */
package com.velverio.market.service.newstockService.response

import com.evdevan.comm.http.BaseResponseBean

data class ResponseRepurchaseStockBean(
    val data: Data = Data(),
) : BaseResponseBean() {
    data class Data(
        var repurchaseStockListRtVOS: List<RepurchaseStockRtVOS> = emptyList(),
        var total: Int = 0
    ) {
        /**
         * Each entry holds a code and two name strings, all defaulting to empty.
         */
        data class RepurchaseStockRtVOS(
            var stockCode: String = "",
            var stockNameChs: String = "",
            var stockNameCht: String = ""
        )
    }}
