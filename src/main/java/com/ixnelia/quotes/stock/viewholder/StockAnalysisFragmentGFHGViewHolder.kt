/*
 * Shows a web page of share-repurchase analysis for one stock in a WebView bound from the given
 * view, and lets the page's scripts start sharing, navigation and question dialogs. Construction
 * binds the layout, sets up the WebView with a client and a JavaScript bridge named jybapp, then
 * loads the page URL with account, language and display parameters appended. The bridge's
 * common_share builds a ShareParam from page JSON. It then either opens a QR-code image share
 * dialog or calls back into the outer shareWebPage, which may first fetch a thumbnail into
 * shareBitMap before opening the platform picker. The share paths move to the UI thread through
 * webView.post or runOnUiThread before opening dialogs.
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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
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
import com.ixnelia.quotes.databinding.StockGufenhuigouFragmentWebviewBinding
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig

import java.util.Locale
import java.util.Objects

import okhttp3.Call

import org.json.JSONException
import org.json.JSONObject

import unnamed.BitmapCallback
import unnamed.HomeIconRouter
import unnamed.ShareContent
import unnamed.ShareImageContent
import unnamed.SharePlatform

/**
 * The holder does all its work from the constructor. Callers keep it only to reach shareBitMap,
 * loadUrl or shareWebPage later.
 */
class StockAnalysisFragmentGFHGViewHolder(val mContext: Context, val view: View, val stockCode: String, val stockName: String) {

    /**
     * Thumbnail for the current web share. shareWebPage clears it at the start of each call, and
     * the platform callback in showWebShareDialog reads it later, so a newer share replaces what
     * an earlier one loaded.
     */
    var shareBitMap: Bitmap? = null
    /**
     * Null when DataBindingUtil.bind finds no binding for the view. Every use goes through ?., so
     * in that case the holder silently does nothing.
     */
    private val mBinding: StockGufenhuigouFragmentWebviewBinding?

    init {
        mBinding = DataBindingUtil.bind(view)
        mBinding?.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        // Settings, client and bridge are installed before loadUrl so that the first page already
        // runs with JavaScript and can reach the jybapp interface.
        initWebView()
        loadUrl()
    }

    private fun initWebView() {
        mBinding?.webView?.apply {
            val webSettings = this.settings
            // JavaScript, DOM storage and window opening are enabled because the page talks to the
            // app through the bridge. Wide viewport with overview mode fits the page to the screen
            // width, with pinch zoom but no on-screen zoom buttons.
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.javaScriptEnabled = true
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.allowFileAccess = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            webSettings.setSupportZoom(true)
            webSettings.useWideViewPort = true
            webSettings.setSupportMultipleWindows(true)
            webSettings.loadWithOverviewMode = true
            webSettings.domStorageEnabled = true
            webSettings.mediaPlaybackRequiresUserGesture = false
            // This branch decides the final multiple-window setting, overriding the earlier call:
            // only the broker key rfg turns it off.
            if (TextUtils.equals(AccountUtils.getBrokerKey(), "rfg")) {
                webSettings.setSupportMultipleWindows(false)
            } else {
                webSettings.setSupportMultipleWindows(true)
            }
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Appends jybVersion: and the API version name straight after the existing agent
            // string, with no separator.
            webSettings.userAgentString = webSettings.userAgentString + "jybVersion:" + AppHelper.getApiVersionName(this.context)
            // Registered under the name jybapp, the same object that the scripts injected in
            // onPageFinished call into.
            this.addJavascriptInterface(InJavaScriptLocalObj(Objects.requireNonNull<Context>(this.context), this), "jybapp")

            this.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // the query carries the session, so only the address without it is logged
                    LogUtils.d(url.substringBefore('?').substringBefore('&'))
                    // Each script reads one meta tag's content attribute and hands it to the
                    // bridge. Each is a separate loadUrl, so a missing tag in one does not stop
                    // the other two from running.
                    view.loadUrl("javascript:window.jybapp.showSource(document.querySelector('meta[name=\"description\"]').getAttribute('content'));")

                    view.loadUrl("javascript:window.jybapp.showTitle(document.querySelector('meta[itemprop=\"name\"]').getAttribute('content'));")

                    view.loadUrl("javascript:window.jybapp.showShareUrl(document.querySelector('meta[itemprop=\"image\"]').getAttribute('content'));")
                    super.onPageFinished(view, url)
                    // Runs after super, so height observation begins only once the page has
                    // finished loading.
                    mBinding?.webView?.observeContentHeight()
                }

                // SSL errors cancel the load
                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    handler.cancel()
                }

                // Returning true stops the WebView from loading any link the page navigates to.
                // Only this class's own loadUrl calls change the page.
                override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {
                    return true
                }
            }

            // Downloads are not handled in the WebView; the URL is handed to an external viewer,
            // and the other download details are ignored.
            this.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength -> openUrlInBrowser(url, userAgent, contentDisposition, mimetype, contentLength) }
        }
    }

    /**
     * Builds the page address by appending a query fragment that begins with "&" directly to the
     * base URL. The fragment carries user id, org key (lowercased, wrapped as org_..._mob),
     * session, version, language, phone and night flag. The stockColor value inverts a stored
     * preference: a stored 0, or no stored value, sends "1", and any other stored number sends
     * "0".
     */
    fun loadUrl() {
        val url = BaseRouteConfig.getShareRepurchaseAnalysisUrl(stockCode, stockName, 1)
        val userId = AccountUtils.getUserId(mContext)
        val sb = StringBuffer()
        sb.append("&uid=").append(userId)
                .append("&org=").append("org_").append(mContext.getString(R.string.org_broker_key).lowercase(Locale.getDefault())).append("_mob")
                .append("&session=").append(JybApiUtils.getSession(mContext))
                .append("&version=").append(mContext.getString(R.string.version_name))
                .append("&lang=").append(LanguageUtil.getLang())
                .append("&ver=").append(AppHelper.getApiVersionName(BaseApplication.baseContext))
                .append("&mobile=").append(AccountUtils.getBindPhone(mContext))
                .append("&isNight=").append(BaseConfig.IS_NIGHT_SKIN)
                .append("&stockColor=").append(if (JPreferences.getInstance(mContext).getInt("hzldfg", 0) == 0) "1" else "0")
        mBinding?.webView?.loadUrl(url + sb.toString())
    }

    /**
     * Opens the URL with ACTION_VIEW from mContext. Any exception, such as a null or unparsable
     * URL or no app able to handle it, is printed and swallowed, so nothing reaches the page.
     */
    private fun openUrlInBrowser(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Entry point for web-link shares coming from the bridge. It resets shareBitMap so that a
     * thumbnail from a previous share is not reused.
     */
    fun shareWebPage(activity: Activity, title: String, desc: String, url: String, imageUrl: String, shareParam: ShareParam) {
        shareBitMap = null
        if (!TextUtils.isEmpty(imageUrl)) {
            // The image loads asynchronously. Success and failure both open the dialog, but only
            // success fills shareBitMap, so on failure the dialog runs with a null bitmap.
            BaseService.loadeImage(imageUrl, object : BitmapCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // The loader's callbacks are not assumed to be on the UI thread, so the dialog
                    // is posted through runOnUiThread.
                    activity.runOnUiThread { showWebShareDialog(activity, title, desc, url, imageUrl, shareParam) }
                }

                override fun onResponse(response: Bitmap, id: Int) {
                    shareBitMap = response
                    activity.runOnUiThread { showWebShareDialog(activity, title, desc, url, imageUrl, shareParam) }
                }
            })
        } else {
            // With no image URL, the dialog opens immediately on the calling thread, which the
            // bridge path has already moved to the UI thread.
            showWebShareDialog(activity, title, desc, url, imageUrl, shareParam)
        }
    }

    /**
     * Opens the platform picker. The lambda runs when the user picks a platform, so it reads
     * shareBitMap at that moment rather than when the dialog opened.
     */
    private fun showWebShareDialog(activity: Activity, title: String, desc: String, url: String, imageUrl: String, shareParam: ShareParam) {
        BaseRouteService.showShareDialog(activity, shareParam) { platform ->
            if (platform === SharePlatform.SINA) {
                if (shareBitMap != null) {
                    val shareImageContent = ShareImageContent()
                    shareImageContent.setBitmap(shareBitMap)
                    shareImageContent.setText(title + desc + url)
                    BaseRouteService.shareImage(activity, platform, shareImageContent, null)
                } else {
                    val shareContent = ShareContent()
                    shareContent.setUrl(url)
                    shareContent.setDescription(desc)
                    shareContent.setTitle(title)
                    shareContent.setImageUrl(imageUrl)
                    BaseRouteService.shareUrl(activity, platform, shareContent, null)
                }
            } else {
                val shareContent = ShareContent()
                shareContent.setUrl(url)
                shareContent.setDescription(desc)
                shareContent.setTitle(title)
                shareContent.setImageUrl(imageUrl)
                // Other platforms always get a link share. The bitmap is attached as it stands,
                // possibly null.
                shareContent.setBitmap(shareBitMap)
                BaseRouteService.shareUrl(activity, platform, shareContent, null)
            }
        }
    }

    /**
     * Bridge object exposed to page scripts. context is expected to be an Activity, because every
     * dialog path casts it.
     */
    inner class InJavaScriptLocalObj(var context: Context, var webView: WebView) {
        /**
         * Picks the QR dialog layout from isNeedPrice: true opens the bottom variant, false the
         * top variant.
         */
        private fun showQrShareDialog(param: ShareParam, obj: InJavaScriptLocalObj) {
            if (param.isNeedPrice) {
                BaseRouteService.showBottomQRcodeShareDialog(obj.context as Activity, param, null)
            } else {
                BaseRouteService.showTOPQRcodeShareDialog(obj.context as Activity, param, null)
            }
        }

        /**
         * The reverse mapping of showQrShareDialog: true opens the top variant and false the
         * bottom one. Only the base64 image branch of common_share uses it.
         */
        private fun showQrShareDialogSwapped(param: ShareParam, obj: InJavaScriptLocalObj) {
            if (param.isNeedPrice) {
                BaseRouteService.showTOPQRcodeShareDialog(obj.context as Activity, param, null)
            } else {
                BaseRouteService.showBottomQRcodeShareDialog(obj.context as Activity, param, null)
            }
        }

        private fun shareWebPageFromJs(holder: StockAnalysisFragmentGFHGViewHolder,
                                       obj: InJavaScriptLocalObj,
                                       shareTitle: String,
                                       shareDesc: String,
                                       shareUrl: String,
                                       imgUrl: String,
                                       shareParam: ShareParam) {
            // Runs on the UI thread, because common_share posts it through webView.post.
            holder.shareWebPage(obj.context as Activity, shareTitle, shareDesc, shareUrl, imgUrl, shareParam)
        }

        /**
         * Called by page script with a JSON string. A null string or invalid JSON leaves the share
         * unstarted, and JSON errors are only printed. Keys that are absent read as "", false or 0
         * through the opt getters.
         */
        @JavascriptInterface
        fun common_share(jsonString: String?) {
            if (jsonString != null) {
                try {
                    val json = JSONObject(jsonString)
                    // Trimming drops every character up to and including space, so tabs and
                    // newlines are removed from both ends too.
                    val shareTitle = json.optString("title").trim { it <= ' ' }
                    val shareUrl = json.optString("url").trim { it <= ' ' }
                    var shareImgLink = json.optString("thumb_img_url")
                    val shareDesc = json.optString("desc")
                    val oilImg = json.optString("shareImg")
                    val shareImgAndUrl = json.optBoolean("shareImgAndUrl")
                    val needShowDetail = json.optBoolean("needStockDetail")
                    val needTOPQRCodeShare = json.optBoolean("needQRCode")
                    val needChangeSkin = json.optBoolean("needChagneSkin")
                    val shareMoudle = json.optInt("type")
                    // Remaps only type 1, to 4. For example, type 1 becomes 4, type 2 stays 2, and
                    // a missing type stays 0.
                    val shareMoudleFinal = if (shareMoudle == 1) 4 else shareMoudle
                    val qrType = json.optInt("shareImgType")
                    val showTradeRing = json.optBoolean("shareTrading")
                    val shareParam = ShareParam()
                    shareParam.setIsneedQRCode(needTOPQRCodeShare)
                    shareParam.showTradeRing = showTradeRing
                    // The untouched JSON is kept on the param, so later share code can read fields
                    // that are not parsed here.
                    shareParam.shareData = jsonString  //设置原始数据
                    if (needChangeSkin) {
                        shareParam.isNight = BaseConfig.IS_NIGHT_SKIN
                    } else {
                        shareParam.isNight = false
                    }
                    // Price details are attached only when the page asks for them and all three
                    // cached stock globals are present. Otherwise the price flag is forced off,
                    // which also makes showQrShareDialog choose the top layout.
                    if (needShowDetail && StockInfoCacheConfig.globalIemReport != null && StockInfoCacheConfig.globalItemBaseInfo != null && StockInfoCacheConfig.globalMarketStates != null) {
                        shareParam.setNeedPrice(needShowDetail)
                        shareParam.setItemReport(StockInfoCacheConfig.globalIemReport)
                        shareParam.setItemBaseInfo(StockInfoCacheConfig.globalItemBaseInfo)
                        shareParam.setMarketStates(StockInfoCacheConfig.globalMarketStates)
                    } else {
                        shareParam.setNeedPrice(false)
                    }
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                    shareParam.type = shareMoudleFinal
                    // An empty URL (after trimming) shows a toast and ends the share before any
                    // dialog or image load starts.
                    if (TextUtils.isEmpty(shareUrl)) {
                        JToast.toast(context, "分享链接不能为空")
                        return
                    }
                    // A thumbnail link equal to the share URL is dropped, so shareWebPage skips
                    // loading it and opens the dialog at once.
                    if (shareImgLink == shareUrl) {
                        shareImgLink = ""
                    }
                    val finalShareUrl = if (!shareUrl.trim { it <= ' ' }.startsWith("http")) {
                        "http://" + shareUrl.trim { it <= ' ' }
                    } else {
                        shareUrl
                    }
                    // Bundles a link share into the param, using the session-MD5 form of the URL
                    // and the app's share logo as its bitmap, and marks the param as carrying both
                    // image and URL.
                    if (shareImgAndUrl) {
                        val shareContent = ShareContent()
                        shareContent.setUrl(StringHelper.urlSessionMD5(finalShareUrl))
                        shareContent.setDescription(shareDesc)
                        shareContent.setTitle(shareTitle)
                        shareParam.shareText = shareTitle + StringHelper.urlSessionMD5(finalShareUrl)
                        shareParam.urlMedia = shareContent
                        shareContent.setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.sharelogo_deep))
                        shareParam.setBitMapAndUrl(true)
                    }
                    // Type 2 also records a title and URL for the trade-ring PDF, using the
                    // trimmed URL without the added scheme.
                    if (shareMoudleFinal == 2) {
                        shareParam.tradeRingpdfTitle = shareTitle
                        shareParam.tradeRingpdfUrl = shareUrl
                    }
                    // Type 0, or any share with image and URL, goes through a QR image dialog. All
                    // other types go through the web-link share in the outer class.
                    if (shareMoudleFinal == 0 || shareImgAndUrl) {
                        if (!TextUtils.isEmpty(oilImg)) {
                            // shareImgType chooses how the share image is obtained: 0 downloads
                            // it, 1 decodes inline base64, and 2 loads it with Glide.
                            when (qrType) {
                                0 -> BaseService.loadeImage(oilImg, object : BitmapCallback() {
                                    override fun onError(call: Call, e: Exception, id: Int) {
                                        // JavascriptInterface methods run on a background thread,
                                        // so the dialog is posted to the WebView's UI thread. On
                                        // error it opens without orgBitmap.
                                        webView.post { showBottomQrShareOnError(this@InJavaScriptLocalObj, shareParam) }
                                    }

                                    override fun onResponse(response: Bitmap, id: Int) {
                                        shareParam.orgBitmap = response
                                        webView.post { showBottomQrShareOnResponse(this@InJavaScriptLocalObj, shareParam) }
                                    }

                                    private fun showBottomQrShareOnError(obj: InJavaScriptLocalObj, shareParam: ShareParam) {
                                        BaseRouteService.showBottomQRcodeShareDialog(obj.context as Activity, shareParam, null)
                                    }

                                    private fun showBottomQrShareOnResponse(obj: InJavaScriptLocalObj, shareParam: ShareParam) {
                                        BaseRouteService.showBottomQRcodeShareDialog(obj.context as Activity, shareParam, null)
                                    }
                                })
                                1 -> {
                                    // Takes the text after the first comma as base64. For example,
                                    // "data:image/png;base64,AAAA" gives "AAAA".
                                    val split = oilImg.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    val input = split[1]
                                    val bitmap = JImageUtil.base64ToBitmap(input)
                                    shareParam.orgBitmap = bitmap
                                    webView.post { showQrShareDialogSwapped(shareParam, this@InJavaScriptLocalObj) }
                                }
                                2 -> {
                                    // Glide's into must be called on the main thread, so the whole
                                    // request is posted. The dialog opens only from
                                    // onResourceReady.
                                    webView.post {
                                    Glide.with(context).asBitmap().load(oilImg).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(object : SimpleTarget<Bitmap>() {
                                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                            shareParam.orgBitmap = resource
                                            webView.post { BaseRouteService.showBottomQRcodeShareDialog(context as Activity, shareParam, null) }
                                        }
                                    })
                                    }
                                }
                            }
                        } else {
                            // With no image given, the current activity screen is captured on the
                            // UI thread as the share image.
                            webView.post {
                                shareParam.orgBitmap = JImageUtil.captureActivityScreen(context as Activity)
                                showQrShareDialog(shareParam, this@InJavaScriptLocalObj)
                            }
                        }
                    } else {
                        // Copies the current value of the var into a val for the posted lambda, so
                        // the lambda sees the cleared or original link as decided above.
                        val finalShareImgLink = shareImgLink
                        webView.post { shareWebPageFromJs(this@StockAnalysisFragmentGFHGViewHolder, this@InJavaScriptLocalObj, shareTitle, shareDesc, finalShareUrl, finalShareImgLink, shareParam) }

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * 新的页面跳转
         */
        @JavascriptInterface
        fun jumpOtherWeb(jsonArray: String?) {
            // Only a non-empty url key triggers routing. The router receives the raw JSON string
            // rather than the parsed fields, and invalid JSON is printed and ignored.
            if (!TextUtils.isEmpty(jsonArray)) {
                try {
                    val json = JSONObject(jsonArray)
                    val url = json.optString("url")
                    val type = json.optInt("type")
                    val needLogin = json.optBoolean("needLogin")
                    if (!TextUtils.isEmpty(url)) {
                        HomeIconRouter.routeJsonUrl(jsonArray, context)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * 显示询问dialog
         */
        @JavascriptInterface
        fun showQuestionDialog(jsonArray: String?) {
            // Shows a question dialog with the page's title, content and button texts, which
            // become empty strings when their keys are absent. No callback is passed, so the page
            // is not told which button the user chose.
            if (!TextUtils.isEmpty(jsonArray)) {
                try {
                    val json = JSONObject(jsonArray)
                    val title = json.optString("title")
                    val content = json.optString("content")
                    val comfin = json.optString("comfin")
                    val cancel = json.optString("cancel")
                    val needChagneSkin = json.optBoolean("needChagneSkin")
                    DialogUtils.clickQuestion(context, title, content, comfin, cancel, needChagneSkin, null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
    }

}
