package com.ixnelia.watchlist.ui.data

import com.evdevan.comm.service.reportService.stockdata.StockInList
import com.ixnelia.watchlist.ui.bean.WatchListFullInfoResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the option rows (with their quotes) as the group's full-info result and closes the flow;
 * no rows (the option server did not answer) closes it without a result, so the caller falls back
 * to the rows it holds.
 */
internal class WatchListFullInfoCollector(
    private val channelScope: ProducerScope<WatchListFullInfoResult>,
    private val groupType: String,
) : FlowCollector<List<StockInList>?> {

    override suspend fun emit(value: List<StockInList>?) {
        if (value != null) {
            channelScope.trySend(WatchListFullInfoResult(value, groupType))
        }
        channelScope.channel.close()
    }
}
