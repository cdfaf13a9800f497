/*
 * Response wrapper whose data is a string list, empty by default.
 */
package com.ixnelia.quotes.cryptoETF.bean

import com.evdevan.comm.http.BaseResponseBean

import java.util.ArrayList

data class ETFDateListData(
    val data: ArrayList<String> = arrayListOf()
) : BaseResponseBean()
