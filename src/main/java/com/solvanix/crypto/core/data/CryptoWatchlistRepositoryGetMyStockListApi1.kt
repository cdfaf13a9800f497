/*
 * Feeds watchlist symbol lists into this producer by collecting the watchlist data flow with a
 * collector bound to this scope.
 */
package com.solvanix.crypto.core.data

import com.apkfuns.logutils.LogUtils
import com.ixnelia.core.data.crypto.WatchListCryptoListApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 获取自选列表 symbols (使用 Channel)
 */
internal suspend fun ProducerScope<ArrayList<String>>.getMyStockListApi1() {
    WatchListCryptoListApi.getMyStockListData()
        .collect(MyStockListApiCollector(this))
    // Keeps the producer open until the channel closes, then logs.
    awaitClose { logFinish() }
}

private fun logFinish() {
    LogUtils.d("getMyStockListApi finish")
}
