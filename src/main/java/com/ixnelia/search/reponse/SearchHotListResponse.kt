/*
 * Hot-search response: a result code, a message, and data holding per-stock search counts plus a
 * time string; every field defaults to empty or zero.
 */
package com.ixnelia.search.reponse

data class SearchHotListResponse(
    val data: Data = Data(),
    val msg: String = "",
    val result: Int = 0
) {
    data class Data(
        val stockHotSearchList: List<StockHotSearch> = emptyList(),
        val time: String = ""
    ) {
        data class StockHotSearch(
            val count: Int = 0,
            val stockCode: String = "",
            val stockName: String = ""
        )
    }
}
