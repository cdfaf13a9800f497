package com.velverio.market.eventbusevent

import org.greenrobot.eventbus.EventBus

/**
 * Tells the screens that a stock's groups were set: posts an [OnWatchListGroupDialogSuccessEvent]
 * carrying the chosen group codes (none when the caller has no list).
 */
fun postSetGroupSuccessIntentEvent(groupCodeList: List<String>? = null) {
    EventBus.getDefault().post(
        OnWatchListGroupDialogSuccessEvent(isGroupResultSuccessCallBack = true, group_list = groupCodeList)
    )
}
