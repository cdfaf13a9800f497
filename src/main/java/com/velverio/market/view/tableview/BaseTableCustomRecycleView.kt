/*
 * Hosts a table with a header row and a list of item rows, and keeps the rows' horizontal offset
 * matched to the header's scroll view. The constructor reads XML attributes and, outside edit
 * mode, builds the item adapter and wires the scroll listeners in that order. Horizontal scroll
 * events from the header scroll view are forwarded to onScrollX, abortScroll and onFlingChild.
 * Each vertical scroll of the item list passes the header's scrollX to recycleViewScrollTo.
 * Callers register layouts and bind callbacks through the chainable methods, set header titles,
 * then push rows with setItemListData.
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
import com.drake.brv.BindingAdapter
import com.evdevan.comm.base.BaseLoadingEmptyView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.velverio.market.R
import com.velverio.market.databinding.BaseTableviewRecycleviewBinding
import com.velverio.market.util.gone
import com.velverio.market.util.setRightDrawable
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.adapter.BaseTableCustomViewItemAdapter
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.velverio.market.view.tableview.listener.ITableScrollView
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.velverio.market.view.tableview.view.BaseTableScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 描述：基础的可复用的真正的二维表格容器
 */
class BaseTableCustomRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs), View.OnClickListener, ITableScrollView {
    /**
     * 最大可滑动的距离 默认0
     */
    var maxScrollX = 0
    /**
     * Vertical manager for the item list, created in initItemAdapter.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Created in initItemAdapter during construction; every add, bind, click and data method
     * delegates to it and would throw if it were used in edit mode, where it is never assigned.
     */
    lateinit var baseTableViewItemAdapter: BaseTableCustomViewItemAdapter
    /**
     * Assigned only outside edit mode; every accessor below reads its child views.
     */
    lateinit var mBinding: BaseTableviewRecycleviewBinding

    /**
     * 是否需要可以下拉刷新 底部正常的成功 失败 空缺省页切换
     */
    var isCanRefresh = true

    /**
     * 设置第一个 标题
     */
    private var mFistColumnHeaderName: String? = ""

    /**
     * 单条Item 高度
     */
    private var mItemHeightDp: Float = 0f

    /**
     * 第一列标题的宽度
     */
    private var mFistColumnWidth = 0f

    /**
     * 可设置 item 的点击 效果
     */
    private var mIsClickable: Boolean = true

    /**
     * 是否需要加载更多 不传的 话默认 false
     */
    var isCanLoadMore: Boolean = false

    /**
     * 第一列是否需要图标
     */
    private var isNeedFirstColumnIcon: Boolean = false

    /**
     * 第一列名字是否加粗
     */
    private var isNeedFirstColumnNameBold: Boolean = false

    /**
     * RecycleView 滚动监听
     */
    private var mOnScrolled: RecyclerView.OnScrollListener? = null


    /**
     * In the layout editor the layout is inflated without binding, attributes or listeners, so the
     * preview shows only the static XML.
     */
    init {
        if (this.isInEditMode) {
            LayoutInflater.from(getContext()).inflate(R.layout.base_tableview_recycleview, this, true)
        } else {
            mBinding = BaseTableviewRecycleviewBinding.c(LayoutInflater.from(getContext()), this, true)
            // Passes the global night-skin flag to the binding once at construction, so a later
            // change to that flag is not reflected here.
            mBinding.setIsNight(BaseConfig.IS_NIGHT_SKIN)
            // 获取自定义属性集合
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.base_tabview_style, 0, 0)
            // Refresh defaults to on and load-more defaults to off when the attribute is absent.
            isCanRefresh = typedArray.getBoolean(R.styleable.base_tabview_style_is_can_refresh, true)
            isCanLoadMore = typedArray.getBoolean(R.styleable.base_tabview_style_is_can_loadMore, false)
            isNeedFirstColumnIcon =
                typedArray.getBoolean(R.styleable.base_tabview_style_is_need_first_column_icon, false)
            isNeedFirstColumnNameBold =
                typedArray.getBoolean(R.styleable.base_tabview_style_is_need_first_column_name_bold, false)
            // getDimension returns the value converted to pixels, so this field holds pixels
            // despite its name, with 0 when the attribute is unset.
            mItemHeightDp = typedArray.getDimension(R.styleable.base_tabview_style_item_height, 0F)
            mItemHeightDp = typedArray.getDimension(R.styleable.base_tabview_style_item_height, 0F)
            mFistColumnHeaderName = typedArray.getString(R.styleable.base_tabview_style_fist_column_header_name)
            mFistColumnWidth = typedArray.getDimension(R.styleable.base_tabview_style_fist_column_width, 0F)
            // Defaults to true, so rows are clickable unless the XML turns it off.
            mIsClickable = typedArray.getBoolean(R.styleable.base_tabview_style_item_clickable, true)
            // Recycling the TypedArray before any further setup keeps it from being read after
            // release.
            typedArray.recycle()
            // The refresh layout is switched on or off straight from the attributes read above;
            // initRefreshLayout also receives both flags.
            mBinding.i.setEnableRefresh(isCanRefresh)
            mBinding.i.setEnableLoadMore(isCanLoadMore)
            // initView must run before initListener because it creates the adapter and layout
            // manager the listeners rely on.
            initView()
            initListener()
        }
    }

    private fun initFirstColumnTitle() {
        // An unset or empty attribute leaves the title text from the layout unchanged.
        if (!TextUtils.isEmpty(mFistColumnHeaderName)) {
            mBinding.c.text = mFistColumnHeaderName
        }
        mFistColumnWidth.apply {
            // A width of 0 means the attribute was not given, so the layout's own width is kept;
            // otherwise, for example, 120.0 px becomes 120.
            if (this == 0f) return@apply
            mBinding.j.layoutParams.width = this.toInt()
        }
    }


    /**
     * RecyclerView
     */
    private fun initItemAdapter() {
        linearLayoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.h.apply recyViewBoth@{
            layoutManager = linearLayoutManager
            val recycledViewPool = RecyclerView.RecycledViewPool()
            // Keeps up to 20 recycled views of view type 1 in a pool private to this list.
            recycledViewPool.setMaxRecycledViews(1, 20)
            setRecycledViewPool(recycledViewPool)
        }
        // The adapter receives this view plus the row height, clickability, first-column width and
        // icon flag, all as read from the attributes.
        baseTableViewItemAdapter = BaseTableCustomViewItemAdapter(
            this,
            mItemHeightDp,
            mIsClickable,
            mFistColumnWidth,
            isNeedFirstColumnIcon
        )
        baseTableViewItemAdapter.isNeedFirstColumnNameBold(isNeedFirstColumnNameBold)
        mBinding.h.adapter = baseTableViewItemAdapter
    }


    /**
     * ScrollView滚动   RecyclerView 滚动时 recycleViewScrollTo 同步滚动
     */
    private fun initListener() {
        // Horizontal movement of the header scroll view drives every row: abort and fling are
        // passed straight on, and each offset change goes to onScrollX.
        mBinding.l.addOnScrollChange(object : OnScrollChangedListener {
            override fun abort() {
                abortScroll()
            }

            override fun onFling(velocityX: Int) {
                onFlingChild(velocityX)
            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                onScrollX(l, t)
                // Reads the header scroll view's own maxScrollX, not this class's maxScrollX
                // property.
                val maxScrollX = mBinding.l.maxScrollX
                // With maxScrollX 300, an offset of 300 hides mBinding.d and 299 shows it again.
                if (l >= maxScrollX) {
                    mBinding.d.gone()
                } else {
                    mBinding.d.visible()
                }
            }
        })
        //recycleViewScrollTo 滚动 其他的 RecycleView
        mBinding.h.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The caller's listener, if any, is notified after the internal handling.
                mOnScrolled?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Rows that scroll into view vertically are realigned to the header's current
                // horizontal offset before the caller's listener runs.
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

    override fun getScrollviewHeader(): BaseTableScrollView {
        return mBinding.l
    }

    override fun getRecyclerViewHeader(): RecyclerView {
        return mBinding.g
    }

    override fun getRecyclerViewItem(): RecyclerView {
        return mBinding.h
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.i
    }

    override fun getBaseLoadingEmptyView(): BaseLoadingEmptyView {
        return mBinding.b
    }

    /**
     * Empty; the view declares itself a click listener but does nothing on click.
     */
    override fun onClick(v: View?) {
    }


    fun getLlHeader(): LinearLayout {
        return mBinding.e
    }

    /** The header row under the property name the US institution section uses. */
    val llHeader: LinearLayout
        /**
         * The JVM getter is renamed because the default name, getLlHeader, would clash with the
         * function above; both return the same view.
         */
        @JvmName("llHeaderView") get() = mBinding.e


    /**
     * 添加 脚部 列表
     */
    fun addFooter() {
        // Footer state lives in the adapter; isFooter reads its footerCount.
        baseTableViewItemAdapter.addFooter()
    }

    /**
     * 清除脚部
     */
    fun clearFootView() {
        baseTableViewItemAdapter.clearFootView()
    }

    fun isFooter(position: Int): Boolean {
        val adapter = baseTableViewItemAdapter
        // With 10 items and 2 footers, positions 8 and 9 are footers; with no footers every
        // position returns false.
        return adapter.footerCount > 0 && position >= adapter.itemCount - adapter.footerCount
    }

    /**
     * 添加可滑动区域的 Item 布局
     */
    fun addMoveItemLayout(viewIdId: Int): BaseTableCustomRecycleView {
        // Returns this so layout registrations can be chained.
        baseTableViewItemAdapter.addMoveItemLayout(viewIdId)
        return this
    }

    /**
     * 添加第一列的 Item 布局
     */
    fun addFirstColumnItemLayout(viewIdId: Int): BaseTableCustomRecycleView {
        baseTableViewItemAdapter.addFirstColumnItemLayout(viewIdId)
        return this
    }


    /**
     * 第一列界面 绑定
     */
    fun <Entity, Binding> onBindFirstColumItemLayout(
        block: (Int, Entity, Binding) -> Unit
    ) {
        // The adapter's first lambda argument is dropped; model and binding are cast unchecked, so
        // a wrong Entity or Binding type fails only where the block uses them.
        baseTableViewItemAdapter.onBindFirstColumItemLayout { _, position, model, binding ->
            block(position, model as Entity, binding as Binding)
        }
    }


    /**
     * 可滑动区域界面 绑定
     */
    fun <Entity, Binding> onBind(
        block: (Int, Entity, Binding) -> Unit
    ) {
        // Same unchecked casting as the first-column binding, but for the scrolling part of each
        // row.
        baseTableViewItemAdapter.onBindMoveItemLayout { _, position, model, binding ->
            block(position, model as Entity, binding as Binding)
        }
    }


    /**
     * 添加 Item 脚部
     */
    fun <Binding> addItemFootView(
        viewId: Int,
        block: (Int, Binding) -> Unit
    ) {
        // Registers footer layout viewId; the binding is cast unchecked to Binding.
        baseTableViewItemAdapter.addFootView(viewId) { _, position, binding ->
            block(position, binding as Binding)
        }
    }

    /**
     * Item 设置点击回调
     */
    fun setOnItemClickListener(onItemContainerClick: (position: Int, item: IBaseTableViewItemEntity?) -> Unit) {
        baseTableViewItemAdapter.setOnItemClickListener(onItemContainerClick)
    }

    /**
     * Item 设置点击回调  第一列 Icon 点击
     */
    fun setOnItemFirstContainerIconClickListener(itemFirstContainerIconClick: (position: Int, item: IBaseTableViewItemEntity?) -> Unit) {
        baseTableViewItemAdapter.setOnItemFirstContainerIconClickListener(itemFirstContainerIconClick)
    }

    /**
     * 设置头部标题
     */
    fun <T : IBaseTableViewHeaderItemEntity> setFirstColumnSortHeaderTitles(
        firstTitleData: IBaseTableViewHeaderItemEntity,
        headerTitleData: ArrayList<IBaseTableViewHeaderItemEntity>,
        onItemContainerClick: (item: T) -> Unit = {}
    ) {
        if (firstTitleData.isCanSort) {
            // The drawable shows sortDir only when this title is the current sort, else -1.
            mBinding.c.setRightDrawable(if (firstTitleData.isCurrentSortSelected) firstTitleData.sortDir else -1)
            mBinding.c.setOnClickListener {
                // Toggles the direction: 0 becomes 1, while 1 or -1 becomes 0.
                firstTitleData.sortDir = if (firstTitleData.sortDir != -1 && firstTitleData.sortDir == 0) 1 else 0
                mBinding.c.setRightDrawable(firstTitleData.sortDir)
                // Clearing every scrolling title to -1 makes the first column the only sorted one.
                for (otherItem in headerTitleData) {
                    otherItem.sortDir = -1
                }
                // The header titles are redrawn only if the header list's adapter is a
                // BindingAdapter; otherwise their stored sortDir is reset but their display is
                // not.
                val bindingAdapter = mBinding.g.adapter as? BindingAdapter
                bindingAdapter?.run {
                    models = headerTitleData
                    notifyDataSetChanged()
                }
                // Unchecked cast: the first title is handed to the callback typed as T.
                onItemContainerClick(firstTitleData as T)
            }
        }
        // A click on any scrolling title clears the first column's direction and icon before the
        // caller is told.
        setHeaderTitles<T>(headerTitleData) { model ->
            if (firstTitleData.isCanSort) {
                firstTitleData.sortDir = -1
                mBinding.c.setRightDrawable(-1)
            }
            onItemContainerClick(model)
        }
    }

    /** The scrolling header's titles; a click on a sortable one hands it over with its new direction. */
    override fun <T : IBaseTableViewHeaderItemEntity> setHeaderTitles(
        scrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>,
        onItemContainerClick: (T) -> Unit
    ) {
        // The same list is passed to setupScrollHeaderAdapter and then assigned as the adapter's
        // models.
        mBinding.g.setupScrollHeaderAdapter(scrollHeaderList, onItemContainerClick).models = scrollHeaderList
    }

    /** As setHeaderTitles, with the titles' icons reporting their column's position. */
    override fun <T : IBaseTableViewHeaderItemEntity> setHeaderIconTitles(
        scrollHeaderList: ArrayList<IBaseTableViewHeaderItemEntity>,
        onItemContainerClick: (T) -> Unit,
        onIconContainerClick: (Int) -> Unit
    ) {
        // The false argument and the icon callback are the only differences from setHeaderTitles.
        mBinding.g.setupScrollHeaderAdapter(scrollHeaderList, onItemContainerClick, false, onIconContainerClick).models = scrollHeaderList
    }

    override fun showLoading() {
        mBinding.b.showLoading()
    }

    override fun setSuccess() {
        mBinding.b.showSuccess()
    }

    override fun setEmptyView() {
        mBinding.b.showEmpty()
    }

    fun setItemListData(itemList: MutableList<IBaseTableViewItemEntity>) {
        // An ArrayList is passed through as is; any other list is copied into a new ArrayList
        // first.
        baseTableViewItemAdapter.updateData(itemList as? ArrayList ?: ArrayList(itemList))
        // Posted so recycleViewScrollTo runs after the update is queued, applying the header's
        // scrollX to the new rows.
        post {
            recycleViewScrollTo(false, getScrollviewHeader().scrollX)
        }
    }

    fun setRecycleViewScrollListener(onScrolled: RecyclerView.OnScrollListener) {
        // Only one external listener is kept; a second call replaces the first.
        this.mOnScrolled = onScrolled
    }

    fun notifyItemChanged(itemPosition: Int) {
        // The lateinit adapter is never null once built, so this check always passes outside edit
        // mode.
        if (baseTableViewItemAdapter != null) {
            baseTableViewItemAdapter.notifyItemChanged(itemPosition)
        }
    }


}
