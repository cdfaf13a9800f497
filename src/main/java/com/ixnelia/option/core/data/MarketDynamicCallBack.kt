/*
 * Turns a socket callback into a producer channel that gets at most one value per request. On
 * success the data is cached in ODSDataApiRepository and then sent. On failure null is sent.
 * Either way, trySendAndClose then ends the channel.
 */
package com.ixnelia.option.core.data

import com.apkfuns.logutils.LogUtils
import com.ixnelia.option.core.response.ODSMarketDynamicData
import com.ixnelia.option.core.socket.ODSSocketClientManager
import kotlinx.coroutines.channels.ProducerScope
import unnamed.BaseOdsCallBack

/**
 * 将市场动态数据的回调结果转发到 [ProducerScope]：
 * 成功时写入 [ODSDataApiRepository.odsMarketDynamicData] 并发送 `t.data` 后关闭，失败时发送 null 后关闭。
 * 发送与关闭由 [ODSSocketClientManager.trySendAndClose] 完成。
 */
class MarketDynamicCallBack(private val odsSocketClientManager: ODSSocketClientManager, private val scope: ProducerScope<ODSMarketDynamicData.Data?>) :
    BaseOdsCallBack<ODSMarketDynamicData>() {
    override fun onFailure(failure: String?) {
        super.onFailure(failure)
        LogUtils.d("MarketDynamicFlow $failure")
        odsSocketClientManager.trySendAndClose(scope, null)
    }

    override fun onSuccess(t: ODSMarketDynamicData) {
        // Cached before the send-and-close below, so the shared copy is set first.
        ODSDataApiRepository.odsMarketDynamicData = t.data

        LogUtils.d("MarketDynamicFlow ${t.data}")
        odsSocketClientManager.trySendAndClose(scope, t.data)
    }

}
