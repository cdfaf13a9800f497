/*
 * Removes the given codes from the shared crypto list in CryptoWatchListUtils each time the delete
 * flow emits.
 */
package com.ixnelia.watchlist.crypto.viewmodel

import android.os.Build
import com.ixnelia.watchlist.crypto.CryptoWatchListUtils
import kotlinx.coroutines.flow.FlowCollector

class DeleteStockCollector(val codes: ArrayList<String>) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        for (code in codes) {
            // removeIf needs API 24, so on older devices nothing is removed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CryptoWatchListUtils.myNewStockListCrypto.removeIf { it.m_code == code }
            }
        }
    }
}
