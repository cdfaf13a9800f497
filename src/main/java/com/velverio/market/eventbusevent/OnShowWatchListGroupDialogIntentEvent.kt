package com.velverio.market.eventbusevent

import com.evdevan.comm.service.reportService.stockdata.StockInList

/** Event asking to show the watch list group dialog for the given stocks. */
data class OnShowWatchListGroupDialogIntentEvent(val mySockList:List<StockInList>? = null,
                                                  val from:Int? = null)

/** Asks the page on screen to show the watch-list group dialog for the stocks (codes, comma-separated). */
fun postShowBottomGroupDialogEvent(mySockList: String) {
    val stocks = mySockList.split(",").filter { it.isNotBlank() }.map { code -> StockInList().apply { m_code = code.trim() } }
    org.greenrobot.eventbus.EventBus.getDefault().post(OnShowWatchListGroupDialogIntentEvent(stocks))
}
