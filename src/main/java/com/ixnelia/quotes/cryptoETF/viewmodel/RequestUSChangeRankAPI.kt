/*
 * Starts a POST for the US change rank list in the caller's coroutine scope. Its parameters go in
 * a JSON body built by addSortBody rather than in a query string.
 */
package com.ixnelia.quotes.cryptoETF.viewmodel

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evdevan.comm.service.base.BaseService
import com.ixnelia.quotes.cryptoETF.bean.USChangeRankListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal fun CoroutineScope.requestUSChangeRankAPI(
    sortField: Int,
    sortType: Int,
    tradeDate: String,
): Deferred<USChangeRankListData> {
    val path = BaseService.mServerM.cloudServer + "/currencyfund/cryptocurrency/usChangeRank"
    val block: (BodyRequest.() -> Unit) = { addSortBody(sortField, sortType, tradeDate) }

    // POST with a JSON body on the IO dispatcher, converted to USChangeRankListData
    return Post<USChangeRankListData>(path, block = block)
}

internal fun BodyRequest.addSortBody(sortField: Int, sortType: Int, tradeDate: String) {
    // The body carries the three arguments plus differ fixed at 1, and tradeDate is sent as given
    // with no format check.
    json("sortField" to sortField, "sortType" to sortType, "tradeDate" to tradeDate, "differ" to 1)
}
