/*
 * Carries group_list strings, empty by default, alongside the base status fields.
 */
package com.ixnelia.core.data.watchlist.response

data class WatchListStockGetGroupResponse(
    val data: Data = Data()
) : WatchListBaseResponse() {

    data class Data(
        var group_list: List<String> = emptyList()
    )
}
