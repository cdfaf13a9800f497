/*
 * Carries a list of strings that has no default, unlike the sibling responses.
 */
package com.ixnelia.core.data.watchlist.response

data class WatchListStockEventListResponse(
    val data: List<String>
): WatchListBaseResponse()
