/*
 * Nested value types hold a broker seat tracking response: a result code and message around a data
 * block that carries a list of items and a more flag.
 */
package com.velverio.market.service.stockSocket.response

data class RDSBrokerSeatTrackingResponse(
    val data: Data = Data(),
    val msg: String = "",
    val result: Int = 0
) {
    data class Data(
        val code: String = "",
        val list: List<Item> = emptyList(),
        val more: Boolean = false,
        val userid: String = ""
    ) {
        /**
         * Every property has a default, so an item can be built with no arguments; side defaults
         * to -1 rather than 0.
         */
        data class Item(
            val broker_name: String = "",
            val broker_no: String = "",
            val id: Int = 0,
            val mid: String = "",
            val mtime: String = "",
            val optype: Int = 0,
            val price: String = "",
            val qty: String = "",
            val side: Int = -1
        )
    }
}
