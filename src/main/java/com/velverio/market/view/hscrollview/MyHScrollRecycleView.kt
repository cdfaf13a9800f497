/*
 * Shows a stock list whose rows scroll sideways together with a title row, with pull-to-refresh,
 * load-more and loading, error, empty and content states. Horizontal moves of titleScrollView
 * reach onScrollX, which scrolls each attached row's BaseTableScrollView (found by VIEW_TAG) to
 * the same offset. Flings and aborts go to the title and rows the same way, and vertical list
 * scrolls re-align the attached rows. Sorting is split between the first-column title, kept in
 * firstTitDataBean, and the top title list in topTitListData; a click on either resets the other's
 * selection before calling the caller's sort callback. changeStockListData and
 * setStockListItemClickListenner need initStockList (run by initView) first, and
 * changeTopTitListData needs initTopTitList, because they use the adapters those install.
 */
package com.velverio.market.view.hscrollview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.OverScroller
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.velverio.market.R
import com.velverio.market.databinding.ViewHscrollRecycleviewBinding
import unnamed.TextUtil
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.velverio.market.view.hscrollview.adapter.MyHScrollRecyVAdapter
import com.velverio.market.view.hscrollview.adapter.NewSotckHKSPACLookMoreStockListTopTitListAdapter
import unnamed.SortTitleData
import com.velverio.market.view.hscrollview.bean.StockListItemData
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.velverio.market.view.tableview.view.BaseTableScrollView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

class MyHScrollRecycleView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    /**
     * Inflated with this layout as parent and attached, so every child view below is reached
     * through binding.
     */
    private val binding = ViewHscrollRecycleviewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * 顶部标题列表的数据
     */
    private val topTitListData = ArrayList<SortTitleData>()
    /**
     * Set only by initStockList; reading it earlier, as setStockListItemClickListenner does,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var stockListAdapter: MyHScrollRecyVAdapter
    /**
     * 第一列标题的排序数据
     */
    private lateinit var firstTitDataBean: SortTitleData
    /**
     * True after a top-title sort cleared the first column's selection; the next first-title click
     * then stays unselected instead of toggling, and clears this flag.
     */
    private var isClickScrollListTit = false
    /**
     * 首项可见的position
     */
    private var first_visible_position = 0
    /**
     * 末项可见的position
     */
    private var last_visible_position = 0


    init {
        binding.isNight = BaseConfig.IS_NIGHT_SKIN
    }


    private fun initListener() {
        /**
         * 标题横向滚动发生变化的时候，同步列表中各项的横向位置
         */
        binding.titleScrollView.addOnScrollChange(object : OnScrollChangedListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Keeps every attached row at the title's horizontal offset l; t is ignored.
                onScrollX(l, t)
                //当移动到底部的时候，就把最右边的树脂列遮挡去掉
                if (l >= binding.titleScrollView.maxScrollX) {
                    gone(binding.rightShadow)
                } else {
                    visible(binding.rightShadow)
                }
            }

            override fun onFling(velocityX: Int) {
                onFlingChild(velocityX)
            }

            override fun abort() {
                abortScroll()
            }
        })
        // Vertical scrolling brings rows whose horizontal scroller may sit at another offset, so
        // each scroll step pulls all attached rows back to the title's scrollX.
        binding.rvStockList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recycleViewScrollTo(false, binding.titleScrollView.scrollX)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    fun abortScroll() {
        // The scrollX argument is ignored when aborting; each attached row's scroll is stopped
        // before the title's.
        recycleViewScrollTo(true, 0)
        binding.titleScrollView.abortScroll()
    }


    /**
     * The cast needs the adapter set by initStockList; with none attached it throws.
     */
    fun changeStockListData(data: ArrayList<StockListItemData>) {
        (binding.rvStockList.adapter as MyHScrollRecyVAdapter).dataSetChanged(data)
    }


    fun changeTopTitListData(data: ArrayList<SortTitleData>) {
        // A copy is kept so onFirstTitClick can reset the flags of these same SortTitleData
        // objects.
        topTitListData.clear()
        topTitListData.addAll(data);
        (binding.rvTopTitList.adapter as NewSotckHKSPACLookMoreStockListTopTitListAdapter).setTitleList(data)
    }

    fun finishRefresh() {
        // Ends both the refresh and the load-more animation, whichever is running.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }


    fun getFirst_visible_position(): Int {
        return getVisiblePosition(1)
    }

    fun getLast_visible_position(): Int {
        return getVisiblePosition(2)
    }

    val refreshLayout get() = binding.refreshLayout


    /**
     * Type 1 gives the first visible adapter position, any other value the last; without a
     * LinearLayoutManager (including none) it returns 0, and with no rows shown the manager
     * returns RecyclerView.NO_POSITION, which is -1.
     */
    fun getVisiblePosition(type: Int): Int {
        if (binding.rvStockList.layoutManager is LinearLayoutManager) {
            return if (type == 1) (binding.rvStockList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() else (binding.rvStockList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }
        return 0
    }

    /**
     * 实例化recycleView
     */
    fun initStockList() {
        val pool = RecyclerView.RecycledViewPool()
        // Keeps up to 20 recycled row views of view type 0 instead of RecyclerView's default of 5,
        // so fast vertical scrolling can reuse more rows.
        pool.setMaxRecycledViews(0, 20)
        stockListAdapter = MyHScrollRecyVAdapter(this)
        binding.rvStockList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setRecycledViewPool(pool)
            adapter = stockListAdapter
            // Nested scrolling is off so the list doesn't pass its scroll to a nested-scrolling
            // parent.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * 顶部提示栏的显示控制
     */
    fun initTopTips() {
        // The tips bar is hidden when either check holds and shown only when both are false.
        if (BaseApplication.isTradeBook() || AccountUtils.isRealHKPT()) {
            binding.topTipsLayout.visibility = View.GONE
        } else {
            binding.topTipsLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 实例化 titList
     * */
    fun initTopTitList(tip: String = "", sort: (Int, Boolean) -> Unit = { _, _ -> }) {
        val adapter = NewSotckHKSPACLookMoreStockListTopTitListAdapter()
        // The titles' adapter tells the direction as descending; the caller's sort takes it as ascending.
        adapter.setOnSortTypeChangeListener { t, isDesc, type ->
            onTopTitSortChanged(this, sort, t, !isDesc, type)
        }
        with(binding) {
            // An empty tip leaves tvTip's text as the layout sets it.
            if (!TextUtil.isEmpty(tip)) {
                tvTip.text = tip
            }
            rvTopTitList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
            }
        }
    }

    fun initView() {
        initStockList()
        initListener()
    }

    fun onFlingChild(scrollView: BaseTableScrollView?, velocityX: Int) {
        if (scrollView == null) {
            return
        }
        // Fling range is the content width without padding against the child's width. E.g. width
        // 400, padding 0, child 1000 gives maxX 600 and an overscroll of 200; a child narrower
        // than 400 gives maxX 0.
        val width = scrollView.width - scrollView.paddingRight - scrollView.paddingLeft
        val right: Int = scrollView.getChildAt(0).width

        var overScroller: OverScroller? = null

        try {
            // The view's OverScroller is read through its scrollerField reflection handle; if
            // access is denied the trace is printed and no fling starts.
            overScroller = scrollView.scrollerField.get(scrollView) as OverScroller?
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        if (overScroller != null) {
            overScroller.fling(scrollView.scrollX,
                    scrollView.scrollY,  // start
                    velocityX,
                    0, // velocities
                    0,
                    Math.max(0, right - width), // x
                    0,
                    0, // y
                    width / 2,
                    0)
            // Requests the next animation frame so the view's scroll computation advances the
            // fling.
            scrollView.postInvalidateOnAnimation()
        }
    }

    /**
     * 当最顶部的view 发生变化的时候，也需要把都下面的stockListView 刷一下
     */
    fun onScrollX(l: Int, t: Int) {
        // The title is moved to l too, so a call from outside the title listener keeps title and
        // rows in step.
        binding.titleScrollView.scrollTo(l, 0)
        recycleViewScrollTo(false, l)
    }

    /**
     * 同步列表中各项的横向滚动位置，或者停止它们的滚动
     */
    fun recycleViewScrollTo(isAbort: Boolean, scrollX: Int = 0) {
        // Only attached children are visited; rows attached later are aligned on the next
        // onScrolled call.
        for (i in 0 until binding.rvStockList.childCount) {
            val childAt = binding.rvStockList.getChildAt(i)
            // Rows without a view tagged VIEW_TAG give null and are skipped by the safe calls.
            val findViewWithTag = childAt.findViewWithTag<View>(BaseTableScrollView.VIEW_TAG) as BaseTableScrollView?
            if (isAbort) {
                findViewWithTag?.abortScroll()
            } else {
                findViewWithTag?.scrollTo(scrollX, 0)
            }
        }
    }


    /**
     * 设置上啦加载事件
     */
    fun setEnableLoadMore(isShowLoadMore: Boolean, loadMore: () -> Unit = {}) {
        binding.refreshLayout.setEnableLoadMore(isShowLoadMore)
        // The same flag also allows loading more when the rows don't fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(isShowLoadMore)
        // A new ClassicsFooter is set on every call, even when load-more is being turned off.
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(binding.refreshLayout.context))
        if (isShowLoadMore) {
            // The listener is attached only when enabling; turning it off leaves an earlier
            // listener set but disabled.
            binding.refreshLayout.setOnLoadMoreListener { layout: RefreshLayout ->
                runLoadMore(loadMore, layout)
            }
        }
    }


    /**
     * 把首项排序的点击事件暴露了出去
     */
    fun setFirstNameClickSort(mFirstTitDataBean: SortTitleData, sort: (Int, Boolean) -> Unit = { _, _ -> }) = with(binding) {
        firstTitDataBean = mFirstTitDataBean
        // A bean with hasSortIcon true gets the neutral center sort icon; otherwise it gets the
        // day or night selector whose state follows isSelected.
        val drawable = if (firstTitDataBean.hasSortIcon()) {
            context.getDrawable(if (BaseConfig.IS_NIGHT_SKIN) {
                R.drawable.icon_paixu_center_night
            } else {
                R.drawable.icon_paixu_center
            })
        } else {
            context.getDrawable(if (BaseConfig.IS_NIGHT_SKIN) {
                R.drawable.select_stocklist_sort_switch_night
            } else {
                R.drawable.select_stocklist_sort_switch_day
            })
        }
        visible(ivFirstSort)
        ivFirstSort.setImageDrawable(drawable)
        ivFirstSort.isSelected = firstTitDataBean.isSelected
        // Replaces any earlier click listener, so only the latest sort callback is used.
        firstTitLayout.setOnClickListener {
            onFirstTitClick(this@MyHScrollRecycleView, binding, sort, it)
        }
    }


    fun setFirst_visible_position(first_visible_position: Int) {
        this.first_visible_position = first_visible_position
    }


    fun setLast_visible_position(last_visible_position: Int) {
        this.last_visible_position = last_visible_position
    }


    /**
     * 设置下拉刷新
     */
    fun setMEnableRefresh(isShowRefresh: Boolean, refresh: () -> Unit = {}) {
        if (isShowRefresh) {
            val header = SmartRefreshHeaderView(context)
            // The header takes the current skin before it is installed.
            header.changeSkin()
            binding.refreshLayout.setRefreshHeader(header)
            binding.refreshLayout.setOnRefreshListener { layout: RefreshLayout ->
                runRefresh(refresh, layout)
            }
        }
        // Refresh is enabled or disabled on every call, but a header and listener are set only
        // when enabling.
        binding.refreshLayout.setEnableRefresh(isShowRefresh)
    }

    fun setRecyclerViewScrollListenner(isScrolling: () -> Unit, stopSccroll: () -> Unit) {
        binding.rvStockList.run {
            // Each call adds another listener, so calling twice runs both pairs of callbacks.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // IDLE calls stopSccroll; dragging and settling both call isScrolling, once
                    // per state change.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        stopSccroll.invoke()
                    } else {
                        isScrolling.invoke()
                    }
                }
            })
        }
    }

    /**
     * 点击了其中某一项
     */
    fun setStockListItemClickListenner(click: (Int) -> Unit) {
        // Needs initStockList first; the position is passed through to click unchanged.
        stockListAdapter.setonItemClickListener {
            notifyItemClick(click, it)
        }
    }

    fun showError() {
        // Error and empty states hide both list and title row, and showSuccess shows them again;
        // showLoading changes only stateView.
        gone(binding.rvStockList)
        gone(binding.titleLayout)
        binding.stateView.showError()
    }

    fun showLoading() {
        binding.stateView.showLoading()
    }

    fun showNoDataEmptyView() {
        gone(binding.rvStockList)
        gone(binding.titleLayout)
        binding.stateView.showEmpty()
    }


    fun showSuccess() {
        visible(binding.rvStockList)
        visible(binding.titleLayout)
        binding.stateView.showSuccess()
    }

    fun sortDataByType(sortType: Int, sortSate: Boolean) {

    }

    /**
     * 惯性滚动时，标题和列表中的每一项一起滚动
     * */
    fun onFlingChild(velocityX: Int) {
        // The title and every attached row fling with the same velocity and bounds computed per
        // view, so they stay in step while the scrollers run.
        onFlingChild(binding.titleScrollView, velocityX)
        var j = 0
        val size = binding.rvStockList.childCount
        while (j < size) {
            val childAt = binding.rvStockList.getChildAt(j)
            val findViewWithTag = childAt.findViewWithTag<View>(BaseTableScrollView.VIEW_TAG) as BaseTableScrollView?
            onFlingChild(findViewWithTag, velocityX)
            j += 1
        }
    }


    companion object {
        /**
         * 执行滚刷新操作
         */
        fun runRefresh(function: () -> Unit, refreshLayout: RefreshLayout) {
            // The RefreshLayout argument is not used; finishing is left to finishRefresh.
            function.invoke()
        }

        /**
         * 执行加载更多处理
         */
        fun runLoadMore(function: () -> Unit, refreshLayout: RefreshLayout) {
            function.invoke()
        }

        /**
         * 点击列表监听
         */
        fun notifyItemClick(listener: (Int) -> Unit, position: Int) {
            listener.invoke(position)
        }


        /**
         * topTitList 的点击事件
         */
        fun onTopTitSortChanged(
                view: MyHScrollRecycleView,
                sort: (Int, Boolean) -> Unit,
                t: Int,
                isUp: Boolean,
                type: Boolean
        ) {
            // Without a first-column bean set by setFirstNameClickSort, only the sort callback
            // runs.
            if (view::firstTitDataBean.isInitialized) {
                // E.g. with the first column sorted (isSelected true), a top-title sort clears it,
                // shows the neutral icon and sets isClickScrollListTit.
                view.firstTitDataBean.isSelected = false
                view.firstTitDataBean.isShowIcon = true
                view.binding.ivFirstSort.run {
                    isSelected = view.firstTitDataBean.isSelected
                    setImageDrawable(context.getDrawable(if (BaseConfig.IS_NIGHT_SKIN) {
                        R.drawable.icon_paixu_center_night
                    } else {
                        R.drawable.icon_paixu_center
                    }))
                }
                view.isClickScrollListTit = true
            }
            // t and isUp are passed to the caller unchanged.
            sort.invoke(t, isUp)
        }


        /**
         * 最赛顶部title的点击事件
         */
        fun onFirstTitClick(
                view: MyHScrollRecycleView,
                binding: ViewHscrollRecycleviewBinding,
                sort: (Int, Boolean) -> Unit,
                it: View?
        ) {
            //将所有的值排序状态的下箭头改为默认
            view.topTitListData.forEach {
                // Every top title goes back to unselected with its icon shown.
                it.isShowIcon = true
                it.isSelected = false
            }
            (binding.rvTopTitList.adapter as NewSotckHKSPACLookMoreStockListTopTitListAdapter).run {
                // The reset above leaves no top title highlighted.
                setTitleList(view.topTitListData)
            }
            binding.ivFirstSort.setImageDrawable(view.context.getDrawable(if (BaseConfig.IS_NIGHT_SKIN) {
                R.drawable.select_stocklist_sort_switch_night
            } else {
                R.drawable.select_stocklist_sort_switch_day
            }))
            // Worked case: after a top-title sort the flag is true, so this click gives false and
            // clears the flag, and the next click toggles to true; without a prior top-title sort
            // the value simply toggles.
            view.firstTitDataBean.isSelected = if (view.isClickScrollListTit) {
                view.isClickScrollListTit = false
                false
            } else {
                !view.firstTitDataBean.isSelected
            }
            binding.ivFirstSort.isSelected = view.firstTitDataBean.isSelected
            // The caller gets the bean's sortTypeAPI and the new selected state.
            sort(view.firstTitDataBean.sortTypeAPI, view.firstTitDataBean.isSelected)
        }
    }
}
