/*
 * Sends a request to set or clear the top flag for one code, hands each result to TopCollector,
 * then waits for the producer channel to close.
 */
package com.ixnelia.core.data.crypto

import com.ixnelia.core.data.crypto.request.WatchListCryptoSetTopRequest
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SetTopProducer (private val code: String, private val isTop: Boolean?) {

    suspend operator fun invoke(scope: ProducerScope<WatchListStockBaseApiResultResponse>){
        // isTop becomes 1 for true, 0 for false and stays null when absent.
        WatchListCryptoListApi.setTopAndMoveToTop(WatchListCryptoSetTopRequest(code, if (isTop == null) null else if (isTop) 1 else 0)).collect(TopCollector(scope, isTop, code))
        scope.awaitClose {

        }
    }
}
