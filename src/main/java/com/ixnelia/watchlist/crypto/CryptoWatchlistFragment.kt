/*
 * Shows one group of the user's crypto watchlist as a vertical list with a horizontally scrollable
 * column header, and keeps its quotes live. Loading runs in two steps through the view model:
 * startGetAllData asks for the code list, onMyStockCodeListLoaded requests the quotes for those
 * codes, and onMyStockListLoaded copies them into myStockList, sorts them and fills the adapter.
 * After that list lays out, or whenever scrolling stops, only the rows on screen get simple chart
 * data and a push subscription, and both callbacks merge into myStockList in place. Showing the
 * fragment reloads and starts a 5-second poll, while hiding it cancels jobs, stops the interval
 * and unsubscribes. The view model is created in onViewCreated, after initView has built the
 * adapter, and every load path goes through it.
 */
package com.ixnelia.watchlist.crypto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.drake.net.time.Interval
import com.evdevan.comm.base.BaseAndroidXLazyFragment
import com.evdevan.comm.base.BaseLoadingEmptyView
import com.evdevan.comm.event.ChangeSkinEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.utils.shareprefe.JYB_User
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.velverio.market.applaction.MarketApplication
import com.velverio.market.module.base.BindingUtils
import com.velverio.market.module.portfolio.logic.MyStockUtils
import com.velverio.market.util.getDp
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.setRightDrawable
import com.velverio.market.util.setVisible
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.listener.ITableScrollView
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.velverio.market.view.tableview.view.BaseTableScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.ixnelia.module_watchlist.R
import com.ixnelia.module_watchlist.databinding.CryptoWatchlistFragmentBinding
import com.ixnelia.watchlist.comm.MyStockEditPop
import com.ixnelia.watchlist.comm.listener.MyStockOnRefreshMainListener
import com.ixnelia.watchlist.comm.listener.OnMyStockItemLongPressPopListener
import com.ixnelia.watchlist.crypto.adapter.CryptoWatchlistAdapter
import com.ixnelia.watchlist.crypto.adapter.CryptoWatchlistMoveHeaderViewHolder
import com.ixnelia.watchlist.crypto.adapter.CryptoWatchlistSortComparator
import com.ixnelia.watchlist.crypto.adapter.WatchlistBindingViewHolder
import com.ixnelia.watchlist.crypto.viewmodel.CryptoFactoryHelper
import com.ixnelia.watchlist.crypto.viewmodel.CryptoWatchlistViewModel
import com.solvanix.crypto.core.event.CDSLoginSuccessEvent
import com.solvanix.crypto.core.listener.OnCDSSubscribeListener
import com.solvanix.crypto.core.model.CryptoItemReport
import com.solvanix.crypto.core.model.CryptoStockInList
import com.solvanix.crypto.core.reponse.CDSPushFieldsResponse
import com.solvanix.crypto.core.route.startCryptoMarketDetailActivity
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import unnamed.DrawableUtils
import unnamed.EmptyViewHelper
import unnamed.WatchlistItemClickListener
import unnamed.MarketType

/**
 * Acts as its own item click, header click, table scroll, move-header sort and push-subscription
 * listener, so the adapter, header holder and view model all call back into this one instance.
 */
class CryptoWatchlistFragment : BaseAndroidXLazyFragment(), WatchlistItemClickListener, View.OnClickListener,
    ITableScrollView, CryptoWatchlistMoveHeaderViewHolder.MoveViewListener, OnCDSSubscribeListener,
    WatchlistBindingViewHolder.OnItemClickListener {
    /**
     * Bound in onCreateView; setShowSimpleOlView and onUserVisible check isInitialized because
     * visibility callbacks can arrive before it is set.
     */
    private lateinit var mBinding: CryptoWatchlistFragmentBinding
    /**
     * Taken from the "groupType" argument in onCreateView and passed to the adapter, the edit
     * screen and the popup title logic; it falls back to MarketType.ALL.code when the argument is
     * absent.
     */
    private var groupType: String = MarketType.ALL.code

    /**
     * Only ever reset to 0 when the fragment is shown or hidden.
     */
    var countEvent: Int = 0
    /**
     * Set once the first code list arrives; until then each poll tick in onMyStockTimerTick asks
     * for the code list again.
     */
    private var mIsHasLoadSuccessMyStockData = false
    private var mMyStockOnRefreshMainListener: MyStockOnRefreshMainListener? = null

    /**
     * -1 means no column is sorted; 200001 is the value this fragment uses for the name header,
     * other values come from the move header through onSortClick.
     */
    private var mSortID: Int = -1
    /**
     * 0 means the server's default order, and any other value is passed to
     * CryptoWatchlistSortComparator together with mSortID.
     */
    private var mSortDir: Int = 0
    private lateinit var cryptoWatchlistViewModel: CryptoWatchlistViewModel
    private var timeGetMyStockInterval: Interval? = null
    private var timeSortListInterval: Interval? = null
    private lateinit var myStockNewListAdapter: CryptoWatchlistAdapter

    /**是否显示简化走势图*/
    private var isShowSimpleOl = true

    /**常量*/
    private val SortList_Refresh_Time = 5L
    private val RecyclerViewCacheSize = 40

    private var recyclerViewIsScrolling = false
    private var moveHeaderViewHolder: CryptoWatchlistMoveHeaderViewHolder? = null
    private var stockPushObserveEvent: Job? = null
    private var requestScopeJob: Job? = null

    /**
     * The same list object is kept across loads (cleared and refilled in onMyStockListLoaded) and
     * serves as the lock in onCDSSimpleOlCallBack; only the empty-code-list path replaces it with
     * a new list.
     */
    private var myStockList: ArrayList<CryptoStockInList> = ArrayList()//核心数据随着行情变化不断刷新的
    private var originalMyStockList: ArrayList<CryptoStockInList> = ArrayList()
    /**
     * Snapshot of myStockList taken in addToNoSortList just before sorting, so it holds the order
     * the quotes arrived in.
     */
    private var defaultSortMyStockList: ArrayList<CryptoStockInList> = ArrayList()
    private var defaultMyStockCodeList: ArrayList<String> = ArrayList()//默认顺序的股票列表
    /**
     * Code order sent with each quote request; onMyStockCodeListLoaded points it at the same list
     * object as defaultMyStockCodeList.
     */
    private var sortMyStockCodeList: ArrayList<String> = ArrayList()//排序之后的股票代码list
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var smartRefreshHeaderView: SmartRefreshHeaderView
    /** 当前长按的股票 */
    private lateinit var longClickCryptoStockInList: CryptoStockInList

    //加入到不排序列表
    private fun addToNoSortList() {
        // Copies the current, still unsorted list; it must run before
        // sortMyStockListAndUpdateAdapter reorders myStockList.
        defaultSortMyStockList.clear()
        defaultSortMyStockList.addAll(myStockList)
    }

    override fun getBaseLoadingEmptyView(): BaseLoadingEmptyView? = null

    override fun getRecyclerViewItem(): RecyclerView = mBinding.recyclerView
    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout
    override fun getScrollviewHeader(): BaseTableScrollView = mBinding.scrollView
    override fun initView() {
        smartRefreshHeaderView = SmartRefreshHeaderView(context)
        mBinding.refreshLayout.run {
            setRefreshHeader(smartRefreshHeaderView)
            setRefreshFooter(ClassicsFooter(context))
            setEnableLoadMore(false)
            setEnableRefresh(true)
            M(false)
            N(false)
        }

        // No item animator, so frequent full and diff updates from push data don't animate every
        // changed row.
        mBinding.recyclerView.itemAnimator = null
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView.setItemViewCacheSize(RecyclerViewCacheSize)
        mBinding.recyclerView.setHasFixedSize(true)
        val pool = RecyclerView.RecycledViewPool()
        // Caps the shared pool for view type 8000000 at RecyclerViewCacheSize (40) views.
        pool.setMaxRecycledViews(8000000, RecyclerViewCacheSize)
        mBinding.recyclerView.setRecycledViewPool(pool)

        myStockNewListAdapter = CryptoWatchlistAdapter(this, groupType, this)
        mBinding.recyclerView.adapter = myStockNewListAdapter

        // Gives the fixed name column a width in dp equal to the screen width in dp times the
        // crypto name-column weight.
        DrawableUtils.setLinearWidthDp(context, mBinding.stockNameParent, (MarketApplication.screenWidthDp * MyStockUtils.stockNameParentWeight_Crypto).toFloat())
        if (BaseConfig.isEn()) {
            BindingUtils.setMargin(mBinding.tvEnHint, getDp(6))
        }
        initListener()
        // -1 is passed to setRightDrawable for the name header before any sort is chosen.
        mBinding.tvHeaderMingcheng.setRightDrawable(-1)
    }
    fun initListener() {
        mBinding.ivEdit.setOnClickListener(this)
        mBinding.ivChangeStyle.setOnClickListener(this)
        mBinding.tvHeaderMingcheng.setOnClickListener(this)
        mBinding.recyclerView.run {
            mBinding.refreshLayout.T {
                startGetAllData()
            }
            // Horizontal scrolling of the header table: the edge shadow is hidden once the offset
            // reaches maxScrollX, and the offset is passed on to onScrollX.
            mBinding.scrollView.addOnScrollChange(object : OnScrollChangedListener {
                override fun abort() {
                    abortScroll()
                }

                override fun onFling(velocityX: Int) {
                    onFlingChild(velocityX)
                }

                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    if (l >= mBinding.scrollView.maxScrollX) {
                        mBinding.shadow.gone()
                    } else {
                        mBinding.shadow.visible()
                    }
                    onScrollX(l, t)
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Quote data for new rows is only requested once scrolling settles to idle,
                    // not on every frame, through getCurrentDataByRDS.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerViewIsScrolling = false
                        getCurrentDataByRDS()
                    } else {
                        recyclerViewIsScrolling = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Reapplies the header scroll view's current horizontal offset on every
                    // vertical scroll step, so rows brought into view use the same column offset.
                    recycleViewScrollTo(false, mBinding.scrollView.scrollX)
                }
            })
        }
    }
    /**
     * Called by the move header for a column sort; the name header icon is reset to 0, and
     * direction 0 reloads quotes in server order while any other direction sorts the list already
     * loaded.
     */
    override fun onSortClick(sortID: Int, sortDir: Int) {
        mSortID = sortID
        mSortDir = sortDir
        EmptyViewHelper.getInstance().setSortIcon(mBinding.tvHeaderMingcheng, 0, context)
        if (mSortDir == 0) {
            setDefaultSort()
        } else {
            sortMyStockListAndUpdateAdapter()
        }
    }
    fun initObserver() {
        cryptoWatchlistViewModel.getMyStockCodeList.observe(viewLifecycleOwner) {
            onMyStockCodeListLoaded(it)
        }
        cryptoWatchlistViewModel.getMyStockListLiveData.observe(viewLifecycleOwner) {
            onMyStockListLoaded(it)
        }
    }
    //====================排序==============
    private fun sortMyStockListAndUpdateAdapter() {
        // Sorts in place with the current direction and column, then pushes the whole list to the
        // adapter.
        myStockList.sortWith(CryptoWatchlistSortComparator(mSortDir, mSortID))
        updateAdapterNotifyAllData()
    }

    /**
     * Sticky, so a skin change posted before this fragment registered is still delivered once
     * registerEventbus runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onChangeSkinEvent(event: ChangeSkinEvent?) {
        changeSkin()
    }

    /**
     * Reapplies night mode to the binding, header, refresh header and adapter, rereads the
     * simple-chart preference and redraws the name-header sort icon, showing the direction only
     * while the name column (200001) is the active sort.
     */
    fun changeSkin() {
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.moveHeader.isNight = BaseConfig.IS_NIGHT_SKIN
        smartRefreshHeaderView.changeSkin()
        myStockNewListAdapter.changeStockChgStyle()
        myStockNewListAdapter.notifyDataSetChanged()
        isShowSimpleOl = JYB_User.getInstance(context).getBoolean(JYB_User.FLAG_IS_SHOW_MY_STOCK_SIMPLE_OL, true)
        setShowSimpleOlView(isShowSimpleOl)
        EmptyViewHelper.getInstance().setSortIcon(mBinding.tvHeaderMingcheng, if (mSortID == 200001) mSortDir else 0, context)
        moveHeaderViewHolder?.changeSkin()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_edit -> {
                CryptoEditWatchListActivity.intentMe(context, groupType)
            }

            R.id.tv_header_mingcheng -> {
                LogUtils.d("mSortDir 排序前 $mSortDir")
                LogUtils.d("mSortDir 排序后 $mSortDir")
                // First tap on the name header switches sorting to the name column with direction
                // -1 and lets the move header clear its own sort state; later taps move through
                // the three directions via switchThreeSortDir.
                if (mSortID != 200001) {
                    moveHeaderViewHolder?.setHeaderTitleSortStateWhenClickName()
                    mSortID = 200001
                    mSortDir = -1
                } else {
                    mSortDir = CryptoWatchListUtils.switchThreeSortDir(mSortDir)
                }
                EmptyViewHelper.getInstance().setSortIcon(mBinding.tvHeaderMingcheng, mSortDir, context)
                // Direction 0 means default order, which is rebuilt by requesting the quotes again
                // in sortMyStockCodeList order rather than by sorting locally.
                if (mSortDir == 0) {
                    getAllStockRDSInfo()
                } else {
                    //排序并重新刷新数据
                    sortMyStockListAndUpdateAdapter()

                }
            }

            R.id.iv_change_style -> {
                // Toggles the simple chart, updates the adapter and header icon, and saves the
                // choice so later visibility changes and skin changes read the same value.
                isShowSimpleOl = !isShowSimpleOl
                myStockNewListAdapter.showFenShiChartView(isShowSimpleOl, true)
                setShowSimpleOlView(isShowSimpleOl)
                JYB_User.getInstance(context)
                    .setBoolean(JYB_User.FLAG_IS_SHOW_MY_STOCK_SIMPLE_OL, isShowSimpleOl)
            }

            R.id.tv_empty_add -> {
                BaseRouteService.MainSearchActivityStartActivity(context, 0, 2)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.crypto_watchlist_fragment, container, false)
        // The group is read here, before initView, because the adapter built there is given
        // groupType.
        arguments?.let {
            groupType = it.getString("groupType", MarketType.ALL.code)
        }
        initView()
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.moveHeader.isNight = BaseConfig.IS_NIGHT_SKIN
        registerEventbus()

        return mBinding.root
    }
    /**
     * Unregisters only if registered, since registration happens in both onCreateView and
     * onUserVisibleCallBack.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
        LogUtils.d("onDestroy  $groupType")
    }
    /**
     * First time the page is shown: builds the move header holder, applies the saved chart
     * preference, starts the first load and the retry poll.
     */
    override fun onFirstUserVisible() {
        LogUtils.d("onFirstUserVisible  $groupType")
        moveHeaderViewHolder = CryptoWatchlistMoveHeaderViewHolder(context, mBinding.moveHeader, this)
        isShowSimpleOl = JYB_User.getInstance(context).getBoolean(JYB_User.FLAG_IS_SHOW_MY_STOCK_SIMPLE_OL, true)
        setShowSimpleOlView(isShowSimpleOl)
        myStockNewListAdapter.showFenShiChartView(isShowSimpleOl, false)
        startGetAllData()
        startGetMyStockListTimer()
    }
    /**
     * Showing again after being hidden only re-registers and clears scroll state; unlike
     * onUserVisible it does not reload or restart the poll.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.d("onHiddenChanged $hidden $groupType")
        if (hidden) {
            onUserInvisibleCallBack()
        } else {
            onUserVisibleCallBack()
        }
    }
    override fun onItemClick(position: Int) {
        // -1 is RecyclerView's no-position value, for a row that is no longer bound; positions
        // index straight into myStockList.
        if (position != -1) {
            val cryptoStockInList = myStockList[position]
            CryptoItemReport(cryptoStockInList.stockName, cryptoStockInList.stockCode).startCryptoMarketDetailActivity(cryptoStockInList.mCDSServerType)
        }
    }
    override fun onItemLongClick(position: Int, root: View) {
        if (position < 0) return
        longClickCryptoStockInList = myStockList[position]
        val upOrDownFlag = PortfolioLogic.getInstance(context).upOrDownFlag

        val showWarning = false

        // The popup title depends on whether the pressed item is not first in its group for this
        // groupType; warnings are always off here.
        val showCryptoEditPopTitle = CryptoWatchListUtils.getShowCryptoEditPopTitle(!CryptoWatchListUtils.isFirstPositionInGroupForCrypto(longClickCryptoStockInList, groupType, myStockList), showWarning)
        MyStockEditPop.showMyStockEditPop(context, showCryptoEditPopTitle, root, true, object : OnMyStockItemLongPressPopListener {
            override fun onEdit() {
                CryptoEditWatchListActivity.intentMe(context, groupType)
            }

            override fun onUp() {
                // Both pin-to-top and delete reload the whole list through startGetAllData when
                // the view model runs their callback.
                cryptoWatchlistViewModel.upTopMyStockItem(longClickCryptoStockInList) {
                    startGetAllData()
                }
            }

            override fun onDelete() {
                cryptoWatchlistViewModel.deleteMyStockItem(context, longClickCryptoStockInList.stockCode, longClickCryptoStockInList.stockName) { startGetAllData() }
            }
        })
    }
    //====================取消排序，重新获取数据=========
    private fun setDefaultSort() {
        getAllStockRDSInfo()
    }
    override fun onUserInVisible() {
        super.onUserInVisible()
        LogUtils.d("onUserInVisible  $groupType")
        onUserInvisibleCallBack()
    }
    override fun onUserVisible() {
        super.onUserVisible()
        LogUtils.d("onUserVisible  $groupType")
        //创建 立刻界面返回 需要忽略
        if (isHidden && !::mBinding.isInitialized) return

        isShowSimpleOl = JYB_User.getInstance(context).getBoolean(JYB_User.FLAG_IS_SHOW_MY_STOCK_SIMPLE_OL, true)
        setShowSimpleOlView(isShowSimpleOl)
        myStockNewListAdapter.showFenShiChartView(isShowSimpleOl, true)
        startGetAllData()
        startGetMyStockListTimer()
        onUserVisibleCallBack()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than in onCreateView, so observers are tied to viewLifecycleOwner,
        // which exists from this point on.
        cryptoWatchlistViewModel = ViewModelProvider(this, CryptoFactoryHelper.getWatchListFactory()).get(CryptoWatchlistViewModel::class.java)
        initObserver()
    }

    /**
     * 排序定时器，每5秒触发一次
     * */
    private fun startSortListTimer(upOrDownFlag: Int) {
        LogUtils.d("startSortListTimer   $upOrDownFlag")
        // Any interval already stored in timeSortListInterval is stopped first, so only one runs
        // at a time; onlyResumed ties it to this fragment's resumed state.
        timeSortListInterval?.stop()
        timeSortListInterval = Interval(SortList_Refresh_Time, TimeUnit.SECONDS, SortList_Refresh_Time)
            .onlyResumed(this)

        timeSortListInterval?.subscribe {
            onSortTimerTick()
        }?.start()
    }

    /**
     * 排序轮询回调
     */
    private fun onSortTimerTick() {
        // A tick only clears the scrolling flag, and only while the page is visible.
        if (!isVisibleToUser()) return
        recyclerViewIsScrolling = false
    }

    private fun setListPageState(it: java.util.ArrayList<CryptoStockInList>) {
        // Whether the US footer shows depends on the group and on whether the list has items; the
        // parent listener gets the same value.
        val showUs = DrawableUtils.canShowUsInAll(groupType, it.isNotEmpty())
        myStockNewListAdapter.setShowFootView(false, showUs)
        mMyStockOnRefreshMainListener?.hideOrShowHkRulesFooterView(true, showUs)

        mBinding.emptyView.setVisible(it.isEmpty())
        if (it.isEmpty()) {
            mBinding.stateLayout.showEmpty(R.string.zan_wu_zi_xuan_gu.getStr())
        } else {
            mBinding.stateLayout.showSuccess()
        }
    }

    private fun setShowSimpleOlView(showSimpleOl: Boolean) {
        // The move header is updated first because it may exist before the binding does; the icon
        // swap needs the binding and picks one of four drawables from skin and chart mode.
        moveHeaderViewHolder?.setChartViewBlankState(showSimpleOl)
        if (!::mBinding.isInitialized) return

        if (BaseConfig.IS_NIGHT_SKIN) {
            mBinding.ivChangeStyle.setImageResource(if (showSimpleOl) R.drawable.mystock_style_fenshi_night else R.drawable.mystock_style_setting_night)
        } else {
            mBinding.ivChangeStyle.setImageResource(if (showSimpleOl) R.drawable.mystock_style_fenshi_day else R.drawable.mystock_style_setting_day)
        }
    }

    //======================================请求自选股数据=======================
    private fun startGetAllData() {
        cryptoWatchlistViewModel.getMyStockCodeListData()
    }

    private fun onMyStockCodeListLoaded(defaultMyStockCodeList: ArrayList<String>) {
        // Ends the pull-to-refresh animation whatever the result, and marks the load as done so
        // the poll stops asking again.
        mBinding.refreshLayout.finishRefresh()
        mIsHasLoadSuccessMyStockData = true
        timeGetMyStockInterval?.stop()
        this.defaultMyStockCodeList = defaultMyStockCodeList
        sortMyStockCodeList = defaultMyStockCodeList
        // An empty code list clears the screen and stops here: no quote request is sent and the
        // sort timer is not started.
        if (defaultMyStockCodeList.isEmpty()) {
            myStockList = ArrayList()
            updateAdapterNotifyAllData()
            return
        }
        getAllStockRDSInfo()
        // This replaces the poll started by startGetMyStockListTimer, since both timers are stored
        // in timeSortListInterval.
        startSortListTimer(mSortDir)
    }

    /**
     * 根据代码从行情拿给界面展示行情数据
     */
    private fun getAllStockRDSInfo() {
        // The result comes back through getMyStockListLiveData into onMyStockListLoaded.
        cryptoWatchlistViewModel.getMyStockAllStockInfo(sortMyStockCodeList)
    }

    /**
     * 请求自选股定时器
     */
    private fun startGetMyStockListTimer() {
        // Stops any interval held in timeSortListInterval and starts a new one on the same
        // SortList_Refresh_Time (5 second) schedule, paused while the fragment is not resumed.
        timeSortListInterval?.stop()
        timeSortListInterval = Interval(SortList_Refresh_Time, TimeUnit.SECONDS, SortList_Refresh_Time)
            .onlyResumed(this)
        timeSortListInterval?.subscribe {
            onMyStockTimerTick()
        }?.start()
    }

    private fun onMyStockTimerTick() {
        // Retries the code list on each tick until the first load has succeeded, after which ticks
        // do nothing.
        if (!mIsHasLoadSuccessMyStockData) startGetAllData()
    }
    //===================走势相关处理==============
    /**
     * 根据自选股数据获取可见页面的股票，请求简化分时并订阅推送
     */
    private fun getCurrentDataByRDS() {
        if (!isVisibleToUser()) {
            LogUtils.e("requestData 界面不可见")
            return
        }
        val allData = myStockList
        // Only the first component, the on-screen rows from myStockList, is used; its stocks get
        // chart data and their codes get subscribed.
        val (findFirstVisibleItemPosition, findLastVisibleItemPosition) = CryptoWatchListUtils.getCurrentScreenStock(allData, mBinding.recyclerView.layoutManager as LinearLayoutManager)

        val refreshCodesArrayList = findFirstVisibleItemPosition?.map {
            it.stockCode
        }
        // Nothing is requested or subscribed when no rows are on screen, for example while the
        // list is empty.
        if (refreshCodesArrayList.isNullOrEmpty()) {
            LogUtils.e("requestData,无股票刷新 refreshCodesBYSocket")
            return
        }
        cryptoWatchlistViewModel.getMyStockSimpleOlData(findFirstVisibleItemPosition,this)
        cryptoWatchlistViewModel.subscribeStock(this,refreshCodesArrayList,this)
    }

    override fun onCDSSimpleOlCallBack(olList: Array<CryptoStockInList>) {
        // Locks the list object so this merge does not overlap another synchronized block on it;
        // rows are matched by both stock code and server type, so the same code on two servers
        // stays separate.
        synchronized(myStockList) {
            myStockList.map { portfolioStockInList ->
                val crypoStockInList = olList.firstOrNull { it2 -> portfolioStockInList.stockCode == it2.stockCode && portfolioStockInList.mCDSServerType == it2.mCDSServerType }
                crypoStockInList?.let {
                    val oldOLList = crypoStockInList.ol_list
                    portfolioStockInList.ol_ts = crypoStockInList.ol_ts
                    // Only the chart time, chart points and loaded flag are copied; price fields
                    // and rows with no match stay as they are.
                    portfolioStockInList.ol_list = crypoStockInList.ol_list
                    portfolioStockInList.isHasLoadSimpleOL = crypoStockInList.isHasLoadSimpleOL
                }
            }
            // A full adapter update, which also reruns the empty-state check and horizontal
            // offset.
            updateAdapterNotifyAllData()
        }
    }

    /**
     * 监听推送数据
     */
    override fun onCDSStockPushCallBack(pushStock: CDSPushFieldsResponse, serverID: Int) {
        //列表中找一遍，找到推送的这只更新，刷新到界面
        if (!isVisibleToUser()) return
        // Pushes are ignored while hidden; the util updates the matching item in myStockList and
        // then the callback runs a diff update of the adapter.
        CryptoWatchListUtils.setCDSStockPushToStockList(myStockList, pushStock, serverID) {
            refreshAdapterFromList()
        }
    }
    //======================用户可见时/首次可见=====================
    private fun onUserVisibleCallBack() {
        LogUtils.d("onUserVisibleCallBack  $groupType")
        countEvent = 0
        recyclerViewIsScrolling = false
        registerEventbus()
    }

    //======================用户不可见时=====================
    private fun onUserInvisibleCallBack() {
        LogUtils.d("onUserInvisibleCallBack  $groupType")
        countEvent = 0
        // Hiding cancels the push and request jobs, stops the interval and unsubscribes push, but
        // leaves EventBus registered.
        stockPushObserveEvent?.cancel()
        stockPushObserveEvent = null
        timeSortListInterval?.stop()
        //RDS 逻辑
        requestScopeJob?.cancel()
        cryptoWatchlistViewModel.unSubscribe()
    }

    private fun registerEventbus() {
        // Guarded because it runs on every view creation and every time the page is shown.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    private fun updateAdapterNotifyAllData() {
        // Empty state, full adapter refresh and horizontal offset are applied in this order on
        // each full update.
        setListPageState(myStockList)
        myStockNewListAdapter.updateData(myStockList)
        recycleViewScrollTo(false, mBinding.scrollView.scrollX)
    }

    //====================数据=====================
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCDSLoginSuccessEvent(cdsLoginSuccessEvent: CDSLoginSuccessEvent) {
        // After a login to the quote service, a visible page requests its quotes again, which
        // through onMyStockListLoaded also re-subscribes the visible rows.
        if (!isVisibleToUser()) return
        LogUtils.d("RDSLoginSuccessEvent重新订阅")
        getAllStockRDSInfo()
    }

    private fun updateAdapter(it: java.util.ArrayList<CryptoStockInList>) {
        // Diff update, used for push ticks where only some rows change.
        myStockNewListAdapter.updateDataDiff(it)
    }

    private fun refreshAdapterFromList() {
        updateAdapter(myStockList)
    }

    private fun onMyStockListLoaded(it: java.util.ArrayList<CryptoStockInList>) {
        // Clear and addAll keep the same list object rather than holding the view model's list.
        myStockList.clear()
        myStockList.addAll(it)
        addToNoSortList()
        sortMyStockListAndUpdateAdapter()
        // Row subscription must wait until the new rows are laid out, because visible positions
        // are unknown before that.
        initRecycleViewGlobalListener()
        finishRefresh()
    }

    private fun initRecycleViewGlobalListener() {
        // Not added for an empty list, so an empty page never subscribes.
        if (myStockList.isEmpty()) return
        // One-shot: it removes itself after the first layout, and each load adds a fresh one.
        mBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                LogUtils.d("RecyclerView 初始化加载完成")
                getCurrentDataByRDS()
                mBinding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    companion object {
        /**
         * Stores the group in the "groupType" argument, which onCreateView reads back with
         * MarketType.ALL.code as fallback.
         */
        fun newInstance(type: String): CryptoWatchlistFragment {
            val fragment = CryptoWatchlistFragment()
            val args = Bundle()
            args.putString("groupType", type)
            fragment.arguments = args
            return fragment
        }
    }

}
