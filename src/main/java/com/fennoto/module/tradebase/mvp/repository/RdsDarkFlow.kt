/*
 * Emits one empty, mutable list of stock quotations to the given collector, then returns without
 * emitting anything else.
 */
package com.fennoto.module.tradebase.mvp.repository

import com.fennoto.module.dataservice.http.response.StockQuotationInfo
import kotlinx.coroutines.flow.FlowCollector

class RdsDarkFlow {
    suspend operator fun invoke(
        collect: FlowCollector<List<StockQuotationInfo>>
    ) {

        var darks:MutableList<StockQuotationInfo> = ArrayList()
        collect.emit(darks)
    }
}
