/*
 * Mutable holder of a coin's tick, step and decimal settings, stored as text.
 */
package com.solvanix.crypto.core.model

class CryptoBaseInfo(
    var tickSize: String = "",
    var stepSize: String = "",
    var priceDecimals: String = "",
    var quantityDecimals: String = "",
    var cryName: String = ""
)
