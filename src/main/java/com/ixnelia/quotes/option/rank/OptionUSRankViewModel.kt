/*
 * Drives a US option ranking list. A nullable request held in a StateFlow becomes a UI-state flow
 * that loads rank data from the repository, but only when the market-data permission check passes.
 * The public setters either rewrite the request or bump its refreshTrigger. Every change restarts
 * loading, because transformLatest drops the previous load. After each response, a coroutine timer
 * bumps the request again, so the list keeps polling while it is collected.
 */
package com.ixnelia.quotes.option.rank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.apkfuns.logutils.LogUtils
import com.evdevan.comm.service.base.MarketDataAuthorityControl
import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.option.core.data.ODSDataApiRepository
import com.ixnelia.option.core.response.ODSOptionItemRankResponse
import com.ixnelia.quotes.option.rank.data.MarketOptionUSRankDataUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OptionUSRankViewModel @JvmOverloads constructor(
    usRankViewRequest: OptionUSRankViewRequest? = OptionUSRankViewRequest()
) : ViewModel() {
    /**
     * The polling coroutine; each startTimeTask call replaces it, and cancelTimeTask stops it.
     */
    private var timeTaskJob: Job? = null

    private val timeTaskDuration = 1000L * 60L
    private val timeTaskDuration5 = 1000L * 5L

    /**
     * Single source of truth for what to load; null means nothing has been requested yet and maps
     * to Loading.
     */
    private val _viewRequestState = MutableStateFlow<OptionUSRankViewRequest?>(usRankViewRequest)

    /**
     * transformLatest cancels any in-flight load when a new request arrives; WhileSubscribed(5000)
     * keeps the upstream alive for five seconds after the last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState = _viewRequestState.transformLatest { params ->
        LogUtils.d("_viewRequestState params :$params")
        val dataFlow = if (params != null) {
            if (MarketDataAuthorityControl.isCanShowUSOptionMarket()) {
                getDataToUiState(params)
            } else {
                // Without permission, no network call is made; refreshTrigger is carried into
                // Empty, as it is into Success.
                flowOf(BaseViewModelUiState.Empty(params.refreshTrigger))
            }
        } else flowOf(BaseViewModelUiState.Loading)
        emitAll(dataFlow)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        BaseViewModelUiState.Loading
    )

    /**
     * Every emitted response, null or not, restarts the poll timer with the request's count. A
     * null response becomes Error, and any thrown exception is caught and emitted as Error, so
     * this flow does not fail.
     */
    fun getDataToUiState(params: OptionUSRankViewRequest): Flow<BaseViewModelUiState> {
        return ODSDataApiRepository.getOptionItemRankFlowCallBack(
            params.sortId, params.sortType, start = params.start, count = params.count
        ).flowOn(Dispatchers.IO)
            .map<ODSOptionItemRankResponse?, BaseViewModelUiState>(transform = { optionItemRankData ->
                startTimeTask(params.count)
                if (optionItemRankData == null) {
                    BaseViewModelUiState.Error(Throwable("数据为空"))
                } else {
                    BaseViewModelUiState.Success(optionItemRankData, params.refreshTrigger)
                }
            })
            .catch { cause: Throwable ->
                emit(BaseViewModelUiState.Error(cause))
            }
    }

    /**
     * Polling stays stopped until the next response emitted by getDataToUiState starts the timer
     * again.
     */
    fun cancelTimeTask() {
        timeTaskJob?.cancel()
        LogUtils.d("取消 定时器 更新数据")
    }

    fun firstRequestData(
        start: Int = 0,
        count: Int = 40,
        sortId: Int,
        sortType: Int,
    ) {
        // Replaces the whole request; the constructor receives start, count, sortType, sortId in
        // that positional order.
        _viewRequestState.value = OptionUSRankViewRequest(start, count, sortType, sortId)
    }

    fun reRequestDataForSimpleRank() {
        if (_viewRequestState.value == null) {
            LogUtils.d("_viewRequestState:null")
            _viewRequestState.value = OptionUSRankViewRequest()
        } else {
            // Bumping refreshTrigger, e.g. from 3 to 4, makes the new value unequal to the old
            // one. StateFlow ignores assignments equal to its current value, so without the bump
            // an identical request would not reload.
            _viewRequestState.update {
                LogUtils.d("_viewRequestState.refreshTrigger: ${it?.refreshTrigger}")
                it?.copy(refreshTrigger = it.refreshTrigger + 1)
            }
        }
    }

    fun timeTaskRefreshData() {
        updateRequestState(isRefresh = true)
    }

    fun refreshData(count: Int) {
        updateRequestState(start = 0, count = count, isRefresh = true)
    }

    /**
     * A count of 5 polls every 5 s, and any other count every 60 s. The old job is cancelled
     * first, so only one timer runs. Each tick bumps refreshTrigger, which reloads and, on
     * response, restarts this timer.
     */
    fun startTimeTask(
        count: Int
    ) {
        timeTaskJob?.cancel()
        timeTaskJob = viewModelScope.launch {
            while (true) {
                val duration: Long = if (count == 5) timeTaskDuration5
                else timeTaskDuration
                delay(duration)
                LogUtils.d("定时器 更新数据")
                timeTaskRefreshData()
            }
        }
    }

    private fun updateRequestState(
        start: Int? = null,
        count: Int? = null,
        sortId: Int? = null,
        sortType: Int? = null,
        isRefresh: Boolean = false,
    ) {
        // Null arguments keep the old field; if no request exists yet, the state stays null and
        // nothing loads.
        _viewRequestState.update { oldParams ->
            oldParams?.copy(
                start = start ?: oldParams.start,
                count = count ?: oldParams.count,
                sortId = sortId ?: oldParams.sortId,
                sortType = sortType ?: oldParams.sortType,
                refreshTrigger = if (isRefresh) oldParams.refreshTrigger + 1
                else oldParams.refreshTrigger
            )
        }
    }

    /**
     * Forces count to 5, which selects the 5-second poll, and maps sortId through getSortIDByTitle
     * before storing it. There is no trigger bump, so unchanged values cause no reload.
     */
    fun updateSimpleRankRequest(
        sortId: Int? = null,
        sortType: Int? = null,
    ) {
        updateRequestState(
            count = 5,
            sortId = sortId?.let { sid ->
                MarketOptionUSRankDataUtils.getSortIDByTitle(sid)
            },
            sortType = sortType,
        )
    }

    /**
     * Leaves refreshTrigger unchanged, so only a changed field causes a reload.
     */
    fun updateViewRequestForDetail(
        start: Int? = null,
        count: Int? = null,
        sortId: Int? = null,
        sortType: Int? = null
    ) {
        updateRequestState(
            start = start, count = count, sortId = sortId,
            sortType = sortType, isRefresh = false
        )
    }

    /**
     * LiveData view of uiState; it collects only while the LiveData has active observers.
     */
    val uiStateLiveData = uiState.asLiveData()
}
