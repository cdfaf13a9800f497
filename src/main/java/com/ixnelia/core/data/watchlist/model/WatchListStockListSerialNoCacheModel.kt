/*
 * Pairs a serial number with a cached default watch-list stock response.
 */
package com.ixnelia.core.data.watchlist.model

import com.ixnelia.core.data.watchlist.response.WatchListStockListResponse

data class WatchListStockListSerialNoCacheModel(var serialNo: String, var defaultWatchListResponse: WatchListStockListResponse)
