/*
 * Gson-mapped model of a short-selling quote response; every field has a default, so the classes
 * can be built with no arguments.
 */
package com.ixnelia.quotes.quotes.bean.response

import com.google.gson.annotations.SerializedName

data class StockShortSellingResponse(
    val data: Data = Data(),
    val msg: String = "",
    val result: Int = 0
) {
    data class Data(
        @SerializedName(value = "stockSellingDailyRtVOS", alternate = ["bearPositionRtVOS"])
        val stockSellingShortRtVOS: List<StockSellingShortRtVOS> = listOf(),
        val total: Int = 0,
        val updateDate: String = ""
    ) {
        data class StockSellingShortRtVOS(
            @SerializedName(value = "amount", alternate = ["shortAmount"])
            val amount: String = "",
            @SerializedName(value = "amountRatio", alternate = ["shortRatio"])
            val amountRatio: Float = 0F,
            val changePercent: Float = 0F,
            val closePrice: Float = 0F,
            @SerializedName(value = "issuerDate", alternate = ["tradeDate"])
            val issuerDate: String = "",
            @SerializedName(value = "shares", alternate = ["shortShares"])
            val shares: String = "",
            val stockCode: String = "",
            val stockName: String = "",
            val volume: String = ""
        )
    }
}
