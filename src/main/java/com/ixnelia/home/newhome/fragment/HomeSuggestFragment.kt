/*
 * Builds a home feed in one RecyclerView: a vlayout DelegateAdapter stacks section adapters for
 * quick tools, the new-stock center, hot news and the info flow, and view models feed each section
 * through LiveData or lifecycle-bound flows. getAllData is the single loading entry; it runs on
 * visibility callbacks and on the EventBus refresh event, and it can start a broker ranking poll
 * that onUserInVisible stops. Info-flow paging does not send a page number. Each load-more asks
 * for ten more items than the last page size, and the size reported back in each Success state is
 * the base for the next request. Follow, like and share clicks come back from the info-flow
 * adapter through OnInfoFlowClickListener, and follow and like results redraw infoFlowList.
 */
package com.ixnelia.home.newhome.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.net.time.Interval
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.bean.OtherShareContentBean
import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.event.HomeNeedToTopAndRefreshEvent
import com.evdevan.comm.event.HomeRefreshEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.ui.MainTabActivity
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.service.contest.response.ResponseCurrentMatchList
import com.velverio.market.service.home.response.ResponseHomeNews
import com.velverio.market.service.newstockService.response.ResponseSwitch
import com.velverio.market.util.initSmartRefreshLayout
import com.ixnelia.home.bean.HomeInfoFlowBean
import com.ixnelia.home.listener.OnInfoFlowClickListener
import com.ixnelia.home.newhome.delegateadapter.HomeHorizontalCardAdapter
import com.ixnelia.home.newhome.delegateadapter.HomeHotNewsAdapter
import com.ixnelia.home.newhome.delegateadapter.HomeInformationFlowAdapter
import com.ixnelia.home.newhome.delegateadapter.HomeNewStockCenterAdapter
import com.ixnelia.home.newhome.delegateadapter.HomePlayingGameAdapter
import com.ixnelia.home.newhome.viewmodel.HomeInfoFlowUIState
import com.ixnelia.home.newhome.viewmodel.HomePlayingGameUiState
import com.ixnelia.home.newhome.viewmodel.HomeSuggestViewModel
import com.ixnelia.home.newhome.viewmodel.HomeViewModel
import com.ixnelia.home.newhome.viewmodel.HotNewsBeanUiState
import com.ixnelia.module_home.R
import com.ixnelia.module_home.databinding.HomeSuggestFragmentBinding
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FlashStartupHelper
import unnamed.HomeMenuHelper
import unnamed.LoginNavigator
import unnamed.MarketTabConfig
import unnamed.TradeSupport

/**
 * homefragment里面的交易圈内容区
 */
class HomeSuggestFragment() :
    BaseVBAndroidXLazyFragment<HomeSuggestFragmentBinding>(R.layout.home_suggest_fragment),
    OnInfoFlowClickListener {

    /**
     * The first argument of each section adapter's updateData call comes from these slots, such as
     * 1 for the new-stock card and 2 for hot news; the info-flow and playing-game adapters are
     * given literal slots instead.
     */
    companion object {
        // 新股中心卡片（HomeNewStockCenterAdapter）
        const val Adapter_Position_NewStockCenter = 1
        // 热点资讯（HomeHotNewsAdapter）
        const val Adapter_Position_HotNews = 2
        // 交易圈
        const val Adapter_Position_JYQ = 0

        @JvmStatic
        fun newInstance() = HomeSuggestFragment().apply {
            arguments = Bundle()
        }
    }

    private lateinit var layoutManager: VirtualLayoutManager // 布局管理器
    private lateinit var delegateAdapter: DelegateAdapter

    // 游戏/比赛列表
    private var homePlayingGameAdapter: HomePlayingGameAdapter? = null

    // 万能工具模块对应的adapter
    private var homeHorizontalCardAdapter: HomeHorizontalCardAdapter? = null

    // 新股中心卡片（对应Adapter_Position_NewStockCenter）
    private var homeNewStockCenterAdapter: HomeNewStockCenterAdapter? = null

    // 热点资讯（对应Adapter_Position_HotNews）
    private var homeHotNewsAdapter: HomeHotNewsAdapter? = null
    /**
     * Holds the same list object last passed to homeHotNewsAdapter, so the collector below can
     * tell a new list from a repeated emission.
     */
    private var hotNewsList: ArrayList<ResponseHomeNews.DataBean.NewsBean>? = null

    // 交易圈信息流
    private var homeInfoFlowAdapter: HomeInformationFlowAdapter? = null
    /**
     * Owned by this fragment and passed whole to homeInfoFlowAdapter on every update; Success
     * states append to it, and follow results change items in place.
     */
    private var infoFlowList = ArrayList<HomeInfoFlowBean>()

    // 券商交易榜定时器
    private var timeInterval: Interval? = null

    private var pageNum = 1
    /**
     * Page size of the last info-flow result, not a fixed constant: Success states overwrite it
     * with currentPageSize, load-more sends it plus ten, and the refresh event resets it to 10.
     */
    var pageSize = 10

    private val homeViewModel: HomeViewModel by viewModels()
    private val homeSuggestViewModel: HomeSuggestViewModel by viewModels()
    private val adapters: LinkedList<DelegateAdapter.Adapter<*>> by lazy {
        LinkedList<DelegateAdapter.Adapter<*>>()
    }

    override fun initView() {
        //注册事件分发
        EventBus.getDefault().register(this)
        initAdapters()
        // 初始化刷新布局
        mBinding.refreshLayout.initSmartRefreshLayout(true, false)
        // Asks for a bigger first page rather than the next page: with pageSize 10 the request is
        // for 20 items, and if the Success state reports 20, the next load-more asks for 30.
        mBinding.refreshLayout.setOnLoadMoreListener {
            homeSuggestViewModel.getHomeInfoFlowData(pageSize + 10, isCache = false)
            Unit
        }
        // 监听首页回顶部及重新请求数据的事件
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(this,HomeNeedToTopAndRefreshEvent::class.java.name,Lifecycle.State.STARTED,Dispatchers.Main.immediate,false,{ _: HomeNeedToTopAndRefreshEvent ->
            mBinding.recyclerView.scrollToPosition(0)
        })
    }

    /**
     * 初始化组件
     */
    private fun initAdapters() {
        layoutManager = VirtualLayoutManager(context)
        mBinding.recyclerView.layoutManager = layoutManager
        // 设置同样的item允许缓存的个数
        val viewPool = RecyclerView.RecycledViewPool()
        // The pool is shared by all section adapters, so this limit applies to that view type
        // across every section.
        viewPool.setMaxRecycledViews(203, 1) // ViewType 203 最多缓存 1 个
        mBinding.recyclerView.setRecycledViewPool(viewPool)
        // With no item animator, the whole-list updateData calls redraw items without change
        // animations.
        mBinding.recyclerView.itemAnimator = null
        delegateAdapter = DelegateAdapter(layoutManager)
        val list = ArrayList<ResponseCurrentMatchList.DataBean>()
        // 游戏/比赛
        homePlayingGameAdapter = HomePlayingGameAdapter(context, list)
        // 快捷功能
        homeHorizontalCardAdapter = HomeHorizontalCardAdapter()
        // 新股中心
        homeNewStockCenterAdapter = HomeNewStockCenterAdapter()
        // 热点资讯
        homeHotNewsAdapter = HomeHotNewsAdapter().apply {
            // The `!!` calls below rely on these adapters having been created just above.
            setBottomSpaceViewVisibility(false)
        }
        // 信息流
        homeInfoFlowAdapter = HomeInformationFlowAdapter(context, this)

        // 构建Adapter
        if (!BaseConfig.isIxneLia8()) {
            // This second instance replaces the one made above, and it is the instance that gets
            // added. When isIxneLia8() is true, the first instance stays in the field and still
            // receives updateJyqData and changeSkin calls, but it is not in the list given to
            // delegateAdapter.
            homeHorizontalCardAdapter = HomeHorizontalCardAdapter()
            adapters.add(homeHorizontalCardAdapter!!)
        }
        // List order is display order: the quick-tool card (when added), then the new-stock
        // center, then hot news, then the info flow. homePlayingGameAdapter is not in this list.
        adapters.add(homeNewStockCenterAdapter!!)
        adapters.add(homeHotNewsAdapter!!)
        adapters.add(homeInfoFlowAdapter!!)

        // setAdapters is called once with this list, so sections are fixed after initAdapters;
        // data changes go through each adapter's updateData.
        delegateAdapter.setAdapters(adapters)
        mBinding.recyclerView.adapter = delegateAdapter
    }

    /**
     * 获取数据的核心接口调用方法
     * 1. 获取万能工具模块数据
     * 2. 获取新股中心数据
     * 3. 热点资讯
     * 4. 信息流
     * 5. 券商交易榜（定时刷新）
     */
    fun getAllData(isCache:Boolean) {
        // 获取switch数据
        updateSwitch(FlashStartupHelper.getUiSwitch())
        // 获取新股中心数据
        homeViewModel.requestNewStockData()
        // requestNewStockData and updateSwitch run at once, but hot news, the info flow and the
        // broker ranking are requested in this coroutine, in that order.
        lifecycleScope.launch {
            // 热点资讯
            homeSuggestViewModel.start()

            if(isCache){
                // Only the first-visible path passes isCache = true, so the cached info-flow
                // request there waits 300 ms after hot news has started.
                delay(300)
            }
            // 信息流
            homeSuggestViewModel.getHomeInfoFlowData(pageSize, isCache = isCache)

            //只有 isTradeBook 或者开关打开时，才调用券商交易榜
            if (VersionBConfig.isShowTransactionList() || BaseApplication.isTradeBook()) {
                // Loads the ranking once now; startGetDataTimer then repeats the same request.
                homeSuggestViewModel.getBrokerTransactionData()
                // 开启券商交易榜轮询
                startGetDataTimer()
            }
        }
    }


    /**
     * 更新switch代码
     */
    private fun updateSwitch(responseSwitch: ResponseSwitch?) {
        // In every branch of the null or empty case, getHomeCardTypeData is called once and the
        // method returns, so a missing switch list always loads the tool cards.
        if (responseSwitch?.data == null || responseSwitch.data.size == 0) {
            //switch是空的，单独调用
            if (MarketApplication.isTradeBook()) {
                homeSuggestViewModel.getHomeCardTypeData()
                return
            }
            if (TradeSupport.isTradeRingNeeded(context)) {
                // 新增万能工具模块
                homeSuggestViewModel.getHomeCardTypeData()
                return
            }
            homeSuggestViewModel.getHomeCardTypeData()
            return
        }
        val length = responseSwitch.data.size
        for (i in 0 until length) {
            // A null entry ends the whole scan, so entries after it are never checked.
            val dataBean = responseSwitch.data[i] ?: return
            val code = dataBean.code
            val flag = dataBean.flag

            // Only an entry with code "008" and flag 1 triggers the tool-card request, and only
            // for trade-book builds. Duplicate matching entries each send a request.
            if (code == "008" && flag == 1) {
                if (MarketApplication.isTradeBook()) {
                    // 万能工具模块接口getToolCardType调用
                    homeSuggestViewModel.getHomeCardTypeData()
                }
            }
        }
    }

    /**
     * 自动调用
     */
    override fun onUserVisible() {
        super.onUserVisible()
        // Passes isCache = false, so the info-flow request goes out without the 300 ms wait.
        getAllData(false)
    }


    /**
     * 初始化观察者
     */
    override fun initObserver() {
        super.initObserver()
        setupObserver()
    }

    /**
     * 设置观察者
     */
    private fun setupObserver() {
        // 万能工具模块观察者
        homeSuggestViewModel.homeCardTypeListData.observe(viewLifecycleOwner) { newsList ->
            homeHorizontalCardAdapter?.updateJyqData(newsList)
        }
        // 获取新股中心数据
        homeViewModel.getNewStockLiveData().observe(viewLifecycleOwner) { weatherCountBean ->
            HomeMenuHelper.showNewStockApplyReminder(context, weatherCountBean)
            // The same new-stock payload drives the apply reminder first and then the card in slot
            // 1.
            homeNewStockCenterAdapter?.updateData(Adapter_Position_NewStockCenter, weatherCountBean)
        }
        // 热点资讯
        lifecycleScope.launch {
            homeSuggestViewModel.hotNewsDataState
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    val news = state.newsList ?: return@collect
                    // A previous list object other than the new one is emptied before the
                    // field points to the new one.
                    if (hotNewsList !== news) hotNewsList?.clear()
                    hotNewsList = news
                    homeHotNewsAdapter?.updateData(Adapter_Position_HotNews, hotNewsList)
                }
        }

        lifecycleScope.launch {
            homeSuggestViewModel.homePlayingGameState
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    homePlayingGameAdapter?.updateData(0, state.playingGame)
                }
        }

        // 信息流
        homeSuggestViewModel.homeInfoFlowListData.observe(viewLifecycleOwner) { data ->
            onInfoFlowStateChanged(this,data)
        }
    }

    /**
     * 点击关注：发起请求
     */
    override fun clickFollow(clickItem: HomeInfoFlowBean) {
        if(AccountUtils.isLogin(context)){
            sendFollowRequest(clickItem)
        }else{
            // The follow is sent only after the login callback reports success; a cancelled login
            // drops the click.
            LoginNavigator.startLoginWithListener(context, MainTabActivity::class.java, Intent(), 4){ isLogin ->
                sendFollowAfterLogin(clickItem, isLogin)
            }
        }
    }

    /**
     * 点赞
     */
    override fun clickLike(clickItem: HomeInfoFlowBean) {
        // Only the adapter is redrawn from infoFlowList; the list is not changed here, so the like
        // result has to be in clickItem, which the same list holds.
        homeSuggestViewModel.sendRelayLikeRequest(clickItem){
            //更新UI
            refreshInfoFlowAdapter(this)
        }
    }

    /**
     * 转发
     */
    override fun clickRelay(clickItem: HomeInfoFlowBean) {
        val param = ShareParam()
        //分享Url
        param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
        param.setShowTaiDu(true)
        //分享类型(用来后续分享成功后接口调用使用)
        param.setTypePosition("dianbao")
        //是否预加载分享图片
        param.setPreShareImage(false)
        //是否夜间模式
        param.setNight(MarketTabConfig.isNightSkin)
        //预览长按保存是否需要底部footview
        param.setBottomFootView(true)

        // Turns the item time from "yyyy-MM-dd HH:mm:ss" into an hour:minute string; the raw time
        // is passed as well.
        val myMonthTime = JDate.getMyMonthTime(clickItem.time, "yyyy-MM-dd HH:mm:ss", "HH:mm")
        BaseRouteService.showBottomQRcodeShareDialog(
            OtherShareContentBean(clickItem.title,
                clickItem.summary,
                clickItem.time, myMonthTime, clickItem.source), activity, param, null
        )
    }

    /**
     * 开启定时器，轮询券商交易榜
     */
    private fun startGetDataTimer() {
        // Stops any running poll first, so repeated getAllData calls replace the timer instead of
        // stacking a second one.
        timeInterval?.stop()
        // 每 5 分钟执行一次
        timeInterval = Interval(5, TimeUnit.MINUTES, 5).onlyResumed(this)
        timeInterval?.subscribe { timeMillis ->
           homeSuggestViewModel.getBrokerTransactionData()
        }?.start()
    }

    /**
     * 隐藏
     */
    override fun onUserInVisible() {
        super.onUserInVisible()
        timeInterval?.stop()
    }

    /**
     * 切换皮肤
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeSkinEvent(event: ChangeSkinEvent?) {
        // Sets the binding's night flag from the global skin setting, then repaints each section,
        // including the playing-game adapter that is not shown in the list.
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        homeHotNewsAdapter?.changeSkin()
        homeNewStockCenterAdapter?.changeSkin()
        homeInfoFlowAdapter?.changeSkin()
        homeHorizontalCardAdapter?.changeSkin()
        homePlayingGameAdapter?.changeSkinAndData()
    }

    /**
     * 首次可见
     */
    override fun onFirstUserVisible() {
        // The only caller that passes isCache = true.
        getAllData(true)
    }

    /**
     * 监听数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveHomeRefreshEvent(refreshEvent: HomeRefreshEvent?) {
        // pageSize goes back to 10 so the next load-more asks for 20 again; pageNum is set here
        // but not read elsewhere in this class.
        pageNum = 1
        pageSize = 10
        getAllData(false)
    }

    /************************************** 特殊逻辑判断 **************************************/

    // 用户统一处理 关注/取消关注后的刷新UI
    private fun applyFollowResult(
        fragment: HomeSuggestFragment,
        bean: HomeInfoFlowBean,
        type: Int
    ) {
        // Every item by the same author changes together: broker posts match when both brokerId
        // and code are equal, and other posts match on enterpriseCode. The clicked bean's infoType
        // picks the rule for the whole pass.
        for (item in fragment.infoFlowList) {
            if (if (HomeInfoFlowBean.isBroker(bean.infoType)) {
                    bean.brokerId == item.brokerId && bean.code == item.code
                } else {
                    bean.enterpriseCode == item.enterpriseCode
                }) {
                item.isFollow = type
            }
        }
        // Redraws the full list, not only the changed items.
        fragment.homeInfoFlowAdapter?.updateData(1, fragment.infoFlowList)
    }

    /************************************** 回调方法 **************************************/

    // 信息流set监听
    private fun onInfoFlowStateChanged(
        fragment: HomeSuggestFragment,
        state: HomeInfoFlowUIState
    ) {
        when (state) {
            is HomeInfoFlowUIState.Success -> {
                // Page 1 replaces the list; any other page appends to what is already held.
                if (state.currentPage == 1) {
                    // 第一页，清空原数据
                    fragment.infoFlowList.clear()
                }
                // Must come before the size check below, so the result is compared with the size
                // it reports for itself.
                fragment.pageSize = state.currentPageSize
                fragment.infoFlowList.addAll(state.data)
                fragment.homeInfoFlowAdapter?.updateData(1, fragment.infoFlowList)
                // A short page ends paging: with pageSize 30 and 25 items returned, load-more is
                // shut off until the refresh layout is reset.
                if (state.data.size < fragment.pageSize) {
                    fragment.mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    // The load-more indicator closes later for bigger pages: pageSize 40 waits 300
                    // ms, 80 waits 600 ms and 120 waits 1000 ms. Sizes outside these ranges, such
                    // as 20 or 55, close it at once.
                    var delayed = 0
                    when (fragment.pageSize) {
                        in 30..50 -> {
                            delayed = 300
                        }

                        in 60..90 -> {
                            delayed = 600
                        }

                        in 100..Int.MAX_VALUE -> {
                            delayed = 1000
                        }
                    }
                    fragment.mBinding.refreshLayout.finishLoadMore(delayed)
                }
            }

            is HomeInfoFlowUIState.Empty -> {
                // Closes the load-more spinner but does not mark the end of data, so the user can
                // try again.
                fragment.mBinding.refreshLayout.finishLoadMore()
            }

            is HomeInfoFlowUIState.BrokerTransactionDataState -> {
                // Broker ranking results come through the info-flow LiveData, so this state also
                // ends any pending load-more.
                fragment.mBinding.refreshLayout.finishLoadMore()
                fragment.homeInfoFlowAdapter?.updateBrokerTransactionData(state.brokerData)
            }
        }
    }

    // 点击关注：发起请求
    private fun sendFollowRequest(clickItem: HomeInfoFlowBean) {
        // The callback's type is written to the isFollow field of every matching item in
        // applyFollowResult.
        homeSuggestViewModel.sendFollowAuthorData(clickItem) { type ->
            applyFollowResult(this@HomeSuggestFragment,clickItem, type)
        }
    }

    // 登陆后自动发起关注请求
    private fun sendFollowAfterLogin(clickItem: HomeInfoFlowBean, isLogin: Boolean) {
        if (isLogin) {
            sendFollowRequest(clickItem)
        }
    }

    private fun refreshInfoFlowAdapter(fragment: HomeSuggestFragment) {
        // Uses info-flow slot 1, the same slot as the Success and follow updates.
        fragment.homeInfoFlowAdapter?.updateData(1, fragment.infoFlowList)

    }
}
