package com.velverio.market.util

/** The text, or "--" when there is none. */
fun String?.isEmptyGangGang(): String = if (this.isNullOrEmpty()) "--" else this
