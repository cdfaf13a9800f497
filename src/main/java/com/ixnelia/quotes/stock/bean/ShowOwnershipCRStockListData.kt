/*
 * Adds a list of strings to BaseResponseBean, empty by default.
 */
package com.ixnelia.quotes.stock.bean

import com.evdevan.comm.http.BaseResponseBean

data class ShowOwnershipCRStockListData(
    val data: List<String> = ArrayList()
) : BaseResponseBean()
