/*
 * Models a response holding one page of discussion entries: it extends BaseResponseBean and wraps
 * a Data with the entry list plus more and total_num counters. Every property has a default.
 */
package com.ixnelia.personalandmessage.bean

import com.evdevan.comm.http.BaseResponseBean

data class QueryDiscussListData(
    val data: Data = Data(),
) : BaseResponseBean() {
    data class Data(
        val list: MutableList<DiscussListData> = mutableListOf(),
        val more: Int = 0,
        val total_num: Int = 0
    )

    /**
     * One discussion entry; each field defaults to an empty string or zero when not supplied.
     */
    data class DiscussListData(
        val code: String = "",
        val dstr: String = "",
        val essence: Int = 0,
        val likes: Int = 0,
        val mid: String = "",
        val mid2: String = "",
        val org_code: String = "",
        val ptm: String = "",
        val sub_name: String = "",
        val sub_type: String = "",
        val time: String = "",
        val uid: String = "",
        val uid2: String = "",
        val unm: String = "",
        val unm2: String = "",
    )


}
