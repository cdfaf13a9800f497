package com.ixnelia.option.core.data

import com.velverio.market.util.trySendAndClose
import com.ixnelia.option.core.protocol.BaseODSRequestProtocol
import com.ixnelia.option.core.response.ODSMarketDynamicData
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal class MarketSyncTimeFlowCallBack {

    internal companion object {

        private fun returnUnit() {}

        private fun ProducerScope<ODSMarketDynamicData.Data>.launchMarketSyncRequest(
            protocol: BaseODSRequestProtocol,
            scope: ProducerScope<ODSMarketDynamicData.Data>,
            manager: ODSSocketClientManager
        ) {
            // The callback gets both the manager and the producer scope, so it can hand the result
            // into this flow.
            val marketSyncTimeCallBack = MarketSyncTimeCallBack(manager, scope)
            // The send runs on IO through flowOn, while collection and the callback run on the
            // main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                ODSSocketClientManager.sendRequest(protocol, 5000L)
                    .flowOn(Dispatchers.IO)
                    .collect(BaseRequestResultCollector(marketSyncTimeCallBack))
            }
        }

        private fun ProducerScope<ODSMarketDynamicData.Data>.closeChannel() {
            // Connection failure ends the flow through trySendAndClose with null rather than with
            // an exception.
            trySendAndClose(null)
        }
    }

    /**
     * The protocol is built once per collection, before the connection attempt starts.
     */
    suspend fun invoke(): Flow<ODSMarketDynamicData.Data> = callbackFlow {
        val protocol = ODSRequestUtils.getMarketSyncTimeProtocol()
        ODSSocketClientManager.connect(
            connectSuccessCallback = { manager: ODSSocketClientManager ->
                launchMarketSyncRequest(protocol, this, manager)
            }, connectFailureCallback = {
                closeChannel()
            }
        )
        // The close block does no work; the flow stays open until one of the callbacks closes it.
        awaitClose { returnUnit() }
    }
}
