/*
 * Builds a table widget from an inflated binding: a horizontally scrolling header, a vertical
 * RecyclerView of rows, a SmartRefreshLayout and a BaseLoadingEmptyView, all configured from XML
 * attributes read in init. Horizontal scrolls of the header scroll view are sent to the
 * ITableScrollView methods onScrollX, onFlingChild and abortScroll. Each vertical scroll of the
 * rows re-applies the header's scrollX to the rows. Row data comes in through setItemListData or
 * updateDataDiff, which share oldItemData as the last known list. Most other members are overrides
 * that only call the ITableScrollView default implementations.
 */
package com.velverio.market.view.tableview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.base.BaseLoadingEmptyView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.R
import com.velverio.market.databinding.BaseTableviewRecycleviewBinding
import com.velverio.market.util.gone
import com.velverio.market.util.rxComMain
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.adapter.BaseTableViewItemAdapter
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.listener.ITableScrollView
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.velverio.market.view.tableview.view.BaseTableScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.Observable
import com.scwang.smartrefresh.layout.api.RefreshLayout

class BaseTableRecycleView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : RelativeLayout(context, attr), ITableScrollView {

    /**是否可以下拉刷新*/
    private var isCanRefresh = true

    /**是否能上拉，默认不能*/
    var isCanLoadMore = false

    /**First Column have icon*/
    private var isNeedFirstColumnIcon = false

    /** item의 높이*/
    private var mItemHeightDp = 0f

    /** left column width的宽度*/
    private var mFistColumnWidth = 0f

    /**First Column's Top name*/
    private var mFistColumnHeaderName: String? = ""

    /**
     * Not initialized in edit mode, so no member that touches it may run in the layout preview.
     */
    lateinit var mBinding: BaseTableviewRecycleviewBinding

    /**
     * Optional outside listener that receives every row state change and scroll after this class
     * has handled it.
     */
    private var mOnScrolled: RecyclerView.OnScrollListener? = null

    init {
        // In the layout editor only the layout is inflated; no attributes are read and no
        // listeners are attached.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.base_tableview_recycleview, this, true)
        } else {
            mBinding = BaseTableviewRecycleviewBinding.c(LayoutInflater.from(context), this, true)
            mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
            // Attributes must be read before initView, because initView hands them to the refresh
            // layout, the first column and the adapter constructor.
            val styleAttr = context.obtainStyledAttributes(attr, R.styleable.base_tabview_style, 0, 0)
            isCanRefresh = styleAttr.getBoolean(R.styleable.base_tabview_style_is_can_refresh, true)
            isCanLoadMore = styleAttr.getBoolean(R.styleable.base_tabview_style_is_can_loadMore, false)
            isNeedFirstColumnIcon = styleAttr.getBoolean(R.styleable.base_tabview_style_is_need_first_column_icon, false)
            mItemHeightDp = styleAttr.getDimension(R.styleable.base_tabview_style_item_height, 0f)
            mFistColumnWidth = styleAttr.getDimension(R.styleable.base_tabview_style_fist_column_width, 0f)
            mFistColumnHeaderName = styleAttr.getString(R.styleable.base_tabview_style_fist_column_header_name)
            styleAttr.recycle()
            initView()
            initListener()
        }
    }

    private fun initFirstColumnTitle() {
        if (!TextUtils.isEmpty(mFistColumnHeaderName)) {
            mBinding.c.text = mFistColumnHeaderName
        }
        // A width of 0 means the attribute was absent, so j keeps its layout width; a value of
        // 240.7f sets a width of 240 px, because toInt truncates.
        if (mFistColumnWidth == 0f) return
        mBinding.j.layoutParams.width = mFistColumnWidth.toInt()
    }


    private lateinit var baseTableViewItemAdapter: BaseTableViewItemAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private fun initItemAdapter() {
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.h.layoutManager = linearLayoutManager
        mBinding.h.setItemViewCacheSize(20) // 设置缓存20个
        mBinding.h.setHasFixedSize(true) // 让RecyclerView固定大小
        // This pool holds up to 20 recycled views of view type 1, matching the 20 cached views set
        // above; other view types keep the pool's default limit.
        val pool = RecyclerView.RecycledViewPool()
        pool.setMaxRecycledViews(1, 20) // 设置缓冲池的大小
        mBinding.h.setRecycledViewPool(pool)
        // The adapter gets this view and the attribute values once; later changes to these fields
        // do not reach it.
        baseTableViewItemAdapter = BaseTableViewItemAdapter(this, mItemHeightDp, mFistColumnWidth, isNeedFirstColumnIcon)
        mBinding.h.adapter = baseTableViewItemAdapter
    }

    private fun initListener() {
        mBinding.l.addOnScrollChange(object : OnScrollChangedListener {
            override fun onScrollChanged(
                scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
            ) {
                // Once the header reaches its right end, d is hidden. For example, with maxScrollX
                // at 600, a scrollX of 600 hides d and 599 shows it.
                if (scrollX >= mBinding.l.maxScrollX) {
                    gone(mBinding.d)
                } else {
                    visible(mBinding.d)
                }
                // The header's scrollX and scrollY are passed in the order of onScrollX's
                // parameters, which are named velocityX and isFling there.
                onScrollX(
                    scrollX,
                    scrollY
                )
            }

            override fun onFling(velocityX: Int) {
                onFlingChild(velocityX)
            }

            override fun abort() {
                abortScroll()
            }
        })

        mBinding.h.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mOnScrolled?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each vertical scroll step re-applies the header's scrollX to the rows without
                // smoothing, so rows that come into view share the header's horizontal offset.
                recycleViewScrollTo(false, mBinding.l.scrollX)
                mOnScrolled?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun initView() {
        initRefreshLayout(isCanRefresh, isCanLoadMore)
        initFirstColumnTitle()
        initItemAdapter()
    }

    /**
     * Unlike initFirstColumnTitle, this sets the text even when it is empty.
     */
    fun setFistColumnHeaderName(headerName: String) {
        mBinding.c.text = headerName
    }


    override fun getScrollviewHeader(): BaseTableScrollView {
        return mBinding.l
    }

    override fun getBaseLoadingEmptyView(): BaseLoadingEmptyView = mBinding.b

    override fun getRecyclerViewHeader(): RecyclerView = mBinding.g

    override fun getRecyclerViewItem(): RecyclerView = mBinding.h

    fun getLlHeader(): LinearLayout = mBinding.e

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.i
    }

    private var oldItemData: ArrayList<IBaseTableViewItemEntity> = arrayListOf()
    /**
     * Keeps the caller's list itself, not a copy, so a later updateDataDiff clears and refills
     * that same list.
     */
    fun setItemListData(itemList: ArrayList<IBaseTableViewItemEntity>) {
        this.oldItemData = itemList
        baseTableViewItemAdapter.updateData(itemList)
        // Posted so the offset is applied after the adapter update has gone through layout.
        post {
            // 将列表各行同步到表头的横向滚动位置
            recycleViewScrollTo(false, getScrollviewHeader().scrollX)
        }
    }

    /**
     * Both listener setters need the adapter, which exists only after init has run outside edit
     * mode.
     */
    fun setOnItemFirstContainerIconClickListener(itemFirstContainerIconClick: (Int, IBaseTableViewItemEntity) -> Unit) {
        baseTableViewItemAdapter.setOnItemFirstContainerIconClickListener(itemFirstContainerIconClick)
    }

    fun setOnItemClickListener(onItemContainerClick: (IBaseTableViewItemEntity) -> Unit) {
        baseTableViewItemAdapter.setOnItemClickListener(onItemContainerClick)
    }

    /**
     * These overrides only call the ITableScrollView defaults, which keeps them callable directly
     * on this class.
     */
    override fun <T : IBaseTableViewHeaderItemEntity> setHeaderCanLickHideTitles(
        headerTitlesData: ArrayList<IBaseTableViewHeaderItemEntity>,
        isFistCanLick: Boolean,
        onTitleClick: (T) -> Unit
    ) {
        super.setHeaderCanLickHideTitles(headerTitlesData, isFistCanLick, onTitleClick)
    }

    override fun <T : IBaseTableViewHeaderItemEntity> setHeaderIconTitles(
        headerTitlesData: ArrayList<IBaseTableViewHeaderItemEntity>,
        onTitleClick: (T) -> Unit,
        onIconClick: (pos: Int) -> Unit
    ) {
        super.setHeaderIconTitles(headerTitlesData, onTitleClick, onIconClick)
    }

    override fun <T : IBaseTableViewHeaderItemEntity> setHeaderTitles(
        headerTitlesData: ArrayList<IBaseTableViewHeaderItemEntity>,
        onTitleClick: (T) -> Unit
    ) {
        super.setHeaderTitles(headerTitlesData, onTitleClick)
    }

    override fun onFlingChild(view: BaseTableScrollView?, velocityX: Int) {
        super.onFlingChild(view, velocityX)
    }

    override fun onScrollX(velocityX: Int, isFling: Int) {
        super.onScrollX(velocityX, isFling)
    }

    override fun abortScroll() {
        super.abortScroll()
    }

    override fun recycleViewScrollTo(isSmooth: Boolean, x: Int) {
        super.recycleViewScrollTo(isSmooth, x)
    }

    override fun setEmptyView() {
        super.setEmptyView()
    }

    override fun setSuccess() {
        super.setSuccess()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun setEnableLoadMore(enabled: Boolean) {
        super.setEnableLoadMore(enabled)
    }

    override fun setEnableRefresh(enabled: Boolean) {
        super.setEnableRefresh(enabled)
    }

    override fun setNoMoreData(isNoMoreData: Boolean) {
        super.setNoMoreData(isNoMoreData)
    }

    override fun onRefreshLoadMoreListener(
        onRefresh: (RefreshLayout) -> Unit,
        onLoadMore: () -> Unit
    ) {
        super.onRefreshLoadMoreListener(onRefresh, onLoadMore)
    }

    override fun finishLoadMore(state: Int, success: Boolean, noMoreData: Boolean) {
        super.finishLoadMore(state, success, noMoreData)
    }

    override fun finishLoadMore() {
        super.finishLoadMore()
    }

    override fun initRefreshLayout(isCanRefresh: Boolean, isCanLoadMore: Boolean) {
        super.initRefreshLayout(isCanRefresh, isCanLoadMore)
    }

    override fun finishRefresh() {
        super.finishRefresh()
    }

    override fun setEnableFooterFollowWhenLoadFinished(follow: Boolean) {
        super.setEnableFooterFollowWhenLoadFinished(follow)
    }

    override fun onFlingChild(velocityX: Int) {
        super.onFlingChild(velocityX)
    }

    /**
     * Replaces any earlier listener, because only one outside listener is kept.
     */
    fun setRecycleViewScrollListener(onScrolled: RecyclerView.OnScrollListener) {
        this.mOnScrolled = onScrolled
    }

    /**
     * 使用DiffUtil进行精准更新
     * */
    fun updateDataDiff(newItemList: ArrayList<IBaseTableViewItemEntity>, diffCallBack: DiffUtil.Callback) {
        // With no earlier data there is nothing to diff against, so the whole list is set and
        // diffCallBack is ignored.
        if (oldItemData.isEmpty()) {
            setItemListData(newItemList)
            return
        }
        // The diff comes only from diffCallBack, with move detection on; newItemList is used only
        // to refresh oldItemData afterwards.
        Observable.create<DiffUtil.DiffResult> {
            it.onNext(DiffUtil.calculateDiff(diffCallBack, true))
        }.rxComMain().subscribe {
            // Only change notifications are dispatched here and updateData is not called, so the
            // adapter's list must already hold the new rows.
            it.dispatchUpdatesTo(baseTableViewItemAdapter)
            // When the caller passes back the same list object, clear would empty it before
            // addAll, so the copy is skipped.
            if (oldItemData !== newItemList) {
                oldItemData.clear()
                oldItemData.addAll(newItemList)
            }
        }
    }
}
