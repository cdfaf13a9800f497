/*
 * Turns an optional rank request into a UI-state stream, so callers get one flow type either way.
 */
package com.ixnelia.quotes.institution.rank

import com.ixnelia.compose.ui.state.BaseViewModelUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<BaseViewModelUiState>.emitRankList(
    it: US13FViewRequest?,
    viewModel: Institution13FRankViewModel
) {
    // A present request forwards every state from the view model's rank flow, and a null request
    // emits a single Loading state.
    emitAll(
        if (it != null) {
            viewModel.getRankListUiState(it)
        } else
            flowOf(BaseViewModelUiState.Loading)
    )
}
