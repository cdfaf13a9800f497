package com.evdevan.comm.utils

/**
 * Stock figures with units (万, 亿, K, M, B and the like).
 */
object StockUnitUtils {

    private val DIGITS = Regex("[+-]?\\d+(\\.\\d+)?")

    /** A change in price with the decimals of the stock's prices, signed: "+0.500", "-1.20". */
    fun getStockZDEUnit(code: String?, zde: Float, type: String? = null): String {
        val text = com.evdevan.comm.service.reportService.ReportBase.formatPrice(code, zde, type)
        return if (zde > 0) "+$text" else text
    }

    /** The number in a figure with its unit taken off, e.g. "-12.5万" gives "-12.5"; "" when there is none. */
    fun getDigitFromString(value: String?): String {
        if (value == null) return ""
        return DIGITS.find(value.replace(",", ""))?.value ?: ""
    }
}
