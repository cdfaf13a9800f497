package com.solvanix.crypto.listener

/** Told which exchange (CryptoExchangeType.type) the user chose in the exchange picker. */
interface OnChangeExchangeListener {
    fun onChange(cryptoExchangeType: String)
}
