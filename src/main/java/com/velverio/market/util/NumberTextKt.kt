package com.velverio.market.util

import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StockUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.math.BigDecimal
import java.math.RoundingMode

/** This text followed by other (nothing for null). */
fun String.append(other: String?): String = this + (other ?: "")

/** A big number in 万/亿 units with two decimals; "--" for an empty or zero value. */
fun formatBigNumKeepTwoAndZeroShowGG(value: String?): String {
    val number = value?.toDoubleOrNull()
    if (number == null || number == 0.0) return "--"
    return com.evdevan.comm.service.reportService.ReportBase.FormatBigNumKeepTwo(value, getGlobalContext())
}

/** The text, or defaultText when it is null or empty. */
fun String?.toNotNullText2(defaultText: String = "--"): String = if (isNullOrEmpty()) defaultText else this

/**
 * A large amount with its unit (K/M/B in English, 万/亿 otherwise), at most two decimals; "--"
 * when the text is no number.
 */
fun String?.toFormatBigNumKeepTwo2(stockCode: String?): String {
    val value = this?.toDoubleOrNull() ?: return "--"
    return StockUtil.formatValueWithUnit2(value, stockCode ?: "")
}

/** The number with two decimals and the suffix, "+" in front when above zero; "--" when no number. */
fun isAddJiaTagAndKeepTwoDecimal(number: String?, suffix: String = ""): String {
    val value = number?.toBigDecimalOrNull() ?: return "--"
    return JNumber.isAddJiaTag(value.setScale(2, RoundingMode.HALF_UP).toPlainString()) + suffix
}

/** The same, called on the number (number.isAddJiaTagAndKeepTwoDecimal(suffix)). */
@JvmName("isAddJiaTagAndKeepTwoDecimalOf")
fun String?.isAddJiaTagAndKeepTwoDecimal(suffix: String = ""): String = isAddJiaTagAndKeepTwoDecimal(this, suffix)

/** dp in pixels, as a Float. */
fun dp2pxFloat(dp: Float): Float = dp.dp2pxFloat()

/** Sets up the refresh layout: pull to refresh on, load-more as given. */
fun initRefreshLayout(refreshLayout: SmartRefreshLayout, enableLoadMore: Boolean) {
    refreshLayout.initRefreshLayout(enableLoadMore)
}

private fun String.toBigDecimalOrNull(): BigDecimal? = try {
    BigDecimal(this)
} catch (e: NumberFormatException) {
    null
}

/** [unitText], the number [number] written with its unit, with a "+" in front when the number is above 0. */
fun isAddJiaTagAndUnit2(number: String?, unitText: String): String =
    if (JNumber.isPriceOverZero(number)) "+$unitText" else unitText

/** isAddJiaTagAndUnit2 on the number it is called on. */
@JvmName("isAddJiaTagAndUnit2Of")
fun String?.isAddJiaTagAndUnit2(unitText: String): String = isAddJiaTagAndUnit2(this, unitText)

/** Sets a refresh layout up with refresh and load-more turned on or off. */
fun initRefreshLayout(refreshLayout: SmartRefreshLayout, enableRefresh: Boolean, enableLoadMore: Boolean) {
    refreshLayout.initRefreshLayout(enableRefresh, enableLoadMore)
}
