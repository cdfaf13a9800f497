/*
 * Deserializes a raw socket reply into a wrapped response and reports it on the business callback,
 * choosing success or failure from the stext result code. Any exception thrown during parsing or
 * checking is caught, and its message is reported as a failure.
 */
package com.ixnelia.option.core.data

import com.google.gson.reflect.TypeToken
import com.ixnelia.option.core.response.BaseODSResponse
import com.ixnelia.option.core.response.ODSBaseJsonResponse
import com.ixnelia.option.core.response.ODSJsonResponse
import com.ixnelia.option.core.response.ODSMarketDynamicData
import com.ixnelia.option.core.socket.ODSSocketClientManager
import unnamed.BaseOdsCallBack

/**
 * 解析市场动态数据响应（`ODSMarketDynamicData`）。
 *
 * 流程：
 *  1. 用 `TypeToken.getParameterized(ODSBaseJsonResponse::class.java,
 *     ODSMarketDynamicData::class.java)` 反序列化为包裹体。
 *  2. `result >= 0` → `rdsCallBack.onSuccess`；否则 `onFailure(" ${result} ${msg}")`。
 *  3. 异常时打印堆栈并调用 `rdsCallBack.onFailure(e.message)`。
 *
 * @param result socket 原始响应；`json` 为完整回包。
 * @param rdsCallBack 业务回调。
 */
fun parseMarketDynamicResponse(
    result: ODSJsonResponse,
    rdsCallBack: BaseOdsCallBack<BaseODSResponse>
) {
    try {
        // The wrapper type is built at runtime from ODSBaseJsonResponse and ODSMarketDynamicData,
        // so gson knows the concrete class to create for stext.
        val responseType = TypeToken.getParameterized(
            ODSBaseJsonResponse::class.java,
            ODSMarketDynamicData::class.java
        ).type
        val marketSyncTime =
            ODSSocketClientManager.gson.fromJson<ODSBaseJsonResponse<BaseODSResponse>>(
                result.json,
                responseType
            )
        // A null stext makes the !! throw, which lands in the catch below; a result of exactly 0
        // still counts as success.
        if (marketSyncTime.stext?.result!! >= 0) {
            rdsCallBack.onSuccess(
                marketSyncTime.stext
            )
        } else {
            // For example, result -2 with msg abc yields " -2 abc".
            rdsCallBack.onFailure(" ${marketSyncTime.stext?.result} ${marketSyncTime.stext?.msg}")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        rdsCallBack.onFailure(e.message)
    }
}
