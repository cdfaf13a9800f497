/*
 * Response bean for disclosure data: a list of stock code and short-name pairs, empty by default.
 */
package com.velverio.market.service.newstockService.response

import com.evdevan.comm.http.BaseResponseBean
import java.util.ArrayList

data class ResponseDisclosureBean(
        var data: ArrayList<DataBean> = ArrayList()
) : BaseResponseBean() {
    data class DataBean(
            var stockCode: String = "",// 股票代码
            var stockName: String = "" // 股票简称
    )
}
