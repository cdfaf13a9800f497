/*
 * Holds a group name and an optional code; data-class equality ignores the inherited base fields.
 */
package com.ixnelia.core.data.watchlist.request

data class WatchListGroupAddAndUpdateRequest(
    val group_name: String = "",     //自选股名称
    val group_code: String? = null,   //更新时使用
) : WatchListBaseApiRequest()
