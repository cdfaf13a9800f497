/*
 * Subscribes to a stock over the socket, connecting first and holding a dedicated mutex so
 * subscribe calls run one at a time.
 */
package com.velverio.market.service.marketSocketService

import com.velverio.market.service.stockSocket.StockSocketManager

import kotlinx.coroutines.sync.withLock

/**
 * 通过 Mutex 串行执行订阅：连接成功后再发送订阅请求。
 */
suspend fun doSubscribeItem(stockCode: String?, actionType: Int, channelType: Int) =
    MarketRDSConnectUtils.mutexSubscribe.withLock {
        val socketManager = StockSocketManager.getInstance(null)
        socketManager.connect {
            // A failed connect drops the request; nothing here retries it.
            if (it) {
                socketManager.sendSubscribeStockRequest(stockCode, actionType, channelType)
            }
        }
    }
