package com.ixnelia.quotes.stock.brokerseat.data

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.event.BrokerSeatUploadEvent
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.response.RDSYiDongUpJsonSetResponse
import org.greenrobot.eventbus.EventBus

/** The answer to an upload of the broker-seat subscriptions: logged and told (BrokerSeatUploadEvent), the cache already holds them. */
class BrokerSeatSaveCallback : BaseRDSCallBack<RDSYiDongUpJsonSetResponse>() {
    override fun onSuccess(response: RDSYiDongUpJsonSetResponse?) {
        LogUtils.d("broker seat subscriptions saved: ${response?.result} ${response?.msg}")
        // The seat reminder list (MySeatReminderActivity) reloads on it.
        EventBus.getDefault().post(BrokerSeatUploadEvent(response?.result == 1))
    }

    override fun onFailure(errorMsg: String?) {
        super.onFailure(errorMsg)
        LogUtils.e("broker seat subscriptions not saved: $errorMsg")
    }
}
