package com.velverio.market.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * Colours the part of the text view's text that reads [part] (its last occurrence, the part the
 * callers append: an upgrade link, a second line) with [color]; the rest keeps its colour. Nothing
 * changes when the text does not hold it.
 */
fun TextView.setTextColorAtPosition(part: String?, color: Int) {
    val whole = text?.toString() ?: return
    if (part.isNullOrEmpty()) return
    val start = whole.lastIndexOf(part)
    if (start < 0) return
    val spannable = SpannableString(text)
    spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}
