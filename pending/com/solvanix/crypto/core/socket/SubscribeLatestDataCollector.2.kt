package com.solvanix.crypto.core.socket

import com.solvanix.crypto.core.reponse.CDSResponse
import com.solvanix.crypto.core.reponse.CDSSubscribeItemResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

// 스코프와 코드를 전달받을 커스텀 Collector 클래스
class SubscribeLatestDataCollector<T>(
    private val collector: FlowCollector<Pair<CDSSubscribeItemResponse, Int>>,
    private val scope: CoroutineScope,
    private val codes: List<String>
) : FlowCollector<T> {
    /**
     * Awaiting the IO parse handles one element at a time, keeping upstream order.
     */
    override suspend fun emit(rawValue: T) {
        // Any element that is not a CDSResponse fails here with ClassCastException.
        val response = rawValue as CDSResponse
        val parsed = scope.async(Dispatchers.IO) {
            CDSSocketParser.parseItemResponse(response.json, codes)
        }.await()
        collector.emit(parsed to response.cdsServerType)
    }
}
