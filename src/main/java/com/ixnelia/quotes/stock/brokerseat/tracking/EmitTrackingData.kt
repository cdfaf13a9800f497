/*
 * Passes on every state from the view model's getDataToUiState for the request; a null request
 * emits a single Loading state instead.
 */
package com.ixnelia.quotes.stock.brokerseat.tracking

import com.ixnelia.compose.ui.state.BaseViewModelUiState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun FlowCollector<BaseViewModelUiState>.emitTrackingData(
    viewModel: BrokerSeatTrackingViewModel,
    params: BrokerSeatViewRequest?
) {
    emitAll(
        params?.let { viewModel.getDataToUiState(it) } ?: flowOf(BaseViewModelUiState.Loading)
    )
}
