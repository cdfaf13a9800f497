package com.ixnelia.quotes.stock.brokerseat.data

import com.apkfuns.logutils.LogUtils
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack
import com.velverio.market.service.stockSocket.response.RDSYiDongUpJsonSetResponse

/** The answer to an upload of the broker-seat subscriptions: logged, the cache already holds them. */
class BrokerSeatSaveCallback : BaseRDSCallBack<RDSYiDongUpJsonSetResponse>() {
    override fun onSuccess(response: RDSYiDongUpJsonSetResponse?) {
        LogUtils.d("broker seat subscriptions saved: ${response?.result} ${response?.msg}")
    }

    override fun onFailure(errorMsg: String?) {
        super.onFailure(errorMsg)
        LogUtils.e("broker seat subscriptions not saved: $errorMsg")
    }
}
