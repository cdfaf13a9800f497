package com.ixnelia.quotes.option.view

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixnelia.quotes.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A number given as text, shown with two decimals and the suffix (e.g. "%"), with "+" in front
 * of a positive one when addPlus is set; empty or non-numeric text gives the default.
 */
fun String?.formatTwoDecimalToString(default: String, suffix: String?, addPlus: Boolean): String {
    val number = this?.trim()?.removeSuffix("%")?.toBigDecimalOrNull() ?: return default
    val text = number.setScale(2, RoundingMode.HALF_UP).toPlainString()
    val plus = if (addPlus && number > BigDecimal.ZERO) "+" else ""
    return plus + text + (suffix ?: "")
}
