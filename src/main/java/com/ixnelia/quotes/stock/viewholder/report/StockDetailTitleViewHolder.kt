/*
 * Drives the title bar at the top of a stock detail screen. It fills in the stock name, code,
 * price, change, date, time and market state, colours the bar by price direction and skin, and
 * shows or hides the prompt and permission banners. Construction binds the layout and runs
 * setView, which caches every view field before any public update method can dereference them with
 * `!!`. Quote data enters through setTitleDataOnStockLoad, which stores gray and status and then
 * hands off to updateTitleStockInfo and updateReport. Those calls keep the last report and copy
 * price fields back into mStockInfo. Shared fields such as gray, stockStyle, stockName1 and
 * optionMarketState are written by these updates and read later by the prompt, name and
 * remark-popup logic.
 */
package com.ixnelia.quotes.stock.viewholder.report

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.base.MarketsConstants
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.MarketStates
import com.evdevan.comm.trade.TradeAConfig
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils
import com.velverio.market.service.marketSocketService.callback.ChangeRDSServerAdressEvent
import com.velverio.market.util.MarketDataUtils
import com.ixnelia.compose.ui.utils.setContentWithLife
import com.ixnelia.option.core.model.OptionItemReport
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketIncludeStockTitleLayoutBinding
import com.ixnelia.quotes.quotes.view.popwin.StockRemarkPopupCompose
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.utlis.StockMainPageHelper
import org.greenrobot.eventbus.EventBus
import unnamed.EmptyViewHelper
import unnamed.H5UrlBuilder
import unnamed.LoginNavigator
import unnamed.MarketQuoteHelper
import unnamed.MarketSpreadCache
import unnamed.MarketTabConfig
import unnamed.QuoteCommonUtils
import unnamed.TradeSupport
import java.util.Calendar
import java.util.Objects

/**
 * 功能描述：个股详情标题部分Holder
 */
class StockDetailTitleViewHolder(mContext: Activity, view: View, m_itemBaseInfo: ItemBaseInfo) {
    /** 中间状态栏颜色 */
    private var tvStatusBar: TextView? = null

    /** 返回键 */
    private var ibBack: ImageButton? = null

    /** 点击搜索 */
    private var ibSearch: ImageButton? = null
    /**联系客服*/
    private var ibkefu: ImageButton? = null

    /** 股票名称 */
    private var tvTitleStockName: TextView? = null

    /** 股票代码 */
    private var tvTitleStockCode: TextView? = null

    /** 名称和代码处于L */
    private var rlTitleStockName: RelativeLayout? = null

    /** 盘中状态 */
    private var tvMarketState: TextView? = null

    /** 盘中日期 */
    private var tvDate: TextView? = null

    /** 盘中时间 */
    private var tvTime: TextView? = null

    /**
     * Swapped against llTitleStockPrice: isNeeShowPrice shows one and hides the other, and
     * refreshTopStockTipsViewState forces this row visible for style 2.
     */
    private var llTitleStockTips: LinearLayout? = null

    /** 标题处价格布局 */
    private var llTitleStockPrice: LinearLayout? = null

    /** 头布局 */
    private var rlTitle: RelativeLayout? = null

    /** 推送提示文本 */
    private var prompt_text: TextView? = null

    /** 推送提示 */
    private var stock_tips_layout: RelativeLayout? = null

    /** 关闭推送提示 */
    private var iv_prompt_close: ImageView? = null

    /** 手动切换行情线 */
    private var hkBaseSpeedPromptLayout: View? = null

    /** 手动提示文字 */
    private var hkManualspeedText: TextView? = null

    /** 手动提示 */
    private var hkManualspeedPromptClsoe: ImageView? = null

    /** 买卖图标 */
    private var icon_shappingcar_buysell: ImageView? = null

    /** 股票灰盘状态 */
    private var gray = 0

    /** 市场状态 */
    private var status = 0

    /** 旧版是否显示价格 */
    private var isOldShowPrice = false

    /** 是否是自动切换服务 */
    private var isAutoServer = true
    private var isHasLoadUpAnim = false
    private var isHasLoadDownAnim = false
    private var lastStatusBarColor = 0

    // 切换股票样式
    private var stockStyle = 0
    /**
     * Assigned once in init and used for resources, preferences, navigation and finishing the
     * screen from the back button.
     */
    private val mContext: Activity

    /**
     * Bound in init from the root view passed to the constructor; the `!!` makes construction fail
     * with a NullPointerException if no binding is returned.
     */
    private val binding: MarketIncludeStockTitleLayoutBinding
    /**
     * Hosts the remark popup content set in showRemarkWindow; if it is null the popup is simply
     * not shown.
     */
    private var composeView: ComposeView? = null
    /**
     * Name from the last report handled by setStockNameAndCodeNormal; it stays empty until such a
     * report arrives, so the remark title and setStockName() work with "" before then.
     */
    private var stockName1: String = ""
    /** 市场类型 */
    private var mMarketType: Char = '\u0000'

    /**期权市场状态，做特殊处理*/

    private var optionMarketState : String ?=null

    /**
     * Computed once from the constructor's ItemBaseInfo and not recomputed by setMStockInfo, so
     * the US-option and HK-index checks that read it keep following the first stock.
     */
    private val mStockAndMarketType: Int
    /** userUid */
    private var mUid: String? = null
    /**
     * Filled in initBase from the JYB_User singleton; mUid is read from it and passed to the
     * remark popup, where a null uid becomes "".
     */
    private var mUserContext: JYB_User? = null
    /**
     * Last non-null report given to updateReport; updateTime reads its date for the US time-zone
     * suffix and setStockName() reads its code.
     */
    private var m_report:ItemReport?=null

    /**
     * Current stock; replaced by setMStockInfo and setNormalStockInfo, and its m_zxj, zdf and
     * m_prevclose are overwritten by updateReport.
     */
    private var mStockInfo: ItemBaseInfo

    /**
     * @description:设置View
     *
     */
    fun setView(view: View) {
        // initView must run before the other steps, because they reach the cached view fields
        // through `!!`.
        initBase()
        initView(view)
        initListener()
        changeSkin()
        // Ends by evaluating stockStyle and the prompt layout, so the banner state is correct
        // before the first quote arrives.
        refresh_HK_manual_prompt_state()
    }


    /**
     * Property initializers and init blocks run in declaration order, so showPop (declared below)
     * is still null while setView runs from here; nothing reached from setView may touch it.
     */
    init {
        this.mContext = mContext
        binding = DataBindingUtil.bind<MarketIncludeStockTitleLayoutBinding>(view)!!
        // Exposes this holder and the skin flag to the layout's binding expressions.
        binding.setHolder(this)
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        mStockInfo = m_itemBaseInfo
        // Derived once here; see mStockAndMarketType.
        mStockAndMarketType = MarketsConstants.getStockAndMarketType(m_itemBaseInfo)
        setView(view)
    }

    /**
     * Shared by showRemarkWindow and its compose content: it starts true, is set true again on
     * every showRemarkWindow call, and is set false by either popup callback.
     */
    private val showPop: MutableState<Boolean> = mutableStateOf(true)

    fun getMStockInfo(): ItemBaseInfo {
        return mStockInfo
    }

    /**
     * @description:设置实体的股票
     */
    fun setMStockInfo(m_itemBaseInfo: ItemBaseInfo) {
        // Only replaces the reference; no view is redrawn and mStockAndMarketType is left as it
        // was.
        mStockInfo = m_itemBaseInfo
    }


    /**
     * Resolves mUid, which later keys the remark popup.
     */
    private fun initBase() {
        mUserContext = JYB_User.getInstance(mContext)
        mUid = mUserContext?.getUid();
        //是否有港股权限
        val hkPermission = JPreferences.getInstance(mContext).getInt("UserHKPermission" + mUid, 0)
    }

    /**
     * 初始化view
     */
    private fun initView(view: View) {
        // Most views come from the binding; the speed-prompt views and the buy/sell icon are
        // looked up by id, and the cast at the icon lookup fails if that id is missing or is not
        // an ImageView.
        tvStatusBar = binding.tvStatusBar
        ibBack = binding.ibBack
        ibSearch = binding.ibSearch
        ibkefu = binding.ibkefu
        tvTitleStockName = binding.tvTitleStockName
        tvTitleStockCode = binding.tvTitleStockCode
        rlTitleStockName = binding.rlTitleStockName
        tvMarketState = binding.tvMarketState
        tvDate = binding.tvDate
        tvTime = binding.tvTime
        llTitleStockTips = binding.llTitleStockTips
        llTitleStockPrice = binding.llTitleStockPrice
        rlTitle = binding.rlTitle
        prompt_text = binding.promptText
        iv_prompt_close = binding.ivPromptClose
        stock_tips_layout = binding.stockTipsLayout
        hkBaseSpeedPromptLayout = view.findViewById(R.id.base_speed_prompt_layout)
        hkManualspeedText = view.findViewById(R.id.hk_manua_speed_text)
        hkManualspeedPromptClsoe = view.findViewById(R.id.hk_manual_speed_prompt_clsoe)
        icon_shappingcar_buysell = view.findViewById<View>(R.id.iv_prompt_buy) as ImageView
        composeView = binding.composeView

        // The status-bar height is overridden only when a positive app status-bar height is known;
        // otherwise the layout's own height stays.
        if (BaseConfig.AppStatusBarHeight > 0){
            tvStatusBar?.let { it.layoutParams.height = BaseConfig.AppStatusBarHeight }
        }
        // Stocks in the new-listing cache show the daishangshi text before any report has set a
        // market state.
        if (isBeforeNewStockList()) {
            tvMarketState!!.text = mContext.resources.getString(R.string.daishangshi)
        }
        setIndexSource(view)
    }

    fun initListener() {
        // Tapping the name area opens the remark popup, except for stocks in
        // TradeAConfig.anPanSearchStocks and for US options.
        rlTitleStockName?.setOnClickListener {
            // 点击股票名称弹出备注弹窗
            val anPanSearchStocks = TradeAConfig.anPanSearchStocks
            if (Objects.nonNull(anPanSearchStocks) && !anPanSearchStocks.isEmpty()) {
                for (stockSearchItem in anPanSearchStocks) {
                    // The match is on mStockInfo.m_itemcode, and the first hit returns from the
                    // listener without opening anything.
                    if (stockSearchItem.stockCode == mStockInfo.m_itemcode) return@setOnClickListener
                }
            }
            val isUSO = ReportBase.isUSOption(mStockInfo)
            if(!isUSO){//美股期权不弹出此弹窗
                this.showRemarkWindow()
            }
        }
    }


    /**
     * @description:点击跳转
     */
    fun  onClick(v:View) {
        // Click dispatcher keyed on view id; ids not listed here are ignored.
        val id = v.id
        if (R.id.ib_back == id) {
            mContext.finish()
        } else if (R.id.ib_more == id) {
            // The search screen is started with 3 as the last argument when the user's stock style
            // is 2, and with 2 for any other style.
            val style = MarketQuoteHelper.initUserStockStyle(mContext)
            if (style == 2) {
                BaseRouteService.MainSearchActivityStartActivity(mContext, 0, 3)
            } else {
                BaseRouteService.MainSearchActivityStartActivity(mContext, 0, 2)
            }
        } else if (id == R.id.iv_prompt_close) {
            // Hides the prompt and records the dismissal for this stock code through
            // MarketAuthorityUtils.
            stock_tips_layout!!.visibility = View.GONE
            MarketAuthorityUtils.closeStockDetailPromptTarget(mContext, mStockInfo.m_itemcode)
        } else if (id == R.id.hk_manual_speed_prompt_clsoe) {
            hkBaseSpeedPromptLayout!!.visibility = View.GONE
        } else if (id == R.id.hk_manual_speed_prompt_text) {
            // isAutoServer starts true and is updated by onVisibilitySpeedView; in automatic mode
            // a server-change event is posted, otherwise the RDS settings screen opens.
            if (isAutoServer) {
                EventBus.getDefault().post(ChangeRDSServerAdressEvent(true))
            } else {
                BaseRouteConfig.startRDSServiceSettingActivity()
            }
        } else if (id == R.id.stock_tips_layout) {
            goToBuySellPage()
        } else if (id == R.id.ibkefu) {
            BaseRouteService.NewStockTradeRingActivityIntentCustomService(mContext)
        }
    }

    /**
     * 跳转买卖页面
     */
    private fun goToBuySellPage() {
        QuoteCommonUtils.toBuySellPage(mContext, mStockInfo.m_itemcode)
    }

    /**
     * 设置靠北服务的显示与否
     *
     * @param isVisibility
     */
    fun onVisibilitySpeedView(isVisibility: Boolean) {
        // A null or empty manual server name means automatic switching. This flag also decides
        // what a later tap on the speed prompt text does in onClick.
        val manualServerName = ServerManager.getManualRdsRealOrDelayAD(mContext)
        if (manualServerName.isNullOrEmpty()) {
            isAutoServer = true
            hkManualspeedText!!.text = mContext.resources.getString(R.string.shifouzidongqiehuan)
        } else {
            isAutoServer = false
            hkManualspeedText!!.text = mContext.resources.getString(R.string.shifoushoudongqiehuan)
        }
        hkBaseSpeedPromptLayout!!.visibility = if (isVisibility) View.VISIBLE else View.GONE
    }

    /**
     * 更新美股的优化提示状态
     */
    private fun showUSBuySellState() {
        //判断美股的状态
        handleUSMarketDataVisibility(ReportBase.isUSOption(mStockInfo))
    }

    /**
     * 根据美股行情权限显示或隐藏提示
     */
    private fun handleUSMarketDataVisibility(usOption: Boolean) {
        // The prompt is built only when the user lacks US market data authority; an empty prompt
        // hides the banner and a non-empty one shows it.
        if (!MarketAuthorityUtils.getUSMarketDataAuthorityStatus(usOption)) {
            val prompt = MarketAuthorityUtils.getStockMainUSPrompt(mContext, usOption)
            MarketAuthorityUtils.setPermissionJumpForUS(mContext, prompt_text, prompt, false, usOption)
            if (TextUtils.isEmpty(prompt)) {
                stock_tips_layout!!.visibility = View.GONE
            } else {
                stock_tips_layout!!.visibility = View.VISIBLE
            }
        } else {
            stock_tips_layout!!.visibility = View.GONE
        }
        // For a plain US stock (not an option), failing isCanShowUSMarketData hides the banner
        // whatever the branch above decided.
        if (ReportBase.isUS(mStockInfo.m_itemcode) && !ReportBase.isUSOption(mStockInfo)) {
            if (!MarketDataAuthorityControl.isCanShowUSMarketData(mStockInfo.m_itemcode)) {
                stock_tips_layout!!.visibility = View.GONE
            }
        }
    }

    /**
     * 更新港股交易状态
     */
    private fun showHKPBuySellState(isHKTelText: Boolean) {
        // Real HK accounts and grey-state stocks (gray == 1) never show the banner, and the
        // remaining steps are skipped.
        if (AccountUtils.isRealHKPT() || gray == 1) {
            stock_tips_layout!!.visibility = View.GONE
            return
        }
        // When HK trading is disabled, the method returns and leaves the visibility set by earlier
        // steps unchanged.
        if (MarketTabConfig.hkTradeDisabled) { //是否交易停牌
            return
        }
        // Trade-book mode always shows the suspension prompt as a permission jump and stops there.
        if (MarketApplication.isTradeBook()) {
            val str =
                mContext.resources.getString(R.string.jyb_market_hk_suspension_prompt)
            MarketAuthorityUtils.setPermissionJump(mContext, prompt_text, str, false)
            stock_tips_layout!!.visibility = View.VISIBLE
            return
        }
        // Only reveals the close button; the banner's visibility is left as earlier steps set it.
        if (TradeSupport.isR2Enabled()) {
            iv_prompt_close!!.visibility = View.VISIBLE
        }
    }

    /**
     * Text comes from MarketAuthorityUtils using the stock, the style and gray. Empty text, or a
     * stock pending listing, hides the banner. HK stocks with text also get the permission-jump
     * styling. The market-specific steps that run after this in refreshTopStockTipsViewState can
     * still override the visibility.
     */
    private fun showOrHidePromptLayout(stockStyle: Int) {
        val text: String =
            MarketAuthorityUtils.setStockDetailRefreshpr(mContext,mStockInfo,stockStyle,gray)
        if (TextUtils.isEmpty(text) || MarketSpreadCache.isPendingListing(mStockInfo.m_itemcode)
        ) {
            stock_tips_layout!!.visibility = View.GONE
        } else {
            stock_tips_layout!!.visibility = View.VISIBLE

            if (ReportBase.isHK(mStockInfo.m_itemcode)) {
                MarketAuthorityUtils.setPermissionJump(mContext, prompt_text, text, true)
            }
        }
    }

    /**
     * Placeholder text shown while no stock info is available.
     */
    fun reSetTitleStockInfo() {
        tvTitleStockName!!.text = "--"
        tvTitleStockCode!!.text = "(--)"
    }

    fun setStockMarketState(status: Int) {
        this.status = status
    }

    /**
     * gray is later read by the prompt logic, setCodeAndName and updateMarketStates; only the
     * value 1 is given special handling in this class.
     */
    fun setStockGrayState(gray: Int, isFromMain: Boolean) {
        this.gray = gray
    }

    /**
     * 股票加载后设置标题数据
     */
    fun setTitleDataOnStockLoad(
        isFutuAnpan: Boolean,
        t: ResponseReportAndOL,
        m_report: ItemReport?,
        mMarketStates: MarketStates?,
        m_itemBaseInfo: ItemBaseInfo,
        isFrom: Boolean
    ) {
        // Status is taken from the response's own base info, not from the m_itemBaseInfo argument.
        val status = t.m_itemBaseInfo.status
        // gray and status are stored first because setCodeAndName inside updateReport and the
        // final prompt refresh read them.
        setStockGrayState(t.m_ol.m_grey, isFrom)
        setStockMarketState(status)
        updateTitleStockInfo(m_itemBaseInfo, false, isFutuAnpan)
        updateReport(m_report, m_itemBaseInfo, mMarketStates, isFrom, isFutuAnpan)
        refresh_HK_manual_prompt_state()
    }

    /**
     * @description:刷切换样式
     */
    fun changeTitleStockStyle() {
        // isHKTelText is false only for style 2 on an HK stock that is not an index; for example,
        // an HK index in style 2 or any stock in style 1 keeps it true.
        val style = MarketQuoteHelper.initUserStockStyle(mContext)
        var isHKTelText = true
        if (style == 2) {
            val marketType: Int = MarketsConstants.getStockAndMarketType(mStockInfo)
            if (ReportBase.isHK(mStockInfo.m_itemcode) && !ReportBase.isHKIndex(marketType)) {
                isHKTelText = false
            }
        }
        refreshTopStockTipsViewState(isHKTelText, style)
    }

    /**
     * Step order matters. Style 2 first forces the tips row. Next the buy/sell icon and prompt
     * text are set, then the generic prompt visibility. The market branch runs last and has the
     * final say over stock_tips_layout.
     */
    fun refreshTopStockTipsViewState(isHKTelText: Boolean, style: Int) {
        if (style == 2) {
            llTitleStockTips!!.visibility = View.VISIBLE
            llTitleStockPrice!!.visibility = View.GONE
        }

        if (!MarketAuthorityUtils.isCanGoToBuyMarket()) {
            icon_shappingcar_buysell!!.visibility = View.GONE
        } else if (MarketApplication.isTradeBook()) {
            // In trade-book mode the current prompt text is re-applied as a permission jump. This
            // applies to HK non-index stocks or when isMelteroHKCode returns 1.
            if ((ReportBase.isHK(mStockInfo.m_itemcode) && !ReportBase.isHKIndex(mStockAndMarketType)) || (ReportBase.isMelteroHKCode(mStockInfo.m_itemcode) == 1)) {
                MarketAuthorityUtils.setPermissionJump(
                    mContext, prompt_text,
                    prompt_text!!.text.toString(),
                    false
                )
            }
        } else {
            // hkPromptType 1 or 300 selects the first buy/sell text and 0 selects the second; any
            // other value keeps whatever text is already there.
            val hkPrompt = MarketTabConfig.hkPromptType
            when (hkPrompt) {
                1, 300 -> prompt_text!!.text =
                    mContext.resources.getString(R.string.hk_teletext_buysell_text1)
                0 -> prompt_text!!.text =
                    mContext.resources.getString(R.string.hk_teletext_buysell_text2)
                else -> {}
            }
            icon_shappingcar_buysell!!.visibility =
                if (MarketTabConfig.isShowBuySellIcon) View.VISIBLE else View.GONE
        }
        showOrHidePromptLayout(style)

        // Stocks that are neither HK nor US always end with the banner hidden.
        if (ReportBase.isHK(mStockInfo.m_itemcode)) {
            showHKPBuySellState(isHKTelText)
        } else if (ReportBase.isUS(mStockInfo.m_itemcode)) {
            showUSBuySellState()
        } else {
            stock_tips_layout!!.visibility = View.GONE
        }

    }


    /**
     * 改变皮肤
     */
    fun changeSkin() {
        // The night branch paints the status bar and title with the night background. The day
        // branch only dims the price row to 0.7 alpha. The tips row is dimmed in both, and the
        // back icon set here may later be switched to base_back_icon by
        // setTitleBarBackground(true).
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        if (MarketTabConfig.isNightSkin) {
            tvStatusBar!!.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.night_base_bg
                )
            )
            rlTitle!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.night_base_bg))
        } else {
            binding.llTitleStockPrice.alpha = 0.7f
        }
        ChangeSkinUtils.getInstance(mContext).changeMarketPromptSkin(stock_tips_layout)
        binding.llTitleStockTips.alpha = 0.7f
        ibBack!!.setImageResource(R.drawable.night_back_icon)
        ChangeSkinUtils.getInstance().changeMainStock_Search(ibSearch)
    }


    fun updateTitleStockInfo(
        m_itemBaseInfo: ItemBaseInfo,
        isFristInitTitle: Boolean,
        isFutuAnpan: Boolean
    ) {
        // When the name is empty but a code exists, the name is looked up by the code without its
        // prefix and written back into the passed object; with both empty, the title text is left
        // untouched.
        if (TextUtils.isEmpty(m_itemBaseInfo.m_name)) {
            if (!TextUtils.isEmpty(m_itemBaseInfo.m_itemcode)) {
                m_itemBaseInfo.m_name = MarketDataUtils.queryHKNameByStockCode(StockUtil.getStockCodeNoPrefix(m_itemBaseInfo.m_itemcode))
                setTextNameAndCode(m_itemBaseInfo, isFutuAnpan)
            }
        } else {
            setTextNameAndCode(m_itemBaseInfo, isFutuAnpan)
        }
        // Status 0 shows the yi_tui_shi state text.
        if (m_itemBaseInfo.status == 0) {
            tvMarketState!!.setText(R.string.yi_tui_shi)
        }
        //更新标题背景
        updateBackground(m_itemBaseInfo.m_itemcode, m_itemBaseInfo.zdf)
        val style = MarketQuoteHelper.initUserStockStyle(mContext)
        //切换顶部价格和信息
        stockStyle = style
        // Publishes mStockInfo, which the non-anpan path in setTextNameAndCode has just replaced
        // with the argument.
        StockInfoCacheConfig.globalItemBaseInfo = mStockInfo
        setStockNameTextSize()
    }

    private fun setTextNameAndCode(m_itemBaseInfo: ItemBaseInfo, isFutuAnpan: Boolean) {
        // The anpan path sets only the code text; the name keeps its previous value.
        if (isFutuAnpan) {
            //设置安盘代码
            setAnpanStockCode(m_itemBaseInfo)
        } else {
            setNormalStockInfo(m_itemBaseInfo)
        }
    }

    /**
     * Writes the code unguarded; setAnpanStockCode and setCodeAndName call it only after checking
     * that anpanTrueStockCode is not empty.
     */
    private fun setAnPanStockCode(m_itemBaseInfo: ItemBaseInfo) {
        tvTitleStockCode!!.text = "(" + StockUtil.getStockCode(m_itemBaseInfo.anpanTrueStockCode) + ")"
    }

    private fun setAnpanStockCode(m_itemBaseInfo: ItemBaseInfo) {
        if (!TextUtils.isEmpty(m_itemBaseInfo.anpanTrueStockCode)) {
            setAnPanStockCode(m_itemBaseInfo)
        }
    }

    /**
     * @description:刷新股票状态
     */
    fun refresh_HK_manual_prompt_state() {
        //切换顶部价格和信息
        stockStyle = MarketQuoteHelper.initUserStockStyle(mContext)
        changeTitleStockStyle()
    }


    /**
     * @description:显示或隐藏客服
     *
     */
    fun updateCustomService(visible:Boolean) {
        // When asked to show the button, it ends up visible only if VersionBConfig.isNeedKeFu() is
        // true; otherwise it is hidden.
        if (visible) {
            ibkefu!!.visibility = View.VISIBLE
            ibkefu!!.visibility =
                if (VersionBConfig.isNeedKeFu()) View.VISIBLE else View.GONE
        } else {
            ibkefu!!.visibility = View.GONE
        }
    }


    /**
     * @description:隐藏搜索
     *
     */
    fun showSearchIcon(visible: Boolean) {
        if (visible) {
            ibSearch!!.visibility = View.VISIBLE
        } else {
            ibSearch!!.visibility = View.GONE
        }
    }

    /**
     * 根据是否需要显示价格切换标题信息
     */
    fun isNeeShowPrice(isNeedShowPrice: Boolean) {
        // Acts only on a change of value. Because isOldShowPrice starts false, a first call with
        // false does nothing. refreshTopStockTipsViewState toggles the same rows without updating
        // this cache, so a later call that matches the cached value is skipped.
        if (isOldShowPrice == isNeedShowPrice) {
            return
        }
        isOldShowPrice = isNeedShowPrice
        if (isNeedShowPrice) {
            llTitleStockTips!!.visibility = View.GONE
            llTitleStockPrice!!.visibility = View.VISIBLE
        } else {
            llTitleStockTips!!.visibility = View.VISIBLE
            llTitleStockPrice!!.visibility = View.GONE
        }
    }

    /**
     * @description:背景改变
     *
     */
    private fun updateBackground(m_itemcode: String, zdf: Float) {
        // Day skin: the isIxneLia8 build always uses white; otherwise a finite zdf colours the bar
        // by sign. A NaN zdf passes the infinity check and falls through both comparisons to grey.
        // A new listing then overrides the bar to white with the daishangshi text.
        if (!MarketTabConfig.isNightSkin) {
            if (BaseConfig.isIxneLia8()) {
                setTitleBarBackground(true)
            } else if (!java.lang.Float.isInfinite(zdf)) {
                setTitleBarBackgroundByZDF(zdf)
            }
            if (isBeforeNewStockList()) {
                tvMarketState!!.text = mContext.resources.getString(R.string.daishangshi)
                setTitleBarBackground(true)
            }
        } else {
            // Night skin keeps the background and colours only the price texts, using 0 when the
            // price text is still "--".
            setZDFColor(if (TextUtils.equals(binding.tvTitlePrice.text.toString(), "--")) 0f else zdf)
            if (isBeforeNewStockList()) {
                tvMarketState!!.text = mContext.resources.getString(R.string.daishangshi)
                setTitleColor(R.color.color_CCCCCC, R.color.jyb_base_color_666)
            }
        }
    }

    /**
     * True only for a non-empty code that MarketSpreadCache lists as a new stock.
     */
    private fun isBeforeNewStockList():Boolean {
        val stockCode = mStockInfo.m_itemcode
        return !TextUtils.isEmpty(stockCode) && MarketSpreadCache.isNewStockCode(stockCode)
    }


    private fun setTitleBarBackgroundByZDF(zdf: Float) {
        // A preference value of 0 maps rises to red and falls to green; any other value swaps
        // them. A zdf of exactly 0 gives grey for both bars, so a zdf of 1.5 with the value 0
        // paints both bars title_bar_color_red.
        val isHZDF =
            JPreferences.getInstance(mContext).getInt("hzldfg", 0)
        val statusBarColor: Int
        val titleBarColor: Int
        if (zdf > 0) {
            titleBarColor =
                if (isHZDF == 0) R.color.title_bar_color_red else R.color.title_bar_color_green
            statusBarColor =
                if (isHZDF == 0) R.color.title_bar_color_red else R.color.title_status_color_green
        } else if (zdf < 0) {
            titleBarColor =
                if (isHZDF == 0) R.color.title_bar_color_green else R.color.title_bar_color_red
            statusBarColor =
                if (isHZDF == 0) R.color.title_status_color_green else R.color.title_bar_color_red
        } else {
            titleBarColor = R.color.title_bar_color_gray
            statusBarColor = R.color.title_bar_color_gray
        }
        rlTitle!!.setBackgroundColor(mContext.resources.getColor(titleBarColor))
        tvStatusBar!!.setBackgroundColor(mContext.resources.getColor(statusBarColor))
        // Passing false leaves the colours just set and switches only the texts and icons to the
        // skin title colour.
        setTitleBarBackground(false)
    }

    /**
     * true paints both bars white with dark name and code, grey secondary texts and the base
     * icons; false changes no background, so the caller's colours remain.
     */
    private fun setTitleBarBackground(isWhite: Boolean) {
        if (isWhite) {
            rlTitle!!.setBackgroundColor(mContext.resources.getColor(R.color.white))
            tvStatusBar!!.setBackgroundColor(mContext.resources.getColor(R.color.white))
            tvTitleStockName!!.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.base_000000
                )
            )
            tvTitleStockCode!!.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.base_000000
                )
            )
            tvMarketState!!.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.jyb_base_color_666
                )
            )
            tvDate!!.setTextColor(ContextCompat.getColor(mContext, com.velverio.market.R.color.jyb_base_color_666))
            tvTime!!.setTextColor(ContextCompat.getColor(mContext, com.velverio.market.R.color.jyb_base_color_666))
            binding.tvTitlePrice.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.jyb_base_color_666
                )
            )
            binding.tvTitleChange.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.jyb_base_color_666
                )
            )
            binding.tvTitleChangePercent.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.jyb_base_color_666
                )
            )
            ibBack!!.setImageResource(R.drawable.base_back_icon)
            ibSearch!!.setImageResource(R.drawable.base_search_selector)
        } else {
            tvTitleStockName!!.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.skin_main_toptitle_color
                )
            )
            tvTitleStockCode!!.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.skin_main_toptitle_color
                )
            )
            tvMarketState!!.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.skin_main_toptitle_color
                )
            )
            tvDate!!.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.skin_main_toptitle_color
                )
            )
            tvTime!!.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.skin_main_toptitle_color
                )
            )
            binding.tvTitlePrice.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.skin_main_toptitle_color
                )
            )
            binding.tvTitleChange.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.skin_main_toptitle_color
                )
            )
            binding.tvTitleChangePercent.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    com.velverio.market.R.color.skin_main_toptitle_color
                )
            )
            ibBack!!.setImageResource(R.drawable.night_back_icon)
            ChangeSkinUtils.getInstance().changeMainStock_Search(ibSearch)
        }
    }


    /**
     * @description:统一设置颜色
     *
     */
    private fun setTitleColor(
        @ColorRes stockColor: Int,
        @ColorRes stateColor: Int
    ) {
        // Used by the night-skin new-listing case to grey out the name, code and state.
        tvTitleStockName!!.setTextColor(ContextCompat.getColor(mContext, stockColor))
        tvTitleStockCode!!.setTextColor(ContextCompat.getColor(mContext, stockColor))
        tvMarketState!!.setTextColor(ContextCompat.getColor(mContext, stateColor))
    }

    private fun setZDFColor(zdf: Float) {
        // The colour is chosen by JNumber from the value's string form, and the same colour is
        // applied to the change, price and percent texts.
        val color = JNumber.getColorByPrice(zdf.toString(), mContext)
        binding.tvTitleChange.setTextColor(color)
        binding.tvTitlePrice.setTextColor(color)
        binding.tvTitleChangePercent.setTextColor(color)
    }

    private fun setCodeAndName(itemReport: ItemReport, m_itemBaseInfo: ItemBaseInfo) {
        val stockname = itemReport.stockName
        // A report without a name changes neither the name nor the code.
        if (TextUtils.isEmpty(stockname)) {
            return
        }
        // In the gray == 1 path, stockName1 is not updated. The code shows the anpan true code
        // when present, otherwise the prefixed stock code.
        if (gray == 1) { // 安盘
            val stockCode = itemReport.stockCode
            setStockName(stockname, stockCode)
            if (!TextUtils.isEmpty(m_itemBaseInfo.anpanTrueStockCode)) {
                //设置安盘代码
                setAnPanStockCode(m_itemBaseInfo)
                return
            }
            tvTitleStockCode!!.text = "(" + StockUtil.getStockCode(m_itemBaseInfo.m_itemcode) + ")"
        } else {
            setStockNameAndCodeNormal(itemReport)
        }
    }

    private fun setStockNameAndCodeNormal(itemReport: ItemReport) {
        //查询股票是否命中备注
        stockName1 = itemReport.stockName
        val stockCode = itemReport.stockCode
        setStockName(stockName1, stockCode)
        setIsShowStockCode(stockCode)
    }
    /**
     * @description:是否显示代码
     *
     */
    private fun setIsShowStockCode(stockCode: String) {
        // US options show no parenthesised code; other stocks show "(code)" as formatted by
        // StockUtil.getStockCode.
        val isUsOption = ReportBase.isUSOption(mStockInfo)
        if (!isUsOption) {
            tvTitleStockCode!!.text = "(" + StockUtil.getStockCode(stockCode) + ")"
        } else {
            tvTitleStockCode!!.text = ""
        }
        setStockNameTextSize()
    }

    /**
     * @description:设置常规股票信息
     */
    private fun setNormalStockInfo(m_itemBaseInfo: ItemBaseInfo) {
        // Replaces the current stock with the argument before reading its name and code.
        mStockInfo = m_itemBaseInfo
        val stockname = mStockInfo.m_name
        m_itemBaseInfo.m_name =  stockname
        setStockName(m_itemBaseInfo.m_name, mStockInfo.m_itemcode)
        setStockCodeText(m_itemBaseInfo)
    }

    /**
     * 设置代码名称text
     *
     * @param m_itemBaseInfo
     */
    private fun setStockCodeText(m_itemBaseInfo: ItemBaseInfo) {
        // An empty code leaves both texts unchanged. A stock pending listing shows the linshi
        // label as its code and the cached name, which bypasses the remark lookup in setStockName.
        if (!TextUtils.isEmpty(m_itemBaseInfo.m_itemcode)) {
            if (MarketSpreadCache.isPendingListing(m_itemBaseInfo.m_itemcode)) {
                tvTitleStockCode!!.text = mContext.resources.getString(R.string.linshi)
                tvTitleStockName!!.text =
                    MarketSpreadCache.getStockName(m_itemBaseInfo.m_itemcode)
            } else {
                setIsShowStockCode(m_itemBaseInfo.m_itemcode)
            }
        }
    }

    fun updateMarketStates(itemReport: ItemReport?, m_isFutuAnpan: Boolean) {
        // Skipped for a null report or in anpan mode; otherwise the state, date and time views are
        // handed over together with the stored gray and status.
        if (null != itemReport && !m_isFutuAnpan) {
            MarketQuoteHelper.getInstance().checkZeroPrevClose(
                tvMarketState, tvDate, tvTime, gray,
                status, itemReport
            )
        }
    }

    /**
     * 设置股票名称，命中备注时显示备注名
     */
    private fun setStockName(stockname: String, stockCode: String) {
        var stockname = stockname
        // An empty name or code returns early and keeps the previous title.
        if (TextUtils.isEmpty(stockname) || TextUtils.isEmpty(stockCode)) {
            return
        }
        //查询股票是否命中备注
        val anPanSearchStocks = TradeAConfig.anPanSearchStocks
        // A stock found in anPanSearchStocks by mStockInfo.m_itemcode shows its raw name, and no
        // remark is applied.
        if (Objects.nonNull(anPanSearchStocks) && !anPanSearchStocks.isEmpty()) {
            for (stockSearchItem in anPanSearchStocks) {
                if (stockSearchItem.stockCode.equals(mStockInfo.m_itemcode)) {
                    tvTitleStockName!!.text = stockname
                    return
                }
            }
        }
        val stockRemark = StockUnitUtils.getRemarkValue(mContext, stockCode)
        // A remark replaces the name only when it is marked shown and its name is non-empty.
        if (stockRemark != null && stockRemark.isShow) {
            if (stockRemark.remarkName != null && stockRemark.remarkName.isNotEmpty()) {
                stockname = stockRemark.remarkName
            }
        }
        tvTitleStockName!!.text = stockname
    }

    /**
     * 使用当前股票名称和代码重新设置标题名称
     */
    fun setStockName() {
        // Before any report, the code is "", so the call returns without changing the title.
        setStockName(stockName1, m_report?.stockCode ?: "")
    }

    /**
     * 设置股票名称和股票代码字体大小
     */
    private fun setStockNameTextSize() {
        StockMainPageHelper.setTextStockNameTextSize(tvTitleStockName!!, tvTitleStockCode!!)
    }
    /**
     * 更新时间和市场状态
     */
    private fun updateStateAndDateTime(m_report: ItemReport,mMarketStates:MarketStates?) {

        // The date is shown only when it is positive and its decimal form contains the current
        // year; for example, 20240315 in 2024 shows "03-15". In any other case tvDate keeps its
        // previous visibility and text.
        val curYear = Calendar.getInstance()[Calendar.YEAR].toString() + ""
        val rawdate = m_report.m_date.toString() + ""
        val d = m_report.m_date
        if (d > 0 && rawdate.contains(curYear)) {
            tvDate!!.visibility = View.VISIBLE
            tvDate!!.text = JDate.getFormatDate(m_report.m_date, "MM-dd")
        }
        // Passes status 0, so the status-72 branch in updateTime is not taken from here.
        updateTime(m_report.m_time, m_report.stockCode, 0)
        // US options take their state from odsFields, and setOptionMarketState then hides the date
        // and time for an expired contract.
        if (ReportBase.isUSOption(mStockAndMarketType) && m_report is OptionItemReport) {
            //如果是美股期权
            optionMarketState = m_report.odsFields.marketState
            val tradeStatus = MarketQuoteHelper.getInstance().getTradeStatusText(mContext,optionMarketState)
            setOptionMarketState()
            tvMarketState!!.text = tradeStatus
        } else {
            // Other stocks always show the time, and the state text comes from MarketQuoteHelper.
            tvTime!!.visibility = View.VISIBLE
            MarketQuoteHelper.getInstance().setMarketStatusText(tvMarketState, mStockInfo, mStockAndMarketType,mMarketStates)
        }
    }
    /**期权到期时隐藏日期和时间*/
    private fun setOptionMarketState(){
         // Only the exact value "EXPIRED" hides the date and time; any other value, null included,
         // makes both visible, even a date the year check above left hidden.
         var isExpired = TextUtils.equals(optionMarketState, "EXPIRED")
        if(isExpired){
            tvDate!!.visibility = View.GONE
            tvTime!!.visibility = View.GONE
        }else{
            tvDate!!.visibility = View.VISIBLE
            tvTime!!.visibility = View.VISIBLE
        }
    }

    fun getOptionMarketState(): String? {
        return optionMarketState
    }

    /**
     * Stores the value only; views change on the next updateTime or report.
     */
    fun setOptionMarketState(optionMarketState: String?) {
        this.optionMarketState = optionMarketState
    }

    fun updateTime(time: Int, marketCode: String?, status: Int) {
        // A non-positive time leaves the time text unchanged.
        if (time > 0) {
            var dateTime = JDate.getFormatTime(time, "HH:mm:ss")
            // For US codes with a stored report, the EST/EDT label comes from that report's
            // yyyyMMdd date and is appended after two spaces.
            if (ReportBase.isUS(marketCode) && m_report != null) {  // OL面板美股时分秒后加EDT 或 EST
                val usestOrEDT = JDate.getUSESTOrEDT(m_report!!.m_date.toString()+"", "yyyyMMdd")
                dateTime = "$dateTime  $usestOrEDT"
            }
            tvTime!!.visibility = View.VISIBLE
            tvTime!!.text = dateTime
            //期权到期时隐藏日期和时间
            setOptionMarketState()
        }
        if (status > 0) {
            // Only status 72 changes the state text here; other positive values do nothing.
            if (status == 72) {
                tvMarketState!!.setText(R.string.kcb_panhoutrade_status)
            }
        }
    }

    /**
     * 处于title的状态栏颜色
     *
     * @return
     */
    fun getTvStatusBar(): TextView? {
        return tvStatusBar
    }

    /**
     * Setters replace only the cached references. Code that goes through binding directly, such as
     * the price texts and the anpan arrow, still uses the bound views.
     */
    fun setTvStatusBar(tvStatusBar: TextView?) {
        this.tvStatusBar = tvStatusBar
    }


    fun getIbBack(): ImageButton? {
        return ibBack
    }

    fun setIbBack(ibBack: ImageButton?) {
        this.ibBack = ibBack
    }

    fun getIbSearch(): ImageButton? {
        return ibSearch
    }

    //设置搜索
    fun setIbSearch(ibSearch: ImageButton?) {
        this.ibSearch = ibSearch
    }

    fun getIbkefu(): ImageButton? {
        return ibkefu
    }

    fun setIbkefu(ibkefu: ImageButton?) {
        this.ibkefu = ibkefu
    }

    fun getTvTitleStockName(): TextView? {
        return tvTitleStockName
    }

    fun setTvTitleStockName(tvTitleStockName: TextView?) {
        this.tvTitleStockName = tvTitleStockName
    }

    fun getTvTitleStockCode(): TextView? {
        return tvTitleStockCode
    }

    fun setTvTitleStockCode(tvTitleStockCode: TextView?) {
        this.tvTitleStockCode = tvTitleStockCode
    }

    fun getRlTitleStockName(): RelativeLayout? {
        return rlTitleStockName
    }

    fun setRlTitleStockName(rlTitleStockName: RelativeLayout?) {
        this.rlTitleStockName = rlTitleStockName
    }

    fun getTvMarketState(): TextView? {
        return tvMarketState
    }

    fun setTvMarketState(tvMarketState: TextView?) {
        this.tvMarketState = tvMarketState
    }

    fun getTvDate(): TextView? {
        return tvDate
    }

    fun setTvDate(tvDate: TextView?) {
        this.tvDate = tvDate
    }

    fun getTvTime(): TextView? {
        return tvTime
    }

    fun setTvTime(tvTime: TextView?) {
        this.tvTime = tvTime
    }

    fun getLlTitleStockTips(): LinearLayout? {
        return llTitleStockTips
    }

    fun setLlTitleStockTips(llTitleStockTips: LinearLayout?) {
        this.llTitleStockTips = llTitleStockTips
    }

    fun getLlTitleStockPrice(): LinearLayout? {
        return llTitleStockPrice
    }

    fun setLlTitleStockPrice(llTitleStockPrice: LinearLayout?) {
        this.llTitleStockPrice = llTitleStockPrice
    }

    fun getRlTitle(): RelativeLayout? {
        return rlTitle
    }

    fun setRlTitle(rlTitle: RelativeLayout?) {
        this.rlTitle = rlTitle
    }

    fun isOldShowPrice(): Boolean {
        return isOldShowPrice
    }

    fun setOldShowPrice(oldShowPrice: Boolean) {
        isOldShowPrice = oldShowPrice
    }

    /**
     * The same listener goes on the code and name texts. As the innermost clickable views, they
     * take taps on those texts ahead of the remark listener on rlTitleStockName.
     */
    fun setAnpanSelectArrowListener(selectArrowListener: View.OnClickListener?) {
        EmptyViewHelper.getInstance().applyRightDrawable(binding.tvTitleStockCode,
            if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getDrawable(mContext, R.drawable.stock_anpan_select_icon_night)
            else ContextCompat.getDrawable(mContext, R.drawable.stock_anpan_select_icon_day))
        binding.tvTitleStockCode.setOnClickListener(selectArrowListener)
        binding.tvTitleStockName.setOnClickListener(selectArrowListener)
    }

    /**
     * Changes only the arrow drawable; any listeners set earlier stay attached.
     */
    fun setAnpanSelectArrowState(visible: Boolean) {
        if(visible) {
            EmptyViewHelper.getInstance().applyRightDrawable(binding.tvTitleStockCode,
                if (BaseConfig.IS_NIGHT_SKIN) ContextCompat.getDrawable(mContext, R.drawable.stock_anpan_select_icon_night)
                else ContextCompat.getDrawable(mContext, R.drawable.stock_anpan_select_icon_day))
        } else {
            EmptyViewHelper.getInstance().applyRightDrawable(binding.tvTitleStockCode, null)
        }
    }

    fun getComposeView(): ComposeView? {
        return composeView
    }

    fun setComposeView(composeview: ComposeView?) {
        this.composeView = composeview
    }



    fun updateReport(
        itemReport: ItemReport?, m_itemBaseInfo: ItemBaseInfo,
        mMarketStates: MarketStates?, m_isFromMain: Boolean, m_isFutuAnpan: Boolean
    ) {
        // A null report leaves everything unchanged.
        if (null != itemReport) {
            // Stored before updateStateAndDateTime so that updateTime can use this report's date
            // for the US time-zone suffix.
            m_report = itemReport
            updateStateAndDateTime(itemReport,mMarketStates)
            setCodeAndName(itemReport, m_itemBaseInfo)
            /* 美股股票如果无实时行情权限，不更新美股价格 */
            if (ReportBase.isUS(mStockInfo.m_itemcode) && !BaseApplication.isTradeBook() && !MarketDataAuthorityControl.isRealTimeUS(mContext)) {
                return
            }
            // The bar colour follows the sign of the absolute change m_chg; the percent m_chgPer
            // goes into mStockInfo.zdf.
            updateBackground(m_itemBaseInfo.m_itemcode, itemReport.m_chg)
            val nominal = itemReport.m_nominal
            mStockInfo!!.m_zxj = nominal
            mStockInfo!!.zdf = itemReport.m_chgPer
            mStockInfo!!.m_prevclose = itemReport.m_prevclose
            val formatPrice =
                ReportBase.formatPrice(mStockInfo!!.m_itemcode, nominal, mStockInfo!!.m_type)
            binding.tvTitlePrice.text = formatPrice
            StockUtil.setZDLNoColor(
                binding.tvTitleChange,
                m_itemBaseInfo.m_itemcode,
                itemReport.m_chg,
                mStockInfo!!.m_type
            )
            StockUtil.setZDFNoColor(binding.tvTitleChangePercent, itemReport.m_chgPer)
        }
    }

    fun setIndexSource(view: View) {
        // The `!!` requires the aIndexTips view to exist in the layout.
        val aIndexTips = view.findViewById<TextView>(R.id.aIndexTips)!!
        // The tip can appear only for these three index codes, and only when VersionBConfig
        // enables the other index source.
        if ("B1A0001".equals(mStockInfo.m_itemcode, true) ||
            "A399001".equals(mStockInfo.m_itemcode, true) ||
            "A399006".equals(mStockInfo.m_itemcode, true)
        ) {
            if (VersionBConfig.isAStockIndexOtherSoucre()) {
                aIndexTips.visibility = View.VISIBLE
                ChangeSkinUtils.getInstance().setBase999To666B74Color(aIndexTips, BaseConfig.IS_NIGHT_SKIN)
                ChangeSkinUtils.getInstance().setBaseBigDividerColor2(aIndexTips, BaseConfig.IS_NIGHT_SKIN)
                // The authority check is made against B1A0001 for all three codes, and a toast is
                // shown when it fails.
                if (!MarketDataAuthorityControl.isShowAStockIndexData("B1A0001")) {
                    JToast.toast(view.context, view.context.getString(R.string.current_account_no_Aindex_quanxian))
                }
            } else {
                aIndexTips.visibility = View.GONE
            }
        } else {
            aIndexTips.visibility = View.GONE
        }

        aIndexTips.setOnClickListener {
            // Taps toggle the view between one line and up to five lines. The text is filled only
            // on expand, and from B1A0001's report whichever index is open.
            if (aIndexTips.maxLines == 1) {
                aIndexTips.maxLines = 5
                aIndexTips.isSingleLine = false
                // 点击设置内容
                var m_date = ""
                var m_time = ""
                var mTextString = String.format(view.resources.getString(R.string.a_stock_index_soucer_tips), "--")
                val indexReport = MarketQuoteHelper.getInstance().getItemReport("B1A0001")
                m_date = indexReport.m_date.toString()
                m_time = indexReport.m_time.toString()

                // A "0" date or time keeps the "--" text. Otherwise a 5-digit time gets one
                // leading zero, so 93005 becomes "093005" and then "09:30:05", and 20240315
                // becomes "2024-03-15".
                if (m_date != "0" && m_time != "0") {
                    if (m_time.length < 6) {
                        m_time = "0".plus(m_time)
                    }
                    m_date = JDate.getFormatDate(m_date, "yyyyMMdd", "yyyy-MM-dd")
                    m_time = JDate.getFormatDate(m_time, "HHmmss", "HH:mm:ss")
                    mTextString = String.format(view.resources.getString(R.string.a_stock_index_soucer_tips), "$m_date $m_time")
                }

                aIndexTips.text = mTextString
            } else {
                aIndexTips.maxLines = 1
                aIndexTips.isSingleLine = true
            }
        }
    }

    fun showRemarkWindow(){
        // Setting the flag true before setting content makes the remembered value show the popup
        // again after an earlier dismissal.
        this.showPop.value = true
        var remarkTitle = ""
        val code = mStockInfo.m_itemcode
        val isUSO = ReportBase.isUSOption(mStockInfo)
        if(!isUSO){
            // Names longer than 12 characters are cut to 12 plus "...", and the prefixed code is
            // appended in parentheses; US options use the full name without a code.
            remarkTitle = if(stockName1.length > 12) stockName1.substring(0,12)+"..." else stockName1
            remarkTitle = "$remarkTitle(${StockUtil.getStockCode(mStockInfo.m_itemcode)})"
        }else{
            remarkTitle = stockName1
        }
        composeView?.setContentWithLife {
            // remember is keyed on showPop.value, so a callback that sets it false produces a new
            // key, show turns false and the popup leaves the composition.
            val show by remember(showPop.value) { mutableStateOf(showPop.value) }
            if (show) {
                StockRemarkPopupCompose(
                    remarkTitle,
                    code,
                    mUid ?: "",
                    {
                        showPop.value = false
                    },
                    {
                        // The remark page opens only once the user is logged in, and the popup is
                        // then hidden.
                        LoginNavigator.runAfterLogin(mContext) {
                            val remarkUrl = H5UrlBuilder.getRemarkUrl(code, AccountUtils.getUserId(mContext))
                            BaseRouteService.WebViewActivityIntentMe(mContext, remarkUrl)
                            showPop.value = false
                        }
                    }
                )
            }
        }
    }

}
