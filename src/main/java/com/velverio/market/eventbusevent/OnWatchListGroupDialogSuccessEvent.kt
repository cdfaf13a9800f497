package com.velverio.market.eventbusevent

/** Result event of the watch list group dialog. */
data class OnWatchListGroupDialogSuccessEvent(val isGroupResultSuccessCallBack:Boolean = false,
                                               val group_list:List<String>? = null,
                                               val isNeedDeleteCurrentStock:Boolean = false,
                                               val stockCode:String? = null)
