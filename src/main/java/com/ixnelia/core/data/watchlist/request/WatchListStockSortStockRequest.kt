/*
 * Holds a group code and its stocks as a list of WatchListAddSortStockModel entries.
 */
package com.ixnelia.core.data.watchlist.request

data class WatchListStockSortStockRequest(
    var group_code: String = "",
    var stock_list: List<WatchListAddSortStockModel> = emptyList(),
) : WatchListBaseApiRequest()
