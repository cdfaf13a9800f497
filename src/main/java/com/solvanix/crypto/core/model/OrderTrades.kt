/*
 * Holds one trade record; code alone is mutable, and the other fields are fixed at construction.
 */
package com.solvanix.crypto.core.model

data class OrderTrades(
    var code: String = "",
    val id: String = "",
    val price: Double = 0.0,
    val direction: Int = 0,
    val time: Int = 0,
    val vol: Double = 0.0
)
