package com.solvanix.crypto.core.model

/**
 * The exchanges a crypto quote can come from, in the order the CDS symbol tables are loaded
 * (CDSSocketClientManager.mServerTypeList: 52, 51, 50). type is stored as the chosen exchange and
 * shown as its name.
 */
enum class CryptoExchangeType(val type: String) {
    HashKey("HashKey"),
    Biance("Binance"),
    OSL("OSL"),
    Coinbase("Coinbase")
}
