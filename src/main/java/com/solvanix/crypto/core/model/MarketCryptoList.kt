/*
 * An immutable list entry whose fields all have defaults except iconUrl, which every construction
 * must supply.
 */
package com.solvanix.crypto.core.model

data class MarketCryptoList(
    val stockCode: String = "",
    val stockName: String = "",
    val stockType: String = "",
    val price: Float = 0.0f,
    val cje: Float = 0.0f,
    val zdf24h: Float = 0f,
    val domainimages: String = "",
    val assetIcon: String = "",
    val iconUrl: String,
)
