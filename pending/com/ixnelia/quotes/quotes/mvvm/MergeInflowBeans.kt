package com.ixnelia.quotes.quotes.mvvm

import com.velverio.market.service.stockSocket.response.ResponseCurrentJye
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowData
import com.ixnelia.quotes.quotes.view.fundflow.FundFlowUtils
import unnamed.ValueHolder3

/**
 * 流入
 */
fun mergeInflowBeans(inflowSh: ResponseCurrentJye.StextBean.DataBean?,
                     inflowSz: ResponseCurrentJye.StextBean.DataBean?,
                     fundFlowBean: ValueHolder3<FundFlowData>,
                     isGGT: Boolean
) =
        if (inflowSh != null && !inflowSh.ts.isNullOrEmpty() && inflowSz != null && !inflowSz.ts.isNullOrEmpty()) {
            // Both sides need non-null data with non-empty ts, or the holder is returned
            // untouched. Shanghai's date is preferred for the title.
            fundFlowBean.value!!.title = if (!inflowSh.date.isNullOrEmpty()) inflowSh.date else inflowSz.date
            fundFlowBean.value!!.lowerItems = if (!inflowSh.ts.isNullOrEmpty()) inflowSh.ts else inflowSz.ts
            // fullDate is the time axis, and each group gets at most one point per entry.
            var fullDate: List<Int> = FundFlowUtils.getTradeTime(fundFlowBean.value!!.lowerItems)
            val bigBerSH = inflowSh.list
            val bigBerSZ = inflowSz.list
            // The largest time on each side marks where that series stops. Later times get no
            // point for that side.
            val maxSZ = if (!bigBerSZ.isEmpty()) {bigBerSZ.maxOf{it[0]} } else 0.0
            val maxSH = if (!bigBerSH.isEmpty()) {bigBerSH.maxOf{it[0]} } else 0.0
            // The combined group is built only when both sides have data.
            val isNoBigBer = (bigBerSZ.isEmpty() ) || (bigBerSH.isEmpty())
            val bigBerGroup = ArrayList<FundFlowData.FlowGroup.FlowItem>()
            val megPaGroup = ArrayList<FundFlowData.FlowGroup.FlowItem>()
            val superBigGroup = ArrayList<FundFlowData.FlowGroup.FlowItem>()
            val bigBerFlowSH = inflowSh.jye.total.toDouble()
            val bigBerFlowSZ = inflowSz.jye.total.toDouble()
            var flowSZCount = 0.0
            var flowSHCount = 0.0
            // With both lists empty, title and lowerItems are still set, but the groups and
            // upperItems keep their earlier contents.
            if (bigBerSH.isNotEmpty() || bigBerSZ.isNotEmpty()) {
                fullDate.forEach { index ->
                    var bigBerString = ""
                    var mediumPaString = ""
                    var superBigString = ""
                    // Matching needs exact equality, so times must be whole numbers equal to a
                    // fullDate entry.
                    val bigBerData = bigBerSH.find { it[0] == index.toDouble() }
                    val mediumPaData = bigBerSZ.find { it[0] == index.toDouble() }
                    var isHaveBigBer: Boolean = false
                    if (maxSH >= index) {
                        bigBerString = index.toString()
                        val bigBerSumPoor = FundFlowData.FlowGroup.FlowItem()
                        bigBerSumPoor.label = bigBerString
                        if (bigBerData != null) {
                            // Amount is the total minus the point's value. For example, total
                            // 100.0 and point [930.0, 40.0] give 60.0. A time with no point
                            // repeats the previous amount, or 0.0 at the start.
                            bigBerSumPoor.amount = bigBerFlowSH - bigBerData[1]
                        } else {
                            bigBerSumPoor.amount = if (bigBerGroup.isNotEmpty()) bigBerGroup.last().amount else 0.0
                        }
                        flowSHCount = bigBerSumPoor.amount
                        bigBerGroup.add(bigBerSumPoor)
                        isHaveBigBer = true
                    }
                    if (maxSZ >= index) {
                        mediumPaString = index.toString()

                        val mediumPaSumPoor = FundFlowData.FlowGroup.FlowItem()
                        mediumPaSumPoor.label = mediumPaString
                        if (mediumPaData != null) {
                            mediumPaSumPoor.amount = bigBerFlowSZ - mediumPaData[1]
                        } else {
                            mediumPaSumPoor.amount = if (megPaGroup.isNotEmpty()) megPaGroup.last().amount else 0.0
                        }
                        flowSZCount = mediumPaSumPoor.amount
                        megPaGroup.add(mediumPaSumPoor)
                        isHaveBigBer = true

                    }
                    // Sums the latest amount of each side. A side past its largest time keeps
                    // adding its last value, so 60.0 + 25.0 gives 85.0.
                    if (!isNoBigBer && isHaveBigBer) {
                        superBigString = index.toString()
                        val superBigSumPoor = FundFlowData.FlowGroup.FlowItem()
                        superBigSumPoor.label = superBigString
                        superBigSumPoor.amount = flowSZCount + flowSHCount
                        superBigGroup.add(superBigSumPoor)
                    }

                }
                fundFlowBean.value!!.upperItems = fullDate
                // isGGT decides which three groups receive the same three lists.
                if (isGGT) {
                    fundFlowBean.value!!.largeGroup.entries = bigBerGroup
                    fundFlowBean.value!!.mediumGroup.entries = megPaGroup
                    fundFlowBean.value!!.superLargeGroup.entries = superBigGroup
                } else {
                    fundFlowBean.value!!.inflowGroup.entries = bigBerGroup
                    fundFlowBean.value!!.outflowGroup.entries = megPaGroup
                    fundFlowBean.value!!.totalGroup.entries = superBigGroup
                }
            }
            fundFlowBean.value
        } else {
            fundFlowBean.value
        }
