package com.ixnelia.option.core.data

import com.velverio.market.util.trySendAndClose
import com.ixnelia.option.core.protocol.BaseODSRequestProtocol
import com.ixnelia.option.core.response.ODSMarketDynamicData
import com.ixnelia.option.core.socket.ODSSocketClientManager
import com.ixnelia.option.core.utils.ODSRequestUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** 连接 socket 后发送动态数据请求，并等待通道关闭 */
suspend fun ProducerScope<ODSMarketDynamicData.Data>.runMarketDynamicFlow() {
    val marketDynamicDataProtocol = ODSRequestUtils.marketDynamicDataProtocol
    ODSSocketClientManager.connect(
        { manager -> startMarketDynamicRequest(marketDynamicDataProtocol, this, manager) },
        { closeOnDisconnect(this) }
    )
    // The producer stays suspended here until its channel is closed or the collector cancels.
    awaitClose { }
}

private fun startMarketDynamicRequest(
    marketDynamicDataProtocol: BaseODSRequestProtocol,
    producer: ProducerScope<ODSMarketDynamicData.Data>,
    manager: ODSSocketClientManager
) {
    val callBack = dynamicSocketCallBack(manager, producer)
    // This is a new scope on Main with no link to the producer, so cancelling the producer does
    // not cancel this request.
    CoroutineScope(Dispatchers.Main).launch {
        collectMarketDynamicFlow(
            request = marketDynamicDataProtocol,
            timeoutMillis = 5000L,
            rdsCallBack = callBack
        )
    }
}

/**
 * Runs on disconnect and passes null to trySendAndClose.
 */
private fun closeOnDisconnect(producer: ProducerScope<ODSMarketDynamicData.Data>) =
    producer.trySendAndClose(null)
