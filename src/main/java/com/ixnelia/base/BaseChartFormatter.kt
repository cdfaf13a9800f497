/*
 * Turns a chart value into display text for a BaseChartFormatterType. Every type except integer is
 * passed to the shared report or stock-unit helpers, and code is passed along to those that take
 * it.
 */
package com.ixnelia.base

import android.content.Context
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.utils.StockUnitUtils

class BaseChartFormatter {

    fun formatValue(
        context: Context, type: BaseChartFormatterType, value: Double,
        code: String = ""
    ): String {
        return when (type) {
            BaseChartFormatterType.bigamount -> {
                ReportBase.FormatBigNumKeepTwo1("" + value, false, code, context)
            }
            BaseChartFormatterType.integer -> {
                // Math.round on a Double gives a Long and rounds halves upward, so 2.5 becomes "3"
                // and -2.5 becomes "-2".
                Math.round(value).toString()
            }
            BaseChartFormatterType.percentage -> {
                StockUnitUtils.getStockZDFUnit(value.toFloat(), false);
            }
            BaseChartFormatterType.price -> {
                StockUnitUtils.getStockPriceUnit(code, value.toString())
            }
            BaseChartFormatterType.totalvalue -> {
                StockUnitUtils.getTotalValueUnit(value)
            }
        }
    }

}
