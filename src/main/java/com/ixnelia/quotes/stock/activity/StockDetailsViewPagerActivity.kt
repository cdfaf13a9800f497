/*
 * Shows the details of one stock, picked by position from a list passed in the launch bundle. One
 * container holds either a main detail pager fragment or a teletext fragment, and switching hides
 * the outgoing fragment and adds or shows the incoming one. onCreate registers for EventBus, then
 * runs initViews, initLiveDataObserver and initData in that order, and initData chooses the first
 * fragment from the user's stock style. Later StockChangeStyleEvent posts switch the fragments.
 * Every resume asks the view model for service packages, and the reply can raise a prompt dialog
 * that is remembered by timestamp in preferences. On destroy, shared static market flags are
 * reset.
 */
package com.ixnelia.quotes.stock.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.event.SessionInvalidEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.account.ResponseUserServicePkgs
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.service.base.MarketsConstants
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.utils.IBarUtil
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.eventbusevent.OnShowWatchListGroupDialogIntentEvent
import com.velverio.market.eventbusevent.showWatchListGroupDialog
import com.velverio.market.module.base.event.StockChangeStyleEvent
import com.velverio.market.module.base.ui.MarketBaseActivity
import com.velverio.market.util.DialogKt
import com.ixnelia.quotes.R
import com.ixnelia.quotes.quotes.teletext.ui.TeletextFragment
import com.ixnelia.quotes.stock.fragment.StockMainViewPagerFragment
import com.ixnelia.quotes.stock.fragment.StockPriceBaseFragment
import com.ixnelia.quotes.stock.mvvm.StockDetailViewPagerViewModel
import com.ixnelia.quotes.stock.utlis.StockDetailActivityIntent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DialogHelper
import unnamed.MarketQuoteHelper
import unnamed.MarketSpreadCache
import unnamed.MarketTabConfig

class StockDetailsViewPagerActivity : MarketBaseActivity() {
    /**
     * Index into the "stockInfos" list from the bundle. initIntent checks it against the list size
     * before using it.
     */
    private var curPosition = 0
    private var defaultCheckTabName: String? = null
    /**
     * Set only in initIntent after the bundle passes validation. initData checks isInitialized and
     * finishes when it was never set.
     */
    private lateinit var mCurrentItemInfo: ItemBaseInfo
    private var m_itemcode: String? = null
    /**
     * Any non-zero value forces the main detail screen in forceToStockMain and is passed on to
     * each new StockMainViewPagerFragment.
     */
    private var analysisTagType = 0

    private lateinit var stockDetailViewPagerViewModel: StockDetailViewPagerViewModel

    private var isFutuAnpan = false
    private val TAG_FRAGMENT_STOCK_DETAIL = "tag_stockDetail"
    private val TAG_FRAGMENT_TELETEXT = "tag_Teletext"

    private var teletextFragment: TeletextFragment? = null

    /**
     * Built 800 ms after teletext is first shown, so a later switch to the main screen can reuse
     * it instead of creating one.
     */
    private var stockMainViewPagerFragment: StockMainViewPagerFragment? = null

    /**
     * Alias of supportFragmentManager, assigned in initData. It must be set before any
     * fragment-switching method runs, or the lateinit access throws.
     */
    private lateinit var childFragmentManager: FragmentManager

    private var loadingFragmentView: View? = null
    /**
     * Read by the insets listener. When false, the navigation bar's bottom inset is left out of
     * the container's bottom margin.
     */
    private var isLoadingFragmentNavigationBarBottomMarginEnabled: Boolean = true
    override fun isNeedStatusTransparent(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back only finishes the activity. The hide/show fragment switches are never put on a back
        // stack, so there is nothing to pop.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        setContentView(R.layout.market_activity_stock_details)
        stockDetailViewPagerViewModel =
            ViewModelProvider(this).get(StockDetailViewPagerViewModel::class.java)
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // initViews must run first so the container and its insets listener exist before initData
        // adds a fragment to R.id.fl_loading_fragment.
        initViews()
        initLiveDataObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The result arrives through the LiveData observed in
        // initLiveDataObserver and ends in showPromptDialog.
        stockDetailViewPagerViewModel.requestServicePackages(context)
    }

    private fun initLiveDataObserver() {
        val packagesBean = stockDetailViewPagerViewModel.getServicePackages()
        packagesBean.observe(this) { servicePackages ->
            showPromptDialog(servicePackages)
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d("onPause" + this.hashCode())
    }



    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        MarketDataAuthorityControl.currentStockIsUSOOption = false
        EventBus.getDefault().unregister(this)
        FullTickConfig.sellTotalVol = 0f
        FullTickConfig.buyTotalVol = 0f
    }

    /**
     * Stores the style globally, then picks a screen. An event from the AnPan popup can only
     * switch to teletext (style 2) and skips the market check. Otherwise style 2 on an eligible HK
     * stock shows teletext, and anything else shows the main screen. Example: style 2 on a US code
     * fails isCanGotoTeletextPage, so changToStockMain(false) runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStockChangeStyleEvent(event: StockChangeStyleEvent) {
        LogUtils.d("onStockChangeStyleEvent  " + this.hashCode() + "  ")
        val stockStyle = event.stockStyle
        MarketTabConfig.currentStockStyle = stockStyle
        val markeyType = MarketsConstants.getStockAndMarketType(mCurrentItemInfo)
        if (event.isFromAnPanPop) {
            if (stockStyle == 2) {
                changeToTeletext()
            }
            return
        }
        if (stockStyle == 2 && isCanGotoTeletextPage(markeyType)) {
            changeToTeletext()
        } else {
            changToStockMain(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveShowWatchlistGroupDialogEvent(event: OnShowWatchListGroupDialogIntentEvent) {
        LogUtils.d(" onReceiveShowWatchlistGroupDialogEvent ")
        if (supportFragmentManager.findFragmentByTag("WatchListGroupDialog") != null) {
            LogUtils.d("Dialog is already showing, skipping.")
            return
        }
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            showWatchListGroupDialog(this, this, supportFragmentManager, event, event.from, "WatchListGroupDialog")
        }
    }

    /**
     * 切换到详情界面
     *
     * @param isSaveChangeStyle
     */
    private fun changToStockMain(isSaveChangeStyle: Boolean) {
        // Lookup order: the fragment already added under the tag, then the preloaded instance,
        // then a new one. The !! below relies on newInstance returning non-null.
        var fragment = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_STOCK_DETAIL)
        if (fragment == null) {
            fragment = stockMainViewPagerFragment // 保留详情界面历史
            if (fragment == null) {
                fragment = getStockMainViewPagerFragmentTag(isSaveChangeStyle)
            }
        }
        replaceFragmentWithAnim(true, fragment!!, TAG_FRAGMENT_STOCK_DETAIL)
    }

    /**
     * 切换至电子传单。
     */
    private fun changeToTeletext() {
        // Clears the page source on the shared item object before it is handed to a new
        // TeletextFragment.
        mCurrentItemInfo.m_pageComeFrom = ""
        // Reuses a teletext fragment that is already added, so its state survives switching back
        // and forth.
        teletextFragment = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_TELETEXT) as TeletextFragment?
        if (teletextFragment == null) {
            teletextFragment = TeletextFragment.newInstance(mCurrentItemInfo, false)
        }
        replaceFragmentWithAnim(false, teletextFragment!!, TAG_FRAGMENT_TELETEXT)
    }

    /**
     * 是否强制进入详情界面
     */
    private fun forceToStockMain(): Boolean {
        val m_pageComeFrom = mCurrentItemInfo.m_pageComeFrom
        // TextUtils.equals accepts null, so an item with no page source is simply not forced.
        val isForce = TextUtils.equals(m_pageComeFrom, "stock_trend")
            || TextUtils.equals(m_pageComeFrom, "shzp_rank")
            || analysisTagType != 0
        return isForce
    }

    /**
     * 创建 stockMain 界面
     *
     * @param isSaveChangeStyle
     */
    private fun getStockMainViewPagerFragmentTag(isSaveChangeStyle: Boolean): StockMainViewPagerFragment? {
        return StockMainViewPagerFragment.newInstance(
            mCurrentItemInfo,
            defaultCheckTabName,
            isSaveChangeStyle, analysisTagType
        )
    }

    /**
     * 隐藏多余的fragment
     *
     * @param fragmentTransaction
     */
    private fun hideFragment(isToStockMain: Boolean, fragmentTransaction: FragmentTransaction) {
        // The fragment under the detail tag is cast to StockPriceBaseFragment. Any other type
        // stored there would throw here.
        val teletextFragment = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_TELETEXT) as TeletextFragment?
        val stockPriceBaseFragment = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_STOCK_DETAIL) as StockPriceBaseFragment?
        if (isToStockMain) {
            if (teletextFragment != null) {
                fragmentTransaction.hide(teletextFragment)
            }
        } else {
            if (stockPriceBaseFragment != null) {
                fragmentTransaction.hide(stockPriceBaseFragment)
            }
        }
    }

    /**
     * 切换显示的Fragment
     *
     * @param isToStockMain
     * @param fragment
     * @param tag
     */
    private fun replaceFragmentWithAnim(
        isToStockMain: Boolean,
        fragment: Fragment,
        tag: String
    ) {
        // Both fragments stay attached, and only visibility changes, so the hidden one keeps its
        // state. The tag check prevents adding the same fragment twice. commitAllowingStateLoss
        // lets a switch triggered by an event go through even after state is saved, at the risk of
        // losing that change on restore.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        hideFragment(isToStockMain, fragmentTransaction)
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            fragmentTransaction.add(R.id.fl_loading_fragment, fragment, tag)
        }
        fragmentTransaction.show(fragment)
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun isCanGotoTeletextPage(mStockAndMarketType: Int): Boolean {
        // Teletext is allowed only for HK codes that are not HK futures and that
        // MarketSpreadCache.isNewStockCode does not flag.
        return ReportBase.isHK(m_itemcode)
            && !ReportBase.isHKF(mStockAndMarketType) // 港股期货
            && !MarketSpreadCache.isNewStockCode(m_itemcode)
    }

    private fun initData() {
        initIntent()
        // initIntent can return early without setting the item, and finish() does not stop this
        // method, so the explicit return is needed.
        if (!::mCurrentItemInfo.isInitialized) {
            finish()
            return
        }
        childFragmentManager = supportFragmentManager
        showFragmentByStockStyle()
        // A null code becomes "", which can never match because the cached stockCode must be
        // non-empty.
        showBlockTradingAnteriorDiscDialog(m_itemcode ?: "")
    }

    /**
     * 显示大宗交易的事前披露的弹框
     *
     * @param itemCode
     */
    private fun showBlockTradingAnteriorDiscDialog(itemCode: String) {
        // The dialog appears only when the cached bean has a title, content and code, and the code
        // equals this stock's code.
        if (MarketSpreadCache.blockTradingBean != null && !TextUtils.isEmpty(
                MarketSpreadCache.blockTradingBean.title
            ) && !TextUtils.isEmpty(
                MarketSpreadCache.blockTradingBean.content
            ) && !TextUtils.isEmpty(
                MarketSpreadCache.blockTradingBean.stockCode
            ) && itemCode == MarketSpreadCache.blockTradingBean.stockCode
        ) {

            DialogHelper.showSimpleOneButtonTrackRemind(context, MarketSpreadCache.blockTradingBean.title, MarketSpreadCache.blockTradingBean.content) {
            }
        }

        // Cleared in every case, so a pending disclosure is shown at most once and is dropped if a
        // different stock was opened.
        MarketSpreadCache.blockTradingBean = null
    }

    private fun showFragmentByStockStyle() {
        val isTeletextShow: Int = MarketQuoteHelper.initUserStockStyle(context)
        val markeyType = MarketsConstants.getStockAndMarketType(mCurrentItemInfo)
        val isReminderToStockMain = forceToStockMain() // 是否强制切换到股票详情界面页
        // A forced entry is treated as style 1. Only 2 leads toward teletext.
        val stockStyle = if (isReminderToStockMain) 1 else isTeletextShow
        if (stockStyle == 2) {
            if (isCanGotoTeletextPage(markeyType)) {
                changeToTeletext()
                // Teletext shows first, and the main fragment is prepared in the background for a
                // later switch.
                initStockMainFragment()
            } else {
                // The user prefers teletext but this stock is not eligible, so the main screen is
                // created with isSaveChangeStyle true.
                changToStockMain(true)
            }
        } else {
            changToStockMain(false)
        }
    }

    /**
     * 电子传单加载完了后加载StockMain
     */
    private fun initStockMainFragment() {
        // If a switch happens before this fires, changToStockMain builds its own instance. After
        // that, its tag lookup finds the added fragment first, ahead of this one.
        RxJavaUtils.delayTime(800L) {
            stockMainViewPagerFragment = getStockMainViewPagerFragmentTag(true)
        }
    }

    private fun initIntent() {
        val intent = intent
        // With no bundle, mCurrentItemInfo stays unset and initData finishes the activity.
        val bundle = intent.getBundleExtra("stock_info") ?: return
        curPosition = bundle.getInt("curPosition")
        defaultCheckTabName = bundle.getString("defaultCheckTabName", context.getString(R.string.trade_baojia)) // 设置默认选中tab
        analysisTagType = bundle.getInt("analysis_tag", 0)
        val anPanType = bundle.getString("anPanType", "")
        bundle.getInt("marketDarkType", 1)
        // "TGM" sets market type 3. Otherwise the type comes from the default_anpan_market string
        // resource: "1", "2" and "3" map to 1, 2 and 3, and any other value maps to 0.
        if (TextUtils.equals(anPanType, "TGM")) {
            MarketTabConfig.anPanMarketType = 3
        } else {
            if (getString(R.string.default_anpan_market) == "1") {
                MarketTabConfig.anPanMarketType = 1
            } else if (getString(R.string.default_anpan_market) == "2") {
                MarketTabConfig.anPanMarketType = 2
            } else if (getString(R.string.default_anpan_market) == "3") {
                MarketTabConfig.anPanMarketType = 3
            } else {
                MarketTabConfig.anPanMarketType = 0
            }
        }
        val stockInfos =
            bundle.getParcelableArrayList<ItemBaseInfo>("stockInfos")
        // Example: curPosition 3 with a list of size 3 is out of range, so the activity finishes.
        if (stockInfos == null || stockInfos.isEmpty() || curPosition < 0 || curPosition >= stockInfos.size) {
            finish()
            return
        }
        mCurrentItemInfo = stockInfos[curPosition]
        isFutuAnpan = mCurrentItemInfo.isFutuAnpan == 1
        m_itemcode = mCurrentItemInfo.m_itemcode
        val m_name = mCurrentItemInfo.m_name
        // The item needs at least a code or a name to be shown.
        if (TextUtils.isEmpty(m_itemcode) && TextUtils.isEmpty(m_name)) {
            JToast.toast(R.string.trade_gupiaodaimaweikong)
            finish()
            return
        }
        ReportBase.setSPACKFlag(mCurrentItemInfo)
        ReportBase.setHKJeiNeiZhengType(mCurrentItemInfo)
        ReportBase.setSHKeChuangBanType(mCurrentItemInfo)
        // For US stocks that are not options, a missing US data permission only raises a toast,
        // and the trade status request is still sent.
        if (ReportBase.isUS(mCurrentItemInfo.m_itemcode) && !ReportBase.isUSOption(
                mCurrentItemInfo
            )
        ) {
            if (!MarketDataAuthorityControl.isCanShowUSMarketData(mCurrentItemInfo.m_itemcode)) {
                JToast.toast(context, context.getString(R.string.stock_no_us_power_tips))
            }
            stockDetailViewPagerViewModel.requestUSTradeStatusDataByRDS(
                m_itemcode
            )
        }
        if (MarketDataAuthorityControl.isNeedToastAStockPower(mCurrentItemInfo)) {
            JToast.toast(
                context,
                context.getString(R.string.current_account_no_Aquanxian)
            )
        }
    }

    private fun initViews() {
        val stockDetailViewPagerLayout = findViewById<View>(R.id.stock_detail_viewpage_layout)
        val fragmentLoadingLayout = findViewById<View>(R.id.fl_loading_fragment)
        // Both the outer layout and the fragment container get the background for the current day
        // or night skin.
        ChangeSkinUtils.getInstance()
            .setBaseBackgroudColor(stockDetailViewPagerLayout, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(fragmentLoadingLayout, BaseConfig.IS_NIGHT_SKIN)
        IBarUtil.changeStockDetailActivityStatusBar(this, BaseConfig.isIxneLia8())
        loadingFragmentView= fragmentLoadingLayout;
        setLoadingFragmentNavigationBarInsetsListener(loadingFragmentView!!);

    }
    fun setLoadingFragmentNavigationBarBottomMarginEnabled(enabled: Boolean) {
        // No-op when the value is unchanged. Otherwise insets are re-requested so the listener
        // recomputes the bottom margin.
        if (isLoadingFragmentNavigationBarBottomMarginEnabled == enabled) {
            return
        }
        isLoadingFragmentNavigationBarBottomMarginEnabled = enabled
        // Before initViews the view is null. The flag is still stored and takes effect when the
        // listener first runs.
        val view = loadingFragmentView ?: return
        ViewCompat.requestApplyInsets(view)
    }

    private  fun setLoadingFragmentNavigationBarInsetsListener(view: View){
        try {
                // The original margins are captured once, so each insets pass adds to them instead
                // of piling up. Example: original bottom 0 with a 48 px navigation bar gives 48,
                // and disabling the flag brings it back to 0.
                val params = (view.layoutParams as? ViewGroup.MarginLayoutParams) ?: return
                val origLeft = params.leftMargin
                val origTop = params.topMargin
                val origRight = params.rightMargin
                val origBottom = params.bottomMargin

                ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                    val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(
                        origLeft + navInsets.left,
                        origTop,
                        origRight + navInsets.right,
                        origBottom + if (isLoadingFragmentNavigationBarBottomMarginEnabled) navInsets.bottom else 0
                    )
                    v.layoutParams = lp
                    insets
                }
                // Asks for insets right away so the listener runs once without waiting for a
                // layout change.
                ViewCompat.requestApplyInsets(view)
            } catch (_: Exception) {

            }
    }
    companion object {
        val TAG = StockDetailsViewPagerActivity::class.java.simpleName

        @JvmStatic
        fun intentMe(
            context: Context,
            curPosition: Int,
            stockInfos: ArrayList<ItemBaseInfo>?,
            isNeedKillStockPage: Boolean
        ) {
            // Each intentMe variant only forwards its arguments to StockDetailActivityIntent.
            StockDetailActivityIntent.intentMeWithKillSelfPage(
                context,
                curPosition,
                stockInfos,
                isNeedKillStockPage
            )
        }

        @JvmStatic
        fun intentMeForBWActivity(
            context: Context,
            curPosition: Int,
            stockInfos: ArrayList<ItemBaseInfo>?
        ) {
            StockDetailActivityIntent.intentMeClearTop(context, curPosition, stockInfos)
        }

        @JvmStatic
        fun intentMe(
            context: Context,
            curPosition: Int,
            stockInfos: ArrayList<ItemBaseInfo>?,
            isNeedKillStockPage: Boolean,
            startActivityMode: Int
        ) {
            StockDetailActivityIntent.intentMe(
                context,
                curPosition,
                stockInfos,
                isNeedKillStockPage,
                startActivityMode
            )
        }

        @JvmStatic
        fun intentMe(
            context: Context,
            curPosition: Int,
            defaultCheckTabName: String?,
            stockInfos: ArrayList<ItemBaseInfo>?
        ) {
            StockDetailActivityIntent.intentMe(
                context,
                curPosition,
                defaultCheckTabName,
                stockInfos
            )
        }

        @JvmStatic
        fun intentMe(
            context: Context,
            curPosition: Int,
            defaultCheckTabName: String?,
            stockInfos: ArrayList<ItemBaseInfo>?,
            analysisTagType: Int
        ) {
            StockDetailActivityIntent.intentMe(
                context,
                curPosition,
                defaultCheckTabName,
                stockInfos,
                analysisTagType
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionInvalidEvent(event: SessionInvalidEvent) {
        // The session toast is skipped when isRdsOut is set. Navigation to the main tab happens in
        // both cases.
        if (!event.isRdsOut) {
            JToast.toast(context, context.resources.getString(R.string.login_remind_session))
        }
        StockDetailActivityIntent.gotoMainTabActivity(this)
    }

    private fun showPromptDialog(servicePackages: ResponseUserServicePkgs?) {
        if (servicePackages == null) {
            return
        }
        val promptBean = servicePackages.Prompt
        val isShow = promptBean?.IsPrompt
        // A missing Prompt or any IsPrompt other than 1 shows nothing.
        if (isShow == 1) {
            //TGM首次提示弹框
            val lastTimeStamp = JPreferences.getInstance(context).getString(
                "flag_user_first_tgm_dialog",
                ""
            )
            val currentTimeStamp = promptBean.CreateTimestamp
            // The dialog shows whenever the stored timestamp differs from the server's, including
            // the first time, when the stored value is "". The new timestamp is saved only from
            // the dialog's callback, so a later service-package response can show the dialog again
            // until that callback runs.
            if (lastTimeStamp != currentTimeStamp) {
                DialogKt.showAutoContentTipsDialog(context,promptBean.Title,promptBean.Content,false) {
                    saveFirstTgmDialogTimestamp(promptBean)
                }
            }
        }
    }
    private fun saveFirstTgmDialogTimestamp(promptBean: ResponseUserServicePkgs.PromptBean) {
        // Uses the same key that showPromptDialog reads.
        JPreferences.getInstance(context)
            .setString("flag_user_first_tgm_dialog", promptBean.CreateTimestamp)
    }
}
