/*
 * Adds an is_self flag, zero by default, to the base fields.
 */
package com.ixnelia.core.data.watchlist.request

class WatchListGroupGetGroupsRequest(
    val is_self: Int = 0,
) : WatchListBaseApiRequest()
