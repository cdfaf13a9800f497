/*
 * Converts a response into the caller's type in two stages. It first tries the Net library's
 * default converter. Only when that throws ConvertException does it inspect the HTTP status and
 * the JSON envelope itself. For 2xx bodies it compares the value under the code key with the
 * success value, reports codes -1000 and -605 to NetSessionManager, and throws ResponseException
 * when they differ. Otherwise the subclass decodes the body through parseBody. Status codes in the
 * 4xx range and from 500 up each map to their own exception.
 */
package com.evdevan.comm.http.net.converter

import com.drake.net.NetConfig
import com.drake.net.R
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.evdevan.comm.http.net.NetSessionManager
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.ResponseExceptionThrower
import unnamed.TradeLogger

/**
 * @Description
 * [状态码,返回JSON中的code key,返回JSON中的message key]
 */
abstract class IxneLiaJsonConvert(val success: String = "1", val code: String = "result", val message: String = "msg") :
    NetConverter {

    /**
     * 协程方式的网络请求成功返回, 将在这个方法进行解析
     * @param succeed Type 代表泛型具体类型
     */
    override fun <R> onConvert(succeed: Type, response: Response): R? {

        try {
            val result = NetConverter.DEFAULT.onConvert<R>(succeed, response)
            TradeLogger.getLogger("http_net").logDebug((response.request.url).toString() + "\n" +
                    response.request.body.toString() + "\n" + result)
            return result
        } catch (e: ConvertException) {
            val mResponse = response
            val responseCode = mResponse.code
            return when (responseCode) {
                in 200..299 -> {
                    val responseBody = mResponse.body
                    // The body text is read once into bodyString, and every later parse reuses
                    // that string.
                    val bodyString: String? = responseBody?.string()
                    // A response with no body yields null rather than an exception.
                    if (bodyString == null) null else try {
                        val jSONObject = JSONObject(bodyString)
                        // getString throws JSONException when the code key is absent, which sends
                        // the body straight to the parseBody call in the catch below.
                        val errorCode = jSONObject.getString(code)
                        // Example with the defaults: {"result":"0","msg":"x"} throws
                        // ResponseException with message "x" and tag "0", and
                        // NetworkingErrorHandler reads that tag back. A result of "1" falls
                        // through to parseBody.
                        if (errorCode != success) {
                            val errorMessage =
                                jSONObject.optString(message, NetConfig.app.getString(R.string.no_error_message))
                            // A non-numeric code becomes null and skips the session check.
                            val code: Int? = errorCode.toIntOrNull()
                            // The session hook runs first, and the ResponseException below is
                            // still thrown to the caller afterwards.
                            if (code == -1000 || code == -605) {
                                NetSessionManager.dealWithSessionInvalid(code, errorMessage)
                            }
                            throw ResponseException(mResponse, errorMessage, null, errorCode)
                        }

                        bodyString.parseBody<R>(succeed)
                    } catch (_: JSONException) {
                        bodyString.parseBody<R>(succeed)
                    }
                }
                in 400..499 -> {
                    throw RequestParamsException(mResponse, responseCode.toString())
                }
                else -> {
                    // The else branch is reached for statuses below 200 and for 300–399, as well
                    // as for 500 and above.
                    if (responseCode >= 500) {
                        throw ServerResponseException(mResponse, responseCode.toString())
                    } else {
                        // If throwConvertException returns instead of throwing, the method returns
                        // null.
                        ResponseExceptionThrower.throwConvertException(mResponse, "Http status code not within range", null, 12)
                        null
                    }
                }
            }
        }
    }

    /**
     * The body string is the receiver, and succeed is the full generic target type. Each subclass
     * chooses its own Gson setup.
     */
    abstract fun <R> String.parseBody(succeed: Type) : R?
}
