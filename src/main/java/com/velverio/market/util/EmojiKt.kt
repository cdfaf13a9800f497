package com.velverio.market.util

/**
 * Whether the text holds an emoji: a character outside the basic plane (a surrogate half) or a
 * symbol character such as a smiley.
 */
fun String.isEmoji(): Boolean =
    any { Character.isSurrogate(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt() }
