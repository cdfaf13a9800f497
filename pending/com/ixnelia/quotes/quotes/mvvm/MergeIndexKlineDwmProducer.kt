package com.ixnelia.quotes.quotes.mvvm

import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData.FlowSeries
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * 合并指数K线数据Producer
 * 负责当只有一个指数时选择单个Flow，否则合并两个Flow
 */
internal suspend fun ProducerScope<ArrayList<FlowSeries.FlowPoint>>.mergeIndexKlineDWM(
    model: MarketFundFlowModel,
    indexCode: String,
    Ktype: String
) {
    // 如果有两个指数，请求 Flow
    val split = indexCode.split(",")
    var indexKLineFlowSH: Flow<java.util.ArrayList<FlowSeries.FlowPoint>>? = null
    var indexKLineFlowSZ: Flow<java.util.ArrayList<FlowSeries.FlowPoint>>? = null
    // split always has at least one entry, so split[0] cannot throw.
    val indexKLineFlowSHCode = split[0]
    val indexKLineFlowSZCode = if (split.size > 1) split[1] else ""
    // Only with two codes is the second flow requested. Otherwise indexKLineFlowSH stays null and
    // the single path below is taken.
    if (split.size > 1) {
        indexKLineFlowSH = model.requestIndexKline(indexKLineFlowSZCode, Ktype)
    }
    indexKLineFlowSZ = model.requestIndexKline(indexKLineFlowSHCode, Ktype)

    val fundFlowDataRef = FundFlowData()
    fundFlowDataRef.series = FlowSeries()

    if (indexKLineFlowSH == null) {
        // 单个指数，直接使用第一个指数的数据
        indexKLineFlowSZ.collect(collectIndexKlineSingle(model, this))
    } else {
        // 两个 Flow，使用combineIndexKlinePoints方法合并
        val combinedFlow = indexKLineFlowSZ.combine(indexKLineFlowSH!!) { items1, items2 ->
            combineIndexKlinePoints(items1, items2)
        }
        combinedFlow.collect(collectIndexKlineDual(model, this))
    }

    // 等待通道关闭
    awaitClose()
}
