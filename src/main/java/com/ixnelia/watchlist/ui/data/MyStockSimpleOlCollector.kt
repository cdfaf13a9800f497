package com.ixnelia.watchlist.ui.data

import com.velverio.market.module.portfolio.bean.MyStockSimpleOlBean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the on-screen options' time-sharing lines (one bean per row, in screen order) as one list
 * and closes the flow.
 */
internal class MyStockSimpleOlCollector(
    private val scope: ProducerScope<ArrayList<MyStockSimpleOlBean>>,
) : FlowCollector<Array<MyStockSimpleOlBean>> {

    override suspend fun emit(value: Array<MyStockSimpleOlBean>) {
        scope.trySend(ArrayList(value.toList()))
        scope.channel.close()
    }
}
