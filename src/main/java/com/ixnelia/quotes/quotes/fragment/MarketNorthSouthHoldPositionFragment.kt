/*
 * Shows holding data for the position type and market picked by the fragment arguments. It has
 * three parts: a top pie chart of how value splits across position types, a bottom pie chart with
 * a legend for the first five stocks, and a paged, sortable stock list. Views, listeners and
 * observers are set up in onViewCreated. Adapters are created and the first requests are sent only
 * in onFirstUserVisible, so the view model's LiveData never delivers rows before the adapters
 * exist. Refresh, load-more, date picking and sort taps each change mPageNo, mSortType, mAsc or
 * selectDate and then request data again. The observers redraw the charts, the texts and the list.
 */
package com.ixnelia.quotes.quotes.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.evdevan.comm.base.BaseNewLazyFragment
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.util.getStr
import com.velverio.market.util.initSmartRefreshLayout
import com.velverio.market.util.setOnRefreshLoadMoreListener
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.adapter.FenJieZhanBiStockPositionAdapter
import com.ixnelia.quotes.ark.bean.HoldFenJieZhanBiPositionItem
import com.ixnelia.quotes.ark.bean.HoldPositionDetailItem
import com.ixnelia.quotes.ark.response.ARKResponsePosition
import com.ixnelia.quotes.ark.utils.AnalysisUtils
import com.ixnelia.quotes.databinding.MarketNorthsouthFragmentHoldPositionBinding
import com.ixnelia.quotes.quotes.adapter.MarketNorthSouthDetailPositionAdapter
import com.ixnelia.quotes.quotes.bean.response.MarketNorthSouthPositionDetailResponse
import com.ixnelia.quotes.quotes.bean.response.MarketNorthSouthPositionResponse
import com.ixnelia.quotes.quotes.mvvm.MarketNorthSouthHoldPositionViewModel
import unnamed.ArkPositionEnum
import unnamed.ArkSourceHelper
import unnamed.DialogHelper
import unnamed.EmptyViewHelper
import unnamed.MarketSpreadCache
import unnamed.PieChartStyler
import unnamed.SelectPopupUtils
import unnamed.ShareCallback
import unnamed.SharePlatform

/**
 * The fragment is its own click listener, so every view registered in initListener goes through
 * onClick, which reacts only to the view ids it lists.
 */
class MarketNorthSouthHoldPositionFragment : BaseNewLazyFragment(), View.OnClickListener {

    /**
     * Legend rows for the bottom pie chart. A new list is made on each detail response, and it
     * holds at most five stocks plus one "others" row.
     */
    private lateinit var zhanBiPositionList: ArrayList<HoldFenJieZhanBiPositionItem>
    /**
     * Rows of every page loaded so far. It is created in initData and cleared only when a page-1
     * response arrives, so load-more pages are appended.
     */
    private lateinit var zhanBiPositionDetailListDetail: ArrayList<HoldPositionDetailItem>
    lateinit var mBinding: MarketNorthsouthFragmentHoldPositionBinding
    /**
     * Defaults to the core type and is replaced by the "positionType" argument. It chooses the
     * titles, the top-chart index and the detail request.
     */
    private var positionType = ArkPositionEnum.CORE.value
    /**
     * Replaced by the "northSouthType" argument. It chooses the trade-date request mode and the
     * share title.
     */
    private var northSouthType = MarketSpreadCache.GGT_TYPE
    /**
     * Set only by the trade-date observer. onClick checks isInitialized before opening the date
     * picker.
     */
    private lateinit var tradeDateList: ArrayList<String>
    private lateinit var northSouthPositionViewModel: MarketNorthSouthHoldPositionViewModel
    private lateinit var stockZhanBiAdapter: FenJieZhanBiStockPositionAdapter
    private lateinit var stockZhanBiDetailAdapter: MarketNorthSouthDetailPositionAdapter
    /**
     * Indexed 0 to 4 for the first five stocks, with the last entry used for "others", so both
     * colour lists need at least five entries.
     */
    private lateinit var positionColors: ArrayList<Int>
    private lateinit var positionBgColors: ArrayList<Int>

    /**
     * Sort state of the market-value header, advanced by nextSortState. sortListUpdateAdapter
     * turns it into mSortType and mAsc. The initial -1 maps to type 1 with mAsc 0, which matches
     * the defaults below.
     */
    var sortDirTotalValue = -1
    var sortDirZhouQi = 0   //周期排序

    /**
     * 1 sorts by market value and 2 by the cycle column, as set in sortListUpdateAdapter.
     */
    private var mSortType = 1
    private var mAsc = 0
    /**
     * One-based page of the detail list. Page 1 clears the loaded rows and may rebuild the bottom
     * chart.
     */
    private var mPageNo = 1
    /**
     * Sent as the request size and also used to detect the last page: a response shorter than this
     * ends load-more.
     */
    private val PAGE_SIZE = 50   //每页50条

    /**
     * yyyyMMdd date from the picker. It is empty at start and after a refresh. Load-more and sort
     * requests reuse it.
     */
    private var selectDate: String = ""

    private var nsPositionResponseBean: MarketNorthSouthPositionResponse.DataDTO? = null

    /**
     * Stock count of the selected position type, taken from the top-chart data. While it is empty,
     * the detail view shows its own row count instead.
     */
    private var count: String? = ""

    companion object {
        /**
         * The bundle keys written here must match the ones read in onViewCreated.
         */
        @JvmStatic
        fun newInstance(positionType: Int, northSouthType: Int): MarketNorthSouthHoldPositionFragment {
            val fragment = MarketNorthSouthHoldPositionFragment()
            val bundle = Bundle()
            bundle.putInt("positionType", positionType)
            bundle.putInt("northSouthType", northSouthType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Requests both the position split and the detail page. Refresh and date picks use this, while
     * sort changes and load-more ask only for details, so the top chart stays.
     */
    private fun getHoldPositionAllData(date: String, mSortType: Int, asc: Int, page: Int) {
        northSouthPositionViewModel.loadFenJie(northSouthType, date)
        getHoldPositionDetailData(date, mSortType, asc, page)
    }

    private fun getHoldPositionDetailData(date: String, mSortType: Int, asc: Int, page: Int) {
        northSouthPositionViewModel.loadPositionDetail(
            northSouthType, date,
            positionType, mSortType, asc, page, PAGE_SIZE
        )
    }

    /**
     * Must run before any request, because the detail observer writes into these adapters and this
     * list.
     */
    private fun initData() {
        zhanBiPositionDetailListDetail = arrayListOf()
        stockZhanBiAdapter = FenJieZhanBiStockPositionAdapter()
        stockZhanBiDetailAdapter = MarketNorthSouthDetailPositionAdapter()

        mBinding.rvStockZhanbi.layoutManager = LinearLayoutManager(context)
        mBinding.rvStockZhanbi.adapter = stockZhanBiAdapter
        mBinding.rvStockDetail.layoutManager = LinearLayoutManager(context)
        mBinding.rvStockDetail.adapter = stockZhanBiDetailAdapter
    }

    private fun initObserver() {
        // Ends both the refresh and load-more indicators. A null response leaves the chart and
        // texts as they were.
        northSouthPositionViewModel.fenJieResponseLiveData.observe(viewLifecycleOwner) { dto: MarketNorthSouthPositionResponse.DataDTO? ->
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (dto != null) {
                nsPositionResponseBean = dto
                setTopChartViewData(dto)
            }
        }
        // Keeps the dates for the picker and shows the first one, so the list must not be empty.
        northSouthPositionViewModel.tradeDateListLiveData.observe(
            viewLifecycleOwner
        ) { datas: ArrayList<String>? ->
            if (datas != null) {
                tradeDateList = datas
                setSelectTime(datas[0])
            }
        }
        northSouthPositionViewModel.positionDetailLiveData.observe(viewLifecycleOwner) { dto: MarketNorthSouthPositionDetailResponse.DataDTO? ->
            if (dto != null) {
                val detailList = dto.northSouthPositionDetailVo3s
                if (detailList != null) {
                    // A short page means no more data. For example, 37 rows stop load-more, while
                    // exactly 50 rows leave it open for the next page.
                    if (detailList.size < PAGE_SIZE) {
                        mBinding.refreshLayout.finishLoadMore(100, true, true)
                    } else {
                        mBinding.refreshLayout.finishLoadMore(100, true, false)
                    }
                    setStockZhanBiDetailView(detailList)
                }
            }
        }
    }

    /**
     * Builds the top pie chart and fills the total value, stock count and centre text for this
     * fragment's position type. An empty list returns early and changes nothing.
     */
    private fun initTotalZhanBiChartView(totalZhanBiList: List<MarketNorthSouthPositionResponse.DataDTO.NorthSouthPositionVo3sDTO>) {
        if (totalZhanBiList.isEmpty()) {
            return
        }
        val pieChartEntryList: MutableList<PieEntry> = mutableListOf()

        // Each slice carries its DTO as entry data so the selection listener can read it back. A
        // slice that fails to build is skipped, and the others are kept.
        totalZhanBiList.forEach {
            try {
                pieChartEntryList.add(
                    PieEntry(
                        it.percent,
                        ArkSourceHelper.getInstance().getPositionLabel(context, it.position), it
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            // The entry picked here is the one at getPositionIndex(positionType). If that lookup
            // or the number formatting throws, the texts stay unchanged, but the pie is still
            // styled below.
            val currentValue = totalZhanBiList[ArkSourceHelper.getInstance().getPositionIndex(positionType)]
            val value = currentValue.percent
            val totalValue = currentValue.value
            count = currentValue.number
            with(mBinding) {
                tvTotalValue.text = JNumber.getThousand(
                    JNumber.volumeFormatChinaBaiYi(
                        totalValue.toDouble(), true, context
                    )
                )
                tvTotalStockCount.text = context.getString(R.string.ark_total_stock_count, count.toString())
                pieChartTotal.centerText = JNumber.keepTwoDecimal(value).toString() + "%"
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        val colors: ArrayList<Int> = ArkSourceHelper.getInstance().getPieColors(context)

        // Tapping a slice shows that slice's share, count and value in place of this fragment's
        // own type.
        mBinding.pieChartTotal.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, highlight: Highlight) {
                e as PieEntry
                val data = e.data as MarketNorthSouthPositionResponse.DataDTO.NorthSouthPositionVo3sDTO
                val label = e.label
                mBinding.pieChartTotal.centerText = JNumber.keepTwoDecimalFloat(e.value) + "%"
                try {
                    // Unlike the first fill, the count is shown as the bare number without the
                    // ark_total_stock_count text, and the value is not passed through getThousand.
                    mBinding.tvTotalStockCount.text = if (!data.number.isNullOrBlank()) data.number else ""
                    mBinding.tvTotalValue.text = JNumber.volumeFormatChinaBaiYi(
                        data.value?.toDoubleOrNull() ?: 0.0,
                        true,
                        context
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected() {

            }
        })
        // Uses the same position index as the texts above, so the chart and the texts refer to the
        // same slice.
        PieChartStyler().styleTop(
            mBinding.pieChartTotal, pieChartEntryList, colors,
            ArkSourceHelper.getInstance().getPositionIndex(positionType)
        )

    }

    /**
     * Sets up views that do not depend on loaded data. It must run after positionType is read from
     * the arguments, because the titles depend on it.
     */
    private fun initView() {
        mBinding.refreshLayout.initSmartRefreshLayout(true)

        positionBgColors = ArkSourceHelper.getInstance().getBgColors()
        positionColors = AnalysisUtils.getHoldStockFenJieColorList()

        initListener()
        mBinding.pieChartTotal.setNoDataText("")
        mBinding.pieChartPosition.setNoDataText("")

        // A smaller column title in English: 9 rather than 11.
        mBinding.sortHeader.tvTitleZhanbi.textSize = if (BaseConfig.isEn) 9.0f else 11.0f

        val title = context.getString(R.string.stock_sz)
        // Any other position type leaves these titles as the layout sets them.
        when (positionType) {
            ArkPositionEnum.CORE.value -> {
                context.getString(R.string.ark_hold_hexincang)
                mBinding.tvStockUnit.text = title
                mBinding.tvZhanbiTitle.text = getStr(R.string.hexincang_zhanbi)
                mBinding.tvGeguZhanbiTitle.text = getStr(R.string.hexincan_gegu_zhanbi)
                mBinding.sortHeader.tvTitleZhanbi.text = getStr(R.string.zhan_hexincang_bi)
            }
            ArkPositionEnum.MAIN.value -> {
                context.getString(R.string.ark_hold_zhulicang)
                mBinding.tvStockUnit.text = title
                mBinding.tvZhanbiTitle.text = getStr(R.string.zhulicang_zhanbi)
                mBinding.tvGeguZhanbiTitle.text = getStr(R.string.zhulicang_gegu_zhanbi)
                mBinding.sortHeader.tvTitleZhanbi.text = getStr(R.string.zhan_zhulicang_bi)
            }
            ArkPositionEnum.OBSERVE.value -> {
                context.getString(R.string.ark_hold_guanchacang)
                mBinding.tvStockUnit.text = title
                mBinding.tvZhanbiTitle.text = getStr(R.string.guangchacang_zhanbi)
                mBinding.tvGeguZhanbiTitle.text = getStr(R.string.guangchacang_gegu_zhanbi)
                mBinding.sortHeader.tvTitleZhanbi.text = getStr(R.string.zhan_guangchacang_bi)
            }
        }
        // Shows the starting market-value sort icon for state -1 before any tap.
        EmptyViewHelper.getInstance().setSortIcon(mBinding.sortHeader.ivSortTotal, sortDirTotalValue, context)

        if (BaseConfig.isEn()) {
            mBinding.guidelineHalf.setGuidelinePercent(0.4f)
        }
    }

    /**
     * The first lambda handles pull-to-refresh and the second handles load-more.
     */
    internal fun initListener() {
        mBinding.tvSelectTime.setOnClickListener(this)
        mBinding.ivShareZhanbi.setOnClickListener(this)
        mBinding.ivShareTip.setOnClickListener(this)

        mBinding.sortHeader.ivSortTotal.setOnClickListener(this)
        mBinding.sortHeader.ivSortZhouQi.setOnClickListener(this)
        mBinding.sortHeader.ivSortExtra.setOnClickListener(this)

        mBinding.refreshLayout.setOnRefreshLoadMoreListener({
            // Refresh clears the picked date and reloads page 1 with an empty date. The date text
            // is then reset from tradeDate in the response.
            mPageNo = 1
            selectDate = ""
            getHoldPositionAllData("", mSortType, mAsc, 1)
        }) {
            // Load-more fetches the next page with the current date and sort. Only the detail list
            // grows.
            mPageNo++
            getHoldPositionDetailData(selectDate, mSortType, mAsc, mPageNo)
        }
    }

    /**
     * Only page 1 under mSortType 1 with mAsc 0 rebuilds the bottom chart and legend. Other sorts
     * and later pages update only the list.
     */
    private fun isNeedUpdateTwoChartView(): Boolean {
        return mPageNo == 1 && mSortType == 1 && mAsc == 0
    }

    /**
     * The first load happens here rather than in onViewCreated, so no request is sent until the
     * fragment is first shown to the user.
     */
    override fun onFirstUserVisible() {
        initData()
        getHoldPositionAllData("", mSortType, mAsc, mPageNo)
        // Passes true only for the ZHT market type.
        northSouthPositionViewModel.loadTradeDateList(northSouthType == MarketSpreadCache.ZHT_TYPE)
    }

    /**
     * Returns true only for the core position type.
     */
    override fun isNeedResumeJudgeLazy(): Boolean {
        return positionType == ArkPositionEnum.CORE.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate<MarketNorthsouthFragmentHoldPositionBinding>(
            inflater,
            R.layout.market_northsouth_fragment_hold_position, container, false
        )
        // Skin and language flags go into the binding, and executePendingBindings applies them
        // before the view is returned.
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.sortHeader.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.isEn = BaseConfig.isEn()
        mBinding.executePendingBindings()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After unbind, mBinding must not be used until onCreateView inflates it again.
        mBinding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, so each tab instance has its own LiveData.
        northSouthPositionViewModel = ViewModelProvider(this)[MarketNorthSouthHoldPositionViewModel::class.java]
        val bundle = arguments
        // With no bundle, the field defaults stay. A missing key reads as 0 through getInt.
        if (bundle != null) {
            with(bundle) {
                positionType = getInt("positionType")
                northSouthType = getInt("northSouthType")
            }
        }
        initView()
        initObserver()
        // Shows or hides the share icon according to the version config.
        VersionConfigUtils.setShareNeedVisibility(mBinding.ivShareZhanbi)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_icon_tip -> {
                DialogHelper.showMultilineDialog(
                    context, context.getString(R.string.ti_shi_yu), ArkSourceHelper.getInstance().getTipText(
                        context, positionType, northSouthType
                    ),
                    context.getString(R.string.iamknow)
                )
            }
            R.id.iv_rczq_icon_tip -> {
                DialogHelper.showMultilineDialog(
                    context, context.getString(R.string.ti_shi_yu), context.getString(R.string.ruchizhouqi_tip),
                    context.getString(R.string.iamknow)
                )
            }
            R.id.tv_title_shizhi, R.id.tv_title_rczq -> {
                // Tapping one header resets the other to state 0 and advances the tapped one. Both
                // icons are redrawn, and the list is then re-sorted from page 1.
                if (v.id == R.id.tv_title_shizhi) {
                    //切换到市值排序
                    sortDirZhouQi = 0
                    sortDirTotalValue = EmptyViewHelper.getInstance().nextSortState(sortDirTotalValue)
                    EmptyViewHelper.getInstance().setSortIcon(mBinding.sortHeader.ivSortTotal, sortDirTotalValue, context)
                    EmptyViewHelper.getInstance().setSortIcon(mBinding.sortHeader.ivSortZhouQi, sortDirZhouQi, context)
                    sortListUpdateAdapter(true, sortDirTotalValue)
                } else { //周期排序
                    sortDirTotalValue = 0
                    sortDirZhouQi = EmptyViewHelper.getInstance().nextSortState(sortDirZhouQi)
                    EmptyViewHelper.getInstance().setSortIcon(mBinding.sortHeader.ivSortZhouQi, sortDirZhouQi, context)
                    EmptyViewHelper.getInstance().setSortIcon(mBinding.sortHeader.ivSortTotal, sortDirTotalValue, context)
                    sortListUpdateAdapter(false, sortDirZhouQi)
                }

            }
            // The picker opens only after the trade-date list has arrived. Until then, taps do
            // nothing.
            R.id.tv_select_time -> {
                if (::tradeDateList.isInitialized) {
                    SelectPopupUtils.showSimpleListDialog(
                        context, { index, groupIndex, childIndex, data ->
                            val originSelectData = tradeDateList[index]
                            // The picked entry is in yyyy/MM/dd form. The request needs yyyyMMdd,
                            // and the label keeps the picked text.
                            selectDate = JDate.getFormatDate(originSelectData, "yyyy/MM/dd", "yyyyMMdd")
                            mBinding.tvSelectTime.text = originSelectData
                            // If the entry has a DATE_SEPARATOR suffix, the label is cut to the
                            // part before it.
                            setSelectTime(originSelectData)
                            mPageNo = 1
                            getHoldPositionAllData(selectDate, mSortType, mAsc, 1)
                        }, {},
                        tradeDateList, "", 0
                    )
                }
            }
            R.id.iv_share_zhanbi -> {
                // The share icons are hidden before the screenshot so they do not appear in the
                // shared image.
                mBinding.ivShareZhanbi.visibility = View.GONE
                mBinding.ivShareTip.visibility = View.GONE
                val shareData = ShareParam()
                val bitmap = JImageUtil.getCanvasShotView(mBinding.shareContainer)
                shareData.setOrgBitmap(bitmap)
                //分享二维码下载地址
                shareData.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                //以下是设置分享内容的显示
                if (northSouthType == MarketSpreadCache.GGT_TYPE) {
                    shareData.setTitleText(context.getString(R.string.ns_hold_position_ggt_share_tip))
                } else{
                    shareData.setTitleText(context.getString(R.string.ns_hold_position_zht_share_tip))
                }

                shareData.setNeedMZSMInFoot(true)
                shareData.setNight(BaseConfig.IS_NIGHT_SKIN)
                // Cancel, error and result each restore the icons. onStart leaves them hidden.
                BaseRouteService.showTOPQRcodeShareDialogCancel(activity, shareData, object : ShareCallback {
                    override fun onCancel(snsPlatform: SharePlatform?) {
                        setShareIconVisible()
                    }

                    override fun onError(snsPlatform: SharePlatform?, throwable: Throwable?) {
                        setShareIconVisible()
                    }

                    override fun onResult(snsPlatform: SharePlatform?, `object`: Any?) {
                        setShareIconVisible()
                    }

                    override fun onStart(snsPlatform: SharePlatform?) {}
                })
            }
        }
    }


    private fun setShareIconVisible() {
        mBinding.ivShareZhanbi.visibility = View.VISIBLE
        mBinding.ivShareTip.visibility = View.VISIBLE
    }

    /**
     * Fills the top chart, the update-time label and the date label from one position-split
     * response.
     */
    private fun setTopChartViewData(positionResponseBean: MarketNorthSouthPositionResponse.DataDTO) {
        val fenJieVos = positionResponseBean.northSouthPositionVo3s
        val updateTime = positionResponseBean.updateDate
        initTotalZhanBiChartView(fenJieVos ?: emptyList())
        if (!TextUtils.isEmpty(updateTime)) {
            // Only the part before the first space is kept, so a date followed by a time shows
            // just the date.
            val currentUpdateTime = if (updateTime.contains(" ")) {
                updateTime.substring(0, updateTime.indexOf(" "))
            } else {
                updateTime
            }
            mBinding.tvUpdateTime.text = context.getString(R.string.geng_xin) + JDate.getFormatDate(
                currentUpdateTime, "yyyy/MM/dd",
                "yyyy/MM/dd"
            )
        }
        // This local value shadows the selectDate field. The field used by later requests is not
        // changed here.
        val selectDate = positionResponseBean.tradeDate
        if (!TextUtils.isEmpty(selectDate)) {
            mBinding.tvSelectTime.text = JDate.getFormatDate(selectDate, "yyyyMMdd", "yyyy/MM/dd")
        }

    }

    /**
     * Turns one page of detail rows into list items. On a chart-rebuilding page, it also builds
     * the bottom pie chart and legend from the first five rows.
     */
    private fun setStockZhanBiDetailView(holdPositionDetail: List<MarketNorthSouthPositionDetailResponse.DataDTO.NorthSouthPositionDetailVo3sDTO>) {
        // Made new on every call, so a page that does not rebuild the chart leaves this list
        // empty. That list is not sent to the adapter.
        zhanBiPositionList = arrayListOf()
        val stockZhanbiList = mutableListOf<PieEntry>()
        val stockZhanbiColors = arrayListOf<Int>()
        var tempTotal = 0.0f

        try {
            // A new first page replaces the earlier rows. Later pages are appended.
            if (mPageNo == 1) {
                // 清空列表
                zhanBiPositionDetailListDetail.clear()
            }
            // The whole loop is inside the try, so an exception on one row ends the loop. Rows
            // added before that row stay in the list.
            holdPositionDetail.forEachIndexed { index, holdingsCbmnVosBean ->
                val postionDay = JDate.getDateSpaceDaysFromTodayInt(holdingsCbmnVosBean.postionDate, "yyyy-MM-dd")
                val stockCode = holdingsCbmnVosBean.stockCode
                val stockName = holdingsCbmnVosBean.stockName
                val join250Percent = holdingsCbmnVosBean.positionPercent
                val rczq = holdingsCbmnVosBean.holdPercent
                val join250Value = holdingsCbmnVosBean.holdValue
                val datePosition = postionDay.toString()
                val holdPositionDetailItem = HoldPositionDetailItem(
                    stockCode, stockName, join250Percent, rczq,
                    join250Value, datePosition
                )

                zhanBiPositionDetailListDetail.add(holdPositionDetailItem)

                if (isNeedUpdateTwoChartView()) {
                    val stockZhanbiValue = holdingsCbmnVosBean.positionPercent.toFloat()
                    // Only indexes 0 to 4 get a legend row, a colour and a slice, and their shares
                    // are summed in tempTotal.
                    if (index < 5) {
                        zhanBiPositionList.add(
                            HoldFenJieZhanBiPositionItem(
                                holdingsCbmnVosBean.stockName,
                                holdingsCbmnVosBean.positionPercent, positionBgColors[index]
                            )
                        )
                        stockZhanbiColors.add(positionColors[index])
                        stockZhanbiList.add(PieEntry(stockZhanbiValue))
                        tempTotal += stockZhanbiValue
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isNeedUpdateTwoChartView()) {
            // An "others" slice is added only when all five slices exist and their sum is under
            // 100. For example, 20 + 15 + 10 + 8 + 7 = 60 gives an "others" slice of 40.
            if (stockZhanbiList.size > 4 && tempTotal < 100f) {
                val zhanbi = 100f - tempTotal
                zhanBiPositionList.add(
                    HoldFenJieZhanBiPositionItem(
                        context.getString(R.string.base_others),
                        zhanbi.toString(), positionBgColors[positionBgColors.size - 1]
                    )
                )
                stockZhanbiColors.add(
                    positionColors[positionColors.size - 1]
                )
                stockZhanbiList.add(PieEntry(zhanbi))
            }
            //绘制个股占比饼图
            PieChartStyler().styleBottom(mBinding.pieChartPosition, stockZhanbiList, stockZhanbiColors)
        }

        // Falls back to the number of rows in this page while the top chart has not supplied a
        // count.
        if (TextUtils.isEmpty(count)) {
            mBinding.tvTotalStockCount.text =
                context.getString(R.string.ark_total_stock_count, holdPositionDetail.size.toString())
        }
        // The legend adapter is updated only on chart-rebuilding pages. The detail adapter always
        // gets the full accumulated list.
        if (isNeedUpdateTwoChartView()) {
            stockZhanBiAdapter.updateData(zhanBiPositionList)
        }
        stockZhanBiDetailAdapter.updateData(zhanBiPositionDetailListDetail)
    }

    /**
     * Shows only the part before DATE_SEPARATOR. An entry without the separator leaves the label
     * as it is.
     */
    private fun setSelectTime(originSelectData: String) {
        if (originSelectData.contains(ArkSourceHelper.DATE_SEPARATOR)) {
            mBinding.tvSelectTime.text = originSelectData.substring(
                0,
                originSelectData.indexOf(ArkSourceHelper.DATE_SEPARATOR)
            )
        }
    }

    /**
     * 排序切换列表
     */
    private fun sortListUpdateAdapter(totalSort: Boolean, sortStatus: Int) {
        // Maps a header state to a request sort. For market value: 1 gives type 1 with mAsc 1, and
        // -1 or 0 give type 1 with mAsc 0. For cycle: 1 gives type 2 with mAsc 0, and -1 or 0 give
        // type 2 with mAsc 1. Any other state keeps the current sort.
        when (sortStatus) {
            1 -> {
                mSortType = if (!totalSort) {
                    2
                } else {
                    1
                }
                mAsc = if (!totalSort) 0 else 1
            }
            -1 -> {
                mSortType = if (!totalSort) {
                    2
                } else {
                    1
                }
                mAsc = if (!totalSort) 1 else 0
            }
            0 -> {
                mSortType = if (totalSort) {
                    1
                } else {
                    2
                }
                mAsc = if (!totalSort) 1 else 0
            }
            else -> {}
        }
        // A new sort always restarts at page 1 and reloads only the detail list, keeping the
        // picked date.
        mPageNo = 1
        getHoldPositionDetailData(selectDate, mSortType, mAsc, 1)
    }

}
