/*
 * Shows one watchlist group as a scrolling stock list and keeps its quotes, sort order and per-row
 * actions current. The data view model first emits the list cached in the local database, then the
 * server code list; that list triggers a quote fetch whose result replaces `myStockList`, is
 * pushed to `MyStockListAdapter` and is saved back to the database. Socket pushes and snapshot
 * events are merged into `myStockList` in place and redrawn through `mHandler`, but only while the
 * list is not marked as scrolling. Visibility callbacks from the lazy base fragment start the
 * 15-second refresh timer and the update-event observer, and stop them again. Long-press menu
 * actions run through the operate view model, which refreshes rows at once and reloads all data
 * 200 ms later.
 */
package com.ixnelia.watchlist.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.net.time.Interval
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.base.config.BaseAppThemeConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.LogUtil
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.velverio.market.eventbusevent.RDSUpdateMyStockEvent
import com.velverio.market.eventbusevent.getMyStockBundle
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean
import com.velverio.market.util.gone
import com.velverio.market.util.setVisible
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.compose.ui.utils.setContentWithLife
import com.ixnelia.core.data.watchlist.utils.WatchListSerialNoManager
import com.ixnelia.module_watchlist.R
import com.ixnelia.module_watchlist.databinding.MystockNewFragmentListBinding
import com.ixnelia.watchlist.comm.MyStockOperateResultState
import com.ixnelia.watchlist.comm.listener.MyStockOnRefreshMainListener
import com.ixnelia.watchlist.comm.listener.OnMyStockItemLongPressPopListener
import com.ixnelia.watchlist.group.groupsettings.components.WatchlistGroupDeleteCustomDialog
import com.ixnelia.watchlist.group.utils.WatchListGroupViewHelper
import com.ixnelia.watchlist.group.utils.isGroupCodeInDefaultGroup
import com.ixnelia.watchlist.ui.adapter.MyStockListAdapter
import com.ixnelia.watchlist.ui.utils.WatchListDataCombineUtils
import com.ixnelia.watchlist.ui.utils.WatchListViewUtils
import com.ixnelia.watchlist.ui.utils.WatchlistUtils
import com.ixnelia.watchlist.ui.view.MyStockFragmentEventDelegate
import com.ixnelia.watchlist.ui.view.MyStockListFragmentViewHolder
import com.ixnelia.watchlist.ui.view.MyStockMoveHeaderViewHolder
import com.ixnelia.watchlist.ui.view.StickyHeaderDecoration
import com.ixnelia.watchlist.ui.viewmodel.MyStockListFragmentDataViewModel
import com.ixnelia.watchlist.ui.viewmodel.MyStockListFragmentMenuOperateViewModel
import com.ixnelia.watchlist.ui.viewmodel.MyStockListUISate
import com.ixnelia.watchlist.ui.viewmodel.MyStockMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DrawableUtils
import unnamed.H5UrlBuilder
import unnamed.WatchlistItemClickListener
import unnamed.LongPressPopHelper
import unnamed.MarketType
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.util.concurrent.TimeUnit

class MyStockListFragment : BaseAndroidXLazyFragment(),
    WatchlistItemClickListener, View.OnClickListener,
    MyStockMoveHeaderViewHolder.MoveViewListener, OnMyStockItemLongPressPopListener {
    /**
     * Group code read from the arguments in `getIntent`; when none is given it stays
     * `MarketType.ALL.code`, which is the only group that also requests market open status.
     */
    var groupType = MarketType.ALL.code
    private var groupName = ""

    private lateinit var mBinding: MystockNewFragmentListBinding
    private lateinit var myStockNewListAdapter: MyStockListAdapter
    private var myStockFragmentEventDelegate: MyStockFragmentEventDelegate? = null
    /**
     * Read from the user preferences in `execReqServicePkgs` (default 0) and passed to
     * `MyStockUtils.setHttpRequestCodeNoOpenState` when the on-screen codes are built for socket
     * registration.
     */
    private var hk_pt: Int = 0

    private val myStockMainViewModel: MyStockMainViewModel by viewModel()
    private val dataViewModel: MyStockListFragmentDataViewModel by viewModel()
    private val operateViewModel: MyStockListFragmentMenuOperateViewModel by viewModel()

    /**
     * The rows the adapter shows, so adapter positions index straight into this list. It is
     * replaced whole when new data arrives and changed in place when pushes are merged.
     */
    private var myStockList = arrayListOf<StockInList>()
    /**
     * Stocks in default server order. When built from the database it keeps only entries with a
     * non-empty `m_code`. It is the input for every full quote request.
     */
    private var defaultMyStockHttpCodeList = arrayListOf<StockInList>()
    /**
     * Set in `onItemLongClick` before the pop menu opens. Every menu callback reads it, so they
     * must only run after a long press.
     */
    private lateinit var longClickStockInList: StockInList

    /**
     * -1 means no saved sort column. The database branch only applies a sort when the saved id
     * differs from -1.
     */
    internal var mSortID = -1
    /**
     * 0 means default order. The restore-sort button is shown only when this differs from 0, and
     * restoring sets it back to 0 while keeping `mSortID`.
     */
    internal var mSortDir = 0

    /**
     * Compose state, so changing it recomposes `composeCustomGroupDeleteDialog`, which adds or
     * removes the delete dialog.
     */
    private var mIsShowEditDialogState by mutableStateOf(false)
    private var mIsHasLoadSuccessMyStockData = false

    private var mIsShowSimpleOl = true
    /**
     * Stocks visible at the last `getCurrentDataByRDS` call. Price pushes for any other code are
     * ignored in `parseStockPush`.
     */
    private var mCurrentScreenStockList: ArrayList<StockInList>? = null

    /**
     * While true, `mHandler` drops refresh messages, so pushes update the data but not the
     * adapter.
     */
    var recyclerViewIsScrolling = false

    /**
     * Only `startGetAllData` reads it, and it resets it to true after every call. Setting it to
     * false therefore skips exactly one request round.
     */
    var needShowRequest: Boolean = true //控制不给初始化 数据
    /**
     * When false, the next non-empty quote result is dropped instead of shown, and the flag goes
     * back to true. Sorting and restoring set it to true so their result is always applied.
     */
    var needUpdateRDS: Boolean = true

    private var timeGetMyStockInterval: Interval? = null
    private var timeSortListInterval: Interval? = null

    /**
     * Owns the RecyclerView setup, the empty or add-stock state and scroll alignment. It is
     * created in `onCreateView` with the group type already parsed.
     */
    internal var myStockListFragmentViewHolder: MyStockListFragmentViewHolder? = null
    private var moveHeaderViewHolder: MyStockMoveHeaderViewHolder? = null
    private var mMyStockOnRefreshMainListener: MyStockOnRefreshMainListener? = null

    /**
     * Handle of the `RDSUpdateMyStockEvent` observer, kept so it can be cancelled before a new one
     * starts or when the page becomes invisible.
     */
    private var receiveUpdateMyStockJob: Job? = null

    companion object {
        /**
         * Seconds for both the first delay and the period of the sort-list timer.
         */
        private const val REFRESH_MY_STOCK_LIST_TIME = 15L
        private const val MESSAGE_REFRESH_SORT_LIST: Int = 1
        private const val ARG_GROUP_TYPE = "groupType"
        private const val ARG_GROUP_NAME = "groupName"

        fun newInstance(type: String, groupName: String): MyStockListFragment {
            val fragment = MyStockListFragment()
            val args = Bundle()
            args.putString(ARG_GROUP_TYPE, type)
            args.putString(ARG_GROUP_NAME, groupName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs on the main looper, so redraws from socket threads reach the adapter on the UI thread.
     * A refresh message does a diff update of `myStockList` unless the list is marked as
     * scrolling.
     */
    private val mHandler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            MESSAGE_REFRESH_SORT_LIST -> {
                if (!recyclerViewIsScrolling) {
                    updateAdapter(myStockList)
                }
            }
        }
        true
    }

    /**
     * Missing arguments keep the defaults: the ALL group code and an empty name, which is used
     * only in log text.
     */
    private fun getIntent() {
        arguments?.let {
            groupType =
                it.getString(
                    ARG_GROUP_TYPE,
                    MarketType.ALL.code
                )
            groupName =
                it.getString(
                    ARG_GROUP_NAME,
                    ""
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.mystock_new_fragment_list,
                container,
                false
            )
        // Must run before the view holder is built, because the holder takes `groupType` in its
        // constructor.
        getIntent()
        changeBindingSkin()
        myStockListFragmentViewHolder =
            MyStockListFragmentViewHolder(
                this,
                groupType,
                mBinding
            )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    /**
     * Order matters: the simple-OL flag is read from preferences before the adapter is built, so
     * the adapter starts with the saved chart style. The sticky header decoration needs the
     * adapter to exist.
     */
    override fun initView() {
        myStockListFragmentViewHolder?.initRecycleView()
        moveHeaderViewHolder = MyStockMoveHeaderViewHolder(context!!, mBinding.moveHeaderTitleBinding, this)
        mIsShowSimpleOl =
            JYB_User.getInstance(context).getBoolean(JYB_User.FLAG_IS_SHOW_MY_STOCK_SIMPLE_OL, true)
        setShowSimpleOlView(mIsShowSimpleOl)

        myStockNewListAdapter = MyStockListAdapter(this, groupType, mIsShowSimpleOl, this)
        mBinding.recyclerView.adapter = myStockNewListAdapter
        mBinding.recyclerView.addItemDecoration(StickyHeaderDecoration(myStockNewListAdapter))
        initListener()
        initSortState()
        changeSkin()
    }

    /**
     * First visibility: the cached database list is requested before the network fetch, so the
     * page can fill before server data returns. `hk_pt` is read before any socket registration
     * uses it.
     */
    override fun onFirstUserVisible() {
        LogUtils.tag("MyStockListFragment").d("onFirstUserVisible  ${getGroupLog()}")
        myStockFragmentEventDelegate = MyStockFragmentEventDelegate(this, groupType)
        registerEventBus(true)
        dataViewModel.getDBMyStockListFirst(groupType)
        execReqServicePkgs()
        startGetAllData(true, 1)
    }


    override fun onUserInVisible() {
        super.onUserInVisible()
        LogUtils.tag("MyStockListFragment").d("onUserInVisible  ${getGroupLog()}")
        onUserInvisibleCallBack()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        LogUtils.tag("MyStockListFragment").d("onUserVisible  ${getGroupLog()}")
        onUserVisibleCallBack()
    }

    private fun getGroupLog(): String {
        return " $groupName : $groupType"
    }

    /**
     * Every observer is bound to `viewLifecycleOwner`, so it stops with the view; this is why it
     * is called from `onViewCreated` and not earlier.
     */
    private fun initObserver() {
        dataViewModel.myStockListUISate.observe(viewLifecycleOwner, ::onMyStockListUiStateChanged)
        dataViewModel.getMyStockCodeListLiveData.observe(
            viewLifecycleOwner,
            ::onMyStockCodeListLoaded
        )
        operateViewModel.myStockOperateState.observe(viewLifecycleOwner, ::onOperateResult)
        myStockMainViewModel.marketOpenStateLiveData.observe(
            viewLifecycleOwner,
            ::onMarketOpenStateChanged
        )
    }

    private fun onMyStockListUiStateChanged(
        sate: MyStockListUISate
    ) {
        // Finishes pull-to-refresh on every UI state, including ones that change nothing.
        mBinding.refreshLayout.finishRefresh()
        when (sate) {
            is MyStockListUISate.DBListSate -> {
                // A null database list leaves the page untouched; the list is copied so later
                // in-place changes do not touch the view model's list.
                sate.myStockList?.let { list ->
                    myStockList = ArrayList(list)
                    // The sort keys are not per group, so one saved sort applies to every group
                    // page.
                    val sortType =
                        JYB_User.getInstance(this.context)
                            .getInt("flag_user_mystock_sort_dir", 0)
                    val sortId =
                        JYB_User.getInstance(this.context)
                            .getInt("flag_user_mystock_sort_id", -1)

                    // Rebuilds the default order from the cached rows, leaving out rows with an
                    // empty code, and hands it to the view model as the order to return to when
                    // sorting is cleared.
                    defaultMyStockHttpCodeList.clear()
                    defaultMyStockHttpCodeList.addAll(myStockList.filter { !TextUtils.isEmpty(it.m_code) })
                    dataViewModel.setDefaultSortMyStockList(defaultMyStockHttpCodeList)
                    if (sortId != -1) {
                        mSortDir = sortType
                        mSortID = sortId
                        // With a saved column but direction 0, the list is still run through
                        // `sortMyStockList`, yet the restore button stays hidden.
                        mBinding.ivRestoreSort.setVisible(mSortDir != 0)
                        myStockList = dataViewModel.sortMyStockList(
                            mSortDir,
                            mSortID,
                            groupType,
                            myStockList
                        )
                        moveHeaderViewHolder?.setHeaderTitleBySortType()
                    }
                    updateAllStockListAdapterAndAddGlobalListener()
                }
            }


            is MyStockListUISate.FinalAllInfoListState -> {
                // Full quote result; a null list changes nothing, and a copy is passed on so
                // `myStockList` never shares the emitted list.
                val list = sate.myStockList
                LogUtils.tag("MyStockListFragment").d("MyStockListFragment FinalAllInfoListState ${list?.size}")
                list?.let {
                    updateAdapterAfterRDS(ArrayList(it))
                }
            }

            is MyStockListUISate.SimpleOLListSate -> {
                val fenshiList = sate.simpleOlList
                // Chart and snapshot results are merged into the existing rows in place, so an
                // empty result causes no redraw.
                if (fenshiList.isNotEmpty()) {
                    WatchListDataCombineUtils.updateMyStockListWithSimpleOL(
                        fenshiList,
                        myStockList
                    )
                    updateAdapterNotifyAllData()
                }
            }

            is MyStockListUISate.UsPanHouSnapDataListSate -> {
                val usPanHouItemDataList = sate.usPanHouItemDataList
                if (usPanHouItemDataList.isNotEmpty()) {
                    WatchListDataCombineUtils.updateMyStockListWithSnapshot(
                        usPanHouItemDataList,
                        myStockList
                    )
                    updateAdapterNotifyAllData()
                }
            }
        }
    }

    /**
     * Registered only when there are rows, so an empty page never requests on-screen data after
     * layout.
     */
    private fun initRecycleViewGlobalListener() {
        if (myStockList.isNotEmpty()) {
            myStockListFragmentViewHolder?.onGlobalLayoutListener {
                refreshCurrentDataOnLayout()
            }
        }
    }

    private fun isCurrentPageEqualAllGroupType(): Boolean {
        return TextUtils.equals(groupType, MarketType.ALL.code)
    }

    //被动数据刷新
    private fun refreshCurrentDataOnLayout() {
        getCurrentDataByRDS()
    }

    private fun startGetMyStockListTimer() {
    }

    /**
     * 15秒刷新一次列表数据
     */
    private fun startSortListTimer(upOrDownFlag: Int) {
        // Stops any running timer first, so repeated calls from visibility changes and list loads
        // keep a single timer.
        timeSortListInterval?.stop()
        timeSortListInterval =
            Interval(REFRESH_MY_STOCK_LIST_TIME, TimeUnit.SECONDS, REFRESH_MY_STOCK_LIST_TIME)
                .onlyResumed(this)
        timeSortListInterval?.subscribe { count ->
            onSortListTimerTick(this, count)
        }?.start()
    }

    /**
     * Ticks while the page is hidden are ignored. The scroll flag is raised only around the call
     * that issues the full quote request.
     */
    private fun onSortListTimerTick(interval: Interval, count: Long) {
        if (isVisibleToUser) {
            LogUtils.tag("MyStockListFragment").d("timer $count  ${getGroupLog()}  $isVisibleToUser")
            recyclerViewIsScrolling = true
            getAllStockRDSInfo()
            recyclerViewIsScrolling = false
        }
    }

    private fun initListener() {
        mBinding.apply {
            ivEdit.setOnClickListener(this@MyStockListFragment)
            ivChangeStyle.setOnClickListener(this@MyStockListFragment)
            ivRestoreSort.setOnClickListener(this@MyStockListFragment)
            tvEmptyAdd.setOnClickListener(this@MyStockListFragment)
            // `T` is the refresh layout's pull-to-refresh hook.
            refreshLayout.T {
                onPullToRefresh(it)
            }
        }
    }

    /**
     * Clears the serial-number cache before the forced reload, so the refresh does not reuse
     * cached serial numbers.
     */
    private fun onPullToRefresh(refreshLayout: RefreshLayout) {
        WatchListSerialNoManager.cleanStockListSerialNoCacheMap()
        startGetAllData(true, 5)
    }

    /**
     * Copies the saved sort direction into `PortfolioLogic.upOrDownFlag` as well as into
     * `mSortDir`, and hides the restore button for direction 0.
     */
    private fun initSortState() {
        PortfolioLogic.getInstance(context).upOrDownFlag =
            JYB_User.getInstance(context).getInt("flag_user_mystock_sort_dir", 0)
        mSortDir = PortfolioLogic.getInstance(context).upOrDownFlag
        mSortID = JYB_User.getInstance(context).getInt("flag_user_mystock_sort_id", -1)
        mBinding.ivRestoreSort.setVisible(mSortDir != 0)
    }

    override fun onClick(v: View?) {
        // A null view leaves the click unhandled.
        val viewId: Int = v?.id ?: return
        when {
            viewId == R.id.iv_edit -> {
                WatchListViewUtils.gotoEditActivity(context!!, groupType, myStockList)
            }

            viewId == R.id.iv_change_style -> {
                // Turning the chart style on first requests on-screen data so chart rows have
                // data; turning it off only changes the views. The choice is persisted for every
                // group.
                mIsShowSimpleOl = !mIsShowSimpleOl
                if (mIsShowSimpleOl) {
                    getCurrentDataByRDS()
                }
                myStockNewListAdapter.showFenShiChartView(mIsShowSimpleOl, true)
                setShowSimpleOlView(mIsShowSimpleOl)
                JYB_User.getInstance(this.context)
                    .setBoolean(JYB_User.FLAG_IS_SHOW_MY_STOCK_SIMPLE_OL, mIsShowSimpleOl)
            }

            viewId == R.id.tv_empty_add -> {
                BaseRouteService.MainSearchActivityStartActivity(context, 0, 2)
            }

            viewId == R.id.iv_restore_sort -> {
                // Only the direction is reset; `mSortID` keeps the last column, so passing
                // direction 0 asks the view model for default order.
                mSortDir = 0
                needUpdateRDS = true
                dataViewModel.sortMyStockListAndPostUIState(
                    mSortDir, mSortID, groupType,
                    myStockList
                )
                //删除还原按钮
                mBinding.ivRestoreSort.gone()
                // Resets the header titles for the group, since no column is sorted any more.
                moveHeaderViewHolder?.restoreDefaultSort(groupType)
            }
        }
    }

    private fun setShowSimpleOlView(isShowSimpleOl: Boolean) {
        myStockListFragmentViewHolder?.changeSimpleOLStyleState(isShowSimpleOl)
        moveHeaderViewHolder?.setChartViewBlankState(isShowSimpleOl)
    }

    /**
     * Negative positions are ignored. The position must be valid in `myStockList`, which has to
     * match the adapter's data.
     */
    override fun onItemLongClick(position: Int, itemView: View) {
        if (position < 0) return
        val selectStockInList = myStockList[position]
        longClickStockInList = selectStockInList
        val isStickTop = selectStockInList.isStickTop
        // Updates the bubble flag before the pop opens, as a normal click also does.
        setBubbleViewClickState(position, longClickStockInList)

        val title =
            WatchListViewUtils.getNewMyStockEditPopTitle(
                position, groupType,
                selectStockInList, myStockList
            )
        myStockNewListAdapter.showLongPressPop(itemView, title, isStickTop, this)
    }

    /**
     * Moves the stock to the top, then `operateItem` refreshes rows at once. The `MoveToTop`
     * result seen by `onOperateResult` schedules a full reload after 200 ms.
     */
    override fun onUp() {
        operateViewModel.moveToTop(
            groupType,
            mSortDir,
            longClickStockInList,
            myStockList
        )
        operateItem(MyStockOperateResultState.MoveToTop(true))
    }

    /**
     * The stick-top flag is read after the view model call, so the state passed on includes any
     * change that call made to the item.
     */
    override fun onStickTop(isStickTop: Boolean) {
        operateViewModel.stickToTopMyStockItem(
            isStickTop, groupType,
            longClickStockInList
        )
        val isStickTop1 = longClickStockInList.isStickTop
        operateItem(MyStockOperateResultState.StickTop(true, isStickTop1))
    }

    /**
     * Builds a bundle holding only the long-pressed stock, with the shown source code 4, for the
     * group picker.
     */
    override fun onGroup() {
        LongPressPopHelper.attach(this)
        //分组处理
        val myStockBundle =
            getMyStockBundle(
                arrayListOf(longClickStockInList), 4, groupType
            )
        WatchListGroupViewHelper.showGroupBottomDialog(
            context!!,
            viewLifecycleOwner,
            childFragmentManager,
            myStockBundle
        )
    }

    override fun onEdit() {
        WatchListViewUtils.gotoEditActivity(context!!, groupType, myStockList)
    }

    override fun onRemark() {
        LongPressPopHelper.detach(this)
        H5UrlBuilder.openRemark(context, longClickStockInList.m_code)
    }

    /**
     * Stocks in a default group are deleted directly and refresh through `onDeleteResult`. A
     * custom group first shows the Compose dialog, which decides whether the stock also leaves the
     * whole watchlist.
     */
    override fun onDelete() {
        if (isGroupCodeInDefaultGroup(groupType)) {
            operateViewModel.deleteMyStockItem(
                context!!,
                groupType,
                longClickStockInList
            ) { onDeleteResult() }
        } else {
            showCustomGroupDialog()
        }
    }

    @Composable
    private fun composeCustomGroupDialog() {
        AppTheme {
            composeCustomGroupDeleteDialog()
        }
    }

    @Composable
    private fun composeCustomGroupDeleteDialog() {
        // The dialog is in the composition only while the flag is true; dismissing clears the
        // flag, which removes it.
        if (mIsShowEditDialogState)
            WatchlistGroupDeleteCustomDialog(
                ::dismissEditDialog,
                ::onCustomGroupDeleteConfirmed
            )
    }

    private fun changeBindingSkin() {
        ChangeSkinUtils.getInstance()
            .setBaseBackgroudColor(mBinding.rootLayout, BaseAppThemeConfig.IS_NIGHT_SKIN)
        ChangeSkinUtils.getInstance()
            .setBaseBackgroudColor(mBinding.listContainer, BaseAppThemeConfig.IS_NIGHT_SKIN)
    }

    private fun showCustomGroupDialog() {
        // The flag is set before the content is installed, so the first composition already shows
        // the dialog.
        mIsShowEditDialogState = true
         mBinding.composeView
            .setContentWithLife { composeCustomGroupDialog() }
    }

    private fun dismissEditDialog() {
        mIsShowEditDialogState = false
    }

    private fun onCustomGroupDeleteConfirmed(deleteInWatchList: Boolean) {
        // The dialog is closed before deleting, so it disappears whatever the delete call does.
        dismissEditDialog()
        operateViewModel.deleteCustomMyStockItem(
            groupType,
            longClickStockInList,
            deleteInWatchList
        )
    }

    /**
     * Only successful move-to-top and stick-top results schedule a reload, 200 ms later; the other
     * results need no reload here.
     */
    private fun onOperateResult(state: MyStockOperateResultState?) {
        when (state) {
            is MyStockOperateResultState.MoveToTop -> {
                if (state.result) {
                    RxJavaUtils.delayTime(200) { timeMillis ->
                        reloadAllDataAfterMoveToTop(timeMillis)
                    }
                }
            }

            is MyStockOperateResultState.StickTop -> {
                if (state.result) {
                    RxJavaUtils.delayTime(200) { timeMillis ->
                        reloadAllDataAfterStickTop(timeMillis)
                    }
                }
            }

            else -> {}
        }
    }


    private fun reloadAllDataAfterMoveToTop(timeMillis: Long) {
        //延迟200毫秒 请求 获取所有数据
        startGetAllData(index = 2)
    }

    private fun reloadAllDataAfterStickTop(timeMillis: Long) {
        //延迟200毫秒 请求 获取所有数据
        startGetAllData(index = 4)
    }

    /**
     * Passes the current sort and the long-pressed item to the view model, which updates
     * `myStockList`, then the callback redraws all rows.
     */
    private fun operateItem(state: MyStockOperateResultState) {
        operateViewModel.itemOperateCallBack(
            state,
            mSortDir,
            groupType,
            longClickStockInList,
            myStockList
        ) {
            notifyAdapterAfterOperate()
        }
    }

    private fun notifyAdapterAfterOperate() {
        updateAdapterNotifyAllData()
    }

    private fun onDeleteResult() {
        operateItem(MyStockOperateResultState.Delete(true))
    }

    private fun notifyAdapterAfterRemarkLoaded() {
        updateAdapterNotifyAllData()
    }

    private fun notifyAdapterAfterHoldStockLoaded() {
        updateAdapterNotifyAllData()
    }

    /**
     * The sticky event is removed before it is handled, so a later observer does not receive it
     * again. Hidden pages drop the event and reload on their next visibility instead.
     */
    private fun onRdsUpdateMyStockEvent(event: RDSUpdateMyStockEvent) {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .removeStickEvent(RDSUpdateMyStockEvent::class.java.name)
        if (isVisibleToUser) {
            LogUtils.tag("MyStockListFragment").d("RDSUpdateMyStockEvent 重新拉取自选股")
            startGetAllData(true, 3)
            LogUtil.v("startGetAllData", "onReceiverUpdateMyStockEvent${groupName}")
        }
    }

    /**
     * Safe to call before the view exists: nothing runs until the binding is set, and the adapter
     * part also waits for `initView`.
     */
    fun changeSkin() {
        if (::mBinding.isInitialized) {
            LogUtils.tag("MyStockListFragment").d("MyStockListFragmentchangeSkin ${getGroupLog()}")
            changeBindingSkin()
            myStockListFragmentViewHolder?.changeSkin()
            setShowSimpleOlView(mIsShowSimpleOl)
            moveHeaderViewHolder?.changeSkin()
            if (::myStockNewListAdapter.isInitialized) {
                myStockNewListAdapter.changeStockChgStyle()
                myStockNewListAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Merges a US snapshot push into `myStockList`; only a successful merge posts a redraw through
     * `mHandler`.
     */
    @Throws(CloneNotSupportedException::class)
    fun updateUsPanDataReceiveEvent(snapshotItemBean: USPanHouSnapshotItemBean) {
        WatchListDataCombineUtils.updateMyStockListUSPanHouDataWithPush(
            myStockList,
            snapshotItemBean
        ) { stockCode, success ->
            if (success) mHandler.sendEmptyMessage(MESSAGE_REFRESH_SORT_LIST)
        }
    }

    /**
     * Hidden pages ignore the event; `index` only appears in log output.
     */
    fun getAllDataReceiveLoginEvent(index: Int) {
        if (isVisibleToUser) {
            LogUtils.tag("MyStockListFragment").d("RDSLoginSuccessEvent重新订阅")
            startGetAllData(true, index)
            LogUtil.v("startGetAllData", "getAllDataReceiveLoginEvent${groupName}")
        }
    }

    /**
     * 获取当前页面自选列表首屏数据RDS和 图表数据
     */
    fun getCurrentDataByRDS() {
        // Fragment状态检查
        if (view == null || viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // `view` is checked before `viewLifecycleOwner`, which throws when there is no view.
            // Requests for a hidden page are skipped as well.
            LogUtils.tag("MyStockListFragment").d("getCurrentDataByRDS - Fragment not ready or destroyed ${getGroupLog()}")
            return
        }

        if (!isVisibleToUser) {
            LogUtils.tag("MyStockListFragment").d("requestData 界面不可见 ${getGroupLog()}")
            return
        }

        // Any failure, including a layout manager that is not a `LinearLayoutManager`, is logged
        // and the request is skipped.
        try {
            //拿屏幕上缓存国的股票
            val (cacheCurScreenStockList, cacheCurScreenHttpCodeList) = WatchListViewUtils.getCurrentScreenStock(
                myStockList,
                mBinding.recyclerView.layoutManager as LinearLayoutManager
            )
            // Caches the visible stocks so `parseStockPush` can ignore pushes for rows off screen.
            mCurrentScreenStockList = cacheCurScreenStockList
            dataViewModel.getCurrentMyListData(
                cacheCurScreenHttpCodeList,
                mIsShowSimpleOl,
                groupType,
                mSortDir,
                mSortID
            )

            // Socket registration uses the visible stocks and `hk_pt`; an empty or null code array
            // registers nothing.
            val codeArr = MyStockUtils.setHttpRequestCodeNoOpenState(
                cacheCurScreenStockList,
                hk_pt
            )
            if (codeArr != null && codeArr.isNotEmpty()) {
                dataViewModel.registerStock(viewLifecycleOwner, codeArr)
            } else {
                LogUtils.e("requestData,无股票刷新 refreshCodesBYSocket")
            }

        } catch (e: Exception) {
            LogUtils.tag("MyStockListFragment").e("getCurrentDataByRDS error", e)
        }
    }

    fun getDBMyStockList() {
        dataViewModel.getDBMyStockListFirst(groupType)
    }

    private fun onReceiverUpdateMyStockEvent() {
        // Cancels the previous observer first, so repeated visibility changes never stack
        // handlers. The observer runs on the main dispatcher, tied to the STARTED state.
        receiveUpdateMyStockJob?.cancel()
        receiveUpdateMyStockJob =
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .observeEvent<RDSUpdateMyStockEvent>(
                    this,
                    RDSUpdateMyStockEvent::class.java.name,
                    Lifecycle.State.STARTED,
                    Dispatchers.Main, true
                ) {
                    onRdsUpdateMyStockEvent(it)
                }
    }

    @Throws(CloneNotSupportedException::class)
    fun parseStockPush(stockSocketEvent: StockInfoSocketReceiveEvent) {
        // The first receive type is a price push and the second an index push; each goes to
        // `setIndexPushData`, and only the first also updates rows.
        val itemReport = stockSocketEvent.itemReport
        val stockCode = itemReport.getStockCode()
        when (stockSocketEvent.receiveType) {
            //价格
            1000100 -> {
                // A zero nominal price returns from the whole method, so it updates neither the
                // index nor the row.
                synchronized(myStockList) {
                    val mNominal = itemReport.m_nominal
                    if (mNominal == 0f) return
                    setIndexPushData(itemReport, stockCode)
                    // Only stocks visible at the last screen fetch are merged and redrawn.
                    if (mCurrentScreenStockList?.any { it.m_code == stockCode } == true) {
                        WatchListDataCombineUtils.setMyStockListPushData(
                            myStockList, stockCode, mNominal,
                            itemReport
                        )
                        mHandler.sendEmptyMessage(MESSAGE_REFRESH_SORT_LIST)
                    }
                }
            }
            //指数推送
            1000101 -> {
                setIndexPushData(itemReport, stockCode)
            }
        }
    }

    /**
     * Forwards a push to the main listener only when its code is in
     * `WatchlistUtils.subscribeSnapCodes`.
     */
    private fun setIndexPushData(itemReport: ItemReport, stockCode: String) {
        if (WatchlistUtils.subscribeSnapCodes.isNotEmpty() && WatchlistUtils.subscribeSnapCodes.contains(
                stockCode
            )
        ) {
            mMyStockOnRefreshMainListener?.updateIndex(itemReport, itemReport.stockCode)
        }
    }

    /**
     * Only rows whose `m_code` equals `DrawableUtils.defaultText` store the preference and redraw
     * their own position.
     */
    private fun setBubbleViewClickState(position: Int, stockInfo: StockInList) {
        //标记界面点击后底部的小气泡
        if (TextUtils.equals(DrawableUtils.defaultText, stockInfo.m_code)) {
            //全/空
            JPreferences.getInstance(context)
                .setInt("show_full_or_empty_tag", 1)
            myStockNewListAdapter.updateBBIFlag()
            myStockNewListAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Stops the timer and sorts at once; `needUpdateRDS` stays true so the next quote result is
     * applied. The restore flag is saved with the new direction.
     */
    override fun onSortClick(sortID: Int, sortDir: Int) {
        mSortDir = sortDir
        mSortID = sortID
        needUpdateRDS = true
        timeSortListInterval?.stop()
        dataViewModel.sortMyStockListAndPostUIState(
            mSortDir, mSortID, groupType,
            myStockList
        )
        mBinding.ivRestoreSort.setVisible(mSortDir != 0)
        WatchListViewUtils.saveRestoreFlag(mSortDir, context!!, mBinding.ivRestoreSort)
    }

    override fun onItemClick(position: Int) {
        // -1 means no row.
        if (position == -1) return
        val stockInfo = myStockList[position]
        WatchListViewUtils.gotoStockDetailActivity(context!!, stockInfo)
        setBubbleViewClickState(position, stockInfo)
    }

    //////-----GET DATA---------/////////////////////////////////
    fun startGetAllData(reRequest: Boolean = false, index: Int) {
        // Market status is requested on the IO dispatcher, and only for the ALL group. It runs on
        // every call, even when `needShowRequest` suppresses the rest.
        lifecycleScope.launch(Dispatchers.IO) {
            if (isCurrentPageEqualAllGroupType()) myStockMainViewModel.getMarketOpenStatus()
        }
        LogUtil.v("startGetAllData", "lifecycleScope$index")
        LogUtil.v("startGetAllData", "needShowRequest:$needShowRequest$index")
        // Code list, remarks and holdings are requested together; the remark and holding callbacks
        // each redraw all rows when their data arrives.
        if (needShowRequest) {
            LogUtil.v("startGetAllData", "startGetAllData${groupName}")
            dataViewModel.getMyStockCodeListData(groupType, reRequest)
            dataViewModel.getRemarkListData {
                notifyAdapterAfterRemarkLoaded()
            }
            dataViewModel.getHoldStockList {
                notifyAdapterAfterHoldStockLoaded()
            }
        }
        needShowRequest = true
    }

    /**
     * A null result only ends the refresh spinner. An empty list clears the rows, and a non-empty
     * one triggers a full quote fetch and restarts the sort timer.
     */
    private fun onMyStockCodeListLoaded(myStockCodeListBean: ArrayList<StockInList>?) {
        mBinding.refreshLayout.finishRefresh()
        if (myStockCodeListBean != null) {
            mIsHasLoadSuccessMyStockData = true
            timeGetMyStockInterval?.stop()  //首次拉取数据成功 不需要在通过定时获取
            // The loaded list becomes the default order for later full quote requests.
            defaultMyStockHttpCodeList = myStockCodeListBean
            if (myStockCodeListBean.isNotEmpty()) {
                getAllStockRDSInfo()
                startSortListTimer(mSortDir)
            } else {
                myStockList = ArrayList()
                updateAdapterNotifyAllData()
            }
        }
    }

    /**
     * Requests quotes for the default-order list with the current sort; the result returns as
     * `FinalAllInfoListState`.
     */
    private fun getAllStockRDSInfo() {
        LogUtils.tag("updateAdapterAfterRDS").d("getAllStockRDSInfo")
        dataViewModel.getStockListRDSAndODSDataByGroupType(
            defaultMyStockHttpCodeList,
            groupType, mSortDir, mSortID
        )
    }

    private fun onMarketOpenStateChanged(state: String?) {
    }

    private fun execReqServicePkgs() {
        hk_pt = JYB_User.getInstance(context).getInt("user_hk_powerType", 0)
    }

    private fun unRegisterEventBus() {
        EventBus.getDefault().unregister(this)
        myStockFragmentEventDelegate?.unRegisterEventBus()
    }

    /**
     * Another group page may have changed the shared sort preferences, so they are read again and
     * the list is re-sorted only when they differ from this page's values.
     */
    private fun onUserVisibleCallBack() {
        LogUtils.tag("MyStockListFragment").d("onUserVisibleCallBack  ${getGroupLog()}")
        val sortDir =
            JYB_User.getInstance(this.context).getInt("flag_user_mystock_sort_dir", 0)
        val sortId =
            JYB_User.getInstance(this.context).getInt("flag_user_mystock_sort_id", -1)
        if (mSortDir != sortDir || mSortID != sortId) {
            mSortDir = sortDir
            mSortID = sortId
            mBinding.ivRestoreSort.setVisible(mSortDir != 0)
            dataViewModel.sortMyStockListAndPostUIState(
                mSortDir, mSortID, groupType,
                myStockList
            )
            moveHeaderViewHolder?.setHeaderTitleBySortType()
        }

        // Clears a scroll flag left set while hidden, so push redraws resume.
        recyclerViewIsScrolling = false
        registerEventBus()
        onUserVisibleRequestData()
    }


    /**
     * Stops everything that would update the page while hidden: the event observer, the timer and
     * the view model's quote job. It also closes any open long-press pop.
     */
    private fun onUserInvisibleCallBack() {
        LogUtils.tag("MyStockListFragment").d("onUserInvisibleCallBack  ${getGroupLog()}")
        receiveUpdateMyStockJob?.cancel()
        receiveUpdateMyStockJob = null

        timeSortListInterval?.stop()

        dataViewModel.cancelRDSJob()

        myStockNewListAdapter.closeLongPressPop()
    }

    private fun onUserVisibleRequestData() {
        // Visibility can be reported before the view is created; without a binding there is
        // nothing to refresh.
        if (!::mBinding.isInitialized) {
            return
        }
        mIsShowSimpleOl = JYB_User.getInstance(context)
            .getBoolean(JYB_User.FLAG_IS_SHOW_MY_STOCK_SIMPLE_OL, true)
        setShowSimpleOlView(mIsShowSimpleOl)

        myStockNewListAdapter.showFenShiChartView(mIsShowSimpleOl, true)
        startGetAllData(true, 6)
        startSortListTimer(mSortDir)
    }


    fun setOnRefreshMainListener(myStockOnRefreshMainListener: MyStockOnRefreshMainListener) {
        mMyStockOnRefreshMainListener = myStockOnRefreshMainListener
    }

    /**
     * Full redraw: sets the data, footer and empty state, then aligns the scroll position.
     * `updateAdapter` only applies a diff.
     */
    private fun updateAdapterNotifyAllData() {
        myStockNewListAdapter.updateData(myStockList)
        setListPageState(myStockList)
        myStockListFragmentViewHolder?.putItemScrollToAlign()
    }

    private fun updateAdapter(stockList: ArrayList<StockInList>) {
        myStockNewListAdapter.updateDataDiff(stockList)
    }

    /**
     * An empty result only updates the empty or add-stock state, and `myStockList` keeps its rows.
     * A non-empty result replaces the rows, redraws them and saves them to the database when
     * `needUpdateRDS` is set; otherwise it is dropped once.
     */
    private fun updateAdapterAfterRDS(stockList: ArrayList<StockInList>) {
        if (stockList.isNotEmpty()) {
            if (needUpdateRDS) {
                myStockList = stockList
                LogUtils.tag("updateAdapterAfterRDS")
                    .d("updateData updateAdapterAfterRDS size:${myStockList.size}  ")

                updateAllStockListAdapterAndAddGlobalListener()
                saveMyListToLocal()
            }
            else {
                needUpdateRDS = true
            }
        } else {
            myStockListFragmentViewHolder?.setAddStockOrEmptyState(stockList)
        }
    }

    private fun saveMyListToLocal() {
        dataViewModel.addWatchListToDB(groupType, myStockList)
    }


    private fun updateAllStockListAdapterAndAddGlobalListener() {
        updateAdapterNotifyAllData()
        initRecycleViewGlobalListener()
    }

    /**
     * The US footer is allowed only for a non-empty list in groups where `DrawableUtils` permits
     * it. The main listener also learns whether the list holds US options.
     */
    private fun setListPageState(it: java.util.ArrayList<StockInList>) {
        val canShowUS = DrawableUtils.canShowUsInAll(groupType, it.isNotEmpty())
        val hasUSOption = DrawableUtils.hasUsOptionInList(groupType, it)
        myStockNewListAdapter.setShowFootView(
            it.isNotEmpty(), canShowUS
        )
        mMyStockOnRefreshMainListener?.hideOrShowHkRulesFooterView(
            true, canShowUS,
            hasUSOption
        )
        myStockListFragmentViewHolder?.setAddStockOrEmptyState(it)
    }

    /**
     * Clears the event delegate's disposables when the fragment itself is destroyed, not when only
     * its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        myStockFragmentEventDelegate?.clearDisposables()
        LogUtils.tag("MyStockListFragment").d("onDestroy  ${getGroupLog()}")
    }

    private fun registerEventBus(isFirstOnVisible: Boolean = false) {
        // The event observer is set up immediately on the main thread, and its handler runs on
        // Dispatchers.Main.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // Running this on the main dispatcher keeps the cancel-then-observe step in
            // `onReceiverUpdateMyStockEvent` on the UI thread.
            onReceiverUpdateMyStockEvent()
        }
        myStockFragmentEventDelegate?.registerEventBus()
    }
}
