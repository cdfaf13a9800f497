/*
 * Repeats a request up to retryCount times until a 2xx response arrives, closing each failed
 * response except the last. Socket timeouts count as attempts and are rethrown on the final one.
 * Any other IOException is logged and rethrown at once.
 */
package com.evdevan.comm.http.net.interceptor

import com.drake.net.exception.NetSocketTimeoutException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.closeQuietly
import unnamed.TradeLogger

class RetryInterceptor(var retryCount: Int = 3) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        var response: Response? = null

        var retry = 0
        var hasSuccess = false
        while (retry < retryCount && !hasSuccess) {
            try {
                response = chain.proceed(request)
                hasSuccess = response?.isSuccessful == true
            } catch (e: NetSocketTimeoutException) {
                TradeLogger.getLogger("http_net").logError("NetSocketTimeoutException request:" + request.url + " ", e)
                retry++
                if (retry >= retryCount) {
                    throw e
                }
            } catch (e: IOException) {
                TradeLogger.getLogger("http_net").logError("IOException request:" + request.url + " ", e)
                throw e
            } finally {
                // an unsuccessful response counts as a retry and is discarded unless it is the last attempt
                if (!hasSuccess && response != null) {
                    retry++
                    if (retry < retryCount) {
                        response.closeQuietly()
                        response = null
                    }
                }
            }
        }

        // Example with retryCount 3: after three non-2xx responses, the third is returned
        // unclosed. This IOException is thrown only when retryCount is zero or less, because the
        // loop then never runs.
        return response ?: throw IOException("Could not get a successful response after $retryCount retries")
    }
}
