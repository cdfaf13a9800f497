/*
 * Shows a stock's brief page and the action bar beneath it. The page itself is a remote H5 page
 * loaded into a WebView, with the user, session, stock code, language and skin passed as query
 * parameters. Page script can call back into the app through the "jybapp" bridge. Around the page,
 * the fragment keeps the watchlist add/delete buttons, the qiyehao entry, the IPO entry, the share
 * button and the trade-ring banner in step with cached and pushed state. newInstance must set the
 * code and name before initView runs; onFirstUserVisible then wires the listeners and pulls the
 * current state. EventBus is registered in onResume and unregistered in onStop, and delivers
 * switch, watchlist and IPO updates while the fragment is in that window.
 */
package com.ixnelia.quotes.stock.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.service.watchlist.WatchListRouterUtils
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.trade.BaseTradeAgent
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.LogUtil
import com.evdevan.comm.utils.ScreenUtils
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.comm.utils.language.LanguageUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.evdevan.comm.utils.system.AppHelper
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.service.newstockService.response.ResponseSwitch
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockMainBriefFragmentBinding
import com.ixnelia.quotes.stock.event.UpateMyStockBtnEvent
import com.yanzhenjie.alertdialog.AlertDialog

import java.util.Locale
import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import unnamed.FlashStartupHelper
import unnamed.HomeIconRouter
import unnamed.LoginNavigator
import unnamed.MarketSpreadCache
import unnamed.MarketTabConfig
import unnamed.NewStockTradeRingHolder
import unnamed.TradeSupport
import unnamed.IpoButtonEvent
import unnamed.VipDialogUtils

/**
 * Lazy view-binding fragment for one stock; it also handles clicks on the qiyehao and share views.
 */
class StockMainBriefFragment : BaseVBAndroidXLazyFragment<StockMainBriefFragmentBinding>(R.layout.stock_main_brief_fragment), View.OnClickListener {
    /**
     * Set only by newInstance; used as the page's companyCode, the watchlist key, the enterprise
     * lookup key and the trade-ring tip key.
     */
    private var mStockCode: String? = null
    private var mStockName: String? = null
    /**
     * Created in initView; the handler reaches it through safe calls.
     */
    private var mNewStockBriefAndMarginQuotesTopViewHolder: NewStockTradeRingHolder? = null
    /**
     * Written by updateSwitch from the switch entry with code "008" and read by the handler when
     * it decides banner visibility.
     */
    private var mIsShowTradeRing: Boolean = false
    /**
     * Set together with enterpriseCode by getIsEnterprise; enterpriseCode is reset to empty
     * whenever this is false.
     */
    private var isHaveEnterprise = false
    private var mIsIpoCanClick: Boolean = true
    /**
     * Message code that updateSwitch sends so the handler re-applies trade-ring visibility.
     */
    private val UPDATASWITCH = 1
    private var enterpriseCode = ""
    var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * Runs on the thread that created the fragment, so banner changes happen as a separate queued
     * message after updateSwitch returns.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == this@StockMainBriefFragment.UPDATASWITCH) { //全部满足展示交易通即可
                if (TradeSupport.isTradeRingNeeded(context)) {
                    // Shown only when the switch flag is on and the tip for this stock code was
                    // not closed; for example, flag on but tip closed means hidden.
                    if (mIsShowTradeRing && !NewStockTradeRingHolder.isTipClosed(mStockCode)) {
                        mNewStockBriefAndMarginQuotesTopViewHolder?.setTradeRingVisible(true)
                    } else {
                        mNewStockBriefAndMarginQuotesTopViewHolder?.setTradeRingVisible(false)
                    }
                }
            }
        }
    }

    /**
     * Listeners are wired before the data pull, so the later updateIPOButton call can replace the
     * IPO click listener set in initListener.
     */
    override fun onFirstUserVisible() {
        initListener()
        getAllData()
    }

    /**
     * The holder is built before the page loads; the share view is hidden when the version config
     * disables sharing.
     */
    override fun initView() {
        mNewStockBriefAndMarginQuotesTopViewHolder = NewStockTradeRingHolder(context, mBinding.briefTopContainer, mStockCode)
        if (!VersionBConfig.isNeedShare()) {
            gone(mBinding.rlShare)
        }
        this.initWebView()
        loadUrl()
    }

    /**
     * The qiyehao click stores the seen flag before calling showqiyehaoRedDot, so the dot is
     * already hidden when the enterprise page opens.
     */
    override fun onClick(v: View) {
        if (v.getId() == R.id.qiyehao) {
            if (isHaveEnterprise) {
                JPreferences.getInstance(context).setBoolean("stock_qiyehao_red_dot", true)
                showqiyehaoRedDot()
                BaseRouteConfig.gotoWebEnterprisePage(enterpriseCode, "")
            }
        } else if (v.getId() == R.id.rl_share) {
            // The share sheet gets the download QR link, a 51dp height converted to pixels and the
            // night-skin flag, and it needs the context to be an Activity.
            val param = ShareParam()
            param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
            param.setHeight(ScreenUtils.dip2px(51f))
            param.setNight(MarketTabConfig.isNightSkin)
            BaseRouteService.showBottomQRcodeShareDialog(context as Activity, param, null)
        }
    }

    fun initData() {
        context = getContext()
    }

    /**
     * updateIPOButton(1) renders the disabled IPO state, since only 3 enables it; the entry stays
     * inert until an IpoButtonEvent arrives with index 3.
     */
    private fun getAllData() {
        this.updateSwitch(FlashStartupHelper.getUiSwitch())
        this.updateMyStock()
        this.getIsEnterprise()
        this.updateIPOButton(1)
    }

    /**
     * A trailing slash is appended to the server when missing, so a server ending in "…/h5" yields
     * "…/h5/NewDelivery/coreBriefly" followed by the query string.
     */
    fun loadUrl() {
        var couldH5Server = ServerManager.getInstance().getFinalCouldH5Server()
        if (!couldH5Server.endsWith("/")) couldH5Server += "/"
        val url = couldH5Server + "NewDelivery/coreBriefly"
        val userid = AccountUtils.getUserId(context)
        val lang = LanguageUtil.getLang()
        val versionname = AppHelper.getApiVersionName(BaseApplication.baseContext)
        val bindPhone = AccountUtils.getBindPhone(context)
        // org is built from the broker-key resource, lowercased and wrapped as "org_" + key +
        // "_mob"; the values are joined as they are.
        val param =
            "?uid=" + userid + "&org=org_" + getString(R.string.org_broker_key).lowercase(Locale.getDefault()) + "_mob&companyCode=" + mStockCode + "&session=" + JybApiUtils.getSession(
                context
            ) + "&version=" + getString(R.string.version_name) + "&lang=" + lang + "&ver=" + versionname + "&mobile=" + bindPhone + "&isNight=" + BaseConfig.IS_NIGHT_SKIN
        mBinding.webView.loadUrl(url + param)
    }

    /**
     * Registered on the WebView under the name "jybapp"; page script calls it on a WebView
     * background thread, not the main thread.
     */
    class InJavaScriptLocalObj(var context: Context) {
        /***
         * js 调用这个方法跳转指定的页面
         */
        @JavascriptInterface
        fun jumpOtherWeb(jsonArray: String?) {
            // Null or empty input is ignored; otherwise the JSON must parse and carry a non-empty
            // "url" before the raw string, not the parsed fields, goes to HomeIconRouter.
            if (TextUtils.isEmpty(jsonArray)) return
            try {
                val jsonObject = JSONObject(jsonArray)
                val url = jsonObject.optString("url")
                val type: Int = jsonObject.optInt("type")
                val needLogin: Boolean = jsonObject.optBoolean("needLogin")
                if (TextUtils.isEmpty(url)) return
                HomeIconRouter.routeJsonUrl(jsonArray, context)
            } catch (e: JSONException) {
                // Malformed JSON is only printed, so a bad call from the page has no visible
                // effect.
                e.printStackTrace()
            }
        } // jumpOtherWeb
    }

    /**
     * Enables JavaScript, DOM storage, zoom without on-screen controls, overview layout and
     * autoplay without a gesture, then attaches the bridge, the navigation rules, the download
     * handler and the long-press handler.
     */
    private fun initWebView() {
        val webSettings = mBinding.webView.settings
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.javaScriptEnabled = true //支持js 启动JavaScript执行。默认的是false。
        webSettings.builtInZoomControls = true //设定支持缩放
        webSettings.displayZoomControls = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        webSettings.allowFileAccess = true //设置可以访问文件
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //支持内容重新布局
        webSettings.setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。
        webSettings.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings.setSupportMultipleWindows(true) //多窗口
        webSettings.loadWithOverviewMode = true //缩放至屏幕的大小
        webSettings.domStorageEnabled = true //设置是否开启DOM存储API权限，默认false，未开启，设置为true，WebView能够使用DOM storage API
        webSettings.mediaPlaybackRequiresUserGesture = false // 设置取消android Theme 自带音频播放控制器初始状态的暂停按钮
        // rfg 券商关闭多窗口支持
        if (TextUtils.equals(AccountUtils.getBrokerKey(), "rfg")) {
            webSettings.setSupportMultipleWindows(false)
        } else {
            webSettings.setSupportMultipleWindows(true)
        }
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //设置http  https 混合模式
        // Appends the API version to the default user agent so the page can read it.
        webSettings.userAgentString = webSettings.userAgentString + "jybVersion:" + AppHelper.getApiVersionName(context) // 设置User-Agent


        // requireNonNull throws if the fragment has no context yet; the name "jybapp" is what page
        // script must call.
        mBinding.webView.addJavascriptInterface(InJavaScriptLocalObj(Objects.requireNonNull(context)), "jybapp")
        mBinding.webView.webViewClient = object : WebViewClient() {
            // Links on the same host as the configured H5 server stay in the WebView (returns
            // false). Any other host goes to an external ACTION_VIEW activity, and true is
            // returned even if starting it fails, so the WebView never loads it.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val h5Host = Uri.parse(ServerManager.getInstance().getFinalCouldH5Server()).host
                if (TextUtils.equals(request.url.host, h5Host)) return false
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, request.url))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }
        // Downloads are not handled in-app; the URL is handed to whatever activity handles
        // ACTION_VIEW, and a missing handler is caught and printed.
        mBinding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /***
         * 长按
         */
        mBinding.webView.setOnLongClickListener(View.OnLongClickListener { v: View? ->
            val hitTestResult = mBinding.webView.hitTestResult
            if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            ) {
                val isGranted = isGrantExternalRW((context) as Activity)
                val d = AlertDialog.build(context)
                val items = arrayOfNulls<CharSequence>(1)
                items[0] = context.getResources().getString(R.string.baocuntupian)
                d.setItems(
                    items,
                    DialogInterface.OnClickListener { di: DialogInterface?, i: Int ->
                        val extra = hitTestResult.extra
                        // Permission is checked again at tap time; if it is missing, the check
                        // starts a request and nothing is saved, so the user must long-press again
                        // after granting. When granted, the toast is shown before the save call.
                        if (i == 0) {
                            if (isGrantExternalRW((context as Activity))) {
                                JToast.toastCenter(context.getResources().getString(R.string.yibaocun))
                                JImageUtil.saveImgUrlToLocal(context, extra)
                            }
                        }
                    }).show()
                return@OnLongClickListener true
            }
            false
        } as View.OnLongClickListener?)
    }

    /**
     * Checks only the write permission; when it is missing, both read and write are requested with
     * request code 2 and false is returned right away, before the user answers.
     */
    fun isGrantExternalRW(activity: Activity): Boolean {
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(
                arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                2
            )
            return false
        }
        return true
    }

    /**
     * Refresh layout is initialised with both flags false; the IPO listener set here is replaced
     * by updateIPOButton.
     */
    private fun initListener() {
        initRefreshLayout(mBinding.refreshLayout, false, false)
        mBinding.addStockButton.setOnClickListener(View.OnClickListener { addMyStock() })
        mBinding.deleteStockButton.setOnClickListener(View.OnClickListener { deleteMyStock() })
        mBinding.qiyehao.setOnClickListener(this)
        mBinding.rlShare.setOnClickListener(this)
        mBinding.ipoLayout.setOnClickListener(View.OnClickListener { gotoEipo() })
    }

    /**
     * Stocks still pending listing are rejected with a toast; otherwise a one-item list, or an
     * empty list when the code is null, is posted with action "a".
     */
    fun addMyStock() {
        if (MarketSpreadCache.isPendingListing(mStockCode)) {
            JToast.toast(context, R.string.linshigupiaobuzhichitianjiadaozixuan)
            return
        }
        val mStocksInList = ArrayList<StockInList>()
        if (mStockCode != null) {
            val m = StockInList()
            m.m_name = mStockName
            m.m_code = mStockCode
            mStocksInList.add(m)
        }

        // Arguments are the action, the stocks to add, the code to delete and a further list,
        // followed by the success and failure callbacks.
        WatchListRouterUtils.modifyMyStocksPost(
            "a", mStocksInList, "", ArrayList(),
            { response -> onAddMyStockSuccess(response) }, { response -> onAddMyStockFailed(response) })
    }

    //删除自选
    fun deleteMyStock() {

        // Action "d" deletes by code string; a null code is sent as an empty string.
        WatchListRouterUtils.modifyMyStocksPost(
            "d", ArrayList(), mStockCode ?: "", ArrayList(),
            { response -> onDeleteMyStockSuccess(response) }, { response -> onDeleteMyStockFailed(response) })
    }

    /**
     * The button is refreshed from PortfolioLogic, then the event is posted; this fragment also
     * subscribes, so it refreshes again while registered.
     */
    private fun onAddMyStockSuccess(response: Response) {
        JToast.toast(context, R.string.add_success)
        updateMyStock()
        //发通知通知其他页面更新删除自选
        EventBus.getDefault().post(UpateMyStockBtnEvent())
    }

    private fun onDeleteMyStockSuccess(response: Response) {
        JToast.toast(context, R.string.delete_from_my_stock)
        updateMyStock()
        //发通知通知其他页面更新删除自选
        EventBus.getDefault().post(UpateMyStockBtnEvent())
    }

    /**
     * Result -177 does nothing. For -30, a non-VIP user gets the VIP dialog with empty callbacks,
     * and a VIP user gets the limit toast. Any other code is silent.
     */
    private fun onAddMyStockFailed(response: Response) {
        if (response.m_result == -177)
        else if (response.m_result == -30) {
            if (!AccountUtils.isVIP(context)) {
                VipDialogUtils.showCleanCacheDialog(context, object : VipDialogUtils.VipDialogListener {
                    override fun BackKeyDown() {
                    }

                    override fun Cancel() {
                    }

                    override fun Close() {
                    }

                    override fun Comfin() {
                    }
                })
                return
            }
            JToast.toast(context, context.getResources().getString(R.string.zi_xuan_gu_yi_da_dao_zui_da_xian_zhi))
        }
    }

    private fun onDeleteMyStockFailed(response: Response) {
        JToast.toast(context, context.getString(R.string.delete_fail))
    }

    //更新自选按钮是否已经添加
    fun updateMyStock() {
        if (PortfolioLogic.getInstance(context).myStock.contains(mStockCode)) {
            mBinding.addStockButton.setVisibility(View.GONE)
            mBinding.deleteStockButton.setVisibility(View.VISIBLE)
        } else {
            mBinding.addStockButton.setVisibility(View.VISIBLE)
            mBinding.deleteStockButton.setVisibility(View.INVISIBLE)
        }
    }

    //获取是否是企业号
    fun getIsEnterprise() {
        val findEnterpriseByStockCode =
            MarketSpreadCache.findEnterpriseByStockCode(mStockCode)
        if (findEnterpriseByStockCode != null) {
            isHaveEnterprise = true
            enterpriseCode = findEnterpriseByStockCode.enterpriseCode
        } else {
            isHaveEnterprise = false
            enterpriseCode = ""
        }

        if (context.getResources().getBoolean(R.bool.is_show_qiyehao) && isHaveEnterprise) {
            ChangeSkinUtils.getInstance().setBase666ToCCCColor(mBinding.qiyehaoText, BaseConfig.IS_NIGHT_SKIN)
            if (BaseConfig.IS_NIGHT_SKIN) {
                mBinding.qiyehaoText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    context.getResources().getDrawable(R.drawable.stockmain_bottom_qiyehaoiconnight), null, null
                )
            } else {
                mBinding.qiyehaoText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    context.getResources().getDrawable(R.drawable.stockmain_bottom_qiyehaoicon), null, null
                )
            }
            mBinding.qiyehao.setVisibility(View.VISIBLE)
            showqiyehaoRedDot()
        } else {
            mBinding.qiyehao.setVisibility(View.GONE)
            ChangeSkinUtils.getInstance().setD0D0D0To666B74Color(mBinding.qiyehaoText, BaseConfig.IS_NIGHT_SKIN)
            if (BaseConfig.IS_NIGHT_SKIN) {
                mBinding.qiyehaoText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    context.getResources().getDrawable(R.drawable.qiyehaonoclickiconnight), null, null
                )
            } else {
                mBinding.qiyehaoText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    context.getResources().getDrawable(R.drawable.qiyehaonoclickicon), null, null
                )
            }
        }
    }

    //显示企业号红点
    fun showqiyehaoRedDot() {
        if (isHaveEnterprise) {
            val isShow: Boolean =
                JPreferences.getInstance(context).getBoolean("stock_qiyehao_red_dot", false)
            if (!isShow) {
                mBinding.qiyehaoRedDot.setVisibility(View.VISIBLE)
            } else {
                mBinding.qiyehaoRedDot.setVisibility(View.GONE)
            }
        } else {
            mBinding.qiyehaoRedDot.setVisibility(View.GONE)
        }
    }

    /**
     * In TradeBook mode, the last broker H5 URL is read under the user id. A logged-in user opens
     * it directly; otherwise the login flow runs with request code 4. Other modes route by broker
     * key.
     */
    private fun gotoEipo() {
        // TradeBook 模式下直接打开 IPO
        if (MarketApplication.isTradeBook()) {
            var h5Url = JPreferences.getInstance(context).getString("my_last_broker_h", AccountUtils.getUserId(context), "")
            val isLogin = AccountUtils.isLogin(context)
            if (isLogin) {
                BaseTradeAgent.startEipoActivity(context, h5Url, mStockCode)
            } else {
                LoginNavigator.startLoginWithListener(context, MainTabActivity::class.java, Intent(), 4) { b ->
                    this.onEipoLoginResult(JPreferences.getInstance(context).getString("my_last_broker_h", AccountUtils.getUserId(context), ""), b)
                }
            }
            return
        }
        val brokerKey = AccountUtils.getBrokerKey()
        BaseTradeAgent.gotoBrokerEipo(context, brokerKey, mStockCode)
    }

    /**
     * Opens the IPO page only when the login callback reports true.
     */
    private fun onEipoLoginResult(h5Url: String, b: Boolean) {
        if (b) {
            BaseTradeAgent.startEipoActivity(context, h5Url, mStockCode)
        }
    }

    /**
     * Only 3 enables the entry with active colours, icon and gotoEipo; any other value grays it
     * and installs a no-op listener, so clicks do nothing.
     */
    fun updateIPOButton(isClickable: Int) {
        if (isClickable == 3) {
            ChangeSkinUtils.getInstance().setBase666ToCCCColor(mBinding.ipoText, BaseConfig.IS_NIGHT_SKIN)
            if (BaseConfig.IS_NIGHT_SKIN) {
                mBinding.ipoText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    context.getResources().getDrawable(R.drawable.ipoiconnight), null, null
                )
            } else {
                mBinding.ipoText.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.ipoicon), null, null)
            }
            mBinding.ipoLayout.setOnClickListener(View.OnClickListener { gotoEipo() })
        } else {
            ChangeSkinUtils.getInstance().setD0D0D0To666B74Color(mBinding.ipoText, BaseConfig.IS_NIGHT_SKIN)
            if (BaseConfig.IS_NIGHT_SKIN) {
                mBinding.ipoText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    context.getResources().getDrawable(R.drawable.iponoclickiconnight), null, null
                )
            } else {
                mBinding.ipoText.setCompoundDrawablesWithIntrinsicBounds(
                    null, context.getResources().getDrawable(R.drawable.iponoclickicon), null, null
                )
            }
            mBinding.ipoLayout.setOnClickListener { v: View? -> }
        }
    }

    /**
     * Called directly from getAllData with the startup cache and also by EventBus. A null response
     * or null data is ignored, and the last matching "008" entry wins, with a nonzero flag meaning
     * show. The message is sent even when nothing matches, which re-applies the current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSwitch(responseSwitch: ResponseSwitch?) {
        if (responseSwitch != null) {
            if (responseSwitch.data != null) {
                for (i in responseSwitch.data.indices) {
                    if (TradeSupport.isTradeRingNeeded(context)
                        && "008" == responseSwitch.data[i].code
                    ) {
                        LogUtil.i("updateTradeRingItem", mIsShowTradeRing.toString() + "1")
                        mIsShowTradeRing = responseSwitch.data[i].flag != 0
                    }
                }
                handler.sendEmptyMessage(UPDATASWITCH)
            }
        }
    }

    /**
     * Watchlist changes posted by this or other pages re-check the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMyStock(pEvent: UpateMyStockBtnEvent) {
        this.updateMyStock()
    }

    /**
     * Passes the event index straight through, so only index 3 enables the IPO entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateIPOButton(pEvent: IpoButtonEvent) {
        this.updateIPOButton(pEvent.index)
    }

    override fun onResume() {
        super.onResume()
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice, and onResume can run repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // After onStop no events arrive until the next onResume, so updates posted meanwhile are
        // not seen here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Pager adapter with exactly one page that always returns the first list element, so the list
     * must be non-empty.
     */
    class BriefMarginFragmentAdapter(fm: FragmentManager, var fragments: ArrayList<Fragment>) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return 1
        }

        override fun getItem(position: Int): Fragment {
            return fragments[0]
        }
    }


    companion object {
        /**
         * Code and name are assigned directly to the new instance and must be set before initView
         * and the data pull read them.
         */
        fun newInstance(code: String, name: String): StockMainBriefFragment {
            val fragment = StockMainBriefFragment()
            fragment.mStockCode = code
            fragment.mStockName = name
            return fragment
        }
    }
}
