/*
 * Models a minute K-line reply as stext, then data holding rows of strings plus market, tick and
 * history fields.
 */
package com.solvanix.crypto.core.reponse

data class CryptoMinuteKLine(
    val stext: Stext = Stext()
) : BaseCDSResponse() {

    data class Stext(
        val data: Data = Data(),
        val msg: String = "",
        val result: Int = 0
    ) {
        /**
         * Its properties are var, so callers can reassign rows and paging values in place.
         */
        data class Data(
            var list: ArrayList<List<String>> = ArrayList(),
            var utcmarket: String = "",
            var tradetickid: String = "",
            var nextHistoryTime: Long = 0L
        )
    }
}
