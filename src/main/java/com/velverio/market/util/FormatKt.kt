package com.velverio.market.util

import java.math.RoundingMode

/** The number in this text with two decimals (half up), e.g. "1.005" -> "1.01"; other text as it is. */
fun String.formatKeepTwoDecimal(): String =
    toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: this
