/*
 * Pairs group_code with stock_type, which default to an empty string and zero.
 */
package com.ixnelia.core.data.watchlist.request

data class WatchListStockGetStockListRequest(
    val group_code: String = "",     // 分组编号
    val stock_type: Int = 0,// 股票类型
) : WatchListBaseApiRequest()
