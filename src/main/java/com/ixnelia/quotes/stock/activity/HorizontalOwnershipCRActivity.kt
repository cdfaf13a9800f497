/*
 * Shows a full-screen landscape holding chart for one stock, fed entirely by Intent extras built
 * in intentMe. onCreate inflates the binding, configures the StockLineBarView3 chart, builds a
 * six-entry legend grid and registers a long-press listener, then reads the extras and hands the
 * records to the chart. The record list and the switchType field are shared state. A legend click
 * changes switchType and the chart's switch type together. The long-press tooltip reads switchType
 * to pick which participant value of the pressed record to show.
 */
package com.ixnelia.quotes.stock.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo
import com.evdevan.comm.utils.ChangeSkinUtils
import com.evdevan.comm.utils.JDate
import com.evdevan.comm.utils.StockUnitUtils
import com.velverio.market.module.base.ui.StockBaseTopPriceLandscapeActivity
import com.velverio.market.util.append
import com.velverio.market.util.changeToFloat
import com.velverio.market.util.dp2px
import com.velverio.market.util.setVisible
import com.velverio.market.util.toNotNullText2
import com.velverio.market.util.toStr
import com.ixnelia.quotes.R
import com.ixnelia.quotes.databinding.StockHorizontalOwnershipCrActivityBinding
import com.ixnelia.quotes.databinding.StockOwnershipCrListTargetViewBinding
import com.ixnelia.quotes.stock.bean.OwnershipCRChartTargetListData
import com.ixnelia.quotes.stock.bean.StockOwnershipBean
import com.ixnelia.quotes.stock.view.StockLineBarView3

/**
 * 横屏持股图表页
 */
class HorizontalOwnershipCRActivity : StockBaseTopPriceLandscapeActivity() {
    /**
     * Assigned in onCreate before any init method runs; initListener reaches the chart through
     * this field, so it must be set first.
     */
    private lateinit var mBinding: StockHorizontalOwnershipCrActivityBinding
    private var itemBaseInfo: ItemBaseInfo? = null
    /**
     * Holds the same records the chart draws. Positions reported by the chart's long press index
     * straight into this list, so it must stay in step with what setChartData received.
     */
    private var chartViewList: ArrayList<StockOwnershipBean> = arrayListOf()
    /**
     * Raw date taken from the extras, or "--" when missing; JDate.getBackslashedDate formats it
     * for tvTradeDate.
     */
    private var tradeDate = ""
    /**
     * Active participant tier, always one of the switchable topLineType values 5, 10 or 20. It
     * starts at 5, the value of the first legend option.
     */
    private var switchType = 5

    companion object {
        /**
         * The extra keys here must match those read back in initData. itemBaseInfo is cast to
         * Parcelable so the Parcelable overload of putExtra is chosen.
         */
        fun intentMe(
            context: Context,
            itemBaseInfo: ItemBaseInfo?,
            chartData: ArrayList<StockOwnershipBean>,
            tradeDate: String
        ) {
            var intent = Intent(context, HorizontalOwnershipCRActivity::class.java).apply {
                putExtra("itemBaseInfo", itemBaseInfo as android.os.Parcelable?)
                putParcelableArrayListExtra("chartData", chartData)
                putExtra("tradeDate", tradeDate)
            }
            context.startActivity(intent)
        }

        /**
         * Binds the legend rows and wires their clicks. `list` must be the same instance later
         * assigned to models, because a click changes checkedState on it and then redraws the
         * whole adapter from it.
         */
        private fun RecyclerView.setupTargetList(
            list: ArrayList<OwnershipCRChartTargetListData>,
            binding: StockHorizontalOwnershipCrActivityBinding,
            activity: HorizontalOwnershipCRActivity,
            adapter: BindingAdapter
        ) {
            adapter.addType<OwnershipCRChartTargetListData>(R.layout.stock_ownership_cr_list_target_view)
            adapter.onBind {
                val model = getModel<OwnershipCRChartTargetListData>()
                val itemBind = getBinding<StockOwnershipCrListTargetViewBinding>()
                itemBind.isNight = BaseConfig.IS_NIGHT_SKIN
                itemBind.tvTarget.apply {
                    text = model.target
                    // Checked and unchecked rows differ only in text colour here and in the marker
                    // colour below.
                    if (model.checkedState) {
                        ChangeSkinUtils.setBase333CCC(this, BaseConfig.IS_NIGHT_SKIN)
                    } else {
                        ChangeSkinUtils.setA6A9B6To666B74Color(this, BaseConfig.IS_NIGHT_SKIN)
                    }
                }
                itemBind.vLine.apply {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            this@onBind.context,
                            if (model.checkedState) model.checkedColor else model.unCheckedColor
                        )
                    )
                    // The marker shape follows type: type 1 gives a 5×5 dp square, and any other
                    // type gives an 8×2 dp bar.
                    val params = layoutParams as ViewGroup.LayoutParams
                    params.height =
                        if (model.type == 1) 5f.dp2px() else 2f.dp2px()
                    params.width =
                        if (model.type == 1) 5f.dp2px() else 8f.dp2px()
                    layoutParams = params
                }
                itemBind.root.setOnClickListener { //item 点击事件
                    // Only options with isCanChangeState respond. The three participant tiers are
                    // built with it set to true.
                    if (model.isCanChangeState) {
                        // Works as a radio group: every switchable option is cleared before the
                        // clicked one is set, so exactly one of them stays checked. For example,
                        // clicking "10" after "5" unchecks "5".
                        list.forEach { if (it.isCanChangeState) it.checkedState = false }
                        list[modelPosition].checkedState = true
                        adapter.notifyDataSetChanged()
                        // The chart and switchType are updated together so the drawn line and the
                        // tooltip value always use the same tier.
                        binding.lineBarView.setSwitchType(model.topLineType)
                        activity.switchType = model.topLineType
                    }
                }
            }
        }
    }

    /**
     * 初始化目标列表
     */
    private fun initChartTargetList(binding: StockHorizontalOwnershipCrActivityBinding) {
        // Builds six legend entries. The first three are the formatted participant string with 5,
        // 10 and 20, each given a solid checked colour and a 50% transparent unchecked colour.
        // Volume, participant count (type 1) and price follow, and they set only a checked colour.
        val list: ArrayList<OwnershipCRChartTargetListData> = arrayListOf(
            OwnershipCRChartTargetListData(
                String.format(
                    toStr(R.string.qian_s_da_can_yu_zhe),
                    "5"
                ), topLineType = 5, checkedColor = R.color.base_a149e2,
                unCheckedColor = R.color.base_50_transparent_a149e2, isCanChangeState = true
            ),
            OwnershipCRChartTargetListData(
                String.format(
                    toStr(R.string.qian_s_da_can_yu_zhe),
                    "10"
                ), false, 10, R.color.base_e8464b,
                R.color.base_50_transparent_e8464b, isCanChangeState = true
            ),
            OwnershipCRChartTargetListData(
                String.format(
                    toStr(R.string.qian_s_da_can_yu_zhe),
                    "20"
                ), false, 20, R.color.base_34c6e7,
                R.color.base_50_transparent_34c6e7, isCanChangeState = true
            ),
            OwnershipCRChartTargetListData(
                toStr(R.string.stock_cjl),
                checkedColor = R.color.jyb_base_color_308
            ),
            OwnershipCRChartTargetListData(
                toStr(R.string.can_yu_zhe_shu_liang2),
                checkedColor = R.color.base_70_transparent_308fff, type = 1
            ),
            OwnershipCRChartTargetListData(
                toStr(R.string.gujia),
                checkedColor = R.color.color_FE6900
            )
        )
        binding.rvChartTarget.apply {
            // Six columns, so all six entries sit in one row.
            grid(6)
            // setup registers the row type and bind logic before models assigns the data.
            setup { setupTargetList(list, binding, this@HorizontalOwnershipCRActivity, this) }
        }.models = list
    }

    private fun initChartTit(binding: StockHorizontalOwnershipCrActivityBinding) {
        // One-time chart configuration. Each colour setter takes two colours: a day resource
        // first, then a night one where they differ. build() is called last, after every setting.
        binding.lineBarView
            .setCode(stockCode)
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
            .setShowSize(80)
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
                context.resources.getColor(R.color.fundflow_itemdive_day),
                context.resources.getColor(R.color.night_base_item_divide_color)
            )
            .setLineYTextColor(
                context.resources.getColor(R.color.jyb_base_color_666),
                context.resources.getColor(R.color.jyb_base_color_night_858B96)
            )
            .setButtomDateTestColor(
                context.resources.getColor(R.color.jyb_base_color_666),
                context.resources.getColor(R.color.jyb_base_color_night_858B96)
            )
            .setLeftLineColor(
                context.resources.getColor(R.color.base_a149e2),
                context.resources.getColor(R.color.base_a149e2)
            )
            .setRightLineColor(
                context.resources.getColor(R.color.jyb_base_color_308),
                context.resources.getColor(R.color.jyb_base_color_308)
            )
            .setLeftBarColor(
                context.resources.getColor(R.color.jyb_base_color_308),
                context.resources.getColor(R.color.jyb_base_color_308)
            )
            .setRightBarColor(
                context.resources.getColor(R.color.hold_fenjie_stock_zhanbi05),
                context.resources.getColor(R.color.hold_fenjie_stock_zhanbi05)
            ).build()
        // Each column title is the label followed by a unit string.
        binding.tvHoldTitle.text = append(toStr(R.string.chi_gu_liang), toStr(R.string.base_milion_gu))
        binding.tvTradeTitle.text = append(toStr(R.string.trade_num2), toStr(R.string.base_milion_gu))
    }

    private fun initListener(binding: StockHorizontalOwnershipCrActivityBinding) {
        mBinding.lineBarView?.apply {
            setOnItemSelectListener(object : StockLineBarView3.OnItemSelectListener {
                // The chart calls this on long press with the pressed record index and whether the
                // tip should sit on the left.
                override fun onLongItemRect(isVisb: Boolean, isLeft: Boolean, position: Int) {
                    // Empty lists and out-of-range positions are ignored, and in that case the tip
                    // keeps its current visibility.
                    if (!chartViewList.isNullOrEmpty() && chartViewList.size > position && position >= 0) {
                        binding.chartTipLayout.setVisible(isVisb)
                        var linearParams =
                            binding.chartTipLayout.layoutParams as RelativeLayout.LayoutParams
                        if (isLeft) {
                            // Both alignment rules are removed before one is added. RelativeLayout
                            // keeps earlier rules, so leaving the old one would pin the tip to
                            // both edges.
                            linearParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            linearParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            linearParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        } else {
                            linearParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            linearParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            linearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        }
                        binding.chartTipLayout.layoutParams = linearParams
                        val item = chartViewList[position]
                        //日期
                        binding.tvTipDate.text = item.date
                        //参与者
                        binding.tvTipParticipantTitle.text =
                            toStr(R.string.qian_s_da_can_yu_zhe, this@HorizontalOwnershipCRActivity.switchType.toString())
                        // Picks the field for the active tier: 10 uses d10, 20 uses d20, and
                        // anything else, including the initial 5, uses aa.
                        var money = item.aa
                        if (this@HorizontalOwnershipCRActivity.switchType == 10) {
                            money = item.d10
                        } else if (this@HorizontalOwnershipCRActivity.switchType == 20) {
                            money = item.d20
                        }
                        // A null value shows "--"; any other value gets the unit string appended.
                        binding.tvTipParticipantValue.text = money.toNotNullText2(defaultText = "--", endText = toStr(R.string.base_milion))
                        binding.tvTipBb.text = item.bb.toNotNullText2(defaultText = "--", endText = toStr(R.string.base_milion))
                        // cc goes through changeToFloat and then toInt, which truncates toward
                        // zero, so a value of 12.7 shows as 12 plus the unit.
                        binding.tvTipParticipantCount.text =
                            item.cc.changeToFloat().toInt().toString()
                                .toNotNullText2(defaultText = "--", endText = toStr(R.string.jia))
                        binding.tvTipPrice.apply {
                            // Price and zdf text both take their colour from zdf, so the price is
                            // coloured by the change rather than by its own value.
                            val zdf = item.zdf.changeToFloat()
                            text = StockUnitUtils.getStockPriceUnit(
                                stockCode,
                                item.dd.changeToFloat()
                            )
                            setTextColor(StockUnitUtils.getColorByPrice(zdf))
                        }
                        binding.tvTipZdf.apply {
                            val zdf = item.zdf.changeToFloat()
                            text = StockUnitUtils.getStockZDFUnit(zdf)
                            setTextColor(StockUnitUtils.getColorByPrice(zdf))
                        }
                    }
                }

                override fun onItemLoadMore() {
                }
            })
        }
    }

    /**
     * Reads back the extras written by intentMe. Missing chart data becomes an empty list and a
     * missing date becomes "--", so later steps need no null checks.
     */
    fun initData() {
        intent?.apply {
            itemBaseInfo = getParcelableExtra("itemBaseInfo")
            chartViewList = getParcelableArrayListExtra("chartData") ?: arrayListOf()
            tradeDate = getStringExtra("tradeDate") ?: "--"
        }
        // The top price header is filled only when itemBaseInfo was passed in the Intent.
        itemBaseInfo?.apply {
            initTopPriceView(mBinding.topPriceView, this)
        }
    }

    /**
     * Switches to full screen, sets the night flag on the binding, then configures the chart, the
     * legend and the long-press listener in that order.
     */
    fun initView(binding: StockHorizontalOwnershipCrActivityBinding) {
        //全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding.apply {
            isNight = BaseConfig.IS_NIGHT_SKIN
            topPriceView.setLineBottomVisible(false)
            initChartTit(this)
            initChartTargetList(this)
            initListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.stock_horizontal_ownership_cr_activity)
        initView(mBinding)
        // Must run before setChartData, so the chart receives the Intent records instead of the
        // initial empty list. The listener set up earlier reads chartViewList only when pressed,
        // so it sees this new list.
        initData()
        // Passes the same list object the tooltip indexes into, keeping chart positions and
        // tooltip records aligned.
        mBinding.lineBarView.setChartData(chartViewList)
        mBinding.tvTradeDate.text = JDate.getBackslashedDate(tradeDate)
    }
}
