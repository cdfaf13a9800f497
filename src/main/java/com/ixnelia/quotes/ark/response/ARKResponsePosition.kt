/*
 * Describes a response whose payload groups one position's holdings rows, per-position summaries
 * and fund summaries together with their totals and dates. Apart from the fund fields' float and
 * int, all values are strings.
 */
package com.ixnelia.quotes.ark.response

import com.evdevan.comm.http.BaseResponseBean

data class ARKResponsePosition(
    val data: Data
) : BaseResponseBean() {



    /**
     * The two mutable summary lists default to empty when not given; every other field has no
     * default and must be supplied.
     */
    data class Data(

        // 产品组合数据
        val holdingsCbmnVos: List<HoldingsCbmnVo>,
        val position: String,

        val positionSummaryVos: MutableList<PositionSummaryVo> = mutableListOf(),

        val positionValueTotal: String,
        val tradeDate: String,
        val updateDate: String,
        // 基金数据
        val arkResolveFundListVos: MutableList<FundSummaryVo> = mutableListOf(),
        val fundValueTotal: String
    ) {
        data class HoldingsCbmnVo(
            val code: String,
            val name: String,
            val percentArk: String,
            val percentPosition: String,
            val ticker: String,
            val value: String
        )
        /**
         * Only value has a default, an empty string.
         */
        data class PositionSummaryVo(
            val count: String,
            val percent: String,
            val position: String,
            val value: String = "",
        )

        /**
         * Every field has a default, so an instance can be built with no arguments.
         */
        data class FundSummaryVo(
            val fundName: String = "",
            val fundValue: String = "",
            val fundValuePercent: Float = 0f,
            val volume: Int = 0
        )
    }

}
