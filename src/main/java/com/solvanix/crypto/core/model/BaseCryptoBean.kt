/*
 * Groups one CryptoBean per trading pair under a nested data class and extends
 * BaseCryptoBeanSymbols. Each property name is the pair symbol in upper case, such as BTCUSD or
 * ETHBTC.
 */
package com.solvanix.crypto.core.model

import com.evdevan.comm.db.bean.CryptoBean
import com.solvanix.crypto.core.base.BaseCryptoBeanSymbols

class BaseCryptoBean : BaseCryptoBeanSymbols() {

    /**
     * All 30 properties are non-nullable and have no defaults, so every pair must be supplied to
     * construct it. Being a data class, equality, hashing and copy cover all 30 fields.
     */
    data class CurrencyPairs(
        val AAVEUSD: CryptoBean,
        val BANDUSD: CryptoBean,
        val BATUSD: CryptoBean,
        val BCAPUSD: CryptoBean,
        val BCHUSD: CryptoBean,
        val BTCUSD: CryptoBean,
        val BTCUSDC: CryptoBean,
        val BTCUSDT: CryptoBean,
        val COMPUSD: CryptoBean,
        val DAIUSD: CryptoBean,
        val ENJUSD: CryptoBean,
        val ETHBTC: CryptoBean,
        val ETHUSD: CryptoBean,
        val ETHUSDC: CryptoBean,
        val ETHUSDT: CryptoBean,
        val FTMUSD: CryptoBean,
        val FTTUSD: CryptoBean,
        val GRTUSD: CryptoBean,
        val LINKUSD: CryptoBean,
        val LTCUSD: CryptoBean,
        val MANAUSD: CryptoBean,
        val MATICUSD: CryptoBean,
        val OGNUSD: CryptoBean,
        val SHIBUSD: CryptoBean,
        val SNXUSD: CryptoBean,
        val SUSHIUSD: CryptoBean,
        val UNIUSD: CryptoBean,
        val USDCUSD: CryptoBean,
        val USDTUSDC: CryptoBean,
        val YFIUSD: CryptoBean
    )
}
