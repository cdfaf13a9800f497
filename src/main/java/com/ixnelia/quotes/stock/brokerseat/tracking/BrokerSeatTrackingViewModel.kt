package com.ixnelia.quotes.stock.brokerseat.tracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.quotes.stock.brokerseat.data.BrokerSeatRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The broker-seat tracking page's state: the current request (stock, how many rows, refresh
 * trigger) turned into Loading / Success(rows) / Empty / Error through the repository's RDS
 * request; while rows are shown, a timer asks again every [REFRESH_INTERVAL_MS].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BrokerSeatTrackingViewModel : ViewModel() {

    private val repository = BrokerSeatRepository()
    private val request = MutableStateFlow<BrokerSeatViewRequest?>(null)
    private var timeTask: Job? = null

    val uiState: StateFlow<BaseViewModelUiState> = request
        .flatMapLatest { params -> flow<BaseViewModelUiState> { emitTrackingData(this@BrokerSeatTrackingViewModel, params) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, BaseViewModelUiState.Loading)

    /** The rows of the request as UI states; a failed request shows as no rows. */
    fun getDataToUiState(params: BrokerSeatViewRequest): Flow<BaseViewModelUiState> = flow<BaseViewModelUiState> {
        repository.getBrokerSeatTrackingData(params.code, params.count, params.id)
            .catch { emitEmptyTrackingList() }
            .collect(DataToUiStateCollector(this, params, this@BrokerSeatTrackingViewModel))
    }.catch { emitError(it) }

    /** The first page of the stock's tracking. */
    fun firstLoadData(code: String?) {
        request.value = BrokerSeatViewRequest(code = code ?: "")
    }

    /** The same rows again (a timer tick, the page shown again). */
    fun refreshData() {
        request.value?.let { request.value = it.copy(refreshTrigger = it.refreshTrigger + 1) }
    }

    /** The first count rows again (pull to refresh goes back to the first page). */
    fun refreshData(count: Int) {
        request.value?.let { request.value = it.copy(count = count, refreshTrigger = it.refreshTrigger + 1) }
    }

    /** A wider window of count rows (load more). */
    fun loadMoreData(count: Int) {
        refreshData(count)
    }

    fun startTimeTask() {
        if (timeTask?.isActive == true) return
        timeTask = viewModelScope.launch {
            while (true) {
                delay(REFRESH_INTERVAL_MS)
                refreshData()
            }
        }
    }

    fun cancelTimeTask() {
        timeTask?.cancel()
        timeTask = null
    }

    companion object {
        const val REFRESH_INTERVAL_MS = 5000L
    }
}
