package com.ixnelia.watchlist.crypto.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the answer to the edit page's new order (sortStock) to the view model's result state:
 * success when the server took the order, else a failure.
 */
class CoverResultCollector(private val viewModel: CryptoWatchlistEditViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel._myStockApiResultState.value =
            if (value) Result.success(true) else Result.failure(IllegalStateException("sortStock failed"))
    }
}
