/*
 * Hosts a web page inside a fragment's bound layout and connects it to the app's native share,
 * dialog and routing features. Construction binds the view, configures the WebView and loads a URL
 * built from the stock code, account, session and display preferences. After each load, script is
 * injected that passes page meta values to the "jybapp" bridge. Page script calls the inner bridge
 * object to share, show a question dialog or route to another page; bridge work returns to the UI
 * thread through webView.post. shareBitMap is shared state: shareWebPage clears it, an image
 * callback fills it, and shareToChannel reads it when a channel is picked.
 */
package com.ixnelia.quotes.stock.viewholder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.DialogUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.comm.utils.system.AppHelper
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.FragmentStockAnalysisWebBinding
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig

import java.util.Locale
import java.util.Objects

import okhttp3.Call

import org.json.JSONException
import org.json.JSONObject

import unnamed.HomeIconRouter
import unnamed.ShareContent
import unnamed.SharePlatform
import unnamed.BitmapCallback
import unnamed.ShareImageContent

/**
 * Instances are used only for their side effects at construction and for the public loadUrl and
 * shareWebPage calls; mStockCode fixes which stock the page shows for the holder's lifetime.
 */
class StockAnalysisFragmentQuanYiPiLuViewHolder(private val mContext: Context, private val view: View, private val mStockCode: String) {
    /**
     * Nullable binding; every later access goes through a safe call, so a null binding leaves the
     * holder inert instead of throwing.
     */
    private val mBinding: FragmentStockAnalysisWebBinding? = DataBindingUtil.bind(view)
    /**
     * Written asynchronously by the image loader in shareWebPage, so its value depends on whether
     * that load finished before a share channel was chosen.
     */
    var shareBitMap: Bitmap? = null
    /**
     * Picks between an image share and a URL share; only the SINA platform branches on whether
     * shareBitMap has arrived, every other platform always gets a URL share carrying the possibly
     * null bitmap.
     */
    private fun shareToChannel(viewHolder: StockAnalysisFragmentQuanYiPiLuViewHolder, title: String, desc: String, linkUrl: String, context: Activity, thumbImgUrl: String, type: SharePlatform) {
        if (type == SharePlatform.SINA) {
            if (viewHolder.shareBitMap != null) {
                val image = ShareImageContent()
                image.setBitmap(viewHolder.shareBitMap)
                val shareText = title + desc + linkUrl
                image.setText(shareText)
                BaseRouteService.shareImage(context, type, image, null)
            } else {
                // Fallback when the thumbnail has not loaded yet: the thumbnail URL is sent
                // instead of a bitmap.
                val share = ShareContent()
                share.setUrl(linkUrl)
                share.setDescription(desc)
                share.setTitle(title)
                share.setImageUrl(thumbImgUrl)
                BaseRouteService.shareUrl(context, type, share, null)
            }
        } else {
            val share = ShareContent()
            share.setUrl(linkUrl)
            share.setDescription(desc)
            share.setTitle(title)
            share.setImageUrl(thumbImgUrl)
            share.setBitmap(viewHolder.shareBitMap)
            BaseRouteService.shareUrl(context, type, share, null)
        }
    }

    /**
     * Hands the URL to whatever activity handles ACTION_VIEW; any failure, such as no handler or a
     * non-activity context without a new-task flag, is only printed, so the download silently does
     * nothing.
     */
    private fun openExternalUrl(viewHolder: StockAnalysisFragmentQuanYiPiLuViewHolder, url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            viewHolder.mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must run before loadUrl so settings, the bridge and the client are in place for the first
     * load; the init block keeps that order.
     */
    private fun initWebView() {
        val webView = mBinding?.webView
        if (webView != null) {
            val settings = webView.settings
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setAllowFileAccess(true)
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            settings.setSupportZoom(true)
            settings.useWideViewPort = true
            settings.setSupportMultipleWindows(true)
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.setMediaPlaybackRequiresUserGesture(false)
            // Overrides the earlier setSupportMultipleWindows(true) for one broker key; every
            // other key keeps multiple windows enabled.
            if (TextUtils.equals(AccountUtils.getBrokerKey(), "rfg")) {
                settings.setSupportMultipleWindows(false)
            } else {
                settings.setSupportMultipleWindows(true)
            }
            // Compatibility mode lets an HTTPS page load some insecure subresources, as defined by
            // the WebView mixed-content modes.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Appends the API version after the default user agent with no space, so the page can
            // read the app version from the agent string.
            settings.setUserAgentString(settings.userAgentString + "" + "jybVersion:" + AppHelper.getApiVersionName(webView.context))
            // Exposes the bridge's @JavascriptInterface methods to page script as window.jybapp;
            // requireNonNull throws if the WebView has no context.
            webView.addJavascriptInterface(InJavaScriptLocalObj(Objects.requireNonNull(webView.context), webView), "jybapp")
            webView.webViewClient = object : WebViewClient() {
                // Runs the three injections on each finished load; if a page lacks one of the meta
                // tags, querySelector returns null and that script line fails in the page without
                // affecting the others.
                override fun onPageFinished(view: WebView, url: String) {
                    LogUtils.d(url)
                    view.loadUrl("javascript:window.jybapp.showSource(document.querySelector('meta[name=\"description\"]').getAttribute('content'));")
                    view.loadUrl("javascript:window.jybapp.showTitle(document.querySelector('meta[itemprop=\"name\"]').getAttribute('content'));")
                    view.loadUrl("javascript:window.jybapp.showShareUrl(document.querySelector('meta[itemprop=\"image\"]').getAttribute('content'));")
                    super.onPageFinished(view, url)
                    // Called after every finished page, including redirects and reloads, not only
                    // the first load.
                    mBinding?.webView?.observeContentHeight()
                }

                // Any certificate error aborts the load; no SSL error is ever allowed through.
                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    handler.cancel()
                }
                // Returning true reports the URL as handled, so link navigations never load in
                // this WebView and this client opens them nowhere else.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return true
                }
            }
            // Downloads are not handled in the WebView; the URL is passed on to an external viewer
            // and the other download details are only forwarded.
            webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                val newUrl = url
                val newUserAgent = userAgent
                val newContentDisposition = contentDisposition
                val newMimetype = mimetype
                val newContentLength = contentLength
                openExternalUrl(this@StockAnalysisFragmentQuanYiPiLuViewHolder, newUrl, newUserAgent, newContentDisposition, newMimetype, newContentLength)
            }
        }
    }

    /**
     * Rebuilds the full query string on every call, so a fresh session, language or night-skin
     * value is picked up when it is called again.
     */
    fun loadUrl() {
        val url: String = BaseRouteConfig.getPrimarySecondaryAnalysisUrl(mStockCode, 1)

        val userId = AccountUtils.getUserId(mContext)
        val brokerKey = mContext.getString(R.string.org_broker_key)
        // Example: a preference value of 0 under "hzldfg" appends "&stockColor=1", any other value
        // appends "&stockColor=0"; the broker key is lowercased with the default locale before
        // being wrapped as "org_<key>_mob".
        val extInfo = "&uid=" + userId + "&org=org_" + brokerKey.lowercase(Locale.getDefault()) + "_mob" + "&session=" + JybApiUtils.getSession(mContext) + "&version=" + mContext.getString(R.string.version_name) + "&lang=" + LanguageUtil.getLang() + "&ver=" + AppHelper.getApiVersionName(BaseApplication.baseContext) + "&mobile=" + AccountUtils.getBindPhone(mContext) + "&isNight=" + BaseConfig.IS_NIGHT_SKIN + "&stockColor=" + if (JPreferences.getInstance(mContext).getInt("hzldfg", 0) == 0) {
            "1"
        } else {
            "0"
        }
        // extInfo starts with "&", so the base URL is assumed to already carry a query string.
        mBinding?.webView?.loadUrl(url + extInfo)
    }

    /**
     * Starts the thumbnail download and opens the share dialog at once without waiting; the chosen
     * platform is passed to shareToChannel when the user picks it.
     */
    fun shareWebPage(activity: Activity, title: String, desc: String, url: String, imageUrl: String, shareParam: ShareParam) {
        // Cleared first so a bitmap from an earlier share is never sent with this one.
        shareBitMap = null
        if (!TextUtils.isEmpty(imageUrl)) {
            BaseService.loadeImage(imageUrl, object : BitmapCallback() {
                // Errors leave shareBitMap null, which makes shareToChannel fall back to a URL
                // share for SINA.
                override fun onError(call: Call, e: Exception, id: Int) {}
                override fun onResponse(response: Bitmap, id: Int) {
                    shareBitMap = response
                }
            })
        }
        BaseRouteService.showShareDialog(activity, shareParam) { value ->
            shareToChannel(this, title, desc, url, activity, imageUrl, value)
        }
    }

    internal inner class InJavaScriptLocalObj(var context: Context, var webView: WebView) {


        /**
         * Forwards a bridge share to the outer holder's shareWebPage, casting the bridge's context
         * to the activity that hosts the dialog.
         */
        private fun shareWebPageFromJs(
            viewHolder: StockAnalysisFragmentQuanYiPiLuViewHolder, `object`: InJavaScriptLocalObj, title: String, desc: String,
            linkUrl: String, thumbImgUrl: String, param: ShareParam
        ) {
            viewHolder.shareWebPage(`object`.context as Activity, title, desc, linkUrl, thumbImgUrl, param)
        }

        /**
         * Price-needed shares open the bottom QR dialog, others the top one; showTopQrDialogFirst
         * uses the opposite mapping.
         */
        private fun showPriceQrDialogFirst(param: ShareParam, `object`: InJavaScriptLocalObj) {
            if (param.isNeedPrice) {
                BaseRouteService.showBottomQRcodeShareDialog(`object`.context as Activity, param, null)
            } else {
                BaseRouteService.showTOPQRcodeShareDialog(`object`.context as Activity, param, null)
            }
        }


        private fun showTopQrDialogFirst(param: ShareParam, `object`: InJavaScriptLocalObj) {
            if (param.isNeedPrice) {
                BaseRouteService.showTOPQRcodeShareDialog(`object`.context as Activity, param, null)
            } else {
                BaseRouteService.showBottomQRcodeShareDialog(`object`.context as Activity, param, null)
            }
        }

        /**
         * Parses the share request and builds one ShareParam; type 0 leads to an image share with
         * a QR dialog, any other type to a web page share; missing keys fall back to org.json
         * defaults of empty string, false or 0, so an absent "type" means an image share.
         */
        @JavascriptInterface
        fun common_share(jsonString: String?) {
            if (jsonString == null) {
                return
            }
            var jsonObject: org.json.JSONObject? = null
            try {
                jsonObject = org.json.JSONObject(jsonString)
                // optString never returns null, so the elvis defaults never apply; the value is
                // only trimmed.
                val title: String = ((jsonObject.optString("title").toString() ?: "") as java.lang.String).trim() as String
                val linkUrl: String = ((jsonObject.optString("url") ?: "") as java.lang.String).trim() as String
                var thumbImgUrl: String = jsonObject.optString("thumb_img_url")
                val desc = jsonObject.optString("desc")
                val shareImage = jsonObject.optString("shareImg")
                val shareImgAndUrl = jsonObject.optBoolean("shareImgAndUrl")
                val isNeedStockDetail = jsonObject.optBoolean("needStockDetail")
                val isNeedQRCode = jsonObject.optBoolean("needQRCode")
                val needChagneSkin = jsonObject.optBoolean("needChagneSkin")
                val type = jsonObject.optInt("type")
                val shareImgType = jsonObject.optInt("shareImgType")
                val shareTrading = jsonObject.optBoolean("shareTrading")

                val param = ShareParam()
                param.setIsneedQRCode(isNeedQRCode)
                param.showTradeRing = shareTrading
                // The raw JSON is kept on the param so later share steps can read fields not
                // copied here.
                param.setShareData(jsonString)
                if (needChagneSkin) {
                    param.setNight(BaseConfig.IS_NIGHT_SKIN)
                } else {
                    param.setNight(false)
                }
                // Price data is attached only when the page asks for it and all three cached stock
                // globals are set; otherwise needPrice is forced false.
                if (isNeedStockDetail && StockInfoCacheConfig.globalIemReport != null && StockInfoCacheConfig.globalItemBaseInfo != null && StockInfoCacheConfig.globalMarketStates != null) {
                    param.setNeedPrice(isNeedStockDetail)
                    param.setItemReport(StockInfoCacheConfig.globalIemReport)
                    param.setItemBaseInfo(StockInfoCacheConfig.globalItemBaseInfo)
                    param.setMarketStates(StockInfoCacheConfig.globalMarketStates)
                } else {
                    param.setNeedPrice(false)
                }
                param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                // Type 1 is stored as 4, e.g. 1 becomes 4 while 0, 2 and 3 pass through unchanged.
                param.setType(if (type == 1) 4 else type)
                // An empty link stops the share with a toast before any dialog or download.
                if (TextUtils.isEmpty(linkUrl)) {
                    JToast.toast(context, "分享链接不能为空")
                    return
                }
                // A thumbnail equal to the link is cleared so the link is not sent as an image
                // URL.
                if (thumbImgUrl != null && thumbImgUrl == linkUrl) {
                    thumbImgUrl = ""
                }
                var shareUrl = linkUrl
                if (!linkUrl.trim { it <= ' ' }.startsWith("http")) {
                    shareUrl = "http://${linkUrl.trim { it <= ' ' }}"
                }

                // Adds a URL media item with a bundled logo bitmap alongside the image share; the
                // same transformed URL goes into both the media and the share text.
                if (shareImgAndUrl) {
                    val share = ShareContent()
                    share.setUrl(StringHelper.urlSessionMD5(shareUrl))
                    share.setDescription(desc)
                    share.setTitle(title)
                    val shareText = title + StringHelper.urlSessionMD5(shareUrl)
                    param.shareText = shareText
                    param.setUrlMedia(share)
                    share.setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.sharelogo_deep))
                    param.setBitMapAndUrl(true)
                }

                // Type 2 also records the title and raw untrimmed-prefix link for the trade-ring
                // PDF share.
                if (type == 2) {
                    param.setTradeRingpdfTitle(title)
                    param.setTradeRingpdfUrl(linkUrl)
                }
                // Image source order: a downloaded URL (shareImgType 0), inline base64
                // (shareImgType 1), or a screenshot of the activity when no image is given; any
                // other shareImgType with an image shows nothing.
                if (type == 0) {
                    if (!TextUtils.isEmpty(shareImage)) {
                        if (shareImgType == 0) {
                            BaseService.loadeImage(shareImage, object : BitmapCallback() {
                                override fun onError(call: Call, e: Exception, id: Int) {
                                    // A failed download still opens the bottom QR dialog, just
                                    // without an original bitmap.
                                    webView.post(Runnable { showBottomQrDialogAfterError(this@InJavaScriptLocalObj, param) })
                                }

                                fun showBottomQrDialogAfterLoad(`object`: InJavaScriptLocalObj, param: ShareParam) {
                                    BaseRouteService.showBottomQRcodeShareDialog(`object`.context as Activity, param, null)
                                }

                                fun showBottomQrDialogAfterError(`object`: InJavaScriptLocalObj, param: ShareParam) {
                                    BaseRouteService.showBottomQRcodeShareDialog(`object`.context as Activity, param, null)
                                }

                                override fun onResponse(response: Bitmap, id: Int) {
                                    param.setOrgBitmap(response)
                                    webView.post(Runnable { showBottomQrDialogAfterLoad(this@InJavaScriptLocalObj, param) })
                                }
                            })
                        } else if (shareImgType == 1) {
                            // base64 data after the comma
                            val imgbase64 = shareImage.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                            // Keeps the part after the first comma, e.g.
                            // "data:image/png;base64,AAAA" yields "AAAA".
                            param.setOrgBitmap(JImageUtil.base64ToBitmap(imgbase64))
                            webView.post { showTopQrDialogFirst(param, this@InJavaScriptLocalObj) }
                        }
                    } else {
                        // Capture runs on the bridge thread before the dialog is posted.
                        val bitmap = JImageUtil.captureActivityScreen(context as Activity)
                        param.setOrgBitmap(bitmap)
                        webView.post { showPriceQrDialogFirst(param, this@InJavaScriptLocalObj) }

                    }
                } else {
                    // Non-zero types share the normalized shareUrl, not the raw link.
                    webView.post {
                        shareWebPageFromJs(
                            this@StockAnalysisFragmentQuanYiPiLuViewHolder, this@InJavaScriptLocalObj,
                            title, desc, shareUrl, thumbImgUrl, param
                        )
                    }
                }
            } catch (e: org.json.JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Shows a native two-button dialog from page JSON; the confirm label is read from the
         * "comfin" key and parse errors are only printed.
         */
        @JavascriptInterface
        fun showQuestionDialog(jsonArray: String?) {
            if (TextUtils.isEmpty(jsonArray)) {
                return
            }
            var jsonObject: org.json.JSONObject? = null
            try {
                jsonObject = org.json.JSONObject(jsonArray)
                val title = jsonObject.optString("title")
                val content = jsonObject.optString("content")
                val sure = jsonObject.optString("comfin")
                val cancel = jsonObject.optString("cancel")
                val needChagneSkin = jsonObject.optBoolean("needChagneSkin")
                DialogUtils.clickQuestion(context, title, content, sure, cancel, needChagneSkin, null)

            } catch (e: org.json.JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Routing receives the whole original JSON string, not just the parsed URL, and only when
         * "url" is non-empty.
         */
        @JavascriptInterface
        fun jumpOtherWeb(jsonArray: String?) {
            if (!TextUtils.isEmpty(jsonArray)) {
                try {
                    val jsonObject = JSONObject(jsonArray)
                    val url = jsonObject.optString("url")
                    val type = jsonObject.optInt("type")
                    val needLogin = jsonObject.optBoolean("needLogin")
                    if (!TextUtils.isEmpty(url)) {
                        HomeIconRouter.routeJsonUrl(jsonArray, context)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Declared last, so it runs after mBinding is bound, then configures before loading.
     */
    init {
        if (mBinding != null) {
            // Pushes the current night-skin flag into the layout once; later skin changes are not
            // observed here.
            mBinding?.isNight = BaseConfig.IS_NIGHT_SKIN //主题变化
        }
        initWebView()
        loadUrl()
    }
}
