package com.ixnelia.option.core.data

import com.ixnelia.option.core.protocol.IBaseODSProtocol
import com.ixnelia.option.core.response.ODSMarketStaticDataResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import unnamed.BaseOdsCallBack

/**
 * 发送静态数据请求，上游在 `Dispatchers.IO` 上运行，
 * 每条结果交给 [MarketStaticDataCollector] 处理。
 *
 * @param request 静态数据请求体。
 * @param timeoutMillis 透传给 `sendRequest` 的超时（ms）。
 * @param rdsCallBack 业务回调。
 */
suspend fun collectMarketStaticData(
    request: IBaseODSProtocol,
    timeoutMillis: Long,
    rdsCallBack: BaseOdsCallBack<ODSMarketStaticDataResponse>
) {
    // flowOn moves only the upstream request to IO; the collector runs in the caller's context and
    // switches to Main itself.
    ODSSocketClientManager.sendRequest(
        request,
        timeoutMillis
    )
        .flowOn(Dispatchers.IO)
        .collect(
            MarketStaticDataCollector(
                rdsCallBack
            )
        )
}
