package com.evdevan.comm.utils

/**
 * Stock figures with units (万, 亿, K, M, B and the like).
 */
object StockUnitUtils {

    private val DIGITS = Regex("[+-]?\\d+(\\.\\d+)?")

    /** The number in a figure with its unit taken off, e.g. "-12.5万" gives "-12.5"; "" when there is none. */
    fun getDigitFromString(value: String?): String {
        if (value == null) return ""
        return DIGITS.find(value.replace(",", ""))?.value ?: ""
    }
}
