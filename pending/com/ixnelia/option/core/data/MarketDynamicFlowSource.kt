package com.ixnelia.option.core.data

import com.ixnelia.option.core.protocol.IBaseODSProtocol
import com.ixnelia.option.core.socket.ODSSocketClientManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import unnamed.BaseOdsCallBack

suspend fun collectMarketDynamicFlow(
    request: IBaseODSProtocol,
    timeoutMillis: Long,
    rdsCallBack: BaseOdsCallBack<*>
) {
    // flowOn moves only sendRequest upstream to IO. The collector itself switches to Main for
    // callbacks.
    ODSSocketClientManager
        .sendRequest(request, timeoutMillis)
        .flowOn(Dispatchers.IO)
        .collect(MarketDynamicCollector(rdsCallBack))
}
