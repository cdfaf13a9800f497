/*
 * Wraps a response payload holding a count and a list of logo strings, both defaulting to zero or
 * empty.
 */
package com.velverio.market.service.newstockService.response

import com.evdevan.comm.http.BaseResponseBean

data class ResponseGangBian(
    var data:DataBean =DataBean()
):BaseResponseBean(){
    data class DataBean(
        var updateNum:Int=0,
        var companyLogoListRtVOS:List<String> = ArrayList()
    )
}
