package com.ixnelia.quotes.quotes.bean.response

import com.evdevan.comm.http.BaseResponseBean

/**
 * 美股详情基本信息
 */
data class USStockDetailResponse(
    val data: Data
) : BaseResponseBean() {
}
