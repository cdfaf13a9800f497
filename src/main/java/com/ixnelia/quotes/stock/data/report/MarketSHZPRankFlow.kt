/*
 * Sends a market rank request through RDSRequestUtils and keeps the producer open. The
 * MarketSHZPRankCallback gets this scope, so it can emit and close.
 */
package com.ixnelia.quotes.stock.data.report

import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<ArrayList<MarketSHZPRankItem>>.marketSHZPRankFlow(
    mShzpType: Int,
    mSortType: Int,
    sort: Int,
    start: Int,
    count: Int,
    repository: StockReportRepository,
) {
    RDSRequestUtils.getInstance()
        .requestMarketSHZP(
            mShzpType,
            mSortType,
            sort,
            start,
            count,
            MarketSHZPRankCallback(repository, mShzpType, this),
        )
    // This suspends until the channel closes. The empty block does nothing when the collector
    // cancels.
    awaitClose { }
}
