/*
 * Wraps a Data payload, holding FinanceYeJiYuCeCountItem records and an update count, in a
 * BaseResponseBean.
 */
package com.ixnelia.quotes.stock.finance.model.response

import com.evdevan.comm.http.BaseResponseBean

import java.util.ArrayList

/**
 * @Description: 财务 业绩预测 数量 response
 */
data class FinanceYeJiYuCeCountResponse(val data: Data = Data()) : BaseResponseBean() {

    /**
     * Defaults: empty list, zero updateNum.
     */
    data class Data(
        val list: ArrayList<FinanceYeJiYuCeCountItem> = arrayListOf(),
        val updateNum: Int = 0 // 最新更新的数量
    )
}
