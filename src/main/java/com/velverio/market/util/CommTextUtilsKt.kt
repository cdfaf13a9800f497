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

/** A large amount with its unit as [toFormatBigNumKeepTwo2] gives it, "+" in front of one above zero when [addSign]. */
fun String?.toFormatBigNumKeepTwo2(stockCode: String?, addSign: Boolean): String {
    val text = toFormatBigNumKeepTwo2(stockCode)
    return if (addSign && (this?.toDoubleOrNull() ?: 0.0) > 0) "+$text" else text
}

/** Colours [part] of the view's text with [color] and scales its size by [sizeScale], where it stands. */
fun setTextColorAndSizeAtPosition(view: android.widget.TextView, part: String?, color: Int, sizeScale: Float) {
    val text = view.text?.toString() ?: return
    if (part.isNullOrEmpty()) return
    val start = text.lastIndexOf(part)
    if (start < 0) return
    val span = android.text.SpannableString(text)
    span.setSpan(android.text.style.ForegroundColorSpan(color), start, start + part.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    span.setSpan(android.text.style.RelativeSizeSpan(sizeScale), start, start + part.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    view.text = span
}

/** The stock code without its market letter ("E00700" -> "00700"), as the HK analysis lists hold codes. */
fun getFilterCode(stockCode: String): String = stockCode.drop(1)
