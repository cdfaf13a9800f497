/*
 * Produces exactly one ResponseMyStocks for a channel-based flow. The request fields go into the
 * URL together with chk_code, and the user id goes into a JSON body that is posted. The response
 * is parsed and sent to the channel, which is then closed. Any exception is turned into a response
 * with m_result -1, so a consumer waiting on this producer still gets a value.
 */
package com.evdevan.comm.service.watchlist

import com.apkfuns.logutils.LogUtils
import com.drake.net.internal.NetDeferred
import com.drake.net.utils.scopeNet
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.service.account.RequestMyStocks
import com.evdevan.comm.service.account.ResponseMyStocks
import com.evdevan.comm.service.account.impl.IJYB_Account_Perser
import com.evdevan.comm.utils.shareprefe.ServerManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import org.json.JSONObject

/**
 *
 * @param path: the request path appended to the price server host
 */
suspend fun ProducerScope<ResponseMyStocks>.requestMyStockList(path: String, req: RequestMyStocks) {
    var finalUrl = UrlBuilder()
        .setHost(ServerManager.getInstance().priceServer)
        .setPath(path).append(req)
        .build()
    val checkCode = req.m_chkCode
    // The check code is added to the built URL as one more parameter after '&'.
    finalUrl = "${finalUrl}&chk_code=$checkCode"
    LogUtils.d("获取自选股get请求", finalUrl)

    val paramsObj = JSONObject()
    paramsObj.put("uid", req.m_userId)

    // The request runs in a separate coroutine, and awaitClose below keeps the producer open until
    // it finishes.
    scopeNet(Dispatchers.IO) {

        var response: String? = null
        try {
            response = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                var requestSingle = postStockRequest(finalUrl, tag = null) {
                    this.json(paramsObj)
                }
                requestSingle
            }).await()

            val data = IJYB_Account_Perser.getInstance().parseMyStock(response)
            if(data.m_result == 1) {
                // Only runs for a successful parse (m_result 1). The flag is true only for the
                // GetStockPicks path.
                WatchListDataApiRepository.setMyStockStickTopAndPosition(data, path == "/jybapp/mystock/GetStockPicks")
            }
            WatchListDataApiRepository.trySendAndClose(this@requestMyStockList, data)
        } catch (e: Exception) {
            val myStocks = ResponseMyStocks()
            myStocks.m_result = -1
            WatchListDataApiRepository.trySendAndClose(this@requestMyStockList, myStocks)
        }
    }

    // Suspends until trySendAndClose closes the channel, so the flow cannot complete before its
    // single value is sent.
    awaitClose {}
}
