/*
 * Turns a raw subscription stream into parsed item responses. Each value is cast to CDSResponse,
 * parsed for the given codes on the IO dispatcher, and emitted downstream. Values whose server
 * type differs from the protocol's are emitted as null instead of being skipped.
 */
package com.solvanix.crypto.core.socket

import com.solvanix.crypto.core.protocol.BaseCDSPushProtocol
import com.solvanix.crypto.core.reponse.CDSResponse
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

class SubscribeMultiCodesCollector<T>(
    private val collector: FlowCollector<CDSSubscribeItemResponse?>,
    private val scope: CoroutineScope,
    private val protocol: BaseCDSPushProtocol,
    private val codes: List<String>
) : FlowCollector<T> {
    override suspend fun emit(rawValue: T) {
        val response = rawValue as CDSResponse
        // Awaiting right away keeps emissions in arrival order.
        val parsed = scope.async(Dispatchers.IO) {
            // 서버 타입이 다르면 파싱하지 않음
            if (protocol.cdsServerType != response.cdsServerType) return@async null
            CDSSocketParser.parseItemResponse(response.json, codes)
        }.await()

        collector.emit(parsed)
    }
}
