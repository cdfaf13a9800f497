/*
 * Carries a list of stock code strings with msg and result, all defaulting to empty or zero.
 */
package com.ixnelia.quotes.quotes.bean.response

data class StockShortSellStockCodeResponse(
    val data: List<String> = emptyList(),
    val msg: String = "",
    val result: Int = 0
)
