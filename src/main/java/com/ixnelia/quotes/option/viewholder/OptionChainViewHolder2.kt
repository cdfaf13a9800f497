/*
 * Connects an option-chain screen layout to an OptionChainViewModel2 and keeps the two in step.
 * initView binds the view and registers the LiveData observers and UI listeners, and initData sets
 * the call/put colours and fires the first chain and call/put statistics requests. Chain responses
 * are processed on an IO coroutine and come back through the observers as date tabs, header
 * columns, grouped rows and expanded item lists. Scroll and load-complete callbacks subscribe the
 * codes of the visible rows. Pushed quotes update the view model's call/put maps and redraw the
 * recorded visible range at most once per 200 ms cycle, gated by isRefresh. groupingOpenList,
 * groupingId, listAll and subscribeCodes are shared across these paths, and initView must run
 * before any other method because it sets the lateinit fields.
 */
package com.ixnelia.quotes.option.viewholder

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.drake.brv.utils.getBindingAdapter
import com.drake.net.time.Interval
import com.drake.net.utils.withMain
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.base.PublisherBean
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.DensityUtil
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.service.stockSocket.StockSocketManager
import com.velverio.market.util.gone
import com.velverio.market.util.toDoubleOrDefault
import com.velverio.market.util.toFloatDefault
import com.velverio.market.util.toIntDefault
import com.velverio.market.util.visible
import com.ixnelia.option.core.response.ODSPushItemResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.OptionChainLayoutBinding
import com.ixnelia.quotes.option.bean.OptionChainGroupingEntity
import com.ixnelia.quotes.option.bean.OptionChainItemBean
import com.ixnelia.quotes.option.bean.OptionHeaderBean
import com.ixnelia.quotes.option.bean.OptionItemHashMap
import com.ixnelia.quotes.option.mvvm.OptionChainViewModel2
import com.ixnelia.quotes.option.view.getOptionChainData
import com.ixnelia.quotes.option.view.optioinFormatNumber
import com.ixnelia.quotes.option.view.setClickHorizontalScrollAdapter
import com.ixnelia.quotes.quotes.kv.USOptionsConfig
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A plain holder object rather than a RecyclerView.ViewHolder subclass; every lateinit field below
 * is assigned in initView, so calling any other method first throws
 * UninitializedPropertyAccessException.
 */
class OptionChainViewHolder2 {
    lateinit var context: Context

    lateinit var mViewModel: OptionChainViewModel2

    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Stays null until initView binds the view, so every UI access goes through ?. and silently
     * does nothing before that.
     */
    var mBinding: OptionChainLayoutBinding? = null

    /**
     * The underlying stock's code; it is used for chain requests, the call/put statistics polling,
     * socket subscription and the detail page's optionZGCode.
     */
    lateinit var stockCode: String

    //视图传递过来的参数
    var listType: Int = 0 //列表类型
    /**
     * listMode 1 is the minimal mode: it hides rlHead, keeps several groups open and expands at
     * groupingId, while other values keep only one group.
     */
    var listMode: Int = 0 //列表样式
    var listSort: Int = 0 //列表排序
    var listSize: Int = 0 //列表数量

    //头部数据
    var listHeadData = ArrayList<OptionHeaderBean>()

    /**
     * Per-date grouping entities from the view model; a tab switch copies originalList[g_id] into
     * listAll[0], so it must hold an entry for every tab index.
     */
    var originalList: List<OptionChainGroupingEntity> = mutableListOf()

    //头部处理和列表的数据
    var listAll: MutableList<OptionChainGroupingEntity> = mutableListOf()


    /**
     * Passed to switchRecycler: 0 renders with listType, while 1 and 2 force type 224 and hide the
     * first column.
     */
    var flagType = 0 //0表示原<正股>   1表示全<涨跌> 2...
    var isLandscape: Boolean = false //是否是横屏

    //分组tabs
    var dateList = ArrayList<PublisherBean>()
    /**
     * Index shared by dateList, originalList and groupingOpenList; switchDateList reads
     * dateList[groupingId] directly, so it must stay below dateList.size.
     */
    var groupingId = 0 //数据头  日期分组ID
    var defaultPos = 0 //数据头  日期默认"最近到期日"的位置，默认是第一个

    /**
     * The group header last clicked; it is cleared by setOptionChainConfig, after which
     * handleGroupingItemDatamerge takes its default-expand path.
     */
    var groupingData: OptionChainGroupingEntity? = null

    //点击日期记录 用于刷新 。
    var groupingOpenList = mutableListOf<Int>()

    /**
     * Replaced by each chain response; onUserVisible reuses it to reload the same expiry when
     * nothing is loaded yet.
     */
    var mExpiredate = "0"  // 请求分组日期
    /**
     * Parsed with toIntDefault and passed to getOptionChainData for every pushed quote.
     */
    var mUpdatedate = "0"  // 请求分组更新日期
    /**
     * Comma-joined codes of the visible rows with a leading comma, for example ",A,B" for codes A
     * and B; it is unregistered and rebuilt on every requestSubscribe.
     */
    var subscribeCodes = "" //rds订阅的codes

    var mPCode = ""

    /**
     * This scope is not tied to the lifecycle; notifyItem only uses it to wait and then switches
     * to the main thread for UI work.
     */
    val refreshScope = CoroutineScope(Dispatchers.IO) //定时器携程

    /**
     * Taken from the first chain response only while still 0; after that only updataStockPrice
     * changes it.
     */
    var stockPrice: Float = 0f //记录最新的正股价格

    /**
     * Set during a push batch when any pushed code matches subscribeCodes, and reset before the
     * redraw is scheduled.
     */
    var isMyStockCode = false //定义这个数据为了不要太频繁刷新list

    /**
     * position and positionEnd hold the first visible index and the last visible index plus one,
     * recorded at load completion or when scrolling goes idle.
     */
    var position = 0; //第一个ID
    var positionEnd = 0; //第二个ID

    /**
     * While false, a delayed redraw is already pending, so notifyStockPrice and pushed updates
     * schedule no second one until notifyItem sets it back.
     */
    var isRefresh = true; //刷新  true表示可以刷新

    /**
     * Adapter position of the clicked group header, reused when the items for that group arrive
     * later.
     */
    var expandId = 0

    private var optionStatInterval: Interval? = null


    /**
     * 初始化视图
     * @param view ：是当前ViewHolder代表的view
     * @param context ：activity或者Fragment的上下文
     * @param stockCode ：对应需要展示数据的正股代码
     * @param viewModel ：期权链数据的ViewModel
     */
    fun initView(
        view: View,
        context: Context,
        stockCode: String,
        viewModel: OptionChainViewModel2,
        lifecycleOwner:LifecycleOwner,
        isLandscape: Boolean = false
    ) {
        // The fields must be assigned before initObserver, because the observers are bound to
        // lifecycleOwner and read mViewModel.
        this.context = context
        this.mViewModel = viewModel
        this.stockCode = stockCode
        this.lifecycleOwner = lifecycleOwner
        this.isLandscape = isLandscape
        mBinding = DataBindingUtil.bind(view)
        mBinding?.isNight = BaseConfig.IS_NIGHT_SKIN
        // The binding must exist before initListener, since every listener is attached through
        // mBinding.
        initObserver()
        initListener()
    }

    /**
     * Needs initView first; the date "0" with an empty pcode asks the view model for the default
     * expiry.
     */
    fun initData() {
        mBinding?.apply {
            val redColor = ContextCompat.getColor(context, R.color.jyb_base_color_red)
            val greenColor = ContextCompat.getColor(context, R.color.jyb_base_color_green)

            //美港股换色
            if (AccountUtils.getHZLD(context)) {
                llOptionChainLayoutCall.setBackgroundResource(R.drawable.option_chain_pk_call_red)
                llOptionChainLayoutPut.setBackgroundResource(R.drawable.option_chain_pk_put_green)
                ivOptioinChainLayoutJianTou.setImageResource(R.drawable.optioin_chain_red)
                ivOptioinChainLayoutJianTou2.setImageResource(R.drawable.optioin_chain_green)
                tvOptionChainLayoutCall.setTextColor(redColor)
                tvOptionChainLayoutPut.setTextColor(greenColor)
            } else {
                tvOptionChainLayoutPut.setTextColor(redColor)
                tvOptionChainLayoutCall.setTextColor(greenColor)
                llOptionChainLayoutCall.setBackgroundResource(R.drawable.option_chain_pk_call_green)
                llOptionChainLayoutPut.setBackgroundResource(R.drawable.option_chain_pk_put_red)
                ivOptioinChainLayoutJianTou.setImageResource(R.drawable.optioin_chain_green2)
                ivOptioinChainLayoutJianTou2.setImageResource(R.drawable.optioin_chain_red2)

            }
        }

        // Loading is shown before the request; the chain response then drives the observers, which
        // end in showSuccess or showEmpty.
        mBinding?.included?.showLoading()
        requestOptionChainData(stockCode, "0", "")
        mViewModel.requestOptionPKData(stockCode)
    }

    fun initListener() {

        mBinding?.let { binding ->

            binding.included.setLoadingCompletedListener { _, _ ->
                // 使用ViewTreeObserver 在列表填充后按可见范围订阅
                binding.included.getRecyclerViewItem()?.let { recyclerView ->
                    recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener removes itself so that the visible range is
                                // computed once per load completion and not on every later layout
                                // pass.
                                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                val layoutMgr = recyclerView.layoutManager
                                if (layoutMgr is LinearLayoutManager) {
                                    position = layoutMgr.findFirstVisibleItemPosition()
                                    positionEnd = layoutMgr.findLastVisibleItemPosition()
                                    // Adding one turns the last visible index into an exclusive
                                    // end for the until loop in requestSubscribe; for example,
                                    // visible rows 3 to 10 give 3 and 11. When the last index is 0
                                    // or -1, the end stays as it is and no row codes are
                                    // collected.
                                    if (positionEnd > 0) {
                                        positionEnd += 1
                                    }
                                    requestSubscribe(position, positionEnd, "加载完成")
                                }
                            }
                        }
                    )
                }
            }

            binding.included.setRecycleViewScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Only the idle state re-subscribes, so a fling does not re-register codes
                        // for every frame it passes.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                            val layoutMgr = recyclerView.layoutManager
                            if (layoutMgr is LinearLayoutManager) {
                                position = layoutMgr.findFirstVisibleItemPosition()
                                positionEnd = layoutMgr.findLastVisibleItemPosition()
                                if (positionEnd > 0) {
                                    positionEnd += 1
                                }
                                requestSubscribe(position, positionEnd, "滚动")
                            }
                        }
                    }
                })

            binding.included.setOnGroupingClickListener { groupingPosition, groupingData ->
                if (groupingOpenList.size == 0) {
                    groupingOpenList.add(0, 0)
                }
                groupingId = groupingData.itemGroupPosition
                expandId = groupingPosition
                this@OptionChainViewHolder2.groupingData =
                    groupingData //用于在唯一的一个接口回调<observe> 中调用.
                // An expanded group is being collapsed: its id leaves the open list and the
                // current id falls back to the last one still open. For example, [0,3,5] with 5
                // clicked becomes [0,3] and groupingId 3.
                if (groupingData.isExpand) { //如果当前是展开状态。
                    groupingOpenList.remove(groupingId)
                    //如果当前是集合。 数据默认取第一个。有多个 取最后一个。
                    groupingId = groupingOpenList.lastOrNull() ?: 0
                } else { //如果当前是收起状态的
                    // Adding only when absent keeps each id at most once, so a remove clears it
                    // fully.
                    if (!groupingOpenList.contains(groupingId)) {
                        groupingOpenList.add(groupingId)
                    }
                }

                this@OptionChainViewHolder2.groupingData?.let {
                    if (it.isExpand) {
                        binding.included.expandOrCollapse(expandId, false) //收起
                    } else {
                        // With no cached items, the group's date and pcode are requested; the
                        // result reaches handleGroupingItemDatamerge, which expands the group
                        // using the stored groupingData and expandId.
                        val pCodeList = groupingData.itemList
                        if (pCodeList.isNullOrEmpty()) { //没有进入详情页数据
                            mExpiredate = groupingData.titleGroupName ?: "0"
                            requestOptionChainData(
                                stockCode,
                                groupingData.titleGroupName ?: "0",
                                groupingData.titlepCode ?: ""
                            )
                        } else { //有进入详情页数据
                            binding.included.expandOrCollapse(expandId, true) //展开 onLeftClick
                        }
                    }
                }

                // A collapse can empty the list, so 0 is put back before .last() is read below.
                if (groupingOpenList.isEmpty()) {
                    groupingId = 0
                    groupingOpenList.add(0, groupingId)
                }
                // The bounds check protects dateList from an open id that has no matching tab.
                if (dateList.isNotEmpty() && dateList.size > groupingOpenList.last()) {
                    mPCode = dateList[groupingOpenList.last()].text
                }
                switchDateList(groupingId) //点击之后刷新
                LogUtils.tag("robin").e("groupingOpenList =====$groupingOpenList === ${groupingOpenList.last()} === 点击分组地方=$mPCode")
            }


            binding.included.setOnItemClickListener { _, item ->
                if (!isLandscape) {
                    // Only portrait mode opens the detail page, using the item code as both its
                    // name and its code.
                    val info = ItemBaseInfo().apply {
                        m_name = item.itemCode
                        m_itemcode = item.itemCode
                        optionZGCode = this@OptionChainViewHolder2.stockCode
                        m_type = "P"
                    }
                    MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(
                        context,
                        info
                    )
                }


            }
        }
    }

    fun initObserver() {
        mViewModel.apply {
            // These observers are tied to lifecycleOwner, so they are removed when it is destroyed.
            getOptionChainData().observe(lifecycleOwner) { bean ->//父数据包含item数据
                if (bean == null || bean.stext == null || bean.stext.data == null) {
                    mBinding?.included?.showEmpty()
                    return@observe
                }

                val data = bean.stext.data
                // The empty view appears only when both the new list and the cached listAll are
                // empty; an empty response while rows exist leaves the current list shown.
                if (data.list.isNullOrEmpty() && listAll.isNullOrEmpty()) {
                    mBinding?.included?.showEmpty()
                    return@observe
                }
                LogUtils.tag("robin").e("当前日期=== ${data.expiredate} =正股价${data.xj}== 数量==${data.list.size * 0.5f}")

                val newZhengGuPrice = data.xj.toFloatDefault(0f)
                if (stockPrice == 0f) {
                    stockPrice = newZhengGuPrice
                }

                mExpiredate = data.expiredate.toString()
                mUpdatedate = data.dateUpdate.toString()
                // The item and date processing runs off the main thread on viewModelScope; its
                // results come back through the LiveData observers below.
                viewModelScope.launch(Dispatchers.IO) {
                    //待价格
                    if (data.expiredatelist.isNullOrEmpty()) {
                        handleOptionChainItemChildData(data.expiredate, data.dateUpdate, data.list)
                        handleOptionItemCombinData(
                            stockPrice = stockPrice,
                            pos = groupingId,
                            isList = listMode == 1
                        )
                    } else {
                        // The result is -1 when the current expiry is not in expiredatelist; that
                        // case falls back to the first group.
                        val pos = data.expiredatelist.indexOfFirst {
                            it.d == data.expiredate
                        }.coerceAtLeast(0)
                        defaultPos = pos
                        handleOptionChainItemChildData(data.expiredate, data.dateUpdate, data.list)
                        handlerOptionChainDateList(
                            data.expiredatelist,
                            data.dateUpdate,
                            defaultPos
                        )
                    }
                }
            }


            getListDate().observe(lifecycleOwner) {
                dateList = it
                // An empty date list shows the empty view; a non-empty one builds the tabs and
                // then asks for header columns for the current groupingId.
                if (dateList.isNullOrEmpty()) {
                    mBinding?.included?.showEmpty()
                } else {
                    initDateTabs(dateList)
                    reuqestHandleHeadDataList()
                }
            }

            getListHeadData().observe(lifecycleOwner) {
                listHeadData = it
                mBinding?.included?.setHeadList(it, listType, listMode)
            }


            getOriginalListData().observe(lifecycleOwner) {
                originalList = it
                // The original per-date list is regrouped for the current groupingId.
                handleOptionGroupingList(groupingId)
            }

            getListGroupingData().observe(lifecycleOwner) {
                // The cast matters because listAll is later mutated in place by subList().clear()
                // and by assignment to listAll[0].
                listAll = it as MutableList<OptionChainGroupingEntity>
                mBinding?.included?.apply {
                    // The rows are set first, then the item view type, then the static data is
                    // recombined for the current group, in that order.
                    setItemListData(it, stockPrice, listSize)
                    switchRecycler(flagType) //刷新分组默认视图显示
                    handleOptionItemCombinData(
                        stockPrice,
                        groupingId,
                        listMode == 1
                    ) //刷新分组默认视图静态数据提取
                }

            }


            getOptionChainItemListData().observe(lifecycleOwner) {
                // The merge decides whether to expand or collapse before success is shown.
                handleGroupingItemDatamerge(it)
                mBinding?.included?.showSuccess()
            }

            getOptionPKData().observe(lifecycleOwner) {
                if (it != null && it.stext != null && it.stext.data != null) {
                    // ccjl and pcjl are the call and put totals; a null value counts as 0.
                    val call = it.stext.data.ccjl ?: 0
                    val put = it.stext.data.pcjl ?: 0
                    val sumPk = (call + put).toDouble()

                    mBinding?.tvOptionChainLayoutCallNum?.text =
                        optioinFormatNumber(call.toString().toDoubleOrDefault(0.0))
                    mBinding?.tvOptionChainLayoutPutNum?.text =
                        optioinFormatNumber(put.toString().toDoubleOrDefault(0.0))

                    // A zero total shows "--" and skips the division, leaving the two bars at
                    // their previous weights.
                    if (sumPk == 0.0) {
                        mBinding?.tvOptionChainLayoutRatio?.text = "--"
                    } else {
                        // Each side's share of the total is rounded half-up to whole percent; for
                        // example, call 1 and put 2 give 33.33 and 66.67, shown as "33 : 67".
                        val ratio3 =
                            BigDecimal(((call / sumPk) * 100.0).toString()).setScale(0, RoundingMode.HALF_UP)
                                .toPlainString()
                        val ratio4 =
                            BigDecimal(((put / sumPk) * 100.0).toString()).setScale(0, RoundingMode.HALF_UP)
                                .toPlainString()


                        mBinding?.tvOptionChainLayoutRatio?.text = "$ratio3 : $ratio4"
                        // Each bar is 5 dp tall with width 0 and its percentage as weight, so the
                        // two split the row in proportion.
                        val mDimen5dp = DensityUtil.dip2px(context, 5f)
                        mBinding?.viewOptionChainLayoutRatioCall?.layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                mDimen5dp,
                                ratio3.toFloat()
                            )
                        mBinding?.viewOptionChainLayoutRatioPut?.layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                mDimen5dp,
                                ratio4.toFloat()
                            )
                    }

                    // Every statistics response comes back here and restarts the poll, so the
                    // 5-second wait counts from the latest response.
                    startOptionStatTimer()

                }


            }
        }

    }

    //其它<美股> 动态刷新
    fun notifyStockPrice() {
        // The first call sets the flag and schedules one delayed redraw; calls made before
        // notifyItem runs are dropped, since the price is read at redraw time anyway.
        if (!isRefresh) return
        isRefresh = false
        refreshScope.launch(Dispatchers.IO) {
            notifyItem()
        }
    }

    suspend fun notifyItem() {
        // The 200 ms wait gathers bursts of updates; withMain is needed because this runs on an IO
        // scope while the views must be touched on the main thread.
        delay(200)
        withMain {
            // 分列表动态变化
            updataWindowText(stockCode, stockPrice)
            notifyItemRangeChanged()
            // Resetting the flag on the main thread, after the redraw, re-opens the throttle.
            isRefresh = true
        }
    }


    //分组日期
    fun initDateTabs(dateLists: ArrayList<PublisherBean>) { //默认0是最近
        mBinding?.rcOptionLabel?.apply {
            // Each tab click reports the group id, date, and two code strings, which
            // onGroupingTabSelected uses.
            setClickHorizontalScrollAdapter(
                this, dateLists
            ) { g_id, p_code, d_, pcode ->
                onGroupingTabSelected(g_id, p_code, d_, pcode)
            }.setModels(dateList)
        }

    }

    private fun onGroupingTabSelected(g_id: Int, p_code: String, d_: String, pcode: String) {

        //切换分组的时候
        if (g_id != groupingId) {
            //切换的时候先收起
            mBinding?.included?.expandOrCollapse(0, false, "标签")

            groupingId = g_id
            // Slot 0 must exist here; it is seeded by header clicks and by
            // handleGroupingItemDatamerge.
            groupingOpenList[0] = groupingId //点击切换之后赋值新的 分组ID
            // listAll[0] is the slot that holds the selected date's group, so g_id must be a valid
            // index into originalList.
            listAll[0] = originalList[g_id] //点击切换之后赋值新的数据需要处理的数据
            mBinding?.included?.setItemListData(listAll)
            mBinding?.included?.showLoading() //切换之前的loading动画会被复用所以手动重置一次
            mExpiredate = p_code
            mPCode = pcode
            //获取缓存原始数据
            val optionChainBean = listAll.first().originalList
            // The group's cached originalList decides between a server request and recombining the
            // data locally.
            if (optionChainBean.isNullOrEmpty()) { //如果原始数据为空。
                requestOptionChainData(stockCode, p_code, pcode)
            } else { //如果数据不为空
                mViewModel.handleOptionItemCombinData(
                    stockPrice = stockPrice,
                    pos = groupingId,
                    isList = listMode == 1
                )
            }

        }
    }

    //默认ItemView
    fun switchRecycler(position: Int = 0) {
        flagType = position
        mBinding?.apply {
            when (position) {
                0 -> {
                    // The first column is shown only for listType 225 in the default view.
                    OptionItemHashMap[0]?.isVisible = listType == 225
                    included.refreshHeaderData()
                    included.setRecycleViewType(listType, listMode, position)
                }
                1 -> {
                    OptionItemHashMap[0]?.isVisible = false
                    included.refreshHeaderData()
                    included.setRecycleViewType(224, listMode, position)
                }
                2 -> {
                    OptionItemHashMap[0]?.isVisible = false
                    included.refreshHeaderData()
                    included.setRecycleViewType(224, listMode, position)
                }
            }
        }
    }

    //是否可见
    fun onUserVisible() {
        LogUtils.tag("casey").e("onUserVisible")
        // With rows already loaded, the previous codes, the underlying stock and the statistics
        // poll are re-registered instead of reloading; otherwise the chain for mExpiredate is
        // requested.
        if(listAll.isNotEmpty())
        {
            if (!subscribeCodes.isNullOrEmpty()) {
                mViewModel.registerOptionChainData(arrayListOf(subscribeCodes))
            }
            //<订阅正股>
            requestRdsSubscribe(stockCode)
            // 开始检查期权统计数据
            startOptionStatTimer()
            return
        }
        requestOptionChainData(stockCode, mExpiredate, "")

    }

    fun onUserInvisible() {
        // Type 2 and the underlying's channel type 0 pair with the registrations made in
        // onUserVisible and requestSubscribe.
        mViewModel.unregisterOptionChainData(
            arrayListOf(subscribeCodes),
            2
        )
        //<取消订阅正股>
        requestRdsSubscribe(stockCode, 0)
        // 停止检查期权统计数据
        stopOptionStat()
    }

    //讨好性刷新
    fun notifyDataSetChanged() {
        LogUtils.tag("robin").e("调用列表 刷新====")
        // This redraws every row, unlike notifyItemRangeChanged, which redraws only the recorded
        // visible range.
        mBinding?.included?.getRecyclerViewItem()?.getBindingAdapter()?.notifyDataSetChanged()
    }

    //按列表样式切换头部显示
    fun setListMode() {
        mBinding?.apply {
            when (listMode) {
                0 -> { //标准
                    visible(rlHead)
                }

                1 -> { //极简
                    gone(rlHead)
                }

            }
        }

    }

    fun setOptionChainConfig(
        listType: Int = 0,
        listMode: Int = 0,
        listSort: Int = 0,
        listSize: Int = 0,
        isEventUpdate: Boolean
    ) {
        this.listType = listType
        this.listMode = listMode
        this.listSort = listSort
        this.listSize = listSize
        if (listMode == 0) { //标准模式只保留最后一个展开的分组
            groupingOpenList = groupingOpenList.takeLast(1).toMutableList()
        }
        // Clearing the group makes the next merge expand the default index instead of the last
        // clicked group.
        groupingData = null
        // The included list receives the new settings before the header visibility is updated for
        // listMode.
        mBinding?.included?.setOptionChainConfig(stockCode, listType, listMode, listSort, listSize, isEventUpdate)
        setListMode()
    }

    //切换日期
    fun switchDateList(pos: Int) {
        // All tabs are unchecked before one is checked, so exactly one stays selected; pos must be
        // a valid index.
        dateList.forEach {
            it.isCheck = false
        }
        dateList[pos].isCheck = true
        mBinding?.rcOptionLabel?.adapter?.notifyDataSetChanged()
        mBinding?.rcOptionLabel?.scrollToPosition(pos)
    }

    //手动订阅rds
    fun requestRdsSubscribe(stockCode: String, type: Int = 1) {
        val mgr = StockSocketManager.getInstance(BaseApplication.baseContext)
        // The channel request is sent from inside connect's callback, after the manager's
        // connection step; type 1 is the default used for subscribing.
        mgr.connect { isConnect ->
            mgr.requestItemChannel(
                stockCode,
                type,
                StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST
            )
        }
    }

    fun requestOptionChainData(stockCode: String, date: String, pcode: String) {
        mViewModel.requestOptionChain(stockCode, date, pcode)
    }

    /**
     * 轮询期权链的统计数据
     */
    private fun startOptionStatTimer() {
        // Any running poll is stopped first, so only one interval exists at a time.
        optionStatInterval?.stop()
        // Ticks every 5 seconds after a 5-second delay, and through onlyResumed it ticks only
        // while lifecycleOwner is resumed.
        optionStatInterval = Interval(5, TimeUnit.SECONDS, 5).onlyResumed(lifecycleOwner)
        optionStatInterval?.subscribe {
            mViewModel.requestOptionPKData(stockCode)
        }?.start()
    }

    fun stopOptionStat() {
        optionStatInterval?.stop()
    }

    //按可见范围订阅
    fun requestSubscribe(position: Int, positionEnd: Int, from: String) {

        // The old set is unregistered before rebuilding, so codes that scrolled out of view stop
        // being pushed.
        mViewModel.unregisterOptionChainData(
            arrayListOf(subscribeCodes),
            2
        ) //初始化之后先取消订阅。

        subscribeCodes = ""

        // An index past the end of listAll throws; the catch still registers the codes collected
        // so far.
        try {
            if (positionEnd > position) {
                for (i in position until positionEnd) {
                    if (listAll[i] !is OptionChainGroupingEntity) {//避免点击分组导致多订阅。
                        val itemBean = listAll[i] as OptionChainItemBean
                        subscribeCodes += "," + itemBean.codes  //订阅股票代码
                    }
                }
            }
            mViewModel.registerOptionChainData(arrayListOf(subscribeCodes)) //订阅
        } catch (e: Exception) {
            LogUtils.tag("robin").e("崩溃=== === ${e.message}  ")
            e.printStackTrace()
            mViewModel.registerOptionChainData(arrayListOf(subscribeCodes))
        }
    }

    //刷新顶部指数/PK  按钮窗口化
    fun updataWindowText(stockCode: String, stockPrice: Float) {
        mBinding?.included?.updataWindowText(stockCode, stockPrice)
    }

    //帅选项传递给头部
    fun reuqestHandleHeadDataList(isFromSetting: Boolean = false) {
        if (isFromSetting) {
            groupingOpenList.clear()
            groupingOpenList.add(0, groupingId) //帅选配置刷新默认走一次。
        }
        val filterConfig = USOptionsConfig.savedFilterOptionDBData!!
        mViewModel.setHeadDataList(filterConfig.optionList, groupingId)
    }

    fun handleGroupingItemDatamerge(optionDataList: List<OptionChainItemBean>) { //数据源合并
        // On the first merge the current group is defaultPos, the expiry's position in the
        // response's date list; after that it is the last open group.
        if (groupingOpenList.size == 0) {
            groupingId = defaultPos
            groupingOpenList.add(groupingId)
        } else {
            groupingId = groupingOpenList.last()
        }

        // Minimal mode expands at groupingId, while standard mode always uses 0 because the list
        // is cut to one group below.
        val savedIndex = if (listMode == 1) groupingId else 0
        if (listMode != 1) { //非极简模式时所有分组都要管控。
            // Standard mode keeps only the first entry and resets its visible and expanded flags,
            // so exactly one group is shown.
            if (listAll.isNotEmpty()) { //选项卡
                listAll[0].isVisible = false
                listAll[0].isExpand = false
                if (listAll.size > 1) {
                    listAll.subList(1, listAll.size).clear()
                }
            }
        }
        mBinding?.included?.let {
            // With no clicked group (on first load or after a config change), the default index is
            // expanded and the method returns.
            if (groupingData == null) { //防止空指针
                it.expandOrCollapse(savedIndex, true, "需要展开")
                it.showSuccess()
                return
            }

            if (listMode == 1) {
                this@OptionChainViewHolder2.groupingData?.let { group ->
                    if (!group.isExpand) {
                        val pCodeList = group.itemList
                        // A group with no cached items takes the items that just arrived, so the
                        // next click expands it without a request.
                        if (pCodeList.isNullOrEmpty()) { //没有进入详情页数据
                            group.itemList = optionDataList.toMutableList()
                        }
                        it.expandOrCollapse(expandId, true) //展开 onLeftClick
                    } else {
                        it.expandOrCollapse(expandId, false) //收起
                    }
                }
            }
            it.showSuccess()
        }
    }


    fun updataStockPrice(price: Float, from: String = "") {
        // Only the value is stored; the rows are redrawn later by notifyStockPrice or by a pushed
        // update.
        this.stockPrice = price //更新正股价格;
    }

    fun updataOptionChainItemData(list: List<ODSPushItemResponse.Stext.Data>?) {
        // The call-side and put-side item maps, keyed by option code; each pushed code is applied
        // to both maps, and a miss in either is skipped.
        val mutableMapCall = mViewModel.mutableMapCall
        val mutableMapPut = mViewModel.mutableMapPut
        list?.forEachIndexed { _, data ->
            val code = data.code
            if (code != null) {
                // The check is a substring match on the comma-joined string.
                if (subscribeCodes.contains(code)) {
                    isMyStockCode = true
                }

                mutableMapCall[code]?.data?.getOptionChainData(
                    data.fields?.stockCode,
                    data.fields,
                    true,
                    stockPrice,
                    mUpdatedate.toIntDefault()
                )

                mutableMapPut[code]?.data?.getOptionChainData(
                    data.fields?.stockCode,
                    data.fields,
                    true,
                    stockPrice,
                    mUpdatedate.toIntDefault()
                )
            }
        }

        // A redraw is scheduled only when the batch touched a subscribed code, and it goes through
        // the same isRefresh throttle as notifyStockPrice.
        if (isMyStockCode) { //说明是自己的数据
            isMyStockCode = false
            if (isRefresh) {
                isRefresh = false
                refreshScope.launch(Dispatchers.IO) {
                    notifyItem()
                }
            }
        }
    }

    fun notifyItemRangeChanged(from: String = "") {
        // Only the range recorded at the last idle scroll or load is redrawn, with the end index
        // inclusive.
        mBinding?.included?.notifyItemRangeChanged(position, positionEnd, from)

    }

}
