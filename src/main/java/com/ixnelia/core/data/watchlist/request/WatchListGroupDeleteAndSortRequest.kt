/*
 * Lists group codes; the nested Group class compares by identity, not by group_code.
 */
package com.ixnelia.core.data.watchlist.request

data class WatchListGroupDeleteAndSortRequest(
    val group_list: List<Group> = emptyList(),
) : WatchListBaseApiRequest() {

    class Group(
        val group_code: String = "", // 分组编号
    )
}
