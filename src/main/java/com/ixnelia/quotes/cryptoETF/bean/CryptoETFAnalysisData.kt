/*
 * Holds one crypto ETF quote record. Every field except the nullable changePrice has a non-null
 * default, so a partial record can still be built.
 */
package com.ixnelia.quotes.cryptoETF.bean

data class CryptoETFAnalysisData(val changePrice: Float? = null, var chgper: Float = 0f, val etfCode: String = "", val etfName: String = "", val nav: Float = 0f, var price: Float = 0f, var turnover: Double = 0.0, var volume: Double = 0.0, val currencyType: Int = 0, val type: Int = 0, val etfNum: Float = 0f, val etfCash: Float = 0f, val premiumDiscount: Float = 0f, val modifyTime: String = "", val tradeDate: String = "")
