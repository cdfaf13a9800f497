package com.ixnelia.quotes.stock.utlis

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.ixnelia.quotes.stock.utlis.collectEventUpdate as collectDebounced

/**
 * Merges bursts of reconnect events (the stock pages' socket drops): each send bumps a counter on
 * one shared flow, and a page collects it debounced (collectEventUpdate) while it is started.
 * Written: it stands nowhere in the first commit; only the members its callers use.
 */
object EventBackpressureManager {

    internal val commFlow = MutableSharedFlow<Int>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var count = 0

    suspend fun sendUpdateData() {
        count++
        commFlow.emit(count)
    }

    /** Runs collectAction with the last value of each burst, debounced by debounceTime ms, while the lifecycle is started. */
    fun collectEventUpdate(lifecycle: Lifecycle, debounceTime: Long, collectAction: (Int) -> Unit) {
        lifecycle.coroutineScope.launch {
            collectDebounced(lifecycle, debounceTime, collectAction)
        }
    }
}
