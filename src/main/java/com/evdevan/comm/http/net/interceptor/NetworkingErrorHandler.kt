/*
 * Global Net error hook. It logs every failure and, for a ResponseException whose tag parses to
 * -1000 or -605, passes that code and the message to NetSessionManager.
 */
package com.evdevan.comm.http.net.interceptor

import com.drake.net.exception.ResponseException
import com.drake.net.interfaces.NetErrorHandler
import com.evdevan.comm.http.net.NetSessionManager
import unnamed.TradeLogger

class NetworkingErrorHandler : NetErrorHandler {

    override fun onError(e: Throwable) {
        TradeLogger.getLogger("http_net").logError("session失效 onError: $e")

        if (e is ResponseException) {
            val code: Int? = (e.tag as String?)?.toIntOrNull()
            if (code == -1000 || code == -605) {
                NetSessionManager.dealWithSessionInvalid(code, e.message)
            }
        }
    }
}
