/*
 * Hosts a full-screen WebView page and gives its scripts native actions under the names "jybapp"
 * and "payApp". onCreate binds the views, sets up a speech recognizer and configures the WebView,
 * then loads the intent's url. When that url is on the app server, loadUrl first appends account,
 * session and locale query parameters. Page scripts call JsInterface to share, log in, navigate
 * and run push-to-talk voice input. Recognized speech returns to the page through resultVoiec, and
 * share failures through DoAppAction. The share flows keep a ShareParam and strings in ObjectRef
 * holders, so callbacks that run later on the main-thread handler can read what common_share
 * filled in.
 */
package com.ixnelia.h5andpay.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.view.PixelCopy
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.apkfuns.logutils.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JNetUtil
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.base.BaseService
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.share.listener.OnShareDialogListener
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.IBarUtil
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.comm.utils.language.LanguageTransferUtils
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.event.Close2VipEvent
import com.velverio.market.module.base.event.VipPaySuccess
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.velverio.market.module.search.voice.IVoiceParserImpl
import com.ixnelia.h5andpay.base.isGrantExternalRW
import com.ixnelia.module_h5andpay.R

import java.util.Locale

import okhttp3.Call

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import unnamed.BitmapCallback
import unnamed.HomeIconRouter
import unnamed.ResourceLinkRouter
import unnamed.LoginNavigator
import unnamed.MarketTabConfig
import unnamed.ShareCallback
import unnamed.ShareContent
import unnamed.ShareImageContent
import unnamed.SharePlatform
import unnamed.ObjectRef

class TradeSeekH5Acitivty : MarketBaseActivity(), View.OnClickListener{

    /**
     * Starts as the "url" extra. After loadUrl it holds the exact address loaded, including any
     * appended query suffix. A missing extra becomes an empty string.
     */
    private var mUrl : String? = null
    private var webView: WebView? = null
    private var isCantonese = false
    /**
     * cancelVoiec sets this true, and startVoice and endVoiec set it false. While it is true,
     * onResult drops recognition results instead of sending them to the page.
     */
    private var isCanelVoiec = false
    /**
     * Fetched in initVoice and used for a 50 ms pulse when the page starts voice input.
     */
    private var mVibrator: Vibrator? = null

    //语音解析类
    private var mUnderstander: SpeechRecognizer? = null

    /**
     * Created while the activity is constructed, so it is bound to the main looper.
     * JavaScript-interface methods post through it to reach UI code.
     */
    var mHandler: Handler = Handler()

    private var mSharedPreferences: SharedPreferences? = null
    /**
     * Preference key under which setAccent saves the Cantonese choice and initVoice reads it back,
     * defaulting to false.
     */
    val ACCCENT = "accent"

    private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val RECORDING_PERMISSION_UNDER_33 = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    private var mRl: RelativeLayout? = null
    /**
     * When onResume finds this true, it clears it, shows a toast with timeNum and finishes.
     */
    private var mIsShareSuccess = false
    /**
     * Count formatted into the success toast shown by onResume.
     */
    private var timeNum = 0
    /**
     * Latest non-empty recognized text. It is written on the main looper before being quoted into
     * resultVoiec.
     */
    private var valueKey = ""
    /**
     * Result of the most recent getPermission call from the page.
     */
    private var isHavePermissions = false

    private var myProgressBar: ProgressBar? = null
    /**
     * Share thumbnail decoded lazily from a drawable. Later paths decode only while it is still
     * null, so whichever share path fills it first decides the image that later shares in this
     * activity reuse.
     */
    private var newsCachePic: Bitmap? = null

    companion object{
        /**
         * Static, so every instance shares it. shareWebPage clears it and fills it when its
         * thumbnail download finishes, and the dialog click reads whatever is there at that
         * moment.
         */
        var shareBitMap: Bitmap?= null

        /**
         * Opens the page with only a url; content and title are empty and no bitmap is passed.
         */
        fun intent2Vip(context: Context, url: String?){
            intentMe(context, "", url, "", null)
        }

        /**
         * Packs url, title, content and bitmap bytes as extras, of which loadUrl reads "url". A
         * non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which Android requires when starting
         * an activity from outside an activity. An Activity caller gets FLAG_ACTIVITY_CLEAR_TOP,
         * so activities above an existing instance in the task are removed.
         */
        fun intentMe(
            context: Context,
            content: String?,
            url: String?,
            title: String?,
            bitmap: ByteArray?
        ) {
            val intent = Intent(context, TradeSeekH5Acitivty::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("content", content)
            intent.putExtra("bitmap", bitmap)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            context.startActivity(intent)
        }

        /**
         * Unlike intentMe, it sets no CLEAR_TOP flag, so from an Activity it stacks a new instance
         * on top. openNewVipWeb uses it to open a second page.
         */
        fun intentNewActivity(context: Context, url: String?) {
            val intent = Intent(context, TradeSeekH5Acitivty::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "")
            intent.putExtra("content", "")
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)
        }
    }

    /**
     * Returns true to opt this page into the base activity's immersion bar handling.
     */
    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    /**
     * The order of steps matters. The back callback is registered first. Views are bound before
     * initWebView dereferences webView with !!. The JavaScript interfaces are added before
     * loadUrl, so the first page load can already see jybapp and payApp. initVoice runs earlier
     * still, so mUnderstander exists when the page calls startVoice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
        setContentView(R.layout.trade_seek_h5_activity)
        webView = findViewById<WebView>(R.id.webview)
        myProgressBar = findViewById<ProgressBar>(R.id.myProgressBar)
        mRl = findViewById<RelativeLayout>(R.id.rl_bg_layer)
        mRl?.setOnClickListener(this)
        initVoice()
        initWebView()
        initListener()
        loadUrl()
        changeViewSkin()
        // Applies the up_in/down_out transition to the opening of this activity.
        overridePendingTransition(R.anim.up_in, R.anim.down_out)
    }

    /**
     * Only calls super and never calls setIntent, so an intent delivered here leaves getIntent
     * unchanged, and loadUrl would still read the original url extra.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    private fun changeViewSkin() {
        IBarUtil.changeAiTradeSeekBarStyle(this)
    }

    /**
     * Back walks the WebView history first. Only when there is no earlier page does it finish,
     * with up_out as the exit animation.
     */
    private fun handleBackPressed() {
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
        } else {
            overridePendingTransition(0, R.anim.up_out)
            finish()
        }
    }

    /**
     * Must run after onCreate has bound webView and myProgressBar, since both are dereferenced
     * with !!.
     */
    private fun initWebView() {
        val settings = webView!!.settings
        settings.setDatabaseEnabled(true)
        //不使用缓存
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // Appends "jybVersion:" and the app version name directly to the default user agent, with
        // no separating space.
        settings.userAgentString = settings.getUserAgentString() + "jybVersion:" + AppHelper.getAppVersionName(context)
        //允许混合内容(既能加载http，也能https)
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        settings.allowFileAccess = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.saveFormData = true
        //设置支持缩放
        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.useWideViewPort = false
        settings.loadWithOverviewMode = true//自适应webView
        //开启DOM storage
        settings.domStorageEnabled = true
        // The transparent background with alpha 0 lets the layout behind the WebView show through
        // until the page paints.
        webView!!.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        webView!!.background.alpha = 0

        //添加js接口
        webView!!.addJavascriptInterface(JsInterface(this), "jybapp")
        // Together with the line above, pages see JsInterface as window.jybapp and
        // InJavaScriptBrokerB as window.payApp. Every @JavascriptInterface method is invoked on a
        // WebView background thread, not the main thread.
        webView!!.addJavascriptInterface(InJavaScriptBrokerB(), "payApp")

        webView!!.setWebChromeClient(object : WebChromeClient() {
            // Mirrors load progress on the bar. At 100 it hides the bar by starting a thread that
            // immediately posts back to the UI thread. For lower values it re-shows the bar only
            // when the bar is INVISIBLE.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                myProgressBar!!.progress = newProgress
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    val t = Thread(object : Runnable {
                        override fun run() {
                            runOnUiThread { myProgressBar?.visibility = View.GONE }
                        }
                    })
                    t.start()
                } else {
                    if (View.INVISIBLE == myProgressBar!!.visibility) {
                        myProgressBar!!.visibility = View.VISIBLE
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                TextUtils.isEmpty(title)
            }
        })

        webView!!.setWebViewClient(object : WebViewClient() {
            // Hides the progress bar when the page finishes, independently of the 100% progress
            // path.
            override fun onPageFinished(view: WebView?, url: String?) {
                myProgressBar!!.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }

            // Web links that are not on the app server go to an external app via ACTION_VIEW, and
            // returning true keeps the WebView from loading them. App-server links and any other
            // scheme return false and load in place.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && (url.startsWith("http://") || url.startsWith("https://")) && !ServerManager.getInstance().isAppServerUrl(url)) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }
                return false
            }
        })
    }

    private fun initListener() {
    }

    /**
     * Rebuilds mUrl from the intent's "url" extra on every call. A reload after login in NeedLogin
     * or VIPNeedLogin therefore appends the suffix to the original address, not to an
     * already-suffixed one.
     */
    private fun loadUrl() {
        val bundle = intent.getExtras()
        if (bundle != null) {
            mUrl = bundle.getString("url")
        }
        val uid = AccountUtils.getUserId(context)
        val org : String = getString(R.string.org_broker_key).lowercase(Locale.getDefault())
        val session = JybApiUtils.getSession(context)
        val version = getString(R.string.version_name)
        val lang = LanguageUtil.getLang()
        val ver = AppHelper.getApiVersionName(context)
        val userName = AccountUtils.getUserName(context)
        // The suffix carries uid, org, session, version, lang, ver and u_un, and only the user
        // name is URI-encoded. Example: with org key "ABC" the org part reads org_abc_mob. A url
        // ending in "/x" becomes "/x?uid=…", while "/x?a=1" becomes "/x?a=1&uid=…".
        val suffix = "uid=$uid&org=org_${org}_mob&session=$session&version=$version&lang=$lang&ver=$ver&u_un=${Uri.encode(userName)}"
        // Only app-server URLs receive the account and session parameters; any other address loads
        // exactly as passed.
        if(!TextUtils.isEmpty(mUrl) && ServerManager.getInstance().isAppServerUrl(mUrl)){
            // Trims characters up to and including space from both ends before checking for '?'.
            mUrl = mUrl!!.trim { it <= ' ' }
            if (mUrl!!.contains("?")) {
                mUrl = mUrl + "&" + suffix
            } else {
                mUrl = mUrl + "?" + suffix
            }
        }
        // A missing url extra results in loading an empty string rather than skipping the load.
        if (mUrl != null) {
            webView!!.loadUrl(mUrl!!)
        } else {
            mUrl = ""
            webView!!.loadUrl(mUrl!!)
        }
    }

    /**
     * Requests RECORD_AUDIO, registers the app id from resources, creates the recognizer and
     * applies the stored accent. Any exception during setup is logged. mUnderstander keeps
     * whatever had been assigned before the failure, possibly null, and the voice methods check
     * for that.
     */
    fun initVoice() {
        mVibrator = context.getSystemService(VIBRATOR_SERVICE) as Vibrator
        isOpenVoiceAuthority(this)
        try {
            mSharedPreferences = getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE)
            SpeechUtility.createUtility(this, "appid=" + getString(R.string.yuyin_appid))
            // 初始化识别对象
            val recognizer = SpeechRecognizer.createRecognizer(context, InitListener { code ->
                LogUtils.tag("sule").e("init Speech ")
            })
            // Assigned before the null check. A null recognizer leaves mUnderstander null, and
            // then startVoice, endVoiec and cancelVoiec do nothing.
            mUnderstander = recognizer
            if (null != recognizer) {
                // Parameters go to the recognizer as string key/value pairs. The accent is added
                // separately by setAccent.
                recognizer.setParameter("vad_enable", "1")
                recognizer.setParameter("language", "zh_cn")
                recognizer.setParameter("asr_ptt", "0")
                //后端点
                recognizer.setParameter("vad_eos", "30000")
                //前端点
                recognizer.setParameter("vad_bos", "60000")
            }
        } catch (e: Exception) {
            LogUtils.tag("sule").e("init === $e")
            e.printStackTrace()
        }
        // Runs after the try block, so it is reached even when setup failed. In that case
        // setAccent does nothing, because mUnderstander is null.
        setAccent(JPreferences.getInstance(context).getBoolean(ACCCENT, false))
    }

    /**
     * Writes the preference and the recognizer accent only when a recognizer exists; true selects
     * cantonese, false mandarin.
     */
    private fun setAccent(isCantonese: Boolean) {
        if (mUnderstander != null) {

            JPreferences.getInstance(context).setBoolean(ACCCENT, isCantonese)

            if (isCantonese) {
                mUnderstander?.setParameter("accent", "cantonese")
            } else {
                mUnderstander?.setParameter("accent", "mandarin")
            }
        }
    }

    /**
     * Exposed to pages as payApp.
     */
    inner class InJavaScriptBrokerB {
        @JavascriptInterface
        fun goToBindPhone(url: String?) {
            // When BaseApplication.isTradeBook() is true, it routes with the fixed tag
            // "goods_list". Otherwise it reads the stored bound phone, with an empty default, and
            // switches to the UI thread through gotoBBinding.
            if (BaseApplication.isTradeBook()) {
                BaseRouteConfig.startSetPhoneActivity("goods_list")
            } else {
                val phoneNum = JYB_User.getInstance(context).getString("key_broker_bindphone", "")
                gotoBBinding(phoneNum)
            }

        }
    }

    /**
     * Posts startSetPhoneActivity to the UI thread, because goToBindPhone is invoked on the
     * WebView's JavaScript thread.
     */
    private fun gotoBBinding(mobile: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                BaseRouteConfig.startSetPhoneActivity(mobile)
            }
        })
    }

    /**
     * Exposed to pages as jybapp. Its methods run on the WebView's JavaScript thread, so share
     * work that shows UI is posted to mHandler or runs through runOnUiThread.
     */
    inner class JsInterface(private val activity: Activity) {

        /**
         * 跟h5交互 分享
         */
        @JavascriptInterface
        fun common_share(jsonString: String) {
            // These ObjectRef holders keep the parsed values reachable from the callbacks and
            // handler posts that finish the share after this method returns. Later code reads them
            // through value and casts.
            val act = this@TradeSeekH5Acitivty
            val title = ObjectRef()
            val topTitle = ObjectRef()
            val description = ObjectRef()
            val securityBtMap = ObjectRef()
            val shareContent = ObjectRef()

            var shareData = ""
            var url = ""
            var shareType = 0
            var thumb_img_url: String? = ""
            var path = ""
            var allShareFlag = false
            var isnightStr=false
            var shareImgType = 0
            // The first pass only parses the JSON into locals and a fresh ShareParam. Invalid JSON
            // returns silently, with no toast. optString yields an empty string and optBoolean
            // false for missing keys, so absent fields do not throw.
            try {

                val jsonObject = JSONObject(jsonString)
                // 分享标题
                var str = jsonObject.optString("title")
                title.value = str.trim()
                // 顶部标题
                str = jsonObject.optString("topTitle")
                topTitle.value = str.trim()
                // 分享的Url
                url = jsonObject.optString("url")
                url = url.trim()
                // 分享的图片链接地址
                thumb_img_url = jsonObject.optString("thumb_img_url")
                // 分享内容介绍
                description.value = jsonObject.optString("desc")
                // 分享图片
                path = jsonObject.optString("shareImg")
                // 显示分享图片和url内容
                allShareFlag = jsonObject.optBoolean("shareImgAndUrl")
                // 显示股票详情
                val showStockDetail = jsonObject.optBoolean("needStockDetail")
                // 显示二维码
                val qrCodeFlag = jsonObject.optBoolean("needQRCode")
                //获取H5是否要修改皮肤
                isnightStr = jsonObject.optBoolean("needChagneSkin")
                //分享类型
                shareType = jsonObject.optInt("type")
                // A page type of 1 is stored as 4 before it reaches ShareParam.setType; other
                // values pass through unchanged.
                if(shareType==1){
                    shareType=4
                }
                //0为网络图片 1为base64图片 2为网络图片转存为文件
                shareImgType = jsonObject.optInt("shareImgType")
                val showTrading = jsonObject.optBoolean("shareTrading")
                securityBtMap.value = ShareParam()
                val sharedParam = securityBtMap.value as ShareParam
                sharedParam.setIsneedQRCode(qrCodeFlag)
                sharedParam.setShowTradeRing(showTrading)

                // The whole raw JSON is also handed to ShareParam.
                shareData = jsonString
                sharedParam.setShareData(shareData)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            try {
                //判断h5中是否要修改皮肤
                if (isnightStr) {
                    (securityBtMap.value as ShareParam).setNight(MarketTabConfig.isNightSkin)
                } else {
                    (securityBtMap.value as ShareParam).setNight(false)
                }
                (securityBtMap.value as ShareParam).setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                //设置分享类型
                (securityBtMap.value as ShareParam).setType(shareType)

                // An empty share url stops here with a toast, after ShareParam has already been
                // configured.
                if (TextUtils.isEmpty(url)) {
                    JToast.toast(act.context, "分享链接不能为空")
                    return
                }

                // A thumbnail equal to the share url is cleared. An empty thumbnail makes
                // shareWebPage skip its image download.
                if (thumb_img_url == url) {
                    thumb_img_url = ""
                }
                if (!url.trim().startsWith("http")) {
                    shareContent.value = "http://" + url.trim()
                } else {
                    shareContent.value = url
                }
                //不显示二维码的分享方式
                if (allShareFlag) {
                    // 分享的内容与分享的链接
                    val shareContent1 = ShareContent()
                    // The link and the share text both go through StringHelper.urlSessionMD5. The
                    // text is the title followed directly by that url.
                    shareContent1.setUrl(StringHelper.urlSessionMD5(shareContent.value as String?))
                    shareContent1.setDescription(description.value as String?)
                    shareContent1.setTitle(title.value as String?)
                    // 分享文本
                    val shareText = title.value.toString() + StringHelper.urlSessionMD5(shareContent.value as String?)
                    (securityBtMap.value as ShareParam).setShareText(shareText)
                    (securityBtMap.value as ShareParam).setUrlMedia(shareContent1)
                    // Falls back to the sharelogo_deep drawable only if no share image is cached
                    // yet.
                    if (newsCachePic == null) {
                        newsCachePic = BitmapFactory.decodeResource(resources, R.drawable.sharelogo_deep)
                    }
                    // 获取缓存的新闻图片
                    shareContent1.setThumbnail(newsCachePic)
                    (securityBtMap.value as ShareParam).setBitMapAndUrl(true)
                }

                // Type 2 also carries the title and the unprefixed url as the trade-ring PDF
                // fields.
                if (shareType == 2) {
                    (securityBtMap.value as ShareParam).setTradeRingpdfTitle(title.value as String?)
                    (securityBtMap.value as ShareParam).setTradeRingpdfUrl(url)
                }

                // A non-zero type without shareImgAndUrl goes to the web-page share dialog.
                // Everything else becomes an image share, whose bitmap comes from shareImg when
                // present and from a screenshot otherwise. Example: type 0 with an empty shareImg
                // takes a screenshot, and type 3 with shareImgAndUrl false opens the web-page
                // dialog.
                if (shareType != 0 && !allShareFlag) {
                    // Copied to a val so the posted lambda captures a fixed value.
                    val thumbImgUrl = thumb_img_url
                    // Posted to the main looper, because the dialog must be shown from the UI
                    // thread while this method runs on the JavaScript thread.
                    mHandler.post {
                        shareWebPageLater(act, title, description, shareContent, thumbImgUrl, securityBtMap)
                    }
                } else {
                    if (!TextUtils.isEmpty(path)) {
                        // shareImgType 0 downloads the image. A failed download still opens the
                        // share dialog, just without an original bitmap. Any shareImgType other
                        // than 0, 1 or 2 with a non-empty shareImg does nothing.
                        if (shareImgType == 0) {//网络图片
                            BaseService.loadeImage(path, object : BitmapCallback() {
                                override fun onError(call: Call?, e: Exception?, id: Int) {
                                    mHandler.post { shareFromTitles(act, topTitle, securityBtMap) }
                                }

                                override fun onResponse(response: Bitmap, id: Int) {
                                    (securityBtMap.value as ShareParam).setOrgBitmap(response)

                                    mHandler.post { shareFromTitles(act, topTitle, securityBtMap) }
                                }

                            })
                        } else if (shareImgType == 1) {
                            //base64图片直接转码
                            val data = path.split(",")
                            // Base64 data is split at commas and the part after the first comma is
                            // decoded; a string with no comma is decoded whole. Example:
                            // "prefix,payload" decodes "payload".
                            val bitmap = JImageUtil.base64ToBitmap(if (data.size > 1) data[1] else data[0])
                            (securityBtMap.value as ShareParam).setOrgBitmap(bitmap)
                            mHandler.post { shareFromTitles(act, topTitle, securityBtMap) }
                        } else if (shareImgType == 2) {//转换为图片
                            //网络转图片
                            Glide.with(act.context)
                                .asBitmap()
                                .load(path)
                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                .into(object : SimpleTarget<Bitmap>() {
                                    // shareImgType 2: Glide delivers the bitmap, which is saved as
                                    // temporary_image.jpeg at JPEG quality 100 in private files.
                                    // Both the bitmap and that file's Uri are set before sharing.
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        //将bitmap转成file格式  地址保存在temporary_image.jpeg中
                                        JImageUtil.saveToPrivateFiles(act.context, resource, "temporary_image.jpeg", Bitmap.CompressFormat.JPEG, 100)
                                        val orgBitmapPath = JImageUtil.getToPrivateFilesUri(act.context, "temporary_image.jpeg")
                                        (securityBtMap.value as ShareParam).setOrgBitmap(resource)
                                        (securityBtMap.value as ShareParam).setOrgBitmapPath(orgBitmapPath)
                                        act.mHandler.post { sharePicFrom(act, topTitle, securityBtMap) }
                                    }
                                })
                        }
                    } else {
                        // Without a share image, the window is captured. From API 26, PixelCopy
                        // copies the decor view's rectangle from the window surface into an
                        // ARGB_8888 bitmap and reports on the main looper. Older versions instead
                        // draw the WebView through JImageUtil.
                        val build = Build.VERSION.SDK_INT
                        try {
                            if (build >= 26) {
                                //分享截图
                                val decorView = act.window.decorView
                                val locations = IntArray(2)
                                decorView.getLocationInWindow(locations)
                                val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
                                // The rectangle is the decor view's position in the window plus
                                // its size. Example: origin (0,0) with size 1080x2340 gives
                                // Rect(0,0,1080,2340).
                                val rect = Rect(
                                    locations[0],
                                    locations[1],
                                    locations[0] + decorView.width,
                                    locations[1] + decorView.height
                                )
                                PixelCopy.request(
                                    act.window,
                                    rect,
                                    bitmap,
                                    { copyResult ->
                                        shareAfterPixelCopy(securityBtMap, bitmap, act, topTitle, copyResult)
                                    },
                                    Handler(Looper.getMainLooper())
                                )

                            } else {
                                //分享截图
                                act.mHandler.post { shareWebViewBitmap(act, securityBtMap, topTitle) }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

        }

        /**
         * Runs on the main looper through mHandler. The casts hold because common_share gave every
         * holder read here a String or a ShareParam, and optString never returns null.
         */
        private fun shareWebPageLater(act: TradeSeekH5Acitivty, title: ObjectRef, description: ObjectRef, shareContent: ObjectRef, thumb_img_url: String?, shareParam: ObjectRef) {

            act.shareWebPage(act, title.value as String, description.value as String, shareContent.value as String, thumb_img_url!!, shareParam.value as ShareParam)
        }

        /**
         * Shares whatever ShareParam holds now, with or without a downloaded bitmap.
         */
        private fun shareFromTitles(act: TradeSeekH5Acitivty, topTitle: ObjectRef, securityBtMap: ObjectRef) {
            act.sharePic(topTitle.value as String?, securityBtMap.value as ShareParam?)
        }

        /**
         * A failed copy shows the share-failed toast and opens no dialog. On success the bitmap is
         * stored first, so the dialog has an image.
         */
        private fun shareAfterPixelCopy(securityBtMap: ObjectRef, bitmap: Bitmap, act: TradeSeekH5Acitivty, title: ObjectRef, copyResult: Int) {
            if (copyResult == PixelCopy.SUCCESS) {
                (securityBtMap.value as ShareParam).setOrgBitmap(bitmap)
                act.sharePic(title.value as String?, securityBtMap.value as ShareParam?)
            } else {
                JToast.toastCenter(R.string.share_fail)
            }
        }

        /**
         * Decodes a base64 image from the page, taking the part after the first comma when there
         * is one, and saves it named with the current time in milliseconds. Success and failure
         * callbacks are empty, so the page gets no result.
         */
        @JavascriptInterface
        fun saveImgToAlbum(msg: String)   {

            // Empty input returns before decoding.
            if (msg.length == 0) return

            val data = msg.split(",")
            var bitmap: Bitmap?
            if (data.size > 1) {
                bitmap = JImageUtil.base64ToBitmap(data[1])
            } else {
                bitmap = JImageUtil.base64ToBitmap(data[0])
            }
            JImageUtil.saveBitmap(context, bitmap, "" + System.currentTimeMillis(), object : JImageUtil.SaveBitmapCallback {
                override fun onSuccess(uri: android.net.Uri?) {}
                override fun onFailure(e: Exception?) {}
            })

        }

        /**
         * 打开股票详情
         */
        @JavascriptInterface
        fun tgStockDetail(jsonString: String) {
            // Reads stock_code, stock_name and market_type, trims each and opens the stock detail
            // screen; malformed JSON is only logged.
            try {
                val jsonObject = JSONObject(jsonString)
                var code = jsonObject.optString("stock_code")
                code = code.trim()
                var name = jsonObject.optString("stock_name")
                name = name.trim()
                var market_type = jsonObject.optString("market_type")
                market_type = market_type.trim()

                MarketActivityStartUtils.startStockDetailActivity(context, name, code, market_type)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        @JavascriptInterface
        fun NeedLogin(jsonString: String) {
            // Acts only on a non-empty payload while the user is logged out. The login listener
            // calls loadUrl whatever the result flag, which rebuilds the url with the current
            // session.
            if (!TextUtils.isEmpty(jsonString) && !AccountUtils.isLogin(context)) {
                try {
                    val jsonObject = JSONObject(jsonString)
                    val url = jsonObject.optString("url")
                    LoginNavigator.startLoginWithListener(context, MainTabActivity::class.java, Intent(), 4,
                        object : IPersonalAndMessageRouter.LoginListener {
                            override fun login(bool: Boolean) {
                                loadUrl()
                            }
                        })
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

        @JavascriptInterface
        fun VIPNeedLogin(jsonString: String) {
            // Same as NeedLogin, except it does not check whether the user is already logged in,
            // so login starts for any non-empty payload.
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    val jsonObject = JSONObject(jsonString)
                    val url = jsonObject.optString("url")
                    LoginNavigator.startLoginWithListener(context, MainTabActivity::class.java, Intent(), 4,
                        object : IPersonalAndMessageRouter.LoginListener {
                            override fun login(bool: Boolean) {
                                loadUrl()
                            }
                        })
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun goToCustomer() {
            // Opens customer service directly, with no payload and no login check.
            BaseRouteConfig.startCustomerServiceActivity()
        }

        @JavascriptInterface
        fun openOtherWeb(jsonString: String) {
            // Opens a non-empty url in MyAddValueServiceActivity; an empty payload or url does
            // nothing.
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    val jsonObject = JSONObject(jsonString)
                    val url = jsonObject.optString("url")
                    if (!TextUtils.isEmpty(url)) {
                        MyAddValueServiceActivity.launchVipH5(this@TradeSeekH5Acitivty, url)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun openNewVipWeb(jsonString: String) {
            // Opens a non-empty url in a fresh instance of this activity through
            // intentNewActivity.
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    val jsonObject = JSONObject(jsonString)
                    val url = jsonObject.optString("url")
                    if (!TextUtils.isEmpty(url)) {
                        intentNewActivity(this@TradeSeekH5Acitivty, url)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun jumpOtherWeb(jsonString: String) {
            // The url is only checked for emptiness; HomeIconRouter receives the full JSON string.
            // With needLogin true and no session, routing happens only after a successful login.
            // Otherwise it happens at once.
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    val jsonObject = JSONObject(jsonString)
                    val url = jsonObject.optString("url")
                    val ret = jsonObject.optInt("type")
                    val islogin = jsonObject.optBoolean("needLogin")
                    if (!TextUtils.isEmpty(url)) {

                        //需要登录
                        if (islogin) {
                            if (AccountUtils.isLogin(context)) {
                                HomeIconRouter.routeJsonUrl(jsonString, context)
                            } else {
                                LoginNavigator.startLoginWithListener(
                                    context,
                                    MainTabActivity::class.java,
                                    Intent(),
                                    4,
                                    object :IPersonalAndMessageRouter.LoginListener {
                                        override fun login(success: Boolean) {
                                            if (success) {
                                                HomeIconRouter.routeJsonUrl(jsonString, context)
                                            }
                                        }

                                    })

                            }
                        } else {
                            HomeIconRouter.routeJsonUrl(jsonString, context)
                        }

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }


        @JavascriptInterface
        fun goToAdLink(jsonObject: String) {

            // Maps resourcetype, url and title from the page onto
            // ResourceLinkRouter.dispatchHomeIcon. It passes title in the permissions slot and the
            // fixed string "0" as the last argument.
            if (!TextUtils.isEmpty(jsonObject)) {
                try {
                    val jsonObject1 = JSONObject(jsonObject)
                    val ad_type = jsonObject1.optString("resourcetype")
                    val skip_url = jsonObject1.optString("url")
                    val permissions = jsonObject1.optString("title")
                    ResourceLinkRouter.dispatchHomeIcon(context, ad_type, skip_url, permissions, "0")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * Sets the cancel flag before stopping, so any result the recognizer still delivers is
         * dropped in onResult.
         */
        @JavascriptInterface
        fun cancelVoiec() {
            LogUtils.tag("sule").e("取消.......")
            isCanelVoiec = true
            if (null != mUnderstander) {
                // 停止识别
                mUnderstander!!.stopListening()
            }
        }

        @JavascriptInterface
        fun getPermission(){
            // Stores the result of isGrantExternalRW, called with 0x01, which equals the
            // requestCode value that onRequestPermissionsResult compares against.
            isHavePermissions = isGrantExternalRW(this@TradeSeekH5Acitivty, 0x01)
            LogUtils.tag("sule").e("权限..." + isHavePermissions + "....")
        }

        /**
         * 分享html页面
         */
        @JavascriptInterface
        fun shareHtml(jsonString: String) {
            // Parsing and the platform dialog happen in H5PostNativeShare.
            H5PostNativeShare(jsonString)
        }

        /**
         * Unlike cancelVoiec, it clears the cancel flag, so results that arrive after
         * stopListening are still sent to the page.
         */
        @JavascriptInterface
        fun endVoiec() {
            LogUtils.tag("sule").e("松开.......")
            isCanelVoiec = false
            if (null != mUnderstander) {
                // 停止识别
                mUnderstander!!.stopListening()
            }

        }

        /**
         * Push-to-talk start: clears the cancel flag, starts listening with mUnderstanderListener,
         * then vibrates for 50 ms. Each step is skipped silently when its object is null.
         */
        @JavascriptInterface
        fun startVoice() {
            LogUtils.tag("sule").e("按下.......")
            isCanelVoiec = false

            if (null != mUnderstander) {
                // 开始识别，并设置监听器
                mUnderstander!!.startListening(mUnderstanderListener)
            }

            if (null != mVibrator) {
                mVibrator!!.vibrate(50)
            }
        }

        @JavascriptInterface
        fun tgClose() {
            // finish runs first, then up_out replaces the default exit animation.
            finish()
            overridePendingTransition(0, R.anim.up_out)
        }

        /**
         * Used by the Glide path, after both the image bitmap and its file Uri are set.
         */
        private fun sharePicFrom(act: TradeSeekH5Acitivty, topTitle: ObjectRef, securityBtMap: ObjectRef) {

            act.sharePic(topTitle.value as String?, securityBtMap.value as ShareParam?)
        }

    }

    /**
     * A non-empty topTitle is written into the param and selects the top-titled QR dialog;
     * otherwise the bottom QR dialog is shown. param must be non-null when topTitle is non-empty.
     */
    fun sharePic(topTitle: String?, param: ShareParam?) {
        if (!TextUtils.isEmpty(topTitle)) {
            param!!.setTitleText(topTitle)
            BaseRouteService.showTOPQRcodeShareDialog(this, param, null)
        } else {
            BaseRouteService.showBottomQRcodeShareDialog(this, param, null)
        }
    }

    /**
     * Screenshot path below API 26: JImageUtil draws the WebView into a bitmap, then the image
     * share dialog opens.
     */
    private fun shareWebViewBitmap(act: TradeSeekH5Acitivty, securityBtMap: ObjectRef, topTitle: ObjectRef) {
        val orgBitmap = JImageUtil.getWebViewBitmap(act.context, act.webView)
        (securityBtMap.value as ShareParam).setOrgBitmap(orgBitmap)
        act.sharePic(topTitle.value as String?, securityBtMap.value as ShareParam?)
    }


    /**
     * Calls the page's DoAppAction with 'shareHtml' and the JSON wrapped in single quotes, for
     * example DoAppAction('shareHtml','{"status":"0","thirdParty":"SINA"}'). The script's return
     * value is ignored.
     */
    private fun putSharedResult2H5(status: String, thirdParty: String) {
        val params = buildSharedResultParams(status, thirdParty)
        webView!!.evaluateJavascript("javascript:DoAppAction('shareHtml','" + params + "')", ValueCallback<String> { })
    }


    /**
     * Returns an empty string if JSONObject.put throws.
     */
    private fun buildSharedResultParams(status: String, thirdParty: String): String {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("status", status)
            jsonObject.put("thirdParty", thirdParty)
            return jsonObject.toString()

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * Reads title, describe, imageUrl, url, uid, type and bonusId, with missing keys becoming
     * empty strings, and opens the share dialog. Empty or malformed JSON only gets a log.
     */
    private fun H5PostNativeShare(shareJson: String?) {
        if (!TextUtils.isEmpty(shareJson)) {
            try {
                val jsonObject = JSONObject(shareJson)
                val title = jsonObject.optString("title")
                val describe = jsonObject.optString("describe")
                val imageUrl = jsonObject.optString("imageUrl")
                val url = jsonObject.optString("url")
                val uid = jsonObject.optString("uid")
                val type = jsonObject.optString("type")
                val bonusId = jsonObject.optString("bonusId")

                showSharedDialog(title, describe, url, uid, type, bonusId, imageUrl)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 分享网页
     */
    private fun shareWebPage(
            activity: Activity,
            title: String,
            desc: String,
            url: String,
            imageUrl: String,
            shareParam: ShareParam
    ) {
        // Cleared first so a bitmap from an earlier share is not attached. The download then runs
        // while the dialog is open, and a failed download leaves it null.
        shareBitMap = null
        if (!TextUtils.isEmpty(imageUrl)) {
            BaseService.loadeImage(imageUrl, object : BitmapCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

                override fun onResponse(response: Bitmap?, id: Int) {
                    shareBitMap = response
                }

            })
        }

        /**
         * 分享框确定分享平台
         */
        BaseRouteService.showShareDialog(activity, shareParam, object : OnShareDialogListener {
            // SINA with a downloaded bitmap shares it as an image, with title, description and url
            // joined without separators as its text. SINA without a bitmap, and every other
            // platform, shares the url with title, description and image url. Non-SINA shares also
            // pass shareBitMap as the thumbnail, which may still be null.
            override fun onShareClick(shareMedia: SharePlatform?) {
                if (shareMedia == SharePlatform.SINA) {
                    if (shareBitMap != null) {
                        val shareImage = ShareImageContent()
                        shareImage.setBitmap(shareBitMap)
                        shareImage.setText(title + desc + url)
                        BaseRouteService.shareImage(activity, shareMedia, shareImage, null)
                        return
                    }
                    val sinaContent = ShareContent()
                    sinaContent.setUrl(url)
                    sinaContent.setDescription(desc)
                    sinaContent.setTitle(title)
                    sinaContent.setImageUrl(imageUrl)
                    BaseRouteService.shareUrl(activity, shareMedia, sinaContent, null)
                    return
                }

                val shareContent = ShareContent()
                shareContent.setUrl(url)
                shareContent.setDescription(desc)
                shareContent.setTitle(title)
                shareContent.setImageUrl(imageUrl)
                shareContent.setThumbnail(shareBitMap)
                BaseRouteService.shareUrl(activity, shareMedia, shareContent, null)
            }
        })
    }

    /**
     * 显示分享弹窗
     */
    private fun showSharedDialog(title: String, describe: String, url: String, uid: String, type: String, bonusId: String, thumbnail: String) {
        // Prepares the fallback thumbnail before the dialog opens; shareByPlatform reuses it.
        if (newsCachePic == null) {
            newsCachePic = BitmapFactory.decodeResource(resources, R.drawable.ixnelia_share_icon)
        }
        BaseRouteService.showShareDialog(this, object : OnShareDialogListener {
            override fun onShareClick(shareMedia: SharePlatform) {
                // FACEBOOK and SINA get a QR-code image share whose text is a fixed resource
                // string followed by the url; other platforms share the link itself.
                if (SharePlatform.FACEBOOK == shareMedia || SharePlatform.SINA == shareMedia) {
                    val mtitle = context.getResources().getString(R.string.jiao_yi_bap_hui_yuan_shang_xian) + url
                    val mParam = ShareParam()
                    mParam.setQRCodeUrl(url)
                    mParam.setPlatformType(shareMedia)
                    mParam.setShareText(mtitle)

                    BaseRouteService.dealQRcodeBitmapShare(this@TradeSeekH5Acitivty, mParam)
                    return
                }

                shareByPlatform(shareMedia, title, describe, url, uid, type, bonusId, thumbnail)
            }
        })
    }

    /**
     * 各个平台分享
     */
    private fun shareByPlatform(shareMedia: SharePlatform, title: String, describe: String, url: String, uid: String, type: String, bonusId: String, thumbnail: String) {
        // Checks newsCachePic again because this method may be reached with it still null.
        if (newsCachePic == null) {
            newsCachePic = BitmapFactory.decodeResource(resources, R.drawable.ixnelia_share_icon)
        }
        // 分享的内容与分享的链接
        val shareContent = ShareContent()
        shareContent.setImageUrl(thumbnail)
        shareContent.setThumbnail(newsCachePic)
        shareContent.setUrl(url)
        shareContent.setDescription(describe)
        shareContent.setTitle(title)
        // 分享 Url
        BaseRouteService.shareUrl(this, shareMedia, shareContent, object : ShareCallback {
            override fun onResult(platformType: SharePlatform?, result: Any?) {
            }


            override fun onStart(platformType: SharePlatform?) {
            }

            // Only failures are reported back to the page, with status "0" and the platform's
            // toString as thirdParty; success, start and cancel send nothing.
            override fun onError(platformType: SharePlatform?, throwable: Throwable?) {
                putSharedResult2H5("0", shareMedia.toString())

            }

            override fun onCancel(platformType: SharePlatform?) {
            }
        })

    }

    /**
     * 语音识别回调
     */
    private val mUnderstanderListener: RecognizerListener = object : RecognizerListener {
        // Shows the network-error toast when JNetUtil.checkNetWork returns 0, as soon as speech
        // begins.
        override fun onBeginOfSpeech() {
            LogUtils.tag("sule").e("开始录音")


            if (JNetUtil.checkNetWork(context) == 0) {
                JToast.toastTop(context, LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR8)
            }

        }

        override fun onEndOfSpeech() {
            LogUtils.tag("sule").e("onEndOfSpeech")
        }

        // Results that parse to empty text, or that arrive while the cancel flag is set, are
        // discarded. Other text is stored in valueKey on the main looper and passed to the page's
        // resultVoiec. Each result call, partial or last, is forwarded on its own.
        override fun onResult(results: RecognizerResult, isLast: Boolean) {
            val text = IVoiceParserImpl.parseIatResult(results.resultString)

            if (TextUtils.isEmpty(text) || isCanelVoiec) return
            mHandler.post {
                try {
                    valueKey = text
                    LogUtils.tag("sule").e("结束录音valueKey  == " + valueKey)
                    // 更新界面
                    runOnUiThread {
                        LogUtils.tag("sule").e("内容传给 web")
                        // 识别结果作为 JS 字符串字面量传入，避免引号破坏脚本
                        webView?.evaluateJavascript("javascript:resultVoiec(" + JSONObject.quote(valueKey) + ")",
                            ValueCallback<String> { })

                    }

                } catch (e: Exception) {
                    LogUtils.tag("sule").e("printStackTrace", e.toString())
                    e.printStackTrace()
                }
            }


        }

        override fun onVolumeChanged(i: Int, bytes: ByteArray) {

        }

        // Two error codes map to toasts from string resources; every other code is only logged.
        override fun onError(speechError: SpeechError) {
            LogUtils.tag("sule").e("SpeechError error" + speechError.getErrorCode())
            if (10118 == speechError.getErrorCode()) {
                JToast.toastTop(context, context.getString(R.string.wei_jian_ce_dao_yuyin))
            } else if (20006 == speechError.getErrorCode()) {
                JToast.toastTop(
                    context, context.getResources().getString(R.string.record_fail_permission_not_open)
                )
            }

        }

        override fun onEvent(i: Int, i1: Int, i2: Int, bundle: Bundle?) {

        }
    }

    /**
     * Requests RECORD_AUDIO with request code 112, and only when it is not already granted.
     */
    private fun isOpenVoiceAuthority(tradeHelpCenterActivity: TradeSeekH5Acitivty) {
        val checkSelfPermission1 = ContextCompat.checkSelfPermission(tradeHelpCenterActivity, Manifest.permission.RECORD_AUDIO)
        if (checkSelfPermission1 != PackageManager.PERMISSION_GRANTED) {//判断是否已获得录音权限
            ActivityCompat.requestPermissions(tradeHelpCenterActivity, arrayOf(Manifest.permission.RECORD_AUDIO), 112)
        }
    }

    /**
     * Only requestCode 1 is examined, and then only its first grant result; every request is then
     * passed to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val sdCardExist = (Environment.getExternalStorageState()
                    == Environment.MEDIA_MOUNTED)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    /**
     * Every result is forwarded to BaseRouteService after super handles it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        BaseRouteService.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When mIsShareSuccess is set, the flag is cleared before finishing, and the toast formats
     * timeNum into the nin_yi_cheng_gong_huo_de_time string.
     */
    override fun onResume() {
        super.onResume()
        if (mIsShareSuccess) {
            mIsShareSuccess = false
            JToast.toast(this, getString(R.string.nin_yi_cheng_gong_huo_de_time, timeNum))
            finish()
        }
    }

    /**
     * Cancels and releases the recognizer, then destroys the WebView, all before super. Nulling
     * both makes the ?. calls in later callbacks, such as onResult's evaluateJavascript, do
     * nothing.
     */
    override fun onDestroy() {
        mUnderstander?.cancel()
        mUnderstander?.destroy()
        mUnderstander = null
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    /**
     * rl_bg_layer is the one view registered with this listener, in onCreate. Tapping it closes
     * the page with the up_out animation.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.rl_bg_layer) {
            finish()
            overridePendingTransition(0, R.anim.up_out)
        }
    }

    /**
     * Delivered on the main thread; a Close2VipEvent closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose2Vip(close2VipEvent: Close2VipEvent?) {
        finish()
    }


    /**
     * A VipPaySuccess event closes this page the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessed(vipPaySuccess: VipPaySuccess?) {
        finish()
    }

}
