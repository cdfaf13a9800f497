/*
 * Handles the outcome of one attempt at requesting five-day minute data, where several attempts
 * share two flags. The first success to set completed posts its response through the repository,
 * and any later success is only logged. A failure can start the next attempt through
 * repository.requestFiveDayMinuteAttempt, with one fewer retry and a higher attempt number. That
 * attempt receives the same completed and retryStarted objects.
 */
package com.ixnelia.quotes.stock.data.report

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.request.RequestReportAndKLine
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.response.RDSKlineMinuteResponse
import java.util.concurrent.atomic.AtomicBoolean

/**
 * completed marks that some attempt's response has been handled, retryStarted marks that a retry
 * was claimed, and retryCount is how many retries this attempt may still start.
 */
class FiveDayMinuteAttemptCallBack(
    private val completed: AtomicBoolean,
    private val mItemcode: String,
    private val attempt: Int,
    private val repository: StockReportRepository,
    private val mStockInfo: ItemBaseInfo,
    private val retryCount: Int,
    private val retryStarted: AtomicBoolean,
    private val request: RequestReportAndKLine,
) : BaseRDSCallBack<RDSKlineMinuteResponse?>() {
    override fun onFailure(failure: String?) {
        super.onFailure(failure)
        LogUtils.d(
            "[DEBUG-USNIGHT-5DAY-REQ] five day failure code=$mItemcode " +
                "selectedPeriod=${StockUtil.getCurrentPanHouType()} retryCount=$retryCount " +
                "attempt=$attempt failure=$failure"
        )
        // Skips the retry when a success has already been handled, when no retries remain (zero or
        // less), or when another path has already claimed it. compareAndSet makes the claim
        // atomic, so a failure and the delayed hedge cannot both start one.
        if (completed.get() || retryCount <= 0 || !retryStarted.compareAndSet(false, true)) return
        LogUtils.d(
            "[DEBUG-USNIGHT-5DAY-REQ] retry five day code=$mItemcode " +
                "requestCode=${request.m_itemcode} nextRetryCount=${retryCount - 1}"
        )
        // With retryCount=2 and attempt=1, the next attempt runs with retryCount=1 and attempt=2.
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

    override fun onSuccess(response: RDSKlineMinuteResponse?) {
        // Only the first response across all attempts is handled.
        if (!completed.compareAndSet(false, true)) {
            LogUtils.d(
                "[DEBUG-USNIGHT-5DAY-REQ] ignore late five day success " +
                    "code=$mItemcode attempt=$attempt"
            )
            return
        }
        // The response and its nested fields may be null, and the logs show a missing list as size
        // -1.
        val list = response?.stext?.data?.list
        val result = response?.stext?.result
        val listSize = list?.size ?: -1
        LogUtils.d(
            "[DEBUG-USNIGHT] five day response code=$mItemcode " +
                "result=$result listSize=$listSize"
        )
        LogUtils.d(
            "[DEBUG-USNIGHT-5DAY] five day raw response code=$mItemcode " +
                "period=${StockUtil.getCurrentPanHouType()} result=${response?.stext?.result} " +
                "listSize=${list?.size ?: -1} first=${list?.firstOrNull()} last=${list?.lastOrNull()}"
        )
        // The response is posted as it arrived, even when it is null or its list is empty.
        repository.postFiveDayOLLiveData(
            mStockInfo,
            mItemcode,
            response,
        )
    }
}
