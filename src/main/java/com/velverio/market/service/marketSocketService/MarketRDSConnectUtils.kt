/*
 * Runs RDS connection and stock-channel subscription requests off the caller's thread by launching
 * each one as a coroutine on one shared IO scope. connectRDS hands its listener and config to the
 * package-level connectRDS function. The snapshot subscribe and unsubscribe helpers both go
 * through requestItemChannel, which launches doSubscribeItem with a register or unregister action.
 */
package com.velverio.market.service.marketSocketService

import com.velverio.market.service.stockSocket.StockSocketManager
import com.velverio.market.service.stockSocket.config.RDSConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * RDS 连接与订阅：连接和订阅各用一把 Mutex 串行执行，都在 IO 线程上跑。
 */
object MarketRDSConnectUtils {
    val mutex = Mutex()
    val mutexSubscribe = Mutex()

    /**
     * Read through a getter, so each access returns whatever MarketSocketService.getInstance gives
     * at that moment.
     */
    val marketSocketService: MarketSocketService
        get() = MarketSocketService.getInstance()

    /**
     * SupervisorJob keeps a failing child from cancelling the scope or its sibling launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Returns at once, because the connection happens later on an IO thread, so callers cannot
     * assume a connection exists when this returns.
     */
    fun connectRDS(listener: StockSocketManager.SocketConnectListener?, config: RDSConfig?) {
        scope.launch {
            // Fully qualified so that the call reaches the package-level function rather than this
            // member of the same name.
            com.velverio.market.service.marketSocketService.connectRDS(listener, config)
        }
    }

    // The code may be null: TradeDelegateAddFragment subscribes in onCreateView before it reads its stock;
    // sendSubscribeStockRequest catches what a null code breaks.
    fun requestItemChannel(stockCode: String?, actionType: Int, channelType: Int) {
        // Each call runs on its own coroutine, and Dispatchers.IO may use several threads, so the
        // order of the calls does not by itself fix the order in which the requests run.
        scope.launch {
            doSubscribeItem(stockCode, actionType, channelType)
        }
    }

    /**
     * 订阅个股快照推送
     */
    fun subscribeItemMarketSnap(stockCode: String) {
        requestItemChannel(stockCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER,
            StockSocketManager.ITEM_CHANNEL_SLIGHT_REPORT_SNAPSHOT)
    }

    /**
     * 退订个股快照推送
     */
    fun unsubscribeItemMarketSnap(stockCode: String) {
        requestItemChannel(stockCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER,
            StockSocketManager.ITEM_CHANNEL_SLIGHT_REPORT_SNAPSHOT)
    }
}
