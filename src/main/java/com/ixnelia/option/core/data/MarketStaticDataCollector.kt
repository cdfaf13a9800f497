/*
 * Turns each socket result emitted by the request flow into a call on the business callback,
 * switching to the main dispatcher for every callback invocation. A success result has its json
 * deserialized into a wrapper, and the wrapper's stext result code picks onSuccess or onFailure. A
 * failure result forwards only the exception message. A null emission triggers nothing.
 */
package com.ixnelia.option.core.data

import com.google.gson.reflect.TypeToken
import com.ixnelia.option.core.response.ODSBaseJsonResponse
import com.ixnelia.option.core.response.ODSJsonResponse
import com.ixnelia.option.core.response.ODSMarketStaticDataResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import unnamed.BaseOdsCallBack

/**
 * 处理 [collectMarketStaticData] 订阅结果：成功时解析响应并通知 [rdsCallBack]，
 * 失败时把异常信息交给 [rdsCallBack] 的 `onFailure`；两者均在 `Dispatchers.Main` 上执行。
 * 结果为 `null` 时不做任何处理。
 *
 * @param rdsCallBack 业务回调。
 */
class MarketStaticDataCollector(private val rdsCallBack: BaseOdsCallBack<ODSMarketStaticDataResponse>) :
    FlowCollector<Result<ODSJsonResponse>?> {
    override suspend fun emit(value: Result<ODSJsonResponse>?) {
        // A Result holds either a value or an exception, so at most one of the two blocks in this
        // method runs per emission.
        value?.onSuccess {
            withContext(Dispatchers.Main) {
                try {
                    val responseType = TypeToken.getParameterized(
                        ODSBaseJsonResponse::class.java,
                        ODSMarketStaticDataResponse::class.java
                    ).type
                    val marketStaticData =
                        ODSSocketClientManager.gson.fromJson<ODSBaseJsonResponse<ODSMarketStaticDataResponse>>(
                            it.json,
                            responseType
                        )
                    // A missing stext throws here and is reported through the catch below with
                    // that exception's message.
                    val stext = marketStaticData.stext!!
                    // Zero and positive codes count as success. For example, result -1 with msg
                    // busy calls onFailure with " -1 busy", including the leading space.
                    if (stext.result >= 0) {
                        rdsCallBack.onSuccess(stext)
                    } else {
                        rdsCallBack.onFailure(" ${stext.result} ${stext.msg}")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    rdsCallBack.onFailure(e.message)
                }
            }
        }
        value?.exceptionOrNull()?.let { e ->
            withContext(Dispatchers.Main) {
                rdsCallBack.onFailure(e.message)
            }
        }
    }
}
