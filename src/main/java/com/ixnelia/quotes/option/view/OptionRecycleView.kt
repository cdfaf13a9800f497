/*
 * Hosts an option-chain table: a vertical RecyclerView of groups and their rows, horizontally
 * scrolling header strips kept in step with it, and a floating stock-price marker for each group.
 * The list type chooses the adapter: 223 and 225 use typeTAdapter, any other value uses
 * singleAdapter. setItemListData with a price rebuilds one stockWindowList entry per group. Expand
 * and collapse callbacks then record the group's open state and child count, and
 * getTargetPositioin turns that into the row where the price is crossed. Scroll and refresh
 * callbacks move each open group's marker to that row, and scrollToPriceCenter centres the list on
 * it once layout has finished.
 */
package com.ixnelia.quotes.option.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.evdevan.comm.base.BaseLoadingEmptyView
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.velverio.market.module.base.BindingUtils
import com.velverio.market.util.getDp
import com.velverio.market.util.gone
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.listener.OnScrollChangedListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.ItemGroupTitleBinding
import com.ixnelia.quotes.databinding.ItemTGroupTitleBinding
import com.ixnelia.quotes.databinding.OptionTableviewRecycleviewBinding
import com.ixnelia.quotes.option.adapter.BaseOptionChainAdapter
import com.ixnelia.quotes.option.adapter.OptionChainTypeSingleItemAdapter
import com.ixnelia.quotes.option.adapter.OptionChainTypeTItemAdapter2
import com.ixnelia.quotes.option.bean.OptionChainGroupingEntity
import com.ixnelia.quotes.option.bean.OptionChainItemEntity
import com.ixnelia.quotes.option.bean.OptionChainStockWindowBean
import com.ixnelia.quotes.option.bean.OptionHeaderBean
import kotlin.math.max

class OptionRecycleView constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs), OptionTableScrollView {

    lateinit var binding: OptionTableviewRecycleviewBinding
    /**
     * Layout params that setRecycleViewType reuses for the first-column header. Their centring and
     * left-align rules are swapped each time the list type changes.
     */
    lateinit var xqPriceParams: LayoutParams

    var position: Int = 0 //当前列表显示的第一个
    var positionEnd: Int = 0 //当前列表显示的最后一个
    var isCanRefresh: Boolean = true //是否可以刷新
    var isCanLoadMore: Boolean = false   //是否可以加载更多

    /**
     * Only read and written through the isRolling and setRolling overrides.
     */
    private var rolling: Boolean = false
    var listAdapterType: Int = 0  // 223:T型 225:二型 其他:单型
    /**
     * When this is 1, initAirView pushes the marker container down by getDp(35), and every marker
     * translation subtracts that margin.
     */
    var listModeType = 0
    /**
     * Chooses the price test in getTargetPositioin. With 1 it finds the first row priced at or
     * above stockPrice; with any other value it finds the first row priced below it.
     */
    var itemListSort: Int = 0
    private var stockCode: String = ""
    var isEventUpdate: Boolean = false
    /**
     * A value of 0 together with list type 223 shows the left header strip and scrolls it to its
     * end in scrollToPriceCenter.
     */
    private var isAll: Int = 0
    /**
     * When this is 0, initAirView creates no marker views, so every stockWindowList entry has a
     * null layout.
     */
    private var stockPrice: Float = 0f

    var windowMarginTop: Int = 0

    /**
     * Stays 0 until scrollToPriceCenter copies mItemHeightDp into it. The centring offset (height
     * / 2 - itemHeight) uses it.
     */
    var itemHeight: Float = 0f  // item高度

    lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var singleAdapter: OptionChainTypeSingleItemAdapter

    lateinit var typeTAdapter: OptionChainTypeTItemAdapter2

    //滚动完成后回传可见的首尾位置
    var onLoadingCompletedListener: ((Int, Int) -> Unit)? = null

    private var mFistColumnHeaderName: String? = "" //第一列头名称
    private var mFistColumnWidth: Float = 0f        //第一列宽度
    /**
     * Holds what TypedArray.getDimension returned, which is already in pixels.
     */
    private var mItemHeightDp: Float = 0f //item高
    private var mIsClickable: Boolean = true
    private var mOnScrolled: RecyclerView.OnScrollListener? = null

    //各分组的股价浮窗
    var stockWindowList = mutableListOf<OptionChainStockWindowBean>()
    /**
     * Marker text views keyed by group index. updataWindowText writes the same formatted price
     * into each of them.
     */
    var mapTextView: MutableMap<Int, TextView> = mutableMapOf()

    //已展开分组的位置
    var groupingIdList = mutableListOf<Int>()

    // 代理给RecyclerView
    private var adapterSingle: BindingAdapter? = null
    private var adapterT: BindingAdapter? = null

    /**
     * Assigned in init and replaced wholesale by both setItemListData overloads.
     * getTargetPositioin indexes it directly.
     */
    var list: List<OptionChainGroupingEntity>

    fun getAdapterSingle(): BindingAdapter? {
        return adapterSingle
    }

    fun setAdapterSingle(adapter: BindingAdapter?) {
        adapterSingle = adapter
    }

    fun getAdapterT(): BindingAdapter? {
        return adapterT
    }

    fun setAdapterT(adapter: BindingAdapter?) {
        adapterT = adapter
    }

    var mOnGroupingClick: ((m: Int, dataEntity: OptionChainGroupingEntity) -> Unit)? = null

    private fun initFirstColumnTitle() {
        if (!TextUtils.isEmpty(mFistColumnHeaderName)) {
            binding.tvFirstColumnHeader.text = mFistColumnHeaderName
        }
    }

    /**
     * Needs binding, the adapters and linearLayoutManager, so init calls it only after initView.
     */
    private fun initListener() {
        binding.recyclerViewItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Saves the visible range on every scroll-state change. The end is bumped by one,
                // so with rows 3..12 visible positionEnd becomes 13. The bump is skipped while the
                // last visible position is 0 or -1.
                position = linearLayoutManager.findFirstVisibleItemPosition()
                positionEnd = linearLayoutManager.findLastVisibleItemPosition()
                if (positionEnd > 0) {
                    positionEnd += 1
                }
                mOnScrolled?.onScrollStateChanged(recyclerView, newState)
            }

            //收口，联动处理
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll frame so the headers follow the list. Each open group's
                // marker is then re-placed against its crossing row, which may have moved or been
                // detached.
                recycleViewScrollTo(
                    false, binding.scrollviewHeader.scrollX, binding.scrollviewHeaderLeft.scrollX
                )

                mOnScrolled?.onScrolled(recyclerView, dx, dy)
                stockWindowList.forEachIndexed { index, optionChainStockWindowsBean ->
                    if (optionChainStockWindowsBean.isOpen) {
                        val targetPositioin = getTargetPositioin(index, "onScrolled")
                        rollingByToPrice(
                            optionChainStockWindowsBean.linearLayout, targetPositioin, "initListener"
                        )
                    }
                }
            }
        })

        singleAdapter.setGroupingClick { position, dataEntity ->
            mOnGroupingClick?.invoke(position, dataEntity)
        }

        typeTAdapter.setGroupingClick { position, dataEntity ->
            mOnGroupingClick?.invoke(position, dataEntity)
        }

        // BRV reports the second argument as collapsed; it is passed on as isExpand unchanged. The
        // handler for the single-row adapter always tags the event "单型".
        getAdapterSingle()?.onExpand { holder, collapsed ->
            val data = holder.getModel<OptionChainGroupingEntity>()
            val dataBinding = holder.getBinding<ItemGroupTitleBinding>()
            // 记录“展开/折叠”状态
            onExpandClickListener(
                view = dataBinding.b,
                modelPosition = holder.modelPosition,
                isExpand = collapsed,
                data = data,
                from = "单型"
            )
        }

        getAdapterT()?.onExpand { holder, collapsed ->
            val data = holder.getModel<OptionChainGroupingEntity>()
            val dataBinding = holder.getBinding<ItemTGroupTitleBinding>()
            // The from label only describes the event. With the T adapter, types other than 225
            // and 223 are labelled "在T中的单型".
            val from = when (listAdapterType) {
                225 -> {
                    "二型"
                }

                223 -> {
                    "T型"

                }

                else -> {
                    "在T中的单型"
                }
            }

            onExpandClickListener(
                view = dataBinding.b,
                modelPosition = holder.modelPosition,
                isExpand = collapsed,
                data = data,
                from = from
            )
        }

        binding.scrollviewHeaderLeft.addOnScrollChange(object : OnScrollChangedListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                onLeftScrollX(l, t)
            }

            override fun onFling(v: Int) {
                onFlingChildLeft(v)
            }

            override fun abort() {
                abortScroll()
            }
        })

        binding.scrollviewHeader.addOnScrollChange(object : OnScrollChangedListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                onScrollX(l, t)
            }

            override fun onFling(v: Int) {
                onFlingChild(v)
            }

            override fun abort() {
                abortScroll()
            }

        })
    }

    /**
     * Types 223 and 225 map to the T adapter here; every other type gets the single-row adapter.
     */
    fun getAdapter(): BaseOptionChainAdapter {
        if (listAdapterType != 223 && listAdapterType != 225) {
            return singleAdapter
        }
        return typeTAdapter
    }

    init {
        // The layout preview inflates the raw layout only. In that case binding, the adapters and
        // the listeners stay uninitialised, so no other method may run there.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.option_tableview_recycleview, this, true)
        } else {
            binding = OptionTableviewRecycleviewBinding.inflate(LayoutInflater.from(context), this, true)
            binding.isNight = BaseConfig.IS_NIGHT_SKIN
            // Reads item height, first-column width and title, clickability and refresh flags from
            // the XML attributes. The defaults are used when an attribute is absent.
            val array = context.obtainStyledAttributes(attrs, R.styleable.base_tabview_style, 0, 0)
            isCanRefresh = array.getBoolean(R.styleable.base_tabview_style_is_can_refresh, true)
            isCanLoadMore = array.getBoolean(R.styleable.base_tabview_style_is_can_loadMore, false)
            mItemHeightDp = array.getDimension(R.styleable.base_tabview_style_item_height, 0f)
            mFistColumnHeaderName =
                array.getString(R.styleable.base_tabview_style_fist_column_header_name)
            mFistColumnWidth =
                array.getDimension(R.styleable.base_tabview_style_fist_column_width, 0f)
            mIsClickable = array.getBoolean(R.styleable.base_tabview_style_item_clickable, true)
            array.recycle()
            initView()
            initListener()
        }

        // Runs in both branches so list is never unset.
        list = arrayListOf()
    }

    fun setOnItemClickListener(onItemContainerClick: ((position: Int, dataEntity: OptionChainItemEntity) -> Unit)) {
        // Both adapters get the same listener, so clicks keep working after setRecycleViewType
        // switches adapters.
        singleAdapter.setOnItemClickListener(onItemContainerClick)
        typeTAdapter.setOnItemClickListener(onItemContainerClick)
    }

    /**
     * 展开或折叠指定分组
     */
    fun expandOrCollapse(id: Int, isExpand: Boolean, from: String = "") {
        // Acts on whatever adapter is attached to the RecyclerView, not on getAdapter(). Nothing
        // happens when no adapter is attached. Any exception is logged under "chainlog" and
        // swallowed.
        try {
            val recyclerViewItem = getRecyclerViewItem()
            if (recyclerViewItem.bindingAdapter != null) {
                if (isExpand) {
                    getRecyclerViewItem().bindingAdapter?.expand(id, false)
                } else {
                    getRecyclerViewItem().bindingAdapter?.collapse(id)
                }
            }
        } catch (e: Exception) {
            LogUtils.tag("chainlog").e("崩溃 ============================" + e.message + "====")
            e.printStackTrace()
        }
    }

    /**
     * Counts rows before group index: one header per earlier group plus the itemSize of each
     * earlier open group. The result is offset by the first matching row inside this group's
     * itemList. Example: with index 2, group 0 open with 5 rows and group 1 closed, itemIndex is
     * 7. A match at child 3 gives 7 + 1 + 3 = 11.
     */
    fun getTargetPositioin(index: Int, from: String): Int {
        //之前已展开分组的条目
        var headerSize = 0
        val subList = stockWindowList.take(index)
        subList.forEach {
            headerSize += if (it.isOpen) it.itemSize else 0
        }
        val itemIndex = index + headerSize  // 小计之前的条目数量
        var positioin: Int = -1
        // An out-of-range itemIndex or any other exception is logged and leaves positioin at -1.
        try {
            //获取跨过股价的第一个位置
            positioin = list[itemIndex].itemList.indexOfFirst {
                if (itemListSort == 1) toDoubleOrDefault(it.price, 0.0) >= stockPrice
                else toDoubleOrDefault(it.price, 0.0) < stockPrice
            }
        } catch (e: Exception) {
            LogUtils.tag("chainlog").e("崩溃====" + e.message)
            e.printStackTrace()
        }
        var targetPositioin = -1
        // A match at child 0 or no match both give -1. Callers treat any value of 0 or less as
        // "hide the marker".
        if (positioin > 0) {
            targetPositioin = itemIndex + 1 + positioin
        }
        if (from == "onScrolled") {
        }
        return targetPositioin
    }

    /**
     * Indexes stockWindowList by data.itemGroupPosition. initAirView must therefore have run for
     * the current list, or the lookup throws.
     */
    fun onExpandClickListener(
        view: View? = null, modelPosition: Int, isExpand: Boolean, data: OptionChainGroupingEntity, from: String
    ) {
        val stockWindos = stockWindowList[data.itemGroupPosition]
        val positioin: Int = data.itemGroupPosition
        stockWindos.isOpen = isExpand
        if (!isExpand) {   //合并
            // Collapsing zeroes itemSize so later groups' targets stop counting these rows. It
            // also hides the marker and the passed view.
            groupingIdList.remove(positioin)
            stockWindos.itemSize = 0
            gone(stockWindos.linearLayout)
            view?.let { gone(it) }
        } else {  //展开
            // Removing and re-adding moves the group to the end of groupingIdList.
            // scrollToPriceCenter relies on this, because it centres on the last entry, the most
            // recently expanded group.
            if (groupingIdList.contains(positioin)) {
                groupingIdList.remove(positioin)
            }
            groupingIdList.add(positioin)
            stockWindos.itemSize = data.itemList.size
            handleTagOrListModeExpanded(data, stockWindos)
        }
        data.isExpand = isExpand
    }

    /**
     * 展开
     */
    fun handleTagOrListModeExpanded(
        data: OptionChainGroupingEntity, windosBean: OptionChainStockWindowBean
    ) {
        // After the marker is shown and placed, the list is scrolled so the crossing row sits
        // mid-screen. The new visible range is then reported. Unlike the scroll listener, this
        // positionEnd is not bumped by one.
        val positioin = data.itemGroupPosition
        val targetPositioin = getTargetPositioin(positioin, "onExpand-GlobalLayoutListener")
        visible(windosBean.linearLayout)
        rollingByToPrice(windosBean.linearLayout, targetPositioin, "onExpandClickListener")
        linearLayoutManager.scrollToPositionWithOffset(
            targetPositioin, (getRecyclerViewItem().height / 2 - itemHeight).toInt()
        )
        position = linearLayoutManager.findFirstVisibleItemPosition()
        positionEnd = linearLayoutManager.findLastVisibleItemPosition()
        onLoadingCompletedListener?.invoke(position, positionEnd)
    }

    /**
     * 展开时跟随股价移动
     */
    fun rollingByToPrice(relatlayout: View?, targetPosition: Int, from: String = "") {
        // The marker is shown only when the target row is currently laid out. A target of 0 or
        // less, or a row that is off-screen, hides it. Example: if the row top is 400 px and
        // getDp(22) gives 66, translationY is 400 - 33 - windowMarginTop.
        if (relatlayout != null) {
            if (targetPosition > 0) {
                val targetY = linearLayoutManager.findViewByPosition(targetPosition)?.top
                if (targetY != null) {
                    val targetDimen = targetY - getDp(22) * 0.5f
                    visible(relatlayout)
                    relatlayout.translationY = targetDimen - windowMarginTop
                } else {
                    gone(relatlayout)
                }
            } else {
                gone(relatlayout)
            }
        }
    }

    /**
     * 刷新列表
     */
    fun notifyItemRangeChanged(position: Int, positionEnd: Int, from: String) {
        // The parameter is shadowed so it can be clamped. Example: position 10, positionEnd 25 and
        // itemCount 25 clamp to 24 and refresh 15 rows. With no adapter, itemCount is 0, which
        // still triggers the clamp. A positionEnd of 0 or less refreshes nothing, but markers are
        // still re-placed.
        var positionEnd = positionEnd
        if (positionEnd > 0) {
            val acquireAdapterBindingAdapter = this.getRecyclerViewItem()
            val itemCount: Int =
                if (acquireAdapterBindingAdapter.bindingAdapter == null) 0 else (acquireAdapterBindingAdapter.bindingAdapter)!!.itemCount
            if (itemCount <= positionEnd) {
                positionEnd = positionEnd - 1
            }
            (acquireAdapterBindingAdapter.bindingAdapter)?.notifyItemRangeChanged(
                position, positionEnd - position + 1
            )
        }
        //刷新后的时候
        stockWindowList.forEachIndexed { index, optionChainStockWindowsBean ->
            if (optionChainStockWindowsBean.isOpen) {
                val targetPositioin = getTargetPositioin(index, "onScrolled")
                rollingByToPrice(
                    optionChainStockWindowsBean.linearLayout, targetPositioin, "notifyItemRangeChanged"
                )
            }
        }
    }

    private fun initView() {
        // initAdapter runs here before the list gets its layout manager. Both adapters must exist
        // before setAdapterT and setAdapterSingle read their BindingAdapters.
        initRefreshLayout(false, false)
        initFirstColumnTitle()
        initAdapter()
        xqPriceParams = LayoutParams(getDp(60), getDp(35))

        val getScrollviewHeader = getScrollviewHeader()
        getScrollviewHeader.setOverScrollMode(OVER_SCROLL_NEVER)

        val getScrollviewHeaderLeft = getScrollviewHeaderLeft()
        getScrollviewHeaderLeft.setOverScrollMode(OVER_SCROLL_NEVER)

        //开启RecycleView
        val recyclerViewItem = this.getRecyclerViewItem()
        recyclerViewItem.linear(RecyclerView.VERTICAL)
        // Disabling animations means rebinding does not animate rows, which the per-frame marker
        // placement reads by top.
        recyclerViewItem.itemAnimator = null
        // The cast relies on linear() having just installed a LinearLayoutManager.
        linearLayoutManager = recyclerViewItem.layoutManager as LinearLayoutManager
        typeTAdapter = OptionChainTypeTItemAdapter2(
            context, this, mItemHeightDp, mIsClickable
        )

        singleAdapter = OptionChainTypeSingleItemAdapter(
            context, this, mItemHeightDp, mIsClickable
        )

        setAdapterT(typeTAdapter.getAdapter())
        setAdapterSingle(singleAdapter.getAdapter())
    }

    //复用池配置
    fun initAdapter() {
        val acquireAdapterBindingAdapter = this.getRecyclerViewItem()

        // Keeps up to 15 off-screen views cached before they go to the shared pool.
        acquireAdapterBindingAdapter.setItemViewCacheSize(15)
        acquireAdapterBindingAdapter.itemAnimator = null

        // Pool caps are keyed by layout resource ids: 20 for each group-title layout, 40 for each
        // row layout. They only take effect for view types that equal those ids.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        recycledViewPool.setMaxRecycledViews(R.layout.item_t_group_title, 20);
        recycledViewPool.setMaxRecycledViews(R.layout.item_group_title, 20);
        recycledViewPool.setMaxRecycledViews(R.layout.item_two_group_title, 20);

        recycledViewPool.setMaxRecycledViews(R.layout.option_type_t_item2, 40);
        recycledViewPool.setMaxRecycledViews(R.layout.option_two_item, 40);
        recycledViewPool.setMaxRecycledViews(R.layout.option_rv_only_item, 40);

        acquireAdapterBindingAdapter.setRecycledViewPool(recycledViewPool)
    }

    //为每个分组创建股价浮窗
    fun initAirView() {
        // Clears all previous markers and state, so every group starts collapsed in
        // groupingIdList. Each new bean copies the group's own isExpand flag.
        groupingIdList.clear()
        stockWindowList.clear()
        binding.stockWindowContainer.removeAllViews()
        windowMarginTop = 0
        if (listModeType == 1) {
            windowMarginTop = getDp(35)
        }
        BindingUtils.setMargin(binding.stockWindowContainer, 0, windowMarginTop, 0, 0)

        list.forEachIndexed { index, optionChainGroupingEntity ->
            var relatedView: RelativeLayout? = null

            if (stockPrice != 0f) {
                val priceItem =
                    ReportBase.formatPrice(stockCode, stockPrice)
                val stockPriceWindowView = getStockPriceWindowTextView(context, priceItem)
                relatedView = getStockPriceWindowView(context, stockPriceWindowView)
                gone(relatedView)
                mapTextView[index] = stockPriceWindowView
                binding.stockWindowContainer.addView(relatedView)
            }

            // One bean per group, even when no view was made, so stockWindowList indices line up
            // with group indices.
            stockWindowList.add(
                index, OptionChainStockWindowBean(
                    optionChainGroupingEntity.isExpand, 0, relatedView
                )
            )
        }
    }

    /**
     * 滚动到股价中心
     */
    fun scrollToPriceCenter() {
        // On an empty list nothing happens, and onLoadingCompletedListener is not called.
        if (list.isNotEmpty()) {
            itemHeight = mItemHeightDp
            if (isAll == 0 && listAdapterType == 223) {
                replaceWindowTextView(mapTextView, true)
            } else {
                replaceWindowTextView(mapTextView, false)
            }
            // The listener waits for the next layout pass so that header child widths and the list
            // height are real. It removes itself, so each call centres once.
            val listener: ViewTreeObserver.OnGlobalLayoutListener =
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val headeRightWidth = getScrollviewHeader().childWidth
                        val headerLeftWidth = getScrollviewHeaderLeft().childWidth
                        if (isAll == 0 && listAdapterType == 223) {
                            // The T layout with isAll 0 scrolls the left strip to the larger of
                            // the two header child widths. Every other layout resets the right
                            // strip to 0.
                            getScrollviewHeaderLeft().scrollTo(
                                max(headerLeftWidth, headeRightWidth), 0
                            )
                        } else {
                            getScrollviewHeader().scrollTo(0, 0)
                        }

                        recycleViewScrollTo(
                            false,
                            binding.scrollviewHeader.scrollX,
                            binding.scrollviewHeaderLeft.scrollX
                        )

                        position = linearLayoutManager.findFirstVisibleItemPosition()
                        positionEnd = linearLayoutManager.findLastVisibleItemPosition()
                        if (positionEnd > 0) {
                            positionEnd += 1
                        }
                        // With no expanded group, group 0 is used. A target of -1 then hands
                        // scrollToPositionWithOffset a negative position.
                        var headerSize = 0
                        var name1 = headerSize
                        if (groupingIdList.size != 0) {
                            name1 = groupingIdList.last()
                        }
                        val targetPositioin = getTargetPositioin(name1, "scrollToPriceCenter")
                        //正中心
                        linearLayoutManager.scrollToPositionWithOffset(
                            targetPositioin, (getRecyclerViewItem().height / 2 - itemHeight).toInt()
                        )
                        getRecyclerViewItem().viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // 滚动完毕后回调
                        onLoadingCompletedListener?.invoke(position, positionEnd)
                    }
                }
            getRecyclerViewItem().viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    fun refreshHeaderData() {
        getRecyclerViewHeader().adapter?.notifyDataSetChanged()
        getRecyclerViewHeaderLeft().adapter?.notifyDataSetChanged()
    }

    fun updataWindowText(stockCode: String, stockPrice: Float) {
        this.stockPrice = stockPrice
        // The stockCode argument is used only for formatting and is not stored in the field.
        getAdapter().updateStockPrice(stockPrice)
        mapTextView.forEach {
            val priceItem = ReportBase.formatPrice(stockCode, stockPrice)
            it.value.text = priceItem
        }
    }

    /**
     * 设置 头部列表数据
     */
    fun setHeadList(
        scrollHeaderList: ArrayList<OptionHeaderBean>, listType: Int, listMode: Int
    ) {
        listAdapterType = listType
        listModeType = listMode
        // Same rule as in scrollToPriceCenter: only type 223 with isAll 0 shows the left header
        // strip.
        if (isAll == 0 && listType == 223) {
            visible(binding.scrollviewHeaderLeft)
        } else {
            gone(binding.scrollviewHeaderLeft)
        }
        getScrollviewHeaderLeft().setMaxScrollX(0)
        getScrollviewHeader().setMaxScrollX(0)
        setHeaderTitles<OptionHeaderBean>(scrollHeaderList)
    }

    /**
     * 设置 列表数据和股价
     */
    fun setItemListData(
        itemList: List<OptionChainGroupingEntity>, stockPrice: Float, itemListSize: Int
    ) {
        // itemListSize is not read. This overload rebuilds the markers but does not update the
        // adapters. The one-argument overload or setRecycleViewType does that.
        list = itemList
        this.stockPrice = stockPrice
        initAirView()
    }

    fun setItemListData(itemList: List<OptionChainGroupingEntity>) {
        list = itemList
        // Hides every marker before rebinding. They reappear only through later scroll, refresh or
        // expand placement.
        stockWindowList.forEach {
            gone(it.linearLayout)
        }
        when (listAdapterType) {
            223 -> {
                typeTAdapter.updateAllData(list, stockPrice, 223, isAll)
            }

            225 -> {
                typeTAdapter.updateAllData(list, stockPrice, 225, isAll)
            }

            else -> {
                // The single-row adapter is always given type 223 here, matching
                // setRecycleViewType.
                singleAdapter.updateAllData(list, stockPrice, 223, isAll)
            }
        }
        val acquireAdapterBindingAdapter = this.getRecyclerViewItem()
        // The !! requires an adapter to be attached already, which setRecycleViewType does.
        acquireAdapterBindingAdapter.bindingAdapter!!.notifyDataSetChanged()
    }

    fun setLoadingCompletedListener(onLoadingCompletedListener: (Int, Int) -> Unit) {
        this.onLoadingCompletedListener = onLoadingCompletedListener
    }


    fun setOnGroupingClickListener(onGroupingClick: ((m: Int, dataEntity: OptionChainGroupingEntity) -> Unit)) {
        mOnGroupingClick = onGroupingClick
    }

    /**
     * 设置列表样式
     *  listType: 223 T型, 225 二型, 其他为单型
     *  isAll: 为 0 且是T型时显示左侧头部
     */
    fun setRecycleViewType(listType: Int, listMode: Int, isAll: Int) {
        listAdapterType = listType
        listModeType = listMode
        this.isAll = isAll

        val getRecyclerViewItem = getRecyclerViewItem()
        // Scrolling is stopped before the adapter is swapped, so no fling keeps running against
        // the old row layout.
        getRecyclerViewItem.stopScroll()
        abortScroll()

        when (listAdapterType) {
            225 -> {
                xqPriceParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                xqPriceParams.addRule(ALIGN_PARENT_LEFT)
                binding.tvFirstColumnHeader.layoutParams = xqPriceParams
                gone(binding.scrollviewHeaderLeft)
                // adapterT and adapterSingle are set in initView, so the !! holds once init has
                // run outside edit mode.
                getRecyclerViewItem().setAdapter(adapterT!!)
                typeTAdapter.updateAllData(list, stockPrice, 225, isAll)
            }

            223 -> {
                xqPriceParams.removeRule(ALIGN_PARENT_LEFT)
                xqPriceParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                binding.tvFirstColumnHeader.layoutParams = xqPriceParams
                visible(binding.scrollviewHeaderLeft)
                getRecyclerViewItem().setAdapter(adapterT!!)
                typeTAdapter.updateAllData(list, stockPrice, 223, isAll)
            }

            else -> {
                xqPriceParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                xqPriceParams.addRule(ALIGN_PARENT_LEFT)
                binding.tvFirstColumnHeader.layoutParams = xqPriceParams
                gone(binding.scrollviewHeaderLeft)
                getRecyclerViewItem().setAdapter(adapterSingle)
                singleAdapter.updateAllData(list, stockPrice, 223, isAll)

            }
        }
        // Always recentres after a type change. This uses the current list, price and
        // groupingIdList.
        scrollToPriceCenter()
    }

    /**
     * 设置TableView参配置
     */
    fun setOptionChainConfig(
        stockCode: String,
        listType: Int = 0,
        listMode: Int = 0,
        listSort: Int = 0,
        listSize: Int = 0,
        isEventUpdate: Boolean
    ) {
        // Only stores settings. listSize is not kept, and itemListSort takes effect on the next
        // getTargetPositioin call.
        this.stockCode = stockCode
        listAdapterType = listType
        listModeType = listMode
        itemListSort = listSort
        this.isEventUpdate = isEventUpdate
    }

    /**
     * 设置RecycleView监听事件
     */
    fun setRecycleViewScrollListener(onScrolled: RecyclerView.OnScrollListener) {
        this.mOnScrolled = onScrolled
    }

    override fun getScrollviewHeader(): BaseTableScrollView2 {
        return binding.scrollviewHeader
    }

    override fun getScrollviewHeaderLeft(): BaseTableScrollViewLeft {
        return binding.scrollviewHeaderLeft
    }

    override fun getRecyclerViewHeader(): RecyclerView {
        return binding.recyclerViewHeader
    }

    override fun getRecyclerViewHeaderLeft(): RecyclerView {
        return binding.recyclerViewHeaderLeft
    }

    override fun getRecyclerViewItem(): RecyclerView {
        return binding.recyclerViewItem
    }

    override fun setRolling(isRolling: Boolean) {
        this.rolling = isRolling
    }

    override fun isRolling(): Boolean {
        return rolling
    }

    override fun showLoading() {
        super.showLoading()
        // INVISIBLE keeps the header's space during loading. The empty state uses gone instead and
        // removes it from layout.
        binding.headerView.visibility = INVISIBLE
        getRecyclerViewItem().visibility = INVISIBLE
    }

    override fun showEmpty() {
        super.showEmpty()
        gone(binding.headerView)
        getRecyclerViewItem().visibility = INVISIBLE
    }

    override fun showSuccess() {
        super.showSuccess()
        visible(binding.headerView)
        visible(getRecyclerViewItem())
    }

    override fun getBaseLoadingEmptyView(): BaseLoadingEmptyView = binding.loadingEmptyView

    override fun getRefreshLayout(): SmartRefreshLayout = binding.refreshLayout
}
