package com.ixnelia.quotes.stock.finance.utils

import android.graphics.Color
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.evdevan.comm.utils.JNumber
import com.ixnelia.quotes.stock.finance.model.FinanceCommChartViewBean
import com.ixnelia.quotes.stock.finance.model.response.FinanceYeJiYuGaoItem

/**
 * The finance charts' rules: which report types are the results forecast's (6 by upper limit, 7
 * by lower limit, the codes of StockFinanceSelectTypePopWindow.showYeJiYuGaoPop) and the
 * forecast's bars.
 */
object StockFinanceUtils {

    const val YEJI_YUGAO_UPPER = 6
    const val YEJI_YUGAO_LOWER = 7

    fun isYeJiYuGao(reportType: Int): Boolean {
        return reportType == YEJI_YUGAO_UPPER || reportType == YEJI_YUGAO_LOWER
    }

    /**
     * One bar per forecast period: tab 1 the revenue, tab 2 the net profit, at the upper limit
     * (report type 6) or the lower one (7), with its year-on-year change ("--" when the forecast
     * has none). A period without the limit gets a zero bar and "--" as value.
     */
    fun financeCommChartViewBeans(
        tabType: Int,
        reportType: Int,
        items: List<FinanceYeJiYuGaoItem>
    ): List<FinanceCommChartViewBean> {
        val upper = reportType != YEJI_YUGAO_LOWER
        return items.mapIndexed { index, item ->
            val value: Double?
            val percent: Double?
            if (tabType == 2) {
                value = if (upper) item.netCeiling else item.netFloor
                percent = if (upper) item.netCeilingPercent else item.netFloorPercent
            } else {
                value = if (upper) item.revenueCeiling else item.revenueFloor
                percent = if (upper) item.revenueCeilingPercent else item.revenueFloorPercent
            }
            FinanceCommChartViewBean(
                item.reportingPeriod,
                index.toFloat(),
                value?.toFloat() ?: 0f,
                percent?.let { JNumber.keepTwoDecimal(it.toString()) } ?: "--",
                value?.let { JNumber.keepTwoDecimal(it.toString()) } ?: "--"
            )
        }
    }
}

/** Bars are read on the left axis, the year-on-year line on the right one; neither draws grid lines. */
fun initLeftRightYAxis(rightAxis: YAxis, leftAxis: YAxis) {
    leftAxis.setDrawGridLines(false)
    leftAxis.setDrawAxisLine(false)
    leftAxis.setDrawLabels(false)
    leftAxis.setDrawZeroLine(true)
    rightAxis.setDrawGridLines(false)
    rightAxis.setDrawAxisLine(false)
    rightAxis.setDrawLabels(false)
}

/** Report dates under the bars, one label per bar. */
fun initAxis(xAxis: XAxis) {
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(false)
    xAxis.setGranularity(1f)
}

/**
 * The bars' axis spans the bars and zero (a fifth more room above the highest), the line's axis
 * its own values, so both kinds keep their shape side by side.
 */
fun setMaxAndMinLeftRightAxis(
    chart: CombinedChart,
    lineValues: List<Entry>,
    barValues: List<BarEntry>,
    xLabel: List<FinanceCommChartViewBean>
) {
    val barMax = barValues.maxOfOrNull { it.y } ?: 0f
    val barMin = barValues.minOfOrNull { it.y } ?: 0f
    chart.axisLeft.axisMaximum = maxOf(0f, barMax) * 1.2f
    chart.axisLeft.axisMinimum = minOf(0f, barMin) * 1.2f
    val lineMax = lineValues.maxOfOrNull { it.y } ?: 0f
    val lineMin = lineValues.minOfOrNull { it.y } ?: 0f
    val room = if (lineMax == lineMin) 1f else (lineMax - lineMin) * 0.2f
    chart.axisRight.axisMaximum = lineMax + room
    chart.axisRight.axisMinimum = lineMin - room
}

/** The bars, red when up and green when down; ratios (isShowPercent) and amounts alike. */
fun getBarData(isShowPercent: Boolean, barValues: ArrayList<BarEntry>, xLabel: ArrayList<FinanceCommChartViewBean>): BarData {
    val set = BarDataSet(barValues, "")
    set.setColors(barValues.map { if (it.y < 0) BAR_DOWN_COLOR else BAR_UP_COLOR })
    set.setDrawValues(false)
    val data = BarData(set)
    data.barWidth = 0.5f
    return data
}

/** The year-on-year change as a line with dots. */
fun getLineData(lineValues: ArrayList<Entry>): LineData {
    val set = LineDataSet(lineValues, "")
    set.color = LINE_COLOR
    set.lineWidth = 1.5f
    set.setDrawCircles(true)
    set.setDrawValues(false)
    return LineData(set)
}

private val BAR_UP_COLOR = Color.parseColor("#E94B4B")
private val BAR_DOWN_COLOR = Color.parseColor("#23B26B")
private val LINE_COLOR = Color.parseColor("#F5A623")
