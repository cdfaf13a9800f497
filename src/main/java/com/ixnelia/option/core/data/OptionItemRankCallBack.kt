/*
 * Forwards the outcome of one option-item rank request into a coroutine producer scope: a response
 * goes to manager.trySendAndClose on success, and null goes there on failure.
 */
package com.ixnelia.option.core.data

import com.apkfuns.logutils.LogUtils
import com.ixnelia.option.core.response.ODSOptionItemRankResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import kotlinx.coroutines.channels.ProducerScope
import unnamed.BaseOdsCallBack

internal class OptionItemRankCallBack(
    private val manager: ODSSocketClientManager,
    private val scope: ProducerScope<ODSOptionItemRankResponse?>
) :
    BaseOdsCallBack<ODSOptionItemRankResponse>() {

    override fun onSuccess(t: ODSOptionItemRankResponse) {
        manager.trySendAndClose(scope, t)
    }

    /**
     * Failure reaches the collector as a null value rather than an exception, after the base class
     * handling and a debug log.
     */
    override fun onFailure(failure: String?) {
        super.onFailure(failure)
        LogUtils.d("getOptionItemRankFlowCallBack $failure")
        manager.trySendAndClose(scope, null)
    }
}
