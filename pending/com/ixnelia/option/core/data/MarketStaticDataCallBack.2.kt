package com.ixnelia.option.core.data

import com.apkfuns.logutils.LogUtils
import com.velverio.market.util.trySendAndClose
import com.ixnelia.option.core.response.ODSMarketStaticDataResponse
import kotlinx.coroutines.channels.ProducerScope
import unnamed.BaseOdsCallBack

/**
 * 将 [getMarketStaticData] 的回调结果转发到 [ProducerScope]：
 * 成功时写入 [ODSDataApiRepository.odsMarketStaticData] 并发送结果后关闭，失败时发送 null 后关闭。
 */
class MarketStaticDataCallBack(private val scope: ProducerScope<ODSMarketStaticDataResponse?>) :
    BaseOdsCallBack<ODSMarketStaticDataResponse>() {
    override fun onFailure(failure: String?) {
        super.onFailure(failure)
        LogUtils.d("MarketStaticData $failure")
        // Sending null and closing ends the producer's awaitClose, so the consumer gets null
        // instead of waiting forever.
        scope.trySendAndClose(null)
    }

    override fun onSuccess(t: ODSMarketStaticDataResponse) {
        // Cached before sending, so later produceMarketStaticData calls return it without a new
        // request.
        ODSDataApiRepository.odsMarketStaticData = t

        LogUtils.d("MarketStaticData ${ODSDataApiRepository.odsMarketStaticData?.data?.ts}")
        scope.trySendAndClose(t)
    }

}
