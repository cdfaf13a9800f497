/*
 * Fetches trend-line data for one currency and line type on the IO dispatcher and emits the single
 * result, which may be null, to the flow.
 */
package com.ixnelia.quotes.cryptoETF.data

import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisLineResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/*
 * 走势线 - Flow收集器
 */
internal suspend fun FlowCollector<CryptoETFAnalysisLineResponse?>.collectLineData(
    currencyType: Int,
    type: Int
) {
    val response = withContext(Dispatchers.IO) {
        fetchLineData("/cryptocurrency/hkPriceChangeTrend", currencyType, type)
    }
    emit(response)
}
