package com.ixnelia.option.core.data

import com.velverio.market.util.trySendAndClose
import com.ixnelia.option.core.response.ODSMarketStaticDataResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 产生市场静态数据生产者流：已有缓存时直接发送缓存，否则发起请求并等待结果。
 */
suspend fun ProducerScope<ODSMarketStaticDataResponse?>.produceMarketStaticData() {
    if (ODSDataApiRepository.odsMarketStaticData != null) {
        trySendAndClose(ODSDataApiRepository.odsMarketStaticData)
    } else {
        ODSDataApiRepository.getMarketStaticData("", MarketStaticDataCallBack(this))
        // Keeps the producer open until the callback sends and closes; otherwise the flow would
        // end before the result arrives.
        awaitClose {  }
    }
}
