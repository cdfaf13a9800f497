/*
 * Shows a sliding window of at most MAX_SHOW_BAR_NUM financial periods as a combined bar-and-line
 * chart, with a horizontal row of year-on-year cells under it that is sized to the chart. The
 * caller sets the type and labels with initFinanceViewConfigByType and the report period with
 * setReportTypeAndSelectText, then passes the full list to setAllFinanceData. setChartData cuts
 * out the window that starts at currentPos, and setCombinedChartData feeds that window to the
 * chart and to the bottom adapter. Drags and arrow taps move the window through moveToLeft and
 * moveToRight, which call setChartData again. Data requests go out over EventBus, and select and
 * tip taps go to FinanceChartListener.
 */
package com.ixnelia.quotes.stock.finance.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.ChartTouchListener
import com.evdevan.comm.utils.EnStrings
import com.evdevan.comm.utils.JNumber
import com.velverio.market.util.setVisible
import com.velverio.market.view.chart.CharGestureAdapter
import com.ixnelia.compose.ui.theme.AppTheme
import com.ixnelia.quotes.databinding.StockFinanceDataChartViewBinding
import com.ixnelia.quotes.stock.finance.adapter.FinanceBottomTongBiAdapter
import com.ixnelia.quotes.stock.finance.model.FinanceCommChartViewBean
import com.ixnelia.quotes.stock.finance.model.FinanceScrollPositionEvent
import com.ixnelia.quotes.stock.finance.model.OnFinanceRequestDataEvent
import com.ixnelia.quotes.stock.finance.model.FinanceTypeChartConfigBean
import com.ixnelia.quotes.stock.finance.ui.yejicalendar.FinanceYeJiYuGaoEmptyView
import com.ixnelia.quotes.stock.finance.utils.StockFinanceUtils
import com.ixnelia.quotes.stock.finance.utils.getBarData
import com.ixnelia.quotes.stock.finance.utils.getLineData
import com.ixnelia.quotes.stock.finance.utils.initAxis
import com.ixnelia.quotes.stock.finance.utils.initLeftRightYAxis
import com.ixnelia.quotes.stock.finance.utils.setMaxAndMinLeftRightAxis
import org.greenrobot.eventbus.EventBus

/**
 * 财务页面数据view（锯齿图）
 */
class FinanceDataChartView : RelativeLayout {

    private var mIsUsStock = false
    private var chartListener: FinanceChartListener? = null
    /**
     * Index in mAllFinanceCommDataList of the first item in the visible window. When the list is
     * longer than the window, it stays between 0 and size - MAX_SHOW_BAR_NUM.
     */
    private var currentPos = 0
    /**
     * Passed to getBarData and to the bottom adapter on each refresh, so a change takes effect on
     * the next setChartData.
     */
    private var mIsShowPercent = false
    /**
     * The visible window in drawing order, with the x index filled in. It is rebuilt by
     * setCombinedChartData and is also the bottom adapter's data.
     */
    private var mCurrentFinanceCommDataList: List<FinanceCommChartViewBean> = arrayListOf()
    /**
     * Keeps the caller's list object as given, so every later window is sliced from that list.
     */
    private var mAllFinanceCommDataList: ArrayList<FinanceCommChartViewBean> = arrayListOf()
    /**
     * Replaced by the config's financeType. Only types 6 and 7 switch the chart to
     * CustomCombinedChartRenderer.
     */
    private var mCurrentFinanceType = 10
    private lateinit var mFinanceTypeChartConfigBean: FinanceTypeChartConfigBean
    private lateinit var mBinding: StockFinanceDataChartViewBinding
    private lateinit var mCombinedChart: ScrollCombinedChart
    private lateinit var bottomTongBiAdapter: FinanceBottomTongBiAdapter
    /**
     * Read by isYeJiYuGao while data is drawn. It must be set before setAllFinanceData, or the
     * forecast rules for the empty state and the line series use the old period.
     */
    private var mSelectReportType = -1  //要显示的财务报告期,用于切换报告期标题

    //预告空数据状态
    private var mIsShowEmptyComposeState by mutableStateOf(false)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // The binding is inflated first because initView and initListener both reach views through
        // mBinding and mCombinedChart.
        mBinding = StockFinanceDataChartViewBinding.inflate(LayoutInflater.from(context), this, true)
        mCombinedChart = mBinding.combinedChart
        initView()
        initListener()
    }


    private fun initCombinedChart() {
        //柱状图属性
        mCombinedChart.setDrawBarShadow(false)
        // Scaling and pinch are turned off below while drag stays on. Horizontal drags are turned
        // into window moves by the scroll listener, not by zooming the chart.
        mCombinedChart.setDrawValueAboveBar(true)

        val description = Description()
        description.text = ""
        description.setText("")
        mCombinedChart.setNoDataText("")
        // Setting the description to null means no description text is drawn.
        mCombinedChart.description = null
        mCombinedChart.extraBottomOffset = 3f
        val l = mCombinedChart.legend
        l.textColor = Color.TRANSPARENT
        // The legend is turned off, and the series names come from greenNameText and
        // yellowNameText instead.
        l.isEnabled = false

        mCombinedChart.setPinchZoom(false)
        mCombinedChart.setScaleEnabled(false)
        mCombinedChart.setDragEnabled(true)
        mCombinedChart.isHighlightPerDragEnabled = true
        mCombinedChart.setDrawGridBackground(false)

        //Y轴设置
        val rightAxis = mCombinedChart.axisRight
        val leftAxis = mCombinedChart.axisLeft

        //右侧Y轴
        initLeftRightYAxis(rightAxis, leftAxis)

        //X轴设置
        val xAxis = mCombinedChart.xAxis
        initAxis(xAxis)
    }


    private fun initListener() {
        setFinanceBottomListener()
        //select
        mBinding.selectTypeText.setOnClickListener {
            chartListener?.onSelectType(mBinding.selectTypeText, mSelectReportType, mCurrentFinanceType)
        }

        //左右滑动
        mCombinedChart.setOnLeftRightScrollListener { type, moveSize ->
            when (type) {
                1 -> moveToRight(moveSize)
                2 -> moveToLeft(moveSize)
                else -> {

                }
            }
        }

        //左右按钮监听
        mBinding.moveRightArrow.setOnClickListener {
            // Each arrow tap moves by a whole window.
            moveToRight(MAX_SHOW_BAR_NUM)
        }
        mBinding.moveLeftArrow.setOnClickListener {
            moveToLeft(MAX_SHOW_BAR_NUM)
        }

        //提示点击
        mBinding.tipView.setOnClickListener {
            chartListener?.onTipClick()
        }
    }

    /**
     * 业绩预告-空状态显示view
     */
    private fun initView() {
        // The chart is set up before the adapter and the Compose content, which read nothing from
        // it until data arrives.
        initCombinedChart()
        //同比专属RV
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.tongBiRecyclerView.layoutManager = linearLayoutManager
        // The adapter is built with the percent flag as it is at construction. Later values reach
        // it through update in refreshTongBiAdapter.
        bottomTongBiAdapter = FinanceBottomTongBiAdapter(context, mIsShowPercent)
        mBinding.tongBiRecyclerView.adapter = bottomTongBiAdapter

        // The empty view is composed only while mIsShowEmptyComposeState is true. Tapping its play
        // action posts FinanceScrollPositionEvent(3) for whichever screen listens for it.
        mBinding.emptyComposeView.setContent {
            AppTheme {
                if (mIsShowEmptyComposeState) {
                    FinanceYeJiYuGaoEmptyView(
                        onPlayClick = {
                            //跳转到披露日历
                            EventBus.getDefault().post(FinanceScrollPositionEvent(3))
                        })
                }
            }
        }
    }

    private fun isYeJiYuGao(): Boolean {
        return StockFinanceUtils.isYeJiYuGao(mSelectReportType)
    }

    private fun moveToLeft(moveSize: Int) {
        // The target is clamped at 0. From currentPos 7 a step of 5 gives 2, and from currentPos 3
        // it gives 0. Nothing happens when already at 0 or when the whole list fits in one window.
        val minCurrPos = currentPos - moveSize
        val finalCurrPos = if (currentPos < moveSize) {
            0
        } else {
            minCurrPos
        }
        if (currentPos == 0) return
        if (mAllFinanceCommDataList.size <= MAX_SHOW_BAR_NUM) return
        if (finalCurrPos < 0) return

        setChartData(finalCurrPos)
    }

    private fun moveToRight(moveSize: Int) {
        // With 8 items, currentPos 0 and moveSize 5, the target is 5 but is clamped to maxPos 3. A
        // drag step of 1 from position 3 gives 4, which is clamped back to 3.
        var finalCurrPos = currentPos + moveSize
        // For lists of MAX_SHOW_BAR_NUM items or fewer, maxPos is 0 or less, and the check below
        // ends the call before any redraw.
        val maxPos = mAllFinanceCommDataList.size - MAX_SHOW_BAR_NUM
        if (finalCurrPos > maxPos) {
            finalCurrPos = maxPos
        }
        if (finalCurrPos > mAllFinanceCommDataList.size - MAX_SHOW_BAR_NUM) return
        if (mAllFinanceCommDataList.size <= MAX_SHOW_BAR_NUM) return

        setChartData(finalCurrPos)
    }

    /**
     * 重置底部同比滚动
     */
    private fun refreshTongBiAdapter() {
        val viewPortHandler = mCombinedChart.viewPortHandler
        val width = viewPortHandler.contentRect.width()
        // The year-on-year strip takes the chart's content-rect width, so its cells line up with
        // the bars and not with the axis margins.
        val params = mBinding.tongBiLayout.layoutParams as RelativeLayout.LayoutParams
        params.width = width.toInt()
        mBinding.tongBiLayout.layoutParams = params
        bottomTongBiAdapter.update(mCurrentFinanceCommDataList, width.toInt(), mCurrentFinanceCommDataList.size, mIsShowPercent)
    }

    /**
     * 设置页面财务数据
     * @param financeCommSimpleData ArrayList<FinanceCommChartViewBean>
     */
    fun setAllFinanceData(
        financeCommSimpleData: ArrayList<FinanceCommChartViewBean>,
        isUsStock: Boolean,
        isShowPercent: Boolean = false
    ) {
        // Every new data set starts again at the first window, because setChartData defaults
        // startPos to 0.
        mAllFinanceCommDataList = financeCommSimpleData
        mIsShowPercent = isShowPercent
        mIsUsStock = isUsStock
        setChartData()

        LogUtils.d("setAllFinanceData mAllFinanceCommDataList ${mAllFinanceCommDataList.size}")
    }

    private fun setChartData(startPos: Int = 0) {
        // An empty list hides the chart, the strip and the arrows, and shows the empty state that
        // fits the report period.
        if (mAllFinanceCommDataList.isEmpty()) {
            showViewVisible(false)
            return
        }

        showViewVisible(true)

        val barValues = arrayListOf<BarEntry>()
        val lineValues = arrayListOf<Entry>()
        // currentPos is set before slicing, so later moves step from the window now on screen.
        currentPos = startPos
        val oldSize = mAllFinanceCommDataList.size

        // Five items are taken when the list has at least five. Callers keep startPos at or below
        // size - 5; for example, size 8 with startPos 3 takes indices 3 to 7. Shorter lists are
        // only ever drawn from 0, since the moves return early.
        val finalList = if (oldSize >= MAX_SHOW_BAR_NUM) {
            //显示五条
            mAllFinanceCommDataList.subList(startPos, startPos + MAX_SHOW_BAR_NUM)
        } else {
            //显示全部
            mAllFinanceCommDataList.subList(startPos, oldSize)
        }

        // This runs after showViewVisible made both arrows visible, and puts back the right state
        // for this window.
        setTwoSideArrowVisibleState(startPos, oldSize)

        var index = 0.toFloat()

        // 组装柱状图数据
        val xLabel: ArrayList<FinanceCommChartViewBean> = arrayListOf()
        // The window is reversed before the x values are given out. With indices 3 to 7, item 7
        // gets x 0 and item 3 gets x 4, so the list's earlier items are drawn on the right.
        finalList.reversed().forEach {
            // BarEntry 的 x 是从0开始的
            val yVal = it.yValue
            // The line series plots each item's percent text, parsed with thousands separators
            // removed.
            val percentValue = JNumber.getFloatRemoveThousand(it.percent)
            barValues.add(BarEntry(index, yVal))
            lineValues.add(Entry(index, percentValue))

            // A copy is made with the x index in place of the source value. isMGSY is copied on
            // its own because the constructor does not take it.
            val fcd = FinanceCommChartViewBean(it.date, index, it.yValue, it.percent, it.value)
            fcd.isMGSY = it.isMGSY
            xLabel.add(fcd)
            index++
        }
        // lineValues is never empty here, because an empty list returned earlier.
        if (lineValues.isNotEmpty()) {
            setCombinedChartData(lineValues, barValues, xLabel)
        }
    }

    private fun setCombinedChartData(
        lineValues: ArrayList<Entry>,
        barValues: ArrayList<BarEntry>,
        xLabel: ArrayList<FinanceCommChartViewBean>
    ) {
        //设置左右Y轴最大值
        setMaxAndMinLeftRightAxis(mCombinedChart, lineValues, barValues, xLabel)

        mCurrentFinanceCommDataList = xLabel
        //设置X轴文字
        val xLabelFormatter = MyXAxisValueFormatter(xLabel)
        val xAxis = mCombinedChart.xAxis
        xAxis.valueFormatter = xLabelFormatter

        //整合bar和line数据
        val lineData = getLineData(lineValues)
        val data = CombinedData()
        val barData = getBarData(mIsShowPercent, barValues, xLabel)
        data.setData(barData)

        // In the forecast period the line is drawn only when no item's percent is "--", so a
        // single missing value leaves only the bars.
        if (isYeJiYuGao()) {
            // 业绩预告， 没有数据显示line data
            if (xLabel.none {
                    it.percent == "--"
                }) {
                data.setData(lineData)
            }
        } else {
            data.setData(lineData)
        }

        // Half a unit of padding on each side keeps the edge bars whole. Five bars give xMax 4, so
        // the axis runs from -0.5 to 4.5.
        xAxis.axisMinimum = -0.5f
        xAxis.axisMaximum = data.xMax + 0.5f
        // Bar highlighting is off, so taps and drags highlight only the line series.
        barData.isHighlightEnabled = false
        mCombinedChart.data = data
        // The renderer is swapped before notifyDataSetChanged, so the next draw uses it.
        setCustomRenderer()
        data.notifyDataChanged()
        mCombinedChart.notifyDataSetChanged()

        // let the chart know it's data has changed
        mCombinedChart.invalidate()

        // A new gesture listener is set on every refresh. Starting a gesture clears any highlight
        // left from before.
        mCombinedChart.setOnChartGestureListener(object : CharGestureAdapter {
            override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {

            }

            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
                mCombinedChart.highlightValues(null)
            }
        })

        // This runs after notifyDataSetChanged has recalculated the chart's offsets, so
        // contentRect reflects the new axis labels.
        refreshTongBiAdapter()
    }

    /**
     * 设置定制的绘图器
     */
    private fun setCustomRenderer() {
        if (mCurrentFinanceType != 6 && mCurrentFinanceType != 7) return
        val animator = mCombinedChart.animator
        val viewPortHandler = mCombinedChart.viewPortHandler
        mCombinedChart.renderer = CustomCombinedChartRenderer(mCombinedChart, animator, viewPortHandler)
    }

    private fun setEmptyViewState(show: Boolean) {
        // In the forecast period, empty data shows the Compose empty view and leaves stateLayout
        // alone. Otherwise the Compose view is hidden and stateLayout switches between success and
        // text-only empty.
        if (isYeJiYuGao()) {
            //业绩预告特殊处理
            if (!show) {
                mBinding.emptyComposeView.visibility = View.VISIBLE
            } else {
                mBinding.emptyComposeView.visibility = View.GONE
            }
            mIsShowEmptyComposeState = !show
        } else {
            mBinding.emptyComposeView.visibility = View.GONE
            mIsShowEmptyComposeState = false
            if (show) {
                mBinding.stateLayout.showSuccess()
            } else {
                mBinding.stateLayout.showEmptyOnlyText()
            }
        }
    }


    /**
     * 左右底部按钮点击
     */
    private fun setFinanceBottomListener() {

    }

    /**
     * 设置左右箭头显示状态
     */
    private fun setTwoSideArrowVisibleState(startPos: Int, oldMaxSize: Int) {
        // With 8 items, startPos 0 shows only the right arrow, 1 or 2 show both, and 3 shows only
        // the left. With 5 items or fewer, both arrows are hidden.
        if (startPos == 0) {
            if (oldMaxSize <= MAX_SHOW_BAR_NUM) {
                mBinding.moveRightArrow.visibility = View.GONE
                mBinding.moveLeftArrow.visibility = View.GONE
            } else {
                mBinding.moveRightArrow.visibility = View.VISIBLE
                mBinding.moveLeftArrow.visibility = View.GONE
            }
        } else if (startPos < oldMaxSize - MAX_SHOW_BAR_NUM) {
            mBinding.moveRightArrow.visibility = View.VISIBLE
            mBinding.moveLeftArrow.visibility = View.VISIBLE
        } else {
            mBinding.moveRightArrow.visibility = View.GONE
            mBinding.moveLeftArrow.visibility = View.VISIBLE
        }
    }

    /**
     * Both arrows are made visible here, and setChartData then corrects them through
     * setTwoSideArrowVisibleState.
     */
    private fun showViewVisible(show: Boolean) {
        setEmptyViewState(show)
        if (show) {
            //显示
            mBinding.chartLayout.visibility = View.VISIBLE
            mBinding.tongBiLayout.visibility = View.VISIBLE
            mBinding.moveLeftArrow.visibility = View.VISIBLE
            mBinding.moveRightArrow.visibility = View.VISIBLE
        } else {
            mBinding.chartLayout.visibility = View.GONE
            mBinding.tongBiLayout.visibility = View.GONE
            mBinding.moveLeftArrow.visibility = View.GONE
            mBinding.moveRightArrow.visibility = View.GONE
        }
    }

    fun initFinanceViewConfigByType(chartConfigBean: FinanceTypeChartConfigBean) {
        mFinanceTypeChartConfigBean = chartConfigBean
        // The type stored here decides later whether setCustomRenderer replaces the chart
        // renderer.
        mCurrentFinanceType = mFinanceTypeChartConfigBean.financeType
        LogUtils.d("mCurrentFinanceType  $mCurrentFinanceType    $mSelectReportType")

        mBinding.greenNameText.text = EnStrings.getFinanceFullString(chartConfigBean.greenName)
        // A null or empty yellowName leaves the existing label text in place.
        if (!chartConfigBean.yellowName.isNullOrEmpty())
            mBinding.yellowNameText.text = chartConfigBean.yellowName
        mBinding.tipView.setVisible(chartConfigBean.isShowTip)
    }

    fun setOnChartListener(listener: FinanceChartListener) {
        chartListener = listener
    }

    fun setReportTypeAndSelectText(reportType: Int, selectName: String) {
        // This only stores the period and the title. The chart is not redrawn until
        // setAllFinanceData is called.
        mSelectReportType = reportType
        mBinding.selectTypeText.text = selectName
        LogUtils.d("mCurrentFinanceType  $mCurrentFinanceType    $mSelectReportType")

    }

    /**
     * Asks for this chart's statement (financeType) for the chosen report period: the finance tab
     * requests it and hands the reply back through setAllFinanceData.
     */
    fun changeReportType(financeType: Int, reportType: Int) {
        // The period is updated at once, so isYeJiYuGao uses it for the reply, but the title text
        // is not changed here.
        mSelectReportType = reportType
        EventBus.getDefault().post(OnFinanceRequestDataEvent(financeType, reportType))
    }

    companion object {
        /**
         * 一次最多显示的柱子数量
         */
        const val MAX_SHOW_BAR_NUM = 5
    }


}
