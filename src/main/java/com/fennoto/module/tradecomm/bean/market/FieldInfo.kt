/*
 * Holds one row of a market list response. Gson fills each property from a numbered JSON key such
 * as f1 or f305. Every property has a default, either an empty string or 0f, so a row can also be
 * built without arguments.
 */
package com.fennoto.module.tradecomm.bean.market

import com.google.gson.annotations.SerializedName

/**
 * Prices, volumes and the exercise price are Floats. Expiration date, implied volatility, Delta
 * and Theta are Strings and must be parsed before any arithmetic.
 */
data class FieldInfo(
    @SerializedName("f1") val stockCode: String = "", //股票代码
    @SerializedName("f2")val stockName: String = "",//股票名称
    @SerializedName("f3")val stockType: String = "",//股票cms类型
    @SerializedName("f4")val m_prevclose: Float = 0f,//昨收
    @SerializedName("f8")val m_nominal: Float = 0f,//最新价
    @SerializedName("f16")val buyPrice: Float = 0f,//买一价
    @SerializedName("f17")val sellPrice: Float = 0f,//卖一价
    @SerializedName("f18")val buyVolume: Float = 0f,//买一量
    @SerializedName("f19")val sellVolume: Float = 0f,//卖一量
    @SerializedName("f80")val impliedVolatility: String = "",//隐含波动率

    //USA OPTION
    @SerializedName("f300")val stockNameTraditionalChinese: String = "",//股票繁体
    @SerializedName("f303")val tradingCurrency: String = "",//交易币种
    @SerializedName("f304")val listingDate: String = "",//上市日期
    @SerializedName("f301")val stockNameEnglish: String = "",//英文名字
    @SerializedName("f305")val expirationDate: String = "",//到期日
    @SerializedName("f309")val exercisePrice: Float = 0f,//行权价
    @SerializedName("f312")val callPut: String = "",//认购/认沽
    @SerializedName("f313")val optionType: String = "",//期权风格码
    @SerializedName("f314")val linkStockCode: String = "",//相关证券

    @SerializedName("f150")val Delta: String = "",
    @SerializedName("f153")val Theta: String = "",
)
