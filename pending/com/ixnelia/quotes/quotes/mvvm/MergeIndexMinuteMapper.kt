package com.ixnelia.quotes.quotes.mvvm

import com.velverio.market.service.stockSocket.response.RDSOlTimeResponse
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData.FlowGroup.FlowItem
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowUtils
import unnamed.ValueHolder

/**
 * 合并两个数据并返回结果
 */
internal fun MarketFundFlowModel.mapMergeIndexMinute(
    fundFlowDataRef: ValueHolder<FundFlowData>,
    dataBean: RDSOlTimeResponse.StextBean.DataBean?,
    dataBean2: RDSOlTimeResponse.StextBean.DataBean?
): FundFlowData {
    // Both beans need non-empty ts. Otherwise the previous value is returned unchanged.
    if (dataBean == null || dataBean.ts.isNullOrEmpty() ||
        dataBean2 == null || dataBean2.ts.isNullOrEmpty()
    ) {
        return fundFlowDataRef.value
    }

    // 标题
    fundFlowDataRef.value.title = dataBean.date

    // 交易时间点
    val tradeTime = FundFlowUtils.getTradeTime(dataBean.ts)

    // The holder's value is changed in place, so the caller's holder sees the title and entries
    // set here.
    val list1 = dataBean.list
    val size1 = list1.size
    val list2 = dataBean2.list
    val size2 = list2.size
    val dayAmount1IndexRef = dataBean.zs.toDouble()
    val dayAmount2IndexRef = dataBean2.zs.toDouble()

    val netItems = mutableListOf<FlowItem>()
    val turnoverItems = mutableListOf<FlowItem>()
    val legendItems = mutableListOf<FlowItem>()

    // When both lists are empty, only the title set above changes.
    if (size1 == 0 && size2 == 0) {
        return fundFlowDataRef.value
    } else {
        // At most one net and one turnover entry is built per trade time point.
        for (i in tradeTime.indices) {
            val date = tradeTime[i]
            // Points are matched by their first element equal to the trade time. For example, time
            // 930 matches [930.0, 105.0].
            val items1 = list1.firstOrNull { it[0] == date.toDouble() }
            val items2 = list2.firstOrNull { it[0] == date.toDouble() }
            var indexRateNet1 = 0.0
            var indexRateNet2 = 0.0
            if (size1 >= i) {
                val netItem1 = FlowItem()
                netItem1.label = date.toString()
                if (items1 != null) {
                    indexRateNet1 = items1[1]
                    // The index is the amount minus the zs baseline. For example, 105.0 with zs
                    // 100 gives getValue(5.0) and amount 105.0.
                    netItem1.index = getValue(indexRateNet1 - dayAmount1IndexRef)
                    netItem1.amount = indexRateNet1
                } else {
                    netItem1.index = getValue(0.0)
                    // A minute with no point gets index getValue(0.0) and repeats the previous
                    // amount, or 0.0 for the first entry.
                    netItem1.amount = if (netItems.size > 0) netItems.last().amount else 0.0
                }

                netItems.add(netItem1)
            }
            if (size2 >= i) {
                val netItem2 = FlowItem()
                netItem2.label = date.toString()
                if (items2 != null) {
                    indexRateNet2 = items2[1]
                    netItem2.index = getValue(indexRateNet2 - dayAmount2IndexRef)
                    netItem2.amount = indexRateNet2
                } else {
                    netItem2.index = getValue(0.0)
                    netItem2.amount = if (turnoverItems.isNotEmpty()) turnoverItems.last().amount else 0.0
                }

                turnoverItems.add(netItem2)
            }
        }
        fundFlowDataRef.value.netGroup.entries = netItems
        fundFlowDataRef.value.turnoverGroup.entries = turnoverItems
    }
    return fundFlowDataRef.value
}
