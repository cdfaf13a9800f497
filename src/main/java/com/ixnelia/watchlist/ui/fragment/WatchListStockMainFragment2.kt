/*
 * Shows watchlist groups as pages in a ViewPager2 with a tab indicator, plus a scrolling bar of
 * index snapshots and an authority footer at the bottom. onCreateView builds the binding, view
 * holders and pager adapter, and registers the settings-screen result. onViewCreated then resolves
 * the view model and observes its snapshot and group-list LiveData. On first visibility it
 * requests index data, starts a one-second polling timer and asks for the group list. Group-list
 * updates and OK results from group settings rebuild titles and fragments, refresh adapter and
 * indicator, and move the pager.
 */
package com.ixnelia.watchlist.ui.fragment

import android.app.Activity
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
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.drake.net.time.Interval
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.response.SnapIndex
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.skin.AppTheme
import com.evdevan.comm.utils.AccountUtils
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.ixnelia.module_watchlist.R
import com.ixnelia.module_watchlist.databinding.WatchlistStockMainFragment2Binding
import com.ixnelia.watchlist.comm.listener.MyStockOnRefreshMainListener
import com.ixnelia.watchlist.group.model.WatchlistGroupItemModel
import com.ixnelia.watchlist.group.utils.WatchListGroupManager
import com.ixnelia.watchlist.group.utils.WatchListGroupViewHelper
import com.ixnelia.watchlist.ui.adapter.WatchListViewPager2Adapter
import com.ixnelia.watchlist.ui.adapter.initMagicIndicator
import com.ixnelia.watchlist.ui.utils.ViewPagerHelper
import com.ixnelia.watchlist.ui.utils.WatchListViewUtils
import com.ixnelia.watchlist.ui.utils.WatchlistUtils
import com.ixnelia.watchlist.ui.view.WatchListMainFragmentViewHolder2
import com.ixnelia.watchlist.ui.view.WatchListStockMainFragmentEventDelegate
import com.ixnelia.watchlist.ui.viewmodel.GroupListItemState
import com.ixnelia.watchlist.ui.viewmodel.MyStockMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import java.util.concurrent.TimeUnit
import unnamed.MarketQuoteHelper
import unnamed.MarqueeIndexBar
import unnamed.MyStockAuthorityFooter
import unnamed.MyStockRefreshDispatch

/**
 * 自选股模块
 */
@Deprecated("效果不好")
class WatchListStockMainFragment2 : BaseAndroidXLazyFragment(), MyStockOnRefreshMainListener {
    /**
     * Pager pages, rebuilt together with titles by initGroupFragments so both follow the same
     * group list.
     */
    private var fragments: ArrayList<Fragment> = arrayListOf()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var titles: ArrayList<String> = arrayListOf()
    var bottomSnapIndexViewHolder: MarqueeIndexBar? = null
    private lateinit var bottomAuthorityViewHolder: MyStockAuthorityFooter
    private lateinit var mBinding: WatchlistStockMainFragment2Binding
    private lateinit var watchListMainFragmentViewHolder: WatchListMainFragmentViewHolder2
    private var stockMainFragmentEventDelegate: WatchListStockMainFragmentEventDelegate? = null
    private var viewPagerFragmentAdapter: WatchListViewPager2Adapter? = null
    private var timeInterval: Interval? = null
    /**
     * Set once the first snapshot list arrives; it stops the polling timer and the repeat requests
     * in onUserVisible.
     */
    private var mIsHasLoadIndexData = false
    private lateinit var myStockMainViewModel: MyStockMainViewModel
    private var mWatchListGroupList: List<WatchlistGroupItemModel>? = null

    /**
     * List handed to MyStockUtils.initMyStockBottomIndex in initView and then sent on every index
     * request.
     */
    private var requestSnap: java.util.ArrayList<SnapIndex> = arrayListOf()
    /**
     * Guards the first non-null group list after login so that only that list skips the scroll to
     * the last page.
     */
    private var isHasGetGroupListData = false
    private var lastHidden = false
    /**
     * Does nothing when groupList is null; otherwise it reloads the pages, scrolling to the end
     * only when isNeedScroll is set and this is not the first logged-in list.
     */
    private fun onGroupListStateChanged(groupListState: GroupListItemState) {
        var result = groupListState.isNeedScroll
        LogUtils.d("groupListLiveData  result $result")
        groupListState.groupList?.let {
            if (!isHasGetGroupListData && AccountUtils.isLogin()) {
                isHasGetGroupListData = true
                result = false
            }
            // 重新加载列表
            reloadAdapterFragments(result, groupListState.scrollToPosition)
        }

    }

    private fun changSkin() {
        bottomAuthorityViewHolder.refreshSkin()
        watchListMainFragmentViewHolder.changSkin()
    }

    /**
     * The timer is stopped here, so polling lasts only until the first successful load.
     */
    private fun onSnapIndexLoaded(indexList: ArrayList<SnapIndex>) {
        mIsHasLoadIndexData = true
        timeInterval?.stop()
        bottomSnapIndexViewHolder?.setIndexes(indexList)
        bottomSnapIndexViewHolder?.hidePopup()
    }

    /**
     * Any other result code leaves the pages unchanged; OK reloads and jumps to the last page,
     * where a newly added group would sit.
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            reloadAdapterFragments(true)
        }
    }

    /**
     * Returns null when the pager index is not below fragments.size, for example after the list
     * shrank; otherwise the page is cast to MyStockListFragment.
     */
    private val currentChildFragment: MyStockListFragment?
        get() {
            val currentItem: Int = mBinding.viewPager.currentItem
            if (currentItem >= fragments.size) {
                return null
            }
            return fragments[currentItem] as MyStockListFragment
        }

    /**
     * Called from onCreateView, before the fragment is started, which the Activity Result API
     * requires.
     */
    private fun initActivityResult() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            onActivityResultReceived(it)
        }
    }

    private fun initAdapter() {
        LogUtils.d("initAdapter ")
        // The first build uses getWatchListGroupListFirst, while later reloads use
        // getWatchListGroupList.
        initGroupFragments(WatchListGroupManager.getWatchListGroupListFirst())
        mWatchListGroupList?.let {
            viewPagerFragmentAdapter =
                WatchListViewPager2Adapter(requireActivity(), it)
            mBinding.viewPager.adapter = viewPagerFragmentAdapter
            // Keeps every other page alive, and never below 1, which ViewPager2 requires: 4 groups
            // give 3, and 1 group gives 1 rather than 0.
            mBinding.viewPager.offscreenPageLimit = (fragments.size - 1).coerceAtLeast(1)

            initMagicIndicator(
                requireContext(), mBinding.magicIndicator, mBinding.viewPager,
                it
            )
            // Links indicator and pager so that swiping and tab taps stay in step.
            ViewPagerHelper.bind(
                mBinding.magicIndicator,
                mBinding.viewPager
            )
        }
    }

    private fun initData() {
        initActivityResult()
    }

    /**
     * Replaces titles and fragments with new lists instead of changing the old ones in place.
     */
    private fun initGroupFragments(watchListGroupList: List<WatchlistGroupItemModel>) {
        mWatchListGroupList = watchListGroupList
        WatchListViewUtils.setMyStockTitlesAndFragment(null, watchListGroupList).let { pair ->
            titles = pair.first
            fragments = pair.second
        }
    }

    private fun initViewModelObserver() {
        // A null snapshot list is ignored.
        myStockMainViewModel.snapIndexLiveData.observe(viewLifecycleOwner) {
            it?.let { onSnapIndexLoaded(it) }
        }
        myStockMainViewModel.groupListStateLiveData.observe(viewLifecycleOwner) {
            onGroupListStateChanged(it)
        }
    }

    private fun refreshRDSIndexData() {
        myStockMainViewModel.getIndexReportList(requestSnap)
    }

    /**
     * 重新加载所有fragment
     */
    private fun reloadAdapterFragments(
        isNeedScrollToEnd: Boolean = false,
        scrollToPosition: Int = 0
    ) {
        // The adapter is notified before the position is set, and the indicator's navigator is
        // refreshed so its tabs match the new titles.
        initGroupFragments(WatchListGroupManager.getWatchListGroupList())
        LogUtils.d("重新加载fragment titles:$titles  isNeedReload:$isNeedScrollToEnd")
        viewPagerFragmentAdapter?.notifyDataSetChanged()
        // Scrolling to the end picks the last index, so 5 groups give page 4; otherwise
        // scrollToPosition is used, which defaults to 0.
        val index = if (isNeedScrollToEnd) {
            fragments.size - 1
        } else {
            scrollToPosition
        }
        mBinding.magicIndicator.navigator.notifyDataSetChanged()
        mBinding.viewPager.currentItem = index
    }

    private fun onIndexTimerTick(interval: Interval, l: Long) {
        // Ticks after the first load do nothing.
        if (!mIsHasLoadIndexData) {
            startGetAllData()
        }
    }

    private fun startRequestIndexDataTimer() {
        // Stopping any earlier timer first keeps repeat calls from leaving two timers running.
        timeInterval?.stop()
        // Ticks every second after a one-second initial delay, tied to this fragment's lifecycle
        // through onlyResumed.
        timeInterval = Interval(1L, TimeUnit.SECONDS, 1L).onlyResumed(this)
        timeInterval?.subscribe { l ->
            onIndexTimerTick(this, l)
        }?.start()
    }

    /**
     * Reapplies the night flag to the binding, the bottom bar, the footer, the header and every
     * child page; it casts each page to MyStockListFragment.
     */
    fun changAllSkin() {
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        bottomSnapIndexViewHolder?.refreshSkin()
        changSkin()
        fragments.forEach {
            (it as MyStockListFragment).changeSkin()
        }
    }

    /**
     * 修改分组同步刷新
     */
    fun changeFragment(titles: String) {
        // Reloads only if the given name is already a tab, and resets the pager to page 0.
        if (this.titles.contains(titles)) {
            reloadAdapterFragments(false)
        }
    }

    /**
     * 获取自选数据
     */
    fun getGroupListData(reRequest: Boolean) {
        // Results arrive through groupListStateLiveData and onGroupListStateChanged.
        myStockMainViewModel.getWatchListGroupListData(reRequest)
    }

    /**
     * 权限提示
     */
    override fun hideOrShowHkRulesFooterView(isShowHK: Boolean, isShowUS: Boolean, isShowUSOption: Boolean) {
        // The three-flag overload goes straight to the footer, while the two-flag overload below
        // goes through MyStockRefreshDispatch.
        bottomAuthorityViewHolder.bindAuthority(isShowHK, isShowUS, isShowUSOption)
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // This WatchListStockMainFragment instance is used here only as the event delegate's
        // target.
        val currentMyStockFragment = WatchListStockMainFragment.newInstance()
        stockMainFragmentEventDelegate = WatchListStockMainFragmentEventDelegate(
            currentMyStockFragment
        )

        MyStockUtils.initMyStockBottomIndex(context, requestSnap)
        bottomSnapIndexViewHolder = MarqueeIndexBar(
            context,
            mBinding.root,
            mBinding.marqueeIndexLayout,
            mBinding.llContent
        )
        bottomAuthorityViewHolder = MyStockAuthorityFooter(mBinding.authorityFooter)
        // Needs both watchListMainFragmentViewHolder, set in onCreateView before initView, and the
        // footer set just above; otherwise lateinit access throws.
        changSkin()
    }

    /**
     * 添加分组
     */
    fun isNeedAddFragmentByTitle(title: String) {
        // The opposite test to changeFragment: it reloads only when the title is not yet a tab.
        if (!titles.contains(title)) {
            reloadAdapterFragments(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initView and initAdapter, because both read its views.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.watchlist_stock_main_fragment2, container, false
        )
        mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        mBinding.setAppTheme(AppTheme)
        mBinding.setLifecycleOwner(viewLifecycleOwner)

        watchListMainFragmentViewHolder = WatchListMainFragmentViewHolder2(this, mBinding)
        initView()
        initAdapter()
        initData()
        // Safe-call, since the delegate is created in initView.
        stockMainFragmentEventDelegate?.registerEventBus()
        return mBinding.root
    }

    override fun onFirstUserVisible() {
        // The first load of index data also starts polling, and the group list is requested
        // without forcing a re-request.
        startGetAllData()
        startRequestIndexDataTimer()
        getGroupListData(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.d("onHiddenChanged  hidden   $hidden")
        // Only recorded for logging in onUserVisible.
        lastHidden = hidden
    }

    fun onLoginSuccess(isLogin: Boolean) {
    }

    override fun onPullToRefresh() {
        startGetAllData()
    }

    override fun onStop() {
        super.onStop()
        // Closes the snapshot popup so it does not stay open while the fragment is stopped.
        bottomSnapIndexViewHolder?.dismissPopup()
    }

    override fun onUserInVisible() {
        LogUtils.d("onUserInvisible  $isHidden")
        bottomSnapIndexViewHolder?.stopFlipping()
        bottomSnapIndexViewHolder?.dismissPopup()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        LogUtils.d("onUserVisible fromHidden:$isHidden  lastHidden $lastHidden")
        bottomSnapIndexViewHolder?.startFlipping()
        // Index data is requested again only until a load has worked, but the group list is
        // fetched on every visible event.
        if (!mIsHasLoadIndexData)
            refreshRDSIndexData()
        getGroupListData(false)
    }

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Koin resolves the view model against this fragment's own ViewModelStore, so it is scoped
        // to this fragment; any call that reaches myStockMainViewModel must run after this
        // assignment.
        myStockMainViewModel = resolveViewModel(
            vmClass = MyStockMainViewModel::class,
            viewModelStore = (this as ViewModelStoreOwner).viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = this.getKoinScope(),
            parameters = null
        )
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed.
        initViewModelObserver()
    }

    fun startGetAllData() {
        //@See onIndexTimerTick 轮训请求指数数据
        refreshRDSIndexData()
    }

    fun startGroupSettingsActivity() {
        // An OK result comes back through onActivityResultReceived.
        WatchListGroupViewHelper.gotoGroupSettingsActivity(requireContext(), resultLauncher)
    }

    override fun updateIndex(itemReport: ItemReport, stockCode: String) {

        // Updates for codes not in subscribeSnapCodes are dropped, and when that set is empty
        // every update is dropped.
        if (WatchlistUtils.subscribeSnapCodes.isEmpty() || !WatchlistUtils.subscribeSnapCodes.contains(
                stockCode
            )
        ) {
            return
        }
        val itemIndex = MarketQuoteHelper.getInstance().buildSnapIndex(itemReport)
        // The view update runs on the main dispatcher in lifecycleScope, so it is cancelled
        // together with the fragment's lifecycle.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                bottomSnapIndexViewHolder?.updateIndex(itemReport, itemIndex)
            }
        }

    }

    override fun hideOrShowHkRulesFooterView(isShowHK: Boolean, isShowUS: Boolean) {
        MyStockRefreshDispatch.dispatchRefresh(this, isShowHK, isShowUS)
    }

    companion object {
        fun newInstance(): WatchListStockMainFragment2 {
            // Arguments are set to an empty Bundle; no values are passed in.
            val args = Bundle()
            val fragment = WatchListStockMainFragment2()
            fragment.arguments = args
            return fragment
        }
    }
}
