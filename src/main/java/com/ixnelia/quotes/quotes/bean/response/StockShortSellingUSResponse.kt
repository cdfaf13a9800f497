/*
 * Holds a US short-selling response: a list of daily records plus a message and result code.
 * Several fields accept an alternate JSON key, so one class can read payloads that use either
 * short-position or short-selling key names.
 */
package com.ixnelia.quotes.quotes.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and a key missing
 * from the JSON leaves an empty list, empty string or zero.
 */
data class StockShortSellingUSResponse(
    val data: List<Data> = emptyList(),
    val msg: String = "",
    val result: Int = 0
){
    /**
     * Amounts, volumes and days are kept as strings, while prices and ratios are floats.
     */
    data class Data(
        val changePercent: Float = 0f,
        val changeRatio: Float = 0f,
        val close: Float = 0f,
        val createTime: String = "",
        val id: String = "",
        val modifyTime: String = "",
        @SerializedName("publishDate", alternate = ["tradeDate"])
        val publishDate: String = "",
        val remark: String = "",
        val replenishmentDays: String = "",
        /**
         * 总空单数量
         */
        @SerializedName("shortPositionAmount", alternate = ["shortSellingAmount"])
        val shortPositionAmount: String = "",

        @SerializedName("shortPositionRatio", alternate = ["shortSellingRatio"])
        val shortPositionRatio: Float = 0f,

        @SerializedName("shortPositions", alternate = ["totalShortSellingAmount"])
        val shortPositions: String = "",
        /**
         * 卖空量
         */
        val shortSellingVolume: String = "",
        /**
         * 成交量
         */
        val turnover: String = "",
        val stockCode: String = "",
        val stockName: String = "",
        val variation: String = ""
    )
}
