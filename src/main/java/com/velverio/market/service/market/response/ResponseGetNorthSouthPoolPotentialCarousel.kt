/*
 * Response body holding one DataBean whose title and content default to empty strings; only title
 * can be reassigned.
 */
package com.velverio.market.service.market.response

import com.evdevan.comm.http.BaseResponseBean

data class ResponseGetNorthSouthPoolPotentialCarousel(
    val data: DataBean = DataBean()
) : BaseResponseBean() {
    data class DataBean(
        var title: String = "",
        val content: String = "",
    )
}
