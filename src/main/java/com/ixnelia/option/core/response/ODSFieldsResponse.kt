/*
 * Holds one quote and contract record parsed from JSON by Gson, where each short wire key such as
 * "f1" or "f309" is bound to a readable property through @SerializedName. The record combines
 * price and volume figures, contract terms and Greek values. Gson fills the object in one step.
 * The properties declared with var (market state, the Greeks and the leverage figures) can still
 * be changed after parsing.
 */
package com.ixnelia.option.core.response

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor and
 * Gson uses it; a key missing from the JSON therefore keeps its default. Text keys default to ""
 * and numeric keys to null or 0. A null price means no value was sent, while 0 may be a real
 * price. The Greeks and implied volatility arrive as strings, so callers must parse them before
 * doing arithmetic. leverageRatio and effectiveLeverage have no annotation, so Gson matches them
 * by their exact property names.
 */
data class ODSFieldsResponse(

    @SerializedName("f1")
    val stockCode: String = "",

    @SerializedName("f2")
    val stockName: String = "",

    @SerializedName("f3")
    val stockType: String = "",

    @SerializedName("f4")
    val m_prevclose: Float? = null,

    @SerializedName("f5")
    val m_open: Float? = null,

    @SerializedName("f6")
    val m_high: Float? = null,

    @SerializedName("f7")
    val m_low: Float? = null,

    @SerializedName("f8")
    val m_nominal: Float? = null,

    @SerializedName("f9")
    val m_shares: Double? = null,

    @SerializedName("f10")
    val m_turnover: Double? = null,

    @SerializedName("f11")
    val m_chgPer: Float? = null,

    @SerializedName("f12")
    val m_chg: Float? = null,

    @SerializedName("f13")
    val quoteUTCTime: String? = "",

    @SerializedName("f14")
    val quoteDate: Int = 0,

    @SerializedName("f15")
    val m_time: Int? = null,

    @SerializedName("f16")
    val buyPrice: Float? = null,

    @SerializedName("f17")
    val sellPrice: Float? = null,

    @SerializedName("f18")
    val buyVolume: Float? = null,

    @SerializedName("f19")
    val sellVolume: Float? = null,

    @SerializedName("f20")
    var marketState: String? = null,

    @SerializedName("f80")
    val impliedVolatility: String? = null,

    @SerializedName("f81")
    val openInterest: Double? = null,

    @SerializedName("f82")
    val volumeWeightedAveragePrice: Float? = null,

    @SerializedName("f300")
    val stockNameTraditionalChinese: String = "",

    @SerializedName("f301")
    val stockNameEnglish: String = "",

    @SerializedName("f302")
    val ts: String = "",

    @SerializedName("f303")
    val tradingCurrency: String = "",

    @SerializedName("f304")
    val listingDate: String = "",

    @SerializedName("f305")
    val expirationDate: String = "",

    @SerializedName("f306")
    val quotePriceDecimal: Int = 0,

    @SerializedName("f307")
    val strikePriceDecimal: Int = 0,

    @SerializedName("f308")
    val minimumPriceIncrement: Float? = null,

    @SerializedName("f309")
    val exercisePrice: Float? = null,

    @SerializedName("f310")
    val contractMultiplier: Float? = null,

    @SerializedName("f311")
    val contractSize: Float? = null,

    @SerializedName("f312")
    val callPut: String = "",

    @SerializedName("f313")
    val optionType: String = "",

    @SerializedName("f314")
    val linkStockCode: String = "",

    @SerializedName("f150")
    var delta: String? = null,

    @SerializedName("f151")
    var gamma: String? = null,

    @SerializedName("f152")
    var vega: String? = null,

    @SerializedName("f153")
    var theta: String? = null,

    @SerializedName("f154")
    var rho: String? = null,

    @SerializedName("f155")
    var nzjz: String? = null,

    @SerializedName("f156")
    var sjjz: String? = null,

    @SerializedName("f157")
    var yjl: String? = null,

    @SerializedName("f158")
    val zjj: String? = null,

    var leverageRatio: Float? = null,

    var effectiveLeverage: Float? = null,

)
