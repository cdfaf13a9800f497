/*
 * Holds a stock code, a group code and an is_top flag, which is null when unset.
 */
package com.ixnelia.core.data.watchlist.request

data class WatchListStockSetTopRequest(
    val stock_code: String = "",
    val group_code: String = "",
    val is_top: Int? = null,
) : WatchListBaseApiRequest()
