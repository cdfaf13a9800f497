/*
 * Asks RDS for the US trading status of a code and posts the status string of the first list entry
 * to usStateLiveData, also storing it through StockUtil. A missing or empty part of the reply
 * posts an empty string instead.
 */
package com.ixnelia.quotes.option.mvvm

import android.text.TextUtils
import com.evdevan.comm.utils.StockUtil
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.ResponseUSMarketOpenStatus

fun OptionChainPriceViewModel.requestUSStatusByRds(code: String) {
    RDSRequestUtils.getInstance().requestUSTradeStatusDataByRDSCallBack(code) {
        handleUSStatusResponse(it)
    }
}

private fun OptionChainPriceViewModel.handleUSStatusResponse(baseRDSResponse: BaseRDSResponse) {
    val usMarketOpenStatus = baseRDSResponse as ResponseUSMarketOpenStatus
    // Each level of the reply is checked for null before the first list element is read.
    if (usMarketOpenStatus.stext != null && usMarketOpenStatus.stext.data != null && usMarketOpenStatus.stext.data.list != null
        && usMarketOpenStatus.stext.data.list.isNotEmpty()
    ) {
        val hqzt = usMarketOpenStatus.stext.data.list[0].hqzt
        val code = usMarketOpenStatus.stext.data.list[0].code
        // An empty status posts an empty string but leaves the value held by StockUtil unchanged.
        if (!TextUtils.isEmpty(hqzt)) {
            StockUtil.setUSMarketStatus(hqzt)
            usStateLiveData.postValue(hqzt)
        } else {
            usStateLiveData.postValue("")
        }
    } else {
        usStateLiveData.postValue("")
    }
}
