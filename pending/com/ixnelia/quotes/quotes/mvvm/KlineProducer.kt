package com.ixnelia.quotes.quotes.mvvm

import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol
import com.velverio.market.service.stockSocket.request.RequestRDSStockConnect
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private class KlineProducer(
    private val type: String,
    private val sc: String,
    private val model: MarketFundFlowModel
) {
    /**
     * The request takes no code; only type and sc vary between calls.
     */
    suspend fun ProducerScope<ArrayList<ArrayList<String>>>.run() {

        // The same uuid is passed to the request and to KlineCallback.
        val uuid = AppHelper.getUUID()
        RDSRequestUtils.getInstance().requestBaseRDSResponseCallBack(
            BaseRDSRequestProtocol(
                RequestRDSStockConnect(
                    "",
                    uuid,
                    type,
                    sc,
                    "0",
                    "200"
                )
            ),
            KlineCallback(
                uuid,
                model,
                this
            )
        )

        // KlineCallback receives this scope; awaitClose keeps the producer alive until the channel
        // closes.
        awaitClose {
        }
    }
}
