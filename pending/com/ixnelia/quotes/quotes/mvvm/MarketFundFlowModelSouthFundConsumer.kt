package com.ixnelia.quotes.quotes.mvvm

import com.velverio.market.service.stockSocket.response.RDSStockHSGTStatHisNetResponse
import unnamed.fw0

internal class MarketFundFlowModelSouthFundConsumer(model: MarketFundFlowModel, rsp: RDSStockHSGTStatHisNetResponse) : fw0<Unit> {
    private val rsp = rsp
    private val model = model

    /**
     * The Unit is ignored. This posts the response data captured at construction.
     */
    override fun accept(t: Unit) {
        model.northSouthFundCycleData.postValue(rsp.stext.data)
    }

}
