package com.ixnelia.quotes.stock.brokerseat.tracking

import com.ixnelia.compose.ui.state.BaseUiRefreshableState

/**
 * 经纪席位查看请求
 */
data class BrokerSeatViewRequest(
    val code: String = "",
    val count: Int = 40, // 查看的排行大小
    val id: Int = 0,
    override val refreshTrigger: Int = 0
) : BaseUiRefreshableState
