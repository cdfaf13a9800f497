package com.velverio.market.util

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velverio.market.R

/** The number with a "+" when above zero, as a big number with its unit and two decimals ("--" when none). */
fun String?.isAddJiaTagAndUnit(): String = isAddJiaTagAndUnit2(this, toFormatBigNumKeepTwo())

/**
 * A label in the rise colour (red, or green where the user's [hzld] setting has rise in green):
 * its text, and with [isNeedStroke] a frame of that colour; without, no frame.
 */
fun TextView.setRedStrokeAndColor(isNeedStroke: Boolean = true, hzld: Boolean = true) =
    setStrokeAndColor(hzld, isNeedStroke)

/** A label in the fall colour (green, or red where [hzld] is off), framed with [isNeedStroke]. */
fun TextView.setGreenStrokeAndColor(isNeedStroke: Boolean = true, hzld: Boolean = true) =
    setStrokeAndColor(!hzld, isNeedStroke)

private fun TextView.setStrokeAndColor(red: Boolean, isNeedStroke: Boolean) {
    setTextColor(ContextCompat.getColor(context, if (red) R.color.jyb_base_color_red else R.color.jyb_base_color_green))
    if (isNeedStroke) {
        setBackgroundResource(if (red) R.drawable.base_stroke_1px_radius_f54346_2px else R.drawable.base_stroke_1px_radius_16ba70_2px)
    } else {
        background = null
    }
}
