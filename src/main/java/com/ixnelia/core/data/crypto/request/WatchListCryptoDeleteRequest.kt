/*
 * Holds a list of entries identified only by code, extending the shared watch-list base request.
 */
package com.ixnelia.core.data.crypto.request

import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest

data class WatchListCryptoDeleteRequest(
    var virtualcurrency_list: List<Stocks> = emptyList()
) : WatchListBaseApiRequest() {
    data class Stocks(
        val code: String = ""
    )
}
