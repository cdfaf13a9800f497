/*
 * Shows a holdings breakdown for one position type, which is passed in as the "positionType"
 * argument: a summary pie of all position types, and a pie and list of the stocks in the chosen
 * one. On first visibility the fragment asks the view model for position data with an empty date
 * and for the list of trade dates. The two LiveData observers send the results into setViewData
 * and setSelectTime. Picking a date, pulling to refresh and tapping the header all go back through
 * the same view model request, so every redraw of the charts and list runs through
 * onPositionDataLoaded. The sort, share and tip buttons act on views already filled in.
 */
package com.ixnelia.quotes.ark.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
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
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.util.getStr
import com.velverio.market.util.gone
import com.velverio.market.util.visible
import com.velverio.market.view.piechart.IPieChartListItemEntity
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.adapter.ARKFenJieDetailStockPositionAdapter
import com.ixnelia.quotes.ark.bean.ARKFenJiePositionEnumType
import com.ixnelia.quotes.ark.bean.HoldFenJieZhanBiPositionItem
import com.ixnelia.quotes.ark.bean.HoldPositionDetailItem
import com.ixnelia.quotes.ark.response.ARKResponsePosition
import com.ixnelia.quotes.ark.utils.AnalysisUtils
import com.ixnelia.quotes.ark.viewmodel.ARKAnalysisViewModel
import com.ixnelia.quotes.databinding.ArkFragmentHoldFenjieBinding
import unnamed.ArkSourceHelper
import unnamed.DialogHelper
import unnamed.EmptyViewHelper
import unnamed.ObjectConsumer
import unnamed.PieChartStyler
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.SelectPopupUtils
import unnamed.ShareCallback
import unnamed.SharePlatform
import unnamed.ThemeColors

/**
 * 仓位分析-持仓分析
 */
class ARKHoldFenJieFragment : BaseNewLazyFragment(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun newInstance(type: String): ARKHoldFenJieFragment {
            val args = Bundle().apply {
                putString("positionType", type)
            }
            val fragment = ARKHoldFenJieFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // 持仓占比
    private var arkPositionResponseBean: ARKResponsePosition.Data? = null

    private var positionType: String? = null

    lateinit var mBinding: ArkFragmentHoldFenjieBinding

    private val viewModelARK: ARKAnalysisViewModel by viewModels()

    /**
     * Slices for the stock pie: at most five stocks plus one "others" slice. It is rebuilt on
     * every load.
     */
    private var zhanBiPositionList: ArrayList<IPieChartListItemEntity> = ArrayList()
    /**
     * Every holding in response order. sortListUpdateAdapter reverses this list in place, so the
     * adapter and this list always show the same order.
     */
    private var zhanBiPositionListDetailDetail: ArrayList<HoldPositionDetailItem> = ArrayList()
    private lateinit var stockZhanBiDetailAdapter: ARKFenJieDetailStockPositionAdapter
    private var tradeDateList: ArrayList<String>? = null  // 交易时间列表
    /**
     * The chosen date in yyyyMMdd form, as sent to the view model.
     */
    private var selectDate: String = "" // 选择的时间

    /**
     * A null list leaves the earlier list and the label unchanged; otherwise the first date
     * becomes the label.
     */
    private fun onTradeDatesLoaded(dateList: ArrayList<String>?) {
        if (dateList != null) {
            tradeDateList = dateList
            setSelectTime(tradeDateList!![0])
        }
    }

    /**
     * The picked entry is in yyyy/MM/dd form. It is changed to yyyyMMdd for the request, while the
     * label keeps the original text.
     */
    private fun onTradeDateSelected(index: Int, v1: Int, v2: Int, view: View?) {
        val time = tradeDateList!![index]
        selectDate = JDate.getFormatDate(time, "yyyy/MM/dd", "yyyyMMdd")
        setSelectTime(time)
        viewModelARK.getARkPositionData(selectDate, positionType)
    }

    /**
     * The refresh spinner is stopped first, so it ends whether or not data came back.
     */
    private fun onPositionDataLoaded(data: ARKResponsePosition.Data?) {
        mBinding.refreshLayout.finishRefresh()
        if (data != null) {
            mBinding.summaryStateView.showSuccess()
            mBinding.detailStateView.showSuccess()
            arkPositionResponseBean = data
            setViewData(data)
            return
        }
        // With no data both state views show empty text and the summary pie is hidden, but the
        // last list contents stay in the adapter.
        gone(mBinding.pieChart)
        mBinding.detailStateView.showEmptyOnlyText()
        mBinding.summaryStateView.showEmptyOnlyText()
    }

    /**
     * Runs in onFirstUserVisible before the first request, so the lateinit adapter exists before
     * any response can reach setStockZhanBiDetailView.
     */
    private fun initData() {
        stockZhanBiDetailAdapter = ARKFenJieDetailStockPositionAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = stockZhanBiDetailAdapter
    }

    private fun initObserver() {
        viewModelARK.fenJieResponseLiveData.observe(viewLifecycleOwner) { onPositionDataLoaded(it) }
        viewModelARK.tradeDateListLiveData.observe(viewLifecycleOwner) { onTradeDatesLoaded(it) }
    }

    /**
     * 初始化顶部总仓位占比ChartView
     */
    private fun initTopTotalZhanBiChartView(positionSummaryVos: List<ARKResponsePosition.Data.PositionSummaryVo>) {
        // One slice per summary entry, with the summary object attached as slice data so the tap
        // listener can read it back. An entry whose percent fails to parse is logged and left out
        // of the pie.
        val list = ArrayList<PieEntry>()
        for (positionSummaryVo in positionSummaryVos) {
            try {
                list.add(
                        PieEntry(
                                positionSummaryVo.percent.toFloat(),
                                ArkSourceHelper.instance().getPositionName(context, positionSummaryVo.position),
                                positionSummaryVo
                        )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            // The summary for this fragment's own position type, looked up by the helper's index,
            // fills the total value, the count and the centre percent. If that index is out of
            // range, the catch below skips all of this chart set-up, but the listener is still
            // attached.
            val positionSummaryVo = positionSummaryVos[ArkSourceHelper.instance().getPositionIndex(positionType)]
            val percent = positionSummaryVo.percent
            val value = positionSummaryVo.value
            val stuCount = positionSummaryVo.count

            // A missing or non-numeric value is shown as 0.0.
            mBinding.tvTotalValue.text = JNumber.volumeFormatChinaBaiYi(value?.toDoubleOrNull() ?: 0.0, true, context)
            // A blank count leaves the label empty. setStockZhanBiDetailView then fills it from
            // the number of holdings.
            if (!(stuCount.isNullOrBlank())) mBinding.tvTotalStockCount.text = context.getString(R.string.ark_total_stock_count, stuCount)

            if (list.isNotEmpty()) {
                visible(mBinding.pieChart)
                visible(mBinding.chartInfoLayout)
                mBinding.pieChart.centerText = JNumber.keepTwoDecimal(percent).toString() + "%"
                val pieChartStyler = PieChartStyler()
                val mColors = ArkSourceHelper.instance().getPieColors(context)
                // The same position index is passed so the styler can mark this type's slice.
                pieChartStyler.setData(
                        mBinding.pieChart, list, mColors,
                        ArkSourceHelper.instance().getPositionIndex(positionType)
                )
            } else {
                // No usable slices: the chart stays visible with a "no data" message in the hint
                // colour, and the info row is hidden.
                visible(mBinding.pieChart)
                gone(mBinding.chartInfoLayout)
                mBinding.pieChart.setNoDataText(getStr(R.string.zanwuxiangguanshuju))
                mBinding.pieChart.setNoDataTextColor(ThemeColors.getHintTextColor())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mBinding.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Tapping a slice puts that slice's percent, count and value in the centre and labels.
            // The count is shown raw, without the string resource used at load time, and the value
            // goes through volumeFormatChina instead of volumeFormatChinaBaiYi.
            override fun onValueSelected(e: Entry, h: Highlight) {
                val pieEntry = e as PieEntry
                val data = pieEntry.data as ARKResponsePosition.Data.PositionSummaryVo
                val label = pieEntry.label
                mBinding.pieChart.centerText = JNumber.keepTwoDecimalFloat(pieEntry.value).toString() + "%"
                try {
                    mBinding.tvTotalStockCount.text = if (data.count.isNullOrBlank()) "" else data.count
                    mBinding.tvTotalValue.text = JNumber.volumeFormatChina(data.value?.toDoubleOrNull() ?: 0.0, true)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }

            override fun onNothingSelected() {}
        })
    }

    private fun initView() {
        // 设置可以下拉刷新，不可上拉加载
        mBinding.refreshLayout.setEnableLoadMore(false)
        // Only pull-down refresh is enabled; the footer is set, but load-more stays off.
        mBinding.refreshLayout.setEnableRefresh(true)
        // 设置下拉刷新头部
        val header = SmartRefreshHeaderView(context)
        mBinding.refreshLayout.setRefreshHeader(header)
        // 设置上拉加载动画为经典效果
        val footer = ClassicsFooter(context)
        mBinding.refreshLayout.setRefreshFooter(footer)
        // 设置刷新的监听
        mBinding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout -> onRefreshRequested(refreshLayout) }
        // 设置 view 的监听
        initListener()

        // Blank until data arrives, so the chart does not show its default no-data text while
        // loading.
        mBinding.pieChart.setNoDataText("")
        // A smaller header font is used for English text.
        mBinding.stockListHeader.tvTitleZhanbi.textSize = if (BaseConfig.isEn()) 9.0f else 11.0f
        // Titles depend on the position type. A type that matches none of the three keeps the
        // layout's default texts.
        if (TextUtils.equals(positionType, ARKFenJiePositionEnumType.CORE.type)) {
            mBinding.tvZhanbiTitle.text = getStr(R.string.hexincang_zhanbi)
            mBinding.stockPieChartWithList.setHeaderTitle(getStr(R.string.hexincan_gegu_zhanbi))
            mBinding.stockListHeader.tvTitleZhanbi.text = getStr(R.string.zhan_hexincang_bi)
        } else if (TextUtils.equals(positionType, ARKFenJiePositionEnumType.MAIN.type)) {
            mBinding.tvZhanbiTitle.text = getStr(R.string.zhulicang_zhanbi)
            mBinding.stockPieChartWithList.setHeaderTitle(getStr(R.string.zhulicang_gegu_zhanbi))
            mBinding.stockListHeader.tvTitleZhanbi.text = getStr(R.string.zhan_zhulicang_bi)
        } else if (TextUtils.equals(positionType, ARKFenJiePositionEnumType.OBSERVE.type)) {
            mBinding.tvZhanbiTitle.text = getStr(R.string.guangchacang_zhanbi)
            mBinding.stockPieChartWithList.setHeaderTitle(getStr(R.string.guangchacang_gegu_zhanbi))
            mBinding.stockListHeader.tvTitleZhanbi.text = getStr(R.string.zhan_guangchacang_bi)
        }
        // Draws the sort icon for the starting sortDir of -1.
        EmptyViewHelper.getInstance().updateSortIcon(mBinding.stockListHeader.tvTitleShizhi, sortDir, context)
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        // Refresh always asks with an empty date, the same as the first load, not with selectDate.
        viewModelARK.getARkPositionData("", positionType)
    }

    private fun setSelectTime(longTime: String) {
        // Only text that contains the helper's date separator changes the label, which keeps the
        // part before the first separator. Other text leaves the label as it was.
        if (longTime.contains(ArkSourceHelper.dateSeparator)) {
            mBinding.tvSelectTime.text = longTime.substring(0, longTime.indexOf(ArkSourceHelper.dateSeparator))
        }
    }

    /**
     * Brings back the two icons that are hidden while the share screenshot is taken.
     */
    private fun setShareIconVisible() {
        mBinding.ivShareZhanbi.visibility = View.VISIBLE
        mBinding.ivIconTip.visibility = View.VISIBLE
    }

    private fun setStockZhanBiDetailView(holdingsCbmnVos: List<ARKResponsePosition.Data.HoldingsCbmnVo>) {
        // New lists on every load, so slices and rows from an earlier date are not carried over.
        zhanBiPositionListDetailDetail = ArrayList()
        zhanBiPositionList = ArrayList()
        val otherZhanBiValue= 100f //总占比
        var othersPercent = 0f  //前5的占比
        try {
            // The try wraps the whole loop. If one holding fails to parse, that holding and all
            // after it are left out of both lists.
            holdingsCbmnVos.forEachIndexed { index, it ->
                // detail占比列表数据
                val holdPositionDetailItem = HoldPositionDetailItem(
                    it.code,
                    it.name,
                    it.percentPosition,
                    it.percentArk,
                    it.value
                )
                zhanBiPositionListDetailDetail.add(holdPositionDetailItem)

                // 展示到 扇形图的数据
                val holdStockPie = it.percentPosition.toFloat()
                if (index < 5) { //只展示前5的占比，其他的总占比为其他
                    // 展示到 扇形图的数据
                    zhanBiPositionList.add(
                        HoldFenJieZhanBiPositionItem(
                            it.name,
                            JNumber.keepTwoDecimal(it.percentPosition).toString() + "%",
                            AnalysisUtils.getHoldStockFenJieColor(index),
                            holdStockPie
                        )
                    )
                    // Example: if the first five percents are 30, 20, 10, 8 and 7, othersPercent
                    // becomes 75.
                    othersPercent+=holdStockPie  //前5的占比
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 如果数据多于5个 才显示其他
        if (holdingsCbmnVos.size > 5) {
            val otherPieData = context.getString(R.string.base_others)
            val otherZhanBiValueNew= otherZhanBiValue -  othersPercent //其他具体占比

            zhanBiPositionList.add(
                HoldFenJieZhanBiPositionItem(
                    otherPieData,
                    JNumber.keepTwoDecimal(otherZhanBiValueNew.toString()).toString() + "%",
                    AnalysisUtils.getHoldStockFenJieColor(5),
                    otherZhanBiValueNew
                )
            )
        }

      // This fallback runs after initTopTotalZhanBiChartView, which fills the count from the
      // summary when it has one. Text from an earlier load is cleared in setViewData first.
      if (mBinding.tvTotalStockCount.text.isNullOrEmpty()) mBinding.tvTotalStockCount.text = context.getString(R.string.ark_total_stock_count, holdingsCbmnVos.size.toString())
        // The adapter gets the new list in response order, even if the header was earlier toggled
        // to reverse.
        stockZhanBiDetailAdapter.updateData(zhanBiPositionListDetailDetail)
        mBinding.stockPieChartWithList.setPieChartAndListData(zhanBiPositionList)
    }

    /**
     * Called only with non-null data, after both state views have been set to success.
     */
    private fun setViewData(data: ARKResponsePosition.Data) {
        val positionSummaryVos = data.positionSummaryVos
        val holdingsCbmnVos = data.holdingsCbmnVos
        holdingsCbmnVos.size
        val updateDate = data.updateDate
        // Both dates arrive as yyyyMMdd and are shown as yyyy/MM/dd. This overwrites the label set
        // from the trade date list.
        mBinding.tvUpdateDate.text = context.getString(R.string.geng_xin) +
                JDate.getFormatDate(updateDate, "yyyyMMdd", "yyyy/MM/dd")
        mBinding.tvSelectTime.text = JDate.getFormatDate(data.tradeDate, "yyyyMMdd", "yyyy/MM/dd")

        // The order of these three steps matters: the count is cleared, then the summary may fill
        // it, then the holdings count fills it only if it is still empty.
        mBinding.tvTotalStockCount.text = ""
        initTopTotalZhanBiChartView(positionSummaryVos)
        setStockZhanBiDetailView(holdingsCbmnVos)
    }

    /**
     * sortDir is not read here. Each tap only reverses the current order. An empty list is left
     * alone and the adapter is not updated.
     */
    private fun sortListUpdateAdapter() {
        if (zhanBiPositionListDetailDetail.isNotEmpty()) {
            zhanBiPositionListDetailDetail.reverse()
            stockZhanBiDetailAdapter.updateData(zhanBiPositionListDetailDetail)
        }
    }

    /**
     * Used as the popup's second callback, which needs no action here.
     */
    private fun doNothing(o: Any?) {}

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_icon_tip -> {
                // The tip text depends on the position type.
                DialogHelper.showMultilineDialog(context,
                        context.getString(R.string.ti_shi_yu),
                        context.let { ArkSourceHelper.instance().getTipMessage(it, positionType) },
                        getStr(R.string.iamknow))
            }
            R.id.tv_select_time -> {
                // Before the trade dates arrive, tapping the date does nothing.
                if (tradeDateList != null) {
                    SelectPopupUtils.showSimpleListDialog(
                            context,
                            { index, voidRes, dimen, viewResIn -> onTradeDateSelected(index, voidRes, dimen, viewResIn) }, ObjectConsumer { doNothing(it) }, tradeDateList!!, "", 0)
                }
            }
            R.id.iv_share_zhanbi -> {
                // The share and tip icons are hidden before the screenshot so they do not appear
                // in it.
                mBinding.ivShareZhanbi.visibility = View.GONE
                mBinding.ivIconTip.visibility = View.GONE

                var shareParam = ShareParam()
                shareParam.orgBitmap = JImageUtil.getCanvasShotView(mBinding.shareContentLayout)
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                shareParam.titleText = context.getString(R.string.ark_hold_fenjie_share_tip)
                shareParam.setNeedMZSMInFoot(true)
                shareParam.setNight(BaseConfig.IS_NIGHT_SKIN)
                // Result, error and cancel all restore the icons; onStart does not.
                BaseRouteService.showTOPQRcodeShareDialogCancel(activity, shareParam, object: ShareCallback {
                    override fun onStart(platform: SharePlatform) {
                    }

                    override fun onResult(platform: SharePlatform?, `object`: Any?) {
                        setShareIconVisible()
                    }

                    override fun onError(platform: SharePlatform?, throwable: Throwable?) {
                        setShareIconVisible()
                    }

                    override fun onCancel(platform: SharePlatform?) {
                        setShareIconVisible()
                    }
                })

            }
            R.id.tv_title_shizhi -> {
                // The next direction comes from the helper. The list scrolls to the top and then
                // its current order is reversed.
                sortDir = EmptyViewHelper.getInstance().nextSortDir(sortDir)
                EmptyViewHelper.getInstance().updateSortIcon(mBinding.stockListHeader.tvTitleShizhi, sortDir, context)
                mBinding.recyclerView.layoutManager?.scrollToPosition(0)
                sortListUpdateAdapter()
            }
            else -> {

            }
        }
    }

    /**
     * Called from initView. The fragment handles every click in onClick, keyed by view id.
     */
    internal fun initListener() {
        mBinding.tvSelectTime.setOnClickListener(this)
        mBinding.ivShareZhanbi.setOnClickListener(this)
        mBinding.ivIconTip.setOnClickListener(this)
        mBinding.stockListHeader.tvTitleShizhi.setOnClickListener(this)
    }

    /**
     * The sort direction used only for the header icon. It starts at -1.
     */
    var sortDir = -1

    /**
     * Returns true only for the core position type.
     */
    override fun isNeedResumeJudgeLazy(): Boolean {
        return TextUtils.equals(positionType, ARKFenJiePositionEnumType.CORE.type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The night-skin and English flags are set on the binding at inflation time, so they do
        // not change while this view exists.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.ark_fragment_hold_fenjie, container, false)
        mBinding.isNight = BaseConfig.IS_NIGHT_SKIN
        mBinding.stockListHeader.isNight = BaseConfig.IS_NIGHT_SKIN

        mBinding.stockListHeader.setIsEnglish(BaseConfig.isEn())
        mBinding.setShowFenjie(BaseConfig.isEn())
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is unbound in onDestroyView, so views must not be touched through mBinding
        // once it has run.
        mBinding.unbind()
    }

    /**
     * Fills the adapter before the two requests. The data itself comes back through the observers
     * set up in onViewCreated.
     */
    override fun onFirstUserVisible() {
        initData()
        viewModelARK.getARkPositionData("", positionType)
        viewModelARK.getARKTradeData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // positionType must be read before initView and before any request, because titles, the
        // tip text and lookups all depend on it.
        arguments?.let {
            positionType = it.getString("positionType")
        }
        initView()
        initObserver()

        // The version config can change the share icon's visibility after initView.
        VersionConfigUtils.setShareNeedVisibility(mBinding.ivShareZhanbi)

    }
}
