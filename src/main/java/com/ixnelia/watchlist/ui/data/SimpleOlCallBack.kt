/*
 * Handles the result of a single short-quote request. On success, the response is turned into a
 * MyStockSimpleOlBean, cached by its code and passed to the producer scope through
 * trySendAndClose. On failure, an empty bean is sent the same way instead.
 */
package com.ixnelia.watchlist.ui.data

import com.apkfuns.logutils.LogUtils
import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.ixnelia.option.core.data.OptionDataUtils
import com.ixnelia.option.core.response.ODSOLAndKlineResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import kotlinx.coroutines.channels.ProducerScope
import unnamed.BaseOdsCallBack

class SimpleOlCallBack(
    private val manager: ODSSocketClientManager,
    private val scope: ProducerScope<MyStockSimpleOlBean>,
) : BaseOdsCallBack<ODSOLAndKlineResponse>() {

    override fun onSuccess(t: ODSOLAndKlineResponse) {
        val bean = with(OptionDataUtils) { t.toMyStockSimpleOlBean() }
        // The cache is written before the bean is sent, keyed by bean.code.
        MyStockUtils.saveMyStockSimpleOLCache(bean.code, bean)
        manager.trySendAndClose(scope, bean)
    }

    override fun onFailure(failure: String?) {
        // The base class handling runs before the failure is logged and the empty bean is sent.
        super.onFailure(failure)
        LogUtils.d("onFailure: $failure")
        manager.trySendAndClose(scope, MyStockSimpleOlBean())
    }
}
