/*
 * Models a response holding a result code, a message and per-code entries, each with a list of
 * detail items. Every property has a default, so each level can be built with no arguments.
 */
package com.ixnelia.quotes.cryptoETF.bean

data class CryptoETFAnalysisLineResponse(
    val data: List<Data> = emptyList(),
    val msg: String = "",
    val result: Int = 0
) {
    data class Data(
        val etfCode: String = "",
        val list: List<Item> = emptyList()
    ) {
        /**
         * Declared in the body, so it is left out of the generated equals, hashCode, toString and
         * copy, and it can be changed after construction.
         */
        var premium: Double = 0.0

        /**
         * Only premiumDiscount is nullable and defaults to null, so a missing value stays distinct
         * from zero.
         */
        data class Item(
            val currencyType: Int = 0,
            val etfCash: Double = 0.0,
            val etfCode: String = "",
            val etfName: String = "",
            val etfNum: Double = 0.0,
            val totalShares: Double = 0.0,
            val premiumDiscount: Float? = null,
            val tradeDate: String = "",
            val transactionPairCode: String = ""
        ) {
            // Text form is labelled "Data", not "Item".
            override fun toString(): String =
                "Data(currencyType=" + currencyType + ", etfCash=" + etfCash + ", etfCode=" + etfCode +
                    ", etfName=" + etfName + ", etfNum=" + etfNum + ", totalShares=" + totalShares +
                    ", premiumDiscount=" + premiumDiscount + ", tradeDate=" + tradeDate +
                    ", transactionPairCode=" + transactionPairCode + ")"
        }
    }
}
