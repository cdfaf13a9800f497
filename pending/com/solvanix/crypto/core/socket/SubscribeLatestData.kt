package com.solvanix.crypto.core.socket

import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun subscribeLatestData(
    scope: CoroutineScope,
    protocol: BaseCDSPushProtocol,
    onReceived: (CDSSubscribeItemResponse, Int) -> Unit,
) {
    // With no connected client nothing is subscribed, so onReceived never fires.
    if (!CDSSocketClientManager.checkClientConnect()) return
    val codes = CDSRequestUtils.getSubscribeCodes(protocol)
    // collect suspends this call for as long as the subscription flow emits.
    CDSSocketClientManager.client?.subscribeLatestData(codes, protocol)
        ?.collect(
            SubscribeLatestDataCollector(
                OnReceivedCollector(onReceived),
                scope,
                codes
            )
        )
}
