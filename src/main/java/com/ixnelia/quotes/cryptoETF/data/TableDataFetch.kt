/*
 * Posts the analysis-table query, made of the analysis type and sort settings, as JSON to the
 * endpoint chosen by the collector. It then waits for the parsed list response.
 */
package com.ixnelia.quotes.cryptoETF.data

import com.drake.net.internal.NetDeferred
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/*
 * 表格 - 数据请求逻辑
 */
internal suspend fun CoroutineScope.fetchTableData(
    path: String,
    analysisType: Int,
    sortField: Int,
    sortType: Int
): CryptoETFAnalysisListResponse? {
    val fullPath = BaseService.mServerM.couldApiCryptoETF + "$path"
    // With a SupervisorJob as parent, a failed request cannot cancel the caller's scope, and the
    // error surfaces through await.
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        postTableData(fullPath) {
            // The differ field is fixed at 1 for every request.
            json(
                "analysisType" to analysisType,
                "sortField" to sortField,
                "sortType" to sortType,
                "differ" to 1
            )
        }
    }).await()
}
