package com.velverio.market.module.buyselldot

import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotListEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each parsed result (the dots and whether they are time-sharing dots) to the caller's
 * callback, on the collecting (main) thread.
 */
class BuySellDotDataCollector(private val onFinish: OnBuySellDotDataCallBack) :
    FlowCollector<Pair<ArrayList<BrokersBuySellDotListEntity>, Boolean>> {

    override suspend fun emit(value: Pair<ArrayList<BrokersBuySellDotListEntity>, Boolean>) {
        onFinish.onSuccess(value.first, value.second)
    }
}
