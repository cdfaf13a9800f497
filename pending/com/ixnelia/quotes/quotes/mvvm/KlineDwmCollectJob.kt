package com.ixnelia.quotes.quotes.mvvm

import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class KlineDwmCollectJob(private val line1: Flow<FundFlowData>, private val model: MarketFundFlowModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until line1 completes, passing each value to KlineDwmCollector.
        line1.collect(KlineDwmCollector(model))
    }
}
