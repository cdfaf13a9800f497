/*
 * Requests price data for an option code over RDS and turns the reply into one ItemReport that is
 * posted to optionTopPriceData. A reply with no entries posts null instead.
 */
package com.ixnelia.quotes.option.mvvm

import com.evdevan.comm.service.reportService.stockdata.ItemReport
import com.evdevan.comm.utils.JNumber
import com.evdevan.comm.utils.StringHelper
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.response.BaseRDSResponse
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse

fun OptionChainPriceViewModel.requestOptionTopPriceData(code: String) {
    // One ItemReport is shared by every pass of the loop below, so with several entries only the
    // last entry's values remain when it is posted.
    val itemReport = ItemReport()
    RDSRequestUtils.getInstance().requestMultiPrices(code) {
        handleTopPriceResponse(itemReport, it)
    }
}

private fun OptionChainPriceViewModel.handleTopPriceResponse(
    itemReport: ItemReport,
    response: BaseRDSResponse
) {
    // The response is cast without a check, so a reply of another type throws ClassCastException
    // inside the callback.
    val daList = (response as RDSStockPriceResponse).stext.dataArr
    if (daList != null && daList.size > 0) {
        val daListSize = daList.size
        for (i in 0 until daListSize) {
            val da = daList[i]
            val key = da.market + da.code
            // 涨跌幅
            var sub = StringHelper.sub(da.price, da.close.toString() + "")
            // The change percent is (price - close) / close to 8 decimal places, times 100; for
            // price 11 and close 10 this gives 1, then 0.1, then 10.
            sub = StringHelper.divide(sub, da.close, 8)
            sub = StringHelper.multiply(sub, "100")
            // 更新数值
            itemReport.m_nominal = JNumber.getFloat(da.price)
            itemReport.stockCode = key
            itemReport.m_chgPer = JNumber.getFloat(sub)
            itemReport.m_chg = JNumber.getFloat(
                StringHelper.sub(
                    da.price,
                    da.close.toString() + ""
                )
            )
            itemReport.stockName = da.name
            itemReport.m_prevclose = JNumber.getFloat(da.close)
        }
        optionTopPriceData.postValue(itemReport)
    } else {
        optionTopPriceData.postValue(null)
    }
}
