/*
 * Models a followed-list response that extends BaseResponseBean and nests a Data payload holding
 * Broker entries and an untyped enterprise list.
 */
package com.ixnelia.home.bean

import com.evdevan.comm.http.BaseResponseBean

data class ResponseMyFocusList(
        val data: Data = Data()
) : BaseResponseBean() {
    /**
     * isChangeFollow is the only var here and starts as true.
     */
    data class Data(
            val broker: ArrayList<Broker> = arrayListOf(),
            val enterprise: List<Any?> = listOf(),
            var isChangeFollow:Boolean = true
    )

    data class Broker(
            val brokerId: String = "",
            val companyLogoUrl: String = "",
            val companyName: String = "",
            val count: Int = 0,
            val enterpriseCode: String = "",
            val focus: Int = 0
    )
}
