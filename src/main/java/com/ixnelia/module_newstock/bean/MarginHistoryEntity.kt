package com.ixnelia.module_newstock.bean

import com.evdevan.comm.http.BaseResponseBean

/**
 * A broker's IPO margin history: how many new stocks it lent margin for, their average first-day
 * change and how many rose in the grey market, and one page of those stocks.
 */
data class MarginHistoryEntity(
    val data: Data = Data(),
) : BaseResponseBean() {

    data class Data(
        val brokers: String = "",
        val firsDayRise: String = "",
        val darkMarketRise: String = "",
        val list: List<MarginHistoryMarginItemEntity> = ArrayList(),
        val total: Int = 0,
    )
}
