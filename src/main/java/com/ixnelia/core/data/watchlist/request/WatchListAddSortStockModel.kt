/*
 * Describes one stock entry; every field has a default, and only optional_stocks and is_top stay
 * reassignable after construction.
 */
package com.ixnelia.core.data.watchlist.request

data class WatchListAddSortStockModel(
    val stock_code: String = "",    //股票代码
    val stock_name: String? = null,
    val is_position: Int = 0,       //是否持仓股
    val option_expiration: String? = null, //期权到期日
    val stock_type: Int = 0,        //股票类型
    var optional_stocks: Int = 0, // 自选股序号
    var is_top: Int? = null // 是否是置顶股
)
