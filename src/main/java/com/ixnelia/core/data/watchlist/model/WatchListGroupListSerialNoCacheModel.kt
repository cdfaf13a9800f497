/*
 * Pairs a serial number with a cached full group-list response.
 */
package com.ixnelia.core.data.watchlist.model

import com.ixnelia.core.data.watchlist.response.WatchListGroupListResponse

data class WatchListGroupListSerialNoCacheModel(var serialNo: String, var allGroupListResponse: WatchListGroupListResponse)
