/*
 * Hosts the quotes screen: a title bar with avatar, search and service buttons above a ViewPager
 * holding a stock page and an optional crypto page. initViewPager builds the page list, and
 * setCryptoVisibleState later adds or removes the crypto page and its tab label as authority,
 * login and logout events arrive, then notifies the adapter. Show and hide changes from
 * onHiddenChanged, onPause and onResume go through userVisible and userInvisible, which forward
 * them to the crypto fragment's lazy callbacks. EventBus registration is guarded so repeated calls
 * register once, and onDestroyView removes it.
 */
package com.ixnelia.quotes.quotes.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.analytic.AnalyticSDKUtils
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.bean.NetworkStateEvent
import com.evdevan.comm.event.BaseMarketAuthorityEvent
import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.event.LoginOutEvent
import com.evdevan.comm.event.LoginSuccessEvent
import com.evdevan.comm.event.SessionInvalidEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.VipService
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JWTSPUtils
import com.evdevan.comm.utils.NetWorkConnectChangeHelper
import com.evdevan.comm.utils.image.UserIconUtils
import com.evdevan.comm.utils.notices.AppNoticesHelper
import com.evdevan.comm.utils.notices.HolidayNoticeHelper
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.base.BaseVBFragment
import com.velverio.market.module.quotes.bean.MarketListTabBean
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.gone
import com.velverio.market.util.setTextViewSizeAnim
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketFragmentTabBinding
import com.solvanix.crypto.core.route.getCryptoStockListTabFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DarkMarketConfigManager
import unnamed.FlashStartupHelper
import unnamed.HomeMenuHelper
import unnamed.MarketTabConfig
import unnamed.QuoteCommonUtils

class MarketTabFragment : BaseVBFragment<MarketFragmentTabBinding>(R.layout.market_fragment_tab) {

    /**
     * Stays null until initViewPager binds it, which happens only while an activity is attached;
     * notifyDataSetChanged is skipped through the safe call while it is null.
     */
    private var viewPagerFragmentAdapter: FragmentStatePagerAdapter? = null

    // 加密货币页面
    private var cryptoStockListTabFragment: Fragment? = null

    // 所有页面列表
    private var fragments = arrayListOf<Fragment>()

    /**
     * Lazy, so the helper is built on first use with the inflated root view; changeSkin during
     * initView is normally that first use.
     */
    private val netWorkConnectChangeHelper by lazy {
        createNetWorkConnectChangeHelper()
    }

    /**
     * 创建网络切换功能
     */
    private fun createNetWorkConnectChangeHelper(): NetWorkConnectChangeHelper {
        return NetWorkConnectChangeHelper(context, mBinding.root)
    }

    /**
     * Lazy as well; first built when userVisible runs.
     */
    private val holidayNoticeHelper by lazy {
        createHolidayNoticeHelper()
    }

    /**
     * 创建假日公告页面
     */
    private fun createHolidayNoticeHelper(): HolidayNoticeHelper {
        return HolidayNoticeHelper(activity, mBinding.root)
    }

    /**
     * [MarketTabFragment]tab页面是否隐藏了
     */
    private var isMarketHidden = false

    /**
     * Page index 1 is the same value onHiddenChanged passes when it shows the notices again.
     */
    override fun initData(savedInstanceState: Bundle?) {
        AppNoticesHelper.getInstance().showDialogByPage(activity, 1)

        DarkMarketConfigManager.getInstance().requestDarkData()

    }

    override fun onFirstUserVisible() {
    }

    /**
     * initViewPager runs first so the page list and adapter exist before click handlers or events
     * can switch pages.
     */
    override fun initView() {
        initViewPager()
        initTitleBar()

        setUserIcon()

        changeSkin()

        initTraceEvent()

        // Registering last matters because EventBus delivers sticky events during register, so
        // login, skin and tab events find the pager and bindings ready.
        registeEventBus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registeEventBus; userVisible registers again when the view next becomes
        // visible.
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        isMarketHidden = hidden
        if (!hidden) {
            userVisible("onHiddenChanged")
            /**
             * 指定券商配置下重新显示页面公告
             */
            if ("snp" == resources.getString(com.velverio.market.R.string.broker_key)) {
                AppNoticesHelper.getInstance().showDialogByPage(activity, 1)
            }
        } else {
            userInvisible("onHiddenChanged")
        }
    }

    override fun onPause() {
        super.onPause()
        userInvisible("onPause")
    }

    override fun onResume() {
        super.onResume()
        // Avatar and the service switch refresh on every resume, even while the tab is hidden.
        setUserIcon()
        updateSwitch(mBinding.keFuButton)

        // onResume also fires while this fragment is hidden behind another tab, so the visible
        // path runs only when it is not hidden and is visible to the user.
        if (!isMarketHidden && isVisible && userVisibleHint) {
            userVisible("onResume")
        }
    }

    /**
     * 用户不可见 方法统一重载
     */
    private fun userInvisible(form: String) {
        LogUtils.d("$form 行情Fragment 隐藏不显示")
        EventBus.getDefault().isRegistered(this)
        // Hides the crypto page's lazy state; no other state changes here.
        userVisibleChange(false)

    }

    /**
     * 用户可见 方法统一重载
     */
    private fun userVisible(form: String) {
        LogUtils.d("$form 行情Fragment 显示")
        // Registers again here because onDestroyView may have unregistered while the fragment
        // stayed alive.
        registeEventBus()

        /**
         * 判断刷新 加密货币是否可见
         */
        setCryptoVisibleState()

        /**
         * 如果没有JWT 重新注册JWT
         */
        if (TextUtils.isEmpty(JWTSPUtils.getInstance(BaseApplication.baseContext).getString("JWT", ""))) {
            // A token is requested only when the stored "JWT" value is empty.
            VipService.getInstance().getToken(context)
        }
        /**
         * 处理新人礼品icon显示
         */
        mUserContext.dealLeftNewUserLogo(mBinding.newUserLogo)

        /**
         * 处理网络变化提示
         */
        netWorkConnectChangeHelper.dealResumeNetworkConnectChange()

        /**
         * 处理假日 公告提示 回复行情前台
         */
        holidayNoticeHelper?.dealResume(HolidayNoticeHelper.HQ_TYPE)

        // Forwarded last, after crypto visibility and helpers are refreshed.
        userVisibleChange(true)
    }

    /**
     * 用户可见状态改变
     */
    private fun userVisibleChange(show: Boolean) {
        // The field keeps the crypto fragment even while it is removed from the page list, so the
        // callbacks still reach it then; the cast needs a BaseAndroidXLazyFragment, and any other
        // type throws ClassCastException.
        cryptoStockListTabFragment?.let {
            if (show) {
                (it as BaseAndroidXLazyFragment).onUserVisible()
            } else {
                (it as BaseAndroidXLazyFragment).onUserInVisible()
            }
        }
    }

    private fun registeEventBus() {
        // EventBus throws if the same subscriber registers twice, so this check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    //只有登录成功的时候才需要设置
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun LoginSuccess(loginSuccessEvent: LoginSuccessEvent?) {
        setUserIcon()
        setCryptoVisibleState()
        // The sticky event is cleared only after both the market and my-stock sides have set their
        // flags, so whichever side receives it first leaves it for the other.
        BaseApplication.hasReceiveLoginSuccessMarket = true
        if (BaseApplication.hasReceiveLoginSuccessMyStock) {
            EventBus.getDefault().removeStickyEvent(LoginSuccessEvent::class.java)
        }
    }

    //只有退出登录的时候才需要设置
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoginOut(loginOutEvent: LoginOutEvent?) {
        setUserIcon()
        // Logout forces the crypto tab hidden without asking the authority control.
        setCryptoVisibleState(true)
        BaseApplication.hasReceiveLoginOutMarket = true
        if (BaseApplication.hasReceiveLoginOutMyStock) {
            EventBus.getDefault().removeStickyEvent(LoginOutEvent::class.java)
        }
    }

    /**
     * 权限设置变化刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMarketAuthorityEvent(baseMarketAuthorityEvent: BaseMarketAuthorityEvent?) {
        // 当前页面可见  才刷新
        LogUtils.d("收到行情权限的更新事件 onReceiveMarketAuthorityEvent $isVisible ${!isMarketHidden}")
        // While hidden or not visible the event is dropped; the next userVisible recomputes the
        // crypto state anyway.
        if (isVisible && !isMarketHidden) {
            setCryptoVisibleState()
        }
    }

    /**
     * UI 显示隐藏处理
     * @param forceHide 是否强制隐藏加密货币页面
     */
    private fun setCryptoVisibleState(forceHide: Boolean = false) {
        // Example: logout passes true, so the result is false, the label goes GONE and the pager
        // returns to page 0.
        val isCanShowCryptoMarket = if (forceHide) false else MarketDataAuthorityControl.isCanShowCryptoMarket()
        mBinding.tabCryptoText.visibility = if (isCanShowCryptoMarket) View.VISIBLE else View.GONE

        changeCryptoTabVisibleState(isCanShowCryptoMarket)
    }

    /**
     * 修改TAB页面可用性
     */
    private fun changeCryptoTabVisibleState(isCanShowCryptoMarket: Boolean) {
        if (isCanShowCryptoMarket) {
            // Adds the crypto page only when it is absent and the list does not already hold two
            // pages; with just the stock page the list grows from 1 to 2. A null field falls back
            // to a freshly routed fragment.
            if (!fragments.contains(cryptoStockListTabFragment) && fragments.size != 2) {
                // 加密货币页面
                fragments.add(cryptoStockListTabFragment ?: getCryptoStockFragment())
            }

        } else {
            cryptoStockListTabFragment?.let {
                fragments.remove(it)
            }
        }

        // Tells the adapter the page list changed after an add or a remove.
        viewPagerFragmentAdapter?.notifyDataSetChanged()

        if (!isCanShowCryptoMarket) {
            // Moves to page 0 when crypto is hidden, since index 1 no longer holds a page, and
            // restyles the stock label as selected.
            mBinding.viewPager.currentItem = 0
            setTextBold(mBinding.tabStockText, mBinding.tabCryptoText)
        }
    }

    /**
     * 获取加密货币列表页面
     */
    fun getCryptoStockFragment(): Fragment {
        return getCryptoStockListTabFragment()
    }

    private fun changeSkin() {
        // Backgrounds follow BaseConfig.IS_NIGHT_SKIN, while the network helper below reads
        // MarketTabConfig.isNightSkin.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mBinding.rootLayout, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(mBinding.viewPager, BaseConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance().changeHomeTitleBar_Search(mBinding.searchButton)
        ChangeSkinUtils.getInstance().changeHomeTitleBar(mBinding.titleBar, mBinding.titleBarBackground, mBinding.userIcon)
        ChangeSkinUtils.getInstance().changeHomeTitleBar_KeFu(mBinding.keFuButton)

        /**
         * 设置网络提示皮肤
         */
        netWorkConnectChangeHelper.changeSkin(MarketTabConfig.isNightSkin)
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        HomeMenuHelper.applyStatusBarHeight(mBinding.titleBar)

        // The new-user icon is hidden unless isTradeBook returns true; otherwise it is left to
        // dealLeftNewUserLogo.
        if (!MarketApplication.isTradeBook()) {
            mBinding.newUserLogo.gone()
        }
        // Sets the starting visibility; updateSwitch may override it on each resume.
        if (VersionBConfig.isNeedKeFu()) {
            mBinding.keFuButton.visibility = View.VISIBLE
        } else {
            mBinding.keFuButton.visibility = View.GONE
        }
        // keFuButton opens the new-stock trade hall, and userIcon opens the personal page through
        // openCustomerService.
        mBinding.keFuButton.setOnClickListener { openNewStockTradeRing(it) }
        mBinding.userIcon.setOnClickListener { openCustomerService(it) }
        mBinding.searchButton.setOnClickListener { openMainSearch(it) }
        mBinding.tabStockText.setOnClickListener { selectFirstTab(mBinding, it) }
        mBinding.tabCryptoText.setOnClickListener { selectSecondTab(mBinding, it) }
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        // 行情页面
        val market3Fragment = BaseRouteConfig.getMarketFragment3()
        // Created unconditionally so the field is non-null even when crypto is not allowed at
        // start, letting a later authority change add it.
        cryptoStockListTabFragment = getCryptoStockListTabFragment()

        // listOfNotNull drops a null market fragment, so the list can start empty.
        fragments = listOfNotNull(market3Fragment).toCollection(arrayListOf())
        if (MarketDataAuthorityControl.isCanShowCryptoMarket()) {
            // 加密货币页面
            cryptoStockListTabFragment = getCryptoStockFragment()
            fragments.add(cryptoStockListTabFragment!!)
        }

        if (activity != null) {
            // Bound with an empty title list.
            viewPagerFragmentAdapter = mBinding.viewPager.bindPagerAdapter(childFragmentManager, fragments, arrayListOf())
        }
    }

    /**
     * 打开个人中心
     */
    private fun openCustomerService(v: View) {
        QuoteCommonUtils.openPersonal(context)
    }

    /**
     * 进去新股融资大厅
     */
    private fun openNewStockTradeRing(v: View) {
        BaseRouteService.NewStockTradeRingActivityIntentCustomService(context)
    }

    /**
     * 进入搜索页面
     */
    private fun openMainSearch(v: View) {
        BaseRouteService.MainSearchActivityStartActivity(context, 0, 2)
    }

    /**
     * 点击股票tab
     */
    private fun selectFirstTab(mBinding: MarketFragmentTabBinding, it: View) {
        // Clicking the tab that is already selected does nothing, so the size animation is not
        // replayed.
        if (mBinding.viewPager.currentItem != 0) {
            mBinding.viewPager.currentItem = 0
            setTextBold(mBinding.tabStockText, mBinding.tabCryptoText)
        }
    }

    /**
     * 点击加密货币
     */
    private fun selectSecondTab(mBinding: MarketFragmentTabBinding, it: View) {
        if (mBinding.viewPager.currentItem != 1) {
            mBinding.viewPager.currentItem = 1
            setTextBold(mBinding.tabCryptoText, mBinding.tabStockText)
        }
    }

    /**
     * 最上面的文字 大小不一致
     */
    private fun setTextBold(selectedTab: TextView, unSelectedTab: TextView) {
        // Animates from 15 to 24 when both labels show; with only the stock label visible the
        // sizes are set directly.
        if (mBinding.tabCryptoText.visibility == View.VISIBLE) {
            setTextViewSizeAnim(selectedTab, unSelectedTab, 15.0f, 24.0f)
        } else {
            selectedTab.textSize = 24f
            unSelectedTab.textSize = 15f
        }
        selectedTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        unSelectedTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * 头像设置
     */
    private fun setUserIcon() {
        UserIconUtils.showUserIcon(context, mBinding.userIcon)
    }

    /**
     * 换肤
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onChangeSkinEvent(event: ChangeSkinEvent?) {
        setUserIcon()
        changeSkin()
        // Clears the sticky skin event after applying it, so later registrations do not apply it
        // again.
        val changeSkinEvent = EventBus.getDefault().getStickyEvent(ChangeSkinEvent::class.java)
        if (changeSkinEvent != null) {
            EventBus.getDefault().removeStickyEvent(changeSkinEvent)
        }
    }

    /**
     * 初始化埋点部分
     */
    private fun initTraceEvent() {
        // Sends two analytics events each time initView runs.
        AnalyticSDKUtils.getInstance().traceEvent("jybAPP_quote_popup", null)

        AnalyticSDKUtils.getInstance().traceEvent("clickmarket")
    }

    /**
     * 接收到切换tab的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(tabBean: MarketListTabBean) {
        // Removed first so the request is handled once, even when it is ignored.
        EventBus.getDefault().removeStickyEvent(MarketListTabBean::class.java)
        // Switches to page 1 only when the tab name matches the crypto label text and the crypto
        // fragment is in the page list.
        if (tabBean.tabName.equals(toStr(R.string.jia_mi_huo_bi)) && fragments.contains(cryptoStockListTabFragment)) {
            mBinding.viewPager.currentItem = 1

            if (mBinding.tabCryptoText.visibility != View.VISIBLE) {
                // Shows the label if it is hidden, so the animated size path in setTextBold runs.
                mBinding.tabCryptoText.visible()
            }
            setTextBold(mBinding.tabCryptoText, mBinding.tabStockText)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStateEvent(event: NetworkStateEvent?) {
        // Network changes are handled even while the tab is hidden.
        netWorkConnectChangeHelper.dealStateChangeEvent(event)
    }


    /**
     * 会话失效时刷新头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SessionInvalidEvent) {
        // The avatar refreshes only when isRdsOut is set.
        if (event.isRdsOut) {
            setUserIcon()
        }
    }

    /**
     * 根据开关更新客服按钮显示
     */
    private fun updateSwitch(ib_kf: ImageButton) {
        // Returns early and keeps the current button visibility when there is no switch data or
        // the list is empty.
        val rs = FlashStartupHelper.getUiSwitch() ?: return
        if (rs.data == null || rs.data.isEmpty()) {
            return
        }
        val size = rs.data.size
        for (i in 0 until size) {
            // A null entry ends the whole scan, so entries after it are never read.
            val switchBean = rs.data[i] ?: return
            val code = switchBean.code
            val flag = switchBean.flag
            // Example: an entry with code "013" and flag 0 hides the button, and any other flag
            // shows it; when several entries match, the last one read wins.
            if ("013" == code) {
                ib_kf.visibility = if (flag == 0) View.GONE else View.VISIBLE
            }
        }
    }

}
