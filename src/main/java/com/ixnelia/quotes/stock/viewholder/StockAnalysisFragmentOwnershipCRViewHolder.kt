/*
 * Drives one stock-analysis section made of a line/bar chart with a tappable legend, a date
 * picker, a top-5/10/20 radio list and a share button that screenshots the chart area. The
 * constructor binds the view and runs every init step once; after that, callers push data in
 * through setPublishDate, setOwnershipChartViewData and setOwnershipCRListData. Picking a date
 * shows the loading spinner and fires two hKAnalysisModel requests, and setOwnershipChartViewData
 * hides the spinner again. The legend writes switchType, which the long-press info panel reads.
 * chartViewList and tradeDateTit are saved from chart data for that panel and for the expand
 * action, and topListData lets radio switches re-filter without new data.
 */
package com.ixnelia.quotes.stock.viewholder

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUnitUtils
import com.evdevan.comm.utils.image.JImageUtil
import com.evdevan.versionb.common.VersionConfigUtils
import com.velverio.market.util.append
import com.velverio.market.util.changeToFloat
import com.velverio.market.util.dp2px
import com.velverio.market.util.formatKeepTwoDecimal
import com.velverio.market.util.formatThousandsSeparator
import com.velverio.market.util.gone
import com.velverio.market.util.setVisible
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.ixnelia.quotes.R
import com.ixnelia.quotes.ark.utils.getDefaultCustomLayout
import com.ixnelia.quotes.ark.utils.initOptionsPickerView
import com.ixnelia.quotes.databinding.FragmentStockAnalysisOwnershipCrBinding
import com.ixnelia.quotes.databinding.ItemHkAnalysisOwnershipCrListBinding
import com.ixnelia.quotes.databinding.StockOwnershipCrListTargetViewBinding
import com.ixnelia.quotes.stock.activity.HorizontalOwnershipCRActivity
import com.ixnelia.quotes.stock.bean.OwnershipCRChartData
import com.ixnelia.quotes.stock.bean.OwnershipCRChartTargetListData
import com.ixnelia.quotes.stock.bean.OwnershipCRListData
import com.ixnelia.quotes.stock.bean.StockOwnershipBean
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig
import com.ixnelia.quotes.stock.mvvm.HKAnalysisModel
import com.ixnelia.quotes.stock.view.StockLineBarView3
import unnamed.MarketTabConfig
import unnamed.ShareCallback
import unnamed.SharePlatform
import unnamed.OptionsPickerView

/**
 * Holds the bound views plus the shared state below. mContext must be an Activity for share to
 * open its dialog; any other Context only restores the share icon.
 */
class StockAnalysisFragmentOwnershipCRViewHolder(
    val mContext: Context,
    val view: View,
    val stockCode: String,
    val itemBaseInfo: ItemBaseInfo,
    val hKAnalysisModel: HKAnalysisModel,
) {

    /**
     * The init block and the public setters all go through mBinding?.run, so a null binding turns
     * them into no-ops. It is never reassigned here.
     */
    private var mBinding: FragmentStockAnalysisOwnershipCrBinding? =
        DataBindingUtil.bind(view)

    /**
     * Starts at 5, the topLineType of the first legend entry. Legend clicks set it to 5, 10 or 20,
     * and the info panel uses it to pick the aa, d10 or d20 series.
     */
    private var switchType = 5

    /**
     * Filled by setPublishDate. While it is empty, showDateSelectPopWin returns without showing
     * anything.
     */
    private var dateStringList: List<String> = ArrayList()
    /**
     * Built lazily on the first date tap and set back to null by setPublishDate, so a new date
     * list gets a fresh picker.
     */
    private var optionsPickerView: OptionsPickerView<String>? = null
    /**
     * The last list payload, kept so that switching the radio button can pick a different
     * pre-filtered list without a new request.
     */
    private var topListData: OwnershipCRListData? = null
    /**
     * Indexed by the chart's long-press position, and handed as-is to
     * HorizontalOwnershipCRActivity on expand; empty until chart data arrives.
     */
    private var chartViewList = ArrayList<StockOwnershipBean>()
    /**
     * Raw tradeDate from the last chart payload, unformatted, passed to the expand activity.
     */
    private var tradeDateTit = ""

    /**
     * The spinner animation starts first. List titles start at "5", the same value the radio
     * listener falls back to for an unknown button.
     */
    init {
        mBinding?.run {
            isNight = BaseConfig.IS_NIGHT_SKIN
            initAnima()
            initChartTit(this)
            initChartTopView(this)
            initListTit(this)
            initList(this)
            initChartTargetList(this)
            initListener(this)
            changeSkin(this)
        }
    }

    /**
     * Maps the checked radio id to one of the three pre-filtered lists. An unmatched id keeps the
     * empty initial list, and a null topListData yields null; both cases show the blank view
     * instead of rvList. Example: rbTop10 with three filteredTop10List entries hides the blank
     * view and binds three rows.
     */
    private fun changeListDataByCheckButton(
        binding: FragmentStockAnalysisOwnershipCrBinding,
        radioButtonID: Int
    ) {
        var dataList: List<OwnershipCRListData.Top>? = ArrayList()
        if (radioButtonID == R.id.rbTop5) {
            dataList = topListData?.data?.filteredTop5List
        } else if (radioButtonID == R.id.rbTop10) {
            dataList = topListData?.data?.filteredTop10List
        } else if (radioButtonID == R.id.rbTop20) {
            dataList = topListData?.data?.filteredTop20List
        }

        if (!dataList.isNullOrEmpty()) {
            binding.includeBlank.rlBlank.gone()
            binding.rvList.visible()
            binding.rvList.bindingAdapter.models = dataList
        } else {
            binding.includeBlank.rlBlank.visible()
            binding.rvList.gone()
        }
    }

    /**
     * Finds the checked RadioButton in rgTop and refreshes the list for it. The range
     * 0..childCount reaches one index past the last child; getChildAt returns null there, and the
     * is-check skips it. If no button is checked, the list is left unchanged.
     */
    private fun changeOwnershipCRTopList(analysisBean: OwnershipCRListData?) {
        mBinding?.run {
            if (analysisBean == null) return
            for (index in 0..rgTop.childCount) {

                val childView: View? = rgTop.getChildAt(index)
                if (childView is RadioButton) {
                    if (childView.isChecked) {
                        changeListDataByCheckButton(this, childView.id)
                    }
                }
            }
        }
    }

    /**
     * Only night skin is handled here. In day skin the three buttons keep the colours and
     * backgrounds from the layout.
     */
    private fun changeSkin(binding: FragmentStockAnalysisOwnershipCrBinding) {
        //夜间模式
        if (BaseConfig.IS_NIGHT_SKIN) {
            val textColor = mContext.resources.getColorStateList(R.color.street_goods_radio_btn_text_color_night)
            binding.rbTop5.setTextColor(textColor)
            binding.rbTop5.setBackgroundResource(R.drawable.street_goods_leftnight_bg)
            binding.rbTop10.setTextColor(textColor)
            binding.rbTop10.setBackgroundResource(R.drawable.street_goods_leftnight_bg)
            binding.rbTop20.setTextColor(textColor)
            binding.rbTop20.setBackgroundResource(R.drawable.street_goods_leftnight_bg)
        }
    }

    /**
     * Sets the picker label and requests both data sets for the date at pos. A pos past the end
     * returns without doing anything. Any exception, including one from the date conversion, is
     * swallowed, so nothing is requested in that case.
     */
    private fun getTimeForListAndRequset(pos: Int, list: List<String>) {
        try {
            if (list.size <= pos) return
            val date = list[pos]
            // The label shows the list entry as given, while the requests get it converted from
            // the yyyy/MM/dd pattern to yyyy-MM-dd.
            var changeDate = JDate.getFormatDate(date, "yyyy/MM/dd", "yyyy-MM-dd")
            mBinding?.run {
                this.includeCharts?.tvDateSelect?.text = date
            }
            showLoading(true)
            try {
                var code = stockCode
                // A code with a leading non-digit loses its first character, e.g. "A123" becomes
                // "123". An empty stockCode makes code[0] throw; the inner catch swallows it after
                // the spinner is already shown.
                val firstIsDigit = Character.isDigit(code[0])
                if (!firstIsDigit) {
                    //非数字开头
                    code = code.substring(1)
                }
                // Both requests use the same code and date. Their results are not read here; the
                // public setters below are where incoming data is applied.
                hKAnalysisModel.run {
                    getEquityConcentrationListData(code, changeDate)
                    getConcentrationListData(code, changeDate)
                }
            } catch (e: Exception) {

            }
        } catch (e: Exception) {

        }
    }

    //加载图片动画
    private fun initAnima() {
        // Spins ivLoading through 0 to 360 degrees every 1000 ms, forever. The linear interpolator
        // keeps the speed even across turns. showLoading only toggles visibility; the animator
        // keeps running.
        val animator = ObjectAnimator.ofFloat(mBinding?.includeCharts?.ivLoading, "rotation", 0f, 360f).setDuration(1000)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * Builds six legend entries. The first three can be switched (isCanChangeState), carry
     * topLineType 5, 10 and 20, and pair a full colour with a 50 percent transparent one for the
     * unchecked state. The last three are fixed labels; target5 has type 1, which draws a square
     * swatch.
     */
    private fun initChartTargetList(binding: FragmentStockAnalysisOwnershipCrBinding) {
        val target1 = OwnershipCRChartTargetListData(
            String.format(
                toStr(R.string.qian_s_da_can_yu_zhe),
                "5"
            ),
            topLineType = 5,
            checkedColor = R.color.base_a149e2,
            unCheckedColor = R.color.base_50_transparent_a149e2,
            isCanChangeState = true
        )
        val target2 = OwnershipCRChartTargetListData(
            String.format(
                toStr(R.string.qian_s_da_can_yu_zhe),
                "10"
            ), false, 10, R.color.base_e8464b, R.color.base_50_transparent_e8464b, isCanChangeState = true
        )

        val target3 = OwnershipCRChartTargetListData(
            String.format(
                toStr(R.string.qian_s_da_can_yu_zhe),
                "20"
            ), false, 20, R.color.base_34c6e7, R.color.base_50_transparent_34c6e7, isCanChangeState = true
        )

        val target4 =
            OwnershipCRChartTargetListData(
                toStr(R.string.stock_cjl),
                checkedColor = R.color.jyb_base_color_308
            )

        val target5 =
            OwnershipCRChartTargetListData(
                toStr(R.string.can_yu_zhe_shu_liang2),
                checkedColor = R.color.base_70_transparent_308fff, type = 1
            )

        val target6 =
            OwnershipCRChartTargetListData(
                toStr(R.string.gujia),
                checkedColor = R.color.color_FE6900
            )

        val list = arrayListOf(target1, target2, target3, target4, target5, target6)

        // Four columns for six entries gives two rows, with four entries in the first and two in
        // the second.
        binding.includeCharts.rvChartTarget.grid(4).setup {
            addType<OwnershipCRChartTargetListData>(
                R.layout.stock_ownership_cr_list_target_view
            )
            onBind {
                val binding = getBinding<StockOwnershipCrListTargetViewBinding>()
                binding.isNight = BaseConfig.IS_NIGHT_SKIN

                val data = getModel<OwnershipCRChartTargetListData>()

                binding.run {
                    tvTarget.text = data.target
                    // checkedState is force-unwrapped, so an entry whose checkedState is null
                    // throws here during bind.
                    if (!data.checkedState!!) {
                        ChangeSkinUtils.setA6A9B6To666B74Color(tvTarget, BaseConfig.IS_NIGHT_SKIN)
                    } else {
                        ChangeSkinUtils.setBase333CCC(tvTarget, BaseConfig.IS_NIGHT_SKIN)
                    }

                    vLine.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            if (data.checkedState!!) data.checkedColor else data.unCheckedColor
                        )
                    )

                    // A type 1 entry gets a 5x5 dp square swatch; every other entry gets an 8 dp
                    // wide, 2 dp tall line.
                    vLine.layoutParams.apply {
                        height = if (data.type == 1) dp2px(5f) else dp2px(2f)
                        width = if (data.type == 1) dp2px(5f) else dp2px(8f)
                        vLine.layoutParams = this
                    }
                    // Single selection among switchable entries: clear all of them, check the
                    // clicked one, then rebind the whole grid. Entries that are not switchable
                    // ignore clicks. list[modelPosition] is the same object as data because list
                    // is the grid's model list.
                    root.setOnClickListener {
                        if (data.isCanChangeState) {
                            list.forEach {
                                if (it.isCanChangeState) {
                                    it.checkedState = false
                                }
                            }
                            list[modelPosition].checkedState = true
                            notifyDataSetChanged()

                            // The non-null assertion holds because this handler is only registered
                            // inside init's mBinding?.run block, which runs only when the binding
                            // exists.
                            mBinding!!.includeCharts.chartView
                                .setSwitchType(data.topLineType)

                            switchType = data.topLineType
                        }
                    }
                }
            }
        }
        // Models are assigned after setup, so the type and bind handlers are already registered
        // when rows are created.
        binding.includeCharts.rvChartTarget.models = list
    }

    /**
     * Configures the chart once through its builder chain, which ends in build(). Each colour
     * setter takes two resource colours.
     */
    private fun initChartTit(binding: FragmentStockAnalysisOwnershipCrBinding) {
        binding.includeCharts.apply {
            chartView.setCode(stockCode)
                .setIsNeedRectTextView(false, true)
                .setChartType(true, true)
                .setAllData(booleanArrayOf(true, true, true, true))
                .setTopLineAverage(4)
                .setIsRealMinBarLeft(false)
                .setIsLeftBarMinFromZero(false)
                .setIsRealMinLineLeft(true)
                .setIsRealMinLineRight(true)
                .setIsNeedLineShadow(false)
                .setRectType(StockLineBarView3.RECT_TYPE_RectAndLine, true)
                .setShowSize(30)
                .setBarWidth(5f)
                .setRECT_TYPE_HALVEUsegg(false)
                .setDateType(StockLineBarView3.DATE_TYPE_CENTER)
                .setLineTextType(
                    StockLineBarView3.LINE_TEXT_TYPE_KEEP_TWO_DECIMAL,
                    StockLineBarView3.LINE_TEXT_TYPE_KEEP_TWO_DECIMAL
                )
                .setBarTextType(
                    StockLineBarView3.LINE_TEXT_TYPE_INTEGER,
                    StockLineBarView3.LINE_TEXT_TYPE_PRICE
                )
                .setGridBG(
                    mContext.resources.getColor(R.color.fundflow_itemdive_day),
                    mContext.resources.getColor(R.color.night_base_item_divide_color)
                )
                .setLineYTextColor(
                    mContext.resources.getColor(R.color.jyb_base_color_666),
                    mContext.resources.getColor(R.color.jyb_base_color_night_858B96)
                )
                .setButtomDateTestColor(
                    mContext.resources.getColor(R.color.jyb_base_color_666),
                    mContext.resources.getColor(R.color.jyb_base_color_night_858B96)
                )
                .setLeftLineColor(
                    mContext.resources.getColor(R.color.base_a149e2),
                    mContext.resources.getColor(R.color.base_a149e2)
                )
                .setRightLineColor(
                    mContext.resources.getColor(R.color.jyb_base_color_308),
                    mContext.resources.getColor(R.color.jyb_base_color_308)
                )
                .setLeftBarColor(
                    mContext.resources.getColor(R.color.jyb_base_color_308),
                    mContext.resources.getColor(R.color.jyb_base_color_308),
                )
                .setRightBarColor(
                    mContext.resources.getColor(R.color.hold_fenjie_stock_zhanbi05),
                    mContext.resources.getColor(R.color.hold_fenjie_stock_zhanbi05)
                )
                .setOnExpandListener {
                    // Uses StockInfoCacheConfig.globalItemBaseInfo rather than the constructor's
                    // itemBaseInfo. chartViewList and tradeDateTit hold whatever the last
                    // setOwnershipChartViewData stored.
                    HorizontalOwnershipCRActivity.intentMe(
                        mContext,
                        StockInfoCacheConfig.globalItemBaseInfo,
                        chartViewList,
                        tradeDateTit
                    )
                }
                .build()

            // Each axis title joins a label string with the R.string.base_milion_gu unit through
            // append.
            tvChiGuLiang.text = append(
                toStr(R.string.chi_gu_liang),
                toStr(R.string.base_milion_gu)
            )
            tvTradeNum.text = append(
                toStr(R.string.trade_num2),
                toStr(R.string.base_milion_gu)
            )
        }
    }

    /**
     * VersionConfigUtils decides whether the share icon is visible. Tapping it screenshots and
     * shares the section, and tapping the date opens the picker.
     */
    private fun initChartTopView(binding: FragmentStockAnalysisOwnershipCrBinding) {
        binding.includeCharts.apply {
            isNight = BaseConfig.IS_NIGHT_SKIN
            VersionConfigUtils.setShareNeedVisibility(this.ivShare)
            ivShare.setOnClickListener {
                share()
            }

            tvDateSelect.setOnClickListener {
                showDateSelectPopWin()
            }
        }
    }

    /**
     * Each row shows the title, the volume with thousands separators, and two percentages kept to
     * two decimals with a "%" suffix.
     */
    private fun initList(binding: FragmentStockAnalysisOwnershipCrBinding) {
        binding.rvList.linear().setup {
            addType<OwnershipCRListData.Top>(R.layout.item_hk_analysis_ownership_cr_list)
            onBind {
                val binding = getBinding<ItemHkAnalysisOwnershipCrListBinding>()
                binding.isNight = BaseConfig.IS_NIGHT_SKIN

                val data = getModel<OwnershipCRListData.Top>()
                binding.run {
                    tvTopTitle.text = data.topTitle
                    tvVolume.text = formatThousandsSeparator(data.volume)
                    tvPercent.text = data.percentTop.formatKeepTwoDecimal("%")
                    tvCrPercent.text = data.crPercentTop.formatKeepTwoDecimal("%")
                }
            }
        }
    }

    private fun initListTit(binding: FragmentStockAnalysisOwnershipCrBinding) {
        setListTit(binding, "5")
    }

    /**
     * A radio change updates both list titles and the list. An unknown id still sets the titles to
     * "5", but changeListDataByCheckButton shows the blank view for it.
     */
    private fun initListener(binding: FragmentStockAnalysisOwnershipCrBinding) {
        binding.rgTop.setOnCheckedChangeListener { group, checkedId ->
            val topNumber = when (checkedId) {
                R.id.rbTop5 -> "5"
                R.id.rbTop10 -> "10"
                R.id.rbTop20 -> "20"
                else -> "5"
            }
            setListTit(binding, topNumber)
            changeListDataByCheckButton(binding, checkedId)
        }
        mBinding?.includeCharts?.run {
            chartView.setOnItemSelectListener(object : StockLineBarView3.OnItemSelectListener {
                override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, position: Int) {
                    // Ignores long presses whose position has no matching entry in chartViewList,
                    // which also covers the time before any chart data arrives.
                    if (chartViewList.isNotEmpty() && chartViewList.size > position && position >= 0) {
                        mBinding?.run {
                            this.includeCharts?.run {
                                infoLayout.setVisible(isVisb)

                                // English UI widens the panel to 150 dp; other languages keep the
                                // layout's width.
                                if (BaseConfig.isEn()) {
                                    infoLayout.layoutParams.width = dp2px(150f)
                                }
                                (infoLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                                    // Both alignment rules are removed before one is added, so the
                                    // panel never carries left and right alignment at the same
                                    // time. isLeft true pins it to the parent's left edge.
                                    if (isLeft) {
                                        removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                        removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                    } else {
                                        removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                        removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    }
                                    infoLayout.layoutParams = this
                                }

                                val itemChartData = chartViewList[position]
                                tvInfoDate.text = itemChartData.date
                                tvInfoAmount.text = toStr(
                                    R.string.qian_s_da_can_yu_zhe,
                                    switchType.toString()
                                )

                                // Picks the series that matches the legend selection: switchType
                                // 10 gives d10, 20 gives d20, and anything else (the default 5)
                                // gives aa.
                                var aa = itemChartData.aa
                                if (switchType == 10) {
                                    aa = itemChartData.d10
                                } else if (switchType == 20) {
                                    aa = itemChartData.d20
                                }

                                // Passes "--" as defaultText and the R.string.base_milion unit as
                                // endText.
                                tvInfoVolume.text = aa.formatKeepTwoDecimal().toNotNullText2(
                                    defaultText = "--", endText = toStr(R.string.base_milion)
                                )

                                tvInfoRatio.text = itemChartData.bb.formatKeepTwoDecimal().toNotNullText2(
                                    defaultText = "--", endText = toStr(R.string.base_milion)
                                )

                                // An empty cc shows "--". Otherwise cc is parsed to float and
                                // truncated to Int, e.g. "12.9" becomes "12", before the
                                // R.string.jia suffix is added.
                                tvInfoPrice.text = if (!TextUtils.isEmpty(itemChartData.cc))
                                    changeToFloat(itemChartData.cc).toInt().toString().toNotNullText2(
                                        defaultText = "--", endText = toStr(R.string.jia)
                                    ) else "--"


                                // zdf is parsed once and drives both the text colour of the price
                                // and the change-rate text and colour.
                                val percentForDouble = changeToFloat(itemChartData.zdf)
                                tvInfoStockPrice.apply {
                                    text = StockUnitUtils.getStockPriceUnit(
                                        stockCode,
                                        changeToFloat(itemChartData.dd)
                                    )
                                    setTextColor(StockUnitUtils.getColorByPrice(percentForDouble))
                                }
                                tvInfoChangeRate.apply {
                                    text = StockUnitUtils.getStockZDFUnit(percentForDouble)
                                    setTextColor(StockUnitUtils.getColorByPrice(percentForDouble))
                                }

                            }
                        }
                    }
                }
                // No paging: the chart shows only the loaded list.
                override fun onItemLoadMore() {
                }
            })
        }
    }

    /**
     * Puts topNumber into both column-title format strings, e.g. "10" after rbTop10 is checked.
     */
    private fun setListTit(
        binding: FragmentStockAnalysisOwnershipCrBinding,
        topNumber: String
    ) {
        binding.tvListTitle.text = String.format(toStr(R.string.qian_chi_gu_liang), topNumber)
        binding.tvListRatioTitle.text = String.format(toStr(R.string.qian_chi_gu_zhan_bi), topNumber)
    }

    private fun setShareVisible(visible: Int) {
        mBinding?.includeCharts?.ivShare?.visibility = visible
    }

    /**
     * Builds a ShareParam from the cached globals plus the constructor's itemBaseInfo, using a
     * single screenshot of shareArea as its image. onStart leaves the icon hidden; onResult,
     * onError and onCancel each restore it.
     */
    private fun share() {
        mBinding?.run {
            // The icon is hidden so it does not appear in the screenshot. It is shown again once
            // sharing ends or cannot start.
            setShareVisible(View.GONE)

            val param = ShareParam()
            param.setNeedPrice(true)
            param.setItemReport(StockInfoCacheConfig.globalIemReport)
            param.setItemBaseInfo(itemBaseInfo)
            param.setMarketStates(StockInfoCacheConfig.globalMarketStates)
            val bitmaps = ArrayList<Bitmap>()
            // The screenshot is taken only after the icon has been set to GONE above.
            val orgCanvasBp = JImageUtil.getCanvasShotView(shareArea)
            bitmaps.add(orgCanvasBp)
            param.orgBitmap = JImageUtil.getBigBitmap(bitmaps)

            param.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
            param.isNight = MarketTabConfig.isNightSkin
            param.setNeedMZSMInFoot(true)
            // Without an Activity, no dialog opens and the icon is shown again right away.
            if (mContext is Activity) {
                BaseRouteService.showTOPQRcodeShareDialogCancel(
                    mContext,
                    param,
                    object : ShareCallback {
                        override fun onStart(platform: SharePlatform?) {

                        }

                        override fun onResult(
                            platform: SharePlatform?,
                            result: Any?
                        ) {
                            setShareVisible(View.VISIBLE)
                        }

                        override fun onError(
                            platform: SharePlatform?,
                            throwable: Throwable?
                        ) {
                            setShareVisible(View.VISIBLE)
                        }

                        override fun onCancel(platform: SharePlatform?) {
                            setShareVisible(View.VISIBLE)
                        }
                    })
            } else {
                setShareVisible(View.VISIBLE)
            }
        }
    }

    private fun showDateSelectPopWin() {
        // Returns when no dates have been published yet.
        if (dateStringList.isNullOrEmpty()) return

        var selectIndex = 0
        val dateList = dateStringList

        // The picker is built once per date list. Its lambdas hold this call's dateList and
        // selectIndex. Later calls reuse the same picker and those captured values until
        // setPublishDate clears it.
        if (optionsPickerView == null) {
            optionsPickerView = initOptionsPickerView(
                mContext,
                R.layout.custom_pickview_layout,
                getDefaultCustomLayout(
                    {
                        // The first custom-layout action jumps to index 0: it requests data for
                        // the first date, moves the wheel there and closes the picker.
                        if (dateList.isNotEmpty()) {
                            selectIndex = 0
                            getTimeForListAndRequset(selectIndex, dateList)
                            optionsPickerView?.setSelectOptions(selectIndex)
                            optionsPickerView?.dismiss()
                        }
                    },
                    {
                        // The second action calls returnData and then dismisses; the third action
                        // only dismisses.
                        optionsPickerView?.returnData()
                        optionsPickerView?.dismiss()
                    },
                    {
                        optionsPickerView?.dismiss()
                    }
                ),
                { option1, _, _ ->
                    selectIndex = option1
                    // Requests data for the picked position and records it, so the dismiss
                    // listener can put the wheel back on it.
                    getTimeForListAndRequset(selectIndex, dateList)

                }
            )
            optionsPickerView?.setPicker(dateStringList)
            if (dateList.isNotEmpty()) {
                selectIndex = 0
            }
            // Each dismiss resets the wheel to the last chosen index, so cancelling leaves the
            // wheel on the previous choice.
            optionsPickerView?.setOnDismissListener {
                optionsPickerView?.setSelectOptions(selectIndex)
            }
        }
        optionsPickerView?.show()
    }

    /**
     * --------------------------------- 提供给外部的方法 ---------------------------------
     */

    fun setOwnershipCRListData(analysisBean: OwnershipCRListData) {
        // Stores the payload first, because changeListDataByCheckButton reads topListData rather
        // than its argument.
        topListData = analysisBean
        changeOwnershipCRTopList(analysisBean)
    }

    /**
     * Arrival of chart data ends the loading state. The same list object is stored for long-press
     * and expand and is also handed to the chart.
     */
    fun setOwnershipChartViewData(analysisBean: OwnershipCRChartData) {
        mBinding?.run {
            showLoading(false)

            chartViewList = analysisBean.list
            includeCharts.chartView.setChartData(analysisBean.list)
            // The label is R.string.jiaoyiri, a colon and the backslashed date, while tradeDateTit
            // keeps the raw value.
            includeCharts.tvTradeDate.text =
                toStr(R.string.jiaoyiri) + ":" + JDate.getBackslashedDate(analysisBean.tradeDate)
            tradeDateTit = analysisBean.tradeDate
        }
    }

    /**
     * Copies the list, then drops the picker so the next date tap rebuilds it with these dates.
     * The label shows the first entry through getBackslashedDate. An empty list leaves the label
     * unchanged.
     */
    fun setPublishDate(list: List<String>) {
        dateStringList = list.toMutableList()
        optionsPickerView = null
        if (list.isNotEmpty()) {
            mBinding?.run {
                this.includeCharts?.tvDateSelect?.text = JDate.getBackslashedDate(list.first())
            }
        }
    }

    /**
     * Only toggles the spinner's visibility; the rotation started in initAnima keeps running
     * underneath.
     */
    fun showLoading(show: Boolean) {
        mBinding?.includeCharts?.ivLoading.setVisible(show)
    }

}
