/*
 * Holds a response made of a status integer, a message and a data wrapper whose list contains one
 * record per stock. All three levels are immutable data classes with no defaults, so every value
 * must be supplied at construction.
 */
package com.ixnelia.quotes.stock.bean

data class ResponseHKShareHolderBean(
    val data: Data,
    val msg: String,
    val result: Int,
) {
    data class Data(
        val list: List<Basebean>
    ) {
        /**
         * Every field is a String, including prices, percentages and volume, so callers must parse
         * any number they need.
         */
        data class Basebean(
            val changePercentD60: String,
            val changeType: String,
            val closePrice: String,
            val holdingDate: String,
            val industryName: String,
            val industryNameEn: String,
            val nameCn: String,
            val percentInstitute: String,
            val priceChangePercent: String,
            val stockCode: String,
            val stockId: String,
            val stockName: String,
            val upsAndDownsSoFar: String,
            val value: String,
            val volume: String
        )
    }
}
