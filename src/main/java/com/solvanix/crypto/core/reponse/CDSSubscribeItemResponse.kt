/*
 * Holds a subscribe push reply as nested immutable data classes: dtype, verify and a Stext whose
 * list of Data entries each carries trades, order-book rows and optional fields. Every property
 * has a default, so an instance can be built with no arguments.
 */
package com.solvanix.crypto.core.reponse

data class CDSSubscribeItemResponse(
    val dtype: String = "",
    val stext: Stext = Stext(),
    val verify: String = "",
) {

    data class Stext(
        val code: String = "",
        val list: List<Data> = emptyList(),
    ) {
        /**
         * booksfull defaults to null but bookslevelmax defaults to 0, although both are nullable,
         * so readers must handle null for each.
         */
        data class Data(
            val trades: List<Trade> = emptyList(), //成交明细 trade
            val books: List<Book> = emptyList(), //买卖盘
            val booksfull: Int? = null,
            val bookslevelmax: Int? = 0,
            val fields: CDSPushFieldsResponse? = null,
        ) {
            data class Book(
                val l: Int = 0,
                val o: Double = 0.0,
                val p: Double = 0.0,
                val u: Int = 0,
                val v: Double = 0.0,
                val s: Int = 0,
            ) {
                // s is left out of the string form
                override fun toString(): String = "Book(l=$l, o=$o, p=$p, u=$u, v=$v)"
            }

            data class Trade(
                val i: Int = 0,
                val p: Double = 0.0,
                val s: Int = 0,
                val t: Int = 0,
                val v: Double = 0.0,
            )
        }
    }
}
