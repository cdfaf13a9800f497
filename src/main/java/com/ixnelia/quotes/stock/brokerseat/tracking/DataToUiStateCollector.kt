/*
 * Maps each emitted list of tracking items to a downstream UI state: an empty list becomes Empty,
 * any other list becomes Success carrying the list, and both carry the request's refreshTrigger.
 */
package com.ixnelia.quotes.stock.brokerseat.tracking

import com.ixnelia.compose.ui.state.BaseViewModelUiState
import com.ixnelia.quotes.stock.brokerseat.data.model.BrokerSeatTrackingItem

import kotlinx.coroutines.flow.FlowCollector

class DataToUiStateCollector(
    private val collector: FlowCollector<BaseViewModelUiState>,
    private val params: BrokerSeatViewRequest,
    private val viewModel: BrokerSeatTrackingViewModel
) : FlowCollector<List<BrokerSeatTrackingItem>> {

    override suspend fun emit(value: List<BrokerSeatTrackingItem>) {
        when {
            value.isEmpty() -> {
                collector.emit(BaseViewModelUiState.Empty(params.refreshTrigger))
            }
            else -> {
                // 启动定时器 开始更新
                viewModel.startTimeTask()
                collector.emit(BaseViewModelUiState.Success(value, params.refreshTrigger))
            }
        }
    }
}
