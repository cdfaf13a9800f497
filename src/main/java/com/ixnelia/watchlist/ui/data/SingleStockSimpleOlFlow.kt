/*
 * Exposes a short-quote request for one stock as a Flow. Each collection builds the request and
 * calls ODSSocketClientManager.connect. Once connected, a coroutine on the main thread sends the
 * request with a 5000 ms timeout and passes each result to handleSimpleOlResult. That handler
 * drives SimpleOlCallBack, which sends one bean into this flow's channel.
 */
package com.ixnelia.watchlist.ui.data

import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import com.ixnelia.option.core.protocol.BaseODSRequestProtocol
import com.ixnelia.option.core.protocol.IBaseODSProtocol
import com.ixnelia.option.core.response.ODSOLAndKlineResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import unnamed.BaseOdsCallBack

internal fun singleStockSimpleOlFlow(code: String): Flow<MyStockSimpleOlBean> {
    return callbackFlow {
        val request = ODSRequestUtils.getSimpleOLProtocol(code)
        // The request goes out only once connect runs this block with the socket manager, and the
        // callback later uses it to send and close.
        ODSSocketClientManager.connect({
            requestSimpleOlOnConnect(request, this@callbackFlow, it)
        })
        // Keeps the flow open until the callback closes the channel or the collector cancels.
        awaitClose { }
    }
}

private fun requestSimpleOlOnConnect(
    request: BaseODSRequestProtocol,
    scope: ProducerScope<MyStockSimpleOlBean>,
    manager: ODSSocketClientManager,
) {
    val rdsCallBack = SimpleOlCallBack(manager, scope)
    // This scope is separate from the flow's scope, so cancelling the collector does not cancel
    // this coroutine.
    CoroutineScope(Dispatchers.Main).launch {
        sendSimpleOlRequest(request, rdsCallBack = rdsCallBack)
    }
}

private suspend fun sendSimpleOlRequest(
    request: IBaseODSProtocol,
    timeoutMs: Long = 5000L,
    rdsCallBack: BaseOdsCallBack<ODSOLAndKlineResponse>,
) {
    ODSSocketClientManager.sendRequest(request, timeoutMs)
        .flowOn(Dispatchers.IO)
        .collect {
            // Each result sendRequest emits is handled in turn, and a null one is skipped inside
            // handleSimpleOlResult.
            handleSimpleOlResult(it, rdsCallBack)
        }
}
