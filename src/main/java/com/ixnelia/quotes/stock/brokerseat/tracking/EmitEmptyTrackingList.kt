/*
 * Sends a new empty item list; DataToUiStateCollector turns it into the Empty state.
 */
package com.ixnelia.quotes.stock.brokerseat.tracking

import com.ixnelia.quotes.stock.brokerseat.data.model.BrokerSeatTrackingItem

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<BrokerSeatTrackingItem>>.emitEmptyTrackingList() {
    emit(mutableListOf())
}
