/*
 * Response bean for broker transactions on one trade date, holding a list of per-broker buy, sell
 * and net figures kept as strings.
 */
package com.ixnelia.home.bean

import com.evdevan.comm.http.BaseResponseBean

data class BrokerTransactionData(
        val data: Data = Data()
) : BaseResponseBean() {

    data class Data(
            var brokerTransactionRtVOS: List<BrokerTransactionRtVOS> = arrayListOf(),
            val tradeDate: String = ""
    )

    data class BrokerTransactionRtVOS(
            val brokerCode: String = "",
            val brokerName: String = "",
            val buyTotalValue: String = "",
            val netBuySellPercent: String = "",
            val netBuySellValue: String = "",
            val sellTotalValue: String = "",
            val turnOver: String = ""
    )
}
