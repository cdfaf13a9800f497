/*
 * Replaces any flow error with a single empty list, ignoring the throwable.
 */
package com.ixnelia.core.data.watchlist.api

import kotlinx.coroutines.flow.FlowCollector

internal object EventStockListCatch {
    suspend fun invoke(collector: FlowCollector<List<String>>, e: Throwable) {
        collector.emit(emptyList())
    }
}
