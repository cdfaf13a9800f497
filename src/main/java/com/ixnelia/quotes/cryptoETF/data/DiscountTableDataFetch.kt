/*
 * Sends the discount-table filters as a JSON POST to the crypto-ETF base address plus the given
 * path. It runs the request in an async coroutine on the IO dispatcher and suspends until the
 * typed response arrives.
 */
package com.ixnelia.quotes.cryptoETF.data

import com.drake.net.internal.NetDeferred
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/*
 * 折价表格 - 数据请求逻辑
 */
internal suspend fun CoroutineScope.fetchDiscountTableData(
    path: String,
    currencyType: Int,
    sortField: Int,
    sortType: Int,
    requestTradeDate: String
): CryptoETFAnalysisResponse? {
    // Plain concatenation with no separator added, and the caller passes a path that begins with a
    // slash.
    val fullPath = BaseService.mServerM.couldApiCryptoETF + "$path"
    // Adding SupervisorJob makes it the parent of this async, so its failure does not cancel the
    // caller's scope. The error is rethrown through await instead.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        postDiscountTableData(fullPath) {
            json(
                "currencyType" to currencyType,
                "sortField" to sortField,
                "sortType" to sortType,
                "tradeDate" to requestTradeDate
            )
        }
    }).await()
}
