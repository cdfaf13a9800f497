/*
 * An OkHttp interceptor that, when enabled, logs the method, URL, request body and response body
 * of each call once the response has arrived. Bodies are read with peekBytes up to the configured
 * byte limits. Only multipart, form and plain, json, xml or html bodies are printed; other types
 * are logged as unsupported.
 */
package com.evdevan.comm.http.net.interceptor

import com.drake.net.body.name
import com.drake.net.body.peekBytes
import com.drake.net.body.value
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.Response
import unnamed.TradeLogger

/**
 * 日志拦截器; 打印网络请求、响应的日志
 */
class MarketXLogInterceptor(
    var enabled: Boolean,
    var requestByteCount: Long = 1024 * 1024L,
    var responseByteCount: Long = 1024 * 64L
) : Interceptor {

    fun getRequestLog(request: Request): String? {
        val requestBody = request.body ?: return null
        val contentType = requestBody.contentType()
        return when {
            // The multipart and form checks come before the subtype check, so a FormBody is
            // printed whatever its content type.
            requestBody is MultipartBody -> requestBody.parts
                .joinToString(separator = "&", transform = { "${it.name()}=${it.value()}" })
            requestBody is FormBody -> requestBody.peekBytes(requestByteCount).utf8()
            listOf("plain", "json", "xml", "html").contains(contentType?.subtype) -> requestBody.peekBytes(
                requestByteCount
            ).utf8()
            else -> "$contentType does not support output logs"
        }
    }

    fun getResponseLog(response: Response): String? {
        // A response without a body yields null, which appears as the text null in the log line.
        val requestBody = response.body ?: return null
        val contentType = requestBody.contentType()
        return when {
            // Reads at most responseByteCount bytes, which is 64 KiB by default.
            listOf("plain", "json", "xml", "html").contains(contentType?.subtype) -> requestBody.peekBytes(
                responseByteCount
            ).utf8()
            else -> "$contentType does not support output logs"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // The call still proceeds when logging is disabled; only the logging is skipped.
        if (!enabled) return response

        val requestLog = getRequestLog(request)
        val responseLog = getResponseLog(response)

        TradeLogger.getLogger("http_net").logDebug("request method=: "+request.method+" url = " + request.url + " \n body = " + requestLog + " \n response = " + responseLog)

        return response
    }
}
