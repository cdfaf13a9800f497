/*
 * Shows a live list of radar items in one of three modes (one stock, the user's stock list, or the
 * whole market), combining paged loads with pushed events. Paged loads go through
 * MarketYidongRadarViewModel, whose LiveData result reaches onYiDongDataLoaded; that method clears
 * the list on a first page, appends later pages and starts the push subscription. Push events
 * arrive through EventBus, are filtered by mode, turned into BlockItemData on the IO dispatcher
 * and emitted into a shared flow whose collector inserts each one at the top. The list, adapter
 * and collector are created only on first visibility, and the push subscription is dropped
 * whenever the page is hidden or stopped.
 */
package com.ixnelia.quotes.quotes.yidong.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.drake.net.time.Interval
import com.evdevan.comm.base.AndroidXLazyForViewPagerFragment
import com.evdevan.comm.event.RDSLoginSuccessEvent
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.utils.CommViewUtils
import com.evdevan.comm.utils.FullTickConfig
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.velverio.market.module.base.event.MarketYiDongPushDataEvent
import com.velverio.market.service.stockSocket.response.RDSYiDongDataBean
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketYidongRadarListFragmentBinding
import com.ixnelia.quotes.quotes.view.FadeItemAnimator
import com.ixnelia.quotes.quotes.yidong.adapter.MarketYiDongRadarItemAdapter
import com.ixnelia.quotes.quotes.yidong.mvvm.MarketYidongRadarViewModel
import com.ixnelia.quotes.quotes.yidong.utils.TopSmoothScroller
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BlockItemData
import unnamed.MarketYiDongHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class MarketYiDongRadarListFragment : AndroidXLazyForViewPagerFragment() {

    companion object {
        /**
         * Packs the mode and stock into the arguments, which getIntentData reads back; the mode
         * decides which load call and which push filter run.
         */
        @JvmStatic
        fun newInstance(type: Int, stockCode: String?, stockName: String?): MarketYiDongRadarListFragment {
            val fragment = MarketYiDongRadarListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("stockCode", stockCode)
            bundle.putString("stockName", stockName)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Type_SingleStock loads by code and keeps only pushes for that code; Type_Optional
         * filters by the user's stock list; Type_All applies no code filter.
         */
        const val Type_SingleStock = 1
        const val Type_Optional = 2
        const val Type_All = 3
    }

    lateinit var mBinding: MarketYidongRadarListFragmentBinding
    private lateinit var yiDongItemList: ArrayList<BlockItemData>
    private lateinit var yiDongRadarItemAdapter: MarketYiDongRadarItemAdapter
    private lateinit var viewModel: MarketYidongRadarViewModel
    var lastTime: Long = 0
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Stays single-stock mode when no arguments are set.
     */
    private var allOrMyStockType = Type_SingleStock
    /**
     * Paging cursor: -1 means the next result is handled as a first page; after each page it takes
     * the beginpos of the response.
     */
    private var lastPos = -1
    private val dir = -1
    /**
     * Page size for every load; a page with fewer rows than this is treated as the last one.
     */
    private val COUNT = 100
    private var lastSaveTime: Long = 0
    /**
     * True while the user has dragged away from the top; auto-scroll to new pushes is held until
     * they come back to row 0.
     */
    private var isUserScrolled = false
    private var firstVisiblePosition = 0
    var mStockCode: String? = null
    var mStockName: String? = null
    /**
     * Filled only in Type_Optional mode, in initData.
     */
    var myStockList: CopyOnWriteArrayList<String>? = null
    private var mIsEnd = false
    /**
     * Set in getIntentData; chooses the stock layout, per-code item building and the push
     * subscription mode value.
     */
    private var mIsFromStock = false //是否是从个股详情跳转
    /**
     * With a replay of 10 and an extra buffer of Int.MAX_VALUE, emits from the IO coroutines do
     * not wait for the collector while the buffer has room.
     */
    private var sharedFlow = MutableSharedFlow<BlockItemData>(10, Int.MAX_VALUE, BufferOverflow.SUSPEND)
    lateinit var topSmoothScroller: TopSmoothScroller
    val dataCache: MutableList<BlockItemData> = mutableListOf<BlockItemData>()
    val insertPositions: MutableList<BlockItemData> = mutableListOf<BlockItemData>()

    /**
     * First visibility builds the list state before sharing the reload path used on later visits.
     */
    override fun onFirstUserVisible() {
        LogUtils.d("onFirstUserVisible  " + allOrMyStockType)
        mBinding.stateLayout.showLoading()
        initData()
        onUserVisibleCallBack()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        LogUtils.d("onUserVisible  " + allOrMyStockType)
        onUserVisibleCallBack()
    }

    /**
     * Only the push subscription is dropped here; EventBus stays registered until onDestroy, so
     * the push handler checks isVisible itself.
     */
    override fun onUserInVisible() {
        super.onUserInVisible()
        LogUtils.d("onUserInvisible  " + allOrMyStockType)
        unregisterYiDongData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.market_yidong_radar_list_fragment, container, false)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        // Must run before initData and initView, which read mIsFromStock and allOrMyStockType.
        getIntentData()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, and its LiveData is observed with the view
        // lifecycle, so results stop reaching the list after onDestroyView.
        viewModel = ViewModelProvider(this).get(MarketYidongRadarViewModel::class.java)
        initObserver()
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("onStop  " + allOrMyStockType)
        unregisterYiDongData()

    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("onResume  " + allOrMyStockType)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("onDestroy  " + allOrMyStockType)
        // Registration happens on every visibility but is undone only here, guarded because the
        // page may never have been shown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.unbind()

    }

    override fun initView() {
        // A page opened for one stock shows the help entry and the stock layout; otherwise the
        // market layouts are shown.
        if (mIsFromStock) {
            mBinding.helpView.visibility = View.VISIBLE
            mBinding.marketModeView.visibility = View.GONE
            mBinding.stockModeView.visibility = View.VISIBLE
            mBinding.nonStockView.visibility = View.GONE
            mBinding.marketModeExtraView.visibility = View.GONE
        } else {
            mBinding.helpView.visibility = View.GONE
            mBinding.marketModeView.visibility = View.VISIBLE
            mBinding.marketModeExtraView.visibility = View.VISIBLE
        }
        mBinding.helpView.setOnClickListener { v: View -> onHelpClick(v) }
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.M(false)
        mBinding.refreshLayout.N(false)
        mBinding.refreshLayout.b(true)
        val header = SmartRefreshHeaderView(context)
        mBinding.refreshLayout.setRefreshHeader(header)
        mBinding.refreshLayout.setRefreshFooter(CommViewUtils.getInstance().getClassicsFooter(context))
        // Pull-up loads the next page from lastPos; pull-down resets the cursor and reloads from
        // the start.
        mBinding.refreshLayout.U(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getYiDongDataByType()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                reGetYiDongData()
            }
        })
    }

    /**
     * 监听
     */
    private fun initObserver() {
        // Every result, null included, goes to onYiDongDataLoaded after a cast to
        // RDSYiDongDataBean?.
        viewModel.radarDataLiveData.observe(viewLifecycleOwner,
            Observer<Any?> {
                onYiDongDataLoaded(it as RDSYiDongDataBean?)
            }
        )
    }

    /**
     * Registers for push and login events once, then reloads from the first page on every visit.
     */
    private fun onUserVisibleCallBack() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        reGetYiDongData()
    }

    private fun initData() {
        // List and adapter are created here rather than at declaration, so any path that touches
        // them must run after the first visibility.
        yiDongItemList = ArrayList<BlockItemData>()
        yiDongRadarItemAdapter = MarketYiDongRadarItemAdapter(mIsFromStock)
        linearLayoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView.adapter = yiDongRadarItemAdapter
        // Moves animate in 150 ms and change animations are off, so rows shifted down by each top
        // insert move quickly.
        val changeItemAnim: RecyclerView.ItemAnimator = FadeItemAnimator()
        changeItemAnim.moveDuration = 150
        changeItemAnim.changeDuration = 0
        mBinding.recyclerView.itemAnimator = changeItemAnim
        // Optional mode reads the user's stock list here; it filters both loaded pages and pushes.
        if (allOrMyStockType == Type_Optional) {
            myStockList = PortfolioLogic.getInstance(
                context).myStock
        }
        // The only collector of push items; lifecycleScope runs it on the main dispatcher, so
        // updateItem touches the adapter on the main thread, while buffer(200) lets emits run
        // ahead of inserts.
        lifecycleScope.launch {
            sharedFlow.buffer(200).collect { itemData: BlockItemData ->
                updateItem(itemData)
            }
        }
        initListener()
    }

    private fun initListener() {
        topSmoothScroller = TopSmoothScroller(context)
        linearLayoutManager.isSmoothScrolling
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // At drag start the user counts as browsing only if row 0 is already off screen; a
                // drag that starts at the very top leaves auto-scroll on.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    isUserScrolled = firstVisiblePosition > 0
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: a drag starts at row 5, so the flag is set; the user flings back to
                    // row 0 and stops, the flag clears, the list settles at the top and new pushes
                    // scroll into view again.
                    if (isUserScrolled && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                        isUserScrolled = false
                        LogUtils.d("findFirstVisibleItemPosition ")
                        topSmoothScroller.targetPosition = 0
                        linearLayoutManager.startSmoothScroll(topSmoothScroller)
                    }
                }
            }
        })

    }

    /**
     * 获取远动雷达的数据
     */
    private fun getYiDongDataByType() {
        // Single-stock mode loads by code, the other modes send their type; both page from lastPos
        // in direction dir, COUNT rows at a time.
        if (allOrMyStockType == Type_SingleStock) {
            viewModel.loadItemData(mStockCode, lastPos, dir, COUNT)
        } else {
            viewModel.loadAllMarketData(allOrMyStockType, lastPos, dir, COUNT)
        }
    }

    private fun onHelpClick(v: View) {
        MarketYiDongHelper.getInstance().openRadarSettings(context)
    }

    /**
     * 处理数据
     */
    private fun onYiDongDataLoaded(event: RDSYiDongDataBean?) {
        // Both indicators are stopped first, so a null result also ends the spinner.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        if (event != null) {
            // First page: old rows are cleared and the push subscription is started again after a
            // one-second delay.
            if (lastPos == -1) {
                yiDongItemList.clear()
                yiDongRadarItemAdapter.updateData(yiDongItemList)
                registerYiDongData(true)
            }
            val datas = event.list
            // An empty page puts the footer in its no-more-data state.
            if (datas == null || datas.isEmpty()) {
                //没有更多数据
                mBinding.refreshLayout.finishLoadMore(100, true, true)
            } else {
                updateAdapter(datas, event)
            }
            // The state view follows the list, not the response, so rows from earlier pages stay
            // shown after an empty or null result.
            if (yiDongItemList.isEmpty()) {
                mBinding.stateLayout.showEmpty(getString(R.string.zanwushuju))
            } else {
                mBinding.stateLayout.showSuccess()
            }
        } else {
            if (yiDongItemList.isEmpty()) {
                mBinding.stateLayout.showEmpty(getString(R.string.zanwushuju))
            } else {
                mBinding.stateLayout.showSuccess()
            }
        }

    }

    private fun reGetYiDongData() {
        // Resets paging so the next result is handled as a first page.
        lastPos = -1
        mIsEnd = false
        getYiDongDataByType()
    }

    private fun getIntentData() {
        val args = arguments
        if (args != null) {
            mStockCode = args.getString("stockCode")
            mStockName = args.getString("stockName")
            allOrMyStockType = args.getInt("type")
            // Stock mode needs a non-empty code other than MarketYiDongHelper.SEPARATOR; a null or
            // empty code, or the separator itself, gives market mode.
            mIsFromStock = mStockCode != null && mStockCode?.length != 0 && !TextUtils.equals(
                mStockCode, MarketYiDongHelper.SEPARATOR)
        }
    }

    /**
     * 注册异动数据
     */
    private fun registerYiDongData(isDelayRegister: Boolean) {
        LogUtils.d("registerYiDongData start  " + allOrMyStockType)
        // After a fresh first page the subscription waits 1000 ms; otherwise 1 ms.
        val delayTime: Long = if (isDelayRegister) 1000 else 1
        lifecycleScope.launch {
            LogUtils.d("delay start  ")
            delay(delayTime)
            // 等到至少处于 STARTED 状态再注册
            withStarted {
                LogUtils.d("delay end  ")
                LogUtils.d("registerYiDongData delay  " + allOrMyStockType)
                // withStarted holds the subscribe until the lifecycle is at least STARTED, so a
                // page stopped during the delay subscribes only once it starts again; the last
                // argument is 12 in stock mode and 7 otherwise.
                MarketYiDongHelper.getInstance().subscribeStock(mStockCode, true,
                    if (mIsFromStock) 12 else 7)
            }
        }
    }

    /**
     * Passes the same code and mode value as registerYiDongData.
     */
    private fun unregisterYiDongData() {
        MarketYiDongHelper.getInstance().subscribeStock(mStockCode, false,
            if (mIsFromStock) 12 else 7)
    }

    /**
     * Runs on the posting thread, so item building moves to the IO dispatcher and reaches the list
     * only through sharedFlow.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onReceiveYiDongPushData(event: MarketYiDongPushDataEvent?) {
        if (event != null) {

            if (!isVisible) {
                return
            }
            // Single-stock mode keeps only pushes whose code equals mStockCode.
            if (allOrMyStockType == Type_SingleStock &&
                !TextUtils.equals(event.code, mStockCode)
            ) {
                return
            }
            // Optional mode drops codes outside the stock list; a null list lets every code
            // through.
            if (allOrMyStockType == Type_Optional) {
                if (myStockList != null && !myStockList!!.contains(event.code)) {
                    return
                }
            }
            // Events whose cID the helper reports as hidden are skipped.
            if (!MarketYiDongHelper.getInstance().isHidden(event.cID)) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val radarItem = getYiDongRadarItem(event)
                    LogUtils.d("" + radarItem.stockCode + radarItem.stockName + radarItem.time)
                    sharedFlow.emit(radarItem)
                }
            }
        }
    }


    /**
     * Called after each top insert so the new row comes into view.
     */
    private fun scrollToTop() {
        //用户还在滑动中,不回弹
        if (linearLayoutManager.findFirstVisibleItemPosition() != 0 && !isUserScrolled) {
            topSmoothScroller.targetPosition = 0
            linearLayoutManager.startSmoothScroll(topSmoothScroller)
        }
    }


    /**
     * Records the insert time in lastTime and passes a fixed 500f to the scroller before each
     * auto-scroll.
     */
    private fun setScrollTime() {
        val currentTime = System.currentTimeMillis()
        LogUtils.d("currentTime-lastTime<150")
        lastTime = currentTime
        topSmoothScroller.setSpeedPerPixel(500f)
    }


    /**
     * Feeds the push path with generated events: on each Interval tick, only while the fragment is
     * resumed, one event is posted through EventBus and handled like a real push.
     */
    private fun setMoniData() {
        val instance: Interval = Interval(500, 30, TimeUnit.MILLISECONDS)

        instance.onlyResumed(this).subscribe { count: Long ->
            postSimulatedPushEvent(this, count)
        }.start()
    }

    private fun postSimulatedPushEvent(countDownTimer: Interval, count: Long) {

        // Two fields grow with the tick count, so successive events differ.
        EventBus.getDefault().post(MarketYiDongPushDataEvent("E00700",
            (2020102 + count).toInt(),
            1,
            1,
            450.0f,
            20000,
            300.00,
            count + 35.56f))
    }

    /**
     * Builds, filters and appends one loaded page; each row of datas is a list of strings that the
     * helper turns into BlockItemData.
     */
    private fun updateAdapter(datas: List<List<String>>,
        event: RDSYiDongDataBean) {
        // Example: a page of 40 rows is below COUNT 100, so mIsEnd is set and load-more shows no
        // more data.
        if (datas.size < COUNT) {
            mIsEnd = true
            mBinding.refreshLayout.finishLoadMore(100, true, true)
        } else {
            mBinding.refreshLayout.R(false)
        }
        var newStockDataList: MutableList<BlockItemData>? = null
        // Stock mode without full tick builds rows with the page's code and name through
        // buildItemsForCode; every other case uses buildItems.
        if (mIsFromStock && !FullTickConfig.isFullTick()) {
            newStockDataList = MarketYiDongHelper.getInstance().buildItemsForCode(mStockCode, mStockName, datas) as MutableList<BlockItemData>
        } else {
            newStockDataList = MarketYiDongHelper.getInstance().buildItems(datas) as MutableList<BlockItemData>
        }
        // Optional mode without full tick keeps only rows whose code is in the stock list; with a
        // null list the page becomes empty.
        if ((allOrMyStockType == Type_Optional) && !FullTickConfig.isFullTick()) {
            val tempList: MutableList<BlockItemData> = ArrayList<BlockItemData>()
            if (myStockList != null) {
                for (itemData in newStockDataList) {
                    if (myStockList!!.contains(itemData.stockCode)) {
                        tempList.add(itemData)
                    }
                }
            }
            newStockDataList = tempList
        }
        // The page is reversed in place, so rows are appended in the opposite order to the one the
        // helper returned.
        if (newStockDataList != null) {
            newStockDataList.reverse()
        }

        if (lastPos == -1) {
            if (newStockDataList != null) {
                yiDongItemList.addAll(newStockDataList)
            }
        } else {
            if (newStockDataList != null) {
                yiDongItemList.addAll(newStockDataList)
            }
        }
        // The next load continues from the beginpos reported with this page.
        lastPos = event.beginpos
        yiDongRadarItemAdapter.updateData(yiDongItemList)
        // In market modes the stocks of all listed rows are subscribed again after each page.
        if (!mIsFromStock) {
            MarketYiDongHelper.getInstance().subscribeAll(yiDongItemList)
        }
    }

    /**
     * Runs on the IO dispatcher; looks up the name with getHkName and subscribes the event's code
     * as a side effect of building the row.
     */
    private fun getYiDongRadarItem(event: MarketYiDongPushDataEvent): BlockItemData {
        val name = MarketYiDongHelper.getInstance().getHkName(event.code)

        val itemData = BlockItemData(event.time,
            event.code,
            name,
            event.cID,
            event.cInOutFlag,
            "",
            "" + event.nShare,
            event.price,
            event.triggerValue,
            event.preClose)
        MarketYiDongHelper.getInstance().subscribe(event.code)
        return itemData
    }

    /**
     * After a login success, a visible page reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRDSLoginSuccessEvent(event: RDSLoginSuccessEvent) {
        if (isVisible) {
            reGetYiDongData()
        }
    }

    private fun updateItem(item: BlockItemData) {
        setScrollTime()
        // Each push goes to index 0 and is reported as a single insert, so existing rows shift
        // down instead of the whole list being rebound.
        yiDongItemList.add(0, item)
        yiDongRadarItemAdapter.notifyItemInserted(0)
        scrollToTop()
    }

}
