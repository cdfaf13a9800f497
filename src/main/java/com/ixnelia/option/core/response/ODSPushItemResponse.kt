/*
 * Holds one pushed message as immutable data: a type string, a verify string, and a payload with
 * an optional status time and a list of per-code entries.
 */
package com.ixnelia.option.core.response

data class ODSPushItemResponse(
    val dtype: String = "",
    val stext: Stext = Stext(),
    val verify: String = "",
) {
    data class Stext(
        val brd: BRD? = null,
        val list: List<Data> = listOf()
    ) {
        data class BRD(
            val usopt: Time? = null
        )
        data class Time(
            val time: Int = 0,
            val date: Int = 0,
            val marketstatus: String? = null
        )

        /**
         * Each entry may carry any mix of fields, trades or books; absent parts stay null rather
         * than empty lists.
         */
        data class Data(
            val code: String? = null,
            val fields: ODSFieldsResponse? = null, //聚合訊息
            val trades: List<ODSTradeTickItem>? = null, //成交
            val books: List<ODSBookItem>? = null // 委託簿
        )
    }
}
