/*
 * Models a price reply as stext, then data, then a list of Info rows, each holding twelve string
 * fields.
 */
package com.solvanix.crypto.core.reponse

/**
 * No property has a default, so every value must be supplied; Data and Info sit beside Stext
 * rather than inside it.
 */
data class CryptoPriceBean(
    val stext: Stext
) : BaseCDSResponse() {
    data class Stext(
        val data: Data,
        val msg: String,
        val result: Int
    )

    data class Data(
        val list: List<Info>,
        val total: Int
    )

    data class Info(
        val f1: String,
        val f2: String,
        val f3: String,
        val f4: String,
        val f5: String,
        val f6: String,
        val f7: String,
        val f8: String,
        val f9: String,
        val f10: String,
        val f11: String,
        val f12: String
    )
}
