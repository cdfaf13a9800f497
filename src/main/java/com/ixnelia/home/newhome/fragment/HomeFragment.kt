/*
 * Builds the home screen: a collapsible app bar with menus, a marquee, banner ads and floating
 * buttons, above a tab-driven ViewPager of child feed fragments. onCreateView inflates the
 * binding, wires the views, registers with EventBus and calls initData. initData subscribes the
 * LiveData observers before getHomeAllData fires the view-model requests, and each reply lands in
 * one of the update or show methods. Reloads also come from pull-to-refresh, login, network,
 * resume and unhide callbacks. hasSendAllDataRequest and normalMenuListData keep the retry path
 * from sending another full load while one is pending or once the menu holds entries. Skin,
 * gray-mode and UI-switch events restyle or toggle views in place.
 */
package com.ixnelia.home.newhome.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.bumptech.glide.Glide
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evdevan.comm.analytic.AnalyticSDKUtils
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.base.BaseFragment
import com.evdevan.comm.bean.HomeDataEvent
import com.evdevan.comm.bean.HomeMenuMultiItemEntity
import com.evdevan.comm.bean.NetworkStateEvent
import com.evdevan.comm.bean.ResponseHomeIconList
import com.evdevan.comm.event.BindAVersionBrokerEvent
import com.evdevan.comm.event.ChangeHomeIconsSuccessEvent
import com.evdevan.comm.event.ChangeSettingGrayEvent
import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.event.HasNewMessageEvent
import com.evdevan.comm.event.HomeNeedToTopAndRefreshEvent
import com.evdevan.comm.event.HomeRefreshEvent
import com.evdevan.comm.event.LoginOutEvent
import com.evdevan.comm.event.LoginSuccessEvent
import com.evdevan.comm.event.SessionInvalidEvent
import com.evdevan.comm.http.JNetUtil
import com.evdevan.comm.listener.OnPageChangeListenerAdapter
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteConfig
import com.evdevan.comm.moduleconfig.IBTradeRouter
import com.evdevan.comm.service.response.ResponseAdlist
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.CommViewUtils
import com.evdevan.comm.utils.DensityUtil
import com.evdevan.comm.utils.NetWorkConnectChangeHelper
import com.evdevan.comm.utils.buildBuryingPoint3
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam
import com.evdevan.comm.utils.notices.AppNoticesHelper
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.comm.utils.shareprefe.ServerManager
import com.evdevan.comm.view.refresh.SmartRefresh2HeaderView
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.service.home.HomeService
import com.velverio.market.service.newstockService.response.ResponseSwitch
import com.velverio.market.util.bindPagerAdapter
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.initSmartRefreshLayout
import com.velverio.market.util.setBGColorWithNightDay
import com.velverio.market.util.setOnRefreshLoadMoreListener
import com.velverio.market.util.setTabThemeForDayNight
import com.velverio.market.util.setTextSizeDp
import com.velverio.market.util.visible
import com.ixnelia.home.bean.BackMsgNotifyCountResponse
import unnamed.HomeMarqueeBean
import com.ixnelia.home.newhome.viewmodel.HomeAllMenuModel
import com.ixnelia.home.newhome.viewmodel.HomeViewModel
import com.ixnelia.home.utils.HomeViewUtils
import com.ixnelia.home.view.HomeTopTitleViewHolder
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeFragmentBinding
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FirstLoginViewHolder
import unnamed.FlashStartupHelper
import unnamed.HomeFourMenuView
import unnamed.ResourceLinkRouter
import unnamed.HomeMenuHelper
import unnamed.ServiceLocator

class HomeFragment : BaseFragment(), View.OnClickListener {
    /**
     * Menu entries shown in the main grid, capped at HomeViewUtils.homeMaxShowNum plus a trailing
     * more entry; it is a var because trimming replaces it with a subList view of the previous
     * list.
     */
    private var normalMenuListData: MutableList<ResponseHomeIconList.DataBean.ListBean> = mutableListOf()
    /**
     * Backing list for the top four-item menu, refilled in place on each non-empty reply.
     */
    private val topMenuListData: MutableList<ResponseHomeIconList.DataBean.ListBean> = mutableListOf()
    private val homeAllMenuModel by viewModels<HomeAllMenuModel>()
    private lateinit var mBinding: HomeFragmentBinding
    private lateinit var homeTopTitleViewHolder: HomeTopTitleViewHolder

    /**
     * Set to the current time on each onResume and only logged there.
     */
    private var lastRefreshTime: Long = 0L // 上次刷新时间
    private var netWorkConnectChangeHelper: NetWorkConnectChangeHelper? = null
    private var homeFourMenuViewHolder: HomeFourMenuView? = null

    /**
     * Holds the first float ad from the last reply so onClick can route to it; it is an empty bean
     * until an ad arrives.
     */
    private var mFloatADBean = ResponseAdlist.DataBean() // 浮标广告
    /**
     * Set once the user closes the float ad and kept for the life of this fragment instance, so
     * later ad replies leave the layout hidden.
     */
    private var mIsCloseFloatAD = false

    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    private val titles: ArrayList<String> = ArrayList<String>()

    private var homeSuggestFragment: HomeSuggestFragment? = null // 荐股

    /**
     * Last at-top state seen by onAppBarOffsetChanged, so the top event is posted only on a change
     * and not on every offset tick.
     */
    private var lastShowTop = false

    private val homeViewModel by viewModels<HomeViewModel>()

    /**
     * True from initData until custom icons come back; getAllDataWhenNotLoadSuccess skips its
     * reload while it is set.
     */
    private var hasSendAllDataRequest = false //是否发送过更新请求

    private var firstLoginView: View? = null
    private var firstLoginViewHolder: FirstLoginViewHolder? = null

    private lateinit var smartRefreshHeaderView: SmartRefresh2HeaderView // 自定义刷新头布局
    /**
     * Also keeps onAppBarOffsetChanged from posting while handleTopRefreshEvent is itself moving
     * the bar.
     */
    var isAutoRefresh = false // 是否正在被刷新(外界触发或者点击 recycleview 下拉刷新头被触发)

    /**
     * Points the floating seek button at the first ad's url, or at an empty string when that url
     * is null. The button is hidden when the reply or its data is null or empty.
     */
    private fun updateAiSeekButton(adlist: ResponseAdlist?) {
        val adData = adlist?.data
        if(!adData.isNullOrEmpty() ){
            var url = ""
             //默认展示最上层(列表中的第一条)的广告
            val bean = adData.getOrNull(0)
            if(bean != null){
                url = bean.url ?: ""
            }
            mBinding.aiSeekButton.setUrl(url)
            mBinding.aiSeekButton.visible()
        }else{
            mBinding.aiSeekButton.gone()
        }
    }

    /**
     * Shows the floating ad from the first entry of the reply. A null reply is ignored, a
     * user-closed ad forces the layout gone, and an empty list leaves the current state untouched.
     */
    private fun showFloatAd(adlist: ResponseAdlist?) {
        if (adlist == null) return
        if (mIsCloseFloatAD) {
            mBinding.floatAdLayout.visibility = View.GONE
            return
        }

        val adData = adlist.data
        if (adData == null || adData.size <= 0) return

        // Stored before the activity check, so the click target is updated even when the image
        // load is skipped.
        mFloatADBean = adData[0]
        val activity = context
        // Glide rejects loads for a destroyed activity, and context may not be an Activity at all,
        // so both cases return before any view change.
        if (activity !is Activity || activity.isDestroyed) return

        // 初始化UI
        mBinding.floatAdLayout.visibility = View.VISIBLE
        mBinding.floatAdLayout.setOnClickListener(this)
        mBinding.floatAdClose.setOnClickListener(this)

        // 加载图片
        val url = adData[0].resourceurl
        // Picks the decoder by file suffix, ignoring case: a url ending in gif or GIF plays as an
        // animated GIF, and anything else loads as a still bitmap.
        val u = url.lowercase(Locale.getDefault())
        if (u.endsWith("gif")) {
            Glide.with(activity)
                .asGif()
                .load(url)
                .into(mBinding.floatAdImage)
        } else {
            Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(mBinding.floatAdImage)
        }
    }

    private fun updateMarqueeNotices(it: List<HomeMarqueeBean>?) {
        mBinding.homeContent.marqueeView.updateData(it)
    }

    /**
     * Ends any running pull-to-refresh. A null or empty list hides the four-item grid; otherwise
     * the list is copied into topMenuListData and handed to the grid. homeFourMenuViewHolder must
     * already exist from initViews.
     */
    private fun updateTopFourMenu(it: List<ResponseHomeIconList.DataBean.ListBean>?) {
        mBinding.refreshLayout.finishRefresh()

        if (it.isNullOrEmpty()) {
            homeFourMenuViewHolder!!.hideGrid()
        } else {
            topMenuListData.clear()
            topMenuListData.addAll(it)
            homeFourMenuViewHolder!!.setMenuItems(topMenuListData)
        }
    }

    /**
     * Rebuilds the main menu from the custom icon reply and clears hasSendAllDataRequest so the
     * retry path may fire again.
     */
    private fun updateCustomIcons(it: List<HomeMenuMultiItemEntity>?) {
        hasSendAllDataRequest = false
        mBinding.refreshLayout.finishRefresh()
        if (!it.isNullOrEmpty()) {
            // The shared HomeMenuHelper list keeps every entry, while normalMenuListData below is
            // trimmed for display.
            HomeMenuHelper.homeMenuItems.clear()
            HomeMenuHelper.homeMenuItems.addAll(it)
            normalMenuListData.clear()
            it.forEach {
                normalMenuListData.add(it.listBean)
            }
            val size = normalMenuListData.size
            // Example: with 12 entries and a limit of 8, the first 8 are kept, and adding the more
            // entry makes 9.
            if (size > HomeViewUtils.homeMaxShowNum) {
                normalMenuListData = normalMenuListData.subList(0, HomeViewUtils.homeMaxShowNum)
            }
        }
        val beanMore = ResponseHomeIconList.DataBean.ListBean(
            getStr(com.ixnelia.module_home.R.string.more),
            "moreMenu"
        )
        // Adds the more entry only when no entry already has its ResourceType, so a null or empty
        // reply that keeps the old list does not add a second one.
        if (!normalMenuListData.any { it.ResourceType == beanMore.ResourceType }) {
            normalMenuListData.add(beanMore)
        }
        mBinding.homeContent.menuView.setHomeMenuData(normalMenuListData)
    }

    private fun onAppBarOffsetChanged(
        maxOffset: Float,
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
    ) {
        // As the bar scrolls up its bottom edge moves up, so hit turns true once
        // appBarLayout.bottom is at or below maxOffset, the tab bar height in pixels.
        val totalRange = appBarLayout.measuredHeight
        val isNightSkin = BaseConfig.IS_NIGHT_SKIN

        // 顶部区域收起到 tab 栏高度以内时视为到顶
        val hit: Boolean = maxOffset >= appBarLayout.bottom
        // Only a change of state posts HomeNeedToTopAndRefreshEvent, and not while isAutoRefresh
        // is set, so the fragment's own expand does not echo back a new event.
        if (hit != lastShowTop) {
            lastShowTop = hit

            if (!isAutoRefresh) {
                EventBus.getDefault()
                    .post(HomeNeedToTopAndRefreshEvent(hit))
            }
        }
    }

    // 首页tab埋点
    private fun buildBuryingPoint(position: Int) {
        // Tab 0 and any index past 2 fall through to the recommend place.
        buildBuryingPoint3(
            when (position) {
                1 -> BuryingPointParam.BuryingPointPlace.Home_NewsFlash
                2 -> BuryingPointParam.BuryingPointPlace.Home_Video
                else -> BuryingPointParam.BuryingPointPlace.Home_Recommend
            }
        )
    }

    /**
     * Restyles the child views for the current skin; on a skin event it runs after
     * changeContentSkin.
     */
    private fun changAdapterSkin() {
        homeTopTitleViewHolder.changeButtonImage()
        mBinding.homeContent.menuView.changeSkinAndData()
        mBinding.homeContent.marqueeView.changeSkinAndData()
        mBinding.homeContent.adView.changeSkin()
        homeFourMenuViewHolder?.refresh()
        mBinding.tabLayout.setTabThemeForDayNight()
    }

    /**
     * Sets the top bar and its background to the night color, or to one of two day colors
     * depending on the isIxneLia8 variant. It then reskins the refresh header, the first-login
     * card if it was inflated, and the network banner. It needs smartRefreshHeaderView and
     * netWorkConnectChangeHelper, so initViews calls it only after both exist.
     */
    private fun changeContentSkin() {
        if (BaseConfig.isIxneLia8()) {
            mBinding.homeContent.topTitleBar.setBGColorWithNightDay(R.color.night_base_bar, R.color.jyb_base_white)
            mBinding.titleBarBackground.setBGColorWithNightDay(R.color.night_base_bar, R.color.jyb_base_white)
        } else {
            mBinding.homeContent.topTitleBar.setBGColorWithNightDay(
                R.color.night_base_bar,
                R.color.jyb_base_home_top_day_bg
            )
            mBinding.titleBarBackground.setBGColorWithNightDay(
                R.color.night_base_bar,
                R.color.jyb_base_home_top_day_bg
            )
        }
        smartRefreshHeaderView.changeSkinForHome()
        firstLoginViewHolder?.changeSkin()
        netWorkConnectChangeHelper!!.changeSkin(BaseConfig.IS_NIGHT_SKIN)
    }

    /**
     * Enlarges the selected tab title to 20dp and sets every other title to 16dp. For 3 tabs and
     * position 1, tab 1 gets 20 while tabs 0 and 2 get 16. Both the pager listener and the tab
     * listener call it, so swipes and taps agree.
     */
    private fun changeTextSizeOnPageChange(position: Int) {
        for (i in 0..<mBinding.tabLayout.tabCount) {
            val currentTextView = mBinding.tabLayout.getTitleView(i)
            if (i == position) {
                if (currentTextView != null) {
                    currentTextView.setTextSizeDp(20f)
                }
            } else {
                if (currentTextView != null) {
                    currentTextView.setTextSizeDp(16f)
                }
            }
        }
    }

    /**
     * Opens the app bar with animation and starts the refresh layout's automatic refresh after a
     * 200 ms delay, which reaches onRefreshRequested through the refresh listener.
     */
    private fun expandedAndRefresh() {
        mBinding.appBarLayout.setExpanded(true, true)
        mBinding.refreshLayout.autoRefresh(200)
    }

    /**
     * Reloads this fragment's data and posts HomeRefreshEvent so other subscribers can reload
     * theirs.
     */
    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        getHomeAllData()
        EventBus.getDefault().post(HomeRefreshEvent())
    }

    private fun updateBackMsgNotifyCount(backMsgNotifyCountResponse: BackMsgNotifyCountResponse?) {
        homeTopTitleViewHolder.setMessagetNum(backMsgNotifyCountResponse!!)
    }

    /**
     * Retry path run on resume, on unhide and on network events.
     */
    private fun getAllDataWhenNotLoadSuccess() {
        // 如果是之前没有 拉取服务器成功的 需要在拉取有网时 再 拉取
        val getServerDataSuccess = JPreferences.getInstance(context).getBoolean(
            ServerManager.initServerSuccessType,
            false
        )
        // Runs only when the stored flag is already true: it reloads app data through
        // FlashStartupHelper and writes the flag back as true.
        if (getServerDataSuccess) {
            // 重新拉取服务器相关数据，并设置成功标识
            FlashStartupHelper.initAppData()
            JPreferences.getInstance(context).setBoolean(ServerManager.initServerSuccessType, true)
        }

        // A full reload is sent only while the main menu is still empty, the network is up and no
        // earlier full request is pending. Once custom icons fill the menu, later calls do nothing
        // here.
        if (normalMenuListData.isEmpty() && JNetUtil.isNetworkAvailable(context)) {
            if (!hasSendAllDataRequest) {
                getHomeAllData()
                homeSuggestFragment?.getAllData(false)
            }
        }
    }

    /**
     * Fires every home request at once with no ordering. Results arrive through the observers set
     * in initObserver, so those must be registered first. The switch state is applied directly
     * from the cached FlashStartupHelper value.
     */
    private fun getHomeAllData() {
        homeViewModel.getHomeAiTradeSeekData(context)
        homeAllMenuModel.requestCustomIcons(true)
        homeViewModel.getHomeADData()
        homeViewModel.requestAllHomeMenuData()
        homeViewModel.requestMarqueeNoticesData()
        homeViewModel.getFloatAD(context)
        updateSwitch(FlashStartupHelper.getUiSwitch())
    }

    /**
     * Marks a request as pending before sending anything, observes the LiveData before requesting,
     * and checks network state once.
     */
    private fun initData() {
        hasSendAllDataRequest = true

        initObserver()

        // 判断网络状态
        netWorkConnectChangeHelper!!.dealResumeNetworkConnectChange()
        getHomeAllData()
    }

    /**
     * Inflates the first-login card from its ViewStub only for a logged-out user who has not
     * dismissed it, and raises the trade GPT button by 55dp to clear it. Closing the card sets
     * that margin to 20dp.
     */
    private fun initFirstLoginView() {
        // 未登录且未关闭
        if (!JPreferences.getInstance(context)
                .getBoolean("flag_is_close_home_logindialog", false)
            && !AccountUtils.isLogin(context)
        ) {
            firstLoginView = mBinding.firstLoginStub.viewStub?.inflate()
            firstLoginViewHolder = FirstLoginViewHolder(activity, firstLoginView).apply {
                setOnCloseListener {
                    resetFirstLoginMargin()
                }
            }
            val params = mBinding.tradeGptLayout.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin += DensityUtil.dip2px(context, 55f)
        }
    }

    /**
     * Binds each LiveData to its handler on the view lifecycle, so delivery stops when the view is
     * destroyed.
     */
    private fun initObserver() {
        homeViewModel.aiTradeSeekData.observe(viewLifecycleOwner,::updateAiSeekButton)
        homeViewModel.homeADListData.observe(viewLifecycleOwner, ::updateHomeAdList)
        homeViewModel.getFloatADLiveData().observe(viewLifecycleOwner, ::showFloatAd)
        homeAllMenuModel.topFourMenuLiveData.observe(viewLifecycleOwner, ::updateTopFourMenu)
        homeAllMenuModel.customIconsLiveData.observe(viewLifecycleOwner, ::updateCustomIcons)
        homeViewModel.getMarqueeNoticesLiveData().observe(viewLifecycleOwner, ::updateMarqueeNotices)

        homeViewModel.backMsgNotifyCountResponse.observe(
            viewLifecycleOwner,
            ::updateBackMsgNotifyCount
        )
    }

    /**
     * Sets up the refresh layout with the custom header and wires the pull-to-refresh and app-bar
     * offset callbacks. It then starts listening for the top-and-refresh event.
     */
    private fun initRecycleView() {
        smartRefreshHeaderView = SmartRefresh2HeaderView(context) // 自定义刷新头布局

        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        mBinding.refreshLayout.setHeaderTriggerRate(0.8f) // 0.8 时才会触发刷新动画逻辑

        mBinding.refreshLayout.initSmartRefreshLayout(false)
        mBinding.refreshLayout.setRefreshHeader(smartRefreshHeaderView) // 自定义刷新头布局

        mBinding.refreshLayout.setOnRefreshLoadMoreListener({
            onRefreshRequested(it)
        })

        // getDimension returns pixels, the same unit as appBarLayout.bottom, which it is compared
        // with.
        val maxOffSet = context.resources.getDimension(R.dimen.home_tab_bar_height)
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(
                maxOffSet, appBarLayout, verticalOffset
            )
        }

        onReceiveTopRefreshEvent()
    }

    private fun initViewPagerListener() {
        mBinding.viewPager.addOnPageChangeListener(object : OnPageChangeListenerAdapter() {
            override fun onPageSelected(position: Int) {
                changeTextSizeOnPageChange(position)
            }
        })
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                changeTextSizeOnPageChange(position)
                buildBuryingPoint(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Wires the views in an order that later code depends on: the network helper and the refresh
     * header exist before changeContentSkin runs, and homeFourMenuViewHolder exists before any
     * top-menu reply.
     */
    private fun initViews(rootView: View) {
        netWorkConnectChangeHelper = NetWorkConnectChangeHelper(context, rootView)

        if (!MarketApplication.isTradeBook()) {
            mBinding.feedbackView.visibility = View.GONE
        }
        mBinding.feedbackView.setOnClickListener(this)
        mBinding.tradeGptLayout.setOnClickListener(this)
        homeTopTitleViewHolder = HomeTopTitleViewHolder(rootView, Objects.requireNonNull(context), this)
        homeFourMenuViewHolder = HomeFourMenuView(rootView, context).apply {
            updateVisibility()
        }

        initRecycleView()

        changeContentSkin()

        mBinding.tabLayout.setTabThemeForDayNight(false)

        // 首页的tab
        homeSuggestFragment = HomeSuggestFragment.newInstance()
        // The isIxneLia8 variant hides the tab strip and shows one page. Otherwise there are two
        // or three titles, the third only for TradeBook.
        if (BaseConfig.isIxneLia8()) {
            // 隐藏 tab 只显示荐股
            mBinding.tabLayout.gone()
            titles.add(getStr(R.string.subject_recomment2))
            fragments.add(homeSuggestFragment!!)
        } else {
            titles.add(getStr(R.string.subject_recomment2))
            titles.add(getStr(R.string.kuaixun))
            if (BaseApplication.isTradeBook()) {
                titles.add(getStr(R.string.shiping))
            }
            fragments.add(homeSuggestFragment!!)
            // Feed fragments come from the router and are added only when non-null, while their
            // titles are added regardless.
            BaseRouteConfig.getNewsTelegraphFragment(true)?.let { fragments.add(it) }
            if (BaseApplication.isTradeBook()) {
                BaseRouteConfig.getNewsLiveFragment(true)?.let { fragments.add(it) }
            }
        }
        mBinding.viewPager.bindPagerAdapter(
            childFragmentManager, fragments, titles
        )
        mBinding.tabLayout.setViewPager(mBinding.viewPager)

        // Sets the first tab large here because the page listeners are attached only afterwards
        // and are not called for the initial page.
        mBinding.tabLayout.onPageSelected(0)
        mBinding.tabLayout.getTitleView(0).setTextSizeDp(20f)
        initViewPagerListener()

        if (BaseApplication.isTradeBook()) {
            initFirstLoginView()
        }
    }

    /**
     * Observes HomeNeedToTopAndRefreshEvent by its class name on the application-scope event
     * store. Delivery happens only while this fragment is at least STARTED, on
     * Dispatchers.Main.immediate.
     */
    private fun onReceiveTopRefreshEvent() {
        ApplicationScopeViewModelProvider
            .getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                this,
                HomeNeedToTopAndRefreshEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { event: HomeNeedToTopAndRefreshEvent ->
                handleTopRefreshEvent(event)
            }
    }

    private fun resetFirstLoginMargin() {
        val params = mBinding.tradeGptLayout.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = DensityUtil.dip2px(context, 20f)
    }

    /**
     * Acts only if the card was inflated. It recomputes the card's visibility from the stored
     * dismiss flag and the login state, and puts the float ad 80dp from the bottom while the card
     * shows and 20dp otherwise. Example: a user who logged in while the card was showing gets it
     * hidden, and the ad back at 20dp, on the next resume.
     */
    private fun setFirstLoginViewState() {
        firstLoginView?.let {
            val isClose = JPreferences.getInstance(context)
                .getBoolean("flag_is_close_home_logindialog", false)
            val isLogin = AccountUtils.isLogin(context)
            it.visibility =
                if (!isClose && !isLogin) View.VISIBLE else View.GONE

            val bottom = if (!isClose && !isLogin) 80f else 20f
            val layoutParams = mBinding.floatAdLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = DensityUtil.dip2px(context, bottom)
            mBinding.floatAdLayout.layoutParams = layoutParams
        }
    }

    private fun updateHomeAdList(it: ResponseAdlist?) {
        if (it?.data != null) {
            mBinding.homeContent.adView.updateAdData(it.data as ArrayList<ResponseAdlist.DataBean>)
        }
    }

    /**
     * Sets isAutoRefresh so offset changes during this expand are not posted again.
     */
    private fun handleTopRefreshEvent(it: HomeNeedToTopAndRefreshEvent) {
        //统一入口 校验
        isAutoRefresh = true // 正在被动刷新

        if (it.isJustRefresh) {
            expandedAndRefresh()
            // A plain refresh clears the flag right away.
            isAutoRefresh = false // 一个同步刷新动作，没有固定耗时，直接 false
        } else {
            expandedAndRefresh()

            // 600ms 后复位自动刷新状态
            lifecycleScope.launch {
                // Otherwise the flag stays set for 600 ms while the bar expands and refreshes; a
                // false event is then posted before the flag is cleared.
                delay(600L)
                if (!it.isJustRefresh) {
                    EventBus.getDefault()
                        .post(HomeNeedToTopAndRefreshEvent(false))
                }

                isAutoRefresh = false // 此时刷新动画结束
            }
        }
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    /**
     * Sticky, so a bind event posted before registration is still delivered when the fragment
     * registers.
     */
    fun onBindAVersionBrokerEvent(event: BindAVersionBrokerEvent?) {
        HomeService.getInstance().resetAllFreeOrBuyData()
        HomeService.getInstance().getPricesPayConfig(context)
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    /**
     * Reloads the custom icons, then removes the sticky event so it is not delivered again on a
     * later registration.
     */
    fun onChangeHomeIconsSuccessEvent(event: ChangeHomeIconsSuccessEvent?) {
        homeAllMenuModel.requestCustomIcons(false)
        EventBus.getDefault().removeStickyEvent(ChangeHomeIconsSuccessEvent::class.java)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Applies or removes the gray filter on the whole root according to
     * BaseConfig.isNeedSettingGrayHome.
     */
    fun onChangeSettingGrayEvent(event: ChangeSettingGrayEvent?) {
        CommViewUtils.setWindosGray(mBinding.root, BaseConfig.isNeedSettingGrayHome)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Restyles the title, then the content, then the adapter views, in that order.
     */
    fun onChangeSkinEvent(event: ChangeSkinEvent?) {
        homeTopTitleViewHolder.changeTitleSkin()
        changeContentSkin()
        changAdapterSkin()
    }

    /**
     * Routes clicks by view id from the listeners set in initViews and showFloatAd: feedback,
     * float ad, trade GPT and float ad close. The float ad click uses the mFloatADBean saved by
     * the last showFloatAd.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.home_feedback) BaseRouteConfig.startCustomerServiceActivity()
        else if (v.id == R.id.rl_float_ad)
            ResourceLinkRouter.handleHomeIconDefault(
                context,
                mFloatADBean.resourcetype,
                mFloatADBean.url,
                mFloatADBean.title
            )
        else if (v.id == R.id.rltradegpt) BaseRouteConfig.gotoWebTradeGHT()
        else if (v.id == R.id.img_floatad_close) {
            // Remembered so that later float ad replies keep the layout hidden.
            mIsCloseFloatAD = true
            mBinding.floatAdLayout.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.home_fragment, container, false
        )
        // The binding is inflated first because initViews and initData read mBinding; the gray
        // filter is applied last, once all views exist.
        initViews(mBinding.root)

        AnalyticSDKUtils.getInstance().traceEvent("jybAPP_AIPO_popup_option", null)

        // Registration also delivers any pending sticky events to the sticky subscribers here.
        EventBus.getDefault().register(this)
        initData()
        CommViewUtils.setWindosGray(mBinding.root, BaseConfig.isNeedSettingGrayHome)
        return mBinding.root
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onEventMainThread(event: SessionInvalidEvent?) {
        homeTopTitleViewHolder.changeButtonImage()
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    /**
     * Sticky, so the last red dot state is applied even when it was posted before this fragment
     * registered.
     */
    fun onHasNewMessageEvent(event: HasNewMessageEvent?) {
        homeTopTitleViewHolder.setMessageRedDotState(event!!.addNewMessage)
    }

    /**
     * Showing a hidden fragment does not call onResume, so the broker dialog and the retry path
     * also run here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            AppNoticesHelper.getInstance().showBrokerDialogByPage(activity, 0)
            getAllDataWhenNotLoadSuccess()
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Waits 800 ms before reloading. The coroutine is tied to the view lifecycle, and it rechecks
     * that the fragment is still added after the delay because the fragment may have been removed
     * in the meantime.
     */
    fun onHomeDataEvent(event: HomeDataEvent?) {
        if (!this.isAdded || this.isDetached) return
        if (JNetUtil.isNetworkAvailable(context)) {
            viewLifecycleOwner.lifecycleScope.launch {
                delay(800)
                if (!isAdded || isDetached) return@launch
                getHomeAllData()
                homeSuggestFragment?.getAllData(false)
            }
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onLoginOutEvent(event: LoginOutEvent?) {
        LogUtils.d("退出登录通知")
        // Reloads data for the logged-out state and refreshes the title button images.
        getHomeAllData()
        homeTopTitleViewHolder.changeButtonImage()
    }

    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    /**
     * Sticky, so a login that happened before registration still triggers a reload.
     */
    fun onLoginSuccessEvent(event: LoginSuccessEvent?) {
        LogUtils.d("登录成功通知")
        getHomeAllData()

    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    fun onNetworkStateEvent(event: NetworkStateEvent?) {
        // The helper updates the network banner first; a reload is attempted only while the menu
        // is still empty and the network is available.
        netWorkConnectChangeHelper?.dealStateChangeEvent(event)
        if (normalMenuListData.isEmpty() && JNetUtil.isNetworkAvailable(context)) {
            getAllDataWhenNotLoadSuccess()
        }
    }

    /**
     * Each resume reapplies the cached switches, retries a missing load and reapplies the
     * first-login card state.
     */
    override fun onResume() {
        super.onResume()

        homeTopTitleViewHolder.changeButtonImage()

        lastRefreshTime = System.currentTimeMillis()
        LogUtils.d("间隔时间 10分钟刷新一次  $lastRefreshTime")

        updateSwitch(FlashStartupHelper.getUiSwitch())

        getAllDataWhenNotLoadSuccess()
        setFirstLoginViewState()

        LogUtils.d("首页可见")

        val orgBrokerKey = context.resources.getString(R.string.org_broker_key)
        // The message count is requested only when the org_broker_key resource matches this
        // literal, ignoring case, and only when a trade router service is registered.
        if (orgBrokerKey.equals("snp", true)) {
            val bTradeRouter =
                ServiceLocator.getInstance().getService(IBTradeRouter::class.java)
            if (bTradeRouter != null) {
                val userId = bTradeRouter.getTradeLoginId(orgBrokerKey)
                homeViewModel.getBackMsgNotifyCountResponse(orgBrokerKey, userId)
            }
        }
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Also an EventBus subscriber, so switch replies posted elsewhere land here as well as the
     * direct calls from getHomeAllData and onResume. It returns early on a null or empty list.
     */
    fun updateSwitch(responseSwitch: ResponseSwitch?) {
        if (responseSwitch?.data == null || responseSwitch.data.isEmpty()) return

        for (i in responseSwitch.data.indices) {
            val bean = responseSwitch.data[i]
            // A null entry returns at once, so the entries after it are not applied.
            if (bean == null) return
            val code = bean.code
            val flag = bean.flag
            if (code != null) {
                // 013 shows its item for any non-zero flag, and 014 hides its layout only for flag
                // 0; for example, flag 2 makes both visible.
                when (code) {
                    "013" -> {
                        // 客服
                        homeTopTitleViewHolder.setIsShowKeFu(if (flag != 0) View.VISIBLE else View.GONE)
                    }

                    "014" -> {
                        //TradeGPT---AI智能助手
                        mBinding.tradeGptLayout?.visibility =
                            if (flag == 0) View.GONE else View.VISIBLE
                    }

                    "008" -> {
                        if (flag == 1) {
                            MarketApplication.isTradeBook()
                        }
                    }
                }
            }
        }
    }
}
