package com.velverio.market.util

/** The text followed by endText, or defaultText when the text is null or empty. */
fun String?.toNotNullText2(defaultText: String, endText: String): String =
    if (isNullOrEmpty()) defaultText else this + endText
