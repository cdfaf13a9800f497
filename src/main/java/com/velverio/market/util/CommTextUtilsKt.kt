package com.velverio.market.util

/** The text followed by endText, or defaultText when the text is null or empty. */
fun String?.toNotNullText2(defaultText: String, endText: String): String =
    if (isNullOrEmpty()) defaultText else this + endText

/** A big number in 万/亿 units with two decimals, followed by unit; "--" for an empty or zero value. */
fun formatBigNumKeepTwoAndZeroShowGG(value: String?, unit: String): String {
    val text = formatBigNumKeepTwoAndZeroShowGG(value)
    return if (text == "--") text else text + unit
}

/** The number with two decimals followed by suffix; defaultText when it is empty, no number or zero. */
fun String?.formatTwoDecimalAndZeroToGG(suffix: String, defaultText: String): String {
    val number = this?.trim()?.toBigDecimalOrNull()
    if (number == null || number.signum() == 0) return defaultText
    return number.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() + suffix
}

/** The number followed by its unit (e.g. " days"); "--" when there is none. */
fun formatEnNumberUnit(value: String?, unit: String): String =
    if (value.isNullOrEmpty() || value == "--") "--" else value + unit

/** The text with every oldValue replaced by newValue; null stays null. */
fun String?.replaceStr(oldValue: String, newValue: String): String? = this?.replace(oldValue, newValue)

/** The text, or other when the text is null or empty. */
fun String?.isEmptyOr(other: String): String = if (isNullOrEmpty()) other else this

/** The text without its HTML tags (and with the common entities turned back to characters); "" for null. */
fun String?.formatRemovedHtmlTags(): String =
    (this ?: "").replace(Regex("<[^>]*>"), "").replace("&nbsp;", " ").replace("&lt;", "<")
        .replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&").trim()

/**
 * The text's first character (upper case), "" for no text: the market letter of a stock code
 * (E00700 -> "E"), and the key names are sorted by when their numbers are equal.
 */
fun String?.getFirstCharWord(): String = if (isNullOrEmpty()) "" else this.substring(0, 1).uppercase()
