package com.ixnelia.quotes.quotes.mvvm

import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol
import com.velverio.market.service.stockSocket.request.RequestRDSCurrentJYE
import com.velverio.market.service.stockSocket.response.ResponseCurrentJye
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private class InflowFenShiProducer(
    private val code: String,
    private val model: MarketFundFlowModel
) {
    suspend fun ProducerScope<ResponseCurrentJye.StextBean.DataBean>.run() {
        // The same uuid is passed to RequestRDSCurrentJYE and to InflowFenShiCallback.
        val uuid = AppHelper.getUUID()
        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(
            BaseRDSRequestProtocol(
               RequestRDSCurrentJYE(
                    code,
                    uuid
                )
            ),
            InflowFenShiCallback(
                uuid,
                model,
                this
            )
        )
        // InflowFenShiCallback receives this scope; awaitClose keeps the producer alive until the
        // channel closes, so returning here never ends the flow.
        awaitClose {
        }
    }
}
