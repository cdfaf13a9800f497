/*
 * Response wrapper carrying a list of ETF code and name pairs, empty by default.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.evdevan.comm.http.BaseResponseBean

import java.util.ArrayList

data class CurrencyListData(
    val data: ArrayList<Data> = arrayListOf()
) : BaseResponseBean() {
    data class Data(
        val etfCode: String = "",
        val etfName: String = ""
    )
}
