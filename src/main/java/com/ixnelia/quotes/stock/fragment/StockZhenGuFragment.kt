/*
 * Shows a stock-specific web page inside a lazily created WebView and lets the user share it.
 * newInstance stores the stock code and name. onCreateView inflates the layout and, only under the
 * night skin, schedules initData after 800 ms; otherwise onFirstUserVisible schedules it with no
 * delay. initData inflates the view stub, initWebView configures it, and loadData builds mUrl
 * through loadUrl, loads it and registers an InJavaScriptLocalObj as "jybapp". Both share() and
 * the page's diagnosisShare callback open BaseRouteService's share dialog with a URL passed
 * through StringHelper.urlSessionMD5.
 */
package com.ixnelia.quotes.stock.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.LogUtil
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.utils.system.AppHelper
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockZhenguFragmentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MarketSpreadCache
import unnamed.ShareContent

class StockZhenGuFragment : BaseAndroidXLazyFragment() {

    /**
     * When null, this is passed to the JavaScript bridge as an empty string.
     */
    var name: String? = null
    /**
     * Set by newInstance and must be assigned before loadUrl runs, since reading an unset lateinit
     * throws.
     */
    lateinit var code: String
    /**
     * Assigned only in loadUrl, so it stays unset until the page has been requested.
     */
    lateinit var mUrl: String
    private lateinit var mBinding: StockZhenguFragmentBinding

    /**
     * 延迟指定时间后加载WebView
     */
    private fun initData(delay: Long) {
        // Runs in the fragment's lifecycleScope, so the wait and the loading are cancelled if that
        // lifecycle is destroyed first.
        this.lifecycleScope.launch {
            delay(delay)
            // A null stub, or a layout without R.id.webview, leaves the page unloaded without any
            // error.
            var view = mBinding.viewStubWebview.viewStub?.inflate()
            if (view != null) {
                var webView: WebView? = view.findViewById<WebView>(R.id.webview)
                if (webView != null) {
                    // Settings and handlers are applied before loadData, so the first request
                    // already uses them.
                    initWebView(webView)
                    loadData(webView)
                }
            }
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(mWebView: WebView) {
        val mWebSettings = mWebView.settings
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT) //缓存模式
        mWebSettings.setJavaScriptEnabled(true)
        mWebSettings.setBuiltInZoomControls(true)
        mWebSettings.setDisplayZoomControls(false)


        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        mWebSettings.allowFileAccess = true
        mWebSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        mWebSettings.setSupportZoom(true)
        mWebSettings.useWideViewPort = true
        mWebSettings.setSupportMultipleWindows(true)
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.domStorageEnabled = true
        mWebSettings.mediaPlaybackRequiresUserGesture = false
        // Overrides the earlier setSupportMultipleWindows(true): the "rfg" broker key turns
        // multiple windows off, and every other key keeps them on.
        if (TextUtils.equals(AccountUtils.getBrokerKey(), "rfg")) {
            mWebSettings.setSupportMultipleWindows(false)
        } else {
            mWebSettings.setSupportMultipleWindows(true)
        }
        mWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // The version name is appended directly after the existing user agent, with no space
        // before "jybVersion:".
        val userAgent = mWebSettings.userAgentString + "jybVersion:" + AppHelper.getApiVersionName(
            context
        )
        mWebSettings.userAgentString = userAgent

        // An empty client keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.webViewClient = object : WebViewClient() {}
        // Only the URL is used; openDownloadUrl receives the other download arguments but ignores
        // them.
        mWebView.setDownloadListener(DownloadListener { url,
                                                        userAgent,
                                                        contentDisposition,
                                                        mimetype,
                                                        contentLength ->
            openDownloadUrl(url, userAgent, contentDisposition, mimetype, contentLength)
        })
    }

    private fun openDownloadUrl(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Hands the URL to any app able to view it; if none can, startActivity throws and the
        // error is only printed.
        try {
            val uri = Uri.parse(url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadData(mWebView: WebView) {
        try {
            // loadUrl must run first because it assigns mUrl, which the bridge object copies when
            // it is constructed.
            loadUrl(mWebView)
            // Page scripts reach diagnosisShare through the "jybapp" name.
            mWebView.addJavascriptInterface(
                InJavaScriptLocalObj(
                    activity,
                    mWebView,
                    mUrl,
                    code,
                    name?:""
                ), "jybapp"
            )
        } catch (e: Exception) {
            // Any failure here, including one from a bad code, also skips the bridge registration.
            e.printStackTrace()
        }
    }

    private fun loadUrl(mWebView: WebView) {
        // The first character of code is dropped, e.g. code "a123" gives "&StockCode=123"; an
        // empty code makes substring throw, which loadData catches.
        mUrl = MarketSpreadCache.zhenGuUrl + "&StockCode=" + code.substring(1, code.length)
        // The appModule value is always 0 here.
        mUrl += "&appModule=" + 0
        if (BaseConfig.IS_NIGHT_SKIN) {
            mUrl += "&theme=dark"
        }
        // Only language type 3 adds a lang parameter; every other type leaves it out.
        if (LanguageUtil.getInstance().getLanguageType() == 3) {
            mUrl += "&lang=hk"
        }
        mUrl += "&version=" + AppHelper.getApiVersionName(context)
        LogUtil.e("zhengu", mUrl)
        mWebView.loadUrl(mUrl)
    }

    override fun initView() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.stock_zhengu_fragment, container, false
        )
        // Passes the skin flag to the layout binding.
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)

        if (BaseConfig.IS_NIGHT_SKIN) {
            // Under the night skin the page starts loading 800 ms after view creation, without
            // waiting for the fragment to become visible.
            initData(800)
        }

        return mBinding.root
    }

    override fun onFirstUserVisible() {
        if (!BaseConfig.IS_NIGHT_SKIN) { //正常模式走onFirstUserVisible
            initData(0)
        }
    }


    fun share() {
        try {
            val shareParam = ShareParam()
            shareParam.setPreShareImage(false)
            BaseRouteService.showShareDialog(
                activity, shareParam
            ) { platform ->
                val shareContent = ShareContent()
                // Shares mUrl as last loaded. Before any load there is no mUrl and nothing is
                // shared.
                if (!::mUrl.isInitialized) return@showShareDialog
                // mUrl passes through StringHelper.urlSessionMD5 before it is shared, so the raw
                // URL is not sent.
                shareContent.setUrl(StringHelper.urlSessionMD5(mUrl))
                BaseRouteService.shareUrl(activity, platform, shareContent, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(code: String, name: String?) =
            StockZhenGuFragment().apply {
                // Both values are set on the new instance before it is attached, so loadUrl later
                // finds code assigned.
                this.code = code
                this.name = name
            }
    }

    @SuppressLint("JavascriptInterface")
    class InJavaScriptLocalObj(
        var activity: Activity?,
        var webView: WebView,
        var url: String,
        var code: String,
        var name: String
    ) {

        /**
         * 供诊股页面js调用的分享接口
         */
        @JavascriptInterface
        fun diagnosisShare() {
            try {
                LogUtil.e("zhengu", "diagnosisShare")
                val shareParam = ShareParam()
                shareParam.setPreShareImage(false)
                // JavaScript interface calls arrive on a WebView background thread, so the dialog
                // is posted to the WebView's UI thread; code inside the posted block runs later,
                // outside this try.
                webView.post(Runnable {
                    BaseRouteService.showShareDialog(
                        activity, shareParam
                    ) { platform ->
                        val shareContent = ShareContent()
                        // Uses the URL captured when the bridge was built, with "&source=android"
                        // appended.
                        shareContent.setUrl(StringHelper.urlSessionMD5(url + "&source=android"))
                        // The title joins name, the code as returned by StockUtil.getStockCode in
                        // parentheses, and a string resource.
                        shareContent.setTitle(
                            name + "(" + StockUtil.getStockCode(
                                code
                            ) + ")" + activity?.resources?.getString(
                                R.string.market_ggzd
                            )
                        )
                        shareContent.setDescription(
                            activity?.resources?.getString(
                                R.string.dajiadouzaiyongdezhengugongju
                            )
                        )
                        // Decoding the icon dereferences activity with !!, so this callback
                        // requires a non-null activity.
                        val bitmap = BitmapFactory.decodeResource(
                            activity!!.resources,
                            R.drawable.ixnelia_share_icon
                        )
                        shareContent.setThumbnail(
                            bitmap
                        )
                        BaseRouteService.shareUrl(
                            activity,
                            platform,
                            shareContent,
                            null
                        )
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
