/*
 * Carries one stock_code; the inherited base fields stay outside data-class equality.
 */
package com.ixnelia.core.data.watchlist.request

data class WatchListStockGetGroupRequest(
    val stock_code: String = "", //股票代码
) : WatchListBaseApiRequest()
