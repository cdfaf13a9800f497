/*
 * Holds a list of entries, each a code with an optional name, on top of the shared watch-list base
 * request.
 */
package com.ixnelia.core.data.crypto.request

import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest

data class WatchListCryptoAddRequest(
    var virtualcurrency_list: List<Stock> = emptyList()
) : WatchListBaseApiRequest() {
    data class Stock(
        val code: String = "",
        val name: String? = null
    )
}
