/*
 * An immutable data holder for a Boolean flag and four string values.
 */
package com.ixnelia.quotes.quotes.bean

data class NorthSouthFundBean(
    val isHu: Boolean,
    val jmr: String,
    val jlr: String,
    val ye: String,
    val zs: String
)
