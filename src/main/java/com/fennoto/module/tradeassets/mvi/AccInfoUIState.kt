/*
 * A generic UI state for account info that adds nothing of its own: every argument goes straight
 * to BaseUiState, with dataBean becoming data and each flag defaulting to false or null.
 */
package com.fennoto.module.tradeassets.mvi

import com.fennoto.module.tradebase.mvp.mvvm.BaseTradeViewModel

class AccInfoUIState<T>(
    dataBean: T? = null,
    idle: Boolean = false,
    showLoading: Boolean = false,
    dismissLoading: Boolean = false,
    isRefresh: Boolean = false,
    isLoadMore: Boolean = false,
    showError: String? = null,
    dataFrom: String? = null,
) : BaseTradeViewModel.BaseUiState<T>(
    data = dataBean,
    idle = idle,
    showLoading = showLoading,
    dismissLoading = dismissLoading,
    isRefresh = isRefresh,
    isLoadMore = isLoadMore,
    showError = showError,
    dataFrom = dataFrom,
)
