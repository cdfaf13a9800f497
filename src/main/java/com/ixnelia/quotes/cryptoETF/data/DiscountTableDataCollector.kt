/*
 * Builds one discount-table response for a flow. It turns slashes in the trade date into dashes,
 * runs the POST fetch on the IO dispatcher and emits the result, which may be null.
 */
package com.ixnelia.quotes.cryptoETF.data

import com.apkfuns.logutils.LogUtils
import com.ixnelia.quotes.cryptoETF.bean.CryptoETFAnalysisResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/*
 * 折价表格 - Flow收集器
 */
internal suspend fun FlowCollector<CryptoETFAnalysisResponse?>.collectDiscountTableData(
    tradeDate: String,
    sortField: Int,
    sortType: Int,
    currencyType: Int
) {
    // Only slashes are replaced, and all other characters are kept, so a date written with slashes
    // reaches the server with dashes.
    val requestTradeDate =  tradeDate.replace("/", "-")
    LogUtils.d("sortField: $sortField,sortType: $sortType")
    val response = withContext(Dispatchers.IO) {
       fetchDiscountTableData("/cryptocurrency/hkPriceChangeList", currencyType, sortField, sortType, requestTradeDate)
    }
    // Emits once per call. If the request throws, the exception propagates and nothing is emitted.
    emit(response)
}
