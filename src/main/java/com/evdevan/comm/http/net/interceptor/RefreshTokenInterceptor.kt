/*
 * Sends each request first. If it went out without an Authorization token while a user is logged
 * in, it fetches a token from the cloud /token endpoint and resends the request with the JWT then
 * cached. The check and refresh run under a class-wide lock, and refreshAttemptCount caps refresh
 * calls per instance at five.
 */
package com.evdevan.comm.http.net.interceptor

import android.text.TextUtils
import com.drake.net.Net
import com.drake.net.exception.ResponseException
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.http.UrlBuilder
import com.evdevan.comm.service.VipService
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JWTSPUtils
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.utils.shareprefe.ServerManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.closeQuietly

/**
 * 刷新缓存Token
 */
class RefreshTokenInterceptor : Interceptor {
    /**
     * Incremented only when a token call is actually made, so refreshes skipped for a missing
     * session or uid are not counted.
     */
    private var refreshAttemptCount = 0
    private val maxRefreshAttempts = 5

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        var response = chain.proceed(request)
        val token = request.header("Authorization")

        synchronized(RefreshTokenInterceptor::class.java) {
            // URLs containing "token" are excluded, so the /token call made from getToken cannot
            // trigger another refresh if it passes through this interceptor.
            if (!request.url.toString().contains("token") &&
                    (token == null || token.isEmpty()) && AccountUtils.isLogin(BaseApplication.baseContext) &&
                    refreshAttemptCount < maxRefreshAttempts) { // 只有在给连接中又没有Token的情况添加的, 才会调用刷新接口
                val addToken: String? = try {
                    getToken()
                } catch (e: Throwable) {
                    // The first response is closed before any throw because it will not be
                    // returned.
                    response.closeQuietly()
                    throw e
                }
                if (addToken.isNullOrEmpty()) {
                    response.closeQuietly()
                    throw ResponseException(response, "登录状态失效")
                }

                // The resent request carries the JWT stored in JWTSPUtils, not the value that
                // getToken returned.
                val cacheToken1 = JWTSPUtils.getInstance(BaseApplication.baseContext).getString("JWT", "")
                val req: Request = request.newBuilder().header("Authorization", cacheToken1).build()
                // 使用新的request再次执行chain.proceed， 并关闭旧的respose
                response.closeQuietly()
                response = chain.proceed(req)
            }
        }

        return response
    }

    private fun getToken(): String? {
        val session = JYB_User.getInstance(BaseApplication.baseContext).session
        val uid = AccountUtils.getUserId(BaseApplication.baseContext)

        // Returning an empty string makes intercept throw ResponseException without counting an
        // attempt.
        if (TextUtils.isEmpty(session) || TextUtils.isEmpty(uid)) {
            return ""
        } else {
            refreshAttemptCount++
        }

        val url = UrlBuilder().setHost(ServerManager.getInstance().getCloudServer())
            .setPath("/token")
            .append("sessionId", session).append(JybApiUtils.getRequestSmart())
            .append("headerRequest", true).append("uid", uid).build()
        return Net.get(url).execute<String>()?.let {
            VipService.getInstance().addCloudApiToken(it)
        }
    }

}
