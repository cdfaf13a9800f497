/*
 * Lists watch-list groups alongside a serial number and user id, on top of the shared base status
 * fields.
 */
package com.ixnelia.core.data.watchlist.response

data class WatchListGroupListResponse(
    val data: Data = Data()
): WatchListBaseResponse() {

    data class Data(
        var group_list: List<Groups> = emptyList(),
        val serial_no: String = "",
        val user_id: String = ""
    ) {
        data class Groups(
            val group_code: String = "",
            val group_id: Int = 0,
            val group_name: String = "",
            val is_self: Int = 0,
            val stock_total: Int = 0
        ) {
            /**
             * A group whose is_self is 0 counts as the default group; any other value does not.
             */
            val isDefaultGroup: Boolean
                get() = is_self == 0
        }
    }
}
