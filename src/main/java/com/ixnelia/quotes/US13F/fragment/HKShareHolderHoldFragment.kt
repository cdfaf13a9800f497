/*
 * Shows a paged, sortable list of one fund's stock holdings and lets the user filter it by
 * quarter, by industry and by a stock option. The fund id comes from the arguments that
 * getInstance sets. On first visibility the fragment fills the stock option list and asks the view
 * model for a holdings page and for the industry and quarter lists; three LiveData observers then
 * fold the answers into the fields. Each filter or sort change resets pageNo to 1, sets isRefresh
 * and calls requestHoldList, which sends the current fields as request parameters, while load more
 * only increments pageNo. The holdings observer appends each page to list, and setItemData binds
 * it row by row.
 */
package com.ixnelia.quotes.US13F.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.evdevan.comm.mapper.StockChgStyle
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.StockUtil
import com.evdevan.comm.utils.StringHelper
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.getTypeList
import com.velverio.market.util.toStr
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewWithIconOrTextItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.US13F.bean.US13FHoldItemEntity
import com.ixnelia.quotes.databinding.F13HoldFragmentLayoutBinding
import com.ixnelia.quotes.databinding.HkShareHolderHoldItemBinding
import com.ixnelia.quotes.institution.service.response.ResponseF13IndustryList
import com.ixnelia.quotes.institution.service.response.ResponseF13TradeDateList
import com.ixnelia.quotes.stock.bean.ResponseHKShareHolderBean
import com.ixnelia.quotes.stock.mvvm.HKShareHolderTrackViewModel
import unnamed.AppConfig
import unnamed.ArkDataCache
import unnamed.SelectPopupUtils

class HKShareHolderHoldFragment : BaseVBAndroidXLazyFragment<F13HoldFragmentLayoutBinding>(R.layout.f13_hold_fragment_layout) {

    /**
     * Index of the chosen entry in industryStringList and industryLists, and the preselected
     * position when the industry dialog opens again.
     */
    var option1 = 0
    var fundId = 0               // 基金ID
    /**
     * Index into tradeDateList of the chosen quarter, passed back to the picker so it reopens on
     * the same entry.
     */
    var currentMargin = 0        //当前选择自季度
    var tradeDateList: MutableList<String> = ArrayList() // 季度时间集合
    var stockStringList: List<String> = ArrayList() // 个股选项集合
    /**
     * Index into stockStringList, sent unchanged to requestHoldData as the stock filter.
     */
    var currentStockFlag = 0               // 股票标记
    /**
     * Quarter sent with each holdings request; it stays empty until the quarter list arrives, and
     * requestHoldList strips every "M" from it before sending.
     */
    var dateFlag = ""                     // 当前季度
    /**
     * When true, the next holdings answer clears list first, and requestHoldList shows the loading
     * dialog; sortAndUpdate resets it to false once rows are shown.
     */
    var isRefresh = false                    // 刷新
    var pageNo = 1
    var pageSize = 20
    var sort = 0
    var sortType = 0
    /**
     * Rows from every page loaded so far, in arrival order; it is cleared only on a refresh.
     */
    val list = ArrayList<IBaseTableViewWithIconOrTextItemEntity>()
    var industryLists = ArrayList<ResponseF13IndustryList.Databean.IndustryListbean>() //行业集合
    var industryStringList = ArrayList<String>()  // 行业名称集合
    var currentInDustryCode = ""    // 当前行业代码
    var style: StockChgStyle? = null
    var viewModel: HKShareHolderTrackViewModel? = null

    companion object {
        /**
         * Keeps fundId in the arguments bundle so that initView can read it back. Without
         * arguments, requireArguments throws; if the key is missing, getInt returns 0.
         */
        fun getInstance(fundId: Int): HKShareHolderHoldFragment {
            val holdFragment = HKShareHolderHoldFragment()
            val bundle = Bundle()
            bundle.putInt("fundId", fundId)
            holdFragment.arguments = bundle
            return holdFragment
        }
    }

    /**
     * viewModel must be assigned before initObServer and initListener run, because the first
     * returns early when it is null and the second dereferences it with !!.
     */
    override fun initView() {
        fundId = requireArguments().getInt("fundId")
        style = StockChgStyle(context)
        viewModel = ViewModelProvider(this).get(HKShareHolderTrackViewModel::class.java)
        initObServer()
        initListener()
    }

    fun initObServer() {
        // All three observers use viewLifecycleOwner, so they stop delivering once the fragment's
        // view is destroyed.
        val viewModel = this.viewModel ?: return
        //行业列表
        viewModel.getIndustryList()!!.observe(this.viewLifecycleOwner) { industryListbeans: ArrayList<ResponseF13IndustryList.Databean.IndustryListbean>? ->
            if (industryListbeans != null && industryListbeans.isNotEmpty()) {
                industryLists = ArrayList(industryListbeans)
                // The "all industries" entry with an empty code goes at index 0, so industryLists
                // and industryStringList stay index-aligned and picking 0 sends an empty industry
                // code.
                industryLists.add(0, ResponseF13IndustryList.Databean.IndustryListbean(toStr(R.string.all_hy), ""))
                industryStringList.clear()
                val size = industryLists.size
                if (size > 0) {
                    for (i in 0 until size) {
                        if (industryLists[i] != null) {
                            val name = industryLists[i].name
                            industryStringList.add(name)
                        }
                    }
                }
            }
        }

        //季度列表
        viewModel.getDateList()!!.observe(this.viewLifecycleOwner) { response: ResponseF13TradeDateList? ->
            if (response != null && response.data != null && response.data.dateList != null && response.data.dateList.isNotEmpty()) {
                // Each entry is replaced in place by its JDate.formatDateAddWordM form, so the
                // picker shows formatted text while requestHoldList removes the "M" before
                // sending.
                tradeDateList = response.data.dateList
                val size = tradeDateList.size
                for (i in 0 until size) {
                    tradeDateList[i] = JDate.formatDateAddWordM(tradeDateList[i])
                }
                // The newest entry, at index 0, becomes the default quarter. The first holdings
                // request in initData is sent before this runs, so it carries an empty dateFlag.
                dateFlag = tradeDateList[0]
                mBinding.d.text = dateFlag
            }
        }

        //持仓列表
        viewModel.getHoldData()!!.observe(this.viewLifecycleOwner) { data: ResponseHKShareHolderBean? ->
            val itemHoldList = ArrayList<US13FHoldItemEntity>()
            if (isRefresh) {
                // A refresh turns load more back on, since an earlier empty answer may have
                // switched it off.
                mBinding.b.setEnableLoadMore(true)
                list.clear()
            }
            // Inside this block, list refers to the page just received; after the block, the name
            // refers to the field again.
            if (data != null && data.data != null && data.data.list != null) {
                val list = data.data.list
                val listSize = list.size
                //根据请求回来的数据判断是否加载更多
                mBinding.b.setNoMoreData(listSize < pageSize)
                for (i in list.indices) {
                    val basebean = list[i]
                    val entity = US13FHoldItemEntity()
                    entity.name = basebean.nameCn
                    entity.code = basebean.stockCode
                    // An empty stock code shows "--" as the market code; otherwise
                    // StockUtil.getStockCode derives it.
                    entity.marketCode = if (TextUtils.isEmpty(basebean.stockCode)) "--" else StockUtil.getStockCode(basebean.stockCode)
                    entity.sz = basebean.value
                    entity.szzb = basebean.percentInstitute
                    entity.xj = basebean.closePrice
                    entity.bd = basebean.changePercentD60
                    entity.bdState = basebean.changeType
                    entity.ccgs = basebean.volume
                    entity.isItemNameIconOrText1 = 0
                    entity.type = 0
                    entity.zjzdf = basebean.upsAndDownsSoFar
                    entity.zdf = basebean.priceChangePercent
                    // holdSz and sz both take value; setItemData formats holdSz for rows that have
                    // a code.
                    entity.holdSz = basebean.value
                    entity.hy = basebean.industryName
                    entity.ccrq = basebean.holdingDate
                    itemHoldList.add(entity)
                }
                this.list.addAll(itemHoldList)
            } else if (data == null && pageNo > 1) {
                // A failed load more goes back one page, so the next attempt asks for it again.
                pageNo--
            }

            // This checks the accumulated field, so a failed load more still shows the earlier
            // pages.
            if (list.isNotEmpty()) {
                mBinding.b.setSuccess()
                sortAndUpdate(list)
            } else {
                mBinding.b.setEnableLoadMore(false)
                mBinding.b.setEmptyView()
            }
            // Every answer, empty or not, closes the dialog and ends the refresh and load-more
            // states, so the spinners never stay stuck.
            this.viewModel?.closeLoadingDialog()
            mBinding.b.finishRefresh()
            mBinding.b.finishLoadMore()
        }
    }

    /**
     * Rows already on screen stay when a page adds nothing, and isRefresh is cleared only when
     * rows are shown.
     */
    private fun sortAndUpdate(list: ArrayList<IBaseTableViewWithIconOrTextItemEntity>) {
        val size = list.size
        if (size > 0) {
            mBinding.b.setItemListData(list)
            if (isRefresh) {
                // After a new sort or filter, the view goes back to the top so that the first rows
                // of the new result are visible.
                mBinding.b.scrollTo(0, 0)
            }
            isRefresh = false
        } else {
            mBinding.b.setEmptyView()
        }
    }

    private fun initListener() {
        mBinding.b.setOnItemClickListener { position: Int?, entity: IBaseTableViewWithIconOrTextItemEntity -> openStockDetail(position, entity) }

        // Only the load-more callback does work here: it asks for the next page with the same
        // filters.
        mBinding.b.onRefreshLoadMoreListener({ }) { loadMore() }

        val viewWrapper = mBinding.b.addMoveItemLayout(R.layout.hk_share_holder_hold_item)

        viewWrapper.setHeaderTitles(viewModel!!.topTitListData) { iBaseTableViewHeaderItemEntity: IBaseTableViewHeaderItemEntity ->
            val type = iBaseTableViewHeaderItemEntity.sortType
            // The direction from the header is always taken, but sortType changes only for header
            // types 1, 2 and 3 (sent as 0, 1 and 6); any other type keeps the previous sortType.
            sort = iBaseTableViewHeaderItemEntity.sortDir

            when (type) {
                1 -> {
                    sortType = 0
                }
                2 -> {
                    sortType = 1
                }
                3 -> {
                    sortType = 6
                }
            }
            // Any sort change starts again from page 1 and replaces the rows instead of appending
            // them.
            isRefresh = true
            pageNo = 1
            requestHoldList()
        }

        mBinding.b.onBind { p: Int, entity: US13FHoldItemEntity, hkShareHoldItem1: HkShareHolderHoldItemBinding ->
            setItemData(p, entity, hkShareHoldItem1)
        }

        mBinding.c.setOnClickListener { onItemClick(it) }
        mBinding.d.setOnClickListener { onDateClick(it) }
    }

    private fun onItemClick(v: View) {
        showIndustrySelectPopWin()
    }
    private fun onDateClick(v: View) {
        //弹框选择季度
        showDateSelectPopWin()
    }

    private fun showDateSelectPopWin() {
        SelectPopupUtils.showOptionsPicker(
            context,
            { currentMargin: Int, option2: Int, option3: Int, view: View ->
                this.currentMargin = currentMargin
                // With no quarters loaded, the selection is ignored and no request is sent.
                if (tradeDateList.size > 0) {
                    dateFlag = tradeDateList[this.currentMargin]
                    mBinding.d.text = dateFlag
                    isRefresh = true
                    pageNo = 1
                    requestHoldList()
                }
            },
            { _ -> },
            tradeDateList, "", currentMargin
        )
    }

    private fun showIndustrySelectPopWin() {
        SelectPopupUtils.showListDialog(
            context,
            { option1: Int, currentStockFlag: Int, option3: Int, view: View ->
                this.option1 = option1
                this.currentStockFlag = currentStockFlag
                var industry = context.getString(R.string.all_hy)
                var stock = context.getString(R.string.all_gegu)

                // Before the lists arrive, the label falls back to the "all" texts, and
                // currentStockFlag is still sent as the chosen index.
                if (industryStringList.isNotEmpty()) {
                    industry = industryStringList[option1]
                }
                if (stockStringList.isNotEmpty()) {
                    stock = stockStringList[this.currentStockFlag]
                }
                mBinding.c.text = "$industry/$stock"
                // getOrNull gives an empty code when industryLists has no entry at option1, which
                // is the same code as the "all industries" entry.
                currentInDustryCode = industryLists.getOrNull(option1)?.industryCode ?: ""
                isRefresh = true
                pageNo = 1
                requestHoldList()
            },
            { _ -> },
            industryStringList,
            stockStringList, "", option1, currentStockFlag
        )
    }

    /**
     * Nothing stops a second call before the first answer arrives, so each call moves one more
     * page ahead.
     */
    private fun loadMore() {
        // The page number goes up before the request; the hold-data observer rolls it back when
        // the request fails.
        pageNo++
        requestHoldList()
    }

    private fun openStockDetail(position: Int?, entity: IBaseTableViewWithIconOrTextItemEntity) {
        // The cast assumes every row is a US13FHoldItemEntity, which holds for the rows built by
        // the holdings observer.
        val entity = entity as US13FHoldItemEntity
        val code = entity.code
        val name = entity.firstItemName
        if (TextUtils.isEmpty(code)) {
            JToast.toastCenter(context.getString(R.string.zanbuzhichichakan))
        } else {
            // Since an empty code is handled above, code is non-empty here, and the type is its
            // first character: code "X123" gives type "X".
            val type = if (code!!.length > 0) code.substring(0, 1) else "E"
            val itemBaseInfo = ItemBaseInfo()
            itemBaseInfo.m_itemcode = code
            itemBaseInfo.m_name = name
            itemBaseInfo.m_type = type
            MarketActivityStartUtils.startStockDetailActivity(context, context.getString(R.string.fen_xi), itemBaseInfo, 1)
        }
    }

    /**
     * Data is loaded only the first time the fragment becomes visible to the user, not when the
     * view is created.
     */
    override fun onFirstUserVisible() {
        initData()
    }

    override fun onUserVisible() {
        super.onUserVisible()
    }

    override fun onUserInVisible() {
        super.onUserInVisible()
    }

    private fun initData() {
        // The stock options come from a string array resource, so they are ready before any
        // network answer.
        stockStringList = getTypeList(context, R.array.hk_shareholder_stock_list)
        mBinding.c.text = context.getString(R.string.all_hy) + "/" + context.getString(R.string.all_gegu)
        requestHoldList()
        requestIndustryAndDateList()
    }

    /**
     * Both lists are tied to fundId and are asked for separately; their observers fill the picker
     * data whenever each answer arrives.
     */
    fun requestIndustryAndDateList() {
        viewModel?.requestIndustryList(fundId)
        viewModel?.requestDateList(fundId)
    }

    fun requestHoldList() {
        // Load-more requests show no dialog; the refresh and load-more indicators stand in for it.
        if (isRefresh) {
            viewModel?.showLoadingDialog(context)
        }
        // The replace writes back into dateFlag, so the stored value loses its "M" after the first
        // request.
        if (!dateFlag.isBlank()) {
            dateFlag = dateFlag.replace("M", "")
        }
        viewModel?.requestHoldData(fundId, currentInDustryCode, pageNo, pageSize, dateFlag, sortType, sort, currentStockFlag)
    }

    /**
     * 绑定数据
     *
     * @param viewHolder
     * @param position
     */
    private fun setItemData(position: Int, bean: US13FHoldItemEntity, viewHolder: HkShareHolderHoldItemBinding) {
        // Rows without a stock code show no price or daily change and build their holding value
        // from share count times price; rows with a code use the server's value and format price
        // and change.
        val code = StringHelper.getValueNotNull(bean.code)
        var currentP: String?
        if (TextUtils.isEmpty(code)) {  //如果没有股票代码
            // An empty price becomes "0" here, so the toFloat below does not fail on empty input.
            val smPrice = StringHelper.getValueNotNullReturnZero(bean.xj)
            val bPrice = smPrice.toFloat()
            if (TextUtils.isEmpty(bean.xj)) {
                currentP = "--"
                viewHolder.k.text = currentP
            } else {
                currentP = "--"
                viewHolder.k.text = currentP
            }
            viewHolder.k.setTextColor(
                if (AppConfig.isNightSkin) ContextCompat.getColor(context, R.color.jyb_base_color_ccc) else ContextCompat.getColor(
                    context,
                    R.color.jyb_base_color_333
                )
            )
            viewHolder.m.text = "--"
            viewHolder.m.setTextColor(style!!.getColor(0f))

            //持股市值：最新持仓股数＊现价
            var value = StringHelper.getValueNotNullReturnZero(bean.ccgs)
            // The holding value is the share count times the price, with an empty count or price
            // treated as zero, and then shortened by formatBigNumKeepTwo.
            value = StringHelper.multiply(value, smPrice)
            value = ReportBase.formatBigNumKeepTwo(value, false, "", context)
            viewHolder.i.text = value
        } else {
            var hostValue = ReportBase.formatBigNumKeepTwo(bean.holdSz, false, "", context)
            // A formatted value of exactly "0" is shown as "--" rather than as a zero holding.
            if (TextUtils.equals("0", hostValue)) {
                hostValue = "--"
            }
            viewHolder.i.text = hostValue

            //计算涨跌幅
            val fdg = StringHelper.getValueNotNull("" + bean.zdf)
            if (TextUtils.isEmpty(fdg)) {
                viewHolder.m.text = "--"
                viewHolder.m.setTextColor(style!!.getColor(0f))
            } else {
                val fdgF = fdg.toFloat()
                val color = style!!.getColor(fdgF)
                viewHolder.m.setTextColor(color)
                val formatDgF = StockUtil.formatValueWithUnitMarket(fdgF)
                // Only positive values gain a "+": if the formatted text is F, 1.5 shows as "+F%",
                // while negatives keep the sign inside F and zero has none.
                val changPlan = if (fdgF > 0) "+$formatDgF" else formatDgF
                viewHolder.m.text = "$changPlan%"
            }
            val smPrice = StringHelper.getValueNotNullReturnZero(bean.xj)
            val bPrice = smPrice.toFloat()
            if (TextUtils.isEmpty(bean.xj)) {
                currentP = "--"
                viewHolder.k.text = currentP
            } else {
                // A price of zero is shown as "--" rather than as a formatted zero.
                if (bPrice == 0f) {
                    currentP = "--"
                } else {
                    currentP = ReportBase.formatPrice(code, bPrice)
                }
                viewHolder.k.text = currentP
            }
            viewHolder.k.setTextColor(
                if (AppConfig.isNightSkin) ContextCompat.getColor(context, R.color.jyb_base_color_ccc) else ContextCompat.getColor(
                    context,
                    R.color.jyb_base_color_333
                )
            )
        }
        //变动
        val bianDong = bean.bdState
        // An empty or null change value becomes "0" before being rounded by keepTwoDecimal.
        val biandongF = StringHelper.getValueNotNullReturnZero(bean.bd)
        //获取主题对应的文字颜色
        val textViewColor = if (AppConfig.isNightSkin) ContextCompat.getColor(context, R.color.jyb_base_color_ccc) else ContextCompat.getColor(
            context,
            R.color.jyb_base_color_333
        )
        //获取主题对应的描边背景
        val backgroundRid = if (AppConfig.isNightSkin) R.drawable.base_stroke_1px_radius_cccccc_2px else R.drawable.base_stroke_1px_radius_333333_2px
        //1:建仓 2:清仓 3:增持 4:减持
        if (TextUtils.isEmpty(bianDong)) { //无变动
            var state = context.getString(R.string.weibian)
            viewHolder.d.visibility = View.GONE
            viewHolder.c.gravity = Gravity.CENTER_VERTICAL
            viewHolder.e.text = state
            viewHolder.e.setBackgroundResource(backgroundRid)
            viewHolder.e.setTextColor(textViewColor)
        } else {
            viewHolder.c.gravity = Gravity.BOTTOM
            viewHolder.d.visibility = View.VISIBLE
            when (bianDong) {
                "1" -> {   //建仓
                    var state = context.getString(R.string.flag_jc)
                    var up = true
                    var downUp = true
                    var biandong = JNumber.keepTwoDecimal(biandongF)
                    //“建仓、清仓”不需要添加％
                    if (TextUtils.equals("--", biandong)) {
                        biandong = "--"
                    }
                    viewHolder.d.visibility = View.GONE
                    viewHolder.c.gravity = Gravity.CENTER_VERTICAL
                    viewHolder.d.text = biandong
                    viewHolder.e.text = state
                    // For every state, the stored int under this key decides the direction: 0
                    // keeps up as it is, and any other value inverts it. For example, with "3" (up
                    // true) and a stored 1, the row gets the down colors.
                    val shiftColour = JPreferences.getInstance(context).getInt("hzldfg", 0)
                    val colour = if (shiftColour == 0) up else !up
                    viewHolder.e.setBackgroundResource(ArkDataCache.getChangeColorResource(context, colour, downUp, false))
                    val changTextColor = ArkDataCache.getChangeColorResource(
                        context, colour, downUp,
                        true
                    )
                    viewHolder.e.setTextColor(changTextColor)
                    viewHolder.d.setTextColor(changTextColor)
                }
                "2" -> { //清仓
                    var state = context.getString(R.string.flag_qc)
                    var up =  false
                    var downUp = true
                    var biandong = JNumber.keepTwoDecimal(biandongF)
                    //“建仓、清仓”不需要添加％
                    if (TextUtils.equals("--", biandong)) {
                        biandong = "--"
                    }
                    viewHolder.d.visibility = View.GONE
                    viewHolder.c.gravity = Gravity.CENTER_VERTICAL
                    viewHolder.d.text = biandong
                    viewHolder.e.text = state
                    val shiftColour = JPreferences.getInstance(context).getInt("hzldfg", 0)
                    val colour = if (shiftColour == 0) up else !up
                    viewHolder.e.setBackgroundResource(ArkDataCache.getChangeColorResource(context, colour, downUp, false))
                    val changTextColor = ArkDataCache.getChangeColorResource(
                        context, colour, downUp,
                        true
                    )
                    viewHolder.e.setTextColor(changTextColor)
                    viewHolder.d.setTextColor(changTextColor)
                }
                "3" -> { //增持
                    var state = context.getString(R.string.zengchi)
                    var up = true
                    var downUp = true
                    var biandong = JNumber.keepTwoDecimal(biandongF)
                    if (TextUtils.equals("--", biandong)) {
                        biandong = "--"
                    } else {
                        // Only increases and decreases show the change as a percentage; a "--"
                        // from keepTwoDecimal stays without "%".
                        biandong += "%"
                    }
                    viewHolder.d.text = biandong
                    viewHolder.e.text = state
                    val shiftColour = JPreferences.getInstance(context).getInt("hzldfg", 0)
                    val bgColour = if (shiftColour == 0) up else !up
                    viewHolder.e.setBackgroundResource(ArkDataCache.getChangeColorResource(context, bgColour, downUp, false))
                    val changTextColor = ArkDataCache.getChangeColorResource(context, bgColour, downUp, true)
                    viewHolder.e.setTextColor(changTextColor)
                    viewHolder.d.setTextColor(changTextColor)
                }
                "4" -> { //减持
                    var state = context.getString(R.string.jianchi)
                    var up = false
                    var downUp = true
                    var biandong = JNumber.keepTwoDecimal(biandongF)
                    if (TextUtils.equals("--", biandong)) {
                        biandong = "--"
                    } else {
                        biandong += "%"
                    }
                    viewHolder.d.text = biandong
                    viewHolder.e.text = state
                    val shiftColour = JPreferences.getInstance(context).getInt("hzldfg", 0)
                    val colour = if (shiftColour == 0) up else !up
                    viewHolder.e.setBackgroundResource(ArkDataCache.getChangeColorResource(context, colour, downUp, false))
                    val changTextColor = ArkDataCache.getChangeColorResource(context, colour, downUp, true)
                    viewHolder.e.setTextColor(changTextColor)
                    viewHolder.d.setTextColor(changTextColor)
                }
                else -> { //未知状态按无变动显示
                    var state = context.getString(R.string.weibian)
                    var up = true
                    // downUp is false only in this branch, so unknown states ask ArkDataCache for
                    // a different resource pair than the four known states.
                    var downUp = false
                    val biandong = JNumber.keepTwoDecimal(biandongF)
                    viewHolder.d.visibility = View.GONE
                    viewHolder.c.gravity = Gravity.CENTER_VERTICAL
                    viewHolder.d.text = biandong
                    viewHolder.e.text = state
                    val shiftColour = JPreferences.getInstance(context).getInt("hzldfg", 0)
                    val colour = if (shiftColour == 0) up else !up
                    viewHolder.e.setBackgroundResource(ArkDataCache.getChangeColorResource(context, colour, downUp, false))
                    val changTextColor = ArkDataCache.getChangeColorResource(context, colour, downUp, true)
                    viewHolder.e.setTextColor(changTextColor)
                    viewHolder.d.setTextColor(changTextColor)
                }
            }
        }
        //持股数量
        val cgs = StringHelper.getValueNotNull(bean.ccgs)
        val ccgs: String?
        ccgs = if (!TextUtils.isEmpty(cgs)) {
            // An empty or null share count shows "--"; otherwise the count is shortened by the
            // two-argument formatBigNumKeepTwo.
            ReportBase.formatBigNumKeepTwo(cgs, context)
        } else {
            "--"
        }
        viewHolder.g.text = ccgs

        //持股成本
        val chengBenP = StringHelper.getValueNotNullReturnZero(bean.cb)
        val chengBenFloat = chengBenP.toFloat()
        val ccChengben: String
        ccChengben = if (TextUtils.isEmpty(bean.cb)) {
            "--"
        } else {
            // The cost is formatted with the row's code, which is empty for rows without a stock
            // code.
            ReportBase.formatPrice(code, chengBenFloat)
        }
        viewHolder.f.text = ccChengben

        //持股占比
        var ccZb: String?
        ccZb = if (TextUtils.isEmpty(bean.szzb)) {
            "--"
        } else {
            // Each share of holdings is rounded to two decimals and marked as a percentage, for
            // example "12.345" passes through keepTwoDecimal and then gains "%".
            JNumber.keepTwoDecimal(bean.szzb) + "%"
        }
        viewHolder.l.text = ccZb

        //涨跌幅
        val zdfString = StringHelper.getValueNotNullReturnZero(bean.zjzdf)
        val zdfFloat = zdfString.toFloat()
        // The text color below is set in both cases; an empty value gives zdfFloat 0 and so the
        // color for 0.
        if (TextUtils.isEmpty(bean.zjzdf)) {
            ccZb = "--"
            viewHolder.n.text = ccZb
        } else {
            ccZb = StockUtil.formatValueWithUnitMarket(zdfFloat)
            val changPlan = if (zdfFloat > 0) "+$ccZb" else ccZb
            ccZb = "$changPlan%"
            viewHolder.n.text = ccZb
        }
        viewHolder.n.setTextColor(style!!.getColor(zdfFloat))

        //行业名称
        viewHolder.j.text = StringHelper.getValueNotNullReturnGG(bean.hy)
        var date = ""
        //报告日期
        date = StringHelper.getValueNotNullReturnGG(bean.ccrq)
        if (date != "--") {
            // Dashes become slashes, so a yyyy-MM-dd value shows as yyyy/MM/dd; "--" is left alone
            // so it is not turned into "//".
            date = date.replace("-", "/")
        }
        viewHolder.h.text = date
    }
}
