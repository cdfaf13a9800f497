/*
 * Shows one institution's holdings brief: an overview block with a collapsible description, a
 * combined line and bar chart of holdings over time, a paged list of holding records, and a
 * screenshot-share action. On first visibility it asks the view model for the brief and list data
 * and for the chart data. LiveData observers registered in initData route the results into
 * handleUi, the list adapter and getChartList. Paging state (pageIndex, isRefresh) is shared by
 * pull-to-refresh, list load-more and the chart's own load-more callback. requestNumber counts
 * list and chart responses so that requestEnd can leave refresh mode once both have arrived.
 */
package com.ixnelia.quotes.stock.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.RxJavaUtils
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView
import com.evdevan.versionb.common.VersionBConfig
import com.velverio.market.module.base.delegate.argumentNullable
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.gone
import com.velverio.market.util.toFormatBigNumKeepTwo
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.bean.BrieData
import com.ixnelia.quotes.ark.bean.ResponseF13Scale
import com.ixnelia.quotes.databinding.ItemFourTextviewBinding
import com.ixnelia.quotes.databinding.Us13fBriefFragmentBinding
import com.ixnelia.quotes.stock.mvvm.USMarketBriefModel
import com.ixnelia.quotes.stock.view.StockLineBarView
import com.ixnelia.quotes.stock.view.StockLineBarView2
import unnamed.DialogHelper
import unnamed.MarketTabConfig
import com.scwang.smartrefresh.layout.api.RefreshLayout as RefreshContainer

/**
 * The three argument-backed properties are set in newInstance and may be null. isInstitutionHK is
 * always tested with == true or != true, so null behaves like the non-HK layout.
 */
class US13FBriefFragment : BaseVMFragment<USMarketBriefModel, Us13fBriefFragmentBinding>(R.layout.us_13f_brief_fragment) {

    /**
     * Stays true from a pull-to-refresh until requestEnd has counted two responses. While it is
     * true, incoming list and chart data replace what is shown instead of extending it.
     */
    private var isRefresh = false;
    /**
     * Incremented by the list observer and by getChartList. requestEnd resets it to 0 once it
     * reaches 2.
     */
    private var requestNumber = 0;
    private var institutionId: String? by argumentNullable()
    private var institutionName: String? by argumentNullable()
    private var isInstitutionHK: Boolean? by argumentNullable()

    //k线数据
    private var chartList: ArrayList<StockLineBarView2.StockItem> = ArrayList<StockLineBarView2.StockItem>()

    //每页30条
    private val pageSize = 30
    /**
     * Pages start at 1. refresh resets it, and list load-more and chart load-more both increment
     * this same counter.
     */
    private var pageIndex = 1

    private val MAX_LINES = 3
    /**
     * Caps how many list rows are rendered into the share image.
     */
    private val CREATE_BATMAP_MAX_LIMITCOUNT = 10
    /**
     * Wait in milliseconds before measuring the description and before taking the screenshot.
     */
    private val DELAYTIME = 100L

    /**
     * Number of chart items visible at once. It is also passed to setDataWithPeriod.
     */
    private val STOCKLINEBARVIEW_SHOWSIZE = 27

    private val STOCKLINEBARVIEW_BARWIDTH = 5f

    private val STOCKLINEBARVIEW_TOPLINEAVERAGE = 5



    /**
     * Text longer than MAX_LINES is clamped and gets the expand toggle; otherwise the toggle is
     * hidden. lineCount is only meaningful after layout, which is why callers reach this through
     * post.
     */
    private fun updateExpandButton() {
        if (mBinding.tvDescription.lineCount > MAX_LINES) {
            mBinding.tvDescription.maxLines = MAX_LINES
            mBinding.cbExpand.visible()
        } else
            mBinding.cbExpand.gone()
    }

    /**
     * A tap on the description flips the checkbox, whose listener then changes maxLines. While the
     * toggle is gone, taps do nothing, so short text cannot be expanded.
     */
    private fun Us13fBriefFragmentBinding.update() {
        if (cbExpand.visibility != View.GONE) {
            cbExpand.isChecked = !cbExpand.isChecked
        }
    }
    private fun showTipDialog(v: View) {
        DialogHelper.showMultilineDialog(
            context, context.getString(R.string.ti_shi_yu),
            context.getString(R.string.dialog_tip_1),
            toStr(R.string.iamknow)
        )
    }

    /**
     * Checked means fully expanded with no line limit; unchecked collapses back to MAX_LINES.
     */
    private fun Us13fBriefFragmentBinding.handlerFundexpected_more(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked)
            tvDescription.maxLines = Int.MAX_VALUE
        else
            tvDescription.maxLines = MAX_LINES
    }

    /**
     * Posting to the TextView's queue runs the check after pending layout, so lineCount reflects
     * the newly bound text.
     */
    private fun handleExpand() {
        mBinding.tvDescription.post {
            updateExpandButton()
        }
    }

    /**
     * Binds the overview through data binding, then waits DELAYTIME before measuring. The binding
     * has then applied the text before lineCount is read.
     */
    private fun handleUi(v: BrieData.OverviewVoResp) {
        mBinding.setOverview(v)
        RxJavaUtils.delayTime(DELAYTIME) {
            handleExpand()
        }
    }

    private fun handleShare(view: View) {
        buildAndShowShareDialog()
    }

    /**
     * Load-more asks only for the next chart page (requstAll = false). The brief and list request
     * is not repeated.
     */
    private fun loadMore(refreshLayout: RefreshContainer) {
        isRefresh = false
        pageIndex++
        requesetNetWorkData(false)
    }

    /**
     * Registers ScaleVoOut rows with the item_four_textview layout and fills the four columns on
     * each bind.
     */
    private fun setupScaleAdapter(adapter: BindingAdapter, view: RecyclerView) {
        adapter.addType<ResponseF13Scale.ScaleVoOut>(R.layout.item_four_textview)

        adapter.onBind {
            // 首次绑定时通过反射创建条目视图绑定并缓存
            val binding = if (viewBinding == null) {
                val itemBinding = ItemFourTextviewBinding::class.java.getMethod("c", View::class.java)
                    .invoke(null, itemView) as ItemFourTextviewBinding
                viewBinding = itemBinding
                itemBinding
            } else {
                viewBinding as ItemFourTextviewBinding
            }
            val item = getModel<ResponseF13Scale.ScaleVoOut>()
            binding.isNight = BaseConfig.IS_NIGHT_SKIN
            // HK institutions show publishMonth passed through formatDateAddWordM; others show
            // holdDate. Both then go through getBackslashedDate.
            binding.tvFirst.text = JDate.getBackslashedDate(if (isInstitutionHK == true) JDate.formatDateAddWordM(item.publishMonth) else item.holdDate) //持仓日期
            binding.tvSecond.text = item.value.toFormatBigNumKeepTwo()//持仓市值
            binding.tvThird.text = item.numberTotal.toString()//持仓数量
            // The fourth column is hidden for HK, matching the header hidden in initRecyclerView.
            if (isInstitutionHK == true) {
                binding.tvFourth.gone()
            }
            binding.tvFourth.text = JNumber.keepTwoDecimal(item.netPrice)
        }
    }

    /**
     * The delay lets the UI settle before the capture.
     */
    private fun buildAndShowShareDialog() {
        RxJavaUtils.delayTime(DELAYTIME) {
            shareScreenshot()
        }

    }

    /**
     * Pull-to-refresh returns to page 1 and requests both the brief/list data and the chart data.
     */
    private fun refresh(refreshLayout: RefreshContainer) {
        isRefresh = true
        pageIndex = 1
        requesetNetWorkData()
    }

    private fun initListenner() {
        mBinding.run {
            ivTip.setOnClickListener { showTipDialog(it) }//提示
            ivShare.setOnClickListener { handleShare(it) }//分享
            cbExpand.setOnCheckedChangeListener { buttonView, isChecked ->
                handlerFundexpected_more(
                    buttonView,
                    isChecked
                )
            }
            tvDescription.setOnClickListener { update() }
        }
    }

    private fun getCompanyInfoData() {
        mViewModel.companyInfoData_2.observe(this) {
            //公司信息
            handleUi(it)
        }
    }

    /**
     * demoList lives in this call's closure and collects every batch for the observer's lifetime.
     * The empty state therefore appears only if nothing has arrived since the observer was
     * registered.
     */
    private fun getScaleListData() {
        var demoList = ArrayList<ResponseF13Scale.ScaleVoOut>()

        mViewModel.scaleListData_2.observe(this) { list ->
            requestNumber++
            demoList.addAll(list)

            mBinding.recyclerView.run {
                when {
                    // In refresh mode the batch replaces all rows; otherwise it is appended at the
                    // current size (index 0 when models is null).
                    isRefresh -> models = list
                    else -> addModels(list, index = models?.size ?: 0)
                }
            }
            if (demoList.isEmpty()) {
                mBinding.stateLayout.showEmpty()
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mBinding.stateLayout.showSuccess()
                // 加载和刷新都要调用
                mBinding.recyclerView.adapter?.notifyDataSetChanged()
            }

            requestEnd()

            // Both finish calls are made whichever action started the request.
            mBinding.refreshLayout.run {
                finishRefresh()
                finishLoadMore()
                // The argument is true when this batch is short of a full page, e.g. 12 rows < 30.
                R(list.size < pageSize)
            }
        }
    }

    private fun setData(list: ArrayList<StockLineBarView2.StockItem>) {
        getChartList(list)
    }

    /**
     * All three observers are tied to this fragment's lifecycle. Chart batches pass through
     * setData into getChartList.
     */
    private fun initObserver() {
        getCompanyInfoData()
        getScaleListData()
        mViewModel.chartList_2.observe(this@US13FBriefFragment) {
            setData(it)
        }
    }

    /**
     * The list uses a fixed-size linear layout with scrolling on. HK institutions lose the fourth
     * column header.
     */
    private fun initRecyclerView() {
        if (isInstitutionHK == true) mBinding.tvFourthTitle.gone()
        mBinding.recyclerView.run {
            setHasFixedSize(true)
            linear(scrollEnabled = true).setup {

                return@setup setupScaleAdapter(this, it)
            }
        }
    }

    /**
     * The header is skinned before being installed. The lambda passed to T calls refresh, and the
     * lambda passed to S calls loadMore.
     */
    private fun initSmartRefreshLayout() {
        val header = SmartRefreshHeaderView(context)
        header.changeSkin()
        mBinding.refreshLayout.run {
            setRefreshHeader(header)
            L(false)
            setEnableRefresh(true)
            b(false)
            // 设置底部脚
            setRefreshFooter(ClassicsFooter(context))

            T {
                // 刷新
                refresh(it)
            }

            S {
                // 加载更多
                loadMore(it)
            }
        }
    }

    /**
     * For HK, the cost legend is hidden and the value legend is re-anchored from right-of to
     * left-of R.id.line. isInstitutionHK also drives the selection flags and the first show flag.
     */
    private fun initStockLineBarView() {
        if (isInstitutionHK == true) {
            mBinding.layoutCostLegend.gone()
            mBinding.tvCostLegend.gone()
            val params: RelativeLayout.LayoutParams =
                mBinding.layoutValueLegend.getLayoutParams() as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.RIGHT_OF)
            params.addRule(RelativeLayout.LEFT_OF, R.id.line)
        }
        mBinding.stockLineBarView
            .setPanelVisibility(true, false)
            .setSelectionEnabled(isInstitutionHK != true, isInstitutionHK == true)
            .setShowFlags(booleanArrayOf(isInstitutionHK != true, true, true, false))
            .setGridRows(STOCKLINEBARVIEW_TOPLINEAVERAGE)
            .setLeftMinFixed(true)
            .setAnchorMinZero(true)
            .setRightMaxFixed(true)
            .setLeftMaxFixed(true)
            .setRightMinFixed(true)
            .setMarkerEnabled(true)
            .setFillGradient(true)
            .setFillMode(StockLineBarView2.CHART_STYLE_DEFAULT)
            .setLineModeAndVisible(true, StockLineBarView.CHART_TYPE_FILL)
            .setBarMode(StockLineBarView.BAR_STYLE_SOLID, false)
            .setVisibleCount(STOCKLINEBARVIEW_SHOWSIZE)
            .setBarWidthDip(STOCKLINEBARVIEW_BARWIDTH)

            .setAxisType(StockLineBarView.AXIS_MODE_TIME)
            .setLabelFormats(
                StockLineBarView.FORMAT_PRICE,
                StockLineBarView.FORMAT_LARGE_NUMBER
            )
            .setAxisFormats(StockLineBarView.FORMAT_LARGE_NUMBER, StockLineBarView.DEFAULT_INDEX)

            .setGridLineColors(
                context.resources.getColor(R.color.fundflow_itemdive_day),
                context.resources.getColor(R.color.night_base_item_divide_color)
            )
            .setAxisTextColors(
                context.resources.getColor(R.color.jyb_base_color_666),
                context.resources.getColor(R.color.jyb_base_color_night_858B96)
            )
            .setLabelColors(
                context.resources.getColor(R.color.jyb_base_color_666),
                context.resources.getColor(R.color.jyb_base_color_night_858B96)
            )
            .setVolumeColors(
                context.resources.getColor(R.color.color_FE6900),
                context.resources.getColor(R.color.color_FE6900)
            )
            .setLineColors(
                context.resources.getColor(R.color.jyb_base_color_308),
                context.resources.getColor(R.color.jyb_base_color_308)
            )
            .setBarColors(
                context.resources.getColor(R.color.jyb_base_color_308),
                context.resources.getColor(R.color.jyb_base_color_308)
            )
            .setTrendColors(
                context.resources.getColor(R.color.jyb_base_color_308),
                context.resources.getColor(R.color.jyb_base_color_308)
            )
            .setGradientStartColors(
                context.resources.getColor(R.color.color_12FE6900),
                context.resources.getColor(R.color.color_12FE6900)
            )
            .setFillColors(
                context.resources.getColor(R.color.jyb_base_color_12308fff),
                context.resources.getColor(R.color.jyb_base_color_12308fff)
            )
            .setItemListener(object : StockLineBarView2.ItemListener {
                // Requests the next chart page directly, incrementing the same pageIndex used by
                // the list. isRefresh is left alone, so getChartList prepends the result.
                override fun onItemLoadMore() {
                    pageIndex++
                    mViewModel.getmChartList(
                        institutionId ?: "",
                        pageIndex,
                        isInstitutionHK = isInstitutionHK == true
                    )
                }

                override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, position: Int) {
                    longItemRect(isVisb, isLeft, position)
                }
            })
            .refreshStyle()
    }

    /**
     * Shows the detail panel for a long-pressed chart item. An empty chart, an out-of-range
     * position or isVisb = false hides the panel instead.
     */
    private fun longItemRect(isVisb: Boolean, isLeft: Boolean, position: Int) {
        if (chartList.isEmpty()) {
            return
        }
        if (position >= 0 && position < chartList.size) {
            if (!isVisb) {
                mBinding.layoutDetail.gone()
                return
            }
            val params: RelativeLayout.LayoutParams =
                mBinding.layoutDetail.getLayoutParams() as RelativeLayout.LayoutParams

            //重置
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            // RelativeLayout keeps earlier rules, so both alignments are cleared first. Having
            // left and right alignment together would stretch the panel across the parent.
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            if (isLeft) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            mBinding.layoutDetail.setLayoutParams(params)
            if (isVisb) {
                mBinding.layoutDetail.visible()
            } else {
                mBinding.layoutDetail.gone()
            }
            //赋值操作
            val item = chartList[position]
            // HK items carry no cost, so the cost value and its title are hidden.
            if (isInstitutionHK == true) {
                mBinding.tvDetailCost.gone()
                mBinding.tvDetailCostTitle.gone()
            } else {
                mBinding.tvDetailCost.text = JNumber.keepTwoDecimal(item.cost.toString())
            }
            // The value is formatted as a large number first, then passed to keepTwoDecimal.
            mBinding.tvDetailValue.text = JNumber.keepTwoDecimal(item.value?.toString()?.toFormatBigNumKeepTwo())
            mBinding.tvDetailDate.text = item.date

        } else {
            mBinding.layoutDetail.gone()
        }
    }


    /**
     * requstAll = true requests the brief/list data and the chart page; false requests only the
     * chart page. A null institutionId is sent as an empty id.
     */
    private fun requesetNetWorkData(requstAll: Boolean = true) {
        if (requstAll)
            mViewModel.getBriefInfoListData(institutionId ?: "", isInstitutionHK == true)
        //获取图表数据请求
        mViewModel.getmChartList(institutionId ?: "", pageIndex, isInstitutionHK = isInstitutionHK == true)
    }

    /**
     * Example: during a refresh, the list response makes the count 1 and the chart response makes
     * it 2. Refresh mode then ends and the counter restarts at 0.
     */
    private fun requestEnd() {
        if (requestNumber == 2) {
            isRefresh = false
            requestNumber = 0
        }
    }

    /**
     * 截屏并分享
     */
    private fun shareScreenshot() {
        // The share button is hidden only while the header area is captured, so it is absent from
        // the image.
        try {
            //隐藏分享按钮
            mBinding.ivShare.gone()
            val shotBitmap = JImageUtil.getCanvasShotView(mBinding.layoutShareContent)
            //重新显示分享按钮
            val shotBitmaps = ArrayList<Bitmap>()
            shotBitmaps.add(shotBitmap)

            mBinding.ivShare.visible()
            val adapter = mBinding.recyclerView.adapter
            // List rows are rendered to a second bitmap, capped at CREATE_BATMAP_MAX_LIMITCOUNT.
            // With 25 rows, only 10 are drawn.
            if (adapter != null && adapter.itemCount > 0) {
                var itemCount = adapter.getItemCount()
                if (itemCount > CREATE_BATMAP_MAX_LIMITCOUNT) {
                    itemCount = CREATE_BATMAP_MAX_LIMITCOUNT
                }
                val bitmap = JImageUtil.recycler2Bitmap(
                    mBinding.recyclerView,
                    itemCount
                )
                shotBitmaps.add(bitmap)
            }

            // The captured bitmaps are joined into one image. A null result skips the dialog, and
            // any exception is printed and swallowed.
            val bitmap = JImageUtil.getBigBitmap(shotBitmaps)
            if (bitmap != null) {
                val param = ShareParam()
                param.setOrgBitmap(bitmap)
                param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
                param.setBottomFootView(true)
                param.setNight(MarketTabConfig.isNightSkin)
                //设置标题
                param.setNeedTitle(true)
                //设置底部免责申明
                param.setNeedMZSMInFoot(true)
                param.setTitleText(institutionName)
                BaseRouteService.showTOPQRcodeShareDialog(context as Activity, param, null)
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     * 处理图表数据并刷新图表
     */
    private fun getChartList(transaction: ArrayList<StockLineBarView2.StockItem>) {
        // The batch is reversed in place. A refresh then adopts that same list object; otherwise
        // it is inserted at the front. Example: chart [D,E] plus batch [C,B,A] becomes
        // [A,B,C,D,E].
        requestNumber++
        transaction.reverse()
        if (isRefresh) chartList = transaction
        else chartList.addAll(0, transaction)
        requestEnd()
        mBinding.stockLineBarView.setDataWithPeriod(
            institutionId ?: "",
            pageIndex,
            pageSize,
            chartList,
            STOCKLINEBARVIEW_SHOWSIZE
        )
    }

    /**
     * HK institutions get a month date title and the HK-only title and hint; the US-only views and
     * the tip icon are hidden. The share icon is removed when VersionBConfig disallows sharing.
     */
    override fun initView() {
        if (isInstitutionHK == true) {
            mBinding.tvDateTitle.text = toStr(R.string.month)
            mBinding.hkOnlyTitle.visible()
            mBinding.hkOnlyHint.visible()
            mBinding.usOnlyTitle.gone()
            mBinding.usOnlyHint.gone()
            mBinding.ivTip.gone()
        }
        if (!VersionBConfig.isNeedShare()) {
            mBinding.ivShare.gone()
        }

        initListenner()
        initStockLineBarView()
        initRecyclerView()
        initSmartRefreshLayout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initObserver()
    }

    /**
     * Shows the loading state, then requests the brief/list data and the chart data for the
     * current page.
     */
    override fun onFirstUserVisible() {
        mBinding.stateLayout.showLoading()
        requesetNetWorkData()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            institutionId: String?,
            institutionName: String?,
            institutionHK: Int
        ): US13FBriefFragment {
            // Only institutionHK == 2 selects the HK layout; any other value gives false.
            return US13FBriefFragment().apply {
                this.institutionId = institutionId
                this.institutionName = institutionName
                this.isInstitutionHK = institutionHK == 2
            }
        }
    }
}
