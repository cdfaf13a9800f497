/*
 * Hosts the watchlist home screen: a tab strip over a pager with one page per watchlist group, a
 * bottom index bar and a compliance footer. onCreateView builds the binding and helpers, registers
 * the result launcher and event bus, and onViewCreated then starts observing the view model. Index
 * data is requested on first visibility, retried by a timer, and the timer stops once the first
 * snapshot list arrives. Group lists from the view model, database first and then the server,
 * build the adapter once and afterwards reload the groups and reselect a tab. mWatchListGroupList
 * and currentIndex carry that state between reloads.
 */
package com.ixnelia.watchlist.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.apkfuns.logutils.LogUtils
import com.drake.net.time.Interval
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.response.SnapIndex
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.skin.AppTheme
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.ixnelia.module_watchlist.R
import com.ixnelia.module_watchlist.databinding.WatchlistStockMainFragmentBinding
import com.ixnelia.watchlist.comm.listener.MyStockOnRefreshMainListener
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import com.ixnelia.watchlist.group.utils.WatchListGroupDataUtils
import com.ixnelia.watchlist.group.utils.WatchListGroupManager
import com.ixnelia.watchlist.group.utils.WatchListGroupViewHelper
import com.ixnelia.watchlist.ui.adapter.WatchListViewPagerAdapter
import com.ixnelia.watchlist.ui.utils.WatchListViewUtils
import com.ixnelia.watchlist.ui.utils.WatchlistUtils
import com.ixnelia.watchlist.ui.view.WatchListMainFragmentViewHolder
import com.ixnelia.watchlist.ui.view.WatchListStockMainFragmentEventDelegate
import com.ixnelia.watchlist.ui.viewmodel.GroupListItemState
import com.ixnelia.watchlist.ui.viewmodel.MyStockMainViewModel

import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.MarketQuoteHelper
import unnamed.MarqueeIndexBar
import unnamed.MyStockAuthorityFooter
import unnamed.MyStockRefreshDispatch

/**
 * Description:自选股主页面Fragment
 */
class WatchListStockMainFragment : BaseAndroidXLazyFragment(),
    MyStockOnRefreshMainListener {
    //ViewBinding
    private lateinit var mBinding: WatchlistStockMainFragmentBinding

    //ViewHolder
    private lateinit var watchListMainFragmentViewHolder: WatchListMainFragmentViewHolder
    /**
     * Nullable because it is only built in initView, so every call on it uses a safe call.
     */
    private var bottomSnapIndexViewHolder: MarqueeIndexBar? = null
    private lateinit var bottomAuthorityViewHolder: MyStockAuthorityFooter

    //接收eventbus
    private var stockMainFragmentEventDelegate: WatchListStockMainFragmentEventDelegate? = null

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>//分组管理跳转回来的结果处理。

    /**
     * Stays null until the first non-empty group list arrives, and reloadAdapterFragments uses
     * that to decide between initializing and updating.
     */
    private var viewPagerFragmentAdapter: WatchListViewPagerAdapter? = null

    /**
     * Tab index to restore on reloads that do not scroll, and it is reset to 0 when it falls
     * outside a shorter group list.
     */
    private var currentIndex = 0//viewpager的当前位置

    private var fragments: ArrayList<Fragment> = ArrayList()//viewpager要显示的所有fragment

    /**
     * Rebuilt on every initGroupFragments call, and isNeedAddFragmentByTitle checks it to decide
     * whether a reload is needed.
     */
    private var mTitleList = ArrayList<String>()//固定分组和自定义组名集合

    private var timeInterval: Interval? = null//定时请求指数数据
    /**
     * Set to true by the first snapshot result and never set back, so both the visibility callback
     * and the timer stop requesting index data after that.
     */
    private var mIsHasLoadIndexData = false//当前是否已经拉取到指数数据

    private val myStockMainViewModel by viewModel<MyStockMainViewModel>()

    /**
     * Passed to MyStockUtils.initMyStockBottomIndex in initView and later sent as the request for
     * every index refresh.
     */
    private var requestSnap = ArrayList<SnapIndex>()//底部指数请求的数据
    private var lastHidden = false//保存上一次的是否隐藏
    /**
     * 当前查看的分组列表
     */
    var mWatchListGroupList = mutableListOf<WatchlistGroupItemModel>()

    companion object {
        fun newInstance(): WatchListStockMainFragment {
            val args = Bundle()

            val fragment = WatchListStockMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must run after mBinding is inflated, because the view holders and the marquee bar take parts
     * of the binding.
     */
    override fun initView() {
        //初始化ViewHolder
        watchListMainFragmentViewHolder = WatchListMainFragmentViewHolder(this, mBinding)

        // Created here so that the registerEventBus call in onCreateView, which runs after
        // initView, finds a delegate.
        stockMainFragmentEventDelegate = WatchListStockMainFragmentEventDelegate(this)

        //初始化底部指数菜单
        MyStockUtils.initMyStockBottomIndex(context, requestSnap)

        bottomSnapIndexViewHolder =
            MarqueeIndexBar(context, mBinding.root, mBinding.marqueeIndexLayout, mBinding.llContent)

        //底部合规披露View
        bottomAuthorityViewHolder = MyStockAuthorityFooter(mBinding.authorityFooter)

        changSkin()
    }

    private fun changSkin() {
        bottomAuthorityViewHolder.refreshSkin()
        watchListMainFragmentViewHolder.changSkin()
    }

    /**
     * Runs each time the fragment becomes visible again: it restarts the marquee and repeats the
     * index request only while no snapshot has arrived. The group list is re-requested every time
     * with reRequest false.
     */
    override fun onUserVisible(fromHidden: Boolean) {
        super.onUserVisible(fromHidden)
        LogUtils.d("onUserVisible fromHidden:" + fromHidden + " isHidden  " + isHidden + "  lastHidden " + lastHidden)
        bottomSnapIndexViewHolder?.startFlipping()
        if (!mIsHasLoadIndexData) {
            refreshRDSIndexData()
        }
        getGroupListData(false)
    }

    override fun onUserInVisible() {
        LogUtils.d("onUserInvisible  " + isHidden)
        bottomSnapIndexViewHolder?.stopFlipping()
        bottomSnapIndexViewHolder?.dismissPopup()
    }

    override fun onPullToRefresh() {
        startGetAllData()
    }

    /**
     * Starts the same index request as a pull-to-refresh, and adds the timer as a retry in case
     * that request yields nothing. It also asks the view model for database-first group data.
     */
    override fun onFirstUserVisible() {
        startGetAllData()
        getGroupListData(false)
        startRequestIndexDataTimer()
        myStockMainViewModel.getWatchListGroupDataDBFirst()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.d("onHiddenChanged  hidden   " + hidden)
        lastHidden = hidden
    }

    override fun onStop() {
        super.onStop()
        bottomSnapIndexViewHolder?.dismissPopup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before initView and initData, because both use mBinding.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.watchlist_stock_main_fragment,
            container,
            false
        )
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        mBinding.setAppTheme(AppTheme)
        mBinding.lifecycleOwner = viewLifecycleOwner

        initView()
        initData()

        stockMainFragmentEventDelegate?.registerEventBus()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelObserver()
    }

    private fun initData() {
        initActivityResult()
    }

    /**
     * Runs on each timer tick and only re-requests while no index data has loaded.
     */
    private fun onIndexTimerTick(timer: Interval, loopCount: Long) {
        if (!mIsHasLoadIndexData) {
            startGetAllData()
        }
    }

    /**
     * 请求指数信息
     */
    fun startGetAllData() {
        refreshRDSIndexData()
    }

    /**
     * 请求RDS指数数据
     */
    private fun refreshRDSIndexData() {
        myStockMainViewModel.getIndexReportList(requestSnap)
    }

    /**
     * 底部指数数据
     */
    private fun onSnapIndexLoaded(list: ArrayList<SnapIndex>) {
        // Marks the data as loaded and stops the timer before binding, so later ticks and later
        // visibility callbacks skip the request.
        mIsHasLoadIndexData = true
        timeInterval?.stop()

        bottomSnapIndexViewHolder?.setIndexes(list)
        bottomSnapIndexViewHolder?.hidePopup()
    }

    fun getGroupListData(reRequest: Boolean) {
        myStockMainViewModel.getWatchListGroupListData(reRequest)
    }

    /**
     * 定时请求指数数据，拿到数据后停止
     */
    private fun startRequestIndexDataTimer() {
        // Stops any earlier timer first, so that calling this again does not leave two timers
        // running.
        timeInterval?.stop()

        // The Interval ticks on a one-second period, and onlyResumed ties its running to this
        // fragment's resumed state.
        timeInterval = Interval(1, TimeUnit.SECONDS, 1).onlyResumed(this)
        timeInterval?.subscribe { loopCount ->
            onIndexTimerTick(
                this,
                loopCount
            )
        }?.start()
    }

    private fun initViewModelObserver() {

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Null
        // snapshot results are ignored.
        myStockMainViewModel.snapIndexLiveData.observe(viewLifecycleOwner) { result ->
            result?.let { onSnapIndexLoaded(it) }
        }

        myStockMainViewModel.groupListStateLiveData.observe(viewLifecycleOwner) { result ->
            onGroupListChanged(result)
        }
    }


    /**
     * 分组列表变化
     */
    private fun onGroupListChanged(groupState: GroupListItemState) {
        val groupList = groupState.groupList
        LogUtils.d("groupListLiveData  result " + groupList?.size)
        updateGroupListByServer(groupState)
    }

    private fun updateGroupListByServer(groupState: GroupListItemState) {
        // A null or empty group list leaves the current tabs and adapter unchanged.
        val groupList = groupState.groupList ?: return
        if (groupList.isEmpty()) {
            return
        }
        // The first non-empty result for each view builds the adapter here. The reload call below
        // then sets the same groups again and selects the tab.
        if (viewPagerFragmentAdapter == null || mBinding.viewPager.adapter == null) {
            initAdapter(groupState.groupList)
        }
        reloadAdapterFragments(
            groupState.groupList,
            groupState.isNeedScroll,
            groupState.scrollToPosition
        )
        // Only results not flagged as coming from the database are handed to the view model as its
        // old group list.
        if (!groupState.isFromDB) {
            myStockMainViewModel.mOldWatchListGroupList = mWatchListGroupList
        }
    }


    private fun initActivityResult() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onActivityResultReceived(result)
            }
    }

    private fun onActivityResultReceived(result: ActivityResult) {
        when (result.resultCode) {
            else -> {}
        }
    }

    /**
     * Fills mWatchListGroupList first, because the adapter is given that field. The method then
     * links the tab strip and selects tab 0.
     */
    private fun initAdapter(groupList: List<WatchlistGroupItemModel>?) {
        LogUtils.d("initAdapter ")
        initGroupFragments(groupList)

        viewPagerFragmentAdapter = WatchListViewPagerAdapter(
            this,
            Objects.requireNonNull(childFragmentManager),
            mWatchListGroupList
        )
        mBinding.viewPager.adapter = viewPagerFragmentAdapter

        val tabLayout = mBinding.tabLayout
        tabLayout.setViewPager(mBinding.viewPager)
        mBinding.tabLayout.setCurrentTab(0)
        mBinding.tabLayout.onPageSelected(0)
        mBinding.tabLayout.setSnapOnTabClick(true)
        // One cached page fewer than there are groups, capped by updateOffscreenPageLimit.
        updateOffscreenPageLimit(mWatchListGroupList.size - 1)
    }

    /**
     * @param watchListGroupList 传入即将显示的数据源
     */
    private fun initGroupFragments(watchListGroupList: List<WatchlistGroupItemModel>?) {
        // Cleared and refilled in place rather than replaced, so anything that holds this list
        // object sees the new groups.
        mWatchListGroupList.clear()
        watchListGroupList?.let { mWatchListGroupList.addAll(it) }
        val titlesAndFragment =
            WatchListViewUtils.setMyStockTitlesAndFragment(this, watchListGroupList)
        mTitleList = titlesAndFragment.first
        fragments = titlesAndFragment.second
    }

    private fun reloadFragmentFromEvent() {
        // Rebuilds from the group manager's list and restores the tab position of the previously
        // shown group type. It does not scroll, so the else branch below uses that position.
        val beanList = WatchListGroupManager.getWatchListGroupListFirst()
        if (beanList.isNotEmpty()) {
            currentIndex = WatchListGroupDataUtils.findOldGroupTypePosition(beanList.toMutableList())
            LogUtils.d("changeFragmentFromEvent currentIndex:" + currentIndex)
            reloadAdapterFragments(beanList, false, currentIndex)
        }

    }

    /**
     * 适配器为空时初始化适配器，否则刷新分组并选中对应tab
     *
     * @param groupList 即将显示的数据
     */
    private fun reloadAdapterFragments(
        groupList: List<WatchlistGroupItemModel>,
        isNeedScroll: Boolean = false,
        scrollToPosition: Int = 0
    ) {
        initGroupFragments(groupList)
        LogUtils.d("重新加载fragment titles:$mTitleList  isNeedScroll:$isNeedScroll scrollToPosition:$scrollToPosition")
        val viewPagerFragmentAdapter = viewPagerFragmentAdapter
        // With an adapter present, the method pushes the new groups, refreshes the tabs and
        // selects a tab. Without one it falls back to a full initAdapter.
        if (viewPagerFragmentAdapter != null) {
            viewPagerFragmentAdapter.updateGroups(groupList)
            mBinding.tabLayout.notifyDataSetChanged()
            updateOffscreenPageLimit(groupList.size - 1)
            if (isNeedScroll) {//需要滚动时跳到scrollToPosition
                currentIndex = scrollToPosition
                mBinding.tabLayout.currentTab = currentIndex
                mBinding.tabLayout.onPageSelected(currentIndex)
            } else {
                // Example: currentIndex 3 with a new list of 3 groups gives 3 > 2, so selection
                // falls back to the first tab.
                if (currentIndex > groupList.size - 1) {//适用分组要被删除时
                    currentIndex = 0
                }
                mBinding.tabLayout.currentTab = currentIndex
                mBinding.tabLayout.onPageSelected(currentIndex)
            }
        } else {
            initAdapter(groupList)
        }
    }

    /**
     * Called with a group title, and triggers a reload only when that title is not among the
     * current tabs.
     */
    fun isNeedAddFragmentByTitle(title: String) {
        if (!mTitleList.contains(title)) {
            reloadFragmentFromEvent()
        }
    }

    /**
     *  启动分组管理页面
     */
    fun startGroupSettingsActivity() {
        val context = this.context!!
        WatchListGroupViewHelper.gotoGroupSettingsActivity(context, resultLauncher)
    }

    /**
     * Caps the cached page count at 16, for example 5 groups give 4 and 20 groups give 16.
     */
    private fun updateOffscreenPageLimit(size: Int) {
        //设置缓存页
        mBinding.viewPager.offscreenPageLimit =
            Math.min(size, 16)
    }

    /**
     * Returns null when the pager's position is past the current group list or no adapter exists
     * yet.
     */
    fun getCurrentChildFragment(): MyStockListFragment? {
        val currentItem = mBinding.viewPager.currentItem
        if (currentItem >= mWatchListGroupList.size) {
            return null
        }
        val adapter = viewPagerFragmentAdapter
        if (adapter != null) {
            return adapter.getItem(currentItem)
        }
        return null
    }

    /**
     * Updates the binding's night flag, the bar, the footer and the header, then each child page
     * from the adapter. It returns early when no adapter exists.
     */
    fun changAllSkin() {
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)

        bottomSnapIndexViewHolder?.refreshSkin()
        changSkin()

        val frags = viewPagerFragmentAdapter?.fragmentList ?: return
        frags.forEach {
            LogUtils.d("WatchListStockMainFragmentchangeSkin ")
            it.changeSkin()
        }

    }

    /**
     * Only codes listed in WatchlistUtils.subscribeSnapCodes update the bar. The snapshot index is
     * built on the calling thread, and only the view update is posted to the main thread inside
     * lifecycleScope, so it is cancelled when the fragment's lifecycle ends.
     */
    override fun updateIndex(itemReport: ItemReport, stockCode: String) {
        if (WatchlistUtils.subscribeSnapCodes.isNotEmpty() && WatchlistUtils.subscribeSnapCodes
                .contains(stockCode)
        ) {
            val index = MarketQuoteHelper.getInstance().buildSnapIndex(itemReport)

            //需要将线程切换到主线程
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    bottomSnapIndexViewHolder?.updateIndex(itemReport, index)
                }
            }
        }
    }

    /**
     * The two-flag variant hands this fragment and both flags to MyStockRefreshDispatch. The
     * three-flag variant below binds the footer directly.
     */
    override fun hideOrShowHkRulesFooterView(isShowHK: Boolean, isShowUS: Boolean) {
        MyStockRefreshDispatch.dispatchRefresh(this, isShowHK, isShowUS)
    }

    override fun hideOrShowHkRulesFooterView(
        isShowHK: Boolean,
        isShowUS: Boolean,
        isShowUSOption: Boolean
    ) {
        bottomAuthorityViewHolder.bindAuthority(isShowHK, isShowUS, isShowUSOption)
    }


    /**
     * 登录状态改变
     */
    fun onLoginStateEvent(isLogin: Boolean) {
        // On logout the view model's old group list is cleared. A login leaves it unchanged.
        if (!isLogin) {
            myStockMainViewModel.mOldWatchListGroupList = null
        }
    }

}
