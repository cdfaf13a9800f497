/*
 * Drives the 13F ranking screen. refreshData replaces the request held in a state flow, and
 * uiState switches to a fresh emitRankList flow for each new request, cancelling the previous one.
 * uiState starts as Loading and begins collecting at once in viewModelScope, before any subscriber
 * appears. getRankListUiState is a separate flow for given parameters that leaves the shared
 * request untouched.
 */
package com.ixnelia.quotes.institution.rank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.compose.ui.tableview.data.TableViewSort
import com.ixnelia.quotes.institution.rank.data.Institution13FRankRepository
import com.ixnelia.quotes.institution.rank.model.US13FRankSortFieldType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * The 13F ranking screen's state: each [refreshData] makes a new request, and the latest request's
 * answer (through [repository]) becomes [uiState].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class Institution13FRankViewModel : ViewModel() {

    val repository = Institution13FRankRepository()

    private val request = MutableStateFlow<US13FViewRequest?>(null)

    val uiState: StateFlow<BaseViewModelUiState> = request
        .flatMapLatest { flow { emitRankList(it, this@Institution13FRankViewModel) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, BaseViewModelUiState.Loading)

    fun getRankListUiState(params: US13FViewRequest): Flow<BaseViewModelUiState> =
        channelFlow { produceRankList(params, this@Institution13FRankViewModel) }

    /** Asks again for ranking [rankType], sorted by column [sortField] ([sort] ASC ascending, else descending). */
    fun refreshData(
        isDetail: Boolean,
        rankType: Int,
        sortField: Int = US13FRankSortFieldType.MARKET_VALUE.value,
        sort: TableViewSort? = null
    ) {
        // refreshTrigger counts up from 1 (the start is null), so repeating identical parameters
        // still yields a request unequal to the current one, which MutableStateFlow would
        // otherwise ignore. sortType becomes 1 only for ASC, and 0 for DESC, NONE or null.
        request.value = US13FViewRequest(
            isDetail = isDetail,
            rankType = rankType,
            sortField = sortField,
            sortType = if (sort == TableViewSort.ASC) 1 else 0,
            refreshTrigger = (request.value?.refreshTrigger ?: 0) + 1
        )
    }
}
