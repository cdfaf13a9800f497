/*
 * Response bean wrapping a message count for a trade account and org code, all fields defaulted.
 */
package com.ixnelia.home.bean

import com.evdevan.comm.http.BaseResponseBean

data class BackMsgNotifyCountResponse(
        val data: Data = Data()
) : BaseResponseBean() {
    data class Data(
            val tradeAccount: String = "",
            val orgCode: String = "",
            var msgCount: Int = 0
    )
}
