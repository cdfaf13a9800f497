package com.ixnelia.core.data.crypto

import com.ixnelia.core.data.crypto.request.WatchListCryptoSetTopRequest
import com.ixnelia.core.data.crypto.response.WatchListCryptoListResponse
import com.ixnelia.core.data.watchlist.api.WatchListBaseApi
import com.ixnelia.core.data.watchlist.request.WatchListBaseApiRequest
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow

/**
 * The crypto watchlist's requests (/jybapp/virtualcurrency/…) on the price server.
 */
object WatchListCryptoListApi : WatchListBaseApi() {

    @JvmName("sendAndClose")
    fun <E> trySendAndClose(scope: ProducerScope<E>, any: E) {
        scope.trySendAndClose(any)
    }

    /** The user's crypto watchlist; a response with result -1 when the request fails. */
    fun getStocksList(req: WatchListBaseApiRequest): Flow<WatchListCryptoListResponse?> =
        flow { StocksListFlow(req)(this) }

    /** The user's crypto watchlist, after the codes have been put into memory. */
    fun getMyStockListData(): Flow<WatchListCryptoListResponse?> =
        callbackFlow { MyStockListDataProducer()(this) }

    fun setTopAndMoveToTop(req: WatchListCryptoSetTopRequest): Flow<WatchListStockBaseApiResultResponse> =
        requestStockApi("/jybapp/virtualcurrency/setTop", req)
}
