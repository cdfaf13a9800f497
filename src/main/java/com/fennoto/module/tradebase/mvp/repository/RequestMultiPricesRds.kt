/*
 * Runs one RDS quote request inside a channel producer. The request races a timeout job, then
 * sends a list of quotes and closes the channel. The request coroutine runs in its own IO scope,
 * so it is tied to the producer only through awaitClose.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import unnamed.AppLogger

internal suspend fun ProducerScope<List<StockQuotationInfo>>.requestMultiPricesRds(stockCodesJyb: List<String>, from: String) {
    val requestStartTime = System.currentTimeMillis()
    val stockCodes = stockCodesJyb.joinToString(",")
    AppLogger.tag(JYBQuoteRepository.TAG).d("$from,RDS 查询股票信息 :$stockCodes")

    // This is a new scope, not a child of the producer. Without the awaitClose below, cancelling
    // the collector would leave the request running.
    val requestJob = CoroutineScope(Dispatchers.IO).launch {
        // 启动协程并处理超时
        val timeoutJob = launch {
            rdsTimeoutJob(from, this@requestMultiPricesRds)
        }
        try {

            try {
                // 挂起等待异步操作完成
                val result = JYBQuoteRepository.suspendAsyncOperation(from, stockCodes)
                // The result is sent only while the timeout job is still active. Once that job has
                // finished or been cancelled, the result is logged and dropped.
                if (!timeoutJob.isCancelled && !timeoutJob.isCompleted) {
                    if (result.isNotEmpty()) {
                        // Empty results are not written to the cache.
                        QuoteCacheMap.saveQuotesCache(result)
                    }
                    trySend(result)
                    val requestEndTime = System.currentTimeMillis() - requestStartTime
                    AppLogger.tag(JYBQuoteRepository.TAG).d("$from,RDS查询股票信息 trySend ${result.size},耗时$requestEndTime")
                } else {
                    AppLogger.tag(JYBQuoteRepository.TAG).e("$from,RDS查询股票信息 已超时 timeoutJob Completed")
                }
            } catch (e: Exception) {
                // 处理异常
                AppLogger.tag(JYBQuoteRepository.TAG).e("$from,RDS查询股票信息超时: $e")
                // Any exception from the request still sends an empty list, so the collector
                // receives a value.
                trySend(emptyList())
            }


        } finally {
            // Cancelling the timeout and closing the channel here ends the producer after this
            // single attempt, whatever the outcome.
            timeoutJob.cancel()
            close()
        }
    }
    // Suspends until the channel is closed. On close or collector cancellation, it cancels the
    // request and its timeout child.
    awaitClose { requestJob.cancel() }
}
