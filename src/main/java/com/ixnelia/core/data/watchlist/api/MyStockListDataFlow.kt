/*
 * Fetches one group's stock list, tagging the request with a serial number cached under user id
 * plus group code, then lets the API helper decide whether a cached response replaces the live
 * one. Successful results are saved back to the serial-number cache and passed to in-memory group
 * handling on the IO dispatcher before trySendAndClose hands them on; awaitClose keeps the
 * producer suspended until the channel closes.
 */
package com.ixnelia.core.data.watchlist.api

import android.text.TextUtils
import com.evdevan.comm.utils.LogUtil
import com.ixnelia.core.data.watchlist.request.WatchListStockGetStockListRequest
import com.ixnelia.core.data.watchlist.response.WatchListStockListResponse
import com.ixnelia.core.data.watchlist.utils.WatchListMemoryOperateUtils
import com.ixnelia.core.data.watchlist.utils.WatchListSerialNoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 获取我的股票列表的数据
 */
fun getMyStockListData(req: WatchListStockGetStockListRequest): Flow<WatchListStockListResponse> = callbackFlow {
    // An empty group code selects doAfterAllGroupResult later; this test uses req.group_code, not
    // the stock_type override below.
    val isDefaultGroup = TextUtils.isEmpty(req.group_code)
    var serialNoUID: String? = ""

    var groupCode = req.group_code
    // stock_type 1 forces a fixed group for the cache key, e.g. user "u1" looks up "u1GS0006"
    // whatever req.group_code holds.
    if (req.stock_type == 1) {
        groupCode = "GS0006"
    }
    val stockListSerialNo = WatchListSerialNoManager.getStockListSerialNo(req.user_id + groupCode)
    serialNoUID = stockListSerialNo
    // The cached serial number is sent with the request and also kept in serialNoUID for the
    // comparison after the response.
    req.serial_no = stockListSerialNo
    LogUtil.v("getMyStockListData", "getMyStockListData")

    WatchListStockListApi.getStocksList(req).collect { response ->
        //返回的序列号
        val serialNo = response.data.serial_no
        var finallyResponse = response
        // The helper returns either the live response or a cached one, chosen from the old and new
        // serial numbers.
        finallyResponse = WatchListStockListApi.isNeedGetResponseFromSerialNoCache(serialNoUID, serialNo, req, response)
        if (finallyResponse.isSuccessful) {
            withContext(Dispatchers.IO) {
                //序列号的响应保存到缓存中
                if (req.stock_type == 1) {
                    WatchListStockListApi.saveSerialNoResponseToCache(serialNoUID, serialNo, req.user_id + "GS0006", finallyResponse)
                } else {
                    WatchListStockListApi.saveSerialNoResponseToCache(serialNoUID, serialNo, req.user_id + req.group_code, finallyResponse)
                }

                if (isDefaultGroup) {
                    WatchListMemoryOperateUtils.doAfterAllGroupResult(req, finallyResponse)
                } else {
                    WatchListMemoryOperateUtils.doAfterCustomGroupResult(req, finallyResponse)
                }
            }
        }
        //发送这个结果
        WatchListStockListApi.trySendAndClose(this@callbackFlow, finallyResponse)
    }
    // Keeps the callbackFlow open until the channel is closed; a callbackFlow block that returns
    // without awaitClose fails.
    awaitClose { }
}
