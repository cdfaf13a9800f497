/*
 * Names stocks by code; group_code is nullable but defaults to empty, and stock_list defaults to
 * no entries.
 */
package com.ixnelia.core.data.watchlist.request

data class WatchListStockDeleteRequest(
    val delete_all: Int = 0, // 是否是全部自选股
    var group_code: String? = "",
    var stock_list: List<Stocks> = emptyList(),
) : WatchListBaseApiRequest() {
    data class Stocks(
        val stock_code: String = "",
    )
}
