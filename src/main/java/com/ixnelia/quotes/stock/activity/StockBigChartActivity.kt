/*
 * Shows a full-screen landscape chart page for one stock, switching among intraday ("ol"),
 * five-day intraday ("5_ol"), minute, day, week and month K-line views. onCreate reads the
 * ItemBaseInfo from the intent, builds the view model and presenter, wires LiveData observers,
 * finds views and restores saved choices; onResume then clears the K-line cache and calls
 * execReqData, which goes through execRefreshPage and execReqs to pick RDS socket requests or
 * presenter requests. Results come back through view-model observers, the KLineSuccessListener
 * callbacks and EventBus subscribers on the main thread. Each result is checked against data
 * authority, the current tab and the stock code before it updates the chart, the title bar or the
 * quote and trade detail panel (mBjMxHolder). Shared fields such as mCurKLineType, isConnectRDS,
 * the two response caches and buySellInfoVersion tie these paths together, so the order of steps
 * in each method matters.
 */
package com.ixnelia.quotes.stock.activity

import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.event.SessionInvalidEvent
import com.evdevan.comm.http.JybApiUtils
import com.evdevan.comm.listener.CallBack
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.evdevan.comm.rds.StockSocketByteEvent
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.base.MarketsConstants
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.request.RequestReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.evdevan.comm.service.reportService.response.ResponseStockNDayOLData
import com.evdevan.comm.service.reportService.response.ResponseTradingSignal
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent
import com.evdevan.comm.service.response.Response
import com.evdevan.comm.trade.bean.OrderTradedMsgInfo
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.LogUtil
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.velverio.market.module.buyselldot.BuySellDotApi
import com.velverio.market.module.buyselldot.BuySellDotUtils
import com.velverio.market.module.buyselldot.OnBuySellDotDataCallBack
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotListEntity
import com.velverio.market.module.buyselldot.ui.BrokersBuySellDotActivity
import com.velverio.market.module.quotes.bean.BuySellLevelBean
import com.velverio.market.module.quotes.bean.BuySellPushBeanInfo
import com.velverio.market.module.quotes.bean.ReportInfoBean
import com.velverio.market.service.marketSocketService.MarketOpenState
import com.velverio.market.service.marketSocketService.callback.ChangeRDSServerAdressEvent
import com.velverio.market.service.stockSocket.StockSocketParser
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.config.RDSSocketParser
import com.velverio.market.service.stockSocket.event.StockSocketTradeDetailEvent
import com.velverio.market.service.stockSocket.event.StockSocketUSAfterEvent
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.response.ResposeMarketPushedBean
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean
import com.velverio.market.util.StockDarkManager
import com.velverio.market.util.gone
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.velverio.market.view.kline.BuySellDotDrawer
import com.velverio.market.view.kline.MyCandleChart
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketActivityStockBigChart2Binding
import com.ixnelia.quotes.databinding.StockKlineTopPriceWindosLandscapeLayoutBinding
import com.ixnelia.quotes.quotes.teletext.BuySellDangUtils2
import com.ixnelia.quotes.stock.adaptermain.setWindowPirceData
import com.ixnelia.quotes.stock.config.BuySellLevelConfig
import com.ixnelia.quotes.stock.listener.StockOnNetReConnectListener
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel
import com.ixnelia.quotes.stock.mvvm.factory.StockReportViewModelFactoryHelper
import com.ixnelia.quotes.stock.mvvm.uistate.StockReportAndOLUIState
import com.ixnelia.quotes.stock.utlis.StockDetailActivityIntent
import com.ixnelia.quotes.stock.utlis.StockMainPageHelper
import com.ixnelia.quotes.stock.viewholder.BuySellDotViewHolder
import com.ixnelia.quotes.stock.viewholder.delegate.StockBigChartZhiBiaoViewHolder
import com.ixnelia.quotes.stock.viewholder.delegate.StockChartKlineSMAViewHolder
import com.ixnelia.quotes.stock.viewholder.delegate.StockPagerNetReConnectDelegate

import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.QuoteCommonUtils
import unnamed.DateRangeMatcher
import unnamed.MarketSpreadCache
import unnamed.BlockDataConverter
import unnamed.ServiceLocator
import unnamed.KLineSuccessListener
import unnamed.MarketQuoteHelper
import unnamed.MarketTabConfig
import unnamed.StockChartPresenter
import unnamed.ChartClickListener
import unnamed.StockDataRepository
import unnamed.TopWindowCallback
import unnamed.PanHouPopWindow
import unnamed.StockHeaderViewHolder
import unnamed.TradeDetailPanel
import unnamed.BigChartStockSearchPopup
import unnamed.MinutePeriodPopup
import unnamed.ScrollEndListener

/**
 * 个股大图（横屏 K 线 / 分时）页面
 */
class StockBigChartActivity : MarketBaseActivity(),
    View.OnClickListener,
    BigChartStockSearchPopup.OnSearchItemClickListener,
    MyCandleChart.BottomViewClickListener,
    TopWindowCallback,
    KLineSuccessListener,
    StockOnNetReConnectListener {

    /**
     * Created in onCreate with this activity as listener. It serves non-RDS minute K-line
     * requests, trading signal requests and the channel call in unregisterStock, and its results
     * come back through onKLineSuccess, onHttpKLineFailure, onHttpOlFailure and
     * onHttpTradingSignalSuccess.
     */
    private var stockBigChartPresenter: StockChartPresenter? = null

    private var binding: MarketActivityStockBigChart2Binding? = null
    /**
     * Counter that every show, hide or scheduled hide of the buy/sell dot bar increments.
     * setBuSellBarGo captures the value and hides only if it is unchanged when the delay ends.
     * Example: a long press on the intraday chart with no dot moves the counter from 4 to 5 and
     * schedules a hide after 3500 ms; if a dot is then found the counter becomes 6, and the
     * pending task sees 6 != 5 and leaves the bar visible.
     */
    private var buySellInfoVersion: Long = 0

    private var big_chart_middle_view: View? = null  //标题和K线 中间的线
    private var mLlKLine: RelativeLayout? = null
    private var mIvKLineLoading: ImageView? = null
    private var mTvKLineError: TextView? = null
    private var mRb5FS: RadioButton? = null
    private var mRbFS: RadioButton? = null
    private var mRbRK: RadioButton? = null
    private var mRbZK: RadioButton? = null
    private var rb_minute: RadioButton? = null
    private var mRbYK: RadioButton? = null
    private var big_char_search_stock_layout: LinearLayout? = null
    private var fuquan_layout: LinearLayout? = null
    private var index_zhibiao_linearlayout: LinearLayout? = null
    private var rl_top_bar: RelativeLayout? = null
    private var rl_right: RelativeLayout? = null

    // 状态栏
    private var mIbClose: ImageButton? = null
    private var mTvStockName: TextView? = null
    private var mTvMktSts: TextView? = null
    private var mTvDate: TextView? = null
    private var mTvTime: TextView? = null
    private var mTvPrice: TextView? = null
    private var anpan_image: ImageView? = null
    private var anpan_text: TextView? = null
    private var mViewHolder: StockHeaderViewHolder? = null

    // RadioGroup
    private var mRgKLine: RadioGroup? = null
    private var mIvFs: ImageView? = null

    // K 线
    private var mCvKLine: MyCandleChart? = null
    private var mRlBj: RelativeLayout? = null
    private var mRg_bj: RadioGroup? = null
    private var mLlBj: LinearLayout? = null
    private var stock_detail_part: RelativeLayout? = null
    /**
     * The stock on screen. It comes from the intent or, when that is missing, from an empty
     * ItemBaseInfo. Most methods read it with !!, so it must be set before setViews runs.
     * updateFenJiaDetailUSPanHouPreClose can replace it, and updateTitleData writes its previous
     * close.
     */
    private var mStockInfo: ItemBaseInfo? = null
    /**
     * Result of MarketsConstants.getStockAndMarketType for mStockInfo. It selects the view model
     * in intentData, hides the adjustment buttons for indexes and type 12, and is passed to the
     * header holder, the RDS parser and the K-line converter.
     */
    private var mStockAndMarketType = 0
    private var from: String? = null
    /**
     * Item code kept apart from mStockInfo.m_itemcode. intentData gives both the same dark-type
     * converted value. gotoStockMain changes only the one inside mStockInfo before it leaves.
     */
    private var m_itemcode: String? = null
    /**
     * Set once in setViews from the code as it stands after intentData. It is passed to the chart
     * and decides whether the US trade detail area is shown.
     */
    private var oriStockCode: String? = null //原始股票代码
    private var searchPopwindow: BigChartStockSearchPopup? = null
    var isShowPopWindow = false
    private var mStyle: StockChgStyle? = null
    private var mBjMxHolder: TradeDetailPanel? = null
    /**
     * Current tab as produced by getKLineType: "ol", "5_ol", "minute", "day", "week" or "month".
     * The intent extra replaces the "ol" default, so the value is null when the extras exist but
     * carry no type. Nearly every request, draw and push handler branches on it.
     */
    private var mCurKLineType: String? = "ol"
    /**
     * Price adjustment sent as m_fq: -1 for rb_bfq, 1 for rb_qfq and 2 for rb_hfq. While it is 2,
     * live pushes do not update the K-line bar in onStockInfoReceiveEvent.
     */
    private var mCurFuQuanType = -1 // 复权类型
    private var mSpreadtype: String? = null
    private var rgFuquan: RadioGroup? = null
    /**
     * Date of the first unit in the last K-line response. A load-more request (add = true) sends
     * it as m_start. refreshKlineData keeps it current together with endTime and, for the minute
     * tab, endMin.
     */
    private var starttime: String = ""
    /**
     * Minute period used for the minute tab. setMinuteText labels the values 1, 5, 15, 30 and 60.
     * The value is loaded from QuoteCommonUtils.getMinuteType, changed by the minute popup and
     * sent as the request's min.
     */
    private var mCurrent_Kline_Minute_TYPE = 1
    private var endMin: String = ""
    private val end: String = ""
    private var endTime: String = "0"
    /**
     * Radio id matching the intent's K-line type, found through BlockDataConverter. It seeds the
     * SMA holder and the initial tab text style.
     */
    private var checkedId = 0

    // 全推盘口
    private val buyDataList: MutableList<BuySellLevelBean> = ArrayList()
    private val sellDataList: MutableList<BuySellLevelBean> = ArrayList()
    /**
     * Number of levels passed to BuySellDangUtils2.setFullTickBaojia when a full-tick push is
     * merged.
     */
    var maxShowLevel: Int = 5

    // 是否正在请求美股夜盘推送日期
    private var isRequestingUsNightPushDate: Boolean = false
    /**
     * Latest full (non-append) K-line response for each type, keyed by the request's m_type.
     * onResume replaces it with an empty map, so cached charts last only while the page stays
     * resumed. execReqReportAndKLine draws from it while a fresh request runs, and onKlineFail
     * shows an error only when the failed type has no entry.
     */
    var mReportAndKLineCache: HashMap<String, ResponseReportAndKLine>? = null
    /**
     * Last intraday response that refreshOlData accepted. execReqReportAndOL redraws from it at
     * once, a null value makes onOlRequestFail show the error view, and updateTitleData hands it
     * to updateAnpanState.
     */
    var mReportAndOLCache: ResponseReportAndOL? = null

    /**
     * 美股夜盘推送日期
     */
    private var usNightPushDate: DateRangeMatcher? = null

    /**
     * Whether data for this stock comes over the RDS socket. execReqData and execRefreshPage
     * recompute it from MarketDataAuthorityControl, and US OTC codes follow their real-time
     * permission instead. isSubscribeRDS gates registerStockInfo, and unregisterStock clears it.
     */
    private var isConnectRDS = false
    private var isSubscribeRDS = false
    private var isFutuAnpan = false
    /**
     * Set to the StockDataRepository singleton in initData.
     */
    var mStockReportLogic: StockDataRepository? = null
    /**
     * Becomes true on the first accepted intraday response, so the trade detail panel gets its
     * grey flag and tick list only once per activity. Before that, an intraday failure shows the
     * panel's load-fail state.
     */
    private var hasLoadingMingxiData = false
    private var isFromSearch = false
    private var hasClickBigCharSearchItem = false
    /**
     * Taps on the minute and intraday tabs use these flags. getKLineType sets both to false
     * whenever the checked tab changes, and a RadioButton applies its check before its click
     * listener runs, so the first tap only selects the tab and a later tap on the selected tab
     * opens the popup. initData sets the flag for the tab the page opens on, so one tap there
     * already opens it.
     */
    private var doubleClickMinute = false
    private var doubleClickFS = false
    private var zhiBiaoViewHolder: StockBigChartZhiBiaoViewHolder? = null
    private var topWindowPriceView: View? = null
    private var topWindowPriceBinding: StockKlineTopPriceWindosLandscapeLayoutBinding? = null
    var panHouTypePopWindow: PanHouPopWindow? = null
    private var viewModel: StockReportInfoViewModel? = null
    var stockSelectMinutePopWindow: MinutePeriodPopup? = null
    private var stockPagerNetReConnectDelegate: StockPagerNetReConnectDelegate? = null
    private var chartKlineSMAViewHolder: StockChartKlineSMAViewHolder? = null
    /**
     * Keeps startExecReqReportAppointFS from starting a second five-day request.
     * onRefreshNDayOLData clears it when data arrives.
     */
    private var isNDaysFSRequesting: Boolean = false
    /**
     * Five-day intraday data kept across reloads. execReqs draws it at once when the 5_ol tab is
     * chosen again, and onRefreshNDayOLData replaces it only with a response holding at least as
     * many units.
     */
    private var nCacheDaysResponseReportAndOL: ResponseReportAndOL? = null
    private var requestReportAndKLine: RequestReportAndKLine? = null
    /**
     * Long-lived response that the view model and RDSSocketParser fill in place.
     * FullInfoReportState swaps in a new object. The ten-level state and updateTitleData's
     * dark-state check read whatever it holds at that moment.
     */
    private var responseReportAndOL = ResponseReportAndOL()
    private var buySellDotViewHolder: BuySellDotViewHolder? = null

    /**
     * K-line response object that the view model and RDSSocketParser fill in place. updateKLine
     * converts this object for the chart's history data.
     */
    private val responseReportAndKLine: ResponseReportAndKLine = ResponseReportAndKLine()

    /**
     * Created while the activity is built on the main thread, so its callbacks run there.
     * JUDGMENT_REFRESH and JUDGMENT_REFRESH_KLINE messages go to handleHandlerMessage. It also
     * runs the delayed posts and is handed to RDSSocketParser.
     */
    private val mHandler: Handler =
        Handler(Handler.Callback { message -> handleHandlerMessage(message) })
    private var FromTimer = false
    /**
     * Grey flag from the last intraday response, stored by updateGrey.
     */
    private var grey = 0
    /**
     * Full-tick working lists that BuySellDangUtils2.setFullTickBaojia receives on every push.
     */
    private var allBuyOriginalList = ArrayList<BuySellLevelBean>()
    private var allSellOriginalList = ArrayList<BuySellLevelBean>()
    private var rbBfq: RadioButton? = null
    private var rbQfq: RadioButton? = null
    private var rbHfq: RadioButton? = null
    private var subscribedUSNightPeriod: Boolean? = null
    /**
     * Date of the dot group last shown in the buy/sell bar. onBuySellDotViewClicked passes it to
     * BrokersBuySellDotActivity.
     */
    private var currentSelectTime: String? = null

    /**
     * Last positive date for which intraday buy/sell dots were requested. A later intraday call
     * with date 0 reuses it.
     */
    private var currentFsBuySellDotDate: Int = 0
    /**
     * True from onCreate until the first OLTimeState on the five-day tab. In that window execReqs
     * requests single-day OL data first, and the five-day request starts only when that state
     * arrives.
     */
    private var isFirstResume: Boolean = false

    //是否滚到了K线的最左边
    private var klineLeftScrollEnd: Boolean = false
    // 是否滚到了K线的最右边
    private var klineScrollRightEnd = true

    /**
     * Time of the last accepted left-edge scroll. Edge events within 1000 ms of it are ignored.
     */
    private var scrollLeftTime: Long = 0

    /**
     * Base price from the five-day response. The five-day OL data and live five-day updates are
     * drawn against it.
     */
    private var close5FSPrice = 0f

    /**
     * Lets registerStockInfo register at most once. onResume, onSessionInvalidEvent and
     * onReConnectGetAllData reset it.
     */
    private var isExecuted = AtomicBoolean(false)

    /**
     * 定时器
     */
    private var timer: Timer? = null

    companion object {
        /**
         * What codes that handleHandlerMessage maps to startTimer(1) and startTimer(2). Refreshed
         * intraday and K-line data send them.
         */
        private const val JUDGMENT_REFRESH = 12
        private const val JUDGMENT_REFRESH_KLINE = 22
        val TAG: String = StockBigChartActivity::class.java.simpleName
    }

    /**
     * The order of calls matters. intentData creates the view model that initObserver observes,
     * and setViews creates the views and holders (mRlBj, mRg_bj, the chart, the search popup, the
     * indicator holders) that initData and setListeners dereference with !!. Data requests start
     * only in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //注册返回回调
        onBackPressedDispatcher.addCallback(this) {
            // Every back press goes through isBackOrStartMainActivity, so pages opened from search
            // return to the stock detail page instead.
            isBackOrStartMainActivity()
        }

        isFirstResume = true
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The theme is applied before the layout is inflated, so the inflated views pick up the
        // night or light style.
        if (BaseConfig.IS_NIGHT_SKIN) {
            setTheme(R.style.BigChart_Theme)
        } else {
            setTheme(R.style.BigChart_ThemeLight)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.market_activity_stock_big_chart2)
        setActivityOnApplyWindowInsetsListener(binding!!.root)
        binding?.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        binding?.setIsEn(BaseConfig.isEn)
        intentData()
        stockBigChartPresenter = StockChartPresenter(this)
        initObserver()
        setViews()
        initData()
        setListeners()
    }

    /**
     * Copies the intent's stock, tab and source. For dark codes (anpanTrueStockCode not empty) it
     * rewrites the stored codes to the current dark type through StockDarkManager. If no usable
     * stock arrives, it shows a toast and continues with an empty ItemBaseInfo, so the view model
     * is built on every path.
     */
    private fun intentData() {
        val extras = intent.extras
        if (extras != null) {
            mStockInfo = extras.getParcelable("stockInfo")
            mCurKLineType = extras.getString("curKLineType")
            checkedId = BlockDataConverter.getKLineCheckedId(mCurKLineType)
            from = extras.getString("from")
            // A stock whose isFutuAnpan is 1 is treated as a dark stock. gotoStockMain then
            // restores its true code before leaving.
            isFutuAnpan = mStockInfo!!.isFutuAnpan == 1
            m_itemcode = mStockInfo!!.m_itemcode
            // Pages opened from the search key leave through gotoStockMain instead of a plain
            // back.
            isFromSearch = TextUtils.equals(from, MarketQuoteHelper.searchKey)
            if (!TextUtils.isEmpty(mStockInfo!!.anpanTrueStockCode)) {
                mStockInfo!!.anpanTrueStockCode =
                    StockDarkManager.getCodeByCurrentDarkType(mStockInfo!!.m_itemcode)
                mStockInfo!!.m_itemcode =
                    StockDarkManager.getCodeByCurrentDarkType(mStockInfo!!.m_itemcode)
                m_itemcode = StockDarkManager.getCodeByCurrentDarkType(mStockInfo!!.m_itemcode)
            }
        }
        // A stock with an empty item code counts as missing and falls through to the empty-info
        // path below.
        if (mStockInfo != null && "" != mStockInfo!!.m_itemcode) {
            mStockAndMarketType = MarketsConstants.getStockAndMarketType(mStockInfo)
            viewModel = StockReportViewModelFactoryHelper.getStockReportInfoViewModel(this, mStockAndMarketType)
            return
        }
        mStockInfo = ItemBaseInfo()
        JToast.toast(this, "$TAG:empty params")
        mStockAndMarketType = MarketsConstants.getStockAndMarketType(mStockInfo)
        viewModel = StockReportViewModelFactoryHelper.getStockReportInfoViewModel(this, mStockAndMarketType)
    }

    /**
     * Four observers bound to this activity's lifecycle. History K-lines go to refreshKlineData
     * with the request built last and the current append flag. OL states, US snapshot codes and
     * five-day results each go to their own handler.
     */
    private fun initObserver() {
        viewModel!!.stockHistoryKlineLiveData.observe(this) { responseReportAndKLine ->
            refreshKlineData(responseReportAndKLine, requestReportAndKLine, klineLeftScrollEnd)
        }
        viewModel!!.reportAndOLResponseStateLiveData.observe(this) { state ->
            onReportAndOLStateChanged(state)
        }
        viewModel!!.usSnapshotLiveData.observe(this) { code ->
            onUsSnapshotPushed(code)
        }
        viewModel!!.itemFiveDayOLTimeLiveData.observe(this) { responseStockNDayOLData ->
            onRefreshNDayOLData(responseStockNDayOLData!!)
        }
    }

    /**
     * Closes the page. When it was opened from search it opens the stock detail page first,
     * otherwise it just goes back; both paths clear MarketSpreadCache.isBigChartShowing.
     */
    private fun isBackOrStartMainActivity() {
        if (isFromSearch) {
            gotoStockMain()
        } else {
            MarketSpreadCache.isBigChartShowing = false
            back()
        }
    }

    /**
     * Opens the stock detail page for this one stock and finishes. For dark stocks the real code
     * is put back into mStockInfo first.
     */
    private fun gotoStockMain() {
        MarketSpreadCache.isBigChartShowing = false
        val list = ArrayList<ItemBaseInfo?>()
        if (isFutuAnpan) {
            mStockInfo!!.m_itemcode = mStockInfo!!.anpanTrueStockCode
        }
        list.add(mStockInfo)
        MarketActivityStartUtils.startStockDetailActivity(this, 0, list)
        finish()
    }

    /**
     * Maps the chosen adjustment button to mCurFuQuanType (-1, 1 or 2) and its label, saves both,
     * then reloads. isNeedRequestOl is false, so on K-line tabs the OL data is requested again
     * only if the chart has none.
     */
    private fun onFuQuanCheckedChanged(group: RadioGroup, checkedId: Int) {
        val currentFxQuanSelect = when (checkedId) {
            R.id.rb_bfq -> {
                mCurFuQuanType = -1
                "${rbBfq?.text}"
            }
            R.id.rb_qfq -> {
                mCurFuQuanType = 1
                "${rbQfq?.text}"
            }
            R.id.rb_hfq -> {
                mCurFuQuanType = 2
                "${rbHfq?.text}"
            }
            else -> ""
        }

        //保存复权选择
        QuoteCommonUtils.saveFuxuan(context, currentFxQuanSelect, mCurFuQuanType)

        showKLineLoading()
        execRefreshPage(false)
    }

    /**
     * Opens the broker dot list for the selected time and the chart's visible index range (-1 when
     * there is no chart), then finishes this page. Nothing happens while the stock, the code or
     * the tab is null.
     */
    private fun onBuySellDotViewClicked(it: View) {
        val stockInfo = mStockInfo
        val itemCode = m_itemcode
        val kLineType = mCurKLineType
        if (stockInfo != null && itemCode != null && kLineType != null) {
            BrokersBuySellDotActivity.intentMe(
                context,
                stockInfo,
                itemCode,
                currentSelectTime,
                kLineType,
                mCvKLine?.startIndex ?: -1,
                mCvKLine?.endIndex ?: -1
            )
            finish()
        }
    }

    /**
     * Reacts to a US snapshot code from the view model by reading the snapshot from the quote
     * cache for that code. The panel and quote update only when the page uses RDS, and the
     * after-hours flag is passed so updateBaoJiaData1 applies its market-status rule.
     */
    private fun onUsSnapshotPushed(code: String?) {
        val usAfter = MarketQuoteHelper.getInstance().getStockDetailCache(code).snapshotItemBean
        if (isConnectRDS) {
            val report = StockMainPageHelper.getUSPanHouItemReport(usAfter!!)
            mBjMxHolder!!.updateUSPanHouData(usAfter, report)
            updateBaoJiaData1(report, true)
        }
    }

    /**
     * Posted 50 ms after an OL request in execReqs so the K-line request follows it. It always
     * asks for a full load.
     */
    private fun execReqKLineDelayed() {
        execReqReportAndKLine(false)
    }

    /**
     * Applies the night or light divider colour. In night skin it also colours both bars, and it
     * puts the search icon on the market state text, sized to its intrinsic bounds so
     * setCompoundDrawables can draw it.
     */
    private fun changeSkin() {
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(
            big_chart_middle_view,
            MarketTabConfig.isNightSkin
        )
        if (MarketTabConfig.isNightSkin) {
            rl_top_bar!!.setBackgroundColor(
                context.resources.getColor(R.color.night_base_bar)
            )
            rl_right!!.setBackgroundColor(
                context.resources.getColor(R.color.night_base_bar)
            )
        }

        val drawable1: Drawable =
            resources.getDrawable(R.drawable.bs_search_dark)
        drawable1.setBounds(
            0,
            0,
            drawable1.minimumWidth,
            drawable1.minimumHeight
        )
        mTvMktSts!!.setCompoundDrawables(drawable1, null, null, null)
    }

    /**
     * Whatever the five-day request does, the chart area is shown 2500 ms later, so the loading
     * spinner cannot stay up.
     */
    private fun closeLoading() {
        mHandler.postDelayed({ showKLine() }, 2500)
    }

    /**
     * Authority gates run first: without permission, or for a US OTC code without real-time
     * rights, the error view is shown and no timer starts. Otherwise intraday refreshes start
     * timer type 1 and K-line refreshes start type 2.
     */
    private fun handleHandlerMessage(message: Message): Boolean {
        if (!MarketDataAuthorityControl.isCanShowData(mStockInfo)) {
            showKLineError()
            return false
        }
        // 美股OTC无实时权限时不刷新
        if (ReportBase.isUSOTC(m_itemcode, mStockInfo!!.m_type)
            && !MarketDataAuthorityControl.isRealTimeUSOTC(context)
        ) {
            showKLineError()
            return false
        }
        when (message.what) {
            JUDGMENT_REFRESH -> {
                startTimer(1)
            }
            JUDGMENT_REFRESH_KLINE -> {
                startTimer(2)
            }
        }
        return false
    }

    /**
     * Routes the view model's intraday states. OLTimeState draws intraday data on the ol tab, or
     * starts the delayed five-day request on the first five-day load. FullInfoReportState and
     * TenDangInfoReportState refresh the title and chart. Each path except SnapIndexState ends in
     * registerStockInfo.
     */
    private fun onReportAndOLStateChanged(state: StockReportAndOLUIState) {
        when (state) {
            is StockReportAndOLUIState.OLTimeState -> {
                if (state.responseReportAndOL != null) {
                    if (mCurKLineType == "ol") {
                        refreshOlData(
                            responseReportAndOL,
                            false,
                            true
                        )
                    } else if (mCurKLineType == "5_ol" && isFirstResume) {
                        // Clears the first-load flag so later five-day loads call
                        // startExecReqReportAppointFS directly from execReqs.
                        isFirstResume = false
                        startExecReqReportAppointFS()
                    }
                    registerStockInfo()
                }
            }

            is StockReportAndOLUIState.FullInfoReportState -> {
                state.responseReportAndOL?.let {
                    // The full-info response becomes the shared object. Later RDS requests and the
                    // ten-level state therefore read this new instance.
                    responseReportAndOL = it
                    refreshOlData(it, false, true)
                    refreshStockData(responseReportAndOL)
                    registerStockInfo()
                }
            }

            is StockReportAndOLUIState.TenDangInfoReportState -> {
                responseReportAndOL.let {
                    refreshStockData(it)
                    refreshOlData(it, false, true)
                    // The ten-level state carries no data of its own and reads the shared
                    // response. Its report is required, and it is applied with the after-hours
                    // flag false.
                    updateBaoJiaData1(it.m_report!!, false)
                    registerStockInfo()
                }
            }

            is StockReportAndOLUIState.SnapIndexState -> {}
        }
    }

    /**
     * Draws five-day data only while the page is resumed and not on the ol tab, so a late five-day
     * result cannot cover a single-day chart. The loading dialog closes in every case.
     */
    private fun refresh5OlData(t: ResponseReportAndOL) {
        if (isPageResumed() && mCurKLineType != "ol") {
            updateOL(t)
            updateGrey(t)
        }
        closeLoadingDialog()
    }

    /**
     * Accepts an intraday response only while resumed. It rebuilds the full unit list, records the
     * spread type, seeds the detail panel once, draws OL data unless the five-day chart is
     * showing, caches the response and asks the handler to start the refresh timer. The loading
     * dialog closes even when the page is not resumed.
     */
    private fun refreshOlData(
        t: ResponseReportAndOL,
        isFromTimer: Boolean,
        isRefeshOl: Boolean
    ) {
        if (isPageResumed()) {
            val olData = t.m_ol
            // The chart reads m_allUnitsArr, so the single-day response exposes its own units
            // there.
            olData.m_allUnitsArr = olData.m_units

            mSpreadtype = t.m_itemBaseInfo.spreadtype

            if (!hasLoadingMingxiData) {
                hasLoadingMingxiData = true
                mBjMxHolder!!.setGrey(t.m_ol.m_grey)
                mBjMxHolder!!.setTradeTicks(t.m_ticks, t.m_report.m_prevclose)
            }

            // On the five-day tab the single-day data must not replace the five-day drawing, so
            // updateOL is skipped there.
            if (isRefeshOl) {
                if (mCurKLineType != "5_ol") {
                    updateOL(t)
                }
            }
            updateGrey(t)

            val report = t.m_report
            updateAnpanState(responseReportAndOL, report)
            // A direct (non-timer) result on the ol tab asks the detail panel to reload its trade
            // list.
            if (!isFromTimer && "ol" == mCurKLineType) {
                LogUtils.d("接收明细isfrom = false")
                mBjMxHolder!!.refreshDetail()
                FromTimer = true
            }

            mReportAndOLCache = t
            mHandler.sendEmptyMessage(JUDGMENT_REFRESH)
        }
        closeLoadingDialog()
    }

    /**
     * Handles K-line results from RDS or the presenter. A response is used only when both objects
     * exist and the request's m_count is not 400. It is drawn only while resumed and when its type
     * still matches the current tab. Full loads replace the cached entry for that type, and each
     * accepted response triggers a trading signal request and a timer start.
     */
    private fun refreshKlineData(
        t: ResponseReportAndKLine?,
        req: RequestReportAndKLine?,
        add: Boolean
    ) {
        if (t != null && req != null && req.m_count != 400) {
            if (isPageResumed() && TextUtils.equals(mCurKLineType, req.m_type)) {
                updateKLine(t, req.m_type!!, add)
            }
            if (t.m_units.size > 0) {
                // The first unit's date becomes the m_start cursor for the next load-more request;
                // on the minute tab its minute becomes endMin too.
                starttime = t.m_units[0].m_date.toString()
                if (TextUtils.equals(mCurKLineType, "minute")) {
                    endMin = t.m_units[0].m_minute.toString()
                }
                endTime = t.m_units[0].m_date.toString()
            } else {
                JToast.toastCheckFast(context, getString(R.string.nodata))
            }
            // Only full loads are cached. Appended pages would otherwise replace the full entry
            // with a partial one.
            if (!add) {
                if (mReportAndKLineCache != null) {
                    mReportAndKLineCache!!.remove(req.m_type)
                    mReportAndKLineCache!![req.m_type] = t
                }
            }
            execReqTradingSignal(mStockInfo!!.m_itemcode)
            mHandler.sendEmptyMessage(JUDGMENT_REFRESH_KLINE)
        }
    }

    /**
     * Updates the title from a full response: name with the true code of a dark stock, price, date
     * and time, market status text and state time. It also caches the report under this stock's
     * code.
     */
    private fun refreshStockData(t: ResponseReportAndOL) {
        val stockCode =
            StockUtil.getStockCode(StockDarkManager.returnDarkTrueCode(mStockInfo!!.m_itemcode))
        setStockName(stockCode, t.m_report.stockName)
        val report = t.m_report
        updateTitle(report, false)
        MarketQuoteHelper.getInstance()
            .setMarketStatusText(mTvMktSts, t.m_itemBaseInfo, mStockAndMarketType, t.m_marketStates)
        MarketQuoteHelper.getInstance().setMarketStateTime(
            mTvMktSts, mTvDate, mTvTime, t.m_ol.m_grey, t.m_itemBaseInfo.status, report
        )
        MarketQuoteHelper.getInstance().cacheItemReport(mStockInfo!!.m_itemcode, report)
    }

    /**
     * compareAndSet runs first, so the flag is claimed even when isSubscribeRDS is false, and no
     * later call registers until onResume, a session event or a reconnect resets it.
     */
    private fun registerStockInfo() {
        if (isExecuted.compareAndSet(false, true) && isSubscribeRDS) {
            viewModel!!.registerStockInfo(this, mStockInfo!!, false, "StockBigChartActivity")
        }
    }

    /**
     * Stores the grey flag and shows the quote/detail area only where isShowBj allows it. A null
     * response or null OL leaves everything unchanged.
     */
    private fun updateGrey(t: ResponseReportAndOL?) {
        if (t?.m_ol != null) {
            grey = t.m_ol.m_grey
            if (isShowBj()) {
                mRlBj!!.visibility = View.VISIBLE
            } else {
                mRlBj!!.visibility = View.GONE
            }
        }
    }

    /**
     * Dark codes force the response's grey flag to 1 before the dark-state time and watermark icon
     * are drawn. A null response does nothing.
     */
    private fun updateAnpanState(res: ResponseReportAndOL?, m_report: ItemReport) {
        if (res != null) {
            if (StockDarkManager.isDarkCode(mStockInfo!!.m_itemcode)) {
                res.m_ol.m_grey = 1
            }
            StockDarkManager.setDarkStateTimeAndWaterIcon(
                anpan_image!!, anpan_text!!, m_report, res.m_ol, isFutuAnpan
            )
        }
    }

    /**
     * Draws a K-line response. It sets the minute mode, or mode 0 plus the month flag, then gives
     * the chart the converted history, the report prices and today's RDS bar. The latest price, or
     * the previous close when that is NaN or 0, anchors the last bar. A non-empty type from the
     * response overwrites the stock's type.
     */
    private fun updateKLine(res: ResponseReportAndKLine?, type: String, add: Boolean) {
        if (res != null) {
            mCvKLine!!.setIs5OLFS(false)
            if (type == "minute") {
                mCvKLine!!.setKlineMinuteType(mCurrent_Kline_Minute_TYPE)
            } else {
                mCvKLine!!.setKlineMinuteType(0)
                mCvKLine!!.setIsYueKType(mRbYK!!.isChecked)
            }
            val report = res.m_report
            mCvKLine!!.setHistoryKLineData(
                MarketQuoteHelper.getInstance()
                    .convertKLineData(responseReportAndKLine, m_itemcode, mStockAndMarketType),
                report.m_prevclose
            )
            val m_type = res.m_itemBaseInfo.m_type
            if (!TextUtils.isEmpty(m_type)) {
                mStockInfo!!.m_type = m_type
            }
            mCvKLine!!.setReportInfo(
                ReportInfoBean(report.m_open, report.m_prevclose, report.m_high, report.m_low)
            )
            mCvKLine!!.setRDSTodayBeanData(res.todayBean)
            // 最新价无效时用昨收
            var zxj = mStockInfo!!.m_zxj
            if (mStockInfo!!.m_zxj.isNaN() || mStockInfo!!.m_zxj == 0f) {
                zxj = mStockInfo!!.m_prevclose
            }
            mCvKLine!!.setKLineData(
                mStockInfo!!.m_itemcode,
                zxj,
                report.m_prevclose,
                res.m_itemBaseInfo.m_listingdate,
                res.m_units,
                mCurKLineType,
                add,
                mStockInfo!!.m_type
            )
            showKLine()
        }
    }

    /**
     * Always feeds the response to the chart's calculation. The five-day tab draws against
     * close5FSPrice; the ol tab draws against the report's previous close and requests buy/sell
     * dots for the response's date. Last, the chart is left visible with the authority text.
     */
    private fun updateOL(res: ResponseReportAndOL?) {
        if (res == null) {
            return
        }
        mCvKLine!!.setCaculateOLData(res)
        val itemcode: String = mStockInfo!!.m_itemcode
        val stockType: String = mStockInfo!!.m_type
        if (TextUtils.equals(mCurKLineType, "ol") ||
            TextUtils.equals(mCurKLineType, "5_ol")
        ) {
            if (TextUtils.equals(mCurKLineType, "5_ol")) {
                mCvKLine!!.setOLData(
                    itemcode,
                    stockType,
                    res.m_ol,
                    close5FSPrice
                )
            } else {
                mCvKLine!!.setOLData(itemcode, stockType, res.m_ol, res.m_report.m_prevclose)
                LogUtils.tag("setDataOL").d(res.m_ol.m_date)
                res.m_ol?.let {
                    requestBuySellDotData(it.m_date)
                }
            }
        }

        showKLineError(1, MarketDataAuthorityControl.getAuthorityControlToString(context, mStockInfo))
    }

    /**
     * For US codes the report is cleaned first. Options are cleaned without option permission, OTC
     * codes without real-time permission, and other US codes go through isNeedClearUSReport.
     * Reports for other markets pass through unchanged.
     */
    private fun updateTitle(report: ItemReport, isFromSocket: Boolean) {
        var itemReport = report
        if (ReportBase.isUS(itemReport.stockCode)) {
            if (ReportBase.isUSOption(mStockInfo)) {
                if (!MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                    itemReport = StockSocketParser.cleanReportData(itemReport)
                }
            } else if (ReportBase.isUSOTC(itemReport.stockCode, mStockInfo?.m_type)
                && !MarketDataAuthorityControl.isRealTimeUSOTC(context)
            ) {
                itemReport = StockSocketParser.cleanReportData(itemReport)
            } else {
                itemReport = StockSocketParser.isNeedClearUSReport(itemReport)
            }
        }
        updateTitleData(itemReport)
    }

    /**
     * Fills price, date and time. The price is coloured by its change against the previous close
     * and shown as "--" when it is NaN or 0. The date shows as MM-dd only when its digits contain
     * the current year's digits, and the time only when positive. The report's previous close is
     * stored on mStockInfo for tick and K-line use.
     */
    private fun updateTitleData(report: ItemReport) {
        if (!report.m_nominal.isNaN() && report.m_nominal != 0f) {
            val change = report.m_nominal - report.m_prevclose
            mTvPrice!!.setTextColor(mStyle!!.getColor(change))
            mTvPrice!!.text = ReportBase.formatPrice(
                mStockInfo!!.m_itemcode, report.m_nominal, mStockInfo!!.m_type
            )
        } else {
            mTvPrice!!.text = "--"
        }
        val year = "" + Calendar.getInstance().get(Calendar.YEAR)
        val date = "" + report.m_date
        if (report.m_date > 0 && date.contains(year)) {
            mTvDate!!.text = JDate.getFormatDate(report.m_date, "MM-dd")
        } else {
            mTvDate!!.text = "--"
        }
        if (report.m_time <= 0) {
            mTvTime!!.text = "--"
        } else {
            mTvTime!!.text = JDate.getFormatTime(report.m_time, "HH:mm:ss")
        }
        updateAnpanState(mReportAndOLCache, report)
        mViewHolder!!.setReport(report, mStockAndMarketType)
        mStockInfo!!.m_prevclose = report.m_prevclose
    }

    /**
     * Chart visible, error text and spinner hidden.
     */
    private fun showKLine() {
        mTvKLineError!!.visibility = View.INVISIBLE
        mLlKLine!!.visibility = View.VISIBLE
        mIvKLineLoading!!.visibility = View.INVISIBLE
    }

    /**
     * Error text visible, chart and spinner hidden.
     */
    private fun showKLineError() {
        mTvKLineError!!.visibility = View.VISIBLE
        mLlKLine!!.visibility = View.INVISIBLE
        mIvKLineLoading!!.visibility = View.INVISIBLE
    }

    /**
     * @param type 1：显示K线区域并显示提示文字
     */
    private fun showKLineError(type: Int, msg: String) {
        // The chart and spinner are hidden first. Type 1 then brings the chart back and shows msg
        // in the error text over it; other types leave only the error text visible.
        mTvKLineError?.visibility = View.VISIBLE
        mLlKLine?.visibility = View.INVISIBLE
        mIvKLineLoading?.visibility = View.INVISIBLE

        if (type == 1) {
            mLlKLine?.visibility = View.VISIBLE
            mTvKLineError?.text = msg
        } else {
            mLlKLine?.visibility = View.INVISIBLE
        }
    }

    /**
     * Spinner visible, chart and error text hidden.
     */
    private fun showKLineLoading() {
        mTvKLineError!!.visibility = View.INVISIBLE
        mLlKLine!!.visibility = View.INVISIBLE
        mIvKLineLoading!!.visibility = View.VISIBLE
    }

    /**
     * Requests data for the current tab. The ol tab needs HK index permission for HK codes and
     * then requests intraday data. The five-day tab needs RDS, draws cached five-day data or shows
     * loading, then requests. K-line tabs request OL data first (the K-line request follows 50 ms
     * later) when the chart has none or the caller asks, otherwise only K-lines.
     */
    private fun execReqs(isNeedRequestOl: Boolean) {
        if ("ol" == mCurKLineType) {
            mCvKLine!!.setIs5OLFS(false)
            if (ReportBase.isHK(mStockInfo!!.m_itemcode)) {
                if (!MarketDataAuthorityControl.isShowHKIndexDataInRealMarket(mStockInfo!!.m_itemcode)) {
                    showKLineError()
                    return
                }
            }
            execReqReportAndOL(isFromTimer = false)
        } else if ("5_ol" == mCurKLineType) {
            if (isConnectRDS) {
                mCvKLine!!.setIs5OLFS(true)
                if (nCacheDaysResponseReportAndOL != null) {
                    refresh5OlData(nCacheDaysResponseReportAndOL!!)
                } else {
                    showKLineLoading()
                }

                // On the first load the single-day OL request goes first, and the five-day request
                // starts from onReportAndOLStateChanged when its state arrives. Later loads start
                // the five-day request at once.
                if (isFirstResume) {
                    execReqReportAndOL(true)
                } else {
                    startExecReqReportAppointFS()
                }
                closeLoading()
            } else {
                showKLineError()
            }
        } else {
            mCvKLine!!.setIs5OLFS(false)
            if (mCvKLine!!.isOlEmpty || isNeedRequestOl) {
                execReqReportAndOL(false)
                mHandler.postDelayed({ execReqKLineDelayed() }, 50)
            } else {
                execReqReportAndKLine(false)
            }
        }
    }

    /**
     * Recomputes the RDS flags, where US OTC follows real-time permission, and stops for stocks
     * that blockAnpanStock blocks. With RDS it asks for ten-level quotes, full info and the
     * snapshot. Without RDS it asks only for full info, for US codes when the close price is
     * enabled or for A shares, because && binds tighter than ||. Then it loads the current tab.
     */
    private fun execReqData() {
        isConnectRDS = MarketDataAuthorityControl.isConnectRDS(mStockInfo!!.m_itemcode)
        isSubscribeRDS = MarketDataAuthorityControl.isSubscribeRDS(mStockInfo)
        // 美股OTC按实时权限决定是否连接RDS
        if (ReportBase.isUSOTC(mStockInfo!!.m_itemcode, mStockInfo!!.m_type)) {
            isConnectRDS = MarketDataAuthorityControl.isRealTimeUSOTC(context)
        }

        val instance = MarketQuoteHelper.getInstance()
        if (instance.blockAnpanStock(mStockInfo!!.m_itemcode, true)) {
            return
        }
        if (isConnectRDS) {
            viewModel!!.getStockTenDangReportByRDS(responseReportAndOL, mStockInfo!!.m_itemcode)
            viewModel!!.getStockReportFullInfo(responseReportAndOL, mStockInfo!!.m_itemcode)
            viewModel!!.requestSnapshotBADataByRDS(mStockInfo!!.m_itemcode)
        } else {
            if (VersionBConfig.isShowUSClosePrice() && ReportBase.isUS(m_itemcode) || ReportBase.isAStock(
                    m_itemcode
                )
            ) {
                viewModel?.getStockReportFullInfo(responseReportAndOL, m_itemcode)
            }
        }

        execRefreshPage(false)
    }

    /**
     * Builds a 200-unit request for the current type and adjustment. It draws cached data 200 ms
     * later on a full load, or shows loading. Minute data goes to the RDS view model or the
     * presenter; other types always go to getHistoryKlineDataByRDS. US OTC without real-time
     * permission shows the error view and requests nothing.
     */
    private fun execReqReportAndKLine(add: Boolean) {
        // Must be set before the request, because the LiveData observer reads it to tell an append
        // from a full load.
        klineLeftScrollEnd = add
        if (ReportBase.isUSOTC(mStockInfo!!.m_itemcode, mStockInfo!!.m_type)
            && !MarketDataAuthorityControl.isRealTimeUSOTC(context)
        ) {
            showKLineError()
            return
        }
        requestReportAndKLine = RequestReportAndKLine()
        JybApiUtils.putSession(context, requestReportAndKLine)
        requestReportAndKLine!!.m_itemcode = mStockInfo!!.m_itemcode
        requestReportAndKLine!!.m_type = mCurKLineType
        requestReportAndKLine!!.m_count = 200
        if (TextUtils.equals(mCurKLineType, "minute")) {
            requestReportAndKLine!!.m_count = 200
        }
        requestReportAndKLine!!.m_fq = mCurFuQuanType
        requestReportAndKLine!!.min = mCurrent_Kline_Minute_TYPE
        // A load-more starts from the first date of the last response, and a full load sends an
        // empty start. Minute pages also send endMin.
        if (add) {
            requestReportAndKLine!!.m_start = starttime
        } else {
            requestReportAndKLine!!.m_start = ""
        }
        if (add && TextUtils.equals(mCurKLineType, "minute")) {
            requestReportAndKLine!!.endMin = endMin
        }
        if (mReportAndKLineCache != null) {
            if (mReportAndKLineCache!![requestReportAndKLine!!.m_type] != null) {
                if (!add) {
                    showKLineLoading()
                    // 先用缓存展示
                    mHandler.postDelayed({
                        updateKLine(
                            mReportAndKLineCache!![requestReportAndKLine!!.m_type],
                            requestReportAndKLine!!.m_type!!,
                            false
                        )
                    }, 200)
                }
            } else {
                showKLineLoading()
            }
        } else {
            showKLineLoading()
        }
        if (TextUtils.equals(mCurKLineType, "minute")) {
            if (isConnectRDS) {
                val requestReportAndKLineMinute = StockMainPageHelper.getRequestReportAndKLineMinute(
                    m_itemcode!!,
                    mCurKLineType!!,
                    mCurFuQuanType,
                    mCurrent_Kline_Minute_TYPE,
                    klineLeftScrollEnd,
                    starttime,
                    endMin
                )
                viewModel!!.getStockKlineMinuteData(
                    requestReportAndKLineMinute,
                    klineLeftScrollEnd,
                    responseReportAndKLine
                )
                return
            }
            // Without RDS, the minute request is dropped for codes that
            // isNotInChinaAndHKIndexNoRequestData flags.
            if (MarketDataAuthorityControl.isNotInChinaAndHKIndexNoRequestData(m_itemcode)) {
                return
            }
            stockBigChartPresenter!!.requestKLine(requestReportAndKLine, add)
            return
        }
        viewModel!!.getHistoryKlineDataByRDS(
            responseReportAndKLine,
            m_itemcode,
            mCurKLineType!!,
            mCurFuQuanType,
            starttime,
            endTime,
            klineLeftScrollEnd
        )
    }

    /**
     * Shows loading when no intraday data is cached yet, otherwise redraws the cache at once on
     * the ol tab, and then requests fresh data.
     */
    private fun execReqReportAndOL(isFromTimer: Boolean) {
        if (mReportAndOLCache == null) {
            showKLineLoading()
        } else if (mCurKLineType == "ol") {
            updateOL(mReportAndOLCache)
        }
        requestRDSOlData()
    }

    /**
     * With RDS the view model fills the shared response. Without RDS nothing is requested, and
     * outside the trade book build the chart shows the authority message.
     */
    private fun requestRDSOlData() {
        if (isConnectRDS) {
            viewModel!!.getStockOLData(responseReportAndOL, mStockInfo!!.m_itemcode, mStockInfo!!)
            return
        }
        if (!BaseApplication.isTradeBook()) {
            showKLineError(
                1,
                MarketDataAuthorityControl.getAuthorityControlToString(context, mStockInfo)
            )
        }
    }

    private fun execReqTradingSignal(stock_code: String) {
        stockBigChartPresenter!!.requestTradingSignal(stock_code)
    }

    /**
     * Resets the parser's paging statics (isOver, needLoadMoreDays) before asking for the newest
     * five days with empty end cursors. isNDaysFSRequesting stops overlapping requests until
     * onRefreshNDayOLData clears it.
     */
    private fun startExecReqReportAppointFS() {
        if (!isNDaysFSRequesting) {
            isNDaysFSRequesting = true
            RDSSocketParser.isOver = false
            RDSSocketParser.needLoadMoreDays = 0
            execReqReportAppointFS("", "")
        }
    }

    private fun execReqReportAppointFS(end: String, endMin: String) {
        viewModel!!.execReqReportAppointFS(mStockInfo!!, m_itemcode!!, end, endMin)
    }

    /**
     * A failure is shown only while resumed, for the tab on screen, and only when that tab has no
     * cached response to keep showing. mReportAndKLineCache is never null after onResume.
     */
    private fun onKlineFail(m_type: String) {
        if (isPageResumed() && TextUtils.equals(mCurKLineType, m_type)) {
            if (mReportAndKLineCache!![m_type] == null) {
                showKLineError()
            }
        }
    }

    /**
     * Before the first accepted intraday response the detail panel shows its load-fail state. The
     * ol tab shows the error view only when no intraday data is cached.
     */
    private fun onOlRequestFail() {
        if (isPageResumed() && !hasLoadingMingxiData) {
            mBjMxHolder!!.showLoadFail()
        }
        if (isPageResumed() && mCurKLineType == "ol" && mReportAndOLCache == null) {
            showKLineError()
        }
        closeLoadingDialog()
    }

    /**
     * 请求买卖大单的数据
     */
    private fun requestBuySellDotData(date: Int = 0) {
        if (mStockInfo != null) {
            val finalDate = if (mCurKLineType == "ol") {
                if (date > 0) {
                    currentFsBuySellDotDate = date
                }
                if (date == 0) {
                    if (currentFsBuySellDotDate > 0) {
                        currentFsBuySellDotDate
                    } else {
                        date
                    }
                } else {
                    date
                }
            } else {
                date
            }
            BuySellDotApi.requestBuySellDotDataForOlAndKline(
                this, mCurKLineType!!, mStockInfo!!.m_itemcode, finalDate,
                object : OnBuySellDotDataCallBack {
                    override fun onSuccess(
                        datas: ArrayList<BrokersBuySellDotListEntity>?,
                        isOL: Boolean
                    ) {
                        if (mCvKLine != null && datas != null) {
                            mCvKLine!!.setBuySellDotList(datas, isOL)
                        }
                    }
                },
                isUSRegularStock = mStockInfo != null && ReportBase.isUSZhengGuCode(mStockInfo)
            )
        }
    }

    /**
     * Prepares 10 empty book levels per side, shows or hides the quote area and dark toggle for
     * this stock, and checks the radio matching the starting tab. A minute start also loads the
     * saved period. It then requests dots and the cost price.
     */
    private fun initData() {
        for (i: Int in 0 until 10) {
            buyDataList.add(BuySellLevelBean())
            sellDataList.add(BuySellLevelBean())
        }
        mStockReportLogic = StockDataRepository.getInstance()

        val isShowBj: Boolean = isShowBj()

        if (isShowBj) {
            mRlBj!!.visibility = View.VISIBLE
        } else {
            mRlBj!!.visibility = View.GONE
        }

        if (MarketQuoteHelper.isAnpanSupportedType(mStockAndMarketType, mStockInfo!!.m_itemcode)) {
            mRg_bj!!.visibility = View.VISIBLE
        } else {
            mRg_bj!!.visibility = View.GONE
        }

        isShowIndexView()

        if ("ol" == mCurKLineType) {
            mRbFS!!.isChecked = true
            doubleClickFS = true
        } else if ("day" == mCurKLineType) {
            mRbRK!!.isChecked = true
        } else if ("week" == mCurKLineType) {
            mRbZK!!.isChecked = true
        } else if ("month" == mCurKLineType) {
            mRbYK!!.isChecked = true
        } else if ("5_ol" == mCurKLineType) {
            mRb5FS!!.isChecked = true
            // The five-day tab hides the indicator row and quote area straight after the radio is
            // checked.
            dealNDayViewLayout()
        } else if ("minute" == mCurKLineType) {
            rb_minute!!.isChecked = true
            doubleClickMinute = true
            mCurrent_Kline_Minute_TYPE = QuoteCommonUtils.getMinuteType(context)
            setMinuteText()
        }

        setRbTextStyle(this.checkedId)

        requestBuySellDotData()
        queryStockCostPrice()
    }

    /**
     * Reads the last broker saved for this user, upper-cased, and only when it matches the tgm_key
     * string (case ignored) asks the IB trade router for this stock's cost price. A non-empty
     * result is drawn on the chart; errors and a missing router are ignored.
     */
    fun queryStockCostPrice() {
        val broker = JPreferences.getInstance(context).getString(
            "my_last_broker_h",
            AccountUtils.getUserId(context), ""
        ).uppercase(Locale.getDefault())
        if (broker.equals(
                BaseApplication.baseContext.resources.getString(com.evdevan.comm.R.string.tgm_key),
                true
            )
        ) {
            val router =
                ServiceLocator.getInstance().getService(IBTradeRouter::class.java)
            //判断Router 是否为空
            router?.queryStockCostPrice(broker, m_itemcode, object : CallBack<String> {  //获取成本价
                override fun onSuccess(price: String) {
                    if (!TextUtils.isEmpty(price)) {
                        mCvKLine!!.setCostPrice(JNumber.getFloat(price))
                    }
                }

                override fun onError(code: String, msg: String) {
                }
            })
        }
    }

    /**
     * Puts the label for the current minute period on the minute tab. Any value other than 1, 5,
     * 15, 30 or 60 returns and leaves the text as it was.
     */
    private fun setMinuteText() {
        val stockRes = when (mCurrent_Kline_Minute_TYPE) {
            1 -> {
                R.string.stock_one_minite
            }
            5 -> {
                R.string.stock_5_minite
            }
            15 -> {
                R.string.stock_15_minite
            }
            30 -> {
                R.string.stock_30_minite
            }
            60 -> {
                R.string.stock_60_minite
            }
            else -> return
        }
        rb_minute?.setText(stockRes)
    }

    /**
     * Binds the adjustment row. It is hidden for indexes and for market type 12. A saved type
     * other than 0 is restored and checks its radio. The change listener is attached only after
     * that, so restoring the saved choice does not trigger a reload.
     */
    private fun initFuQuanView() {
        index_zhibiao_linearlayout = findViewById(R.id.index_zhibiao_linearlayout)
        fuquan_layout = findViewById(R.id.fuquan_layout)
        rgFuquan = findViewById(R.id.rg_fuquan)
        rbBfq = findViewById(R.id.rb_bfq)
        rbQfq = findViewById(R.id.rb_qfq)
        rbHfq = findViewById(R.id.rb_hfq)

        if (ReportBase.isStockIndex(mStockAndMarketType) || mStockAndMarketType == 12) {
            fuquan_layout?.visibility = View.GONE
        } else {
            fuquan_layout?.visibility = View.VISIBLE
        }
        val fuxuanType =
            QuoteCommonUtils.getFuxuanType(context, 0)
        if (fuxuanType != 0) {
            mCurFuQuanType = fuxuanType
            if (fuxuanType == -1) {
                rbBfq?.isChecked = true
            } else if (fuxuanType == 1) {
                rbQfq?.isChecked = true
            } else if (fuxuanType == 2) {
                rbHfq?.isChecked = true
            }
        }

        rgFuquan?.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            onFuQuanCheckedChanged(
                group,
                checkedId
            )
        })
    }

    /**
     * True only for US codes that are not options while the intraday or five-day tab is shown;
     * requestUsNightPushDateIfNeeded does nothing otherwise.
     */
    private fun isNeedUsNightPushDate(): Boolean {
        return mStockInfo != null && ReportBase.isUS(m_itemcode) && !ReportBase.isUSOption(mStockInfo)
                && (mCurKLineType == "ol" || mCurKLineType == "5_ol")
    }

    /**
     * True only for US regular codes when the current panhou type is 3, with -1 meaning "use the
     * locally stored type". Push handlers return early while it is true.
     */
    private fun isUSNightPeriod(): Boolean {
        val stockInfo = mStockInfo ?: return false
        if (!ReportBase.isUSZhengGuCode(stockInfo)) return false
        val curPanHouType = StockUtil.getCurrentPanHouType().let {
            if (it == -1) StockUtil.getLocalPanHouType() else it
        }
        return curPanHouType == 3
    }

    /**
     * 是否显示指标区域（分时、5日分时不显示）
     */
    private fun isShowIndexView() {
        val showFuQuan = isShowFuQuan()
        if (showFuQuan) {
            chartKlineSMAViewHolder!!.setSMAVisible(View.VISIBLE)
            index_zhibiao_linearlayout!!.visibility = View.VISIBLE
        } else {
            chartKlineSMAViewHolder!!.setSMAVisible(View.GONE)
            index_zhibiao_linearlayout!!.visibility = View.GONE
        }
    }

    /**
     * The quote/detail area appears only on the ol tab: for HK codes when HK index data may be
     * shown, for SH, SZ and US codes always, and never for other markets.
     */
    private fun isShowBj(): Boolean {
        return if ("ol" == mCurKLineType) {
            when {
                ReportBase.isHK(mStockInfo!!.m_itemcode) -> {
                    if (ReportBase.isHK(mStockInfo!!.m_itemcode)) {
                        MarketDataAuthorityControl.isShowHKIndexDataInRealMarket(mStockInfo!!.m_itemcode)
                    } else {
                        true
                    }
                }
                ReportBase.isSH(mStockInfo!!.m_itemcode) -> {
                    true
                }
                ReportBase.isSZ(mStockInfo!!.m_itemcode) -> {
                    true
                }
                ReportBase.isUS(mStockInfo!!.m_itemcode) -> {
                    true
                }
                else -> {
                    false
                }
            }
        } else {
            false
        }
    }

    /**
     * 是否显示复权 分时周期不显示
     */
    private fun isShowFuQuan(): Boolean {
        // Every tab other than the two intraday ones counts as a K-line tab.
        return "ol" != mCurKLineType && "5_ol" != mCurKLineType
    }

    /**
     * Attaches the listeners. A tab change clears dots and selection, saves the new type, resets
     * right-edge tracking, updates area visibility and text style, and reloads 20 ms later with OL
     * data. The chart callbacks handle dot taps, long presses, and the left-edge load-more.
     */
    private fun setListeners() {
        mIbClose!!.setOnClickListener(this)
        binding!!.rlBuySellDot.setOnClickListener {
            onBuySellDotViewClicked(it)
        }
        searchPopwindow!!.setOnSearchItemClickListener(this)
        mRgKLine!!.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                removeBuySellDot()
                mCvKLine?.clearSelection()
                mCurKLineType = getKLineType(checkedId)
                QuoteCommonUtils.saveKlineType(context, mCurKLineType)
                chartKlineSMAViewHolder!!.checkedId = checkedId

                //委买委卖数据，跟随周期变化
                val isShowBj = isShowBj()
                if (isShowBj) {
                    mRlBj!!.visibility = View.VISIBLE
                } else {
                    mRlBj!!.visibility = View.GONE
                }

                klineScrollRightEnd = true

                isShowIndexView()
                if ("5_ol" == mCurKLineType) {
                    dealNDayViewLayout()
                }

                setRbTextStyle(checkedId)
                mHandler.postDelayed(Runnable { execRefreshPage(true) }, 20)
                requestBuySellDotData()

                queryStockCostPrice()
            }
        })

        zhiBiaoViewHolder!!.setBolls(mCvKLine!!)
        mCvKLine!!.setOnBottomViewClickListener(this)
        mCvKLine!!.setClickListener(object : ChartClickListener() {
            override fun onChartClick() {
                super.onChartClick()
                removeBuySellDot()
            }

            override fun onChartClickBuySellDot(sellDotListEntity: BrokersBuySellDotListEntity) {
                super.onChartClickBuySellDot(sellDotListEntity)
                initBuySellDotViewHolder(sellDotListEntity)
            }

            override fun onKlineLongClick(
                dateStr: String?,
                time: String,
                isSelected: Boolean
            ) {
                super.onKlineLongClick(dateStr, time, isSelected)
                if ("minute" != mCurKLineType) {
                    longClickShowBuySellDetail(dateStr, time, isSelected, false)
                }
            }

            override fun onOLLongClick(dateStr: String, isSelected: Boolean) {
                super.onOLLongClick(dateStr, isSelected)
                longClickShowBuySellDetail(dateStr, "", isSelected, true)
            }
        })

        mCvKLine!!.setOnScrollEndListener(object : ScrollEndListener() {
            override fun onScrollLeftEnd() {
                LogUtil.e("StockBigChartActivity", "onScrollEnd${System.currentTimeMillis()}   $scrollLeftTime")
                // Throttles load-more. Edge events at 500 ms after the last accepted one are
                // ignored, while one at 1200 ms is accepted and resets scrollLeftTime. Intraday
                // tabs never load more.
                if (System.currentTimeMillis() - scrollLeftTime > 1000) {
                    LogUtil.e("StockBigChartActivity", "onScrollLeftEnd")
                    scrollLeftTime = System.currentTimeMillis()
                    if ("ol" != mCurKLineType && "5_ol" != mCurKLineType) {
                        klineLeftScrollEnd = true
                        execReqReportAndKLine(true)
                    }
                }
            }

            override fun onScrollRightEnd(scrollRightEnd: Boolean) {
                val previousRightEnd = klineScrollRightEnd
                klineScrollRightEnd = scrollRightEnd
            }
        })

        mCvKLine!!.setOnGetSmaDataListener(chartKlineSMAViewHolder)
    }

    /**
     * On the five-day tab the indicator row and the quote/detail area are hidden.
     */
    private fun dealNDayViewLayout() {
        index_zhibiao_linearlayout!!.visibility = View.GONE
        mRlBj!!.visibility = View.GONE
    }

    /**
     * Shows the buy/sell dot bar for a long-pressed bar or intraday point when the tab supports
     * dots and the date is non-empty. Intraday uses the chart's intraday list with the date
     * prefixed by the chart, and K-lines use the history list. If nothing matches, or the press
     * ended, a delayed hide is scheduled.
     */
    private fun longClickShowBuySellDetail(
        dateStr: String?,
        time: String,
        isSelected: Boolean,
        isOL: Boolean
    ) {
        LogUtils.d(
            "longClickShowBuySellDetail:"
                    + "dateStr:$dateStr  time:$time  isSelected:$isSelected  isOL:$isOL"
        )
        if (isSelected && BuySellDotDrawer.sharedInstance()
                .isSupportedPeriod(mCurKLineType) && mCvKLine != null
        ) {
            if (!TextUtils.isEmpty(dateStr)) {
                val buySellDotListEntities =
                    if (isOL) {
                        mCvKLine!!.buySellDotListEntities
                    } else {
                        mCvKLine!!.getBuySellDotHistoryForChart()
                    }
                if (buySellDotListEntities != null) {
                    var selectDate = dateStr!!
                    if (isOL) {
                        selectDate = mCvKLine!!.prefixText(selectDate)
                    }
                    // The pair holds the dot entries for the selected date within the visible
                    // index range and the broker count shown with them.
                    val pair = BuySellDotUtils.findBuySellDotByDateLastElements(
                        buySellDotListEntities, selectDate,
                        mCurKLineType!!, mCvKLine!!.startIndex, mCvKLine!!.endIndex,
                    )
                    val selectBrokerBuySellDotList = pair.first
                    val brokerCount = pair.second
                    if (selectBrokerBuySellDotList != null) {//选中的有大单数据
                        buySellInfoVersion++
                        currentSelectTime = selectDate
                        binding!!.tvBuySellDotTitle.text = getString(R.string.trade_chengjiao)
                        binding!!.rlBuySellDot.isEnabled = true
                        binding!!.ivBuySellDotArrow.visibility = View.VISIBLE
                        ChangeSkinUtils.getInstance(context)
                            .setBase999Color(binding!!.tvBuySellDotBroker, BaseConfig.IS_NIGHT_SKIN)
                        binding!!.ivBuySellDotArrow.setColorFilter(binding!!.tvBuySellDotBroker.currentTextColor)
                        binding!!.rlBuySellDot.visible()
                        val list = BuySellDotUtils.findShowDealOrder(selectBrokerBuySellDotList)
                        BuySellDotUtils.setBuySellDotData(
                            list,
                            brokerCount,
                            m_itemcode!!,
                            binding!!.tvBuySellDotBroker,
                            binding!!.tvBuySellDotBuy,
                            binding!!.tvBuySellDotSell,
                        )
                    } else {
                        setBuSellBarGo(isOL)
                    }
                } else {
                    setBuSellBarGo(isOL)
                }
            }
        } else {
            setBuSellBarGo(isOL)
        }
    }

    /**
     * Schedules hiding the bar after 3500 ms for intraday or 50 ms for K-lines. The hide is
     * skipped if buySellInfoVersion changed meanwhile.
     */
    private fun setBuSellBarGo(isOL: Boolean) {
        buySellInfoVersion++
        val version: Long = buySellInfoVersion
        RxJavaUtils.delayTime((if (isOL) 3500 else 50).toLong()) {
            if (buySellInfoVersion == version) {
                // 隐藏买卖点显示视图
                removeBuySellDot()
            }
        }
    }

    /**
     * The panhou popup is built once per activity and reused. It is shown under the intraday tab,
     * offset by the tab bar height.
     */
    fun showSelectUSPanHouPop() {
        if (panHouTypePopWindow == null) {
            panHouTypePopWindow = PanHouPopWindow(context, true).apply {
                setStockCode(m_itemcode)
            }
            panHouTypePopWindow?.setListener { value: Int, topTitle: String? ->
                onPanHouTypeSelected(value, topTitle)
            }
        }
        panHouTypePopWindow?.let {
            it.showWithOffset(mRbFS, binding!!.llKlineTab.measuredHeight)
        }
    }

    /**
     * Stores the chosen panhou type globally and in preferences, relabels the intraday tab, resets
     * the detail panel's previous close for the new state, reloads intraday data and refreshes the
     * trade list.
     */
    private fun onPanHouTypeSelected(currentPanHouType: Int, topTitle: String?) {
        removeBuySellDot()
        StockUtil.currentPanHouType = currentPanHouType
        mRbFS?.text = topTitle
        JPreferences.getInstance(context).setInt("flag_select_usstatus", currentPanHouType)
        updateFenJiaDetailUSPanHouPreClose(mStockInfo)
        execReqReportAndOL(false)
        mBjMxHolder?.refreshDetail()
    }

    /**
     * isShowPopWindow stops a second popup while one is open, and dismissing clears it. Each
     * opening builds a new popup. Choosing a period saves it, relabels the tab and reloads the
     * page without forcing an OL request.
     */
    private fun showSelectMinutePop() {
        if (isShowPopWindow) return
        isShowPopWindow = true
        val minutePopWindow = MinutePeriodPopup(context, true, true)
        stockSelectMinutePopWindow = minutePopWindow
        minutePopWindow.showWithOffset(
            rb_minute,
            binding!!.llKlineTab.measuredHeight
        )
        stockSelectMinutePopWindow?.setOnDismissListener {
            isShowPopWindow = false
        }
        stockSelectMinutePopWindow?.setOnMinuteSelectedListener { minuteType, title ->
            QuoteCommonUtils.saveMinuteType(context, minuteType)
            mCurrent_Kline_Minute_TYPE = minuteType
            setMinuteText()
            showKLineLoading()
            execRefreshPage(false)
        }
    }

    /**
     * Makes the checked tab bold and the others normal. The checks run in a fixed order, and if no
     * tab is checked the styles stay as they are.
     */
    fun setRbTextStyle(i: Int = 0) {
        if (binding!!.rbFs.isChecked) {
            setTextStyle(binding!!.rbFs, Typeface.BOLD)
            setTextStyle(binding!!.rb5fs, Typeface.NORMAL)
            setTextStyle(binding!!.rbRk, Typeface.NORMAL)
            setTextStyle(binding!!.rbZk, Typeface.NORMAL)
            setTextStyle(binding!!.rbYk, Typeface.NORMAL)
            setTextStyle(binding!!.rbMinute, Typeface.NORMAL)
        } else if (binding!!.rb5fs.isChecked) {
            setTextStyle(binding!!.rb5fs, Typeface.BOLD)
            setTextStyle(binding!!.rbMinute, Typeface.NORMAL)
            setTextStyle(binding!!.rbFs, Typeface.NORMAL)
            setTextStyle(binding!!.rbRk, Typeface.NORMAL)
            setTextStyle(binding!!.rbZk, Typeface.NORMAL)
            setTextStyle(binding!!.rbYk, Typeface.NORMAL)
        } else if (binding!!.rbRk.isChecked) {
            setTextStyle(binding!!.rbRk, Typeface.BOLD)
            setTextStyle(binding!!.rbMinute, Typeface.NORMAL)
            setTextStyle(binding!!.rbFs, Typeface.NORMAL)
            setTextStyle(binding!!.rb5fs, Typeface.NORMAL)
            setTextStyle(binding!!.rbZk, Typeface.NORMAL)
            setTextStyle(binding!!.rbYk, Typeface.NORMAL)
        } else if (binding!!.rbYk.isChecked) {
            setTextStyle(binding!!.rbYk, Typeface.BOLD)
            setTextStyle(binding!!.rbMinute, Typeface.NORMAL)
            setTextStyle(binding!!.rbFs, Typeface.NORMAL)
            setTextStyle(binding!!.rbRk, Typeface.NORMAL)
            setTextStyle(binding!!.rbZk, Typeface.NORMAL)
            setTextStyle(binding!!.rb5fs, Typeface.NORMAL)
        } else if (binding!!.rbZk.isChecked) {
            setTextStyle(binding!!.rbZk, Typeface.BOLD)
            setTextStyle(binding!!.rbMinute, Typeface.NORMAL)
            setTextStyle(binding!!.rbFs, Typeface.NORMAL)
            setTextStyle(binding!!.rbRk, Typeface.NORMAL)
            setTextStyle(binding!!.rbYk, Typeface.NORMAL)
            setTextStyle(binding!!.rb5fs, Typeface.NORMAL)
        } else if (binding!!.rbMinute.isChecked) {
            setTextStyle(binding!!.rbMinute, Typeface.BOLD)
            setTextStyle(binding!!.rbFs, Typeface.NORMAL)
            setTextStyle(binding!!.rb5fs, Typeface.NORMAL)
            setTextStyle(binding!!.rbRk, Typeface.NORMAL)
            setTextStyle(binding!!.rbZk, Typeface.NORMAL)
            setTextStyle(binding!!.rbYk, Typeface.NORMAL)
        }
    }

    private fun setTextStyle(rbFs: RadioButton, typeface: Int) {
        rbFs.setTypeface(Typeface.defaultFromStyle(typeface))
    }

    /**
     * Maps a tab radio id to its K-line type and clears both tap flags. An unknown id falls back
     * to "ol".
     */
    private fun getKLineType(checkedId: Int): String {
        if (R.id.rb_fs == checkedId) {
            doubleClickMinute = false
            doubleClickFS = false
            return "ol"
        } else if (R.id.rb_5fs == checkedId) {
            doubleClickMinute = false
            doubleClickFS = false
            return "5_ol"
        } else if (R.id.rb_rk == checkedId) {
            doubleClickMinute = false
            doubleClickFS = false
            return "day"
        } else if (R.id.rb_zk == checkedId) {
            doubleClickMinute = false
            doubleClickFS = false
            return "week"
        } else if (R.id.rb_yk == checkedId) {
            doubleClickMinute = false
            doubleClickFS = false
            return "month"
        } else if (R.id.rb_minute == checkedId) {
            doubleClickMinute = false
            doubleClickFS = false
            return "minute"
        }
        return "ol"
    }

    /**
     * Incrementing the version cancels any pending delayed hide, since that task no longer
     * matches.
     */
    private fun removeBuySellDot() {
        buySellDotViewHolder?.removeBuySellDot()
        buySellInfoVersion++
        binding?.rlBuySellDot?.gone()
    }

    /**
     * Creates the dot label holder on the first tap and reuses it afterwards, clearing old labels
     * before adding the new one. Its success callback reloads the page with OL data and requests
     * dots again.
     */
    private fun initBuySellDotViewHolder(sellDotListEntity: BrokersBuySellDotListEntity) {
        mCvKLine!!.height
        val x = mCvKLine!!.width
        if (buySellDotViewHolder != null) {
            buySellDotViewHolder!!.removeBuySellDot()
            buySellDotViewHolder!!.addBuySellDotTvByPosition(x, sellDotListEntity)
        } else {
            buySellDotViewHolder = BuySellDotViewHolder(
                context,
                sellDotListEntity,
                x,
                binding!!.flBuySellDot, object : CallBack<String> {
                    override fun onSuccess(data: String) {
                        execRefreshPage(true)
                        requestBuySellDotData()
                    }

                    override fun onError(code: String, msg: String) {}
                }
            )
        }
    }

    /**
     * Placeholder price and time, coloured as for a change of 0, until the first report arrives.
     */
    private fun setDefaultValue() {
        mTvPrice!!.text = "--"
        mTvTime!!.text = "--"
        mTvPrice!!.setTextColor(mStyle!!.getColor(0f))
    }

    /**
     * Options show the pushed name or the stored name. Every other stock shows the stored name
     * followed by the code in brackets.
     */
    private fun setStockName(stockCode: String, stockName: String?) {
        if (ReportBase.isUSOption(mStockInfo)) {
            mTvStockName!!.text = stockName ?: mStockInfo!!.m_name
            return
        }
        mTvStockName!!.text = mStockInfo!!.m_name + " (" + stockCode + ")"
    }

    /**
     * Builds the views in a fixed order. The delegate and SMA holder come first, then the header
     * and tab bar, chart settings, the quote/detail panel, the search popup, the top price window,
     * the adjustment row and the saved indicators. The loading drawable is cast to
     * AnimationDrawable and started.
     */
    private fun setViews() {
        mStyle = StockChgStyle(this)
        val lifecycle = lifecycle
        stockPagerNetReConnectDelegate = StockPagerNetReConnectDelegate(
            lifecycle, this, mStockInfo!!
        )

        val root: View = binding!!.root
        chartKlineSMAViewHolder = StockChartKlineSMAViewHolder(
            root, m_itemcode!!, checkedId, mStockInfo!!.m_type, mStockInfo!!
        )

        rl_top_bar = findViewById(R.id.rl_top_bar)
        big_chart_middle_view = findViewById(R.id.big_chart_middle_view)
        rl_right = findViewById(R.id.rl_right)

        big_char_search_stock_layout = findViewById(R.id.big_char_search_stock_layout)
        big_char_search_stock_layout?.setOnClickListener(this)
        big_char_search_stock_layout?.visibility = View.GONE

        stock_detail_part = findViewById(R.id.stock_detail_part)
        stock_detail_part?.setOnClickListener(this)

        val tvStatusBar: TextView? = findViewById(R.id.tv_status_bar)
        mIbClose = findViewById(R.id.ib_close)
        mTvStockName = findViewById(R.id.tv_stock_name)
        mTvMktSts = findViewById(R.id.tv_market_state)
        mTvDate = findViewById(R.id.tv_date)
        mTvTime = findViewById(R.id.tv_time)
        mTvPrice = findViewById(R.id.tv_price)

        mViewHolder = StockHeaderViewHolder(this, mStockInfo!!.m_itemcode, mStockInfo!!.m_type)
        mViewHolder!!.setView(false, window.decorView, mStockAndMarketType)
        mRgKLine = findViewById(R.id.rg_kline)
        mRbFS = findViewById(R.id.rb_fs)
        mRb5FS = findViewById(R.id.rb_5fs)
        mRbRK = findViewById(R.id.rb_rk)
        mRbZK = findViewById(R.id.rb_zk)
        mRbYK = findViewById(R.id.rb_yk)
        rb_minute = findViewById(R.id.rb_minute)
        mIvFs = findViewById(R.id.kline_fs_angle)

        // US regular codes get the panhou arrow, and the intraday tab is labelled by the current
        // panhou type, with the plain label for any other value.
        val mIsUSPanHou = ReportBase.isUSZhengGuCode(mStockInfo)
        if (mIsUSPanHou) {
            mIvFs?.visible()
            val curPanHouType = StockUtil.getCurrentPanHouType()
            mRbFS?.text = when (curPanHouType) {
                0 -> toStr(R.string.panzhong_fenshi)
                1 -> toStr(R.string.panqian_fenshi)
                2 -> toStr(R.string.panhou_fenshi)
                3 -> toStr(R.string.night_fenshi)
                101 -> toStr(R.string.quanbu_fenshi)
                else -> toStr(R.string.stock_fs)
            }
        } else {
            mIvFs?.gone()
            mRbFS?.text = toStr(R.string.stock_fs)
        }
        setMinuteView()
        rb_minute?.setOnClickListener(this)
        mRbFS?.setOnClickListener(this)

        mLlKLine = findViewById(R.id.ll_kline)
        anpan_image = findViewById(R.id.anpan_image)
        anpan_text = findViewById(R.id.anpan_text)

        mIvKLineLoading = findViewById(R.id.iv_kline_loading)
        mTvKLineError = findViewById(R.id.tv_kline_error)
        mCvKLine = findViewById(R.id.cv_kline)
        mCvKLine?.setBigChartMode(true)
        mCvKLine?.setIslandscape(true)
        mCvKLine?.setShowUsDayAndNight(false)
        mCvKLine?.setLongPressTopWindowCallBack(this)
        mCvKLine?.setShowRightAxis(true)
        mCvKLine?.setAxisMargin(5, 27)
        mCvKLine?.setCanSwitchBotoomView(true)
        mCvKLine?.setCanDrawBottomTextValue(true)
        val drawable1: Drawable? =
            mIvKLineLoading?.drawable
        (drawable1 as AnimationDrawable).start()

        mRlBj = findViewById(R.id.rl_bj)
        mRg_bj = findViewById(R.id.rg_bj)
        mLlBj = findViewById(R.id.ll_bj)
        // The detail layout is inflated into ll_bj before TradeDetailPanel binds its views from
        // rl_bj.
        val inflate = layoutInflater.inflate(R.layout.market_view_big_chart_bjmx, null)
        mLlBj?.addView(inflate)
        mBjMxHolder = TradeDetailPanel(mStockInfo)
        mBjMxHolder!!.initView(this, mRlBj)
        val itemCode = mStockInfo!!.m_itemcode
        oriStockCode = itemCode
        mCvKLine?.setOriStockCode(itemCode)
        val stockCode =
            StockUtil.getStockCode(StockDarkManager.returnDarkTrueCode(mStockInfo!!.m_itemcode))
        setStockName(stockCode, mStockInfo!!.m_name)
        setDefaultValue()

        val currentView: View = binding!!.root
        zhiBiaoViewHolder = StockBigChartZhiBiaoViewHolder(mCvKLine!!, currentView)

        searchPopwindow = BigChartStockSearchPopup(this, tvStatusBar, big_char_search_stock_layout)

        topWindowPriceView = findViewById(R.id.stock_top_window_price_info_layout)
        topWindowPriceBinding = DataBindingUtil.bind(topWindowPriceView!!)
        topWindowPriceBinding!!.setIsNight(MarketTabConfig.isNightSkin)

        initFuQuanView()

        // Restores the saved bottom and top indicators on the chart and checks the matching
        // buttons in the indicator holder.
        val buttonBarFutron = QuoteCommonUtils.getKlineBottomView(context, 1)
        mCvKLine?.setIndicatorAndRefresh(buttonBarFutron)
        zhiBiaoViewHolder!!.setmRgIndeCheck(buttonBarFutron)

        val buttonBarBolling = QuoteCommonUtils.getKlineTopView(context, 6)
        mCvKLine?.setSubIndicator(buttonBarBolling)
        zhiBiaoViewHolder!!.setRgBollCheck(buttonBarBolling)

        // US codes without trade detail permission hide the trade detail block and its divider.
        if (ReportBase.isUS(oriStockCode) && !MarketDataAuthorityControl.isCanShowUSTradeDetailData()) {
            binding!!.llTradeDetail.visibility = View.GONE
            binding?.tradeDetailLine?.visibility = View.GONE
        } else {
            binding!!.llTradeDetail.visibility = View.VISIBLE
            binding?.tradeDetailLine?.visibility = View.VISIBLE
        }

        if (BaseConfig.isEn()) {  //英文时字号变为12
            binding!!.tvBjTitle.textSize = 12f
            binding!!.tvMxTitle.textSize = 12f
        }
        changeSkin()
    }

    private fun setMinuteView() {
        mCurrent_Kline_Minute_TYPE = QuoteCommonUtils.getMinuteType(context)
        setMinuteText()
    }

    /**
     * Runs only while resumed. When isDataLocked is false the timer is stopped and not
     * rescheduled. Any old timer is cancelled before a new one is scheduled. The interval is in
     * seconds, and RDS pages use 60, so the first run comes after 60000 ms and then every 60000
     * ms, each posted to the main handler.
     */
    private fun startTimer(type: Int) {
        if (!isPageResumed()) {
            return
        }
        var interval = MarketQuoteHelper.getRefreshInterval(context)
        if (!MarketQuoteHelper.isDataLocked(context, interval, mStockInfo, mReportAndOLCache)) {
            stopTimer()
            return
        }
        if (isConnectRDS) {
            interval = 60
        }
        stopTimer()
        if (timer == null) {
            timer = Timer()
        }
        val period = interval * 1000L
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                mHandler.post {
                    if (type == 1) {
                        LogUtils.d("定时刷新分时FromTimer = $FromTimer")
                    } else if (type == 2) {
                        val scrollRightEnd = klineScrollRightEnd
                    }
                }
            }
        }, period, period)
    }

    /**
     * Cancels the timer and drops it so startTimer creates a new one.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    /**
     * Each resume allows one new registration and clears the K-line cache before requesting
     * everything again.
     */
    override fun onResume() {
        super.onResume()
        isExecuted.set(false)
        mReportAndKLineCache = HashMap()
        execReqData()
    }

    //请求美股夜盘推送日期
    private fun requestUsNightPushDateIfNeeded() {
        if (!isNeedUsNightPushDate() || isRequestingUsNightPushDate) return

        usNightPushDate?.takeIf { it.isValid() }?.let {
            mCvKLine?.setUsNightPushDate(it)
            return
        }

        isRequestingUsNightPushDate = true
        RDSRequestUtils.getInstance().requestRDSMarketPushedResponse(object :
            BaseRDSCallBack<ResposeMarketPushedBean?>() {
            override fun onSuccess(data: ResposeMarketPushedBean?) {
                isRequestingUsNightPushDate = false
                val usNightMarketDate =
                    data?.stext?.data?.brd?.US?.night
                if (usNightMarketDate != null) {
                    usNightPushDate = DateRangeMatcher(
                        usNightMarketDate.datecrossday,
                        usNightMarketDate.date
                    )
                    mCvKLine?.setUsNightPushDate(usNightPushDate)
                }
            }

            override fun onFailure(message: String) {
                isRequestingUsNightPushDate = false
                super.onFailure(message)
            }
        })
    }

    /**
     * The stock is unregistered before the superclass stops.
     */
    override fun onStop() {
        unregisterStock()
        super.onStop()
    }

    /**
     * Calls the presenter's subscribeItemChannel with this stock's code and clears isSubscribeRDS,
     * so registerStockInfo cannot register until execReqData recomputes the flag.
     */
    private fun unregisterStock() {
        stockBigChartPresenter!!.subscribeItemChannel(mStockInfo!!.m_itemcode)
        isSubscribeRDS = false
    }

    /**
     * Clears the big chart flag, cancels the timer and detaches the reconnect delegate from the
     * EventBus before the superclass destroys the page.
     */
    override fun onDestroy() {
        MarketSpreadCache.isBigChartShowing = false
        stopTimer()
        stockPagerNetReConnectDelegate!!.unregisterEventBus()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionInvalidEvent(event: SessionInvalidEvent) {
        // Only non-RDS session expiry shows the toast. In every case the stock is unregistered and
        // the register flag reset; the trade book build also opens login.
        if (!event.isRdsOut) {
            val event_msg: String = context.getResources().getString(R.string.login_remind_session)
            JToast.toast(context, event_msg)
        }

        this.isExecuted.set(false)
        unregisterStock()

        if (MarketApplication.isTradeBook()) {
            BaseRouteConfig.startLoginActivity(1)
        }
    }

    /**
     * Applies pushed quotes for this stock. It shows the error view without permission and ignores
     * pushes during panhou type 3. Types 1000100 and 1000101 update the title and the chart's live
     * bar for the current tab, and type 1000200 updates the quote panel. Every matching report is
     * cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStockInfoReceiveEvent(event: StockInfoSocketReceiveEvent) {
        // 无行情权限
        if (!MarketDataAuthorityControl.isCanShowData(mStockInfo)) {
            showKLineError()
            return
        }

        if (isUSNightPeriod()) return

        if (event.itemReport != null) {
            val stockCode = event.stockCode
            if (TextUtils.equals(stockCode, mStockInfo!!.m_itemcode)) {

                val itemReport = event.itemReport
                // Dark stocks get their pushed report adjusted before it is shown or cached.
                StockDarkManager.dealWithOtherDarkData(itemReport!!)

                when (event.receiveType) {
                    1000100, 1000101 -> {
                        updateTitle(itemReport, true)
                        if (mCvKLine != null && mCurKLineType != null) {
                            when (mCurKLineType) {
                                "ol" -> {
                                    mCvKLine!!.updateOLReport(itemReport, itemReport.m_prevclose)
                                }

                                "5_ol" -> {
                                    mCvKLine!!.update5OLReport(itemReport, close5FSPrice)
                                }

                                "minute", "day", "week", "month" -> {
                                    // With adjustment type 2 the live bar is not updated from
                                    // pushes.
                                    if (mCurFuQuanType != 2) {
                                        mCvKLine!!.updateKLineReport(itemReport, mCurKLineType)
                                    }
                                }
                            }
                        }
                    }
                    1000200 -> {  //档位报价
                        // With full tick enabled, HK pushes of this type are dropped unless the
                        // stock is dark or its market type is 11.
                        if (FullTickConfig.isFullTick() && ReportBase.isHK(mStockInfo!!.m_itemcode)) {
                            val stockAndMarketType = MarketsConstants.getStockAndMarketType(mStockInfo)
                            if (!BuySellLevelConfig.getInstance().isAnPan(mStockInfo!!.m_itemcode)
                                && stockAndMarketType != 11
                            ) {
                                return
                            }
                        }
                        if (!StockMainPageHelper.isUSMarketStateNotRight(mStockInfo!!)) {
                            updateBaoJiaData1(itemReport, false)
                        }
                    }
                }
                MarketQuoteHelper.getInstance()
                    .cacheItemReport(mStockInfo!!.m_itemcode, itemReport)
            }
        }
    }

    /**
     * Receives five-day data. It clears the request flag and the parser's paging statics and takes
     * the base price. The first result is drawn and cached; later ones replace the cache only when
     * they hold at least as many units, so 240 units after a cached 300 are ignored. The parser's
     * five-day uuid set is cleared in every case.
     */
    fun onRefreshNDayOLData(responseStockNDayOLData: ResponseStockNDayOLData) {
        isNDaysFSRequesting = false
        RDSSocketParser.isOver = false
        RDSSocketParser.needLoadMoreDays = 0
        close5FSPrice = responseStockNDayOLData.getClose5FSPrice()
        val nDaysResponseReportAndOL = responseStockNDayOLData.getnDaysResponseReportAndOL()
        if (nCacheDaysResponseReportAndOL == null) {
            refresh5OlData(nDaysResponseReportAndOL!!)
            nCacheDaysResponseReportAndOL = nDaysResponseReportAndOL
        } else {
            val size1 = nDaysResponseReportAndOL.m_ol.m_allUnitsArr.size
            val s =
                nCacheDaysResponseReportAndOL!!.m_ol.m_allUnitsArr.size
            if (size1 >= s) {
                refresh5OlData(nDaysResponseReportAndOL)
                nCacheDaysResponseReportAndOL = nDaysResponseReportAndOL
            }
        }
        RDSSocketParser.fiveDayUuid.clear()
        val it = nDaysResponseReportAndOL.m_ol.m_allUnitsArr.size
    }

    /**
     * Raw socket bytes are parsed only while resumed, into the shared response objects. Parsed
     * results come back through mHandler and the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRDSData(event: StockSocketByteEvent) {
        if (isPageResumed()) {
            RDSSocketParser.getInstance().parseRDSData(
                event,
                mStockAndMarketType,
                responseReportAndOL,
                responseReportAndKLine,
                mHandler,
                mStockInfo!!.m_itemcode
            )
        }
    }

    /**
     * 处理美股盘前盘后数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUSPanHouData(event: StockSocketUSAfterEvent) {
        if (isUSNightPeriod()) return
        val eventCode = event.stockCode
        val snapshotItem =
            MarketQuoteHelper.getInstance().getStockDetailCache(eventCode).snapshotItemBean
        val pageCode = m_itemcode

        LogUtils.tag("DEBUG-USNIGHT-SUB").d(
            "big receiveUSAfter " +
                    "eventCode=$eventCode pageCode=$pageCode " +
                    "eventProtocol=${event.protocolType} period=${snapshotItem.period} " +
                    "elemType=${snapshotItem.elemType} time=${snapshotItem.time} " +
                    "currentKLine=$mCurKLineType"
        )
        if (eventCode == pageCode && ReportBase.isUSZhengGuCode(mStockInfo)) {
            val curPanHouType = StockUtil.getCurrentPanHouType().let {
                if (it == -1) StockUtil.getLocalPanHouType() else it
            }
            val report = StockMainPageHelper.getUSPanHouItemReport(snapshotItem)

            val elemType = snapshotItem.elemType

            if (elemType == 5 || elemType == 6) {
                mBjMxHolder!!.updateUSPanHouData(
                    snapshotItem,
                    report
                )
                updateBaoJiaData1(report, true)
            }
            if (curPanHouType != 101 && curPanHouType != snapshotItem.period) {
                LogUtils.tag("DEBUG-USNIGHT-SUB").d(
                    "big skip period mismatch code=$pageCode selected=$curPanHouType " +
                            "pushPeriod=${snapshotItem.period} elemType=${snapshotItem.elemType}"
                )
                LogUtils.d("盘前|盘后 数据不是对应的状态 显示period = $curPanHouType")
                return
            }

            if ("ol" == (mCurKLineType)) {   //刷新美股分时数据
                LogUtils.tag("DEBUG-USNIGHT-SUB").d(
                    "big updateOLByRDS code=$pageCode selected=$curPanHouType " +
                            "pushPeriod=${snapshotItem.period} elemType=${snapshotItem.elemType}"
                )
                // The previous close for US codes is chosen by market state through
                // MarketOpenState, using the stored close and latest price.
                var prevClose: Float? = mStockInfo?.m_prevclose
                if (ReportBase.isUS(mStockInfo?.m_itemcode)) {
                    prevClose = MarketOpenState.getUSPreCloseByState(
                        prevClose!!,
                        mStockInfo!!.m_zxj,
                        mStockInfo!!
                    )
                }
                mCvKLine!!.updateOLReport(report, prevClose!!)
            }
        }
    }

    /**
     * Adds pushed trade ticks of type 1000300 for this code to the detail panel when the US market
     * state allows it. On the minute tab they also update the last minute bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStockTradeDetailReceiveEvent(event: StockSocketTradeDetailEvent) {
        // 无行情权限
        if (!MarketDataAuthorityControl.isCanShowData(mStockInfo)) {
            return
        }
        if (isUSNightPeriod()) return
        if (event.receiveType == 1000300) {
            val stockCode = event.stockCode
            if (TextUtils.equals(stockCode, mStockInfo!!.m_itemcode)) {
                val tradeTick = event.tradeTick
                if (tradeTick != null) {
                    if (!StockMainPageHelper.isUSCurrentMarketStateNotRight(mStockInfo!!)) {
                        mBjMxHolder!!.addTradeTick(tradeTick, mStockInfo!!.m_prevclose)
                        if ("minute" == mCurKLineType)
                            mCvKLine!!.updateMinuteTick(tradeTick)
                    }
                }
            }
        }
    }

    /**
     * Passes tick pushes for this stock to the detail panel with the stored previous close, if
     * permitted and outside panhou type 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTradeDetailReceive(event: StPushTradeTick?) {
        if (MarketDataAuthorityControl.isCanShowData(mStockInfo) && !isUSNightPeriod() && event != null) {
            if (TextUtils.equals(event.code, mStockInfo!!.m_itemcode)) {
                mBjMxHolder!!.onPushTradeTick(event, mStockInfo!!.m_prevclose, true, false)
            }
        }
    }

    /**
     * Merges a full-tick order book push into the level lists, then copies at most the first 6 buy
     * and sell levels (price, volume as Int, broker count) into the cached report. Ten filled
     * levels still write only indices 0 to 5. The panel is updated and the report cached again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFullTickBaoJiaEvent(pushBeanInfo: BuySellPushBeanInfo?) {
        if (pushBeanInfo != null) {
            if (TextUtils.equals(pushBeanInfo.code, mStockInfo!!.m_itemcode) && !isUSNightPeriod()) {
                BuySellDangUtils2.setFullTickBaojia(
                    pushBeanInfo, buyDataList, sellDataList, maxShowLevel,
                    mSpreadtype ?: "", allBuyOriginalList, allSellOriginalList, this
                ) { }
                val report = MarketQuoteHelper.getInstance().getItemReport(mStockInfo!!.m_itemcode)
                for (index in 0 until minOf(buyDataList.size, 6)) {
                    val bean = buyDataList[index]
                    report.m_buyPrice[index] = bean.Price
                    report.m_buyVol[index] = bean.Vol.toInt()
                    report.m_buyBrokersCount[index] = bean.Count
                }
                for (index in 0 until minOf(sellDataList.size, 6)) {
                    val bean = sellDataList[index]
                    report.m_sellPrice[index] = bean.Price
                    report.m_sellVol[index] = bean.Vol.toInt()
                    report.m_sellBrokersCount[index] = bean.Count
                }
                mBjMxHolder!!.updateBaoJia(report)
                MarketQuoteHelper.getInstance().cacheItemReport(mStockInfo!!.m_itemcode, report)
            }
        }
    }

    /**
     * A traded order can change dots and cost price, so both are requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveOrderTradedMsgInfo(tradedMsgInfo: OrderTradedMsgInfo?) {
        requestBuySellDotData()
        queryStockCostPrice()
    }

    /**
     * Requests the night push date if needed and recomputes the RDS flags. US OTC codes then
     * follow their real-time permission: without it the error view is shown and nothing loads,
     * with it RDS is forced on.
     */
    private fun execRefreshPage(isNeedRequestOl: Boolean) {
        requestUsNightPushDateIfNeeded()

        isConnectRDS = MarketDataAuthorityControl.isConnectRDS(mStockInfo!!.m_itemcode)
        isSubscribeRDS = MarketDataAuthorityControl.isSubscribeRDS(mStockInfo)

        // 美股OTC无实时权限时显示错误界面
        if (ReportBase.isUSOTC(mStockInfo!!.m_itemcode, mStockInfo!!.m_type)) {
            if (!MarketDataAuthorityControl.isRealTimeUSOTC(context)) {
                isConnectRDS = false
                showKLineError()
                return
            } else {
                isConnectRDS = true
            }
        }
        execReqs(isNeedRequestOl)
    }

    fun setTenDangUSPanHouState(snapshotItemBean: USPanHouSnapshotItemBean) {
        // Returns at once unless the US market status is "T" or "E".
        val usMarketStatus = StockUtil.getUSMarketStatus()
        if (usMarketStatus != "T" && usMarketStatus != "E") {
            return
        }
        usMarketStatus == "E"
    }

    /**
     * For US regular stocks with an after-hours update, the panel is refreshed when the status is
     * neither "T" nor "E", or when it is "E"; with status "T" the update is skipped. All other
     * calls update the panel directly.
     */
    fun updateBaoJiaData1(report: ItemReport, isUSPanHOURequest: Boolean) {
        if (ReportBase.isUSZhengGuCode(mStockInfo) && !TextUtils.isEmpty(m_itemcode) && isUSPanHOURequest) {
            val usMarketStatus = StockUtil.getUSMarketStatus()
            if (usMarketStatus != "T" && usMarketStatus != "E") {
                mBjMxHolder!!.updateBaoJia(report)
                return
            }
            if (usMarketStatus == "E") {
                mBjMxHolder!!.updateBaoJia(report)
            }
            return
        }
        mBjMxHolder!!.updateBaoJia(report)
    }

    /**
     * Replaces mStockInfo with the argument and gives the detail panel the previous close that
     * MarketOpenState picks for the current US state. Nothing happens while the panel or the
     * argument is null.
     */
    fun updateFenJiaDetailUSPanHouPreClose(mStockInfo: ItemBaseInfo?) {
        if (mBjMxHolder != null && mStockInfo != null) {
            this.mStockInfo = mStockInfo
            val usPreCloseByState = MarketOpenState.getUSPreCloseByState(
                mStockInfo.m_prevclose, mStockInfo.m_zxj, mStockInfo
            )
            mBjMxHolder?.setPreClose(usPreCloseByState)
        }
    }

    /**
     * Stops refreshing and unregisters this stock, then opens a new big chart for the chosen item
     * with the current tab. The search key is passed, so that page's back path goes to the stock
     * detail page.
     */
    override fun clickSearchItemCallback(data: ItemSearchInfo, hasClickBigCharSearchItem: Boolean) {
        stopTimer()
        unregisterStock()

        this.hasClickBigCharSearchItem = hasClickBigCharSearchItem
        val info = ItemBaseInfo()
        info.m_type = data.m_type
        info.m_itemcode = data.m_itemcode
        info.m_name = data.m_name
        StockDetailActivityIntent.intentMeBigChartActivity(
            context, info, mCurKLineType, MarketQuoteHelper.searchKey
        )
    }

    /**
     * Hides the long-press price window.
     */
    override fun disTopWindow() {
        topWindowPriceView!!.visibility = View.GONE
    }

    fun isActive(): Boolean {
        return false
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun isNeedStatusTransparent(): Boolean {
        return false
    }

    /**
     * Called on chart long press. On non-minute tabs the pressed bar's date (yyyyMMdd) drives the
     * dot bar. The price window shows the unit's prices against oldClose when isShow is true and
     * hides otherwise.
     */
    override fun showTopWindow(
        isShow: Boolean,
        position: Int,
        unit: KLine_Unit,
        oldClose: Float,
        klineMinuteType: Int
    ) {
        if (mCurKLineType != "minute") {
            longClickShowBuySellDetail(
                JDate.getFormatDate(unit.m_date, "yyyyMMdd"),
                "",
                isShow,
                false
            )
        }

        if (isShow) {
            topWindowPriceView!!.visibility = View.VISIBLE
            setWindowPirceData(
                topWindowPriceBinding!!,
                unit,
                oldClose,
                m_itemcode!!,
                mStockInfo!!.m_type,
                klineMinuteType
            )
        } else {
            topWindowPriceView!!.visibility = View.GONE
        }
    }

    /**
     * Keeps the indicator radio group in step with the chart's bottom view choice.
     */
    override fun onBottomViewClick(clickId: Int) {
        zhiBiaoViewHolder!!.setmRgIndeCheck(clickId)
    }

    override fun onChangeRDSServerAddressEvent(event: ChangeRDSServerAdressEvent) {
    }

    /**
     * The parameter shadows the field, so the failure is checked against the type of the failed
     * request.
     */
    override fun onHttpKLineFailure(response: Response, mCurKLineType: String) {
        onKlineFail(mCurKLineType)
    }

    override fun onHttpOlFailure(response: Response) {
        onOlRequestFail()
    }

    override fun onHttpTradingSignalSuccess(tradingSignal: ResponseTradingSignal) {
        mCvKLine!!.setTradeSignal(tradingSignal.m_datas)
    }

    /**
     * Presenter K-line results take the same path as RDS results, with the presenter's own request
     * and append flag.
     */
    override fun onKLineSuccess(
        responseReportAndOL: ResponseReportAndKLine,
        reportAndKLine: RequestReportAndKLine,
        isAdd: Boolean
    ) {
        refreshKlineData(responseReportAndOL, reportAndKLine, isAdd)
    }

    override fun onNetReConnect() {}

    /**
     * Clears the RDS flags and the register flag so execReqData recomputes them and registers
     * again after reconnecting.
     */
    override fun onReConnectGetAllData(isRefresh: Boolean, isFromTime: Boolean) {
        LogUtils.d("网络连接重新订阅")
        isConnectRDS = false
        isSubscribeRDS = false
        isExecuted.set(false)
        execReqData()
    }

    /**
     * Close leaves the page the same way as back. Taps on the intraday and minute tabs open their
     * popups only on a repeat tap (see doubleClickFS). The stock detail part opens the search
     * popup and its layout, and tapping that layout closes both.
     */
    override fun onClick(v: View) {
        if (R.id.ib_close == v.id) {
            isBackOrStartMainActivity()
            return
        }
        if (v.id == R.id.rb_fs) {
            if (ReportBase.isUSZhengGuCode(mStockInfo) && doubleClickFS) {
                showSelectUSPanHouPop()
            }
            doubleClickFS = true
            return
        }
        if (R.id.rb_minute == v.id) {
            if (doubleClickMinute) {
                showSelectMinutePop()
            }
            doubleClickMinute = true
            return
        }

        if (v.id == R.id.stock_detail_part) {
            big_char_search_stock_layout!!.visibility = View.VISIBLE
            searchPopwindow!!.show()
        } else if (v.id == R.id.big_char_search_stock_layout) {
            big_char_search_stock_layout!!.visibility = View.GONE
            searchPopwindow!!.dismiss()
        }
    }
}
