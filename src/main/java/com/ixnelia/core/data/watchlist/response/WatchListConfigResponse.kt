/*
 * Carries maximum stock and group limits, each defaulting to 0, with the base status.
 */
package com.ixnelia.core.data.watchlist.response

data class WatchListConfigResponse(
    val data: Data = Data()
): WatchListBaseResponse() {

    data class Data(
        val max_stock_limit: Int = 0,
        val max_group_limit: Int = 0
    )
}
