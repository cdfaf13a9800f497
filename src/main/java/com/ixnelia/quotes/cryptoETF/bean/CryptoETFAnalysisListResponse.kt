/*
 * Holds a response made of a message, an integer result and a data block that lists per-fund items
 * alongside scalar totals and two date strings. Every property has a default, so each class can be
 * built with no arguments, giving an empty list, zeros and empty strings for anything not
 * supplied.
 */
package com.ixnelia.quotes.cryptoETF.bean

data class CryptoETFAnalysisListResponse(
    val data: Data = Data(),
    val msg: String = "",
    val result: Int = 0
) {
    /**
     * The list and the three totals are var, so they can be replaced after construction while both
     * dates stay fixed; equals and hashCode read their current values.
     */
    data class Data(
        var list: List<Item> = emptyList(),
        var otherTurnoverOrScale: Double = 0.0,
        var otherTurnoverOrScalePercent: Float = 0f,
        var totalTurnoverOrScale: Double = 0.0,
        val updateDate: String = "",
        val tradeDate: String = "",
    ) {
        /**
         * Only turnover, turnoverPercent and volume can be reassigned; toString below prints all
         * fourteen properties in declaration order.
         */
        data class Item(
            val addShares: Double = 0.0,
            val etfName: String = "",
            val etfcode: String = "",
            val netBuySellValue: Double = 0.0,
            val scale: Double = 0.0,
            val scalePercent: Float = 0f,
            val totalScale: Float = 0f,
            val totalShares: Double = 0.0,
            val totalTurnover: Float = 0f,
            var turnover: Double = 0.0,
            var turnoverPercent: Float = 0f,
            val updateDate: String = "",
            val value: Double = 0.0,
            var volume: Double = 0.0
        ) {
            // Printed under the name "Data", as the item type is labelled in logs.
            override fun toString(): String =
                "Data(addShares=" + addShares + ", etfName=" + etfName + ", etfcode=" + etfcode +
                    ", netBuySellValue=" + netBuySellValue + ", scale=" + scale + ", scalePercent=" + scalePercent +
                    ", totalScale=" + totalScale + ", totalShares=" + totalShares + ", totalTurnover=" +
                    totalTurnover + ", turnover=" + turnover + ", turnoverPercent=" + turnoverPercent +
                    ", updateDate=" + updateDate + ", value=" + value + ", volume=" + volume + ")"
        }
    }
}
