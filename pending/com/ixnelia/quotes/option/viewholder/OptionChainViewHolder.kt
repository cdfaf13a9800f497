/*
 * Drives an option chain screen for one underlying stock. initView stores its collaborators, binds
 * the layout, registers LiveData observers on the OptionChainViewModel and installs listeners, and
 * must run before any other method because most fields are lateinit. initData then requests the
 * chain and the call/put ratio data. Results return through the view model's date-list, header,
 * grouping and item LiveData into listAll, dateList and listHeadData, which are pushed into
 * binding.f. Visible rows drive socket subscriptions through subscribeCodes, and pushed quotes
 * trigger a 200 ms debounced redraw gated by isRefresh, while groupingId, groupingOpenList,
 * expandId and groupingData track the open expiry group across clicks and merges.
 */
package com.ixnelia.quotes.option.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apkfuns.logutils.LogUtils
import com.drake.brv.utils.bindingAdapter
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
import com.ixnelia.quotes.option.bean.OptionChainDataBean
import com.ixnelia.quotes.option.bean.OptionChainGroupingEntity
import com.ixnelia.quotes.option.bean.OptionChainItemBean
import com.ixnelia.quotes.option.bean.OptionChainItemEntity
import com.ixnelia.quotes.option.bean.OptionChainPkEntity
import com.ixnelia.quotes.option.bean.OptionHeaderBean
import com.ixnelia.quotes.option.bean.OptionItemHashMap
import com.ixnelia.quotes.option.mvvm.OptionChainViewModel
import com.ixnelia.quotes.option.view.getOptionChainData
import com.ixnelia.quotes.option.view.optioinFormatNumber
import com.ixnelia.quotes.option.view.setClickHorizontalScrollAdapter
import com.ixnelia.quotes.quotes.kv.USOptionsConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class OptionChainViewHolder {
    /**
     * Holds the running ratio poll so that startOptionStatTimer can stop it before replacing it,
     * and stopOptionStat can stop it.
     */
    private var optionStatInterval: Interval? = null
    var mBinding: OptionChainLayoutBinding? = null
    var listHeadData: ArrayList<OptionHeaderBean> = ArrayList()
    var listAll: ArrayList<OptionChainGroupingEntity> = ArrayList()
    var dateList: ArrayList<PublisherBean> = ArrayList()

    /**
     * Index in the response's expiry list of the response's own expiry.
     * handleGroupingItemDatamerge uses it as the group to open when groupingOpenList is empty.
     */
    var defaultPos: Int = 0
    /**
     * Group positions in the order they were opened, and the last element is read as the current
     * group. The date-tab click overwrites index 0, so that click needs the list to hold at least
     * one entry.
     */
    var groupingOpenList: MutableList<Int> = mutableListOf()

    /**
     * Last position passed to switchRecycler. The grouping observer replays it after new groups
     * arrive.
     */
    var flagType: Int = 0
    var listType: Int = 0
    var listMode: Int = 0
    var listSort: Int = 0
    var listSize: Int = 0
    /**
     * First and last visible adapter positions from the last idle scroll. They bound both the
     * subscription range and notifyItemRangeChanged.
     */
    var position = 0
    var positionEnd = 0
    /**
     * Expiry date sent with chain requests. "0" is the value sent on the first load and the
     * fallback for a group with no title.
     */
    var mExpiredate: String = "0"
    var mUpdatedate: String = "0"

    /**
     * Comma-prefixed codes of the visible rows. The same string is passed to unregister before it
     * is rebuilt.
     */
    var subscribeCodes: String = ""

    var isLandscape: Boolean = false
    var isMyStockCode: Boolean = false
    lateinit var stockCode: String
    lateinit var context: Context
    lateinit var mViewModel: OptionChainViewModel
    var stockPrice = 0F
    lateinit var lifecycleOwner: LifecycleOwner
    var groupingId: Int = 0
    var mPCode: String = ""
    var expandId = 0
    var groupingData: OptionChainGroupingEntity? = null
    /**
     * Plain IO scope that is not tied to lifecycleOwner, so launched refreshes are not cancelled
     * with the screen.
     */
    val refreshScope = CoroutineScope(Dispatchers.IO)
    /**
     * True while no redraw is pending. It is cleared when a redraw is scheduled and set again on
     * the main thread inside notifyItem, so a burst of pushes inside the 200 ms window yields one
     * redraw.
     */
    var isRefresh = true
    /**
     * Each tick re-requests the ratio data. The Interval is built with a 5-second period and
     * 5-second initial delay, and onlyResumed links ticking to the owner's resumed state.
     */
    private fun startOptionStatTimer() {
        // Every ratio response calls this method, including responses triggered by the timer
        // itself. Stopping first keeps a single timer alive, so each response restarts the
        // 5-second wait instead of stacking timers.
        optionStatInterval?.stop()
        optionStatInterval = Interval(5, TimeUnit.SECONDS, 5).onlyResumed(lifecycleOwner)
        optionStatInterval
            ?.subscribe { mViewModel.requestOptionPKData(stockCode) }
            ?.start()
    }

    /**
     * Runs off the main thread after a 200 ms wait. It then switches to main to hand f the latest
     * stockPrice, redraw the visible range and reopen the isRefresh gate.
     */
    suspend fun notifyItem() {
        delay(200)
        withMain {
            mBinding?.f?.updataWindowText(stockCode, stockPrice)
            notifyItemRangeChanged()
            isRefresh = true
        }
    }

    /**
     * The two branches swap which views get the red resources and which get the green ones, chosen
     * by AccountUtils.getHZLD. Note that colorBlue actually holds the red colour resource and
     * colorRed the green one.
     */
    fun initData() {
        mBinding?.let { binding ->
            val colorBlue = ContextCompat.getColor(context, R.color.jyb_base_color_red)
            val colorRed = ContextCompat.getColor(context, R.color.jyb_base_color_green)
            if (AccountUtils.getHZLD(context)) {
                binding.a.setBackgroundResource(R.drawable.option_chain_pk_call_red)
                binding.g.setBackgroundResource(R.drawable.option_chain_pk_put_green)
                binding.d.setImageResource(R.drawable.optioin_chain_red)
                binding.c.setImageResource(R.drawable.optioin_chain_green)
                binding.k.setTextColor(colorBlue)
                binding.n.setTextColor(colorRed)
            } else {
                binding.n.setTextColor(colorBlue)
                binding.k.setTextColor(colorRed)
                binding.a.setBackgroundResource(R.drawable.option_chain_pk_call_green)
                binding.g.setBackgroundResource(R.drawable.option_chain_pk_put_red)
                binding.d.setImageResource(R.drawable.optioin_chain_green2)
                binding.c.setImageResource(R.drawable.optioin_chain_red2)
            }
        }
        // The first chain request sends date "0" and an empty pcode. The grouping and item
        // observers replace the loading state when results arrive.
        mBinding?.f?.showLoading()
        requestOptionChainData(stockCode, "0", "")
        mViewModel.requestOptionPKData(stockCode)
    }

    /**
     * Clicking a different tab collapses the open group, makes the clicked position current, trims
     * listAll to its first entry and requests that expiry. Clicking the already current tab does
     * nothing.
     */
    fun initDateTabs(dateLists: ArrayList<PublisherBean>) {
        mBinding?.h?.let { h ->
            h.setClickHorizontalScrollAdapter(
                h,
                dateLists
            ) { groupingPosition: Int, date, _, pCode ->
                if (groupingPosition != groupingId) {
                    // Collapse must happen before groupingId is reassigned, because it takes the
                    // old id.
                    mBinding?.f?.expandOrCollapse(groupingId, false)
                    groupingId = groupingPosition
                    groupingOpenList[0] = groupingPosition
                    // Keeps only the first entry: a list of 5 becomes 1, while a list of 0 or 1 is
                    // left as is.
                    if (listAll.isNotEmpty() && listAll.size > 1) {
                        listAll.subList(1, listAll.size).clear()
                    }
                    mBinding?.f?.showLoading()
                    this.mExpiredate = date
                    this.mPCode = pCode
                    requestOptionChainData(stockCode, mExpiredate, mPCode)
                }
            }.setModels(dateList)
        }
    }

    fun initListener() {
        val binding = mBinding ?: return
        // Once loading completes, a GlobalLayoutListener built from this holder, the binding and
        // the recycler is attached to the recycler's view tree observer.
        binding.f.setLoadingCompletedListener { _, _ ->
            binding.f.recyclerViewItem?.run {
                viewTreeObserver.addOnGlobalLayoutListener(
                    GlobalLayoutListener(
                        this@OptionChainViewHolder,
                        binding,
                        this
                    )
                )
            }
        }
        binding.f.setRecycleViewScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                // Subscriptions are only recomputed when scrolling stops, so a fling does not
                // subscribe every row it passes.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        position = layoutManager.findFirstVisibleItemPosition()
                        positionEnd = layoutManager.findLastVisibleItemPosition()
                        requestSubscribe(position, positionEnd)
                    }
                }
            }
        })
        // Tracks which group is open. An expanded group's id is removed by value and the current
        // id falls back to the last remaining one, or 0. A collapsed group's id is appended unless
        // expandId is already present.
        binding.f.setOnGroupingClickListener { id: Int, entity: OptionChainGroupingEntity ->
            if (groupingOpenList.size == 0) {
                groupingOpenList.add(0, 0)
            }
            groupingId = entity.itemGroupPosition
            expandId = id
            groupingData = entity
            if (entity.isExpand) {
                groupingOpenList.remove(groupingId)
                groupingId = groupingOpenList.lastOrNull() ?: 0
            } else {
                if (!groupingOpenList.contains(expandId)) {
                    groupingOpenList.add(groupingId)
                }
            }
            // A collapsed group that already holds items expands at once. One with no items
            // requests its expiry and pcode, and handleGroupingItemDatamerge later fills and
            // expands it. An expanded group collapses.
            groupingData?.let {
                if (!it.isExpand) {
                    if (it.itemList != null && it.itemList!!.isNotEmpty()) {
                        binding.f.expandOrCollapse(expandId, true)
                    } else {
                        this.mExpiredate = groupingData?.titleGroupName ?: "0"
                        requestOptionChainData(
                            stockCode,
                            groupingData?.titleGroupName ?: "0",
                            entity.titlepCode ?: ""
                        )
                    }
                } else {
                    binding.f.expandOrCollapse(expandId, false)
                }
            }
            // mPCode is taken from the dateList entry at the last open index. The size check skips
            // it when that index is past the end.
            val integer = groupingOpenList.lastOrNull() ?: 0
            if (dateList.isNotEmpty() && dateList.size > integer) {
                mPCode = dateList.get(
                    integer
                ).text
            }
            // dateList.get throws unless groupingId is a valid index into dateList.
            switchDateList(groupingId)
            LogUtils.tag("robin")
                .e("groupingOpenList =====$groupingOpenList === $integer === 点击分组地方=$mPCode")
        }
        // Opens the detail page for the tapped option. The item code is used as both name and
        // code, the underlying is stockCode and the type is "P".
        binding.f.setOnItemClickListener { _: Int, item: OptionChainItemEntity ->
            //横屏不允许跳转
            if (!isLandscape) {
                val i = ItemBaseInfo()
                i.m_name = item.itemCode
                i.m_itemcode = item.itemCode
                i.optionZGCode = stockCode
                i.m_type = "P"
                MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, i)
            }
        }
    }

    /**
     * observeForever is not bound to lifecycleOwner, so every call to this method registers one
     * more set of these observers.
     */
    fun initObserver() {
        //期权链数据
        mViewModel.optionChainData.observeForever { data: OptionChainDataBean? ->
            if (data == null || data.stext == null || data.stext.data == null) {
                mBinding?.f?.showEmpty()
                return@observeForever
            }
            // An empty row list only shows the empty state when no groups exist yet. With groups
            // already loaded, processing continues so the existing groups stay.
            if ((data.stext.data!!.list.isNullOrEmpty()) &&
                listAll.isEmpty()
            ) {
                mBinding?.f?.showEmpty()
                return@observeForever
            }
            LogUtils.tag("robin")
                .e("当前日期=== " + data.stext.data?.expiredate + " =正股价" + data.stext.data?.xj + "== 数量==" + (data.stext.data?.list?.size ?: 0) * 0.5f)
            // xj parses to 0 when absent. It is adopted only while stockPrice is still 0, so a
            // price already set through updataStockPrice is kept.
            val price = toFloatDefault(data.stext.data?.xj, 0F)
            if (stockPrice == 0f) {
                stockPrice = price
            }
            mExpiredate = data.stext.data!!.expiredate.toString()
            mUpdatedate = data.stext.data!!.dateUpdate.toString()
            // The heavy processing runs on IO inside viewModelScope. Its results come back through
            // the LiveData observers registered below.
            mViewModel.viewModelScope.launch((Dispatchers.IO)) {
                // Without an expiry list, only the rows are rebuilt and combined for the current
                // groupingId. With a list, the date list is rebuilt as well, which fires the date
                // observer with defaultPos.
                if (data.stext.data?.expiredatelist.isNullOrEmpty()) {
                    mViewModel.handleOptionChainItemChildData(
                        data.stext.data!!.expiredate,
                        data.stext.data!!.dateUpdate,
                        data.stext.data!!.list
                    )
                    mViewModel.handleOptionItemCombinData(
                        stockPrice,
                        groupingId,
                        listMode == 1
                    )
                } else {
                    // indexOfFirst gives -1 when the current expiry is missing from the list; that
                    // case falls back to the first group.
                    defaultPos =
                        data.stext.data!!.expiredatelist.indexOfFirst { p -> p.d == data.stext.data!!.expiredate }
                            .coerceAtLeast(0)
                    // The rows are built before the date list is handled, in both branches.
                    mViewModel.handleOptionChainItemChildData(
                        data.stext.data!!.expiredate,
                        data.stext.data!!.dateUpdate,
                        data.stext.data!!.list
                    )
                    // Rebuilding the date list fires the date observer, which creates the tabs and
                    // re-requests header settings.
                    mViewModel.handlerOptionChainDateList(
                        data.stext.data!!.expiredatelist,
                        data.stext.data!!.dateUpdate,
                        defaultPos
                    )
                }

            }
        }
        //期权链数据集 日期列表
        mViewModel.listDate_2.observeForever { publisherBeans: ArrayList<PublisherBean> ->
            dateList = publisherBeans
            // An empty date list shows the empty state. Otherwise the tabs are rebuilt and the
            // saved column settings are re-applied.
            if (dateList.isEmpty()) {
                mBinding?.f?.showEmpty()
            } else {
                initDateTabs(dateList)
                //设置已经设置过的配置
                reuqestHandleHeadDataList()
            }
        }

        //期权链数据集 表头
        mViewModel.listHeadData_2.observeForever { optionHeaderBeans: ArrayList<OptionHeaderBean> ->
            listHeadData = optionHeaderBeans
            // Headers are applied with whatever listType and listMode are current at arrival.
            mBinding?.f?.setHeadList(optionHeaderBeans, listType, listMode)
        }


        //期权链数据集 分组
        mViewModel.listGroupingData_2.observeForever { optionItemGroups ->
            listAll = optionItemGroups as ArrayList<OptionChainGroupingEntity>
            // New groups are handed to f with the current price and size, the last switchRecycler
            // choice is replayed, and the view model then combines items for groupingId, which
            // feeds the item observer.
            mBinding?.f?.let { f ->
                f.setItemListData(listAll, stockPrice, listSize)
                switchRecycler(flagType)
                mViewModel.handleOptionItemCombinData(
                    stockPrice,
                    groupingId,
                    listMode == 1
                )
            }
        }


        //期权链数据集 期权链数据集
        mViewModel.optionChainItemListData.observeForever { optionChainItemBeans: MutableList<OptionChainItemBean> ->

            handleGroupingItemDatamerge(optionChainItemBeans)
            // Runs after the merge, so the loaded state appears with groups already expanded.
            mBinding?.f?.showSuccess()
        }


        //期权pk榜
        mViewModel.optionPKData_2.observeForever { data: OptionChainPkEntity? ->
            if (data == null || data.stext == null || data.stext.data == null) {
                return@observeForever
            }
            // Each side is rounded HALF_UP on its own. For example, ccjl 1 and pcjl 2 give 33.33
            // and 66.67, which show as "33 : 67", while 30 and 70 show as "30 : 70".
            val ccjl = data.stext.data!!.ccjl
            val pcjl = data.stext.data!!.pcjl
            val jj = ccjl + pcjl
            mBinding?.l?.text = optioinFormatNumber(toDoubleOrDefault(ccjl.toString(), 0.0))
            mBinding?.o?.text = optioinFormatNumber(toDoubleOrDefault(pcjl.toString(), 0.0))
            // A zero total shows "--" and leaves the bar weights unchanged, which avoids dividing
            // by zero.
            if (jj == 0) {
                mBinding?.m?.text = "--"
            } else {
                val s = (ccjl.toDouble() / jj.toDouble() * 100).toString()
                val bigDecimal = BigDecimal(s)
                val ss =
                    bigDecimal.setScale(0, RoundingMode.HALF_UP).toPlainString()
                val s2 = (pcjl.toDouble() / jj.toDouble() * 100).toString()
                val bigDecimal2 = BigDecimal(s2)
                val ss2 = bigDecimal2.setScale(
                    0,
                    RoundingMode.HALF_UP
                )
                    .toPlainString()
                mBinding?.m?.text = "$ss : $ss2"

                // The rounded percentages become layout weights with zero width and 5 dp height,
                // so binding.i and binding.j split their parent LinearLayout in the 33:67 style
                // ratio.
                mBinding?.let { binding ->
                    binding.i.setLayoutParams(
                        LinearLayout.LayoutParams(
                            0,
                            DensityUtil.dip2px(context, 5f),
                            ss.toFloat()
                        )
                    )
                    binding.j.setLayoutParams(
                        LinearLayout.LayoutParams(
                            0,
                            DensityUtil.dip2px(context, 5f),
                            ss2.toFloat()
                        )
                    )
                }
            }
            // Runs only after a response with data. A response missing data returns early, which
            // leaves the previous timer as it was.
            startOptionStatTimer()
        }
    }

    /**
     * Fields are assigned before observers and listeners are installed, because both read them. If
     * bind yields null, every later binding call becomes a no-op.
     */
    fun initView(
        view: View,
        context: Context,
        stockCode: String,
        viewModel: OptionChainViewModel,
        lifecycleOwner: LifecycleOwner,
        isLandscape: Boolean = false
    ) {
        this.context = context
        this.mViewModel = viewModel
        this.stockCode = stockCode
        this.lifecycleOwner = lifecycleOwner
        this.isLandscape = isLandscape
        val binding: OptionChainLayoutBinding? = DataBindingUtil.bind(view)
        this.mBinding = binding
        // The night flag is read once here from BaseConfig.IS_NIGHT_SKIN.
        binding?.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        initObserver()
        initListener()
    }

    /**
     * Full rebind through the recycler's binding adapter. This is heavier than
     * notifyItemRangeChanged.
     */
    fun notifyDataSetChanged() {
        val b =
            mBinding?.f?.recyclerViewItem
        if (b != null) {
            b.bindingAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Redraws only the range recorded at the last idle scroll, using an empty payload.
     */
    fun notifyItemRangeChanged() {
        mBinding?.f?.notifyItemRangeChanged(position, positionEnd, "")
    }

    //通知界面刷新正股价格
    fun notifyStockPrice() {
        // Skips the call while a redraw is already pending. The pending redraw will read the
        // latest stockPrice anyway.
        if (!isRefresh) {
            return
        }
        isRefresh = false
        refreshScope.launch((Dispatchers.IO)) {
            notifyItem()
        }
    }


    /**
     * With groups loaded, this re-registers the last visible codes, reopens the socket channel
     * with type 1 and restarts the poll. Without groups, it re-requests the chain for mExpiredate.
     */
    fun onUserVisible() {
        LogUtils.tag("alex").e("onUserVisible")
        if (listAll.isNotEmpty()) {
            if (subscribeCodes.isNotEmpty()) {
                mViewModel.registerOptionChainData(arrayListOf(subscribeCodes))
            }
            requestRdsSubscribe(stockCode)
            startOptionStatTimer()
        } else {
            requestOptionChainData(stockCode, this.mExpiredate, "")
        }
    }

    /**
     * Undoes onUserVisible. It unregisters the visible codes with mode 2, requests the socket
     * channel with type 0 and stops the poll.
     */
    fun onUserInvisible() {
        mViewModel.unregisterOptionChainData(arrayListOf(subscribeCodes), 2)
        requestRdsSubscribe(stockCode, 0)
        stopOptionStat()
    }

    fun requestOptionChainData(stockCode: String, date: String, pcode: String) {
        mViewModel.requestOptionChain(stockCode, date, pcode)
    }

    /**
     * The channel request is sent inside the connect callback, so it waits for the connection. The
     * default type 1 is used on show, and 0 on hide.
     */
    fun requestRdsSubscribe(stockCode: String, type: Int = 1) {
        val socket = StockSocketManager.getInstance(BaseApplication.baseContext)
        socket.connect { _ ->
            socket.requestItemChannel(stockCode, type, 6)
        }
    }

    //订阅当前可见item的报价数据
    fun requestSubscribe(position: Int, positionEnd: Int) {
        // Previous codes are unregistered before the string is rebuilt. Codes are appended with a
        // leading comma, so codes A and B give ",A,B". The loop treats both position and
        // positionEnd as inclusive.
        mViewModel.unregisterOptionChainData(arrayListOf(subscribeCodes), 2)
        // For position 3 and positionEnd 7, a list of 10 takes rows 3 through 7, while a list of 5
        // takes rows 3 and 4 through the else branch.
        subscribeCodes = ""
        // A negative first position, such as an empty list reporting -1, or an inverted range
        // skips registration and leaves subscribeCodes empty.
        if (position >= 0 && positionEnd >= position) {
            try {
                if (listAll.size > positionEnd) {
                    for (i in position..positionEnd) {
                        if (listAll[i] !is OptionChainGroupingEntity) {
                            val all = (listAll[i] as OptionChainItemBean)
                            subscribeCodes += "," + all.codes
                        }
                    }
                } else {
                    for (i in position until listAll.size) {
                        if (listAll[i] !is OptionChainGroupingEntity) {
                            val all = (listAll[i] as OptionChainItemBean)
                            subscribeCodes += "," + all.codes
                        }
                    }
                }
                mViewModel.registerOptionChainData(arrayListOf(subscribeCodes))
            } catch (e: Exception) {
                LogUtils.tag("robin").e("崩溃=== === " + e.message + "  ")
                e.printStackTrace()
                mViewModel.registerOptionChainData(arrayListOf(subscribeCodes))
            }
        }
    }

    //处理展示列和排序(从设置返回后)
    fun reuqestHandleHeadDataList(isFromSetting: Boolean = false) {
        // Returning from settings resets the open list to just the current group.
        if (isFromSetting) {
            groupingOpenList.clear()
            groupingOpenList.add(0, groupingId)
        }
        // The saved filter configuration is applied for the current group, and the result arrives
        // through the header observer.
        val listsHead = USOptionsConfig.savedFilterOptionDBData
        mViewModel.setHeadDataList(listsHead.optionList, groupingId)
    }

    //切换多筐样式
    fun setListMode() {
        // Values other than 0 and 1 leave the visibility of binding.e as it is.
        mBinding?.let { binding ->
            when (listMode) {
                0 -> binding.e.visible()
                1 -> binding.e.gone()
            }
        }
    }


    //设置期权链Item模式size和类型
    fun setOptionChainConfig(listType: Int = 0, listMode: Int = 0, listSort: Int = 0, listSize: Int = 0,isEventUpdate:Boolean) {
        this.listType = listType
        this.listMode = listMode
        this.listSort = listSort
        this.listSize = listSize
        // takeLast(1) of an empty list stays empty, which lets the next merge fall back to
        // defaultPos.
        if (listMode == 0) groupingOpenList = groupingOpenList.takeLast(1).toMutableList()  //多筐的时候只展开最后点击
        // Clearing groupingData makes the next merge take the first-open path.
        groupingData = null
        mBinding?.f?.setOptionChainConfig(stockCode,listType, listMode, listSort, listSize,isEventUpdate)
        setListMode()
    }


    fun stopOptionStat() {
        optionStatInterval?.stop()
    }

    /**
     * Pushed quotes update matching entries in the view model's call and put maps. Only codes
     * inside the visible subscription lead to a redraw.
     */
    fun updataOptionChainItemData(list: List<ODSPushItemResponse.Stext.Data>?) {
        val mapCall = mViewModel.mutableMapCall
        val mapPut = mViewModel.mutableMapPut
        list?.forEach { push ->
            val code = push.code
            if (code != null) {
                // contains is a substring test on the comma-joined string.
                if (subscribeCodes.contains(code)) {
                    isMyStockCode = true
                }
                // Both maps are checked, so a code present in both has both entries updated.
                // mUpdatedate is converted with toIntDefault before being passed on.
                mapCall[code]?.let { child ->
                    child.data?.let { data ->
                        getOptionChainData(
                            data,
                            push.fields?.stockCode,
                            push.fields,
                            true, stockPrice, mUpdatedate.toIntDefault()
                        )
                    }
                }
                mapPut[code]?.let { child ->
                    child.data?.let { data ->
                        getOptionChainData(
                            data,
                            push.fields?.stockCode,
                            push.fields,
                            true, stockPrice, mUpdatedate.toIntDefault()
                        )
                    }
                }

            }
        }
        // One redraw per pushed batch at most. It is skipped if no visible code changed or a
        // redraw is already pending.
        if (isMyStockCode) {
            isMyStockCode = false
            if (isRefresh) {
                isRefresh = false
                refreshScope.launch((Dispatchers.IO)) {
                    notifyItem()
                }

            }
        }

    }


    //切换日期tabs
    fun switchDateList(pos: Int) {
        // Exactly one tab ends up checked. The tab list is then redrawn and scrolled so the
        // checked tab is in view.
        for (date in dateList) {
            date.setCheck(false)
        }
        dateList.get(pos).setCheck(true)
        mBinding?.h?.adapter?.notifyDataSetChanged()
        mBinding?.h?.scrollToPosition(pos)
    }

    // 期权链1 or 2
    fun switchRecycler(position: Int = 0) {
        // flagType is stored even when the binding is missing, so the grouping observer can replay
        // it later. Positions other than 0, 1 and 2 only store the value.
        flagType = position
        val binding = mBinding ?: return
        if (position == 0) {
            //显示PK榜
            val optionPkHeadBean = OptionItemHashMap.get(0)
            // The header entry at key 0 is shown only when listType is 225. Positions 1 and 2 hide
            // it and always use type 224.
            optionPkHeadBean?.setVisible(listType == 225)
            binding.f.refreshHeaderData()
            binding.f.setRecycleViewType(listType, listMode, position)
        } else if (position == 1 || position == 2) {
            val optionPkHeadBean2 = OptionItemHashMap.get(0)
            optionPkHeadBean2?.setVisible(false)
            binding.f.refreshHeaderData()
            binding.f.setRecycleViewType(224, listMode, position)
        }
    }

    //更新正股价格
    fun updataStockPrice(price: Float, from: String = "") {
        LogUtils.tag("robin").e("$from==   ==updataStockPrice====$price=========")
        // The new value is picked up by the next redraw, merge or push handling. A non-zero value
        // also stops chain responses from replacing it.
        stockPrice = price
    }


    //处理数据
    fun handleGroupingItemDatamerge(optionDataList: MutableList<OptionChainItemBean>) {
        // The group to open is defaultPos when nothing was opened yet, otherwise the last opened
        // group.
        if (groupingOpenList.size == 0) {
            groupingId = defaultPos
            groupingOpenList.add(groupingId)
        } else {
            groupingId = groupingOpenList.last()
        }
        val targetPos: Int
        // In listMode 1 the current group itself is the target. Other modes first collapse group 0
        // and clear its expand flag, then always use index 0.
        if (listMode == 1)
            targetPos = groupingId
        else {
            mBinding?.f?.expandOrCollapse(0, false,"保险起见先关闭")
            if(listAll.isNotEmpty())
                listAll[0].isExpand = false
            targetPos = 0

        }

        //需要刷新的或者第一次进来没有分组
        if (groupingData == null) { //第一次需要展开分组
            // On the first-open path, listAll must already hold an entry at targetPos, or this
            // line throws.
            listAll[targetPos].setItemList(optionDataList)
            mBinding?.f?.let { f ->
                f.expandOrCollapse(targetPos, true,"需要展开")
                f.showSuccess()
            }
        } else {
            mBinding?.f?.let { f ->
                groupingData?.let {
                    // After a group click in listMode 1, a collapsed group is filled only if empty
                    // and then expanded, while an expanded group is collapsed. Other modes only
                    // show success here.
                    if (listMode == 1) {
                        if (!it.isExpand) { //关闭状态
                            if (it.itemList == null || it.itemList!!.isEmpty()) {
                                it.setItemList(optionDataList)
                            }
                            f.expandOrCollapse(expandId, true)
                        } else {
                            f.expandOrCollapse(expandId, false)
                        }
                    }

                }
                f.showSuccess()
            }

        }
    }

}
