/*
 * Holds a ranking reply: a BaseResponseBean carrying a Data wrapper whose list holds ListBean
 * rows, each for one stock.
 */
package com.ixnelia.quotes.institution.rank.model

import com.evdevan.comm.http.BaseResponseBean

/**
 * 机构看美股排名 - 排行榜响应
 *
 */
data class US13FRankingResponse(
    val data: Data = Data()
) : BaseResponseBean(){
    data class Data(
        val list: List<ListBean> = emptyList()
    )

    /**
     * Every field has a default, so a ListBean can be built with no arguments, giving zeros and
     * empty strings.
     */
    data class ListBean(
         val changeNumber: Double = 0.0,
         val institutionNumber: Double = 0.0,
         val modifyTime: String = "",
         val numberOfShares: Double = 0.0,
         val percent: Float = 0f,
         val putOrCall: String = "",
         val quarterTime: String = "",
         val stockCode: String = "",
         val stockName: String = "",
         val transactionAmount: Double = 0.0,
         val value: Double = 0.0
    )
}
