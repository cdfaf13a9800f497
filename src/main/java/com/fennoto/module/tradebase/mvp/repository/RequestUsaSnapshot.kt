/*
 * Sends one RDS batch snapshot request for the US codes and lets RdsSnapshotListener push the
 * reply into the producer and log the time elapsed since startTime.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.ResponseItemSnapshotBA
import kotlinx.coroutines.channels.ProducerScope
import unnamed.AppLogger

fun requestUsaSnapshot(
    stockCodeUsa: List<String>,
    producerScope: ProducerScope<ResponseItemSnapshotBA>,
) {
    // An empty list skips the request but still sends an empty snapshot, so the consuming combine
    // is not left waiting.
    if (stockCodeUsa.isEmpty()) {
        producerScope.trySend(ResponseItemSnapshotBA())
        return
    }
    val startTime = System.currentTimeMillis()
    val codes = stockCodeUsa.joinToString(",")
    AppLogger.tag(JYBQuoteRepository.TAG).d("RDS批量查询美股盘前盘后快照 request:$codes")

    RDSRequestUtils.getInstance().requestSnapshotBADataByRDSCallBack(
        codes,
        RdsSnapshotListener(producerScope,startTime)
    )
}
