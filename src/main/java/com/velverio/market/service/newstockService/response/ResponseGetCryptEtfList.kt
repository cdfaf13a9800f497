/*
 * Response whose payload is one plain string that must be supplied, since it has no default.
 */
package com.velverio.market.service.newstockService.response

import com.evdevan.comm.http.BaseResponseBean

data class ResponseGetCryptEtfList(
    var data: String
) : BaseResponseBean() {
}
