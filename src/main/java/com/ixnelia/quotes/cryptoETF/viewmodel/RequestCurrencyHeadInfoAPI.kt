/*
 * Starts a GET for currency head info in the caller's coroutine scope. It joins the cloud server
 * base address to a fixed path and lets addMarketParams fill in the query parameters.
 */
package com.ixnelia.quotes.cryptoETF.viewmodel

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.cryptoETF.bean.CurrencyHeadInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal fun CoroutineScope.requestCurrencyHeadInfoAPI(
    marketType: Int,
): Deferred<CurrencyHeadInfoData> {
    val path = BaseService.mServerM.cloudServer + "/currencyfund/cryptocurrency/currencyHeadInfo"
    val block: (UrlRequest.() -> Unit) = { addMarketParams(marketType) }

    // GET on the IO dispatcher, converted to CurrencyHeadInfoData
    return Get<CurrencyHeadInfoData>(path, block = block)
}


internal fun UrlRequest.addMarketParams(marketType: Int) {
    param("marketType", marketType)
    // differ is always sent as 1, whatever the marketType.
    param("differ", 1)
}
