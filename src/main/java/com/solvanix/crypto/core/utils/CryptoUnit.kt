package com.solvanix.crypto.core.utils

import com.solvanix.crypto.core.api.CryptoApi
import com.solvanix.crypto.core.base.CDSConstant
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Display texts of crypto quotes.
 */
object CryptoUnit {

    private const val DEFAULT_PRICE_DECIMALS = 2

    /**
     * The price with the decimals the pair's symbol table gives for that exchange (stockCode is
     * "T" + the pair's name), two when the pair is not known.
     */
    fun getPrice(price: Float, stockCode: String?, serverType: Int = CDSConstant.CDS_Current_Server_Type): String {
        val decimals = CryptoApi.getCryptoInfo(stockCode?.removePrefix("T") ?: "", serverType)
            ?.priceDecimals?.toIntOrNull() ?: DEFAULT_PRICE_DECIMALS
        return BigDecimal(price.toString()).setScale(decimals, RoundingMode.HALF_UP).toPlainString()
    }
}
