/*
 * Decorates each outgoing request before it is sent. The cached JWT becomes the Authorization
 * header, an encrypted JybHeader is added, and user, session, device and timing fields from
 * JybApiUtils.getRequestSmart() are set as query parameters. Only the lang parameter depends on
 * the URL.
 */
package com.evdevan.comm.http.net.interceptor

import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JWTSPUtils
import com.evdevan.comm.utils.system.DeviceInfoHelper

class IxneLiaInterceptor : RequestInterceptor {

    /**
     * @param request BaseRequest 请求对象为可变对象（引用类型），因此直接修改即可
     */
    override fun interceptor(request: BaseRequest) = request.run {
        // When no JWT is cached, an empty string is sent. That empty value matches the empty-token
        // check in RefreshTokenInterceptor.
        val cacheToken = JWTSPUtils.getInstance(BaseApplication.baseContext).getString("JWT", "")
        setHeader("Authorization", cacheToken)
        setHeader("JybHeader", JybApiUtils.getJybHeader().toParamsEncrypt())

        val methodReq = method
        methodReq.name
        httpUrl.toString()

        val requestSmart = JybApiUtils.getRequestSmart()
        setQuery("uid", requestSmart.m_userId)
        setQuery("session", requestSmart.m_session)
        setQuery("org", requestSmart.m_org)
        setQuery("version", requestSmart.m_version)
        setQuery("network", requestSmart.m_network)
        setQuery("ver", requestSmart.m_ver)

        val url = httpUrl.toString()
        // Example: for a URL containing /news/channel_news, in English mode with broker key "snp",
        // lang becomes "cht". Any other URL or setting uses requestSmart.m_lang. The path match
        // ignores case.
        val lang = if (url.contains("/news/hotrecommend_news", true) ||
            url.contains("/news/channel_news", true) ||
            url.contains("/f10/notice/", true) ||
            url.contains("/F10Service/ApplicationListingNotice", true)
        ) {
            if (BaseConfig.isEn() && "snp" == AccountUtils.getBrokerKey()) {
                "cht"
            } else {
                requestSmart.m_lang;
            }
        } else {
            requestSmart.m_lang;
        }
        setQuery("lang", lang)
        setQuery("mobile", requestSmart.mobile)
        setQuery("terminal", requestSmart.mobile)
        setQuery("terminaltype", requestSmart.mobile)
        setQuery("HarmonyOS", DeviceInfoHelper.isHarmonyOs())
        setQuery("requestTime", JDate.getCurrentDateFormat4())
    }
}
