/*
 * Receives the RDS batch snapshot reply and sends one ResponseItemSnapshotBA into the producer
 * channel on every callback path, so the flow built in execUsaStockProPostSnapshot gets a value
 * for each reply. Failure and null replies send an empty snapshot. A reply that passes isNotNull
 * first has each of its items stored into the per-code stock detail cache, and then the reply
 * itself is sent.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.velverio.market.module.quotes.bean.StockDetailCache
import com.velverio.market.service.stockSocket.listener.OnRDSResponseSuccessErrorListener
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.ResponseItemSnapshotBA
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean
import kotlinx.coroutines.channels.ProducerScope
import unnamed.AppLogger
import unnamed.MarketQuoteHelper

class RdsSnapshotListener(private val producerScope: ProducerScope<ResponseItemSnapshotBA>, private val startTime:Long) :
    OnRDSResponseSuccessErrorListener {

    override fun onFailure(msg: String?) {
        AppLogger.tag(JYBQuoteRepository.TAG).e("RDS批量查询美股盘前盘后快照 onFailure:" + msg)
        producerScope.trySend(ResponseItemSnapshotBA())
    }

    override fun onSuccess(baseRDSResponse: BaseRDSResponse?) {
        AppLogger.tag(JYBQuoteRepository.TAG).d("RDS批量查询美股盘前盘后快照 onSuccess:,耗时"+(System.currentTimeMillis()-startTime))
        if (baseRDSResponse == null) {
            producerScope.trySend(ResponseItemSnapshotBA())
            return
        }
        val responseItemSnapshotBA = baseRDSResponse as ResponseItemSnapshotBA
        if (ResponseItemSnapshotBA.isNotNull(responseItemSnapshotBA)) {
            //缓存sock
            val list = responseItemSnapshotBA.stext.data.list
            list.forEach { item: USPanHouSnapshotItemBean ->
                val cache: StockDetailCache = MarketQuoteHelper.getInstance()
                    .getStockDetailCache(item.code)
                // Only the snapshot item is replaced; the rest of the cached detail fetched for
                // that code is kept and written back.
                cache.snapshotItemBean = item
                MarketQuoteHelper.getInstance().cacheStockDetail(item.code, cache)
            }
        }
        // The reply is sent even when isNotNull fails, and combineProPostPrice then rejects it and
        // yields false.
        producerScope.trySend(responseItemSnapshotBA )
    }
}
