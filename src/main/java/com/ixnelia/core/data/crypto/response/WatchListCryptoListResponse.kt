/*
 * Holds a watch-list group response: one group's code, serial number and user, plus its list of
 * tracked coins, each with flags for being held and pinned, an organization, a remark and a
 * status. Every field has a default, so a missing part becomes an empty value.
 */
package com.ixnelia.core.data.crypto.response

import com.ixnelia.core.data.watchlist.response.WatchListBaseResponse

// 自选列表
data class WatchListCryptoListResponse(
    val data: Data = Data(),
) : WatchListBaseResponse() {

    data class Data(
        val stock_limitmax: Int? = null,
        val group_code: String = "",
        val serial_no: String? = null,
        val virtualCurrency_list: List<Stock> = emptyList(),
        val user_id: String = ""
    ) {
        data class Stock(
            val code: String = "",
            val name: String = "",
            val is_position: String = "", // 是否持仓
            val is_top: String = "", // 是否置顶
            val org: String = "", // 所属组织号
            val remark: String = "", // 备注
            val status: String = "",
            val user_id: String = "", // 用户账号
        ) {
            /**
             * Only the exact string "1" counts as pinned; the empty default, or any other value,
             * gives false.
             */
            fun isTop(): Boolean = is_top == "1"
        }
    }
}
