/*
 * Wraps any throwable in an Error UI state and emits it downstream.
 */
package com.ixnelia.quotes.stock.brokerseat.tracking

import com.ixnelia.compose.ui.state.BaseViewModelUiState

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseViewModelUiState>.emitError(e: Throwable) {
    emit(BaseViewModelUiState.Error(e))
}
