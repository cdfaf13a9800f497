/*
 * Performs a GET request on a caller-supplied full URL and returns the awaited, parsed watchlist
 * config response.
 */
package com.ixnelia.core.data.watchlist.api

import com.drake.net.Get
import com.ixnelia.core.data.watchlist.response.WatchListConfigResponse
import kotlinx.coroutines.coroutineScope

internal object MyStockConfigFetch {
    suspend fun invoke(url: String): WatchListConfigResponse = coroutineScope {
        Get<WatchListConfigResponse>(url).await()
    }
}
