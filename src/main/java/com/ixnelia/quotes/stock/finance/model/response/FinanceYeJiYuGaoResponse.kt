/*
 * Wraps a list of FinanceYeJiYuGaoItem records in a BaseResponseBean, defaulting to an empty Data.
 */
package com.ixnelia.quotes.stock.finance.model.response

import com.evdevan.comm.http.BaseResponseBean

import java.util.ArrayList

/**
 * @Description: 财务 业绩预告 response
 */
data class FinanceYeJiYuGaoResponse(val data: Data = Data()) : BaseResponseBean() {

    /**
     * Data() holds an empty list.
     */
    data class Data(
        val list: ArrayList<FinanceYeJiYuGaoItem> = arrayListOf()
    )
}
