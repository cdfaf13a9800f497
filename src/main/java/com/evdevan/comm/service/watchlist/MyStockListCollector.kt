package com.evdevan.comm.service.watchlist

import com.evdevan.comm.base.BaseApplication
import com.evdevan.comm.service.account.ResponseMyStocks
import com.evdevan.comm.service.account.impl.PortfolioLogic
import com.evdevan.comm.service.base.FailedCallBack
import com.evdevan.comm.service.base.SuccessCallBack
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives the combined watch list: on success it becomes PortfolioLogic's list of codes and
 * option blocks and the success callback runs; otherwise the failure callback runs.
 */
class MyStockListCollector(
    private val successCallBack: SuccessCallBack?,
    private val failedCallBack: FailedCallBack?
) : FlowCollector<ResponseMyStocks> {

    override suspend fun emit(value: ResponseMyStocks) {
        if (value.m_result == 1) {
            val logic = PortfolioLogic.getInstance(BaseApplication.baseContext)
            logic.myStock.clear()
            logic.myStock.addAll(value.myStockList)
            logic.myOptionListList.clear()
            logic.myOptionListList.addAll(value.m_blocks)
            successCallBack?.success(value)
        } else {
            failedCallBack?.failed(value)
        }
    }
}
