/*
 * Wraps a single mutable string in a data class.
 */
package com.ixnelia.quotes.cryptoETF.bean

data class CryptoETFSpotData(
        var string: String
)
