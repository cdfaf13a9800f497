/*
 * Looks up each code in the local stock search database and appends a converted entry to the
 * caller's list for every result whose item code equals the code as given; codes with no match add
 * nothing, and repeated codes add repeated entries.
 */
package com.fennoto.module.tradebase.mvp.repository

import android.text.TextUtils
import com.evdevan.comm.db.database.SearchStockDBHelper
import com.evdevan.comm.service.reportService.ReportBase
import com.evdevan.comm.service.reportService.response.ResponseSearchStocks
import com.evdevan.comm.service.reportService.stockdata.ItemSearchInfo
import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import unnamed.MarketCodeUtils
import java.util.ArrayList

internal fun rdsLocalDbSearch(stockCodesJyb: List<String>,
                                    stockSearchList: ArrayList<StockQuotationInfo>) {
    for (stock in stockCodesJyb) {
        val isHk = ReportBase.isHK(stock)
        val responseSearchStocks: ResponseSearchStocks = SearchStockDBHelper.queryStockResult(MarketCodeUtils.stripMarketPrefix(stock), isHk)
        if (responseSearchStocks.m_items != null) {
            for (j in responseSearchStocks.m_items.indices) {
                val itemSearchInfo: ItemSearchInfo = responseSearchStocks.m_items[j]
                // The match uses the unstripped code, even though the query used the stripped one.
                if (TextUtils.equals(stock, itemSearchInfo.m_itemcode)) {
                    stockSearchList.add(JYBQuoteRepository.setStockInfo_LocalDB(itemSearchInfo))
                }
            }
        }
    }
}
