/*
 * Holds one stock's group changes: group codes to add and to remove, plus stock details; only
 * stock_code lacks a default.
 */
package com.ixnelia.core.data.watchlist.request

data class WatchListStockResetGroupRequest(
    var add_group_list: List<String> = emptyList(),
    var delete_group_list: List<String> = emptyList(),
    var stock_code: String,
    var stock_name: String = "",
    var option_expiration: String? = null,
    var optional_stocks: String = "0",
    var stock_type: String = "0",
    var is_position:String = "0",
) : WatchListBaseApiRequest()
