/*
 * Filters WebView load failures and sends the selected ones as markdown alerts through
 * DingTalkReportDispatcher. The public entry points each apply their own filter, then pass a URL,
 * code and message to report. report reduces the URL to scheme, host, port and path, skips the
 * report when the device is offline, and submits a dedup key with a markdown builder. The
 * tradeDomains map is shared state: registerTradeDomain must run for a WebView before its
 * host-lookup, connect or timeout errors can pass the filter. Access to the map is synchronized on
 * the map itself.
 */
package com.fennoto.module.tradecomm.report

import android.net.http.SslError
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.system.AppHelper
import com.fennoto.module.tradecomm.utils.NetConnectManager
import java.net.URI
import java.util.Locale
import java.util.WeakHashMap
import unnamed.BrokerAccountSession
import unnamed.AppLogger
import unnamed.ResourceUtils
import unnamed.TradePrefs

object TradeWebViewExceptionReporter {

    private const val MAX_FIELD_LENGTH = 300
    /**
     * Holds one lowercase host per WebView. WeakHashMap keys are held weakly, so registering a
     * view does not keep it alive after it is discarded.
     */
    private val tradeDomains: MutableMap<WebView, String> = WeakHashMap()

    /**
     * Any network error code outside this set is dropped before the trade-domain check runs.
     */
    private val reportableNetworkErrors = setOf(
        WebViewClient.ERROR_HOST_LOOKUP,
        WebViewClient.ERROR_CONNECT,
        WebViewClient.ERROR_TIMEOUT,
        WebViewClient.ERROR_REDIRECT_LOOP,
        WebViewClient.ERROR_FAILED_SSL_HANDSHAKE
    )

    // These errors are only reported when the failing host is the WebView's registered trade domain.
    private val tradeDomainErrors = setOf(
        WebViewClient.ERROR_HOST_LOOKUP,
        WebViewClient.ERROR_CONNECT,
        WebViewClient.ERROR_TIMEOUT
    )

    @JvmStatic
    fun registerTradeDomain(view: WebView?, url: String?) {
        val bundle = view ?: return
        val host = sanitizeUrl(url)?.toHost() ?: return
        synchronized(tradeDomains) {
            if (tradeDomains.containsKey(bundle)) return
            tradeDomains[bundle] = host
        }
    }

    @JvmStatic
    fun reportHttpError(
        _pageName: String?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        val bundle = request ?: return
        // Failed subresources such as images or scripts are ignored, so only page-level failures
        // are reported.
        if (!bundle.isForMainFrame) return

        val resource = response ?: return
        val status = resource.statusCode
        // Only 5xx, 404 and 410 pass this check. For example, 502 is reported, but 403 or 401
        // returns here.
        if (status !in 500..599 && status != 404 && status != 410) return
        report(
            failingUrl = bundle.url?.toString(),
            errorCode = status.toString(),
            errorMsg = resource.reasonPhrase
        )
    }

    @JvmStatic
    fun reportNetworkError(
        _pageName: String?,
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        val bundle = request ?: return
        if (!bundle.isForMainFrame) return

        val resource = error ?: return
        reportNetworkError(
            view = view,
            failingUrl = bundle.url?.toString(),
            errorCode = resource.errorCode,
            errorMsg = resource.description?.toString()
        )
    }

    @JvmStatic
    fun reportSslError(_pageName: String?, view: WebView?, error: SslError?) {
        val resource = error ?: return
        val failingUrl = resource.url
        // 仅接受当前或原始页面地址的 SSL 错误。
        val loadingUrls = listOfNotNull(view?.url, view?.originalUrl)
        // If the WebView has neither a current nor an original URL, the error is still reported.
        // The match is a whole-string comparison, so the same page with a different query string
        // is skipped.
        if (loadingUrls.isNotEmpty() && loadingUrls.none { it.equals(failingUrl, ignoreCase = true) }) return
        report(
            failingUrl = failingUrl,
            errorCode = resource.primaryError.toString(),
            errorMsg = resource.primaryError.sslErrorMessage()
        )
    }

    /**
     * Returns without reporting if the URL is not http(s), if the connectivity check throws, or if
     * the device is offline. Exceptions from submit are logged and not rethrown.
     */
    private fun report(failingUrl: String?, errorCode: String, errorMsg: String?) {
        val sanitizedUrl = sanitizeUrl(failingUrl) ?: return
        val connected = try {
            NetConnectManager.isConnected(BaseApplication.baseContext)
        } catch (ex: Throwable) {
            AppLogger.tag(TAG).warn("检测网络状态失败，跳过 WebView 异常上报 ${ex.message}")
            return
        }
        if (!connected) return
        val orgCode = normalizeReportOrgCode(BrokerAccountSession.getCurrentOrg())
        val dedupKey = "$orgCode|$errorCode|$sanitizedUrl"
        try {
            DingTalkReportDispatcher.submit("WEBVIEW|$dedupKey") {
                buildDingTalkMarkdown(sanitizedUrl, errorCode, errorMsg, orgCode)
            }
        } catch (ex: Exception) {
            AppLogger.tag(TAG).error("WebView 异常上报未完成 ${ex.message}")
        }
    }

    private fun buildDingTalkMarkdown(
        failingUrl: String?,
        errorCode: String?,
        errorMsg: String?,
        orgCode: String?
    ): String {
        val loginName = TradePrefs.getPreferLoginName("")
        val uid = TradePrefs.getUid()
        // The account line is left out only when both the login name and the UID are blank.
        val accountText = if (loginName.isNullOrBlank() && uid.isNullOrBlank()) {
            ""
        } else {
            "  \n**交易账号/UID：** ${loginName.formatValue()} / ${uid.formatValue()}"
        }
        val appInfo = "${ResourceUtils.getString2(com.fennoto.module.tradecomm.R.string.app_name).formatValue()} " +
                "${AppHelper.getApiVersionName(BaseApplication.baseContext).formatValue()} · " +
                "${ResourceUtils.getString2(com.evdevan.comm.R.string.broker_market_version).formatValue()} · " +
                "${"1.4.5.20261203".formatValue()} · Android"

        // trimMargin strips each line up to the '|'. The two trailing spaces on a line form a
        // markdown line break.
        return """
            |### 交易接口异常上报
            |
            |**模块：WebView**　**机构号：${orgCode.formatValue()}**  
            |**时间：** ${JDate.getCurrentDate().formatValue()}  
            |**错误码：** ${errorCode.formatValue()}  
            |**错误信息：** ${errorMsg.formatValue("未返回错误信息")}  
            |**加载地址：** ${failingUrl.formatValue()}  
            |**运行环境：** ${getReportEnvironment()}  
            |**应用信息：** $appInfo$accountText
        """.trimMargin()
    }

    /**
     * Line breaks become " / " and blank text becomes the fallback. Text longer than 300 chars is
     * cut to 299 chars plus "…", so the result is at most 300 chars.
     */
    private fun String?.formatValue(fallback: String = "-"): String {
        val text = orEmpty()
            .replace("\r\n", " / ")
            .replace("\n", " / ")
            .replace("\r", " / ")
            .trim()
            .ifBlank { fallback }

        return if (text.length > MAX_FIELD_LENGTH) {
            "${text.take(MAX_FIELD_LENGTH - 1)}…"
        } else {
            text
        }
    }

    private fun String.toHost(): String? = try {
        URI(this).host?.lowercase(Locale.ROOT)
    } catch (_: Throwable) {
        null
    }

    /**
     * Returns true only if the view has a registered host and that host equals the failing URL's
     * host, ignoring case.
     */
    private fun isTradeDomain(view: WebView?, failingUrl: String?): Boolean {
        val bundle = view ?: return false
        val currentHost = sanitizeUrl(failingUrl)?.toHost()
        if (currentHost == null) return false
        val registeredHost = synchronized(tradeDomains) { tradeDomains[bundle] }
        return registeredHost != null && registeredHost.equals(currentHost, ignoreCase = true)
    }

    private fun sanitizeUrl(rawUrl: String?): String? {
        return try {
            val uri = URI(rawUrl?.trim().orEmpty())
            val scheme = uri.scheme?.lowercase(Locale.ROOT)
            val host = uri.host?.lowercase(Locale.ROOT)
            if ((scheme != "http" && scheme != "https") || host.isNullOrBlank()) {
                null
            } else {
                URI(
                    scheme,
                    null,
                    host,
                    uri.port,
                    uri.path.orEmpty().ifBlank { "/" },
                    null,
                    null
                ).toString()
            }
        } catch (_: Throwable) {
            null
        }
    }

    private fun Int.sslErrorMessage(): String = when (this) {
        SslError.SSL_EXPIRED -> "证书已过期"
        SslError.SSL_IDMISMATCH -> "证书域名不匹配"
        SslError.SSL_UNTRUSTED -> "证书不受信任"
        SslError.SSL_DATE_INVALID -> "证书日期无效"
        SslError.SSL_INVALID -> "证书无效"
        SslError.SSL_NOTYETVALID -> "证书尚未生效"
        else -> "SSL 证书错误"
    }

    private fun reportNetworkError(
        view: WebView?,
        failingUrl: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
        if (errorCode !in reportableNetworkErrors) return
        // Redirect-loop and SSL-handshake errors are reported for any host. Host-lookup, connect
        // and timeout errors are reported only for the view's registered trade domain.
        if (errorCode in tradeDomainErrors && !isTradeDomain(view, failingUrl)) return
        report(failingUrl, errorCode.toString(), errorMsg)
    }

    private const val TAG = "TradeWebViewExceptionReporter"
}
