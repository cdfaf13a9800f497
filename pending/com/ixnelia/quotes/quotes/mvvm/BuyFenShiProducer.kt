package com.ixnelia.quotes.quotes.mvvm

import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol
import com.velverio.market.service.stockSocket.request.RequestRDSOLTime
import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private class BuyFenShiProducer(
    private val code: String,
    private val model: MarketFundFlowModel
) {
    /**
     * Unlike IndexFenShiProducer, this request passes "1" as its last argument.
     */
    suspend fun ProducerScope<RDSOlTimeResponse.StextBean.DataBean>.run() {
        // The same uuid is passed to the request and to BuyFenShiCallback.
        val uuid = AppHelper.getUUID()
        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(
            BaseRDSRequestProtocol(
                RequestRDSOLTime(
                    code,
                    "0",
                    uuid,
                    "1"
                )
            ),
            BuyFenShiCallback(
                uuid,
                model,
                this
            )
        )
        // BuyFenShiCallback receives this scope; awaitClose keeps the producer alive until the
        // channel closes.
        awaitClose {
        }
    }
}
