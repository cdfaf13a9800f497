/*
 * Shows a list of option trade movements in a RecyclerView, optionally grouped under date header
 * rows, with a filter dialog and optional pull-to-refresh and load-more. The constructor flags
 * decide which top views are hidden, whether paging is enabled and whether the list starts in the
 * empty or the loading state. The init block sets up the adapter before any data arrives. Callers
 * then push pages through notifyDataSetChanged, which merges them into listData and hands that
 * list to the adapter, whose onBind formats each row. The four filter fields carry the dialog's
 * last choice from one opening to the next, and refreshView reapplies the night skin after a theme
 * change.
 */
package com.ixnelia.quotes.quotes.view.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.util.convertTimeFormatHHMMSS
import com.velverio.market.util.formatKeepTwoDecimal
import com.velverio.market.util.gone
import com.velverio.market.util.isTextEmptyOrGG
import com.velverio.market.util.setViewHeightDp
import com.velverio.market.util.toFloatDefault
import com.velverio.market.util.toFormatBigNumKeepTwo2
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.option.core.response.OptionMovementListHeaderData
import com.ixnelia.option.core.response.OptionMovementResponse
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.UsOptionMovementItemBinding
import com.ixnelia.quotes.databinding.UsOptionMovementItemHeaderBinding
import com.ixnelia.quotes.databinding.UsOptionMovementViewholderBinding
import com.ixnelia.quotes.quotes.activity.USOptionMovementActivity
import com.ixnelia.quotes.quotes.fragment.USOptionMovementFilterDialogFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout

class USOptionMovementViewHolder(
    var context: Context,
    var mBinding: UsOptionMovementViewholderBinding,
    //是否显示三行信息
    var isShowThreeLineInfo: Boolean = true,
    //是否需要下拉刷新和列表滚动到底部刷新
    var isNeedRefreshAndLoadMore: Boolean = false,
    //是否隐藏顶部文字说明及更多按钮
    var isHideTopTitleAndMoreImg: Boolean = false,
    //是否隐藏顶部时间提示栏
    var isHideTopTimeInfoLine: Boolean = false,
    //是否默认显示列表空布局
    var isDefaultShowEmptyTip: Boolean = true,
) {

    /**
     * Serves as the page size in two places: the load-more cut-off in notifyDataSetChanged and the
     * first-page test in the scroll listener.
     */
    private var timerRequestDataCount = 20

    //成交量
    private var cjlFilterType = 0
    //成交额
    private var cjeFilterType = 0
    //交易变动(大买，大卖)
    private var chagneTypeFilterType = 0
    //变动时间
    private var changeTimeFilterType = 0

    /**
     * Holds header and transaction models mixed together and keeps them across calls, so pages are
     * appended unless a reset is asked for; the same instance is given to the adapter as its
     * models.
     */
    private var listData = arrayListOf<Any>()

    init {

        // The night flag is set here and again in refreshView, which also reapplies the skin and
        // rebinds rows so they pick it up again.
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN

        // The adapter must be set up before notifyDataSetChanged assigns models to it.
        initList(mBinding)
        initListener(mBinding)
    }

    private fun initList(mBinding: UsOptionMovementViewholderBinding) {
        // Links the loading and empty view to the inner RecyclerView so that switching between
        // empty, loading and success swaps what is shown.
        mBinding.recycleView.getBaseLoadingEmptyView()?.bindView(mBinding.recycleView.getRecyclerViewItem())

        if (this.isHideTopTitleAndMoreImg) {
            mBinding.topLine.gone()
            mBinding.iv1.gone()
        }
        if (this.isHideTopTimeInfoLine){
            mBinding.separate.gone()
            mBinding.tv2.gone()
            mBinding.date.gone()
        }
        mBinding.recycleView.apply {
            if (isDefaultShowEmptyTip) {
                getBaseLoadingEmptyView()?.showEmpty()
                // The skin background is applied only in the empty-tip branch; the loading branch
                // leaves cl as the layout defines it.
                ChangeSkinUtils.setBaseBackgroundCl(this@USOptionMovementViewHolder.mBinding.cl, BaseConfig.IS_NIGHT_SKIN)
            } else {
                getBaseLoadingEmptyView()?.showLoading()
            }
        }


        if (!isNeedRefreshAndLoadMore) {
            // With paging off, refresh and load more are both disabled here, and
            // notifyDataSetChanged never turns load more back on because it checks the same flag.
            mBinding.recycleView.initRefreshLayout(false, false)
            mBinding.recycleView.getRecyclerViewItem().isNestedScrollingEnabled = false
        }

        // Two view types are registered, and onBind picks the branch by comparing itemViewType
        // with the layout id of each type.
        mBinding.recycleView.getRecyclerViewItem().linear().setup {
            //日期头部
            addType<OptionMovementListHeaderData>(R.layout.us_option_movement_item_header)
            addType<OptionMovementResponse.OptionTransactionData>(R.layout.us_option_movement_item)
            onBind {
                if (itemViewType == R.layout.us_option_movement_item_header) {
                    val headerModel = getModel<OptionMovementListHeaderData>()
                    val itemBinding = getBinding<UsOptionMovementItemHeaderBinding>()
                    itemBinding.isNight = BaseConfig.IS_NIGHT_SKIN
                    // The header title is stored as yyyyMMdd and shown as yyyy/MM/dd.
                    itemBinding.tvTitle.text = JDate.getFormatDate(headerModel.title, "yyyyMMdd", "yyyy/MM/dd")
                } else if (itemViewType == R.layout.us_option_movement_item) {
                    val model = getModel<OptionMovementResponse.OptionTransactionData>()
                    val itemBinding = getBinding<UsOptionMovementItemBinding>()
                    itemBinding.isNight = BaseConfig.IS_NIGHT_SKIN

                    // Sets the rounded line ends from the row's neighbours, so it needs the
                    // adapter and the row count as well as the position.
                    setRoundImgDividerView(itemBinding,this@setup,modelPosition,itemCount)
                    itemBinding.tvName.text = model.qqName.toNotNullText2()
                    itemBinding.tvTme.text = model.time.convertTimeFormatHHMMSS()
                    itemBinding.tvCjl.text = model.cjl.toFormatBigNumKeepTwo2("")
                    itemBinding.tvCjj.text = model.cjj.formatKeepTwoDecimal(emptyText = "--")
                    itemBinding.tvCje.text = model.cje.toFormatBigNumKeepTwo2("")
                    itemBinding.tvYhbdl.text = model.yhbdl.formatKeepTwoDecimal("%","--")
                    // The price is formatted for the precision of its qqCode; an empty value or
                    // one that isTextEmptyOrGG accepts shows "--" instead.
                    itemBinding.tvZgj.text =  if (isTextEmptyOrGG(model.zgj)) "--" else  ReportBase.formatPrice(model.qqCode, model.zgj.toFloatDefault(0.0f))

                    // buySell "1" and "2" pick the two trade labels, and any other value, null
                    // included, falls back to zhongxing.
                    itemBinding.tvBuySell.text =  when(model.buySell){
                        "1" -> toStr(R.string.trade_mairu)
                        "2" -> toStr(R.string.trade_maichu)
                        else -> toStr(R.string.zhongxing)
                    }

                    // These views are only switched on here; nothing in this binder hides them
                    // again.
                    if (isShowThreeLineInfo) {
                        itemBinding.buyAndSellLine.visible()
                        itemBinding.tvZgj.visible()
                        itemBinding.thirdLineInfo.visible()
                        itemBinding.tvBuySell.visible()
                    }

                    itemBinding.riv.setRoundLineColor(if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_bg else R.color.skin_base_bg, if (BaseConfig.IS_NIGHT_SKIN) R.color.night_base_pop_divide_color else R.color.color_progressbar_bg, R.color.jyb_base_color_308)
                    // The buy and sell colours swap places when IS_HZLD is set; other buySell
                    // values get a neutral colour that depends on the skin.
                    itemBinding.tvChangeType.setTextColor(ContextCompat.getColor(itemBinding.tvChangeType.context,
                        when (model.buySell) {
                            "1" -> if (BaseConfig.IS_HZLD)R.color.jyb_base_color_red else R.color.jyb_base_color_green
                            "2" -> if (BaseConfig.IS_HZLD)R.color.jyb_base_color_green else R.color.jyb_base_color_red
                            else -> if (BaseConfig.IS_NIGHT_SKIN)R.color.color_666B74 else R.color.color_A6A9B6
                        }
                    ))
                    itemBinding.tvChangeType.setBackgroundColor(ContextCompat.getColor(itemBinding.tvChangeType.context,
                        when (model.buySell) {
                            "1" -> if (BaseConfig.IS_HZLD)R.color.base_10_FF4649 else R.color.base_10_18CC7B
                            "2" -> if (BaseConfig.IS_HZLD)R.color.base_10_18CC7B else R.color.base_10_FF4649
                            else -> if (BaseConfig.IS_NIGHT_SKIN)R.color.pankou_itemdiver_night else R.color.pankou_itemdiver
                        }
                    ))
                    // The label text is chosen from changeType, while its colour and background
                    // above are chosen from buySell.
                    itemBinding.tvChangeType.text = when(model.changeType){
                        "1" -> toStr(R.string.big_buy)
                        "2" -> toStr(R.string.big_sell)
                        else -> toStr(R.string.zhongxing)
                    }

                    // Opens the detail page with qqCode used as both the item code and the name,
                    // and zgCode as the optionZGCode.
                    itemBinding.root.setOnClickListener {
                        val context = this@onBind.context
                        val stockData = ItemBaseInfo()
                        stockData.m_itemcode = model.qqCode
                        stockData.m_name = model.qqCode
                        stockData.optionZGCode = model.zgCode
                        stockData.m_type = "P"
                        MarketActivityStartUtils.startStockDetailActivityNotKillStockPage(context, stockData)
                    }
                }
            }
        }
    }

    private fun initListener(mBinding: UsOptionMovementViewholderBinding) {
        // iv1 is hidden when isHideTopTitleAndMoreImg is set, so this listener then never fires.
        mBinding.iv1.setOnClickListener { v ->
            with(context) {
                USOptionMovementActivity.intentMe(this)
            }
        }
    }

    // 拼接数据（header+item+...header+item+...）
    fun notifyDataSetChanged(data: OptionMovementResponse.Data?, resetList: Boolean = false, ) {

        // Clearing only on reset makes the call without reset a load-more append onto the rows
        // already shown.
        if (resetList) listData.clear()
        data?.let { d ->
            if (d.list.isNullOrEmpty()) {
                //请求空数据，不处理
            } else {
                // With headers shown, a header row is added before the first row and wherever two
                // neighbouring rows differ in date.
                if (!isHideTopTimeInfoLine){
                    val lisAll = d.list
                    // Each pair emits its current row, followed by a header for the next date if
                    // the date changes. Dates A, A, B give [A1], [A2, header B].
                    val list = lisAll.zipWithNext().map { (cur, next) ->
                        if (cur.date != next.date) listOf(cur, OptionMovementListHeaderData(next.date)) else listOf(
                            cur
                        )
                    }
                    // zipWithNext drops the last row as a current item, so it is added back. The
                    // example becomes A1, A2, header B, B1, and a one-row page yields only that
                    // row.
                    val currentList = list.flatten() + lisAll.last() // 包含最后一条数据
                    if (listData.isNotEmpty()){
                        // The cast holds because every appended block ends with a transaction row,
                        // as the step above adds the last row to each block.
                        val lastItemInListData = listData.last() as OptionMovementResponse.OptionTransactionData
                        val firstItemInCurrentData = currentList.first() as OptionMovementResponse.OptionTransactionData
                        if (lastItemInListData.date != firstItemInCurrentData.date){
                            // Continues the date grouping across pages: a header is added only if
                            // the new page starts on a different date from the last row already
                            // shown.
                            listData.add(OptionMovementListHeaderData(firstItemInCurrentData.date))
                        }
                    }else{
                        listData.add(OptionMovementListHeaderData(lisAll.first().date))// 第一条目数据，头部显示时间标签
                    }
                    listData.addAll(currentList)
                }else{
                    listData.addAll(d.list)
                }
            }
        }

        mBinding.recycleView.apply {
            if (isNeedRefreshAndLoadMore){
                if (resetList) {
                    val requestDataCount = data?.list?.size ?: 0
                    // Load more stays on only if a reset page is nearly full. With 20 as the page
                    // size, 18 rows turn it off and 19 or 20 leave it on; a null page counts as 0.
                    if (requestDataCount<(timerRequestDataCount-1)) getRefreshLayout().setEnableLoadMore(false)
                    else getRefreshLayout().setEnableLoadMore(true)
                }else{
                    //非下拉刷新则恢复下拉加载
                    getRefreshLayout().setEnableLoadMore(true)
                }
            }
            // Both are finished on every call, so the indicator stops even when the page is empty
            // or null.
            finishRefresh()
            finishLoadMore()
            // An empty page that arrives with rows already shown keeps those rows and shows
            // success.
            if (listData.isNullOrEmpty()) {
                getBaseLoadingEmptyView()?.showEmpty()
            } else {
                getBaseLoadingEmptyView()?.showSuccess()
                getRecyclerViewItem().models = listData
            }
        }
    }

    fun refreshView(){
        // Rows read BaseConfig.IS_NIGHT_SKIN in onBind, so rebinding them all is what makes them
        // show the new skin.
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.recycleView.apply {
            ChangeSkinUtils.setBaseBackgroundCl(this@USOptionMovementViewHolder.mBinding.cl, BaseConfig.IS_NIGHT_SKIN)
            if (getRecyclerViewItem().models.isNullOrEmpty()){
                getBaseLoadingEmptyView()?.showEmpty()
            }else{
                getBaseLoadingEmptyView()?.showSuccess()
                getRecyclerViewItem().adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Resizes only the loading and empty view, not the list.
     */
    fun setBaseLoadingEmptyViewHeightDp(heightDp: Float) {
        mBinding.recycleView.getBaseLoadingEmptyView()?.setViewHeightDp(heightDp)
    }

    // 设置筛选沽额、沽量、大买大卖
    fun setOnFilterCheckChangeListener(filterChange: (Int, Int,Int,Int) -> Unit) {
        // tv2 and date open the same dialog; both are hidden when isHideTopTimeInfoLine is set, so
        // the filter then cannot be opened.
        with(mBinding) {
            setOnClick(tv2,filterChange)
            setOnClick(date, filterChange)
        }
    }

    fun setOnRefreshLoadMoreListener(refresh: (RefreshLayout) -> Unit, loadMore: () -> Unit) {
        // Passes the refresh layout to the refresh callback and nothing to the load-more callback.
        mBinding.recycleView.onRefreshLoadMoreListener({ refresh(it) }, { loadMore() })
    }


    fun setOnScrollStateChangeListener(scrollStateChange: (newState:Int, isInFirstPage:Boolean) -> Unit){
        // Every call adds another listener, and listeners added earlier are kept.
        mBinding.recycleView.getRecyclerViewItem().addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                var isInFirstPage = false
                // The first-page flag is only computed when scrolling stops; other states always
                // report false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Positions include header rows, so the test compares the adapter position
                    // with 20 and not the count of transactions.
                    isInFirstPage = layoutManager.findLastVisibleItemPosition()<=timerRequestDataCount
                }
                scrollStateChange(newState,isInFirstPage)
            }
        })
    }

    private fun setOnClick(view: View, filterChange: (Int,Int,Int,Int) -> Unit) {
        // Each click builds a new dialog seeded with the stored filters, so it reopens showing the
        // last choice.
        view.setOnClickListener { v ->
            USOptionMovementFilterDialogFragment.newInstance(
                chagneTypeFilterType, cjlFilterType,
                cjeFilterType,
                changeTimeFilterType
            ).also { fm ->
                val activity = v.context as AppCompatActivity
                fm.show(activity.supportFragmentManager, "search")
                fm.setFilterChangeListener {
                    // The dialog returns change type, volume, amount, change time at indexes 0 to
                    // 3, the order of newInstance and of the callback.
                    chagneTypeFilterType = it[0]
                    cjlFilterType = it[1]
                    cjeFilterType = it[2]
                    changeTimeFilterType = it[3]
                    filterChange(chagneTypeFilterType,cjlFilterType,cjeFilterType,changeTimeFilterType)
                }
            }
        }
    }

    /**
     * Acts only on transaction rows, deciding whether the round marker draws its connecting line
     * above and below.
     */
    private fun setRoundImgDividerView(itemBinding:UsOptionMovementItemBinding,adapter: BindingAdapter,modelPosition:Int,itemCount:Int){
        if (adapter.getModel<Any>(modelPosition) is OptionMovementResponse.OptionTransactionData){
            //圆弧线处理
            itemBinding.riv.setFirstItemNoDrawLineOnTheRound((modelPosition - 1 >= 0 && adapter.getModel<Any>(modelPosition - 1) is OptionMovementListHeaderData) || (isHideTopTimeInfoLine && modelPosition == 0))
            // The line below is left out for the last row and for a row followed by a date header.
            itemBinding.riv.setLastItemNoDrawLineToBottom((modelPosition + 1 < itemCount - 1 && adapter.getModel<Any>((modelPosition + 1)) is OptionMovementListHeaderData) || (modelPosition == itemCount - 1))
        }
    }
}
