/*
 * Single price point for one code at a time and date.
 */
package com.ixnelia.quotes.cryptoETF.bean

data class CryptoETFLineData(
    val code: String="",
    val time: Int=0,
    val price: Float=0f,
    val date: Int = 0
)
