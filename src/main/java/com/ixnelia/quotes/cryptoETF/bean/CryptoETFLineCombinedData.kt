/*
 * Pairs one RDS price point with an optional CRYPTO price; premium defaults to zero.
 */
package com.ixnelia.quotes.cryptoETF.bean

data class CryptoETFLineCombinedData(
    val code: String,
    var name: String? = null,  // 名称
    val rdsTime: Int, // RDS时间
    val cryptoTime: Int? = null,  // CRYPTO时间
    val rdsPrice: Float, // RDS价格
    val cryptoPrice: Float? = null,  // CRYPTO价格
    val date: Int = 0,
    var premium: Double = 0.0
)
