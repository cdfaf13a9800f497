/*
 * Loads the novice-zone H5 page into mBinding.a, with a URL that carries the user's account,
 * session, language, version and skin settings. initView sets the web settings, the client and the
 * download listener, then calls loadUrl. Downloads are handed to the system through an ACTION_VIEW
 * intent. Exceptions from loading the page or from starting the download activity are caught and
 * only logged.
 */
package com.ixnelia.quotes.option.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.module.base.ui.base.BaseVBFragment
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.UsOptionNoviceZoneFragmentBinding
import java.util.Locale

/**
 * 新手专区
 *
 */
class OptionNoviceZoneFragment : BaseVBFragment<UsOptionNoviceZoneFragmentBinding>(R.layout.us_option_novice_zone_fragment) {

    override fun initData(savedInstanceState: Bundle?) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val webSettings = mBinding.a.settings
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // 设置可与Js交互
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // 设置JS具有打开新窗口权限
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // 设置允许访问文件数据
        webSettings.allowFileAccess = true
        // 设置文件展示模式
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //支持缩放
        webSettings.setSupportZoom(true)
        //将图片调整到适应webview的大小
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(true)
        // 缩放至屏幕的大小
        webSettings.loadWithOverviewMode = true
        // 本地DOM存储
        webSettings.domStorageEnabled = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        // This branch decides the final multiple-window setting and overrides the earlier call:
        // windows are disabled only when the broker key equals "rfg".
        if (TextUtils.equals(AccountUtils.getBrokerKey(), "rfg")){
            webSettings.setSupportMultipleWindows(false)
        }else{
            webSettings.setSupportMultipleWindows(true)
        }
        /***webview支持http和https混合加载  */
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Appends "jybVersion:" and the API version name straight onto the default user agent,
        // with no separator in between.
        webSettings.userAgentString = StringBuilder(webSettings.userAgentString).append("jybVersion:").append(AppHelper.getApiVersionName(context)).toString()

        // A plain WebViewClient keeps link navigation inside mBinding.a instead of handing it to
        // another app.
        mBinding.a.webViewClient = object : WebViewClient() {}

        mBinding.a.setDownloadListener { url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long ->
            openDownloadUrl(url, userAgent, contentDisposition, mimetype, contentLength)
        }

        // An exception while building or loading the URL is printed, and the page stays unloaded.
        try {
            loadUrl()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFirstUserVisible() {
    }

    /**
     * 处理下载事件： 交给系统处理
     */
    private fun openDownloadUrl(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        try {
            // Only the URL goes into the intent; if no app can handle it, the exception is caught
            // and logged.
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadUrl() {
        val baseUrl = ServerManager.getInstance().finalCouldH5Server
        // Adds a slash only when the base lacks one: "h" becomes "h/", while "h/" is kept as it
        // is.
        val domPredix =
            if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        // The org value is "org_" plus the lowercased org_broker_key plus "_mob". Uri.Builder
        // encodes each query value.
        val uriBuilder = Uri.parse(domPredix + "DetailPage/noviceZone.html").buildUpon()
            .appendQueryParameter("uid", AccountUtils.getUserId(context))
            .appendQueryParameter(
                "org", "org_" + getString(R.string.org_broker_key)
                    .lowercase(Locale.getDefault()) + "_mob"
            )
            .appendQueryParameter("session", JybApiUtils.getSession(context))
            .appendQueryParameter("version", getString(R.string.version_name))
            .appendQueryParameter("lang", LanguageUtil.getLang())
            .appendQueryParameter("ver", AppHelper.getApiVersionName(BaseApplication.baseContext)) // app版本号
            .appendQueryParameter("mobile", AccountUtils.getBindPhone(context))
            .appendQueryParameter("isNight", "${BaseConfig.IS_NIGHT_SKIN}")
        mBinding.a.loadUrl(uriBuilder.toString())
    }

    companion object {
        fun newInstance(): OptionNoviceZoneFragment {
            return OptionNoviceZoneFragment()
        }
    }

}
