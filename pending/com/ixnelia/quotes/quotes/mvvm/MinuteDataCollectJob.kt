package com.ixnelia.quotes.quotes.mvvm

import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class MinuteDataCollectJob(private val line: Flow<FundFlowData>, private val model: MarketFundFlowModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until line completes, passing each value to MinuteDataCollector.
        line.collect(MinuteDataCollector(model))
    }
}
