/*
 * Receives the set-top result and removes the code from the shared PortfolioLogic top list when a
 * clear-top request succeeded. It then forwards the result and closes the producer channel.
 */
package com.ixnelia.core.data.crypto

import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.ixnelia.core.data.watchlist.response.WatchListStockBaseApiResultResponse

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class TopCollector(

    private val scope: ProducerScope<WatchListStockBaseApiResultResponse>,
    private val isTop: Boolean?,
    private val code: String

) : FlowCollector<WatchListStockBaseApiResultResponse> {
    override suspend fun emit(value: WatchListStockBaseApiResultResponse) {
        // Only a result of 1 counts as success; any other value leaves the list untouched but is
        // still forwarded.
        if (value.result == 1) { //设置成功后，取消置顶时从置顶列表中移除
            val instance = PortfolioLogic.getInstance()
            // A null isTop, like true, leaves the list unchanged.
            if (isTop == false) {
                if (instance.myStockStickTop.contains(code)) {
                    instance.myStockStickTop.remove(code)
                }
            }
        }
        WatchListCryptoListApi.trySendAndClose(scope, value)


    }
}
