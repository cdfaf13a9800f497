/*
 * Runs beside a producer as a watchdog; its own timeout exception is caught locally and is
 * recognised only by its message.
 */
package com.fennoto.module.tradebase.mvp.repository

import android.text.TextUtils
import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import unnamed.AppLogger
import java.util.concurrent.CancellationException

// After 10 s, a still active request is treated as timed out: an empty result is sent and the channel closed.
internal suspend fun CoroutineScope.rdsTimeoutJob(
    from: String,
    producer: ProducerScope<List<StockQuotationInfo>>
) {
    try {
        delay(10000L)
        if (isActive) {
            throw CancellationException("Request timed out")
        } else {
            AppLogger.tag(JYBQuoteRepository.TAG).e("$from,RDS查询股票信息 timeout Job is No Active")
        }
    } catch (e: Exception) {
        // Cancellation during the delay also lands here but carries a different message, so it is
        // swallowed without sending anything. trySend does not suspend, and close ends the
        // producer's flow.
        if (TextUtils.equals("Request timed out", e.message)) {
            AppLogger.log("$from,RDS查询股票信息 timeout : ${e.message}")
            producer.trySend(emptyList())
            producer.close()
        }
    }

}
