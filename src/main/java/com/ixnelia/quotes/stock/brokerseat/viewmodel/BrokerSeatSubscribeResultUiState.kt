/*
 * Represents the subscribe result screen as loading, an error holding its cause, or success with
 * two seat lists.
 */
package com.ixnelia.quotes.stock.brokerseat.viewmodel

import com.ixnelia.quotes.stock.brokerseat.data.model.BrokerSeatModel

sealed interface BrokerSeatSubscribeResultUiState {
    /**
     * 有结果可用
     */
    data class Success(
        val subscribeSeatModelList: List<BrokerSeatModel> = emptyList(),
        val hotRankSeatModelList: List<BrokerSeatModel> = emptyList(),
    ) : BrokerSeatSubscribeResultUiState {
        /**
         * Only the subscribed list counts; hot-rank seats alone still leave the state empty.
         */
        fun isEmpty(): Boolean {
            return subscribeSeatModelList.isEmpty()
        }
    }

    /**
     * 出现错误
     */
    data class Error(val throwable: Throwable) : BrokerSeatSubscribeResultUiState

    /**
     * 处于加载中
     */
    data object Loading : BrokerSeatSubscribeResultUiState
}
