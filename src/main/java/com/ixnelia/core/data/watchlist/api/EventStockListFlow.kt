/*
 * Emits the event stock list into a collector, fetched on the IO dispatcher, or an empty list when
 * fetching throws.
 */
package com.ixnelia.core.data.watchlist.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal object EventStockListFlow {
    suspend fun invoke(collector: FlowCollector<List<String>>) {
        val path = "/ushkcomprehensive/companyevents/getEventStockList"
        try {
            val data = withContext(Dispatchers.IO) {
                EventStockListFetch.invoke(path)
            }
            // Emission happens after withContext returns, so it runs in the caller's context.
            collector.emit(data)
        } catch (e: Exception) {
            collector.emit(emptyList())  // fallback on failure
        }
    }
}
