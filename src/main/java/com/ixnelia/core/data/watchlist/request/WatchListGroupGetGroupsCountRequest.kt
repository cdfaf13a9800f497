/*
 * Adds one group_code field, empty by default, to the base fields.
 */
package com.ixnelia.core.data.watchlist.request

class WatchListGroupGetGroupsCountRequest(
    val group_code: String = "",    //分组编号
) : WatchListBaseApiRequest()
