package com.ixnelia.quotes.quotes.mvvm

import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData.FlowSeries

/**
 * 合并两个指数K线数据项
 */
internal fun combineIndexKlinePoints(
    data1: java.util.ArrayList<FlowSeries.FlowPoint>,
    data2: java.util.ArrayList<FlowSeries.FlowPoint>
): java.util.ArrayList<FlowSeries.FlowPoint> {
    // data2 must be at least as long as data1, or data2[index] throws IndexOutOfBoundsException.
    // data1 is changed in place and returned.
    data1.forEachIndexed { index, item1 ->
        val item2 = data2[index]
        item1.rank = item2.rank
        item1.weight = item2.weight
        item1.sequence = item2.sequence
    }
    return data1
}
