/*
 * Returns a list of group-code and serial-number pairs with the base status.
 */
package com.ixnelia.core.data.watchlist.response

data class WatchListStockBaseApiResultResponse(
    val data: Data = Data()
): WatchListBaseResponse() {

    data class Data(
        var serial_no: List<WatchListSerialNo> = emptyList()
    )
}
