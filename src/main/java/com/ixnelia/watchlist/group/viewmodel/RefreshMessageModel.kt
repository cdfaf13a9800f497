package com.ixnelia.watchlist.group.viewmodel

import org.greenrobot.eventbus.EventBus

/**
 * The message that a watchlist's stocks changed group: [isUpdate] says whether the shown lists
 * must be loaded again.
 */
class RefreshMessageModel {
    var isUpdate: Boolean = false
}

/** Posts the change on the EventBus for the watchlist screens. */
fun sendNotifyWatchListDataUpdateEvent(model: RefreshMessageModel) {
    EventBus.getDefault().post(model)
}
