package com.velverio.market.util

/** This many dp in pixels (`8.getDp()`), as getDp(Int). */
fun Int.getDp(): Int = getDp(this)
