package com.ixnelia.option.core.data

import com.google.gson.reflect.TypeToken
import com.ixnelia.option.core.protocol.IBaseODSProtocol
import com.ixnelia.option.core.response.BaseODSResponse
import com.ixnelia.option.core.response.ODSBaseJsonResponse
import com.ixnelia.option.core.response.OptionPriceCalculatorResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import unnamed.BaseOdsCallBack

internal suspend fun sendBaseRequestCallBack(request: IBaseODSProtocol,timeoutMillis:Long,rdsCallBack: BaseOdsCallBack){

    // The send runs on Dispatchers.IO, and a null result triggers no callback.
    ODSSocketClientManager.sendRequest(request, timeoutMillis)
        .flowOn(Dispatchers.IO)
        .collect { result ->
            result?.onSuccess {
                // Both success and failure callbacks are delivered on the main thread.
                withContext(Dispatchers.Main) {
                    try {
                        // 解析响应
                        val type = TypeToken.getParameterized(
                            ODSBaseJsonResponse::class.java,
                            OptionPriceCalculatorResponse::class.java
                        ).type

                        val rsp = ODSSocketClientManager.gson.fromJson(it.json, type) as ODSBaseJsonResponse<BaseODSResponse>?
                        // 触发成功回调

                        if (rsp!!.stext.result >= 0) {
                            // A result of zero or above counts as success.
                            rdsCallBack.onSuccess(rsp.stext)
                        } else {
                            // A negative result reaches onFailure as " <result> <msg>".
                            rdsCallBack.onFailure(" " + rsp.stext.result + " " + rsp.stext.msg)
                        }
                    } catch (e: Exception) {
                        // Parse errors, including a null rsp, are reported here with the exception
                        // message, which may be null.
                        e.printStackTrace()
                        rdsCallBack.onFailure(e.message)
                    }
                }
            }?.onFailure {
                withContext(Dispatchers.Main) {
                    rdsCallBack.onFailure(it.message)
                }
                // 触发错误回调
            }
        }
}
