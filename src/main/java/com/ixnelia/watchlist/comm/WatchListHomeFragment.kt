/*
 * Hosts a stock watchlist and a crypto watchlist as child fragments in one container, switching
 * between them by hiding one and showing the other, and tracks the chosen one in currentItem.
 * onCreateView inflates the binding and registers for EventBus, and initView builds the helpers
 * and both children, shows the stock list, applies the skin and wires the clicks. The visibility
 * callbacks and the market-authority event re-check whether crypto may be shown, and fall back to
 * the stock list when it may not. The other main-thread subscribers refresh the network bar, the
 * user icon or the skin.
 */
package com.ixnelia.watchlist.comm

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.bean.NetworkStateEvent
import com.evdevan.comm.event.BaseMarketAuthorityEvent
import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.event.RDSLoginSuccessEvent
import com.evdevan.comm.event.ReConnectSocketEvent
import com.evdevan.comm.event.SessionInvalidEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.reportService.response.SnapIndex
import com.evdevan.comm.skin.AppTheme
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.NetWorkConnectChangeHelper
import com.evdevan.comm.utils.image.UserIconUtils
import com.evdevan.comm.utils.notices.AppNoticesHelper
import com.evdevan.comm.utils.notices.HolidayNoticeHelper
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.ixnelia.module_watchlist.R
import com.ixnelia.module_watchlist.databinding.WatchlistMainFragmentBinding
import com.ixnelia.watchlist.crypto.CryptoWatchlistFragment
import com.ixnelia.watchlist.ui.fragment.WatchListStockMainFragment
import com.solvanix.crypto.core.socket.CDSSocketClientManager
import com.solvanix.crypto.core.utils.CryptoConfigUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.BannerAdHolder
import unnamed.DrawableUtils
import unnamed.MarketType
import unnamed.HomeMenuHelper
import unnamed.QuoteCommonUtils

class WatchListHomeFragment : BaseAndroidXLazyFragment(), View.OnClickListener {

    /**
     * Holds the last value read from CryptoConfigUtils.isCanShowCryptoMarket in onUserVisible and
     * the authority event; setCryptoFragmentViewState reads the config again itself rather than
     * using this field.
     */
    private var canShowCryptoMarket: Boolean = false
    private lateinit var mBinding: WatchlistMainFragmentBinding
    /**
     * Passed to MyStockUtils.initMyStockBottomIndex in initView, which works with this list
     * instance.
     */
    private var requestSnap: ArrayList<SnapIndex> = ArrayList()
    /**
     * Index 0 is the stock watchlist and index 1 the crypto one; showFragment(Int) indexes into
     * it, so it must be filled before any switch.
     */
    private val mFragmentList = ArrayList<Fragment>()

    /**
     * Set only by showFragment(Int); the click and permission handlers compare against it to skip
     * a transaction for the tab already shown.
     */
    private var currentItem = 0//当前Position

    private lateinit var holidayNoticeHelper: HolidayNoticeHelper

    private lateinit var topADViewHolder: BannerAdHolder

    private lateinit var netWorkConnectChangeHelper: NetWorkConnectChangeHelper

    /**
     * Tags under which the children are registered in childFragmentManager, used both to avoid
     * adding a child twice and to find the one to hide.
     */
    companion object {
        private const val TAG_FRAGMENT_StockMain = "tag_StockMain"
        private const val TAG_FRAGMENT_Crypto = "tag_Crypto"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.watchlist_main_fragment, container, false)
        // The night flag is read once here at inflation; later skin changes go through changSkin
        // instead.
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.theme = AppTheme
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Every subscriber below runs on the main thread, and a sticky ChangeSkinEvent may be
        // delivered during this call.
        EventBus.getDefault().register(this)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserve()
    }

    private fun initViewModelObserve() {}

    override fun onUserVisible() {
        super.onUserVisible()
        canShowCryptoMarket = CryptoConfigUtils.isCanShowCryptoMarket
        setCryptoFragmentViewState()
        // Depends on netWorkConnectChangeHelper, so this assumes initView has already run.
        netWorkConnectChangeHelper.initBothTitleAndBarVisible(mBinding.titleText)
    }

    override fun initView() {

        // Both helpers are built before changSkin at the end of this method, which uses them.
        netWorkConnectChangeHelper = NetWorkConnectChangeHelper(context, mBinding.root)
        holidayNoticeHelper = HolidayNoticeHelper(activity, mBinding.root)
        holidayNoticeHelper.dealResume(HolidayNoticeHelper.MY_CHOICE_TYPE)

        mBinding.titleText.text = context.resources.getString(R.string.base_stock)
        HomeMenuHelper.applyStatusBarHeight(mBinding.tvMarketType)
        val watchListStockMainFragment =
            WatchListStockMainFragment.newInstance()
        val cryptoWatchlistFragment =
            CryptoWatchlistFragment.newInstance(MarketType.Crypto.code)

        // The order of these two adds fixes the positions that showFragment(Int) maps to its tags.
        mFragmentList.add(watchListStockMainFragment)
        mFragmentList.add(cryptoWatchlistFragment)
        // Shows the stock list first and sets currentItem to 0.
        showFragment(0)

        MyStockUtils.initMyStockBottomIndex(context, requestSnap)

        changSkin()
        initListener()
    }

    private fun initData() {
        // Called only from onFirstUserVisible, so this notice check runs once for the fragment's
        // first visibility.
        AppNoticesHelper.getInstance().showDialogByPage(activity, 2)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so changes to the user icon or the ib_kf switch made
        // elsewhere show up when returning to this screen.
        UserIconUtils.showUserIcon(context, mBinding.ibCenter)
        DrawableUtils.updateVisibilityFromSwitch(mBinding.ibKf)
    }

    override fun onFirstUserVisible() {
        initData()
        UserIconUtils.showUserIcon(context, mBinding.ibCenter)
        JYB_User.getInstance(context).dealLeftNewUserLogo(mBinding.tvTitleLqlb)
        netWorkConnectChangeHelper.initBothTitleAndBarVisible(mBinding.titleText)
        startGetAllData()
        // Created here rather than in initView; changAllSkin checks that it is initialized before
        // applying the skin to it.
        this.topADViewHolder = BannerAdHolder(context, mBinding.topADViewBar)
        setCryptoFragmentViewState()

        // The socket is only connected when crypto may be shown, with empty callbacks for both
        // outcomes.
        if (CryptoConfigUtils.isCanShowCryptoMarket) {
            CDSSocketClientManager.connect({
            }, {
            })
        }
    }

    private fun startGetAllData() {

    }

    /**
     * When crypto is not allowed, the tab is hidden. If crypto was the selected item, the stock
     * watchlist is shown again with its title selected.
     */
    private fun setCryptoFragmentViewState() {
        val canShowCryptoMarket = CryptoConfigUtils.isCanShowCryptoMarket
        if (canShowCryptoMarket) {
            mBinding.tvLoginStatus.visibility = View.VISIBLE
        } else {
            // For example, if the crypto list is shown (currentItem 1) and permission is
            // withdrawn, the stock list comes back, its title turns bold and the crypto title
            // normal, and then the crypto title is hidden.
            if (currentItem != 0) {
                showFragment(0)
                updateTitleStyle(mBinding.titleText, mBinding.tvLoginStatus)
            }
            mBinding.tvLoginStatus.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetWorkChangeEvent(event: ReConnectSocketEvent?) {
        // Ignored while the fragment is not visible to the user.
        if (isVisibleToUser) {
            LogUtils.d("网络连接重新订阅")
            startGetAllData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSLoginSuccessEvent(event: RDSLoginSuccessEvent?) {
        if (isVisibleToUser) {
            LogUtils.d("RDSLoginSuccessEvent重新订阅")
            startGetAllData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMarketAuthorityEvent(event: BaseMarketAuthorityEvent?) {
        if (isVisibleToUser) {
            LogUtils.d("onReceiveMarketAuthorityEvent")
            canShowCryptoMarket = CryptoConfigUtils.isCanShowCryptoMarket
            setCryptoFragmentViewState()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionInvalidEvent(event: SessionInvalidEvent) {
        if (isVisibleToUser) {
            LogUtils.d("SessionInvalidEvent")
            // The icon is refreshed only when the event's isRdsOut flag is set.
            if (event.isRdsOut) {
                UserIconUtils.showUserIcon(context, mBinding.ibCenter)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ib_center -> {
                QuoteCommonUtils.openPersonal(context)
            }
            R.id.ib_mystock_search -> {
                BaseRouteService.MainSearchActivityStartActivity(context, 0, 2)
            }
            R.id.ib_y_stock_risk -> {
                MyStockUtils.getInstance().isNeedGotoRiskActivity(context)
            }
            R.id.ib_kf -> {
                BaseRouteService.NewStockTradeRingActivityIntentCustomService(context)
            }
            R.id.tv_title_stock -> {
                // Skips re-selecting the tab already shown; the title views are passed as
                // (selected, unselected).
                if (currentItem != 0) {
                    showFragment(0)
                    updateTitleStyle(mBinding.titleText, mBinding.tvLoginStatus)
                }
            }
            R.id.tv_title_crypto -> {
                if (currentItem != 1) {
                    showFragment(1)
                    // The argument order is swapped compared with the stock branch, so the crypto
                    // title becomes bold.
                    updateTitleStyle(mBinding.tvLoginStatus, mBinding.titleText)
                }
            }
        }
    }

    /**
     * Sets the selected title bold and the other normal, then passes both views and the sizes 15
     * and 24 to WatchListViewHelper for the size animation.
     */
    private fun updateTitleStyle(selected: TextView, unselected: TextView) {
        selected.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        unselected.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        WatchListViewHelper.setTextViewSizeAnimMyStock(selected, unselected, 15F, 24F)
    }

    /**
     * Runs as a single transaction: hide the other child, add this one if its tag is not yet
     * registered, then show it; commitAllowingStateLoss lets it commit even after the state has
     * been saved.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        hideFragment(tag, fragmentTransaction)
        // A child is added only once, and later switches just hide and show it, so each list keeps
        // its view and state.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            fragmentTransaction.add(R.id.fl_container, fragment, tag)
        }
        fragmentTransaction.show(fragment).commitAllowingStateLoss()
    }

    /**
     * Hides the child opposite to tag: any tag other than the crypto tag hides the crypto child,
     * and the crypto tag hides the stock child; a child not yet added is skipped.
     */
    private fun hideFragment(tag: String, fragmentTransaction: FragmentTransaction) {
        val cryptoInternational = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_Crypto)
        val stockMain = childFragmentManager.findFragmentByTag(TAG_FRAGMENT_StockMain)
        if (!TextUtils.equals(tag, TAG_FRAGMENT_Crypto)) {
            cryptoInternational?.let {
                fragmentTransaction.hide(it)
            }
        } else {
            stockMain?.let {
                fragmentTransaction.hide(it)
            }
        }
    }

    /**
     * Position 0 maps to the stock tag and every other position maps to the crypto tag.
     */
    private fun showFragment(position: Int) {
        currentItem = position
        if (position == 0) {
            showFragment(mFragmentList[position], TAG_FRAGMENT_StockMain)
        } else {
            showFragment(mFragmentList[position], TAG_FRAGMENT_Crypto)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.d("onHiddenChanged  hidden   $hidden")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStateEvent(networkStateEvent: NetworkStateEvent?) {
        // Re-applies the title and bar visibility before handing the event to the helper.
        netWorkConnectChangeHelper.initBothTitleAndBarVisible(mBinding.titleText)
        netWorkConnectChangeHelper.dealStateChangeEvent(networkStateEvent)
    }


    private fun initListener() {
        // All six views share onClick, which dispatches on the clicked view's id.
        mBinding.ibCenter.setOnClickListener(this)
        mBinding.ibMystockSearch.setOnClickListener(this)
        mBinding.ibYStockRisk.setOnClickListener(this)
        mBinding.ibKf.setOnClickListener(this)
        mBinding.titleText.setOnClickListener(this)
        mBinding.tvLoginStatus.setOnClickListener(this)
    }

    private fun changeSkin_tv_marketType() {
        val changeSkinUtils = ChangeSkinUtils.getInstance(context)
        changeSkinUtils.changeHomeTitleBar(mBinding.tvMarketType, mBinding.rlTitleBar, mBinding.ibCenter)
    }

    private fun changeSkin_ib_mystock_search() {
        val changeSkinUtils = ChangeSkinUtils.getInstance(context)
        changeSkinUtils.changeHomeTitleBar_Search(mBinding.ibMystockSearch)
    }

    private fun changeSkin_ib_kf() {
        val changeSkinUtils = ChangeSkinUtils.getInstance(context)
        changeSkinUtils.changeHomeTitleBar_KeFu(mBinding.ibKf)
    }

    /**
     * Uses both lateinit helpers, so it is only safe after initView; changAllSkin guards this for
     * events.
     */
    private fun changSkin() {
        val changeSkinUtils = ChangeSkinUtils.getInstance()
        changeSkinUtils.setBaseBackgroudColor(mBinding.rootLayout, BaseConfig.IS_NIGHT_SKIN)
        changeSkin_ib_mystock_search()
        changeSkin_tv_marketType()
        changeSkin_ib_kf()
        netWorkConnectChangeHelper.changeSkin(AppConfig.isNightSkin)
        holidayNoticeHelper.changeSkin(BaseConfig.IS_NIGHT_SKIN)
    }

    private fun changAllSkin() {
        // A sticky skin event can arrive at registration in onCreateView, before initView has
        // created these helpers, so the skin pass is skipped until they exist.
        if (::netWorkConnectChangeHelper.isInitialized && ::holidayNoticeHelper.isInitialized) {
            changSkin()
        }
        UserIconUtils.showUserIcon(context, mBinding.ibCenter)
        if (::topADViewHolder.isInitialized) {
            topADViewHolder.applySkin()
        }
    }

    /**
     * Being sticky, the latest skin event is also delivered at registration, not only when it is
     * posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onChangeSkinEvent(event: ChangeSkinEvent?) {
        changAllSkin()
    }

}
