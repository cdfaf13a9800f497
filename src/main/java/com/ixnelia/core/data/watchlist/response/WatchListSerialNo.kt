/*
 * Pairs a group code with its serial number; both default to empty.
 */
package com.ixnelia.core.data.watchlist.response

data class WatchListSerialNo(
    val group_code: String = "",
    val serial_no: String = "",
)
