/*
 * Pairs the market open-status flow with the US pre/post snapshot flow, maps each combined pair
 * through combineProPostPrice, and reports every Boolean to callBack through
 * QueryProPostPriceCollector.
 */
package com.fennoto.module.tradebase.mvp.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import unnamed.DataCallBack

/**
 * 查询美股盘前盘后【1.是否在盘前盘后状态下 2.获取到美股盘前盘后的价格 3.更新下单股票的名字】
 */
suspend fun queryProPostPrice(stockCodeUsa: List<String>, callBack: DataCallBack<String>) {

    val proPostPeriodFlow = JYBQuoteRepository.exeMarketOpenStatus()
    val execUSAStockSnapshotFlow = JYBQuoteRepository.execUSAStockProPostSnapshot(stockCodeUsa)
    // combine emits again whenever either side emits, but only once both sides have produced a
    // first value.
    val combineFlow = proPostPeriodFlow.combine(execUSAStockSnapshotFlow) { s: String, ba -> combineProPostPrice(s,ba) }
        .flowOn(Dispatchers.IO)  //是以异步结构的，前面都在IO
    combineFlow.collect(QueryProPostPriceCollector(callBack))

}
