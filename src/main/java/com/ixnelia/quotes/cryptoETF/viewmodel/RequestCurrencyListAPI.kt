package com.ixnelia.quotes.cryptoETF.viewmodel

import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.cryptoETF.bean.CurrencyListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Unlike the other requests here, this one sends no market or currency filter.
 */
internal fun CoroutineScope.requestCurrencyListAPI(): Deferred<CurrencyListData> {
    val path = BaseService.mServerM.cloudServer + "/currencyfund/cryptocurrency/currencyList"
    // A plain (UrlRequest) -> Unit reference is accepted where a UrlRequest receiver block is
    // expected.
    val block: (UrlRequest.() -> Unit) = ::ignoreRequest

    // GET on the IO dispatcher, converted to CurrencyListData
    return Get<CurrencyListData>(path, block = block)
}

// No parameters are added to this request
private fun ignoreRequest(request: UrlRequest) {
}
