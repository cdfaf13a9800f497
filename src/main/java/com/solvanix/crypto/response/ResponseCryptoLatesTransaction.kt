/*
 * Holds one latest trade record whose numeric fields all default to zero.
 */
package com.solvanix.crypto.response

data class ResponseCryptoLatesTransaction(
        val id: Int = 0,
        val price: Double = 0.toDouble(),
        val direction: Int = 0,
        val time: Int = 0,
        val vol: Double = 0.toDouble()
)
