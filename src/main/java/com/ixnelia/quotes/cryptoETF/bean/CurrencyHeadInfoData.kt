/*
 * Response wrapper whose data defaults to an empty Data, so every field starts as an empty string.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.evdevan.comm.http.BaseResponseBean

data class CurrencyHeadInfoData(
    val data: Data = Data()
) : BaseResponseBean() {
    data class Data(
        val netBuySellValue: String = "",
        val tradeDate: String = "",
        val updateDate: String = "",
        val value: String = ""
    )
}
