/*
 * Waits a fixed time after an attempt starts. If no response has completed the request by then, it
 * claims the shared retry flag and starts one more attempt through the repository.
 */
package com.ixnelia.quotes.stock.data.report

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.request.RequestReportAndKLine
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

// Starts a hedge retry when no response has completed the request within the delay.
internal suspend fun fiveDayMinuteRetryDelay(
    completed: AtomicBoolean,
    retryStarted: AtomicBoolean,
    mItemcode: String,
    request: RequestReportAndKLine,
    repository: StockReportRepository,
    mStockInfo: ItemBaseInfo,
    retryCount: Int,
    attempt: Int,
) {
    // The wait is 1800 ms. It is a suspending delay, so cancelling the calling coroutine stops the
    // hedge before it runs.
    delay(1800L)
    // This uses the same claim as the failure callback, so only one of the two starts the extra
    // attempt.
    if (completed.get() || !retryStarted.compareAndSet(false, true)) return
    LogUtils.d(
        "[DEBUG-USNIGHT-5DAY-REQ] hedge retry five day code=$mItemcode " +
            "requestCode=${request.m_itemcode} delay=1800"
    )
    repository.requestFiveDayMinuteAttempt(
        mStockInfo,
        mItemcode,
        request,
        retryCount - 1,
        completed,
        retryStarted,
        attempt + 1,
    )
}
