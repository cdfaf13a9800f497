/*
 * Gson maps the short JSON keys f1 to f13 onto the quote fields of a single instrument. Every
 * property has a default, so Kotlin also generates a no-argument constructor for this class.
 */
package com.solvanix.crypto.core.reponse

import com.google.gson.annotations.SerializedName

/**
 * Prices and the f11/f12 values are Float, cjl and cje are Double, and utc is a Long. A missing
 * key keeps its empty or zero default.
 */
data class CDSFieldsResponse(
    @SerializedName("f1") val stockCode: String = "",

    /**名称*/
    @SerializedName("f2") val stockName: String = "",

    /**市场*/
    @SerializedName("f3") val stockType: String = "",


    /** 收价 */
    @SerializedName("f4") val closePrice: Float = 0.0f,

    /**开价*/
    @SerializedName("f5") val openPrice: Float = 0.0f,

    /**最高价*/
    @SerializedName("f6") val heightPrice: Float = 0.0f,


    @SerializedName("f7") val lowPrice: Float = 0.0f,

    /**平仓价*/
    @SerializedName("f8") val anpanPrice: Float = 0.0f,

    /**交量*/
    @SerializedName("f9") val cjl: Double = 0.0,
    /**交额*/
    @SerializedName("f10") val cje: Double = 0.0,

    /** 变*/
    @SerializedName("f11") val zdf: Float = 0.0f,
    /**变额*/
    @SerializedName("f12") val zde: Float = 0.0f,

    /**utc*/
    @SerializedName("f13") val utc: Long = 0,
)
