/*
 * Fills the caller's list from the local stock database on Dispatchers.IO, then reports that list
 * to the listener from the calling context.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.QuoteListener
import java.util.ArrayList

internal suspend fun requestMultiPricesLocalDb(
    callBack: QuoteListener,
    from: String,
    stockSearchList: ArrayList<StockQuotationInfo>,
    stockCodesJyb: List<String>
) {
    try {
        withContext(Dispatchers.IO) {
            rdsLocalDbSearch(stockCodesJyb, stockSearchList)
        }
        callBack.onResult("$from ,RDS_LocalDB", stockSearchList)
        AppLogger.tag(JYBQuoteRepository.TAG).d("$from ,RDS 查询股票信息 码表 result:${stockSearchList.size}")
    } catch (e: Exception) {
        // On failure the listener gets an empty list, even though any entries already appended
        // stay in the caller's list.
        callBack.onResult("$from ,RDS_LocalDB_Error", emptyList<StockQuotationInfo>())
        AppLogger.tag(JYBQuoteRepository.TAG).e("$from ,RDS 查询股票信息 码表 Catch exception: ${e.message}")
    }
}
