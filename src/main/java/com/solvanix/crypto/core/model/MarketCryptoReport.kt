/*
 * Mutable data class holding one quote record; every field has a default, so an empty instance can
 * be built and filled in later.
 */
package com.solvanix.crypto.core.model

/**
 * Numeric quote fields start as null when unset, and ordercjl alone starts at 0.0.
 */
data class MarketCryptoReport(
    var stockCode: String = "",
    var stockName: String = "",
    var stockType: String = "",
    var price: Double? = null,
    var openprice: Double? = null,
    var zsprice: Double? = null,
    var cje: Double? = null,
    var cjl: Double? = null,
    var zdf: Float? = null,
    var zde: Float? = null,
    var hight: Double? = null,
    var low: Double? = null,
    var ltl: Float? = null,
    var sz: Double? = null,
    var utc: Long? = null,
    var ordercjl: Double = 0.0
)
