/*
 * Shows a paged, sortable ranking list in a RecyclerView, fed by StockReportInfoViewModel, with
 * header columns that scroll sideways in step with every row. getSHZPData asks the view model for
 * one page, and the result comes back through marketSHZPLiveData into handleSHZPDataLoaded, which
 * replaces or extends shzpListItems and hands a copy to the adapter. The field start holds the
 * page offset and is shared by refresh, load-more, header taps and the repeating timer. First-page
 * requests start that timer, and later pages, onStop and onUserInvisible stop it. Tapping a header
 * column changes currentSortType or flips mSort, reloads from offset zero and passes the choice on
 * to MarketSHZPRankActivity.
 */
package com.ixnelia.quotes.quotes.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.utils.RxJavaUtils
import com.velverio.market.module.base.delegate.argument
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.onRefreshLoadMoreListener
import com.velverio.market.util.setFirstDirOtherNoDir
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.MarketShzpRankScrollFragmentBinding
import com.ixnelia.quotes.quotes.activity.MarketSHZPRankActivity
import com.ixnelia.quotes.quotes.adapter.MarketSHZPRankScrollItemAdapter
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils
import com.ixnelia.quotes.quotes.view.MarketSHZPRankHScrollView
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel
import io.reactivex.disposables.Disposable
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.ScrollViewHost

class MarketSHZPRankMarketFragment :
    BaseVMFragment<StockReportInfoViewModel, MarketShzpRankScrollFragmentBinding>(R.layout.market_shzp_rank_scroll_fragment),
    ScrollViewHost, View.OnClickListener {
    companion object {
        /**
         * Builds a fragment and writes the four values into the delegated properties below;
         * mShzpType is the one passed to every rank request in this class.
         */
        fun newInstance(
            type: Int,
            fromStock: Boolean,
            stockCode: String?,
            isSelect: Boolean
        ): MarketSHZPRankMarketFragment {
            return MarketSHZPRankMarketFragment().apply {
                mShzpType = type
                mIsFromStockMain = fromStock
                mStockCode = stockCode
                mIsSelect = isSelect
            }
        }
    }

    private var mShzpType: Int by argument()
    private var mIsFromStockMain: Boolean by argument()
    private var mStockCode: String? by argumentNullable()
    private var mIsSelect: Boolean by argument()

    /**
     * Holds the repeating reload; it is non-null only between startTimeTask and stopTimeTask.
     */
    var intervalTask: Disposable? = null //30秒定时
    /**
     * True when the last header tap hit the column already in use, so the tap flipped the
     * direction instead of choosing a new column.
     */
    private var isClickSame = false
    private var isFromTimeTask = false
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Direction flag, 0 or 1, sent with every request; it goes back to 0 when a new column is
     * chosen and toggles on a repeat tap.
     */
    private var mSort = 0
    /**
     * onScrollChanged skips this view when it copies offsets to the others.
     */
    lateinit var mTouchView: MarketSHZPRankHScrollView
    /**
     * Last horizontal offset copied by onScrollChanged; onScrolled applies it again to every
     * registered view, so rows bound during a vertical scroll line up with the header.
     */
    var offestX = 0
    private lateinit var shzpRankScrollItemAdapter: MarketSHZPRankScrollItemAdapter


    /**
     * Offset of the last requested page: 0, 20, 40 and so on. It decides whether loaded data
     * replaces or extends the list, and whether the timer runs.
     */
    private var start = 0
    private var Page_COUNT = 20
    /**
     * Rows gathered across all loaded pages, in request order.
     */
    var shzpListItems = arrayListOf<IBaseTableViewItemEntity>()
    /**
     * Code of the column the list is sorted by; 34 is the one tied to tvTitleGushu in onClick and
     * setDirBySortType.
     */
    var currentSortType = 34
    //需要同步横向滚动的view
    var horizontalScrollViews = arrayListOf<MarketSHZPRankHScrollView>()


    override fun initView() {
        mBinding.run {
            refreshLayout.initRefreshLayout(true)
        }
        // Clearing first keeps a header from an earlier view out of the list if initView runs
        // again, and the current header is always the first entry.
        horizontalScrollViews.clear()
        horizontalScrollViews.add(mBinding.headerScrollView)
        mBinding.headerScrollView.setFragment(this)
        mBinding.recyclerView.run {
            // Keeps up to 12 spare rows of this type for reuse, and with no item animator the
            // repeated list updates are not animated.
            recycledViewPool.setMaxRecycledViews(MarketSHZPRankScrollItemAdapter.type_SHZP,12)
            itemAnimator = null
        }
        setDirBySortType()
        initListener()
        changeSkin()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.layoutManager = linearLayoutManager
        shzpRankScrollItemAdapter = MarketSHZPRankScrollItemAdapter(this, this)
        mBinding.recyclerView.adapter = shzpRankScrollItemAdapter
    }

    override fun onResume() {
        super.onResume()
        // Only reloads when the first page is showing, so coming back after load-more does not
        // throw away the pages already shown.
        if (start == 0) {
            getSHZPData(start, Page_COUNT)
        }
    }

    override fun onFirstUserVisible() {
    }

    private fun changeSkin() {

    }

    private fun initObserver() {
        (mViewModel).run {
            marketSHZPLiveData.observe(viewLifecycleOwner) {
                handleSHZPDataLoaded(it)
            }
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        if (start == 0) {
            getSHZPData(start, Page_COUNT)
        }
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        stopTimeTask()
    }

    /**
     * Reloads the page at the current offset, but only while the fragment is visible; since only
     * first-page requests start the timer, this is normally offset 0.
     */
    private fun onIntervalTick(tick: Long) {
        if (isVisibleToUser) {
            getSHZPData(start, Page_COUNT)
        }
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        // Resetting start before the request makes handleSHZPDataLoaded clear the old rows instead
        // of appending to them.
        start = 0
        getSHZPData(0, Page_COUNT)
    }

    private fun onLoadMoreRequested() {
        // Moves to the next page before requesting it, e.g. 0 becomes 20 and rows 20 to 39 are
        // asked for; because start is no longer 0, getSHZPData stops the timer.
        start += Page_COUNT
        getSHZPData(start, Page_COUNT)
    }

    private fun getSHZPData(start: Int, requestCount: Int) {
        // The start parameter hides the field of the same name, so the timer follows the offset
        // being requested.
        if (start == 0) {//第一页就开启定时
            startTimeTask()
        } else {
            stopTimeTask()
        }
        mViewModel.requestMarketSHZPRank(mShzpType, mSort, currentSortType, start, requestCount)
    }

    private fun handleSHZPDataLoaded(list: ArrayList<IBaseTableViewItemEntity>?) {
        // Both indicators are closed because either a refresh or a load-more may have led here.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        if (!list.isNullOrEmpty()) {
            if (start == 0) {
                shzpListItems.clear()
            }
            mBinding.stateLayout.showSuccess()
            shzpListItems.addAll(list)
            // A new list object is sent each time, so later clear and addAll calls on
            // shzpListItems never change the list the adapter was given.
            val submitList = arrayListOf<IBaseTableViewItemEntity>()
            submitList.addAll(shzpListItems)
            LogUtils.d(submitList.size)
            shzpRankScrollItemAdapter.submitList(submitList)
            setLoadMoreStateUpdateTime()
            initRecycleViewGlobalListener()
        } else {
            // Rolls a failed or empty load-more back by one page, e.g. 40 becomes 20, so the next
            // load-more asks for offset 40 again.
            if (start > 0) {
                start -= Page_COUNT
            }
            mBinding.tvUpdateTime.text = "${R.string.geng_xin.toStr()}--"
            // An empty reply only shows the empty state when nothing was loaded before; rows
            // already shown are kept.
            if (shzpListItems.isEmpty()) {
                mBinding.stateLayout.showEmpty()
            }else{
                mBinding.stateLayout.showSuccess()
            }
        }

    }

    private fun initListener() {
        mBinding.run {
            tvTitleGushu.setOnClickListener(this@MarketSHZPRankMarketFragment)
            tvAmount.setOnClickListener(this@MarketSHZPRankMarketFragment)
            tvTitleCount.setOnClickListener(this@MarketSHZPRankMarketFragment)
            tvPrice.setOnClickListener(this@MarketSHZPRankMarketFragment)
            tvZdf.setOnClickListener(this@MarketSHZPRankMarketFragment)
            tvAvgprice.setOnClickListener(this@MarketSHZPRankMarketFragment)

            refreshLayout.onRefreshLoadMoreListener({
                onRefreshRequested(it)
            }, {
                onLoadMoreRequested()
            })
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val firstPos = linearLayoutManager.findFirstVisibleItemPosition()
                        val lastPos = linearLayoutManager.findLastVisibleItemPosition()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Applies the shared offset to every registered view so newly bound rows match
                    // the header's position.
                    horizontalScrollViews.forEach {
                        it.scrollTo(offestX, 0)
                    }
                }
            })
        }
    }

    /**
     * Adds a one-off layout listener after each non-empty load; on the next layout it scrolls to
     * the top when the first page was loaded, then removes itself so it runs only once.
     */
    private fun initRecycleViewGlobalListener() {
        //监听列表布局优化完毕
        if (shzpListItems.isNotEmpty()) {
            mBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    LogUtils.d("RecyclerView 初始化加载完成")
                    if (start == 0) {
                        mBinding.recyclerView.scrollToPosition(0)
                    }
                    //清除监听
                    mBinding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }


    /**
     * For the chosen column it passes that column's header first in the list, together with mSort;
     * a code with no branch leaves the headers as they are.
     */
    private fun setDirBySortType() {
        when (currentSortType) {
            34 -> {
                setFirstDirOtherNoDir(
                    mSort,
                    arrayListOf(
                        mBinding.tvTitleGushu,
                        mBinding.tvAmount,
                        mBinding.tvTitleCount,
                        mBinding.tvAvgprice,
                        mBinding.tvPrice,
                        mBinding.tvZdf
                    )
                )
            }
            35 -> {
                setFirstDirOtherNoDir(
                    mSort,
                    arrayListOf(
                        mBinding.tvAmount,
                        mBinding.tvTitleGushu,
                        mBinding.tvTitleCount,
                        mBinding.tvAvgprice,
                        mBinding.tvPrice,
                        mBinding.tvZdf
                    )
                )
            }
            33 -> {
                setFirstDirOtherNoDir(
                    mSort,
                    arrayListOf(
                        mBinding.tvTitleCount,
                        mBinding.tvAmount,
                        mBinding.tvTitleGushu,
                        mBinding.tvAvgprice,
                        mBinding.tvPrice,
                        mBinding.tvZdf
                    )
                )
            }
            38 -> {
                setFirstDirOtherNoDir(
                    mSort,
                    arrayListOf(
                        mBinding.tvAvgprice,
                        mBinding.tvZdf,
                        mBinding.tvPrice,
                        mBinding.tvTitleCount,
                        mBinding.tvAmount,
                        mBinding.tvTitleGushu
                    )
                )
            }
            16 -> {
                setFirstDirOtherNoDir(
                    mSort,
                    arrayListOf(
                        mBinding.tvZdf,
                        mBinding.tvPrice,
                        mBinding.tvTitleCount,
                        mBinding.tvAvgprice,
                        mBinding.tvAmount,
                        mBinding.tvTitleGushu
                    )
                )
            }
            6 -> {
                setFirstDirOtherNoDir(
                    mSort,
                    arrayListOf(
                        mBinding.tvPrice,
                        mBinding.tvTitleCount,
                        mBinding.tvAmount,
                        mBinding.tvAvgprice,
                        mBinding.tvTitleGushu,
                        mBinding.tvZdf
                    )
                )
            }

            else -> {}
        }

    }

    /**
     * Reads the total and the update time from the first row, which is cast to MarketSHZPRankItem.
     * With a total of 45, the load-more finishes with no more data once 45 or more rows are held,
     * i.e. after the third page.
     */
    private fun setLoadMoreStateUpdateTime() {
        if (shzpListItems.isNotEmpty()) {
            //获取更新时间
            shzpListItems[0].run {
                val shzpItem = this as MarketSHZPRankItem
                if (shzpListItems.size >= shzpItem.total) {
                    //全部加载完毕
                    mBinding.refreshLayout.finishLoadMore(0, true, true)
                } else {
                    mBinding.refreshLayout.R(false)
                }
                mBinding.tvUpdateTime.text = MarketViewKTUtils.getSHZPUpdateString(shzpItem)
            }
        }
    }

    /**
     * Example: with currentSortType 34 and mSort 0, tapping tvTitleGushu again gives mSort 1, and
     * a further tap gives 0. Tapping tvAmount instead sets 35 and mSort 0. Then the headers are
     * redrawn, page 0 is reloaded, which also restarts the timer, and the activity is told about
     * the change.
     */
    private fun setSortTypeRequestData(oldSortType: Int) {
        isClickSame = oldSortType == currentSortType
        if (oldSortType != currentSortType) {
            mSort = 0
        } else {
            mSort = if (mSort != 0) {
                0
            } else {
                1
            }
        }
        setDirBySortType()
        start = 0
        getSHZPData(0, Page_COUNT)
        (activity as MarketSHZPRankActivity?)?.requestSHZPAllData(currentSortType, mSort)
    }

    override fun onClick(v: View?) {
        // The previous code is saved before the branch changes it, so setSortTypeRequestData can
        // tell a repeat tap from a new column.
        val oldSortType = currentSortType
        when (v?.id ?: return) {
            R.id.tv_title_gushu -> {
                currentSortType = 34
                setSortTypeRequestData(oldSortType)
            }
            R.id.tv_amount -> {
                currentSortType = 35
                setSortTypeRequestData(oldSortType)
            }
            R.id.tv_title_count -> {
                currentSortType = 33
                setSortTypeRequestData(oldSortType)
            }
            R.id.tv_avgprice -> {
                currentSortType = 38
                setSortTypeRequestData(oldSortType)
            }
            R.id.tv_price -> {
                currentSortType = 6
                setSortTypeRequestData(oldSortType)
            }
            R.id.tv_zdf -> {
                currentSortType = 16
                setSortTypeRequestData(oldSortType)
            }
            else -> {}
        }
    }

    private fun startTimeTask() {
        // Disposing first means repeated first-page requests leave only one running timer, and
        // each of them starts a fresh interval.
        stopTimeTask()
        if (intervalTask == null) {
            intervalTask = RxJavaUtils.intervalDelay(30000, 30000) {
                onIntervalTick(it)
            }
        }
    }

    private fun stopTimeTask() {
        if (intervalTask != null && !intervalTask!!.isDisposed()) {
            intervalTask!!.dispose()
            // Setting the field to null is what lets the null check in startTimeTask create a new
            // timer.
            intervalTask = null
        }
    }

    /**
     * Ignores null and views already registered, so the same view is never added twice.
     */
    override fun addScrollView(hScrollView: MarketSHZPRankHScrollView?) {
        mBinding.headerScrollView.scrollX
        if (!horizontalScrollViews.contains(hScrollView)&&hScrollView!=null) {
            horizontalScrollViews.add(hScrollView)
        }
    }


    override fun isNeedResumeJudgeLazy(): Boolean {
        return true
    }

    /**
     * Stops the reload while the fragment is stopped; onResume starts it again through a
     * first-page load when start is 0.
     */
    override fun onStop() {
        super.onStop()
        stopTimeTask()
    }

    /**
     * Gives callers the column code the list is sorted by.
     */
    fun getFragmentCurrentSortType(): Int {
        return currentSortType
    }

    /**
     * Copies the offset (l, t) to every registered view except mTouchView, and stores l in offestX
     * for onScrolled.
     */
    fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        val mCount = horizontalScrollViews.size
        for (i in 0 until mCount) {
            if (mTouchView !== horizontalScrollViews[i]) {
                offestX = l
                val mHScrollView = horizontalScrollViews[i]
                mHScrollView.scrollTo(l, t)
            }
        }
    }

    override fun onItemClick(pos: Int) {

    }

}
