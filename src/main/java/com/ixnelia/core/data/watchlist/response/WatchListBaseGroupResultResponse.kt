/*
 * Wraps a serial number and a nullable group code in the shared status response.
 */
package com.ixnelia.core.data.watchlist.response

data class WatchListBaseGroupResultResponse(
    val data: Data = Data()
): WatchListBaseResponse() {

    data class Data(
        val serial_no: String = "",
        val group_code: String? = null
    )
}
