package com.velverio.market.util

import com.evdevan.comm.utils.JNumber

/** The text, or when it is null or empty "--" (isNeedDefault) or "". */
fun toNotNullText(text: String?, isNeedDefault: Boolean = true): String =
    if (text.isNullOrEmpty()) (if (isNeedDefault) "--" else "") else text

/** toNotNullText on the text it is called on. */
@JvmName("toNotNullTextOf")
fun String?.toNotNullText(isNeedDefault: Boolean = true): String = toNotNullText(this, isNeedDefault)

/** A large amount with its unit (万/亿, K/M/B in English), two decimals; "--" when no number. */
fun String?.toFormatBigNumKeepTwo(): String =
    if (this?.toDoubleOrNull() == null) "--" else JNumber.formatBigNumKeepTwo(this)
