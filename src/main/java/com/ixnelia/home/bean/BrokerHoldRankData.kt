/*
 * Response bean for a broker holding ranking: a list of ranked broker rows with a total and a
 * holding date, each field defaulting to empty or zero.
 */
package com.ixnelia.home.bean

import com.evdevan.comm.http.BaseResponseBean

data class BrokerHoldRankData(
        val data: Data = Data()
) : BaseResponseBean() {
    data class Data(
            val brokerHoldRankRtVOS: List<BrokerHoldRankRtVOS> = arrayListOf(),
            val brokerTotal: String = "",
            val holdDate: String = ""
    )

    /**
     * One broker's row; only rank is numeric, while amounts and changes stay strings.
     */
    data class BrokerHoldRankRtVOS(
            val brokerName: String = "",
            val holdDate: String = "",
            val participantId: String = "",
            val rank: Int = 0,
            val shareChange: String = "",
            val valueChange: String = "",
            val valueTotal: String = ""
    )
}
