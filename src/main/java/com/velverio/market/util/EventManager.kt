package com.velverio.market.util

import org.greenrobot.eventbus.EventBus

/**
 * Posts events on the default EventBus.
 */
object EventManager {
    fun sendEventBus(event: Any) {
        EventBus.getDefault().post(event)
    }
}
