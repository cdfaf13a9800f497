package com.evdevan.comm.service.watchlist

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.account.ResponseMyStocks

/**
 * Combines the stock list response and the stock option response into a single response.
 */
fun combineMyStocks(responseStockList: ResponseMyStocks, responseStockOption: ResponseMyStocks) : ResponseMyStocks {
    val combinedResponse = ResponseMyStocks()
    // Only the status from the basic stock list is kept
    combinedResponse.m_result = responseStockList.m_result

    // Logs only the sizes of the two stock lists; blocks, stick-top and position counts are not
    // logged.
    LogUtils.d("myStockDataFlow:"+responseStockList.myStockList.size+ ", myStockOptionFlow:"+ responseStockOption.myStockList.size)

    combinedResponse.m_blocks.addAll(responseStockList.m_blocks)
    combinedResponse.m_blocks.addAll(responseStockOption.m_blocks)

    combinedResponse.myStockList.addAll(responseStockList.myStockList)
    combinedResponse.myStockStickTop.addAll(responseStockList.myStockStickTop)
    combinedResponse.myStockPosition.addAll(responseStockList.myStockPosition)

    // Option entries are appended after the basic ones, so every combined list keeps basic entries
    // first.
    combinedResponse.myStockList.addAll(responseStockOption.myStockList)
    combinedResponse.myStockStickTop.addAll(responseStockOption.myStockStickTop)
    combinedResponse.myStockPosition.addAll(responseStockOption.myStockPosition)

    return combinedResponse
}
