package com.ixnelia.option.core.data

import com.ixnelia.option.core.response.ODSJsonResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BaseOdsCallBack

class MarketDynamicCollector(
    private val rdsCallBack: BaseOdsCallBack<*>
) : FlowCollector<Result<ODSJsonResponse>> {

    /**
     * Each emitted result reaches the callback on the main thread. A success calls only
     * dispatchDynamicSuccess, and a failure calls only dispatchDynamicFailure.
     */
    override suspend fun emit(value: Result<ODSJsonResponse>) {
        value.onSuccess {
            // withContext suspends emit until the callback returns, so the next value waits.
            withContext(Dispatchers.Main) {
                dispatchDynamicSuccess(it, rdsCallBack)
            }
        }

        value.onFailure { throwable ->
            withContext(Dispatchers.Main) {
                dispatchDynamicFailure(rdsCallBack, throwable)
            }
        }
    }
}
