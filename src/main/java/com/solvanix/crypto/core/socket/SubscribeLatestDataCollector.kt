/*
 * Sits between a raw response flow and a downstream collector, forwarding only responses that
 * parse into items.
 */
package com.solvanix.crypto.core.socket

import com.solvanix.crypto.core.reponse.CDSResponse
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

// Parses each pushed response on the IO dispatcher and pairs it with its server type.
internal class SubscribeLatestDataCollector(
    private val collector: FlowCollector<Pair<CDSSubscribeItemResponse, Int>>,
    private val scope: CoroutineScope,
    private val codes: List<String>,
) : FlowCollector<CDSResponse> {
    override suspend fun emit(value: CDSResponse) {
        // The async is awaited at once, so each emit suspends until its parse finishes and items
        // reach the collector one at a time, in arrival order.
        val response = scope.async(Dispatchers.IO) {
            // A null parse result makes emit return early, so that response is dropped without
            // reaching the collector.
            parseSubscribeItem(value, codes)
        }.await() ?: return
        collector.emit(Pair(response, value.cdsServerType))
    }
}
