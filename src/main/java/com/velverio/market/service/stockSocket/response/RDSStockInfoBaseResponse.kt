/*
 * Immutable data classes model a stock-info response: dtype, pkgtype and verify strings wrap
 * stext, which holds an integer result and a Data list of StockInfo records made only of string
 * fields.
 */
package com.velverio.market.service.stockSocket.response

data class RDSStockInfoBaseResponse(
    val dtype: String = "",
    val pkgtype: String = "",
    val stext: Stext = Stext(),
    val verify: String = ""
) {
    data class Stext(
        val data: Data = Data(),
        val result: Int = 0
    ) {
        /**
         * Built without arguments, Data holds an empty list rather than null.
         */
        data class Data(
            val list: List<StockInfo> = emptyList()
        ) {
            data class StockInfo(
                val code: String = "",
                val dt: String = "",
                val name: String = "",
                val security: String = "",
                val type: String = "",
                val zgb: String = "",
                val zs: String = "",
                val zt: String = ""
            )
        }
    }
}
