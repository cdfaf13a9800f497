/*
 * Models a watch-list stock-list reply as a Data payload holding group, serial and user fields
 * plus a list of Stock entries. Each entry keeps its flags as strings, and its helper methods turn
 * those strings into booleans.
 */
package com.ixnelia.core.data.watchlist.response

data class WatchListStockListResponse(
        val data: Data = Data()
) : WatchListBaseResponse() {

    data class Data(
            val group_code: String = "",
            val serial_no: String? = null,
            var stock_list: List<Stock> = emptyList(),
            val user_id: String = ""
    ) {

        data class Stock(
                val code_name: String = "",
                val is_position: String = "",
                val is_top: String = "",
                val option_expiration: String = "",
                val remark: String = "",
                val stock_code: String = "",
                val stock_type: String = "",
                val user_id: String = ""
        ) {
            // 判断是否为期权
            fun isOption(): Boolean {
                // The raw string is compared, so only exactly "1" marks an option; "01", " 1" or
                // an empty value all read as false.
                return this.stock_type == "1"
            }

            // 是否置顶
            fun isTop(): Boolean {
                return this.is_top == "1"
            }

            /**
             * As with isTop, any value other than "1", including the empty default, means false.
             */
            fun isPosition(): Boolean {
                return this.is_position == "1"
            }
        }
    }
}
