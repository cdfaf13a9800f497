/*
 * Turns each remark response into a list for a downstream collector: when isLatest is 1 the list
 * saved in MarketKVConfig is forwarded instead.
 */
package com.velverio.market.service.remark

import com.evdevan.comm.bean.StockRemark
import com.evdevan.comm.bean.StockRemarkListResponse
import com.velverio.market.kv.MarketKVConfig
import kotlinx.coroutines.flow.FlowCollector

internal class RemarkMapCollector(private val downstream: FlowCollector<List<StockRemark>>) :
    FlowCollector<StockRemarkListResponse> {

    override suspend fun emit(value: StockRemarkListResponse) {
        var remarkList = value.data.remarkList
        if (value.data.isLatest == 1) {
            // Already up to date: use the locally stored list
            remarkList = MarketKVConfig.stockRemarkList
        } else {
            // Otherwise the server's list replaces both the in-memory cache and the saved copy
            // before it is forwarded.
            StockRemarkService.stockRemarkCache = remarkList
            MarketKVConfig.stockRemarkList = remarkList
        }
        downstream.emit(remarkList)
    }
}
