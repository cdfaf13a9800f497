/*
 * Holds a list of codes, each paired with a non-null integer top flag that defaults to zero, on
 * the shared base request.
 */
package com.ixnelia.core.data.crypto.request

import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest

data class WatchListCryptoSortStockRequest(
    var virtualcurrency_list: List<Stocks> = emptyList()
) : WatchListBaseApiRequest() {
    data class Stocks(
        val code: String = "",
        val is_top: Int = 0
    )
}
