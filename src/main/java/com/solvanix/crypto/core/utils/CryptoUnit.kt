package com.solvanix.crypto.core.utils

import com.solvanix.crypto.core.api.CryptoApi
import com.evdevan.comm.utils.StockUnitUtils
import com.solvanix.crypto.core.base.CDSConstant
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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

    /**
     * A quote's UTC time (epoch milliseconds) as its local date and minute: (yyyyMMdd, HHmm),
     * e.g. (20261214, 930) for 09:30 on 14 December 2026.
     */
    fun getTimeUtc(utc: Long): Pair<Int, Int> {
        val date = Date(utc)
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(date).toInt()
        val minute = SimpleDateFormat("HHmm", Locale.US).format(date).toInt()
        return Pair(day, minute)
    }

    /** An amount (market value, turnover) in the app's 万/亿 units; "--" when there is none. */
    fun getSZ(value: Double): String =
        if (value == 0.0 || value.isNaN()) "--" else StockUnitUtils.getTotalValueUnit(value)

    /** A supply (circulating, total) of the pair's coin in the app's 万/亿 units; "--" when there is none. */
    fun getLiang(value: Double, stockCode: String?): String = getSZ(value)

    /** A change in percent, signed, two decimals: "+1.25%". */
    fun getZDF(zdf: Float): String = StockUnitUtils.getStockZDFUnit(zdf)
}
