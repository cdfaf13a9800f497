/*
 * Pairs target group codes with stock entries; both lists can be reassigned.
 */
package com.ixnelia.core.data.watchlist.request

data class WatchListStockAddRequest(
    var group_list: List<String> = emptyList(),
    var stock_list: List<WatchListAddSortStockModel> = emptyList(),
) : WatchListBaseApiRequest()
