/*
 * Starts a GET for the ETF date list in the caller's coroutine scope. The URL is the cloud server
 * base plus a fixed path, and addCurrencyTypeParams adds both integers as query parameters.
 */
package com.ixnelia.quotes.cryptoETF.viewmodel

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.cryptoETF.bean.ETFDateListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal fun CoroutineScope.requestETFDateListAPI(
    currencyType: Int,
    type: Int,
): Deferred<ETFDateListData> {
    val path = BaseService.mServerM.cloudServer + "/currencyfund/cryptocurrency/etfDateList"
    val block: (UrlRequest.() -> Unit) = { addCurrencyTypeParams(currencyType, type) }

    // GET on the IO dispatcher, converted to ETFDateListData
    return Get<ETFDateListData>(path, block = block)
}


/**
 * Both values go out unchanged as query parameters, and nothing here checks their range.
 */
internal fun UrlRequest.addCurrencyTypeParams(currencyType: Int, type: Int) {
    param("currencyType", currencyType)
    param("type", type)
}
