/*
 * Wraps a message, an integer result and a data block whose list alone can be replaced after
 * construction.
 */
package com.ixnelia.quotes.cryptoETF.bean

data class CryptoETFAnalysisResponse(
    val data: Data = Data(),
    val msg: String = "",
    val result: Int = 0
) {
    data class Data(
        val etfCode: String = "",
        val currencyType:Int=0,
        var list: List<CryptoETFAnalysisData> = emptyList(),
        val tradeDate: String = ""
    )
}
