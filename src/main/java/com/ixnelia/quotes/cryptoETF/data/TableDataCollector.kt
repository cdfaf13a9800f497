/*
 * Loads ETF analysis table data for a flow. It picks the US or Hong Kong endpoint, fetches on the
 * IO dispatcher and emits the one result.
 */
package com.ixnelia.quotes.cryptoETF.data

import com.apkfuns.logutils.LogUtils
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/*
 * 表格 - Flow收集器
 */
internal suspend fun FlowCollector<CryptoETFAnalysisListResponse?>.collectTableData(
    isUsEtf: Boolean,
    sortField: Int,
    sortType: Int,
    analysisType: Int
) {
    // true selects the US analysis endpoint and false selects the Hong Kong one.
    val path = if (isUsEtf) {
        "/cryptocurrency/usEtfAnalysis"
    } else {
        "/cryptocurrency/hkEtfAnalysis"
    }
    LogUtils.d("sortField: $sortField,sortType: $sortType")
    val response = withContext(Dispatchers.IO) {
       fetchTableData(path, analysisType, sortField, sortType)
    }
    emit(response)
}
