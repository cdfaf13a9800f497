/*
 * Models a market-fields reply as stext, then data, then a list of CDSFieldsResponse entries with
 * a total.
 */
package com.solvanix.crypto.core.reponse

/**
 * Every property has a default, so each level builds with no arguments.
 */
data class CryptoMarketFieldsResponse(
    val stext: Stext = Stext()
) : BaseCDSResponse() {

    data class Stext(
        val data: Data = Data(),
        val msg: String = "",
        val result: Int = 0
    ) {
        data class Data(
            val list: List<CDSFieldsResponse> = emptyList(),
            val total: Int = 0
        )
    }
}
