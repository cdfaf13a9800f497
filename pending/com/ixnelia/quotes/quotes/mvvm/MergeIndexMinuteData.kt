package com.ixnelia.quotes.quotes.mvvm

import com.velverio.market.util.timeout
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import unnamed.ValueHolder3

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun ProducerScope<FundFlowData?>.produceIndexMinuteData(indexCode: String, model: MarketFundFlowModel) {
    // With "A,B", codes[0] is the Shanghai code and codes[1] the Shenzhen one. A code with no
    // comma requests only Shanghai.
    val codes = indexCode.split(",")
    val indexShenzhen = if (codes.size > 1) {
        model.requestHuShenIndexFenShi(codes[1])
    } else null
    val indexShanghai = model.requestHuShenIndexFenShi(codes[0])
    val fundFlowBean = ValueHolder3<FundFlowData>()
    // Starts as an empty FundFlowData, so the !! reads below succeed and a send before any data
    // still carries a value.
    fundFlowBean.value = FundFlowData()
    if (indexShenzhen == null) {
        // Shared across emissions, filled before the result is sent
        val list2 = mutableListOf<FundFlowData.FlowGroup.FlowItem>()
        // catch swallows upstream errors, so a failed request just ends collection.
        indexShanghai.catch { }.collectIndexed { _, bean1 ->
            bean1?.let {
                fundFlowBean.value!!.title = it.date
                if (!it.list.isNullOrEmpty()) {
                    val zs = it.zs.toDouble()
                    val list1 = it.list
                    list1?.forEach {
                        val time = it[0]
                        val amount = it[1]
                        val flowItem = FundFlowData.FlowGroup.FlowItem()
                        flowItem.label = time.toString()
                        flowItem.amount = amount
                        // index comes from the distance to zs. For example, amount 3012.5 with zs
                        // 3000.0 passes 12.5.
                        flowItem.index = model.getValue(amount - zs)
                        list2.add(flowItem)
                    }
                    fundFlowBean.value!!.smallGroup.entries = list2
                }
            }
            model.trySendAndClose(this@produceIndexMinuteData, fundFlowBean.value)
        }
    } else {
        val stockData = indexShanghai.combine(indexShenzhen) { shanghai, shenzhen ->
            val bean = shanghai ?: shenzhen
            if (bean != null && !bean.list.isNullOrEmpty()) {
                fundFlowBean.value!!.title = bean.date
                val zs = bean.zs.toDouble()
                val items = mutableListOf<FundFlowData.FlowGroup.FlowItem>()
                bean.list.forEach {
                    val flowItem = FundFlowData.FlowGroup.FlowItem()
                    flowItem.label = it[0].toString()
                    flowItem.amount = it[1]
                    flowItem.index = model.getValue(it[1] - zs)
                    items.add(flowItem)
                }
                fundFlowBean.value!!.smallGroup.entries = items
            }
            fundFlowBean.value
        }.flowOn(Dispatchers.IO)
        // If the timeout fires, whatever the holder holds at that moment is sent, possibly the
        // empty starting value.
        stockData.timeout(8000) {
            model.trySendAndClose(this@produceIndexMinuteData, fundFlowBean.value)
        }.collect { model.trySendAndClose(this@produceIndexMinuteData, it) }

    }
    // Suspends until the channel is closed.
    awaitClose {

    }
}
