/*
 * Launches in a new main scope, collects StockRemarkService.doGetAllRemark() and hands each
 * response's remark list to onFinish.
 */
package com.velverio.market.service.remark

import com.evdevan.comm.bean.StockRemark
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Suppress("FunctionName")
fun __getAllRemark(onFinish: (List<StockRemark>) -> Unit) {
    MainScope().launch {
        StockRemarkService.doGetAllRemark()
            .collect {
                onFinish(it.data.remarkList)
            }
    }
}
