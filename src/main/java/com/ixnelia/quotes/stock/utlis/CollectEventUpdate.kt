/*
 * Suspends while collecting EventBackpressureManager.commFlow only while lifecycle is at least
 * STARTED, passing collectAction the latest value after debounceTime without new events.
 */
package com.ixnelia.quotes.stock.utlis

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.debounce

internal suspend fun collectEventUpdate(lifecycle: Lifecycle, debounceTime: Long, collectAction: (Int) -> Unit) {
    EventBackpressureManager.commFlow
        .flowWithLifecycle(lifecycle)
        .debounce(debounceTime)
        .collect { collectAction(it) }
}
