/*
 * Status fields shared by the watch-list response classes.
 */
package com.ixnelia.core.data.watchlist.response

/**
 * 回傳結果
 */
open class WatchListBaseResponse(
    var msg: String? = "",
    open var result: Int = 0,
    val Version: String = "",
    val clientIp: String = "",
) {
    /**
     * Only a result of 1 is success; the default of 0 is not.
     */
    val isSuccessful: Boolean
        get() = result == 1
}
