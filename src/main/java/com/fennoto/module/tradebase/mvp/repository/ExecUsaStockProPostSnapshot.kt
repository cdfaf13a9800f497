/*
 * Bridges the callback-based US snapshot request into a channel-backed flow by handing this
 * producer scope down to requestUsaSnapshot.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.velverio.market.service.stockSocket.response.ResponseItemSnapshotBA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * 美股盘前盘后快照
 */
suspend fun ProducerScope<ResponseItemSnapshotBA>.execUsaStockProPostSnapshot(
    stockCodeUsa: List<String>,
) {
    // The job runs in its own scope, not as a child of the producer, so awaitClose has to cancel
    // it explicitly.
    val job = CoroutineScope(Dispatchers.IO).launch {
        requestUsaSnapshot(stockCodeUsa, this@execUsaStockProPostSnapshot)
    }
    awaitClose {
        job.cancel()
    }
}
