/*
 * Shows one institution's holdings for a single position type: a pie chart comparing the position
 * types, and a per-stock share list with a top-five pie for the chosen report date. Loading runs
 * as a chain. onFirstUserVisible reads the arguments, creates the list adapter and requests the
 * report dates. The date observer then picks the first date and calls getFenJieAllData, which
 * issues both the per-stock request and the position-summary request. Their observers render the
 * chart and the list. selectDate, positionType, mInsType, mPageNo and sortDir are shared fields
 * that shape every request, so they must be set before a load starts.
 */
package com.ixnelia.quotes.institution.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.github.mikephil.charting.data.PieEntry
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.module.base.ui.base.BaseVBAndroidXLazyFragment
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.initRefreshLayout
import com.velverio.market.util.onRefreshLoadMoreListener
import com.velverio.market.util.setVisible
import com.velverio.market.util.visible
import com.velverio.market.view.piechart.IPieChartListItemEntity
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.adapter.ARKFenJieDetailStockPositionAdapter
import com.ixnelia.quotes.ark.bean.AnalysisPositionFenJieEntity
import com.ixnelia.quotes.ark.bean.HoldFenJieZhanBiPositionItem
import com.ixnelia.quotes.ark.bean.HoldPositionDetailItem
import com.ixnelia.quotes.ark.utils.AnalysisUtils
import com.ixnelia.quotes.databinding.InstitutionFragmentHoldFenjieBinding
import com.ixnelia.quotes.institution.entity.InstitutionFenJieIndividualStocksResponse
import com.ixnelia.quotes.institution.utils.InstitutionConstant
import com.ixnelia.quotes.institution.viewmodel.InstitutionAnalysisViewModel
import com.ixnelia.quotes.institution.viewmodel.InstitutionViewModel
import com.ixnelia.quotes.quotes.utils.MarketViewKTUtils
import unnamed.ArkSourceHelper
import unnamed.DialogHelper
import unnamed.PieChartStyler
import unnamed.SelectPopupUtils
import unnamed.EmptyViewHelper
import unnamed.ThemeColors
import java.util.Objects

/**
 * Shows an institution's holdings by position type: a pie chart of the type shares
 * and the per-stock share list for the selected report date.
 */
class InstitutionHoldFenJieFragment :
    BaseVBAndroidXLazyFragment<InstitutionFragmentHoldFenjieBinding>(R.layout.institution_fragment_hold_fenjie),
    View.OnClickListener {
    /**
     * Date in request form, as produced by InstitutionConstant.getParamDate. It stays empty until
     * the first date list arrives.
     */
    private var selectDate: String = ""
    private val institutionViewModel by viewModels<InstitutionViewModel>()
    private val analysisViewModel by viewModels<InstitutionAnalysisViewModel>()
    /**
     * Raw date strings offered by the picker. The field is null until the view model delivers
     * them, and a click on the date text is ignored while it is null.
     */
    private var tradeDateList: ArrayList<String>? = null

    /**
     * Index of the chosen date, handed back to the picker so it opens on the current choice.
     */
    private var currentPosition = 0
    private var institutionId: String? = null
    /**
     * Starts at -1 and is advanced by EmptyViewHelper.nextSortDir on each header click. The same
     * value drives the sort icon and the HK request's sortDir.
     */
    var sortDir: Int= -1
    /**
     * Resets paging to page 1 and then fires both requests. Nothing happens while institutionId is
     * null, either before onFirstUserVisible has read the arguments or when the argument is
     * missing.
     */
    private fun getFenJieAllData() {
        if (institutionId != null) {
            mPageNo = 1
            getIndividualStocks()
            getPositionData()
        }
    }

    /**
     * Only the HK call passes sortDir and the page number. The other call takes just the date, the
     * institution and the position type.
     */
    private fun getIndividualStocks() {
        if (isHK())
            analysisViewModel.getShareOfIndividualStocksHK(
                holdDate = selectDate,
                institutionId = institutionId ?: "",
                sortFiled = 0,
                sortDir = sortDir,
                pageNo = mPageNo,
                positionType = positionType
            ) else
            analysisViewModel.getShareOfIndividualStocks(
                holdDate = selectDate,
                institutionId = institutionId ?: "",
                positionType = positionType
            )
    }

    /**
     * The summary request always sends positionType 0 rather than the fragment's own type. The
     * fragment's type is matched afterwards in initTopTotalZhanBiChartView.
     */
    private fun getPositionData() {
        analysisViewModel.getInstitutionPositionFenJie(
            holdDate = selectDate,
            institutionId = institutionId ?: "",
            positionType = 0,
            isHK = isHK()
        )
    }

    /**
     * Created in onFirstUserVisible. setStockZhanBiDetailView uses it, so stock data must not be
     * rendered before that method has run.
     */
    private lateinit var stockZhanBiDetailAdapter: ARKFenJieDetailStockPositionAdapter
    /**
     * One-based page counter. getFenJieAllData resets it and loadNextPage increments it.
     */
    private var mPageNo = 1
    /**
     * Values 1, 2 and 3 select the titles in setPieTitle. The default is replaced by the
     * "positionType" argument.
     */
    private var positionType = 1

    private var institutionName: String? = ""
    /**
     * The value 2 selects the HK path through isHK(), and any other value takes the non-HK path.
     */
    private var mInsType = 1

    /**
     * Rebuilt from scratch on every stock response. It holds every row and is reversed in place
     * when the user sorts.
     */
    private lateinit var zhanBiPositionListDetailDetail: ArrayList<HoldPositionDetailItem>
    /**
     * Slices for the list pie: the first five stocks, plus an "others" slice when there are more
     * than five.
     */
    private lateinit var zhanBiPositionList: ArrayList<IPieChartListItemEntity>

    /**
     * Builds one pie slice per position type, then fills the header from the summary whose type
     * matches this fragment.
     */
    private fun initTopTotalZhanBiChartView(positionSummaryVos: ArrayList<AnalysisPositionFenJieEntity>) {
        val entries = ArrayList<PieEntry>()
        val zhanbi: Float
        val totalValue: String?
        val positionCount: String?
        val updateTime: String?
        try {
            // Shares below 1 are drawn as 1 so a tiny type keeps a visible wedge. For example, 0.4
            // is drawn as 1, while the centre text still shows the entity's real zhanbi. Each
            // entry carries its entity as data.
            positionSummaryVos.forEach { temp ->
                entries.add(
                    PieEntry(
                        if (temp.zhanbi < 1) 1F else temp.zhanbi,
                        ArkSourceHelper.getInstance().getPositionLabel(
                            context,
                            AnalysisUtils.getPositionName(temp.positionType)
                        ),
                        temp
                    )
                )
            }
            // If no summary matches this fragment's type, the chart shows its no-data text and the
            // legend is hidden. The header texts keep whatever they showed before.
            val entity = positionSummaryVos.firstOrNull { it.positionType == positionType }
            if (entity == null) {
                visible(mBinding.pieChart)
                gone(mBinding.legendContainer)
                mBinding.pieChart.setNoDataText(getStr(R.string.zanwuxiangguanshuju))
                mBinding.pieChart.setNoDataTextColor(ThemeColors.getHintTextColor())
                return
            }
            zhanbi = entity.zhanbi
            totalValue = entity.totalValue
            positionCount = entity.count
            updateTime = entity.updateTime
        } catch (e: Exception) {
            // Any failure while building the entries abandons the update before the chart is
            // touched.
            e.printStackTrace()
            return
        }

        try {
            // The label prefix depends on the market. It is followed by updateTime, converted from
            // the yyyy-MM-dd pattern to the yyyy/MM/dd pattern.
            mBinding.tvUpdateTime.text =
                (if (isHK()) context!!.getString(
                    R.string.xiuzheng
                ) else context!!.getString(R.string.geng_xin)) + JDate.getFormatDate(
                    updateTime,
                    "yyyy-MM-dd",
                    "yyyy/MM/dd"
                )
            // A missing or non-numeric totalValue is formatted as 0.0.
            mBinding.tvTotalValue.text = JNumber.volumeFormatChinaBaiYi(
                (totalValue ?: "0").toDoubleOrNull() ?: 0.0,
                true,
                context
            )
            // A blank count leaves the field as it was. setStockZhanBiDetailView later fills it
            // from the list size, but only if it is still empty.
            if (!positionCount.isNullOrBlank())
                mBinding.tvStockCount.text =
                context!!.getString(R.string.ark_total_stock_count, positionCount)
            mBinding.pieChart.setCenterText(StockUnitUtils.keepTwoDecimalFillZero(zhanbi) + "%")
            visible(mBinding.pieChart)
            // The slice for this fragment's type is highlighted using the index from
            // AnalysisUtils.getPositionTypeIndex.
            PieChartStyler().setData(
                mBinding.pieChart,
                entries,
                ArkSourceHelper.getInstance().getPieColors(context),
                AnalysisUtils.getPositionTypeIndex(positionType)
            )
            visible(mBinding.legendContainer)
            // The layout has four fixed legend slots, and each shows only when at least that many
            // entries exist. With three entries, slot four is hidden.
            setVisible(mBinding.legendItem1, entries.size >= 1)
            setVisible(mBinding.legendItem2, entries.size >= 2)
            setVisible(mBinding.legendItem3, entries.size >= 3)
            setVisible(mBinding.legendItem4, entries.size >= 4)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isHK() = mInsType == 2

    /**
     * A null list is ignored. Otherwise the list is kept for the picker, and its first date starts
     * a load.
     */
    private fun applyTradeDates(list: ArrayList<String>?) {
        if (list != null) {
            tradeDateList = list
            setSelectTime(list)
        }
    }

    private fun onPositionListLoaded(list: ArrayList<AnalysisPositionFenJieEntity>?) {
        // The refresh is finished even when the result is null, so the spinner stops either way.
        mBinding.refreshLayout.finishRefresh()
        if (list != null) {
            initTopTotalZhanBiChartView(list)
        }
    }

    private fun onIndividualStocksLoaded(individualStocks: InstitutionFenJieIndividualStocksResponse?) {
        mBinding.refreshLayout.finishRefresh()
        if (individualStocks != null) {
            setViewData(individualStocks)
        }
    }

    /**
     * Second picker callback, deliberately empty.
     */
    private fun doNothing(obj: Any?) {}

    private fun showShareIcons() {
        setShareIconVisible()
    }

    /**
     * Only the stock list is re-requested. The summary chart keeps its current data.
     */
    private fun loadNextPage() {
        ++mPageNo
        getIndividualStocks()
    }

    /**
     * group, child and view are unused. tradeDateList is non-null here because the picker opens
     * only once the list is set. The stored index, the request date and the shown label are
     * updated before reloading from page 1.
     */
    private fun onTradeDateSelected(position: Int, group: Int, child: Int, view: View?) {
        currentPosition = position
        val date = tradeDateList!![position]
        selectDate = InstitutionConstant.getParamDate(date, isHK())
        setSelectTime(date)
        getFenJieAllData()
    }

    private fun setPieTitle() {
        // The column title uses a smaller text size in English.
        mBinding.layoutStockHeader.tvTitleZhanbi.textSize = if (BaseConfig.isEn) 9f else 11f
        // Any other type leaves the titles as they are in the layout.
        when (positionType) {
            1 -> {
                mBinding.tvPieTitle.text = getStr(R.string.hexincang_zhanbi)
                mBinding.pieChartWithList.setHeaderTitle(getStr(R.string.hexincan_gegu_zhanbi))
                mBinding.layoutStockHeader.tvTitleZhanbi.text = getStr(R.string.zhan_hexincang_bi)
            }
            2 -> {
                mBinding.tvPieTitle.text = getStr(R.string.zhulicang_zhanbi)
                mBinding.pieChartWithList.setHeaderTitle(getStr(R.string.zhulicang_gegu_zhanbi))
                mBinding.layoutStockHeader.tvTitleZhanbi.text = getStr(R.string.zhan_zhulicang_bi)
            }
            3 -> {
                mBinding.tvPieTitle.text = getStr(R.string.guangchacang_zhanbi)
                mBinding.pieChartWithList.setHeaderTitle(getStr(R.string.guangchacang_gegu_zhanbi))
                mBinding.layoutStockHeader.tvTitleZhanbi.text = getStr(R.string.zhan_guangchacang_bi)
            }
            else -> {}
        }
    }

    private fun setSelectTime(date: String) {
        // Shows only the part before ArkSourceHelper.SEPARATOR. A string without the separator is
        // shown whole.
        if (date.contains(ArkSourceHelper.SEPARATOR)) {
            mBinding.tvSelectTime.text =
                date.substring(0, date.indexOf(ArkSourceHelper.SEPARATOR))
        } else {
            mBinding.tvSelectTime.text = date
        }
    }

    private fun setShareIconVisible() {
        mBinding.ivShareZhanbi.visibility = View.VISIBLE
        mBinding.ivIconTip.visibility = View.VISIBLE
    }

    /**
     * Converts every stock into a detail row. Only the first five also become list-pie slices,
     * coloured by their index. A non-numeric percentage counts as 0 toward the slice value and the
     * running sum.
     */
    private fun setStockZhanBiDetailView(
        holdingsCbmnVos: List<InstitutionFenJieIndividualStocksResponse.Data.IndividualStocksEntity>
    ) {
        zhanBiPositionListDetailDetail = ArrayList()
        zhanBiPositionList = ArrayList()
        var tempFirst5ZoneTotalZhanBi = 0F
        try {
            if (holdingsCbmnVos.isNotEmpty()) {
                visible(mBinding.pieChartWithList)
                mBinding.loadingLayoutList.showSuccess()
                mBinding.loadingLayoutPie.showSuccess()
                var i = 0
                while (i < holdingsCbmnVos.size) {
                    val item = holdingsCbmnVos[i]
                    zhanBiPositionListDetailDetail.add(
                        HoldPositionDetailItem(
                            item.stockCode,
                            item.stockName,
                            item.positionPercent,
                            item.changePercentInstitute,
                            item.changeValue,
                        ).also {
                            it.putOrCall = item.putOrCall
                        }
                    )
                    val zhanbiF = item.positionPercent.toFloatOrNull()
                    if (i < 5) { // 前5位
                        zhanBiPositionList.add(
                            HoldFenJieZhanBiPositionItem(item.stockName,
                                JNumber.keepTwoDecimal(item.positionPercent) + "%",
                                AnalysisUtils.getHoldStockFenJieColor(i),
                                zhanbiF ?: 0F)
                        )
                        tempFirst5ZoneTotalZhanBi += zhanbiF ?: 0F
                    }
                    i++
                }
            } else {
                // An empty response hides the chart-with-list view and switches both loading
                // layouts to their empty state.
                gone(mBinding.pieChartWithList)
                mBinding.loadingLayoutList.showEmpty()
                mBinding.loadingLayoutPie.showEmpty()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With more than five stocks, "others" gets 100 minus the sum of the first five. For
        // example, 20+15+10+8+7 = 60 gives 40. With five or fewer stocks there is no others slice.
        if (holdingsCbmnVos.size > 5) {
            val new5Data = 100F - tempFirst5ZoneTotalZhanBi
            zhanBiPositionList.add(
                HoldFenJieZhanBiPositionItem(
                    Objects.requireNonNull(
                        context!!.getString(R.string.base_others)
                    ),
                    JNumber.keepTwoDecimal(new5Data.toString()) + "%",
                    AnalysisUtils.getHoldStockFenJieColor(5),
                    new5Data
                )
            )
        }
        // The count falls back to the size of the received list only when the summary left the
        // header empty.
        if (mBinding.tvStockCount.text.isNullOrEmpty())
            mBinding.tvStockCount.text =
                context!!.getString(R.string.ark_total_stock_count, holdingsCbmnVos.size.toString())
        // Each response rebuilds the list, so only the rows from this response are passed on.
        stockZhanBiDetailAdapter.updateData(zhanBiPositionListDetailDetail)
        mBinding.pieChartWithList.setPieChartAndListData(zhanBiPositionList)
    }

    private fun setViewData(arkPositionResponseBean: InstitutionFenJieIndividualStocksResponse) {
        setStockZhanBiDetailView(arkPositionResponseBean.data.shareOfIndividualStocksVoOutList)
    }

    // 股票详情头部排序
    private fun sortListUpdateAdapter() {
        // Sorting reverses the in-memory rows and makes no request, so the order flips whatever
        // sortDir now holds. The isInitialized check covers clicks before any response has
        // arrived.
        if (::zhanBiPositionListDetailDetail.isInitialized && zhanBiPositionListDetailDetail.isNotEmpty()) {
            zhanBiPositionListDetailDetail.reverse()
            stockZhanBiDetailAdapter.updateData(zhanBiPositionListDetailDetail)
        }
    }
    /**
     * A pull to refresh reloads everything from page 1, while load-more requests the next stock
     * page.
     */
    internal fun initListener() {
        mBinding.tvSelectTime.setOnClickListener(this)
        mBinding.ivShareZhanbi.setOnClickListener(this)
        mBinding.ivIconTip.setOnClickListener(this)
        mBinding.layoutStockHeader.tvTitleShizhi.setOnClickListener(this)
        mBinding.refreshLayout.onRefreshLoadMoreListener(
            { getFenJieAllData() },
            { loadNextPage() }
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view. Data arriving before
     * onFirstUserVisible would reach the uninitialised adapter.
     */
    override fun initObserver() {
        analysisViewModel.individualStocksLiveDataLiveData.observe(
            viewLifecycleOwner,
            this::onIndividualStocksLoaded
        )
        analysisViewModel.positionFenJieListLiveData_2.observe(
            viewLifecycleOwner,
            this::onPositionListLoaded
        )
        institutionViewModel.holdDateListLiveData_2.observe(
            viewLifecycleOwner,
            this::applyTradeDates
        )
    }

    override fun initView() {
        mBinding.layoutStockHeader.setIsEnglish(BaseConfig.isEn())
        mBinding.layoutStockHeader.setIsNight(BaseConfig.IS_NIGHT_SKIN)
        mBinding.pieChart.setNoDataText("")

        // The HK flag is read straight from the arguments because mInsType still holds its default
        // until onFirstUserVisible.
        mBinding.refreshLayout.initRefreshLayout(arguments?.getInt("mInsType") == 2)
        initListener()
        EmptyViewHelper.getInstance().updateSortIcon(mBinding.layoutStockHeader.tvTitleShizhi, sortDir, context)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_icon_tip -> DialogHelper.showMultilineDialog(
                context,
                context!!.getString(R.string.ti_shi_yu),
                ArkSourceHelper.getInstance().getTipMessage(context!!, positionType.toString()),
                getStr(R.string.iamknow)
            )
            // Advances sortDir, redraws the icon, scrolls to the top and reverses the loaded rows.
            // A later HK fetch also sends the new sortDir.
            R.id.tv_title_shizhi -> { // 股票详情头部排序
                sortDir = EmptyViewHelper.getInstance().nextSortDir(sortDir)
                EmptyViewHelper.getInstance().updateSortIcon(mBinding.layoutStockHeader.tvTitleShizhi,sortDir,this.context)
                val layoutManager = mBinding.rvStockList.layoutManager
                layoutManager?.scrollToPosition(0)
                sortListUpdateAdapter()
            }
            R.id.tv_select_time -> {
                if (tradeDateList == null) {
                    return
                }
                SelectPopupUtils.showSimpleListDialog(
                    context, ::onTradeDateSelected, ::doNothing,
                    tradeDateList, "", currentPosition
                )
            }
            // The share and tip icons are hidden before the content is captured. The completion
            // callback restores them through showShareIcons.
            R.id.iv_share_zhanbi -> {
                val disclaimer = getStr(
                    if (isHK()) R.string.hk_track_fenjie_share_tip
                    else R.string.us_13f_track_fenjie_share_tip
                )

                mBinding.ivShareZhanbi.visibility = View.GONE
                mBinding.ivIconTip.visibility = View.GONE
                MarketViewKTUtils.share(
                    mBinding.clShareContent, activity,
                    disclaimer, institutionName ?: ""
                ) {
                    showShareIcons()
                }
            }
            else -> {}
        }
    }

    /**
     * lazyData
     */
    override fun onFirstUserVisible() {
        // Missing keys give 0 for the ints and null for the strings. A null institutionId turns
        // getFenJieAllData into a no-op.
        arguments?.apply {
            positionType = getInt("positionType")
            institutionId = getString("institutionId")
            institutionName = getString("institutionName")
            mInsType = getInt("mInsType")
        }
        mBinding.pieChart.setNoDataText("")
        setPieTitle()
        VersionConfigUtils.setShareNeedVisibility(mBinding.ivShareZhanbi)
        stockZhanBiDetailAdapter = ARKFenJieDetailStockPositionAdapter()
        mBinding.rvStockList.layoutManager = LinearLayoutManager(context)
        mBinding.rvStockList.adapter = stockZhanBiDetailAdapter
        // Starts the load chain: the date list goes through applyTradeDates and
        // setSelectTime(list) to getFenJieAllData.
        institutionViewModel.getInstitutionHoldDateList(
            institutionId = institutionId ?: "",
            isHK = isHK()
        )
    }

    override fun onUserInVisible() {
        super.onUserInVisible()
        LogUtils.d("onUserInVisible")
    }

    override fun onUserVisible() {
        super.onUserVisible()
        LogUtils.d("onUserVisible")
    }

    /**
     * Defaults the selection to the first date. An empty list triggers no request and leaves the
     * label unchanged.
     */
    private fun setSelectTime(list: ArrayList<String>) {
        list.firstOrNull()?.let {
            selectDate = InstitutionConstant.getParamDate(it, isHK())
            getFenJieAllData()
            setSelectTime(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            type: Int,
            institutionId: String?,
            institutionName: String?,
            insType: Int
        ) = InstitutionHoldFenJieFragment().apply {
            // These keys must match the ones read in onFirstUserVisible and initView.
            arguments = Bundle().apply {
                putInt("positionType", type)
                putString("institutionId", institutionId)
                putString("institutionName", institutionName)
                putInt("mInsType", insType)
            }
        }
    }

}
