package com.ixnelia.quotes.institution.entity

import com.evdevan.comm.utils.JNumber

/**
 * The number in big-number units with two decimals and the suffix, "+" in front when above zero;
 * "--" when the text is no number.
 */
fun String?.isAddJiaTagAndFormat(suffix: String = ""): String {
    if (this?.toDoubleOrNull() == null) return "--"
    return (if (JNumber.isPriceOverZero(this)) "+" else "") + JNumber.formatBigNumKeepTwo(this) + suffix
}
