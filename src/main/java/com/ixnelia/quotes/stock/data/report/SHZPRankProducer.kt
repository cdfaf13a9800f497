/*
 * Sends one full-market SHZP rank request as the body of a coroutine channel producer. The request
 * carries a SHZPRankCallback built from the repository, the SHZP type and this ProducerScope, so
 * results reach the channel through that callback rather than through the return value.
 */
package com.ixnelia.quotes.stock.data.report

import com.velverio.market.service.stockSocket.config.RDSRequestUtils
import com.ixnelia.quotes.quotes.bean.MarketSHZPRankItem
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<ArrayList<MarketSHZPRankItem>>.produceSHZPRank(
    code: String?,
    mShzpType: Int,
    mSortType: Int,
    sort: Int,
    tongJiType: Int,
    start: Int,
    count: Int,
    mSHZPRankProducer: StockReportRepository
) = RDSRequestUtils.getInstance()
    .requestItemSHZPForFullMarket(
        code,
        mShzpType,
        mSortType,
        sort,
        tongJiType,
        start,
        count,
        SHZPRankCallback(mSHZPRankProducer, mShzpType, this)
    )
.also {
    // awaitClose suspends until the channel is closed, which keeps the producer open after the
    // request is sent so that later callback results can still reach the channel.
    awaitClose {  }
}
