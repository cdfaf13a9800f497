/*
 * Response wrapping a data block that holds an untyped list and an update count, both defaulting
 * empty.
 */
package com.evdevan.comm.service.response

import com.evdevan.comm.http.BaseResponseBean

data class ResponseCylinderEdgeData(val data: Data = Data()) : BaseResponseBean() {
    data class Data(
        val companyLogoListRtVOS: List<Any> = listOf(),
        val updateNum: Int = 0
    )
}
