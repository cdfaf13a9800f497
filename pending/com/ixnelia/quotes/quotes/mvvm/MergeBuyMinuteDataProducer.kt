package com.ixnelia.quotes.quotes.mvvm

import android.text.TextUtils
import com.velverio.market.util.timeout
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import unnamed.ValueHolder

/**
 * 合并买入分时数据Producer
 * 负责使用combine合并沪市和深市买入分时数据
 */
internal suspend fun ProducerScope<FundFlowData>.mergeBuyMinuteData(
    model: MarketFundFlowModel,
    code: String,
    isGGT: Boolean
) {
    // 如果代码为空，发送空数据并关闭流
    val split = if (TextUtils.isEmpty(code)) {
        // An empty code emits an empty FundFlowData and closes the channel, and the pair keeps
        // split at two entries so the indexing below cannot fail.
        model.trySendAndClose(this, FundFlowData())
        Pair("", "").toList()
    } else {
        code.split(",")
    }

    // 获取沪市和深市买入资金分时数据（Flow）
    val shStockCode = if (split.size > 1) split[0] else ""
    // A code without a comma also leaves both codes empty.
    val szStockCode = if (split.size > 1) split[1] else ""
    
    val huShenBuyFenShiFlow = model.requestHuShenBuyFenShi(shStockCode)
    val huShenBuyFenShiFlowSz = model.requestHuShenBuyFenShi(szStockCode)
    
    // The holder is shared with the combiner so the timeout callback sends the latest merged
    // result rather than a fresh empty one.
    val fundFlowDataRef = ValueHolder<FundFlowData>()
    fundFlowDataRef.value = FundFlowData()

    // 使用combineBuyMinuteData方法合并Flow
    val combinedFlow = huShenBuyFenShiFlow.combine(huShenBuyFenShiFlowSz) { fst, sec ->
        combineBuyMinuteData(fundFlowDataRef, model, isGGT, fst, sec)
    }.flowOn(Dispatchers.IO)

    // 使用timeout方法处理超时
    val timeoutFlow = combinedFlow.timeout(9000) {
        // Runs only when the combined flow has not finished within the 9000 timeout.
        model.trySendAndClose(this, fundFlowDataRef.value)
    }

    // 收集合并后的数据并发送到ProducerScope
    timeoutFlow.collect(collectBuyMinuteData(model, this))

    // 等待通道关闭
    awaitClose()
}
