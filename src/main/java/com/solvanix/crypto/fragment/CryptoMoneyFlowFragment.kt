/*
 * Builds a money-flow screen: `initView` wires the title click handlers, a `RadioGroup` of time
 * ranges, a pie-and-list view, a six-row `RecyclerView`, a bar chart and a line chart, and the two
 * charts are filled with fixed entries built in code. `initData` then registers a `LiveData`
 * observer whose list toggles what the pie view and `n` show. Sharing draws a view into a bitmap
 * and passes it to the route service's QR share dialog. `BaseConfig.IS_NIGHT_SKIN` is read in many
 * places to pick between two color resources.
 */
package com.solvanix.crypto.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.evdevan.comm.moduleconfig.BaseConfig
import com.evdevan.comm.moduleconfig.BaseRouteService
import com.evdevan.comm.moduleconfig.IShareRouter
import com.evdevan.comm.share.ShareParam
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.image.JImageUtil
import com.velverio.market.module.base.ui.base.BaseVMFragment
import com.velverio.market.util.gone
import com.velverio.market.util.setTextBold
import com.velverio.market.util.setTextUnBold
import com.velverio.market.util.toStr
import com.velverio.market.util.visible
import com.velverio.market.view.piechart.PieChartWithListView
import com.solvanix.crypto.R
import com.solvanix.crypto.databinding.CryptoFragmentMoneyFlowBinding
import com.solvanix.crypto.databinding.CryptoItemMoneyFlowBinding
import com.solvanix.crypto.view.DetailsMarkerView
import com.solvanix.crypto.view.PointMarkerView
import com.solvanix.crypto.viewmodel.CryptoMoneyFlowViewModel
import unnamed.DialogHelper
import unnamed.MarketTabConfig

/**
 * The base class is given the view model type, the data-binding type and the layout resource, and
 * the members here reach the screen through its `mViewModel` and `mBinding`.
 */
class CryptoMoneyFlowFragment : BaseVMFragment<CryptoMoneyFlowViewModel, CryptoFragmentMoneyFlowBinding>(R.layout.crypto_fragment_money_flow) {

    companion object {
        /**
         * Returns a plain instance with no argument `Bundle` attached.
         */
        fun newInstance(): CryptoMoneyFlowFragment {
            return CryptoMoneyFlowFragment()
        }
    }

    /**
     * `isNight` is assigned before any setup helper runs, so the layout's binding expressions get
     * the skin flag first. The first four helpers receive this binding as a parameter, while the
     * two chart helpers read `mBinding` directly.
     */
    override fun initView() {
        mBinding.apply {
            isNight = BaseConfig.IS_NIGHT_SKIN
            /**
             * 标题栏
             */
            iniTitle(this)
            /**
             * 时间选择  和 RadioGroup 监听
             */
            initRadioGroup(this)
            /**
             * 饼图
             */
            initPie(this)
            /**
             * 列表
             */
            initList(this)

            /**
             * 初始化柱状图
             */
            initCombinedChart()

            /**
             * 初始化拆线图
             */
            initLineChart()
        }
    }

    /**
     * Observers are registered here with the fragment as the lifecycle owner, so updates stop when
     * that lifecycle ends.
     */
    override fun initData(savedInstanceState: Bundle?) {
        /**
         * 饼状图数据
         */
        mViewModel.pieCharListItemData
        /**
         * 观察者模式
         */
        initObserver()
    }

    override fun onFirstUserVisible() {
    }

    /**
     * Only `v` and `r` have behavior here: `v` opens the data-source dialog and `r` starts the
     * share flow.
     */
    private fun iniTitle(binding: CryptoFragmentMoneyFlowBinding) {
        binding.apply {
            v.setOnClickListener {
                showDataSourceDialog()
            }
            r.setOnClickListener {
                // to share
                sharePieAndJGMX(this)
            }
            p.setOnClickListener {

            }

            o.setOnClickListener {

            }
        }
    }

    /**
     * `r` is set to gone before `binding.l` is drawn into a bitmap and made visible again after
     * the dialog call returns, so `r` is not drawn into the captured image. The list holds exactly
     * one bitmap.
     */
    private fun sharePieAndJGMX(binding: CryptoFragmentMoneyFlowBinding) {
        gone(binding.r)
        val picList = arrayListOf<Bitmap>()
        val llChart: Bitmap = JImageUtil.getCanvasShotView(binding.l)
        picList.add(llChart)
        showTOPQRcodeShareDialog(picList)
        visible(binding.r)
    }

    /**
     * When `getBigBitmap` returns null, no dialog is shown and nothing else happens. The cast
     * requires the fragment's context to be an `Activity`, and a different context throws
     * `ClassCastException`. The night flag here comes from `MarketTabConfig`, not from
     * `BaseConfig`.
     */
    private fun showTOPQRcodeShareDialog(listBitMap: List<Bitmap>) {
        val img: Bitmap? = JImageUtil.getBigBitmap(listBitMap)

        if (null != img) {
            val shareParam = ShareParam()
            shareParam.setOrgBitmap(img)
            shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL)
            shareParam.setBottomFootView(true)
            shareParam.setNight(MarketTabConfig.isNightSkin)
            shareParam.setNeedTitle(false)
            shareParam.setNeedMZSMInFoot(true)
            shareParam.setNeedPrice(true)
            BaseRouteService.showTOPQRcodeShareDialog(
                context as Activity,
                shareParam,
                null
            )
        }
    }

    /**
     * Text colors are applied once, and the listener then reacts to each later check change. No
     * button is bolded and no center text is written until the first change event fires.
     */
    private fun initRadioGroup(binding:  CryptoFragmentMoneyFlowBinding) {

        setCheckdTextColor(binding.d)

        binding.d.setOnCheckedChangeListener { group, checkedId ->
            changeCheckdTextState(group, checkedId)
            setCenterTexts(binding.c,checkedId)
        }
    }

    /**
     * Every child of the group is cast to `RadioButton`, so any other child type throws
     * `ClassCastException`. Each button gets one of two color state list resources, chosen by the
     * skin flag.
     */
    private fun setCheckdTextColor(radioGroup: RadioGroup) {
        radioGroup.apply {
            val childSum: Int = this.childCount
            for (i in 0 until childSum) {
                val childRadioButton = this.getChildAt(i) as RadioButton
                childRadioButton.setTextColor(
                    ContextCompat.getColorStateList(
                        this.context,
                        if (BaseConfig.IS_NIGHT_SKIN) R.color.select_eaeaea_to_8e8e92 else R.color.select_333333_to_666666_light
                    )
                )
            }
        }
    }

    /**
     * Walks all children and bolds only the one whose id matches. For example, with three buttons
     * and the second checked, the first and third are set unbold.
     */
    private fun changeCheckdTextState(radioGroup: RadioGroup, newCheckedId: Int) {
        radioGroup.apply {
            val childSum: Int = this.childCount
            for (i in 0 until childSum) {
                val childRadioButton = this.getChildAt(i) as RadioButton
                if (childRadioButton.id == newCheckedId) {
                    childRadioButton.setTextBold()
                } else {
                    childRadioButton.setTextUnBold()
                }
            }
        }
    }

    /**
     * Hides the pie view's own title.
     */
    private fun initPie(binding: CryptoFragmentMoneyFlowBinding) {
        binding.c.setTitleGone()
    }

    /**
     * The six empty strings only fix the row count at six. Row content is chosen in
     * `setupListItemType` by position, not from the model. `linear()` gives the list a linear
     * layout manager before `setup` builds the adapter, and the models are assigned to the adapter
     * that `setup` returns.
     */
    private fun initList(binding: CryptoFragmentMoneyFlowBinding) {
        binding.k.apply {
            //添加数据
            val itemColor = ContextCompat.getColor(this@CryptoMoneyFlowFragment.context,if(BaseConfig.IS_NIGHT_SKIN) R.color.color_EAEAEA else R.color.jyb_base_color_333)
            val itemList: List<String> = arrayListOf<String>("","","","","","")
            linear().setup {
                this@CryptoMoneyFlowFragment.setupListItemType(itemColor, this, this@apply)
            }.models = itemList
        }
    }

    /**
     * Registers `String` models against the item layout. On each bind, `e` is visible only at
     * positions 0 and 3. Position 0 colors `a`, `b` and `c` with `itemColor`, and every other row
     * uses `JNumber.getColorByPrice("1", ...)`. That argument is a constant, so rows 1 to 5 all
     * get the same color.
     */
    private fun setupListItemType(itemColor:Int, adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<String>(R.layout.crypto_item_money_flow)
        adapter.onBind {
            val model = getModel<String>()
            val binding: CryptoItemMoneyFlowBinding = this.getBinding()
            binding.isNight = BaseConfig.IS_NIGHT_SKIN

            // 占位文本
            binding.d.text = "测试数据"

            binding.e.visibility = if (this.modelPosition == 0 || this.modelPosition == 3) View.VISIBLE else View.GONE

            binding.a.text ="测试数据"
            binding.a.setTextColor(if (this.modelPosition == 0) itemColor else JNumber.getColorByPrice("1", binding.a.context))
            binding.b.text ="测试数据"
            binding.b.setTextColor(if (this.modelPosition == 0) itemColor else JNumber.getColorByPrice("1", binding.b.context))
            binding.c.text ="测试数据"
            binding.c.setTextColor(if (this.modelPosition != 0) JNumber.getColorByPrice("1", binding.c.context) else itemColor)
        }
    }

    /**
     * A null or empty list hides the pie and list parts of `c` and shows `n`. Otherwise `c` is
     * made visible, given the data, and its pie and list parts are shown. The non-empty branch
     * leaves `n`'s visibility as it was.
     */
    private fun initObserver() {
        //刷新UI
        mViewModel.moneyFllowPieData_2.observe(this, { list ->
            mBinding.apply {
                if (list.isNullOrEmpty()) {
                    c.setPieAndListVisible(false)
                    visible(n)
                } else {
                    visible(c)
                    //饼图
                    c.setPieChartAndListData(list)
                    //底部列表
                    c.setPieAndListVisible(true)
                }
            }
        })

    }

    /**
     * Maps each known radio id to a string resource for the pie center. Any other id, such as
     * `View.NO_ID` when the group is cleared, shows "--".
     */
    private fun setCenterTexts(chart: PieChartWithListView,checkId: Int) {
        chart.setCenterText(when(checkId) {
            R.id.rb_15m-> R.string.stock_15_minite_simple.toStr()
            R.id.rb_30m -> R.string.stock_30_minite_simple.toStr()
            R.id.rb_1h -> R.string.time_Last_1_h.toStr()
            R.id.rb_2h -> R.string.time_Last_2_h.toStr()
            R.id.rb_4h -> R.string.time_Last_4_h.toStr()
            R.id.rb_24h -> R.string.time_Last_24_h.toStr()
            else -> "--"
        },true)
    }

    /**
     * 提示框
     */
    private fun showDataSourceDialog() {
        // Shows a dialog with the money-flow title, the data-source text as its body, and the
        // acknowledge string as its button.
        DialogHelper.showMultilineDialog(
            context,
            context.getString(R.string.tab_money_flow),
            context.getString(R.string.organ_data_source_13f_data2),
            R.string.iamknow.toStr()
        )
    }


    /***********************************               柱状图            *********************************************/
    private fun initCombinedChart(){
        // Touch, scaling and pinch zoom are turned off, and the x axis and legend are disabled, so
        // the bars cannot be moved or zoomed. The left axis hides its labels but draws a zero
        // line, so positive and negative bars split around a visible baseline. The right axis is
        // disabled.
        mBinding.a.apply {
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)

            description.isEnabled = false
            setPinchZoom(false)
            setDrawGridBackground(false)
            setDrawBorders(false)
            setScaleEnabled(false)

            val leftAxis = axisLeft
            leftAxis.setDrawGridLines(false)
            xAxis.setDrawGridLines(false)

            val xAixs =  xAxis
            xAixs.isEnabled = false
            xAixs.position = XAxis.XAxisPosition.BOTTOM
            xAixs.granularity = 1f
            xAxis.setDrawAxisLine(false)

            //隐藏底部标识
            legend.isEnabled = false

            setTouchEnabled(false)

            axisLeft.apply {
                setDrawLabels(false)
                setDrawGridLines(false)
                setDrawZeroLine(true)
                this.setZeroLineColor(ContextCompat.getColor(context, if(BaseConfig.IS_NIGHT_SKIN) R.color.color_282829 else R.color.circle_progress_unfinish ))
                this.setDrawAxisLine(false)
            }
            axisRight.apply {
                this.setDrawAxisLine(false)
                this.isEnabled = false
            }




            // Five fixed bars at x = 0 to 4, alternating +10 and -5.
            val entries: ArrayList<BarEntry> = ArrayList<BarEntry>()
            entries.add(BarEntry(0f, 10f))
            entries.add(BarEntry(1f, -5f))
            entries.add(BarEntry(2f, 10f))
            entries.add(BarEntry(3f, -5f))
            entries.add(BarEntry(4f, 10f))

            val barDataSet = BarDataSet(entries, "Trading Data").apply {
                // MPAndroidChart picks an entry's color by index modulo the list size. Entries 0,
                // 2 and 4 therefore get the first color and entries 1 and 3 get the second. This
                // matches the +10/-5 pattern only because the entries alternate.
                setColors(
                    ContextCompat.getColor(this@CryptoMoneyFlowFragment.context, R.color.color_65C466),
                    ContextCompat.getColor(this@CryptoMoneyFlowFragment.context, R.color.night_base_red_color)
                )

                // Value text colors cycle by index in the same way, so each value label matches
                // its bar's color.
                setValueTextColors(arrayListOf(ContextCompat.getColor(this@CryptoMoneyFlowFragment.context, R.color.color_65C466), ContextCompat.getColor(this@CryptoMoneyFlowFragment.context, R.color.night_base_red_color)))
                valueTextSize = 12f
            }
            val barData = BarData(barDataSet)
            // Bars sit 1 unit apart and are 0.5 units wide, leaving a 0.5-unit gap between
            // neighbors.
            barData.barWidth = 0.5f
            // Labels use Kotlin's `Float` text, so 10f becomes "10.0". A "+" is prepended when
            // `JNumber.isPriceOverZero` accepts that text, which gives "+10.0", while -5f stays
            // "-5.0".
            barData.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                var tempValue =""
                if(JNumber.isPriceOverZero(value.toString())) {
                    tempValue = "+"
                }
                "$tempValue$value"
            }

            mBinding.a.data = barData

            // Redraws the chart after the new data is assigned.
            invalidate()
        }
    }

    /***********************************               柱状图            end *********************************************/








    /***********************************               拆线图       start     *********************************************/
    private fun initLineChart() {
        // Creates 100 entries with x = 1 to 100 and y = x, except that multiples of 5 get y = -x.
        // For example, x = 5 gives -5 and x = 6 gives 6. Each entry carries a label string built
        // from its index, which the x-axis formatter reads back.
        val tempList = ArrayList<Entry>()
        // 模拟数据
        for (i in 1..100) {
            if(i%5 ==0){
                var tempEntry = Entry(i.toFloat(), -(i.toFloat()))
                tempEntry.data = "星期$i"
                tempList.add(tempEntry)
            }else{
                var tempEntry = Entry(i.toFloat(), i.toFloat())
                tempEntry.data = "星期$i"
                tempList.add(tempEntry)
            }
        }
        mBinding.b.apply {
            val textColorNormal = ContextCompat.getColor(this.context, R.color.jyb_textcolor666)
            val borderColor = ContextCompat.getColor(this.context, if(BaseConfig.IS_NIGHT_SKIN) R.color.color_282829 else R.color.pankou_itemdiver)

            this.description.isEnabled = false

            // 设置不能缩放
            this.setScaleEnabled(false)
            // 是否显示边界
            this.setDrawBorders(true)

            this.setBorderColor(borderColor)

            this.setDrawGridBackground(false)

            val xAxis = this.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(true)
            xAxis.setTextColor(textColorNormal)


            xAxis.setGridColor(borderColor)
            xAxis.setAxisLineColor(borderColor)
            // Forces four evenly spaced labels. The `setLabelCount(6, true)` call further down
            // this method replaces this value.
            xAxis.setLabelCount(4, true)

            // Copies the axis's current `spaceMax` value into the label x offset.
            xAxis.xOffset = xAxis.getSpaceMax()

            xAxis.setValueFormatter { value, axis ->
                val tempValue=value.toInt() - 1
                // Entry x runs from 1, so the axis value less one is the list index. Values outside
                // 1 to tempList.size get an empty label.
                if(tempValue >= 0 && tempValue<tempList.size){
                   val  targetData = tempList[tempValue]
                    // Every entry here has its data set. An entry without data would be labelled
                    // "null", because `toString()` is called on a null value.
                    return@setValueFormatter targetData?.data.toString()
                }
                return@setValueFormatter ""
            }
            val leftAxis = this.axisLeft
            leftAxis.setDrawGridLines(true)
            leftAxis.setTextColor(textColorNormal)
            leftAxis.setGridColor(borderColor)
            leftAxis.setAxisLineColor(borderColor)
            // Draws the y labels inside the plot area, so they take no margin.
            leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)

            // With no extra space at the top or bottom, the y range fits the data exactly: about
            // -100 (at x = 100) up to 99 (at x = 99).
            leftAxis.setSpaceTop(0f)
            leftAxis.setSpaceBottom(0f)


            xAxis.setLabelCount(6, true)

            //右轴不显示
            val rightAxis = this.axisRight
            rightAxis.setDrawGridLines(false)
            rightAxis.setEnabled(false)
            rightAxis.setGridColor(borderColor)

            this.legend.isEnabled = false

            // X轴展示点的数量
            setVisibleXRangeMaximum(100f)
            // New markers are created only when `b` reports `isMarkerAllNull()`. Right after
            // installing them, `highlightValue(h)` re-applies the tapped highlight so the new
            // markers render for it.
            setOnChartValueSelectedListener(object :OnChartValueSelectedListener {
                override fun onNothingSelected() {
                }

                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    if (mBinding.b.isMarkerAllNull()) {
                        //监听线图数据点击UI
                        createMakerView()
                        //监听线图数据点击事件
                        mBinding.b.highlightValue(h)
                    }
                }
            })

            // Draws a 1-pixel line with no point circles or value labels. The highlight line is
            // dashed, 10 on and 5 off, in the line color.
            val set = LineDataSet(tempList,"").apply {
                this.color = ContextCompat.getColor(context,R.color.jyb_base_color_308)
                this.setDrawCircles(false)
                this.setDrawValues(false)
                this.lineWidth = 1f
                this.enableDashedHighlightLine(10f, 5f, 0f)
                this.highLightColor = ContextCompat.getColor(context, R.color.jyb_base_color_308)
                this.setHighlightEnabled(true)
                this.setDrawCircleHole(false)

                //设置渐变线性渲染器
                val startColor=ContextCompat.getColor(context, R.color.base_a60_308fff)
                val endColor=ContextCompat.getColor(context, R.color.base_a0_308fff)
                // `BOTTOM_TOP` places the first color (`endColor`) at the bottom and `startColor`
                // at the top.
                val mGradientDrawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,  intArrayOf(endColor, startColor))


                // Fills the area under the line with the gradient drawable instead of a flat
                // color.
                this.setDrawFilled(true)
                this.fillDrawable = mGradientDrawable
            }
            // 更新数据
            mBinding.b.data = LineData(set)
            // 刷新数据
            mBinding.b.invalidate()
        }
    }

    /**
     * Uses `context!!`, so calling this while the fragment has no context throws
     * `NullPointerException`. The details marker is given `b` as its chart view before both
     * markers are set on `b`.
     */
    fun createMakerView(){
        val mRoundMarkerView = PointMarkerView(context!!)
        val mDetailsMarkerView = DetailsMarkerView(context!!)
        mDetailsMarkerView.chartView = mBinding.b
        mBinding.b.setRoundMarker(mRoundMarkerView)
        mBinding.b.setDetailsMarker(mDetailsMarkerView)
    }



    /***********************************               拆线图             end  *********************************************/





}
