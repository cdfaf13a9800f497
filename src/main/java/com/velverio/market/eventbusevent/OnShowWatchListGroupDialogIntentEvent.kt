package com.velverio.market.eventbusevent

import com.evdevan.comm.service.reportService.stockdata.StockInList

/** Event asking to show the watch list group dialog for the given stocks. */
data class OnShowWatchListGroupDialogIntentEvent(val mySockList:List<StockInList>? = null,
                                                  val from:Int? = null)
