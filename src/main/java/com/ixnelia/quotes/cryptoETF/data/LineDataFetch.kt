/*
 * Builds the trend-line GET from a relative path with currencyType and type as request parameters.
 * It awaits the request in an async coroutine on the IO dispatcher that runs under its own
 * SupervisorJob.
 */
package com.ixnelia.quotes.cryptoETF.data

import com.drake.net.internal.NetDeferred
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisLineResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/*
 * 走势线 - 数据请求逻辑
 */
internal suspend fun CoroutineScope.fetchLineData(
    path: String,
    currencyType: Int,
    type: Int
): CryptoETFAnalysisLineResponse? {
    val fullPath = BaseService.mServerM.couldApiCryptoETF + "$path"
    // The SupervisorJob parent keeps a failed request from cancelling the caller's scope, and
    // await rethrows the error.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        getLineData(fullPath) {
            // These values go out as URL parameters, not as a JSON body.
            param("currencyType", currencyType)
            param("type", type)
        }
    }).await()
}
