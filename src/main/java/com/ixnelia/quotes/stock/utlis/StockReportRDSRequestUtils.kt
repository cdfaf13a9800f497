/*
 * Requests intraday time-share data over RDS, choosing the request by market. US codes go through
 * a session-specific request whose period comes from the current session type, while other codes
 * use the generic request. A callbackFlow wrapper turns the single listener callback into a Flow
 * that emits one response and then completes.
 */
package com.ixnelia.quotes.stock.utlis

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object StockReportRDSRequestUtils {

    /**
     * 获取美股盘后/盘前分时数据
     */
    fun getUsOlRDSData(
        m_itemcode: String,
        panhouType: Int,
        rdsResponseListener: OnRDSResponseListener,
    ) =
        RDSRequestUtils.getInstance().requestUSOlDataByRDS(m_itemcode, "$panhouType", rdsResponseListener)

    /**
     * 获取美股盘后/盘前分时数据
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getUsOlRDSDataFlowCallBack(
        m_itemcode: String,
        panhouType: Int,
    ): Flow<RDSOlTimeResponse> = callbackFlow {
        // The listener result is cast to RDSOlTimeResponse before it is sent into the flow.
        getUsOlRDSData(m_itemcode, panhouType) { response ->
            trySend(response as RDSOlTimeResponse)
            // Closing after the first response makes the flow emit exactly one value and then
            // complete.
            close()
        }
        // This suspends the producer until close() runs or the collector cancels; nothing extra
        // runs on close.
        awaitClose {  }
    }


    /**
     * 获取美股盘中分时数据
     */
    fun getUsOlRDSPanZhongDataFlowCallBack(m_itemcode: String): Flow<RDSOlTimeResponse> {
        // Passes period 0, which reaches the request as the string "0".
        return getUsOlRDSDataFlowCallBack(m_itemcode, 0)
    }


    /**
     *    description：分时数据（区分美股和非美股，美股根据盘前、盘中、盘后的状态获取网络实时数据）
     */
    fun requestOlDataByRDS(
        m_itemcode: String,
        rdsResponseListener: OnRDSResponseListener,
    ) {
        //美股
        if (ReportBase.isUS(m_itemcode)) {
            // The session type is read on every call, so the period sent depends on when the
            // request is made.
            val currentPanHouType = StockUtil.getCurrentPanHouType()
            LogUtils.d("[DEBUG-USNIGHT] " + "request ol code=" + m_itemcode + " period=" + currentPanHouType)
            getUsOlRDSData(m_itemcode, currentPanHouType, rdsResponseListener)
        }
        //非美股呼叫通用
        else RDSRequestUtils.getInstance().requestOlDataByRDS(m_itemcode, rdsResponseListener)
    }
}
