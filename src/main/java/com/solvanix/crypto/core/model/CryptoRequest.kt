/*
 * Request payload naming a coin, its settlement and traded currencies, and image sources.
 */
package com.solvanix.crypto.core.model

data class CryptoRequest(
    val stockName: String = "",
    val settlementCcy: String = "",
    val tradedCcy: String = "",
    val domainimages: String = "",
    val assetIcon: String = ""
)
