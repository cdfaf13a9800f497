/*
 * Posts the user id, plus a timestamp for incremental requests, to the cloud server's getAllRemark
 * endpoint on the IO dispatcher and emits the parsed response into the receiving flow, so a failed
 * request still yields a value downstream.
 */
package com.velverio.market.service.remark

import com.drake.net.Post
import com.evdevan.comm.bean.StockRemarkListResponse
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.utils.AccountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

@Suppress("FunctionName")
internal suspend fun FlowCollector<StockRemarkListResponse>.__doGetAllRemark(isGetAllData: Boolean) {
    val url = BaseService.mServerM.cloudServer + "/member/remark/getAllRemark"
    val uid = AccountUtils.getUserId()
    // Taken as the current time just before the request, not a stored time of the last sync.
    val lastModifiedTime = System.currentTimeMillis()
    try {
        val data = withContext(Dispatchers.IO) {
            Post<StockRemarkListResponse>(url) {
                // Full requests send only uid; otherwise lastModifiedTime joins the JSON body.
                if (isGetAllData) {
                    json("uid" to uid)
                } else {
                    json("lastModifiedTime" to lastModifiedTime, "uid" to uid)
                }
            }.await()
        }
        emit(data)
    } catch (e: Exception) {
        // On any failure, emit an empty response instead
        emit(StockRemarkListResponse())
    }
}
