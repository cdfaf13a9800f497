package com.ixnelia.quotes.quotes.mvvm

import com.evdevan.comm.utils.system.AppHelper
import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.velverio.market.service.stockSocket.protocol.BaseRDSRequestProtocol
import com.velverio.market.service.stockSocket.request.RequestRDSKlineTime
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class IndexKlineProducer(private val code: String, private val type: String, private val model: MarketFundFlowModel) {

    suspend fun produce(scope: ProducerScope<ArrayList<FundFlowData.FlowSeries.FlowPoint>>) {
        // The UUID ties this request to the IndexKlineResponseCallback that receives its reply.
        val random = AppHelper.getUUID()
        val rds = RequestRDSKlineTime(code, random, type, "0", "0", "0", "0", "200")
        RDSRequestUtils.getInstance().requestNewRDSResponseCallBack(BaseRDSRequestProtocol(rds), IndexKlineResponseCallback(random, model, scope))
        // Suspends until the callback closes the channel.
        return scope.awaitClose {  }
    }
}
