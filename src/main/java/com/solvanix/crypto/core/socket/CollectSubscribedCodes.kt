package com.solvanix.crypto.core.socket

import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoroutineScope.collectSubscribedCodes(
    protocol: BaseCDSPushProtocol,
    onReceived: (CDSSubscribeItemResponse) -> Unit
) {
    // Without a connected client nothing is subscribed and no callback fires.
    if (!CDSSocketClientManager.checkClientConnect()){
        return
    }
    try {
        val list = CDSRequestUtils.getSubscribeCodes(protocol)
        // Each flow is collected in turn, so the next code's flow starts only after this one
        // completes.
        CDSSocketClientManager.client?.subscribeMultiCodes(protocol)?.forEach { (t, u) ->
            if (list.contains(t)) {
                // Null when the server type differs, the code is not in the list or the JSON fails
                // to parse.
                u.collect(SubscribeMultiCodesCollector(FlowCollector {
                    // Null emissions are dropped.
                    it?.apply {
                        onReceived.invoke(this)
                    }
                }, this, protocol, list))
            }
        }
    } catch (e: Exception) {
        // Any failure ends collection and is passed on to the caller.
        e.printStackTrace()
        throw e
    }

}
