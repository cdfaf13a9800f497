/*
 * Emits a single newly constructed ResponseItemSnapshotBA to the collector, with whatever content
 * its no-argument constructor gives it.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.velverio.market.service.stockSocket.response.ResponseItemSnapshotBA
import kotlinx.coroutines.flow.FlowCollector

class RdsProPostSnapshotFlow {
    suspend operator fun invoke(
        collect: FlowCollector<ResponseItemSnapshotBA>
    ) {
        var ba:ResponseItemSnapshotBA = ResponseItemSnapshotBA();
        collect.emit(ba)
    }
}
