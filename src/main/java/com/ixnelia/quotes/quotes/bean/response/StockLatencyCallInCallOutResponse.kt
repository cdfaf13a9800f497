/*
 * Adds a Data payload with content and title text to the fields inherited from BaseResponseBean.
 */
package com.ixnelia.quotes.quotes.bean.response

import com.evdevan.comm.http.BaseResponseBean

/**
 * 行情延迟叫入叫出
 */
data class StockLatencyCallInCallOutResponse(
        val data: Data = Data()
) : BaseResponseBean(){
    data class Data(
            val content:String = "",
            val title:String = ""
    )
}
