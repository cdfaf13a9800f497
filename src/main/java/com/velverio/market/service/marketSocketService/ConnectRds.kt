/*
 * Connects the market socket service while holding a shared mutex, so connect calls never overlap;
 * a thrown error is caught, printed and reported to the listener as a failed connection.
 */
package com.velverio.market.service.marketSocketService

import com.velverio.market.service.stockSocket.StockSocketManager
import com.velverio.market.service.stockSocket.config.RDSConfig

import kotlinx.coroutines.sync.withLock

suspend fun connectRDS(listener: StockSocketManager.SocketConnectListener?, config: RDSConfig?) =
    MarketRDSConnectUtils.mutex.withLock {
        runCatching {
            MarketRDSConnectUtils.marketSocketService.connect(listener, config)
        }.onFailure {
            listener?.onSocketConnectListener(false)
            println(it)
        }
    }
