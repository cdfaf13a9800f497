/*
 * Shows a bottom-sheet dialog that loads an H5 profit-and-loss analysis page for a US stock option
 * order. newInstance packs the option code, order price, quantity and underlying price into
 * arguments, and onViewCreated reads them back. initData checks for a code and a network
 * connection, then asks queryOptionFiled for the option's call/put type and strike price, first
 * from QuoteCacheMap and otherwise from ODSQuotesRepository. On "1", buildUrl assembles the page
 * URL from those fields plus language and theme, and the web view loads it. On "-1", the empty
 * view shows an error, and the WebViewClient switches the empty view between loading, content and
 * error.
 */
package com.fennoto.module.tradeorder

import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.utils.DialogUtils
import com.velverio.market.module.base.delegate.put
import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import com.fennoto.module.tradebase.fragment.TradeBaseBottomSheetFragment
import com.fennoto.module.tradebase.mvp.repository.ODSQuotesRepository
import com.fennoto.module.tradebase.mvp.repository.QuoteCacheMap
import com.fennoto.module.tradecomm.utils.NetConnectManager
import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView
import unnamed.BrokerAccountSession
import unnamed.AppLogger
import unnamed.BrokerTradeConfig
import unnamed.DataCallBack
import unnamed.LanguageUtils
import unnamed.MarketCodeUtils
import unnamed.ResourceUtils
import unnamed.TradeResultCallback
import unnamed.ThemeManager

/**
 * 美股期权盈亏分析（H5）
 */
class StockOptionAnalysDialogFragment2 : TradeBaseBottomSheetFragment() {

    lateinit var webview: WebView
    lateinit var emptyView: BrokerTradeEmptyView

    /**
     * Full option code from the arguments. queryOptionFiled strips its market prefix for the cache
     * lookup but sends it whole to the remote query.
     */
    var stockCode_jyb: String = ""
    var orderPrice: String = ""
    var orderQty: String = ""
    /**
     * Set by queryOptionFiled; in buildUrl "1" becomes call and "2" becomes put.
     */
    var callPutType = ""
    var linkStockPrice = ""
    /**
     * Strike price from the quote's exercisePrice, sent as strikePrice. It stays 0.0 until a quote
     * has been read.
     */
    var expirationPrice = 0.0f

    // 本次加载页面是否发生错误。
    private var isLoadFailed = false

    // H5页面加载失败后的错误信息。
    private var errorMsg = ""

    override fun initLayout(): Int {
        return R.layout.tradeorder_fragment_us_option_analyse_h5
    }

    /**
     * Assigns the lateinit webview and emptyView that initData and the WebViewClient use. Reading
     * them before this runs throws UninitializedPropertyAccessException.
     */
    override fun initView(view: View) {
        // Typed and asserted: Kotlin 2 reads findViewById as nullable, which a lateinit can't take.
        webview = view.findViewById<WebView>(R.id.webview)!!
        emptyView = view.findViewById<BrokerTradeEmptyView>(R.id.empty_view)!!

        val rootView = view.findViewById<LinearLayout>(R.id.rootView)
        val analyseTitle = view.findViewById<TextView>(R.id.analyseTitle)
        val close = view.findViewById<TextView>(R.id.tvCancel)
        val divider1 = view.findViewById<View>(R.id.divider1)
        val divider3 = view.findViewById<View>(R.id.divider3)

        emptyView.bindContentView(webview)

        ThemeManager.getInstance().applyBackground(rootView)
        ThemeManager.getInstance().applyBackground(webview)
        ThemeManager.getInstance().applyBackground(emptyView)

        ThemeManager.getInstance().applyTitleColor(analyseTitle)
        ThemeManager.getInstance().applyDividerColor(divider1)
        ThemeManager.getInstance().applyDividerColor(divider3)
        ThemeManager.getInstance().applyTextColor(close)

        close?.setOnClickListener { dismiss() }
        setWebViewClient()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or keys fall back to empty strings, so a missing code makes initData
        // show the code-empty message.
        arguments?.let {
            stockCode_jyb = it.getString("stockCode_jyb") ?: ""
            orderPrice = it.getString("orderPrice") ?: ""
            linkStockPrice = it.getString("linkStockPrice") ?: ""
            orderQty = it.getString("orderQty") ?: ""
        }

        initData()
    }

    /**
     * The guards run in order, empty code first and then no connection. Each shows its message and
     * returns before any query, so the loading state is never shown.
     */
    fun initData() {
        if (TextUtils.isEmpty(stockCode_jyb)) {
            emptyView.showEmpty(ResourceUtils.getString2(R.string.btrade_stockcode_empty))
            return
        }

        if (!NetConnectManager.isConnected(BaseApplication.baseContext)) {
            emptyView.showEmpty(ResourceUtils.getString2(R.string.btrade_network_state_tips))
            return
        }

        emptyView.showLoading()
        // The callback gets "1" once call/put type and strike price are set. Any other value,
        // which queryOptionFiled sends as "-1", shows the generic error text.
        queryOptionFiled { result ->
            if (TextUtils.equals("1", result)) {

                val realurl = buildUrl()
                webview!!.loadUrl(realurl)
                AppLogger.info(" 盈亏分析 loadUrl = $realurl")
            } else {
                emptyView!!.showEmpty(ResourceUtils.getString2(R.string.btrade_error_code_11))
            }
        }
    }

    /**
     * A cache hit answers synchronously. Otherwise one query for the single code is sent, and the
     * callback runs when it returns. Both paths set callPutType and expirationPrice before
     * signalling "1", so buildUrl always sees them.
     */
    private fun queryOptionFiled(callBack: DataCallBack<String>) {
        val marketCode = MarketCodeUtils.stripMarketPrefix(stockCode_jyb)
        val quoteInfo =
            QuoteCacheMap.getQuoteInfo(BrokerTradeConfig.marketUsaOption, marketCode)
        if (quoteInfo != null) {
            AppLogger.info("盈亏分析 使用缓存行情")
            callPutType = quoteInfo.optionInfo.callPullType
            expirationPrice = quoteInfo.optionInfo.exercisePrice.toFloat()
            callBack.onCallBack("1")
        } else {
            ODSQuotesRepository.queryFields(
                arrayListOf(stockCode_jyb),
                object : TradeResultCallback<ArrayList<StockQuotationInfo>> {
                    override fun onSuccess(fieldsDataList: ArrayList<StockQuotationInfo>) {
                        // Only the first returned quote is used, since the request held one code.
                        // An empty list is treated like an error.
                        if (fieldsDataList.isNotEmpty()) {
                            val optionInfo = fieldsDataList[0].optionInfo
                            callPutType = optionInfo.callPullType
                            expirationPrice = optionInfo.exercisePrice.toFloat()
                            callBack.onCallBack("1")
                        } else
                            callBack.onCallBack("-1")
                    }

                    override fun onError(code: String?, msg: String?) {
                        callBack.onCallBack("-1")
                    }
                })
        }
    }

    /**
     * The base address depends on the session's isUat flag, and seven query parameters are
     * appended in a fixed order. For example, with the dark theme, callPutType "2", linkStockPrice
     * "317.84", strike 300f, orderPrice "50" and orderQty "1", the query after lang reads
     * &theme=dark&currentPrice=317.84&strikePrice=300.0&orderPrice=50&optionQuantity=1&direction=put.
     * The float strike prints with a trailing .0.
     */
    private fun buildUrl(): String {
        val url: String
        if (BrokerAccountSession.getInstance().isUat) {
            url = "http://web-uat.example/phaseAnalysisH5/#/phaseAnalysis"
        } else {
            url = "https://web.example/phaseAnalysisH5/#/phaseAnalysis"
        }

        val theme =
            if (ThemeManager.isDarkTheme()) "dark" else "white"
        // Any callPutType other than "1" or "2", including an empty one, sends an empty direction.
        val direction =
            if (TextUtils.equals(callPutType, "1")) "call"
            else if (TextUtils.equals(callPutType, "2")) "put"
            else ""

        // lang=zh&theme=white&currentPrice=317.84&strikePrice=300&orderPrice=50&optionQuantity=1&direction=call
        val s1 = "lang=" + LanguageUtils.getLanguage()
        val s2 = "&theme=$theme"
        val s3 = "&currentPrice=$linkStockPrice"
        val s4 = "&strikePrice=$expirationPrice"
        val s5 = "&orderPrice=$orderPrice"
        val s6 = "&optionQuantity=$orderQty"
        val s7 = "&direction=$direction"

        url.let {
            return "$it?$s1$s2$s3$s4$s5$s6$s7"
        }
    }

    private fun setWebViewClient() {

        val webSettings = webview.settings

        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.blockNetworkImage = false
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.setLoadWithOverviewMode(true)
        webSettings.loadsImagesAutomatically = true

        // Both listeners return true, so every touch and long press is consumed before the page
        // receives it. This leaves the analysis display-only.
        webview!!.setOnTouchListener { v, event -> true }
        webview!!.setOnLongClickListener { v -> true }
        //如果不设置WebViewClient，请求会跳转系统浏览器
        webview!!.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // isLoadFailed is set by onReceivedError. When it is true, the stored description
                // replaces the page in the empty view; otherwise the loading view gives way to the
                // content.
                if (isLoadFailed) {
                    emptyView!!.showEmpty(errorMsg)
                } else {
                    Thread.sleep(100) // 页面加载完成后，延迟100毫秒隐藏loading View。
                    emptyView!!.showContent()
                }

            }

            override fun onReceivedError(
                view: WebView?, errorCode: Int, description: String,
                failingUrl: String
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Records the failure and its description for onPageFinished. A null description
                // would become an empty message.
                isLoadFailed = true
                errorMsg = description ?: ""
                AppLogger.error("盈亏分析 onReceivedError : errorCode: $errorCode failingUrl: $description failingUrl $failingUrl")
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // The choice dialog needs an activity that is not finishing. Without one, the
                // handler is cancelled directly.
                if (null != activity && !activity!!.isFinishing()) {
                    DialogUtils.showTwoSelectDialog(activity,
                        getString(com.fennoto.module.tradecomm.R.string.ssl_error),
                        getString(com.fennoto.module.tradecomm.R.string.no),
                        getString(com.fennoto.module.tradecomm.R.string.yes),
                        object : DialogUtils.OnDialogListener {
                            override fun cancel() {
                                handler.cancel()
                            }

                            override fun confirm() {
                                handler.cancel()
                            }
                        }
                    )
                } else {
                    handler.cancel()
                }
            }

            // 在当前 WebView 内打开链接
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Loading the URL here and returning true tells the WebView the navigation is
                // already handled.
                view.loadUrl(url)
                return true
            }
        })
    }

    companion object {
        /**
         * Stores the four inputs as string arguments under the same keys that onViewCreated reads
         * back.
         */
        fun newInstance(
            stockCode_jyb: String,
            orderPrice: String,
            orderQty: String,
            linkStockPrice: String
        ): StockOptionAnalysDialogFragment2 {
            val args = Bundle()
            args.put("stockCode_jyb", stockCode_jyb)
            args.put("orderPrice", orderPrice)
            args.put("orderQty", orderQty)
            args.put("linkStockPrice", linkStockPrice)

            val fragment = StockOptionAnalysDialogFragment2()
            fragment.arguments = args
            return fragment
        }
    }
}
