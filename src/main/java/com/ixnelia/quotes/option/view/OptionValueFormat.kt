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

/**
 * The colour of a change given as text: rise red and fall green when hzld (red up, green down)
 * is set, the other way round otherwise; no change (or no number) is grey.
 */
fun getPriceToHZLDOrLZHDColor(context: Context, value: String?, hzld: Boolean): Int {
    val number = value?.trim()?.removeSuffix("%")?.toDoubleOrNull() ?: 0.0
    val red = ContextCompat.getColor(context, R.color.jyb_base_color_red)
    val green = ContextCompat.getColor(context, R.color.jyb_base_color_green)
    return when {
        number > 0 -> if (hzld) red else green
        number < 0 -> if (hzld) green else red
        else -> ContextCompat.getColor(context, R.color.color_FF858B96)
    }
}
