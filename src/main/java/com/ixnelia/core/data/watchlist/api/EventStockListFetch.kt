/*
 * Performs a GET on the base API server plus the given path and returns the response's data list.
 */
package com.ixnelia.core.data.watchlist.api

import com.drake.net.Get
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.core.data.watchlist.response.WatchListStockEventListResponse
import kotlinx.coroutines.coroutineScope

internal object EventStockListFetch {
    suspend fun invoke(path: String): List<String> = coroutineScope {
        // Plain concatenation, so the path carries its own leading slash.
        val url = BaseService.mServerM.couldApiServer + path
        val response = Get<WatchListStockEventListResponse>(url) {
        }.await()
        response.data
    }
}
