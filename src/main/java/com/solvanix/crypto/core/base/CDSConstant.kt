package com.solvanix.crypto.core.base

/**
 * The CDS server (exchange) that requests and subscriptions go to when no type is passed:
 * 50 = OSL, 51 = Binance/Coinbase, 52 = HashKey. Starts at Binance, the stored exchange's default
 * (CryptoKVConfig), and follows the exchange the user picks (CryptoConfigUtils).
 */
object CDSConstant {
    @JvmField
    var CDS_Current_Server_Type: Int = 51
}
