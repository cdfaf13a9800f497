/*
 * Shows a paged, sortable table that lists either fund holding changes (when isCCBD is true) or
 * trade statistics, taking its fund name, day span and mode from fragment arguments. Each request
 * goes through the view model, and its list LiveData drives bindDetailsData, which fills the table
 * and stops the refresh and load-more indicators. Refresh, load more, sort headers and the two
 * selector popups each update pageNum, sort, sortField or the selections, then request again.
 * Tapping a row opens stock details, and setParamAndShowShareDialog captures the header and list
 * as one image for sharing.
 */
package com.ixnelia.quotes.ark.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.AccountUtils
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.JToast
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.comm.utils.shareprefe.JPreferences
import com.velverio.market.module.base.MarketActivityStartUtils
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.module.bean.BaseSelectListPopBean
import com.velverio.market.util.formatKeepTwoDecimal
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.isAddJiaTagAndUnit
import com.velverio.market.util.isAddJiaTagAndUnit2
import com.velverio.market.util.onRefreshLoadMoreListener
import com.velverio.market.util.pop.PopWinKTUtils
import com.velverio.market.util.replaceStr
import com.velverio.market.util.setGreenStrokeAndColor
import com.velverio.market.util.setRedStrokeAndColor
import com.velverio.market.util.toFormatBigNumKeepTwo
import com.velverio.market.util.toFormatBigNumKeepTwo2
import com.velverio.market.util.toNotNullText
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.velverio.market.view.tableview.BaseTableCustomRecycleView
import com.velverio.market.view.tableview.bean.IBaseTableViewHeaderItemEntity
import com.velverio.market.view.tableview.bean.IBaseTableViewItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.ARKLookDetailsBean
import com.ixnelia.quotes.ark.viewmodel.ARKLookDetailsListViewModel
import com.ixnelia.quotes.databinding.ArkLookDetailsListFragmentBinding
import com.ixnelia.quotes.databinding.ArkLookDetailsListItemBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * describe: ARK持仓变动、交易统计 二级界面
 */
class ARKLookDetailsListFragment :
    BaseVMFragment<ARKLookDetailsListViewModel, ArkLookDetailsListFragmentBinding>(R.layout.ark_look_details_list_fragment) {

    /**
     * pageNum starts at 1 and is reset to 1 by refresh, sort changes and both selectors; only
     * loadMore increments it. pageSize stays at 60 for every request.
     */
    private var pageNum = 1
    private var pageSize = 60
    /**
     * These hold the last tapped header's sortDir and sortType. They stay 0 until a header is
     * tapped and are sent with every request.
     */
    private var sort = 0
    private var sortField = 0

    /**
     * These are read through argumentNullable, so each can be null. isCCBD is only ever compared
     * with true, so null selects trade statistics. requestNetWorkData turns a null fund into an
     * empty string and a null day span into 5.
     */
    private var isCCBD by argumentNullable<Boolean>()    // 是否为持仓变动
    private var selectType1 by argumentNullable<String>()   //1级选择标题
    private var selectType2 by argumentNullable<Int>()      //2级选择标题

    /**
     * The observer is attached before the first request. Only this first request also asks the
     * view model for the fund list.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
        requestNetWorkData(true)
    }

    override fun initView() {
        initRecycleView()
        initSelectListenner(mBinding)
    }

    override fun onFirstUserVisible() {
    }

    companion object {
        @JvmStatic
        fun newInstance(
            checkedName: String = "",
            checkedTime: Int = 0,
            isCCBD: Boolean = true
        ): ARKLookDetailsListFragment {
            // With no arguments this gives holding-change mode, an empty fund and a day span of 0.
            // The 0 is stored as a value, not null, so the 5 fallback in requestNetWorkData does
            // not replace it.
            return ARKLookDetailsListFragment().apply {
                this.isCCBD = isCCBD
                selectType1 = checkedName
                selectType2 = checkedTime
            }
        }
    }

    /**
     * Every caller except initData passes false, so the fund list is fetched once per view
     * creation, while filters, sort and page are resent each time.
     */
    private fun requestNetWorkData(isFirstRequest: Boolean) {
        if (isFirstRequest) mViewModel.getArkFundList()   //获取基金列表
        mViewModel.requestArkHoldingChangeSecondaryData(
            isCCBD = isCCBD == true,
            daySpan = selectType2 ?: 5,
            fund = selectType1 ?: "",
            sort = sort,
            sortField = sortField,
            pageNum = pageNum,
            pageSize = pageSize
        )
    }

    private fun initObserver() {
        // Every emission rebinds the whole table. This is the only place where the refresh and
        // load-more indicators are finished, so they keep spinning until a response reaches this
        // LiveData.
        mViewModel.arkDetailsListData_LiveData.observe(viewLifecycleOwner) {
            bindDetailsData(it)
        }
    }

    private fun bindDetailsData(data: ARKLookDetailsBean.Data) {
        val tableListItem = mBinding.a
        // A null or empty list shows the empty view instead of data. The update label below is
        // still set from tradeDate in both cases.
        if (!data.buySellDataVos.isNullOrEmpty()) {
            tableListItem.setItemListData(data.buySellDataVos as ArrayList<IBaseTableViewItemEntity>)
            tableListItem.setSuccess()
        } else {
            tableListItem.setEmptyView()
        }

        tableListItem.finishLoadMore()
        tableListItem.finishRefresh()

        // The label is the update string followed by tradeDate formatted by
        // JDate.getBackslashedDate, with toNotNullText2 applied to the date.
        mBinding.g.text = toStr(R.string.update) + JDate.getBackslashedDate(data.tradeDate)
            .toNotNullText2()
    }


    /**
     * @see  界面相关处理
     */
    private fun initRecycleView() {
        val headerRecyclerView = mBinding.a
        // The row area takes the base background for the current skin, so it matches the night or
        // day setting.
        ChangeSkinUtils.setBaseBackgroundCl(
            headerRecyclerView.getRecyclerViewItem(),
            BaseConfig.IS_NIGHT_SKIN
        )
        headerRecyclerView.addMoveItemLayout(R.layout.ark_look_details_list_item)
        // The first-column titles get the negated mode flag, while the other titles get the flag
        // itself. Every tap on a sortable header is routed to onSortHeaderChanged.
        headerRecyclerView.setFirstColumnSortHeaderTitles<IBaseTableViewHeaderItemEntity>(mViewModel.getTopTitListFirstTitleData(isCCBD != true),
            mViewModel.getTopTitListData(isCCBD == true)
        ) { entity -> onSortHeaderChanged(headerRecyclerView, entity) }
        onMbindViewHolder(headerRecyclerView)
        headerRecyclerView.setOnItemClickListener { i, entity ->
            onItemClick(
                i,
                entity
            )
        }

        // The first flag is true in both modes, and the second is true only in holding-change
        // mode. Both gestures are then wired to onRefresh and loadMore.
        if (isCCBD == true) {
            headerRecyclerView.getRefreshLayout().initRefreshLayout(
                true,
                true
            )
        } else headerRecyclerView.getRefreshLayout().initRefreshLayout(
            true,
            false
        )
        headerRecyclerView.getRefreshLayout().onRefreshLoadMoreListener({ onRefresh(it) }) { loadMore() }
    }

    private fun onMbindViewHolder(tableView: BaseTableCustomRecycleView) {
        tableView.onBind { position: Int, vo: ARKLookDetailsBean.BuySellDataVo, binding: ArkLookDetailsListItemBinding ->
            bindListItem(position, vo, binding)
        }
    }

    private fun onItemClick(i: Int, entity: IBaseTableViewItemEntity?) {
        // Rows are bound as BuySellDataVo in onMbindViewHolder, and the click handler casts to
        // that same type.
        val detailsBean = entity as ARKLookDetailsBean.BuySellDataVo
        jumpStockDetailActivity(detailsBean)
    }

    /**
     * Refresh restarts at page 1 with the current filters and sort, without reloading the fund
     * list.
     */
    private fun onRefresh(tt: RefreshLayout) {
        pageNum = 1
        requestNetWorkData(false)
    }

    private fun loadMore() {
        // This asks for the next page, keeping the same fund, day span and sort.
        pageNum++
        requestNetWorkData(false)
    }

    /**排序标题监听*/
    private fun onSortHeaderChanged(
        tableView: BaseTableCustomRecycleView,
        entity: IBaseTableViewHeaderItemEntity
    ) {
        // Paging restarts whenever the sort changes, so the next response is treated as page 1.
        sort = entity.sortDir
        sortField = entity.sortType
        pageNum = 1
        if (isCCBD == true) { //持仓变动请求网络排序
            requestNetWorkData(false)
        } else { //交易统计 本地排序
            // In trade statistics only the name field is sorted by the server. Every other field
            // is sorted locally by the view model, and no request is sent for it.
            when (sortField) {
                mViewModel.JY_SORTFIELD_NAME -> requestNetWorkData(false)
                else -> mViewModel.sortByType(sort, sortField)
            }
        }

        // The size comes from the LiveData's current value, so the scroll to the top is skipped
        // before any data has arrived. showLoading runs in every branch, including local sorting.
        val itemsSize = mViewModel.arkDetailsListData_LiveData.value?.buySellDataVos?.size ?: 0
        if (itemsSize > 0) tableView.mBinding.h.scrollToPosition(0)
        tableView.showLoading()
    }

    /**绑定数据*/
    private fun bindListItem(position: Int, vo: ARKLookDetailsBean.BuySellDataVo, binding: ArkLookDetailsListItemBinding) {
        // The first value column shows price for holding changes and value for trade statistics.
        val priceOrValue = if (isCCBD == true) vo.price else vo.value
        val priceOrValueText = priceOrValue.toNotNullText2()
        binding.run {
            with(c) {
                if (isCCBD == true) {
                    text = priceOrValueText.isAddJiaTagAndUnit()
                    setTextColor(
                        JNumber.getColorByPrice(
                            priceOrValueText,
                            BaseApplication.context_language
                        )
                    )
                } else {
                    // Trade statistics example: value "1200" with direction 1 shows "-" plus the
                    // toFormatBigNumKeepTwo result in the sell colour, and direction 0 uses
                    // isAddJiaTagAndUnit in the buy colour. When isPriceOverZero fails, the cell
                    // shows "0.00" in the zero-price colour.
                    var bxxz = if (JNumber.isPriceOverZero(priceOrValueText)) {
                        setTextColorForTradeDirection(this, vo.direction)
                        if (vo.direction == 1) "-" + priceOrValueText.toFormatBigNumKeepTwo() else priceOrValueText.isAddJiaTagAndUnit()
                    } else {
                        setTextColor(JNumber.getColorByPrice("0", BaseApplication.context_language))
                        "0.00"
                    }
                    text = bxxz
                }
            }

            if (isCCBD == true) { //持仓变动
                visible(a)
                visible(b)
                visible(l)
                // Any "+" is stripped from valueChange, so the sign is carried by the tag colour
                // rather than the text.
                h.text = toNotNullText(vo.valueChange.replaceStr("+", ""))
                // shareChange is uppercased before it is matched against the view model constants.
                // Add and reduce show both the tag and the change amount, in red or green. Build
                // and clear show only the tag and hide the amount. Hold uses the skin's neutral
                // text colour.
                when (vo.shareChange.uppercase()) {
                    mViewModel.STATE_ADD -> {
                        with(g) {
                            text = toStr(R.string.zengchi)
                            setRedStrokeAndColor(hzld = AccountUtils.getHZLD(g.context))
                            visible(this)
                        }
                        with(h) {
                            setRedStrokeAndColor(false, AccountUtils.getHZLD(h.context))
                            visible(this)
                        }
                    }
                    mViewModel.STATE_REDUCE -> {
                        with(g) {
                            text = toStr(R.string.jianchi)
                            setGreenStrokeAndColor(hzld = AccountUtils.getHZLD(g.context))
                            visible(this)
                        }
                        with(h) {
                            setGreenStrokeAndColor(false, AccountUtils.getHZLD(h.context))
                            visible(this)
                        }
                    }
                    mViewModel.STATE_BUILD -> {
                        with(g) {
                            text = toStr(R.string.ark_jc)
                            setRedStrokeAndColor(hzld = AccountUtils.getHZLD(g.context))
                            visible(this)
                        }
                        gone(h)
                    }
                    mViewModel.STATE_CLEAR -> {
                        with(g) {
                            text = toStr(R.string.ark_qc)
                            setGreenStrokeAndColor(hzld = AccountUtils.getHZLD(g.context))
                            visible(this)
                        }
                        gone(h)
                    }
                    mViewModel.STATE_HOLD -> {
                        with(g) {
                            text = toStr(R.string.weibian)
                            ChangeSkinUtils.getInstance().setBase333_CCCColor(this, BaseConfig.IS_NIGHT_SKIN)
                            // The hold tag's stroke follows the skin: night gets the light stroke
                            // and day gets the dark one.
                            if (BaseConfig.IS_NIGHT_SKIN) setBackgroundResource(R.drawable.base_stroke_1px_radius_cccccc_2px)
                            else setBackgroundResource(R.drawable.base_stroke_1px_radius_333333_2px)
                            visible(this)
                        }
                        gone(h)
                    }
                }

                // Value and shares are formatted with the row's code passed to
                // toFormatBigNumKeepTwo2.
                with(i) {
                    text = vo.value.toFormatBigNumKeepTwo2(vo.code)
                }
                with(j) {
                    text = vo.percent.formatKeepTwoDecimal("%")
                }
                with(l) {
                    text = vo.shares.toFormatBigNumKeepTwo2(vo.code)
                }
            } else {//交易统计
                // Direction 0 shows the buy text, and any other direction shows the sell text,
                // coloured the same way as the amounts.
                e.run {
                    visible(this)
                    text = toStr(if (vo.direction == 0) R.string.trade_mairu else R.string.trade_maichu)
                    setTextColorForTradeDirection(this, vo.direction)
                }

                f.run {
                    visible(this)
                    text = vo.times.toNotNullText2("--", toStr(R.string.base_ci))
                }
            }

            // The quantity column uses changeQty for holding changes and shares for trade
            // statistics, with the same sign and zero handling as the value column.
            val buyOrSoldByMyselfText =
                if (isCCBD == true) vo.changeQty.toNotNullText2() else vo.shares.toNotNullText2()
            with(k) {
                if (isCCBD == true) {
                    text = buyOrSoldByMyselfText.isAddJiaTagAndUnit()
                    setTextColor(
                        JNumber.getColorByPrice(
                            buyOrSoldByMyselfText,
                            BaseApplication.context_language
                        )
                    )
                } else {
                    text = if (JNumber.isPriceOverZero(buyOrSoldByMyselfText)) {
                        if (vo.direction == 1) "-" + buyOrSoldByMyselfText.toFormatBigNumKeepTwo() else buyOrSoldByMyselfText.isAddJiaTagAndUnit()
                    } else "0.00"
                    setTextColorForTradeDirection(this, vo.direction)
                }
            }

            // Price change is shown with "--" as the fallback and a "%" suffix in both modes, and
            // is coloured by its own sign.
            with(d) {
                text = isAddJiaTagAndUnit2(vo.priceChange,
                    vo.priceChange.formatKeepTwoDecimal().toNotNullText2("--", "%")
                )
                setTextColor(
                    JNumber.getColorByPrice(
                        vo.priceChange,
                        BaseApplication.context_language
                    )
                )
            }
        }
    }

    /**
     * 设置交易方向的文字颜色
     * @param direction 0 买  1 卖
     */
    private fun setTextColorForTradeDirection(view: TextView, direction: Int) {
        // A stored "hzldfg" of 0 (also the default) gives red for buys and green for sells, and
        // any other value swaps them. For example, direction 1 with a stored value of 1 is red.
        val isBaseColor =
            JPreferences.getInstance(view.context).getInt("hzldfg", 0) == 0
        val buyColor =
            if (isBaseColor) R.color.jyb_base_color_red else R.color.jyb_base_color_green
        val soldColor =
            if (isBaseColor) R.color.jyb_base_color_green else R.color.jyb_base_color_red
        view.setTextColor(
            ContextCompat.getColor(
                view.context,
                if (direction == 0) buyColor else soldColor
            )
        )
    }

    /**
     * @see 条件选择
     */
    private fun initSelectListenner(binding: ArkLookDetailsListFragmentBinding) {
        binding.run {
            // An empty or null fund shows the "all" label.
            h.text =
                if (TextUtils.isEmpty(selectType1)) toStr(R.string.suoyou) else selectType1
            d.setOnClickListener { showSelectType1Pop(this, it) }
            // Only 1, 5, 10, 20 and 60 have their own labels. Anything else, including null or the
            // 0 from the newInstance default, shows the 5-day label.
            i.text = when (selectType2) {
                1 -> toStr(R.string.jin1ri)
                5 -> toStr(R.string.jin5ri)
                10 -> toStr(R.string.jin10ri)
                20 -> toStr(R.string.jin20ri)
                60 -> toStr(R.string.jin60ri)
                else -> toStr(R.string.jin5ri)
            }
            e.setOnClickListener { showSelectType2Pop(this, it) }
        }
    }

    private fun showSelectType1Pop(
        binding: ArkLookDetailsListFragmentBinding,
        view: View
    ) {
        // The popup opens only when the view model returns a non-empty list for the current fund,
        // and it is anchored on the fund selector.
        if (mViewModel.getSelect1Data(selectType1 ?: "")?.isNotEmpty() == true) {
            PopWinKTUtils.showBaseListPop(
                context,
                mBinding.d,
                mViewModel.getSelect1Data(selectType1 ?: "")
            ) { it?.let { bean -> onSelectType1Chosen(binding, bean) } }
        }
    }

    private fun onSelectType1Chosen(binding: ArkLookDetailsListFragmentBinding, bean: BaseSelectListPopBean) {
        binding.h.text = bean.name
        // Choosing the "all" label stores an empty fund, matching the initial default, so requests
        // treat it the same way.
        selectType1 =
            if (toStr(R.string.suoyou) == bean.name) "" else bean.name
        pageNum = 1
        requestNetWorkData(false)
    }

    private fun showSelectType2Pop(
        binding: ArkLookDetailsListFragmentBinding,
        view: View
    ) {
        PopWinKTUtils.showBaseListPop(
            context,
            binding.e,
            mViewModel.getSelect2Data(selectType2 ?: 5)
        ) { it?.let { bean -> onSelectType2Chosen(binding, bean) } }
    }

    private fun onSelectType2Chosen(binding: ArkLookDetailsListFragmentBinding, bean: BaseSelectListPopBean) {
        binding.i.text = bean.name
        // The chosen item's type becomes the day span sent as daySpan on the next request.
        selectType2 = bean.type
        pageNum = 1
        requestNetWorkData(false)
    }

    /**
     * @see 跳转至个股详情K线界面
     */
    private fun jumpStockDetailActivity(data: ARKLookDetailsBean.BuySellDataVo) {
        // Rows with an empty code show a toast and do not navigate.
        if (TextUtils.isEmpty(data.code)) {
            JToast.toastCenter(context.getString(R.string.zanbuzhichichakan))
            return
        }
        // The stock type passed to the detail screen is the first character of the code.
        val str = if (data.code.isNotEmpty()) data.code.substring(0, 1) else "N"
        var info = ItemBaseInfo()
        info.m_itemcode = data.code
        info.m_name = data.firstItemName
        info.m_type = str
        MarketActivityStartUtils.startStockDetailActivity(
            context,
            toStr(R.string.fen_xi),
            info,
            1
        )
    }

    /**
     * 设置分享参数并弹窗
     */
    fun setParamAndShowShareDialog() {
        // The share title depends on the mode: holding changes or trade statistics.
        val shareTitle = toStr(if (isCCBD == true) R.string.chicangbiandong else R.string.jiao_yi_tong_ji)
        mBinding.a.getRecyclerViewHeader().scrollToPosition(0)
        // The header list is scrolled to the top first, and capture waits 50 ms. The three
        // captured views are then joined into one bitmap in list order and shared with the
        // download QR link and the night flag.
        RxJavaUtils.delayTime(50L) {
            val matrixBm = JImageUtil.getCanvasShotView(mBinding.f)
            val infoListBm = JImageUtil.getCanvasShotView(mBinding.a.getLlHeader())
            val infoListItemBm = JImageUtil.getCanvasShotView(mBinding.a.getRecyclerViewItem())
            ShareParam().apply {
                orgBitmap = JImageUtil.getBigBitmapFristBitmapWidth(listOf(matrixBm, infoListBm, infoListItemBm))
                qrCodeUrl = IShareRouter.ANDROID_DOWNLOAD_URL
                titleText = toStr(R.string.arkzhuizong) + "-" + shareTitle
                isNeedMZSMInFoot = true
                isNight = BaseConfig.IS_NIGHT_SKIN
                BaseRouteService.showTOPQRcodeShareDialog(activity, this, null) //头部二维码原图分享
            }
        }
    }
}
