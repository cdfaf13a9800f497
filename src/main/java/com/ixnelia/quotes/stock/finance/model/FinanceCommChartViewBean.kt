package com.ixnelia.quotes.stock.finance.model

/**
 * One bar of a finance chart: its report date (the x label), its x position, the bar's height,
 * the year-on-year change shown on the line and under the bar ("--" when there is none), and the
 * value as the reply gave it. isMGSY marks earnings per share.
 */
class FinanceCommChartViewBean(
    var date: String,
    var xValue: Float,
    var yValue: Float,
    var percent: String? = null,
    var value: String? = null
) {
    var isMGSY: Boolean = false
}
