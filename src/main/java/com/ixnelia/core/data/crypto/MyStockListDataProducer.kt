/*
 * Fetches the watch list with a default request and passes each response to MyStockListCollector
 * over the producer scope.
 */
package com.ixnelia.core.data.crypto

import com.ixnelia.core.data.crypto.response.WatchListCryptoListResponse
import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class MyStockListDataProducer {

    suspend operator fun invoke(scope: ProducerScope<WatchListCryptoListResponse?>) {

        val req = WatchListBaseApiRequest()
        WatchListCryptoListApi.getStocksList(req).collect(MyStockListCollector(scope))
        // Suspends until the channel is closed, so the producer stays open while the collector
        // sends.
        scope.awaitClose {

        }

    }
}
