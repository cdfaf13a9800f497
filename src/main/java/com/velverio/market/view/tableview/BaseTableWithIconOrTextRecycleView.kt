/*
 * Builds a scrollable table widget from a refresh layout, header views, a horizontal header scroll
 * view and a vertical item RecyclerView. Outside edit mode, the init block inflates the binding
 * and reads the refresh, load-more, item height, first-column title, first-column width and
 * clickability flags from styled attributes. It then sets up the refresh layout, the first column
 * and the item adapter before attaching scroll listeners. Horizontal scroll changes on the header
 * scroll view are forwarded to the ITableScrollView handlers, and each vertical scroll of the item
 * list re-applies the header's scrollX. The adapter methods at the end are thin wrappers over the
 * adapter created in initItemAdapter.
 */
package com.velverio.market.view.tableview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevan.comm.base.BaseLoadingEmptyView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.R
import com.velverio.market.databinding.BaseTableviewRecycleviewBinding
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.adapter.BaseTableWithIconOrTextViewItemAdapter
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity
import com.velverio.market.view.tableview.listener.ITableScrollView
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.velverio.market.view.tableview.view.BaseTableScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BaseTableWithIconOrTextRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs),
    View.OnClickListener, ITableScrollView {

    /**
     * Set only outside edit mode; in the layout preview the plain inflate leaves this and the
     * adapter uninitialized, so any member that reads them would throw there.
     */
    lateinit var mBinding: BaseTableviewRecycleviewBinding
    lateinit var baseTableViewItemAdapter: BaseTableWithIconOrTextViewItemAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    var maxScrollX = 0
    /**
     * Optional extra listener: the item list's own listener relays onScrolled and
     * onScrollStateChanged to it after its alignment step, and a later
     * setRecycleViewScrollListener call replaces the earlier one.
     */
    private var mOnScrolled: RecyclerView.OnScrollListener? = null
    var isCanRefresh = true
    private var mFistColumnHeaderName: String? = ""
    private var mIsClickable = true
    var isCanLoadMore = false
    /**
     * The getDimension value of item_height, 0 when the attribute is absent, handed unchanged to
     * the adapter.
     */
    private var mItemHeightDp = 0f
    /**
     * Width read from fist_column_width by getDimension; 0 means the first column keeps its layout
     * width.
     */
    private var mFistColumnWidth = 0f

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.base_tableview_recycleview, this, true)
        } else {
            mBinding = BaseTableviewRecycleviewBinding.c(LayoutInflater.from(context), this, true)
            mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.base_tabview_style, 0, 0)
            isCanRefresh = typedArray.getBoolean(R.styleable.base_tabview_style_is_can_refresh, true)
            isCanLoadMore = typedArray.getBoolean(R.styleable.base_tabview_style_is_can_loadMore, false)
            mItemHeightDp = typedArray.getDimension(R.styleable.base_tabview_style_item_height, 0f)
            mItemHeightDp = typedArray.getDimension(R.styleable.base_tabview_style_item_height, 0f)
            mFistColumnHeaderName = typedArray.getString(R.styleable.base_tabview_style_fist_column_header_name)
            mFistColumnWidth = typedArray.getDimension(R.styleable.base_tabview_style_fist_column_width, 0f)
            mIsClickable = typedArray.getBoolean(R.styleable.base_tabview_style_item_clickable, true)
            typedArray.recycle()
            // The flags go straight to the refresh layout here, and initView passes the same
            // values to initRefreshLayout afterwards.
            mBinding.i.setEnableRefresh(isCanRefresh)
            mBinding.i.setEnableLoadMore(isCanLoadMore)
            // initView creates the adapter, so the adapter wrappers below can only be used once
            // the constructor has finished outside edit mode.
            initView()
            initListener()
        }
    }

    private fun initFirstColumnTitle() {
        // A null or empty attribute keeps whatever text the layout already defines.
        if (!TextUtils.isEmpty(mFistColumnHeaderName)) {
            mBinding.c.text = mFistColumnHeaderName
        }
        if (mFistColumnWidth == 0f) return
        // The float is truncated toward zero, so a width of 120.7 px becomes 120.
        mBinding.j.layoutParams.width = mFistColumnWidth.toInt()
    }

    private fun initItemAdapter() {
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.h.layoutManager = linearLayoutManager
        val viewPool = RecyclerView.RecycledViewPool()
        // Lets the shared pool keep up to 20 spare views of view type 1 instead of RecyclerView's
        // default of 5.
        viewPool.setMaxRecycledViews(1, 20)
        mBinding.h.setRecycledViewPool(viewPool)
        baseTableViewItemAdapter = BaseTableWithIconOrTextViewItemAdapter(this, mItemHeightDp, mIsClickable)
        mBinding.h.adapter = baseTableViewItemAdapter
    }

    private fun initListener() {
        mBinding.l.addOnScrollChange(object : OnScrollChangedListener {
            override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
                onScrollX(x, y)
                // Uses the scroll view's own maxScrollX, so d is hidden exactly when x reaches or
                // passes the right end; with a max of 300, x of 300 hides it and x of 299 shows
                // it.
                val maxScrollX = mBinding.l.maxScrollX
                if (x >= maxScrollX) {
                    mBinding.d.gone()
                } else {
                    mBinding.d.visible()
                }
            }

            override fun onFling(velocityX: Int) {
                onFlingChild(velocityX)
            }

            override fun abort() {
                abortScroll()
            }
        });

        mBinding.h.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every vertical scroll passes the header scroll view's current scrollX to
                // recycleViewScrollTo, with false as the first argument, so rows scrolled into
                // view follow the present horizontal offset.
                recycleViewScrollTo(false, mBinding.l.scrollX)
                mOnScrolled?.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mOnScrolled?.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    private fun initView() {
        initRefreshLayout(isCanRefresh, isCanLoadMore)
        initFirstColumnTitle()
        initItemAdapter()
    }

    override fun getScrollviewHeader(): BaseTableScrollView =
        mBinding.l

    override fun onClick(v: View?) {
    }

    override fun getRecyclerViewHeader(): RecyclerView =
        mBinding.g

    val llHeader: LinearLayout
        get() = mBinding.e

    override fun getRefreshLayout(): SmartRefreshLayout =
        mBinding.i

    override fun getBaseLoadingEmptyView(): BaseLoadingEmptyView =
        mBinding.b

    override fun getRecyclerViewItem(): RecyclerView =
        mBinding.h

/**
 * 适配器的相关操作
 */

    fun addMoveItemLayout(layoutResId: Int): BaseTableWithIconOrTextRecycleView {
        baseTableViewItemAdapter.addMoveItemLayout(layoutResId)
        return this
    }

    /**
     * Hands the list to the adapter's updateData; the parameter is an ArrayList, so callers
     * holding another List type must copy it first.
     */
    fun setItemListData(dataList: ArrayList<IBaseTableViewWithIconOrTextItemEntity>) {
        baseTableViewItemAdapter.updateData(dataList)
    }

    fun setOnItemClickListener(onItemContainerClick: (position: Int, data: IBaseTableViewWithIconOrTextItemEntity) -> Unit) {
        baseTableViewItemAdapter.setOnItemClickListener(onItemContainerClick)
    }

    fun <Entity, Binding> onBind(onBinding: (position: Int, entity: Entity, binding: Binding) -> Unit) {
        // Because of type erasure, the casts to Entity and Binding are unchecked, so wrong type
        // arguments only fail with a ClassCastException where the lambda uses the values; the
        // adapter's first callback argument is dropped.
        baseTableViewItemAdapter.onBind { _, position, entity, binding -> onBinding(position, entity as Entity, binding as Binding) }
    }

    fun notifyItemChanged(itemPosition: Int) {
        if (baseTableViewItemAdapter != null) {
            baseTableViewItemAdapter.notifyItemChanged(itemPosition)
        }
    }

    fun <Binding> addItemFootView(layoutResId: Int, onBind: ((position: Int, binding: Binding) -> Unit)) {
        // The Binding cast is unchecked for the same reason, and the adapter's first callback
        // argument is dropped here too.
        baseTableViewItemAdapter.addFootView(layoutResId) { _, position, binding -> onBind(position, binding as Binding) }
    }

    fun clearFootView() {
        baseTableViewItemAdapter.clearFootView()
    }

    fun addFooter() {
        baseTableViewItemAdapter.addFooter()
    }

    /**
     * True only for the last footerCount positions: with itemCount 12 and footerCount 2, positions
     * 10 and 11 are footers and 9 is not; with no footers, every position gives false.
     */
    fun isFooter(position: Int): Boolean = baseTableViewItemAdapter.run {
        footerCount > 0 && position >= itemCount - footerCount
    }

    fun setRecycleViewScrollListener(onScrolled: RecyclerView.OnScrollListener) {
        this.mOnScrolled = onScrolled
    }

}
