/*
 * Holds a response extending BaseResponseBean, whose Data payload pairs a list of per-stock Bean
 * rows with summary string fields.
 */
package com.ixnelia.module_newstock.bean

import com.evdevan.comm.http.BaseResponseBean

data class ResponseMarginHistoryMargin(
    val data: Data
) : BaseResponseBean() {
    data class Data(
        val list: List<Bean>,
        val brokers: String,
        val darkMarketRise: String,
        val firsDayRise: String,
        val listedDate: String
    ) {
        /**
         * Every row field, including rates and dates, is a String, so callers must convert values
         * before doing arithmetic or date comparisons.
         */
        data class Bean(
            val code: String,
            val name: String,
            val marginMoney: String,
            val listedDate: String,
            val ccassDelivery: String,
            val ccassDeliveryRate: String,
            val marginRate: String,
            val grayPriceChg: String,
            val firstDayChg: String
        )
    }
}
