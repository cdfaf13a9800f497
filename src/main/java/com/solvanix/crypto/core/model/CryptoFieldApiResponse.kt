/*
 * Nested response model in which a result and message wrap a list of rows, each giving one coin
 * code's supply figures and icon URL as strings.
 */
package com.solvanix.crypto.core.model

data class CryptoFieldApiResponse(
    val `data`: Data = Data(),
    val msg: String = "",
    val result: String = ""
){
    data class Data(
        val rows: List<Row> = listOf()
    ) {
        data class Row(
            val circulating_supply: String = "",
            val coin_code: String = "",
            val max_supply: String = "",
            val icon_oss_url: String = "",
        )
    }
}
