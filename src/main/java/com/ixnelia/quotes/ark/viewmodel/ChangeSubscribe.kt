/*
 * Sends a subscription-change request for one stock and publishes the parsed result to the view
 * model's subscriptionsResult; any failure publishes an empty result instead.
 */
package com.ixnelia.quotes.ark.viewmodel

import com.drake.net.Get
import com.ixnelia.quotes.ark.response.SubscriptionsResult
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.changeSubscribe(
    path: String,
    viewModel: ARKMySubscriptionsViewModel,
    event: Int,
    stockCode: String,
    uid: String,
    itemPositon: Int
) {
    try {
        val result = Get<SubscriptionsResult>(path) {
            param("event", event)
            param("stockCode", stockCode)
            param("userId", uid)
            param("subscribeType", 1)
        }.await()
        // The caller's item position is stored on the result itself, so it reaches observers
        // together with the response.
        viewModel.subscriptionsResult.value = result.apply {
            this.itemPositon = itemPositon
        }
    } catch (e: Exception) {
        e.message
        viewModel.subscriptionsResult.postValue(SubscriptionsResult())
    }
}
