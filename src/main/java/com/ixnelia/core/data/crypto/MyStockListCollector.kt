package com.ixnelia.core.data.crypto

import com.ixnelia.core.data.crypto.response.WatchListCryptoListResponse
import com.ixnelia.core.data.watchlist.utils.WatchListMemoryOperateUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts the codes of a crypto watchlist response into memory, then hands the response on and closes
 * the channel.
 */
internal class MyStockListCollector(
    private val scope: ProducerScope<WatchListCryptoListResponse?>
) : FlowCollector<WatchListCryptoListResponse?> {
    override suspend fun emit(value: WatchListCryptoListResponse?) {
        value?.let { WatchListMemoryOperateUtils.doCryptoAfterResult(it) }
        WatchListCryptoListApi.trySendAndClose(scope, value)
    }
}
