/*
 * Delivers a socket result to a BaseOdsCallBack on the main thread. When the transport succeeds,
 * the JSON is parsed into ODSOLAndKlineResponse and passed to onSuccess if its result code is zero
 * or more. A transport error, a negative code or an exception during parsing all end in onFailure
 * with a message.
 */
package com.ixnelia.watchlist.ui.data

import com.google.gson.reflect.TypeToken
import com.ixnelia.option.core.response.ODSBaseJsonResponse
import com.ixnelia.option.core.response.ODSJsonResponse
import com.ixnelia.option.core.response.ODSOLAndKlineResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BaseOdsCallBack

internal suspend fun handleSimpleOlResult(
    result: Result<ODSJsonResponse>?,
    rdsCallBack: BaseOdsCallBack<ODSOLAndKlineResponse>,
) {
    // A null result is ignored, and the callback is not called at all.
    if (result == null) {
        return
    }
    result
        .onSuccess { rateResponse ->
            // 网络请求成功
            withContext(Dispatchers.Main) {
                dispatchSimpleOlResponse(rateResponse, rdsCallBack)
            }
        }
        .onFailure { error ->
            // 网络请求失败
            withContext(Dispatchers.Main) {
                rdsCallBack.onFailure(error.message)
            }
        }
}

private fun dispatchSimpleOlResponse(
    result: ODSJsonResponse,
    rdsCallBack: BaseOdsCallBack<ODSOLAndKlineResponse>,
) {
    try {
        // A parameterized type is built so that Gson keeps the type argument of
        // ODSBaseJsonResponse when it parses.
        val type = TypeToken.getParameterized(
            ODSBaseJsonResponse::class.java,
            ODSOLAndKlineResponse::class.java
        ).type
        val json = result.json
        val body: ODSOLAndKlineResponse =
            (ODSSocketClientManager.gson.fromJson(json, type) as ODSBaseJsonResponse<ODSOLAndKlineResponse>).stext
        // Zero counts as success. For example, result -2 with msg "x" gives the failure text " -2
        // x", with a leading space.
        if (body.result >= 0) {
            rdsCallBack.onSuccess(body)
        } else {
            rdsCallBack.onFailure(" ${body.result} ${body.msg}")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        rdsCallBack.onFailure(e.message)
    }
}
