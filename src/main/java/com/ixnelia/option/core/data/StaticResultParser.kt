/*
 * Decodes a socket JSON reply into a market static data envelope and reports its payload to the
 * callback: success for a non-negative result code, failure otherwise. Parse errors and exceptions
 * thrown by the callback both surface through onFailure.
 */
package com.ixnelia.option.core.data

import com.google.gson.reflect.TypeToken
import com.ixnelia.option.core.response.BaseODSResponse
import com.ixnelia.option.core.response.ODSBaseJsonResponse
import com.ixnelia.option.core.response.ODSJsonResponse
import com.ixnelia.option.core.response.ODSMarketStaticDataResponse
import com.ixnelia.option.core.socket.ODSSocketClientManager
import unnamed.BaseOdsCallBack

fun parseMarketStaticResult(
    result: ODSJsonResponse,
    rdsCallBack: BaseOdsCallBack<BaseODSResponse>
) {
    val stext: BaseODSResponse
    val code: Int
    try {
        val json = result.json
        // A parameterized type keeps the payload's class at runtime so Gson builds it, not a
        // generic map.
        val type = TypeToken.getParameterized(
            ODSBaseJsonResponse::class.java,
            ODSMarketStaticDataResponse::class.java
        ).type
        @Suppress("UNCHECKED_CAST")
        val baseJsonResponse = ODSSocketClientManager.gson.fromJson<Any>(json, type) as ODSBaseJsonResponse<BaseODSResponse>
        stext = baseJsonResponse.stext
        code = stext.result
    } catch (e: Exception) {
        e.printStackTrace()
        rdsCallBack.onFailure(e.message)
        return
    }

    try {
        if (code >= 0) {
            rdsCallBack.onSuccess(stext)
        } else {
            // For example, result -2 with msg "busy" gives " -2 busy".
            val message = " " + stext.result + " " + stext.msg
            rdsCallBack.onFailure(message)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        rdsCallBack.onFailure(e.message)
    }
}
