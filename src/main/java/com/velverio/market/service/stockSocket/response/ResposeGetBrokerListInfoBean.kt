/*
 * A BaseRDSResponse subclass nesting Stext and DataBean; every field defaults to zero, an empty
 * string or an empty list.
 */
package com.velverio.market.service.stockSocket.response

import java.util.ArrayList

data class ResposeGetBrokerListInfoBean(var stext: Stext? = Stext()) : BaseRDSResponse() {
    data class Stext(var data: DataBean = DataBean())

    /**
     * Each entry of list is itself a row of strings.
     */
    data class DataBean(var flag: Int = 0, var ftime: String = "", var total: Int = 0,var list: ArrayList<ArrayList<String>> = ArrayList())

}
