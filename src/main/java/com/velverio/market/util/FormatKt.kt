package com.velverio.market.util

import java.math.RoundingMode

/** The number in this text with two decimals and the end text (e.g. "%"); emptyText where there is no number. */
fun String?.formatKeepTwoDecimal(endText: String = "", emptyText: String = "--"): String =
    this?.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toPlainString()?.plus(endText) ?: emptyText

/** The number in this text with two decimals (half up), e.g. "1.005" -> "1.01"; other text as it is. */
fun String.formatKeepTwoDecimal(): String =
    toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: this

/** The number in this text with [scale] decimals (half up); [origin] where there is no number. */
fun String?.formatKeepCustomDecimal(scale: Int, origin: String = "--"): String =
    this?.toBigDecimalOrNull()?.setScale(scale, RoundingMode.HALF_UP)?.toPlainString() ?: origin

/** A time given as HHmmss (leading zero may be missing, e.g. "93005") as HH:mm:ss; other text as it is. */
fun String?.convertTimeFormatHHMMSS(): String {
    val digits = this?.trim().orEmpty()
    if (digits.isEmpty() || digits.length > 6 || !digits.all { it.isDigit() }) return this.orEmpty()
    val t = digits.padStart(6, '0')
    return "${t.substring(0, 2)}:${t.substring(2, 4)}:${t.substring(4, 6)}"
}

/** This number text with leading zeros up to [digits] digits (e.g. a time "93000" -> "093000"). */
fun String.formatToCustomNumberOfDigits(digits: Int): String = padStart(digits, '0')
