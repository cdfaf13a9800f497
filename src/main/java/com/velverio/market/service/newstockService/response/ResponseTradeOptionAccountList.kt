/*
 * Response with an isAll integer and a string ArrayList; data itself has no default, so it must be
 * passed.
 */
package com.velverio.market.service.newstockService.response

import com.evdevan.comm.http.BaseResponseBean

data class ResponseTradeOptionAccountList(
    var data: DataBean
) : BaseResponseBean() {
    data class DataBean(
        var isAll:Int=0,
        var list:ArrayList<String>  = ArrayList()
    )
}
