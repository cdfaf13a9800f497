/*
 * Stand-in for the Net library's global configuration (com.drake.net, served only by JitPack, not
 * Maven Central). Holds what the app's callers read and set: the application, the host that relative
 * paths join, the OkHttp client every request goes through, the converter, the request interceptor
 * and the error handler of the net scopes.
 */
package com.drake.net

import android.app.Application
import android.util.Log
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.internal.NetInterceptor
import okhttp3.OkHttpClient

object NetConfig {

    lateinit var app: Application

    /** Joined before paths that are not full URLs. */
    var host: String = ""

    private var client: OkHttpClient? = null

    /** Every request's client. The one set here gets Net's own interceptor (exceptions, cache) added last. */
    var okHttpClient: OkHttpClient
        get() {
            if (client == null) okHttpClient = OkHttpClient()
            return client!!
        }
        set(value) {
            client = value.newBuilder().addInterceptor(NetInterceptor).build()
        }

    var converter: NetConverter = NetConverter.DEFAULT

    var requestInterceptor: RequestInterceptor? = null

    /** Gets the errors of scopeNet, scopeNetLife and their ViewModel forms. */
    var errorHandler: NetErrorHandler = object : NetErrorHandler {
        override fun onError(e: Throwable) {
            Log.e("Net", "request failed", e)
        }
    }
}
