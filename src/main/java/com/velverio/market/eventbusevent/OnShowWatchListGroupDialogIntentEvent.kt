package com.velverio.market.eventbusevent

import com.evdevan.comm.service.reportService.stockdata.StockInList

/** Event asking to show the watch list group dialog for the given stocks. */
data class OnShowWatchListGroupDialogIntentEvent(val mySockList:List<StockInList>? = null,
                                                  val from:Int? = null)

/** Asks the page on screen to show the watch-list group dialog for the stocks (a JSON array of StockInList). */
fun postShowBottomGroupDialogEvent(mySockList: String) {
    val stocks: List<StockInList>? = com.google.gson.Gson().fromJson(mySockList,
        object : com.google.gson.reflect.TypeToken<List<StockInList>>() {}.type)
    org.greenrobot.eventbus.EventBus.getDefault().post(OnShowWatchListGroupDialogIntentEvent(stocks))
}
