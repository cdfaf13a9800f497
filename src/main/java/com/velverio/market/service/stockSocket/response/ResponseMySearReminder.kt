/*
 * Mutable classes model a response built on BaseRDSResponse, with a result code, a message, and a
 * Data that pairs a user id with a broker list for each code.
 */
package com.velverio.market.service.stockSocket.response

import java.util.ArrayList

class ResponseMySearReminder:BaseRDSResponse() {

    var result = 0
    var data = Data()
    var msg = ""


    /**
     * Unlike the other fields, list defaults to null, so readers must handle a missing list.
     */
    data class Data(
        var list: ArrayList<ResponseMySearReminderBean>? = null,
        var userid: String = ""
    )

    data class ResponseMySearReminderBean(
        var brokers: List<String> = emptyList(),
        var code: String = ""
    )
}
