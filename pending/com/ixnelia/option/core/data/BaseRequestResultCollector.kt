package com.ixnelia.option.core.data

import com.ixnelia.option.core.response.ODSJsonResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import unnamed.BaseOdsCallBack

/**
 * 通过flow方式发送请求，返回结果收集处理
 */
class BaseRequestResultCollector<T>(
    private val callBack: BaseOdsCallBack<T>?
) : FlowCollector<Result<ODSJsonResponse>?> {

    override suspend fun emit(value: Result<ODSJsonResponse>?) {

        // A null emission is dropped, so the callback hears nothing for it.
        val instantResult = value ?: return
        // Success and failure are exclusive, so only one branch runs for a non-null value.
        if (instantResult.isSuccess) {
            val successResult = instantResult.getOrThrow()
            // Callbacks always run on the main dispatcher, whatever dispatcher the upstream flow
            // uses.
            withContext(Dispatchers.Main) {
                successResult.sendSuccess(callBack)
            }

        }
        if (instantResult.isFailure) {
            val exception = instantResult.exceptionOrNull()
            exception?.apply {
                withContext(Dispatchers.Main) {
                    sendFailure(callBack)
                }
            }
        }
    }
}
