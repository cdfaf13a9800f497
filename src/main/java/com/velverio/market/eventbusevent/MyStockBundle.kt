package com.velverio.market.eventbusevent

import android.os.Bundle
import com.evdevan.comm.service.reportService.stockdata.StockInList

/**
 * The arguments of the watchlist group bottom sheet: the stocks to put into groups, where the
 * sheet was opened from, and the group shown when it was opened.
 */
fun getMyStockBundle(stockList: ArrayList<StockInList>, from: Int, selectGroupCode: String? = null): Bundle =
    Bundle().apply {
        putSerializable("myStockList", stockList)
        putStringArrayList("expirationTime", ArrayList(stockList.map { it.option_expiration ?: "" }))
        putInt("from", from)
        putString("selectGroupCode", selectGroupCode)
    }
