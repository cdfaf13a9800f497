/*
 * Models the response that carries a list of institution news-flash entries. Each entry has its
 * value change, per-type hold counts, stock positions and reporting period. Every property has a
 * default, so a response with no entries yields an empty list rather than null.
 */
package com.ixnelia.quotes.institution.entity

import com.evdevan.comm.http.BaseResponseBean

data class InstitutionNewsFlashResponse(
    val data: Data = Data()
) : BaseResponseBean() {

    data class Data(
        val list: ArrayList<NewsFlashData> = arrayListOf()
    )

    data class NewsFlashData(
        val corePositionStock: String = "",
        val holdExtList: ArrayList<HoldExt> = arrayListOf(),
        val holdQuarter: Int = 0, //季
        val holdYear: Int = 0, //持仓截止日期 年
        val institutionId: String = "",
        val institutionName: String = "",
        val publishDate: String = "",
        val stockPositionVosList: ArrayList<StockPositionVos> = arrayListOf(),
        val value: String = "",
        val valueChange: String = "",
        val valueChangePercent: String = "",
    ) {
        /**
         * This is declared in the body, so it is left out of equals, hashCode, toString and copy.
         * It starts empty and is assigned after construction.
         */
        var formatResult: String = ""
    }

    data class StockPositionVos(
        val changePercent: String = "",
        val stockCode: String = "",
        val stockId: Int = 0,
        val stockName: String = ""
    )

    data class HoldExt(
        val changeType: Int = 0, // 变动类型
        val count: Int = 0
    )
}
