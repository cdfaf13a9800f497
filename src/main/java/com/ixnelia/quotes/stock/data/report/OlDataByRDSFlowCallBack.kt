/*
 * Requests OL data for one item code and emits the first callback response into the producer. It
 * then closes the producer, so the flow yields one item.
 */
package com.ixnelia.quotes.stock.data.report

import com.apkfuns.logutils.LogUtils
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import com.ixnelia.quotes.stock.utlis.StockReportRDSRequestUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<RDSOlTimeResponse>.olDataByRDSFlowCallBack(mItemcode: String) {
    StockReportRDSRequestUtils.requestOlDataByRDS(mItemcode) {
        // This cast assumes the callback always gets an RDSOlTimeResponse, and any other type
        // throws here.
        it as RDSOlTimeResponse
        val data = it.stext?.data
        val result = it.stext?.result
        val date = data?.date
        val tsSize = data?.ts?.size ?: -1
        val listSize = data?.list?.size ?: -1
        LogUtils.d(
            "[DEBUG-USNIGHT] ol response code=$mItemcode result=$result date=$date " +
                "tsSize=$tsSize listSize=$listSize"
        )
        // trySend does not suspend, so it can be called from this callback. Closing right after it
        // ends the flow.
        trySend(it)
        close()
    }
    awaitClose { }
}
