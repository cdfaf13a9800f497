/*
 * Starts a latest-data subscription for the protocol's codes and passes each result to onReceived.
 * It returns without calling back when the manager reports no connection or its client is null.
 * Otherwise the client's stream is wrapped in a cold flow whose items pass through
 * SubscribeLatestDataCollector before each pair reaches the callback.
 */
package com.solvanix.crypto.core.socket

import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//Helper 클래스 (CDSSocketClientManager 외부)
class SubscribeLatestDataLambda(
    private val protocol: BaseCDSPushProtocol,
    private val onReceived: (CDSSubscribeItemResponse, Int) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!CDSSocketClientManager.checkClientConnect()) return
        val codes = CDSRequestUtils.getSubscribeCodes(protocol)

        val source = CDSSocketClientManager.client
            ?.subscribeLatestData(codes, protocol) ?: return

        // 각 응답을 (파싱 결과, 서버 타입) 쌍으로 변환하는 Flow
        val mapped = object : Flow<Pair<CDSSubscribeItemResponse, Int>> {
            override suspend fun collect(collector: FlowCollector<Pair<CDSSubscribeItemResponse, Int>>) {
                source.collect(SubscribeLatestDataCollector(collector, scope, codes))
            }
        }
        // Suspends until the source stream completes, calling onReceived once for each mapped
        // pair.
        mapped.collect { (response, serverType) -> onReceived(response, serverType) }
    }
}
